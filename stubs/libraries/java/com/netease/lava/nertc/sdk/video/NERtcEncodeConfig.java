// Stand-in for NetEase RTC's NERtcEncodeConfig (nertc-sdk, not served): the encoder's frame rate.
package com.netease.lava.nertc.sdk.video;

public class NERtcEncodeConfig {
  public NERtcVideoFrameRate frameRate = NERtcVideoFrameRate.FRAME_RATE_FPS_DEFAULT;

  public enum NERtcVideoFrameRate {
    FRAME_RATE_FPS_DEFAULT(0),
    FRAME_RATE_FPS_15(15);

    public final int fps;

    NERtcVideoFrameRate(int fps) {
      this.fps = fps;
    }
  }
}
