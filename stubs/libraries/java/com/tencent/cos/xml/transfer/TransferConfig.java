// Stand-in for Tencent COS's TransferConfig (cos-android, not served). The real one sets the size
// above which uploads go in parts; the stand-in always sends one part, so it holds nothing.
package com.tencent.cos.xml.transfer;

public class TransferConfig {
  private TransferConfig() {
  }

  public static class Builder {
    public TransferConfig build() {
      return new TransferConfig();
    }
  }
}
