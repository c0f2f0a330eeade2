/*
 * Temporary OSS credentials, all as plain strings: the key id, key secret and security token are
 * used together, and expiration bounds their life. DateUtil.compareWithToday checks an expiration
 * string of this kind against the current time; bucketName and endpoint name the storage target.
 */
package com.zenmevan.entity;

/**
 * OSS 临时授权（STS token）
 */
public class OSSToken {
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;
    private String expiration;
    private String expirationOriginal;
    private String bucketName;
    private String endpoint;
    private String startWith;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public String getExpiration() {
        return expiration;
    }

    public String getExpirationOriginal() {
        return expirationOriginal;
    }

    public String getBucketName() {
        return bucketName;
    }

    public String getEndpoint() {
        return endpoint;
    }

    public String getStartWith() {
        return startWith;
    }
}
