/*
 * Keeps temporary upload credentials (an access key id and secret, a security token, an expiration
 * string, a bucket and a host) as plain properties, and reports whether they have expired by
 * passing the stored expiration string to TimeUtil.isExpired.
 */
package com.melrevex.fxvip.bean;

import com.melrevex.common.commonutils.TimeUtil;

import java.io.Serializable;

public class StsTokenBean implements Serializable {

    private String AccessKeySecret;
    private String AccessKeyId;
    private String Expiration;
    private String SecurityToken;
    private String bucket;
    private String host;

    public String getAccessKeyId() {
        return AccessKeyId;
    }

    public String getAccessKeySecret() {
        return AccessKeySecret;
    }

    public String getBucket() {
        return bucket;
    }

    /**
     * Returns the raw string, which isOutDate hands to TimeUtil.isExpired unchanged; no parsing or
     * validation happens in this class.
     */
    public String getExpiration() {
        return Expiration;
    }

    public String getHost() {
        return host;
    }

    public String getSecurityToken() {
        return SecurityToken;
    }

    /**
     * 判断上传的token是否过期
     */
    public boolean isOutDate() {
        // The result rests wholly on TimeUtil.isExpired. Expiration is passed exactly as stored,
        // including null when it was never set.
        return TimeUtil.isExpired(Expiration);
    }

    public void setAccessKeyId(String AccessKeyId) {
        this.AccessKeyId = AccessKeyId;
    }

    public void setAccessKeySecret(String AccessKeySecret) {
        this.AccessKeySecret = AccessKeySecret;
    }

    public void setBucket(String bucket) {
        this.bucket = bucket;
    }

    public void setExpiration(String Expiration) {
        this.Expiration = Expiration;
    }

    public void setHost(String host) {
        this.host = host;
    }

    public void setSecurityToken(String SecurityToken) {
        this.SecurityToken = SecurityToken;
    }
}
