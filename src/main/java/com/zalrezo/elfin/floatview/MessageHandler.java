/*
 * Receives RootManager's script callbacks on the FloatView's thread and, when a script ends or is
 * stopped, resets positionMode so that dragging moves the window again.
 */
package com.zalrezo.elfin.floatview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

import com.zalrezo.elfin.ipc.RootManager;

@SuppressLint("HandlerLeak")
class MessageHandler extends Handler {
	final FloatView floatView;

	MessageHandler(FloatView floatView) {
		super();
		this.floatView = floatView;
	}

	@Override
	public void handleMessage(Message msg) {
		super.handleMessage(msg);
		switch (msg.what) {
		case RootManager.MSG_SCRIPT_ENDED:
		case RootManager.MSG_SCRIPT_STOPPED:
			floatView.logger.debugMessage(">>>>>>>>");
			floatView.positionMode = 0;
			break;
		}
	}
}
