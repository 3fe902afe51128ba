// Stand-in for NetEase call kit's CallKitUIOptions (call-ui, not served): what CallKitUI.init
// registers: the app's call screens (activities extending P2PCallFragmentActivity, by call type),
// the RTC extension and the helper that names accounts.
package com.netease.yunxin.nertc.ui;

import android.app.Activity;

import com.netease.yunxin.nertc.nertcvideocall.model.NERtcCallExtension;
import com.netease.yunxin.nertc.ui.base.UserInfoHelper;

/**
 * Holds what the builder was given: call screens by call type, the RTC extension and the naming
 * helper. Any field left unset stays null, and CallKitUI.startSingleCall then logs and returns
 * without opening a screen.
 */
public class CallKitUIOptions {
  final Class<? extends Activity> p2pVideoActivity;
  final Class<? extends Activity> p2pAudioActivity;
  final NERtcCallExtension rtcCallExtension;
  final UserInfoHelper userInfoHelper;

  private CallKitUIOptions(Builder builder) {
    this.p2pVideoActivity = builder.p2pVideoActivity;
    this.p2pAudioActivity = builder.p2pAudioActivity;
    this.rtcCallExtension = builder.rtcCallExtension;
    this.userInfoHelper = builder.userInfoHelper;
  }

  public NERtcCallExtension getRtcCallExtension() {
    return rtcCallExtension;
  }

  public UserInfoHelper getUserInfoHelper() {
    return userInfoHelper;
  }

  public static class Builder {
    private Class<? extends Activity> p2pVideoActivity;
    private Class<? extends Activity> p2pAudioActivity;
    private NERtcCallExtension rtcCallExtension;
    private UserInfoHelper userInfoHelper;

    public Builder p2pVideoActivity(Class<? extends Activity> activity) {
      this.p2pVideoActivity = activity;
      return this;
    }

    public Builder p2pAudioActivity(Class<? extends Activity> activity) {
      this.p2pAudioActivity = activity;
      return this;
    }

    public Builder rtcCallExtension(NERtcCallExtension extension) {
      this.rtcCallExtension = extension;
      return this;
    }

    public Builder userInfoHelper(UserInfoHelper helper) {
      this.userInfoHelper = helper;
      return this;
    }

    public CallKitUIOptions build() {
      return new CallKitUIOptions(this);
    }
  }
}
