/*
 * Shows centered toasts through one reused Toast, so each call replaces the shown text instead of
 * queuing another toast.
 */
package com.lanretec.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * Created with the first caller's context and kept for every later call.
	 */
	private static Toast toast;

	public static void showToast(Context context, String message) {

		// Empty text shows nothing.
		if (TextUtils.isEmpty(message)) {
			return;
		}

		showToastWithDuration(context, message, false);
	}

	public static void showToastWithDuration(Context context, String message,
			boolean isLongShow) {
		if (context == null) {
			return;
		}

		if (toast == null) {
			toast = Toast.makeText(context, message,
					isLongShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.setText(message);
		toast.setDuration(isLongShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}
}
