package com.elbevio.cloudlearning.bcmpt.bean;

/**
 * The signed-in user as the cloud-learning module knows it (filled at its start).
 */
public class ClUserInfo {

    private static final ClUserInfo INSTANCE = new ClUserInfo();

    private String uid;
    private String token;
    private String photoUrl;
    private String areaCode;

    public static ClUserInfo getInstance() {
        return INSTANCE;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }

    public String getPhotoUrl() {
        return photoUrl;
    }

    public void setPhotoUrl(String photoUrl) {
        this.photoUrl = photoUrl;
    }

    public String getAreaCode() {
        return areaCode;
    }

    public void setAreaCode(String areaCode) {
        this.areaCode = areaCode;
    }
}
