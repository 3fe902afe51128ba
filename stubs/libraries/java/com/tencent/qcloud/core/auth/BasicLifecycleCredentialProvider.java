// Stand-in for Tencent Cloud's BasicLifecycleCredentialProvider (qcloud-foundation, not served):
// keeps the last credentials and asks the subclass for new ones when they are missing or expired.
package com.tencent.qcloud.core.auth;

import com.tencent.qcloud.core.common.QCloudClientException;

public abstract class BasicLifecycleCredentialProvider {
  private QCloudLifecycleCredentials credentials;

  protected abstract QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException;

  /** Called by the COS service before each request. */
  public synchronized QCloudLifecycleCredentials getCredentials() throws QCloudClientException {
    if (credentials == null || !credentials.isValid()) {
      credentials = fetchNewCredentials();
      if (credentials == null) {
        throw new QCloudClientException("fetch credentials error happens");
      }
    }
    return credentials;
  }
}
