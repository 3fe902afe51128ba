// Stand-in for Tencent COS's CosXmlServiceConfig (cos-android, not served): the region and scheme
// the real service would address. The stand-in sends to the address in the system property
// cos.endpoint instead (see CosXmlService).
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
  final String region;
  final boolean https;

  private CosXmlServiceConfig(Builder builder) {
    this.region = builder.region;
    this.https = builder.https;
  }

  public static class Builder {
    private String region;
    private boolean https;

    public Builder setRegion(String region) {
      this.region = region;
      return this;
    }

    public Builder isHttps(boolean https) {
      this.https = https;
      return this;
    }

    public CosXmlServiceConfig builder() {
      return new CosXmlServiceConfig(this);
    }
  }
}
