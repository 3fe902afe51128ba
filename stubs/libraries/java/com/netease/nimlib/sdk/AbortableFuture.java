// Stand-in for NetEase IM's AbortableFuture (nim-basesdk, not served): the pending answer of a
// login.
package com.netease.nimlib.sdk;

public class AbortableFuture<T> extends InvocationFuture<T> {
  public AbortableFuture(int code, T result) {
    super(code, result);
  }
}
