/*
 * Posted to the UI thread after an upload succeeds; moves uploadIndex to the next item and starts
 * its upload with the same listener.
 */
package com.lanretec.parent.activity.work;

class IncrementIndexTask implements Runnable {
    final UploadProgressCallback callback;

    IncrementIndexTask(UploadProgressCallback callback) {
        this.callback = callback;
    }

    @Override
    public void run() {
        callback.activity.uploadIndex++;
        callback.activity.uploadNext(callback.listener);
    }
}
