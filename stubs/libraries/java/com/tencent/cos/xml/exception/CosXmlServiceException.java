// Stand-in for Tencent COS's CosXmlServiceException (cos-android, not served): the storage server
// refused the request; carries its HTTP status.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
  private final int statusCode;

  public CosXmlServiceException(int statusCode, String message) {
    super(statusCode + " " + message);
    this.statusCode = statusCode;
  }

  public int getStatusCode() {
    return statusCode;
  }
}
