/*
 * Read-only holder for temporary upload credentials. Gson sets the private fields by reflection,
 * so there are no setters, and field names must match the JSON keys.
 */
package com.dalvidor.cn.bean;

/**
 * Temporary upload credentials from /public/getUploadTempKey, filled by Gson.
 */
public class UploadInfo {
    private String region;
    private String bucketName;
    /**
     * Object key in the bucket.
     */
    private String key;
    private String tmpSecretId;
    private String tmpSecretKey;
    private String sessionToken;
    /**
     * Server time in seconds.
     */
    private Long currentUtcSeconds;

    public String getRegion() {
        return region;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getKey() {
        return key;
    }

    public String getTmpSecretId() {
        return tmpSecretId;
    }

    public String getTmpSecretKey() {
        return tmpSecretKey;
    }

    public String getSessionToken() {
        return sessionToken;
    }

    public Long getCurrentUtcSeconds() {
        return currentUtcSeconds;
    }
}
