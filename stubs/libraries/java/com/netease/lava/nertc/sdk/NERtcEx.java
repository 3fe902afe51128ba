// Stand-in for NetEase RTC's NERtcEx (nertc-sdk, not served): the RTC engine. No media is sent
// here; the engine keeps the local video settings a call would use.
package com.netease.lava.nertc.sdk;

import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

public class NERtcEx {
  private static final NERtcEx INSTANCE = new NERtcEx();
  private volatile NERtcVideoConfig localVideoConfig = new NERtcVideoConfig();

  public static NERtcEx getInstance() {
    return INSTANCE;
  }

  /** Returns 0 (success), as the real engine does. */
  public int setLocalVideoConfig(NERtcVideoConfig config) {
    localVideoConfig = config;
    return 0;
  }

  /** The settings last given (read by the stand-in's call screen). */
  public NERtcVideoConfig getLocalVideoConfig() {
    return localVideoConfig;
  }
}
