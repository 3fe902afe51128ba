/*
 * Supplies upload credentials from fields that other code in the package fills in. Each fetch
 * wraps the current secret pair, token and validity window into a session credential. Until those
 * fields are set they hold empty strings and zero times.
 */
package com.lanretec.utils;

import com.tencent.qcloud.core.auth.BasicLifecycleCredentialProvider;
import com.tencent.qcloud.core.auth.QCloudLifecycleCredentials;
import com.tencent.qcloud.core.auth.SessionQCloudCredentials;
import com.tencent.qcloud.core.common.QCloudClientException;

public class TempCredentialProvider extends BasicLifecycleCredentialProvider {
    //region temp credentials
    String tmpSecretId = "";
    String tmpSecretKey = "";
    String token = "";
    long expiredTime = 0;
    long startTime = 0;


    @Override
    protected QCloudLifecycleCredentials fetchNewCredentials() throws QCloudClientException {

        // Reads the fields as they are at call time, so a fetch after fetchCredentials has updated
        // them returns the new values.
        return new SessionQCloudCredentials(tmpSecretId, tmpSecretKey, token, startTime, expiredTime);
    }
}
