/*
 * Posted to the UI thread when an upload fails; reports the failure to the callback's listener.
 */
package com.lanretec.parent.activity.work;

class FailureNotifyTask implements Runnable {
    final UploadProgressCallback callback;

    FailureNotifyTask(UploadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.listener.onFailure();
    }
}
