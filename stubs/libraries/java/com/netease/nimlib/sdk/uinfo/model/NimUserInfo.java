// Stand-in for NetEase IM's NimUserInfo (nim-basesdk, not served): an IM account's profile (only
// the name is read by the app).
package com.netease.nimlib.sdk.uinfo.model;

public class NimUserInfo {
  private final String name;

  public NimUserInfo(String name) {
    this.name = name;
  }

  public String getName() {
    return name;
  }
}
