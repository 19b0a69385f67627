// Stands in for the COS SDK's SessionQCloudCredentials (temporary key and session token).
package com.tencent.qcloud.core.auth;

public class SessionQCloudCredentials implements QCloudLifecycleCredentials {
    private final String token;

    public SessionQCloudCredentials(String secretId, String secretKey, String token, long expiredTime) {
        this.token = token;
    }

    public String getToken() {
        return token;
    }
}
