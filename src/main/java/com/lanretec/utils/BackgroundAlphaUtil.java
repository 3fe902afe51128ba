package com.lanretec.utils;

import android.app.Activity;
import android.view.WindowManager;

/**
 * Dims the activity behind a popup: 0.5 while the popup shows, 1.0 restores it.
 */
public class BackgroundAlphaUtil {

    public static void setBackgroundAlpha(Activity activity, float alpha) {
        WindowManager.LayoutParams params = activity.getWindow().getAttributes();
        params.alpha = alpha;
        activity.getWindow().setAttributes(params);
    }
}
