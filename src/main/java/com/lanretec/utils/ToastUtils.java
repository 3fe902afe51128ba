package com.lanretec.utils;

import android.content.Context;
import android.text.TextUtils;
import android.view.Gravity;
import android.widget.Toast;

public class ToastUtils {
	/**
	 * One shared toast, so a new message replaces the text of the one on screen instead of queuing
	 * behind it.
	 */
	private static Toast toast;

	public static void showToast(Context context, String resId) {

		// Despite its name, resId is the message text. Empty text shows nothing.
		if (TextUtils.isEmpty(resId)) {
			return;
		}

		showToastWithDuration(context, resId, false);
	}

	public static void showToastWithDuration(Context context, String resId,
			boolean isLongShow) {
		if (context == null) {
			return;
		}

		if (toast == null) {
			toast = Toast.makeText(context, resId,
					isLongShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
			toast.setGravity(Gravity.CENTER, 0, 0);
		}
		toast.setText(resId);
		toast.setDuration(isLongShow ? Toast.LENGTH_LONG : Toast.LENGTH_SHORT);
		toast.show();
	}
}
