// Stand-in for NetEase RTC's NERtcVideoConfig (nertc-sdk, not served): the local video's size
// (0 = the engine's default) and frame rate.
package com.netease.lava.nertc.sdk.video;

public class NERtcVideoConfig extends NERtcEncodeConfig {
  public int width;
  public int height;
}
