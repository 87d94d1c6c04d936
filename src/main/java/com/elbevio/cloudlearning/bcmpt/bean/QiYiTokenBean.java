/*
 * Serializable pair of token strings with plain getters and setters.
 */
package com.elbevio.cloudlearning.bcmpt.bean;

import java.io.Serializable;

/** The iQIYI open-platform token: access token for video URLs, refresh token to renew it. */
public class QiYiTokenBean implements Serializable {
    private String accessToken;
    private String refreshToken;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public String getRefreshToken() {
        return refreshToken;
    }

    public void setRefreshToken(String refreshToken) {
        this.refreshToken = refreshToken;
    }

    @Override
    public String toString() {
        // Both token values appear verbatim between quotes, and a null value prints as the word
        // null.
        return "QiYiTokenBean{accessToken='" + accessToken + "', refreshToken='" + refreshToken + "'}";
    }
}
