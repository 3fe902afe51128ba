// Stand-in for NetEase call kit's NERtcCallExtension (call-ui, not served): the hook through which
// an app adjusts the RTC engine during a call. The call screen calls beforeJoin() when a call
// starts; the base configVideoConfigBeforeJoin gives the engine its default local video.
package com.netease.yunxin.nertc.nertcvideocall.model;

import com.netease.lava.nertc.sdk.NERtcEx;
import com.netease.lava.nertc.sdk.video.NERtcVideoConfig;

public class NERtcCallExtension {
  public NERtcCallExtension() {
  }

  protected void configVideoConfigBeforeJoin() {
    NERtcEx.getInstance().setLocalVideoConfig(new NERtcVideoConfig());
  }

  /** Called by the call screen before it joins the call. */
  public final void beforeJoin() {
    configVideoConfigBeforeJoin();
  }
}
