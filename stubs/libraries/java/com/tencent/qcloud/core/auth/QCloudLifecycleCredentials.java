// Stand-in for Tencent Cloud's QCloudLifecycleCredentials (qcloud-foundation, not served):
// credentials that hold for a period of time.
package com.tencent.qcloud.core.auth;

public interface QCloudLifecycleCredentials {
  String getSecretId();

  /** The session token sent with each request (x-cos-security-token). */
  String getToken();

  /** True while the current time lies inside the credentials' period. */
  boolean isValid();
}
