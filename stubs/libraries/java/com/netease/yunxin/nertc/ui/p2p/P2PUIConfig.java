// Stand-in for NetEase call kit's P2PUIConfig (call-ui, not served): options of the one-to-one
// call screen (blur, floating window, foreground service, video-to-audio switch). The stand-in's
// call screen has none of these parts, so the builder takes the options and keeps none.
package com.netease.yunxin.nertc.ui.p2p;

public class P2PUIConfig {
  private P2PUIConfig() {
  }

  public static class Builder {
    public Builder enableVirtualBlur(boolean enable) {
      return this;
    }

    public Builder enableFloatingWindow(boolean enable) {
      return this;
    }

    public Builder enableForegroundService(boolean enable) {
      return this;
    }

    public Builder showVideo2AudioSwitchOnTheCall(boolean show) {
      return this;
    }

    public P2PUIConfig build() {
      return new P2PUIConfig();
    }
  }
}
