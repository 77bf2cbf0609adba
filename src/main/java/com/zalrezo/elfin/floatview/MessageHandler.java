package com.zalrezo.elfin.floatview;

import android.annotation.SuppressLint;
import android.os.Handler;
import android.os.Message;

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
		// Messages 7 and 9 both re-enable drag moves by clearing positionMode.
		case 7:
		case 9:
			floatView.logger.debugMessage(">>>>>>>>");
			floatView.positionMode = 0;
			break;
		}
	}
}
