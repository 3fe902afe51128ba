// Stand-in for Tencent COS's CosXmlServiceConfig (cos-android, not served): the region and scheme
// the real service would address. The stand-in sends to the address in the system property
// cos.endpoint instead (see CosXmlService), so the builder takes both and keeps neither.
package com.tencent.cos.xml;

public class CosXmlServiceConfig {
  private CosXmlServiceConfig() {
  }

  public static class Builder {
    public Builder setRegion(String region) {
      return this;
    }

    public Builder isHttps(boolean https) {
      return this;
    }

    public CosXmlServiceConfig builder() {
      return new CosXmlServiceConfig();
    }
  }
}
