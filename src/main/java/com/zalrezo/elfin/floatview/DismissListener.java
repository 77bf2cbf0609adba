/*
 * Closes the dialog whose button was pressed; FloatView's script info dialog uses it for its OK
 * button.
 */
package com.zalrezo.elfin.floatview;

import android.content.DialogInterface;

class DismissListener implements DialogInterface.OnClickListener {
	final FloatView floatView;

	DismissListener(FloatView floatView) {
		this.floatView = floatView;
	}

	@Override
	public void onClick(DialogInterface dialog, int which) {
		dialog.dismiss();
	}
}
