/*
 * Receives CosUploadHelper events for one item's upload and hands each to the UI thread as a
 * runnable. Success replaces the item's URL with cosPath before advancing the chain. Progress
 * updates the label. An error first runs the listener's failure path and then shows the cause.
 */
package com.lanretec.parent.activity.work;

import com.lanretec.bean.HomeTaskDetailItem;
import com.lanretec.utils.CosUploadHelper;

class UploadProgressCallback implements CosUploadHelper.UploadListener {
    final HomeTaskPublicActivity activity;
    final HomeTaskDetailItem item;
    final HomeTaskPublicActivity.UploadResultListener listener;
    final int count;

    UploadProgressCallback(HomeTaskPublicActivity activity, HomeTaskDetailItem item, HomeTaskPublicActivity.UploadResultListener listener, int count) {
        this.activity = activity;
        this.item = item;
        this.listener = listener;
        this.count = count;
    }

    @Override
    public void onSuccess(String cosPath) {
        item.setUrl(cosPath);
        activity.runOnUiThread(new IncrementIndexTask(this));
    }

    @Override
    public void onProgress(long complete, long target) {
        // The fraction is bytes done over bytes total, so 512 of 2048 gives 0.25 and displays as
        // 25.00%.
        activity.runOnUiThread(new ProgressTextTask(this, complete / (double) target));
    }

    @Override
    public void onError(String cause) {
        activity.runOnUiThread(new FailureNotifyTask(this));
        activity.runOnUiThread(() -> activity.onMessage(cause));
    }
}
