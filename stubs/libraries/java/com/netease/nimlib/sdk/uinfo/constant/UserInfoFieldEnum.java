// Stand-in for NetEase IM's UserInfoFieldEnum (nim-basesdk, not served): the profile fields the app
// updates.
package com.netease.nimlib.sdk.uinfo.constant;

public enum UserInfoFieldEnum {
  Name,
  AVATAR,
  MOBILE
}
