/*
 * A serializable holder of three String credentials with getters and setters. It neither decrypts
 * nor checks them, so they come back exactly as stored.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The Aliyun STS credentials for OSS uploads, DES-encrypted by the server. */
public class AliYunTokenBean implements Serializable {
    /**
     * All three fields stay null until they are set or deserialized.
     */
    private String accessKeyId;
    private String accessKeySecret;
    private String token;

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
