// Stand-in for Tencent COS's CosXmlResult (cos-android, not served): accessUrl is the address of
// the stored object.
package com.tencent.cos.xml.model;

public class CosXmlResult {
  public String accessUrl;
}
