// Stand-in for Tencent Cloud's SessionQCloudCredentials (qcloud-foundation, not served): temporary
// secret id, key and session token, valid from startTime to expiredTime (epoch seconds). The
// stand-in signs nothing, so the key is not kept.
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
  private final String secretId;
  private final String token;
  private final long startTime;
  private final long expiredTime;

  public SessionQCloudCredentials(String secretId, String secretKey, String token, long startTime, long expiredTime) {
    this.secretId = secretId;
    this.token = token;
    this.startTime = startTime;
    this.expiredTime = expiredTime;
  }

  @Override
  public String getSecretId() {
    return secretId;
  }

  @Override
  public String getToken() {
    return token;
  }

  @Override
  public boolean isValid() {
    long now = System.currentTimeMillis() / 1000;
    return now >= startTime && now < expiredTime;
  }
}
