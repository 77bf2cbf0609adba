/*
 * Builds a floating control panel in a system alert window over other apps and drives scripts
 * through RootManager. dispatchTouchEvent records the down, move and up points and drags the
 * window vertically. onClick then acts on a button only if the press barely moved. positionMode,
 * set by setRelativeY, freezes dragging until MessageHandler clears it when a script ends or
 * stops.
 */
package com.zalrezo.elfin.floatview;

import android.app.ActivityManager;
import android.app.AlertDialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.os.Handler;
import android.util.DisplayMetrics;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.zalrezo.elfin.AppContext;
import com.zalrezo.elfin.activity.MainActivity;
import com.zalrezo.elfin.ipc.RootManager;
import com.zalrezo.elfin.log.Logger;
import com.zalrezo.elfin.log.LoggerFactory;
import com.www.vvv.R;

import java.lang.reflect.Field;

public class FloatView extends LinearLayout implements View.OnClickListener {
	Logger logger = LoggerFactory.getInstance();
	private AppContext context;
	private LinearLayout panel;
	private ImageView arrowButton;
	private ImageView stopButton;
	private ImageView runButton;
	private ImageView infoButton;
	private ImageView mainButton;
	private LinearLayout toolPanel;
	private WindowManager windowManager;
	private WindowManager.LayoutParams layoutParams;
	private int panelWidth;
	private int panelHeight;
	private boolean expanded;
	private float downX;
	private float downY;
	private float downRawX;
	private float downRawY;
	private float upRawX;
	private float upRawY;
	private float curRawX;
	private float curRawY;
	/**
	 * Filled lazily by getStatusBarHeight; 0 means not yet read or the lookup failed, and the
	 * lookup is retried on the next call.
	 */
	private int cachedStatusBarHeight;
	// while non-zero, dragging does not move the window
	int positionMode = 0;

	/**
	 * Built during construction on the current thread's Looper, so FloatView must be created on a
	 * thread that has one, such as the main thread.
	 */
	private Handler handler = new MessageHandler(this);

	public FloatView(AppContext context) {
		super(context);
		expanded = true;
		this.context = context;
		LayoutInflater.from(context).inflate(R.layout.floatview, this);

		RootManager.getInstance().setCallbackHandler(handler);

		panel = (LinearLayout) findViewById(R.id.llyt_floatview);
		// The panel's declared size becomes the window size and is subtracted from the screen size
		// to place the window.
		panelWidth = panel.getLayoutParams().width;
		panelHeight = panel.getLayoutParams().height;

		arrowButton = (ImageView) findViewById(R.id.iv_floatview_arrow);
		stopButton = (ImageView) findViewById(R.id.iv_floatview_stop);
		runButton = (ImageView) findViewById(R.id.iv_floatview_run);
		infoButton = (ImageView) findViewById(R.id.iv_floatview_info);
		mainButton = (ImageView) findViewById(R.id.iv_floatview_main);
		toolPanel = (LinearLayout) findViewById(R.id.llyt_floatview_tool);

		arrowButton.setOnClickListener(this);
		stopButton.setOnClickListener(this);
		runButton.setOnClickListener(this);
		infoButton.setOnClickListener(this);
		mainButton.setOnClickListener(this);

		initLayoutParams();
	}

	private void initLayoutParams() {
		windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
		layoutParams = new WindowManager.LayoutParams();
		layoutParams.type = WindowManager.LayoutParams.TYPE_SYSTEM_ALERT;
		layoutParams.format = PixelFormat.RGBA_8888;
		layoutParams.flags = WindowManager.LayoutParams.FLAG_NOT_TOUCH_MODAL |
				WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
		// Starts at the right edge and vertically centred: with a 1080x1920 screen and a 200x400
		// panel, x = 880 and y = 960 - 200 = 760.
		layoutParams.x = context.screenWidth - panelWidth;
		layoutParams.y = context.screenHeight / 2 - panelHeight / 2;

		layoutParams.gravity = Gravity.LEFT | Gravity.TOP;
		layoutParams.width = panelWidth;
		layoutParams.height = panelHeight;
	}

	private void updatePosition() {
		// Only y follows the finger. Subtracting downY, the grab offset inside the view, keeps
		// that point under the finger: downY 30 and curRawY 500 give y 470. y is stored even while
		// positionMode blocks the window update.
		layoutParams.y = (int) (curRawY - downY);
		if (positionMode == 0) {
			windowManager.updateViewLayout(this, layoutParams);
		}
	}

	private void showInfoDialog() {
		AlertDialog.Builder builder = new AlertDialog.Builder(context);
		builder.setTitle(context.scriptInfo.getName());
		builder.setMessage(context.scriptInfo.getDescription());
		builder.setPositiveButton(context.getString(R.string.floatview_dialog_scriptinfo_btn_OK),
				new DismissListener(this));
		AlertDialog dialog = builder.create();
		dialog.getWindow().setType(WindowManager.LayoutParams.TYPE_SYSTEM_ALERT);
		dialog.show();
	}

	private int getStatusBarHeight() {
		// Reads the platform's internal status bar dimension by reflection; on any failure the
		// trace is printed and 0 is returned.
		if (cachedStatusBarHeight == 0) {
			try {
				Class<?> c = Class.forName("com.android.internal.R$dimen");
				Object obj = c.newInstance();
				Field field = c.getField("status_bar_height");
				int x = (Integer) field.get(obj);
				cachedStatusBarHeight = getResources().getDimensionPixelSize(x);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return cachedStatusBarHeight;
	}

	public void dockRight() {
		DisplayMetrics displayMetrics = new DisplayMetrics();
		windowManager.getDefaultDisplay().getMetrics(displayMetrics);
		// Refreshes the shared screen size first, then puts the window's origin at the right edge
		// and at half the screen height.
		context.screenWidth = displayMetrics.widthPixels;
		context.screenHeight = displayMetrics.heightPixels;

		layoutParams.x = context.screenWidth;
		layoutParams.y = context.screenHeight / 2;
		windowManager.updateViewLayout(this, layoutParams);
	}

	public void setRelativeY(float relativeY, int mode) {
		positionMode = mode;
		// Shifts the fraction down by 0.1 before scaling: 0.5 becomes 0.4, and with screenHeight
		// 1920 and a 60 pixel status bar y = 0.4 * 1860 = 744. The cached height stays 0 until
		// getStatusBarHeight has succeeded.
		relativeY = (10 * relativeY - 1) / 10;
		layoutParams.y = (int) (relativeY * (context.screenHeight - cachedStatusBarHeight));
		windowManager.updateViewLayout(this, layoutParams);
	}

	public void goToMainActivity() {
		logger.debugMessage("主页");
		// 判断进程顶部activity的包名
		boolean isGame = false;
		ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
		// Compares the package of the top task's top activity with this app's package. When
		// another app is in front, MainActivity is launched, and it needs NEW_TASK because the
		// context is the application rather than an activity.
		ComponentName componentName = am.getRunningTasks(1).get(0).topActivity;
		String topPackageName = componentName.getPackageName();
		if (!context.getPackageName().equals(topPackageName)) {
			isGame = true;
		}
		if (isGame) {
			// 回到主页
			Intent intent = new Intent(context, MainActivity.class);
			intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
			intent.setAction(Intent.ACTION_MAIN);
			intent.addCategory(Intent.CATEGORY_LAUNCHER);
			context.startActivity(intent);
		}
		// 隐藏Float View
		setVisibility(View.GONE);
	}

	public void collapse() {
		toolPanel.setVisibility(View.GONE);
		arrowButton.setImageResource(R.drawable.bt_floatview_arrow_left);
		expanded = false;
	}

	public void expand() {
		toolPanel.setVisibility(View.VISIBLE);
		arrowButton.setImageResource(R.drawable.bt_floatview_arrow_right);
		expanded = true;
	}

	@Override
	public boolean dispatchTouchEvent(MotionEvent ev) {

		switch (ev.getAction()) {
		case MotionEvent.ACTION_DOWN:
			downX = ev.getX();
			downY = ev.getY();
			downRawX = ev.getRawX();
			// Screen Y minus the status bar height, so it is in the same frame as layoutParams.y,
			// which updatePosition derives from it.
			downRawY = ev.getRawY() - getStatusBarHeight();
			curRawX = ev.getRawX();
			curRawY = ev.getRawY() - getStatusBarHeight();
			break;
		case MotionEvent.ACTION_UP:
			upRawX = ev.getRawX();
			upRawY = ev.getRawY() - getStatusBarHeight();
			break;
		case MotionEvent.ACTION_MOVE:
			curRawX = ev.getRawX();
			curRawY = ev.getRawY() - getStatusBarHeight();
			updatePosition();
			break;
		default:
			break;
		}
		return super.dispatchTouchEvent(ev);
	}

	@Override
	public WindowManager.LayoutParams getLayoutParams() {
		// Returns the window parameters rather than the parent-assigned ones, so callers get the
		// same object that every move mutates.
		return layoutParams;
	}

	@Override
	public void onClick(View v) {
		// A press that travelled more than 10 pixels on either axis between down and up counts as
		// a drag and triggers no button, e.g. 4 px across and 12 px down.
		if (Math.abs(downRawX - upRawX) > 10 || Math.abs(downRawY - upRawY) > 10)
			return;
		switch (v.getId()) {
		case R.id.iv_floatview_arrow:
			if (expanded) {
				collapse();
			} else {
				expand();
			}
			break;
		case R.id.iv_floatview_stop:
			logger.debugMessage("停止");
			RootManager.getInstance().stopScript2();
			break;
		case R.id.iv_floatview_run:
			logger.debugMessage("运行");
			// Collapses the panel, then reports the current display rotation before the script is
			// started.
			collapse();
			RootManager.getInstance().notifyRotationStatus2(context.display.getRotation());
			RootManager.getInstance().runScript2(context.scriptInfo.getScriptPath(),
					context.scriptInfo.getScriptConfig(), context.runOptions);
			break;
		case R.id.iv_floatview_info:
			logger.debugMessage("信息");
			showInfoDialog();
			break;
		case R.id.iv_floatview_main:
			goToMainActivity();
			break;
		default:
			break;
		}
	}
}
