// Stand-in for Tencent COS's CosXmlRequest (cos-android, not served): the bucket and object key of
// a request.
package com.tencent.cos.xml.model;

public class CosXmlRequest {
  public final String bucket;
  public final String cosPath;

  public CosXmlRequest(String bucket, String cosPath) {
    this.bucket = bucket;
    this.cosPath = cosPath;
  }
}
