// Stand-in for NetEase IM's NimUserInfo (nim-basesdk, not served): an IM account's profile (only
// the name is read by the app).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {
  private final String account;
  private final String name;

  public NimUserInfo(String account, String name) {
    this.account = account;
    this.name = name;
  }

  public String getAccount() {
    return account;
  }

  public String getName() {
    return name;
  }
}
