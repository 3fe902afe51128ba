// Stand-in for Tencent COS's CosXmlServiceException (cos-android, not served): the storage server
// refused the request; the message holds its HTTP status and answer.
package com.tencent.cos.xml.exception;

public class CosXmlServiceException extends Exception {
  public CosXmlServiceException(int statusCode, String message) {
    super(statusCode + " " + message);
  }
}
