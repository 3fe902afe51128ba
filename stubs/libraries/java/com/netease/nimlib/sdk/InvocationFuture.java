// Stand-in for NetEase IM's InvocationFuture (nim-basesdk, not served): the pending answer of a
// request. The stand-in's services answer at once; the callback runs on the main thread, as the
// real SDK's does.
package com.netease.nimlib.sdk;

import android.os.Handler;
import android.os.Looper;

public class InvocationFuture<T> {
  private static final Handler MAIN = new Handler(Looper.getMainLooper());
  private final int code;
  private final T result;

  /** code 200 with the result, or the failure code. */
  public InvocationFuture(int code, T result) {
    this.code = code;
    this.result = result;
  }

  public void setCallback(RequestCallback<T> callback) {
    if (callback == null) {
      return;
    }
    MAIN.post(() -> {
      if (code == 200) {
        callback.onSuccess(result);
      } else {
        callback.onFailed(code);
      }
    });
  }
}
