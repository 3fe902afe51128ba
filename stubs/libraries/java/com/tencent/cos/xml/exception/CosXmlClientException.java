// Stand-in for Tencent COS's CosXmlClientException (cos-android, not served): an upload that
// failed on the client side (credentials, local file, connection).
package com.tencent.cos.xml.exception;

import com.tencent.qcloud.core.common.QCloudClientException;

public class CosXmlClientException extends QCloudClientException {
  public CosXmlClientException(String message, Throwable cause) {
    super(message, cause);
  }
}
