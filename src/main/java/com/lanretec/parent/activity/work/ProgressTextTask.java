/*
 * Refreshes the loading text on the UI thread with the current item number, the total captured at
 * upload start and the fraction as a percentage, so 0.4567 shows as 45.67%.
 */
package com.lanretec.parent.activity.work;

import java.util.Locale;

class ProgressTextTask implements Runnable {
    final UploadProgressCallback callback;
    final double progress;

    ProgressTextTask(UploadProgressCallback callback, double progress) {
        this.callback = callback;
        this.progress = progress;
    }

    @Override
    public void run() {
        callback.activity.showLoadingWithText(String.format(Locale.getDefault(), "上传中(%d/%d)%.2f%%", callback.activity.uploadIndex + 1, callback.count, progress * 100));
    }
}
