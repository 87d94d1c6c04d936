package com.garrora.xes.xeslogin.model;

/**
 * The parent contact of a Hong Kong student (name, email) as it is saved, with the user and the token the save
 * is made with.
 */
public class HKParentInfoBean {
    public String uid;
    public String contact_name;
    public String contact_email;
    private transient String token;

    public String getToken() {
        return token;
    }

    public void setToken(String token) {
        this.token = token;
    }
}
