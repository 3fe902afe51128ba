// Stand-in for NetEase IM's RequestCallback (nim-basesdk, not served): the answer to a request.
package com.netease.nimlib.sdk;

public interface RequestCallback<T> {
  void onSuccess(T result);

  void onFailed(int code);

  void onException(Throwable exception);
}
