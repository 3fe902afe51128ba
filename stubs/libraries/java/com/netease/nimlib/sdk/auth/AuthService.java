// Stand-in for NetEase IM's AuthService (nim-basesdk, not served). No IM server exists here: a
// login with an account and a token is taken locally and makes that account the current one
// (302, the real "wrong account or token" code, when either is empty); logout clears it.
package com.netease.nimlib.sdk.auth;

import android.text.TextUtils;

import com.netease.nimlib.sdk.AbortableFuture;

public class AuthService {
  private static volatile String account;

  public AbortableFuture<LoginInfo> login(LoginInfo info) {
    if (info == null || TextUtils.isEmpty(info.getAccount()) || TextUtils.isEmpty(info.getToken())) {
      return new AbortableFuture<>(302, null);
    }
    account = info.getAccount();
    return new AbortableFuture<>(200, info);
  }

  public void logout() {
    account = null;
  }

  /** The logged-in account, or null (used by the stand-in's UserService). */
  public static String currentAccount() {
    return account;
  }
}
