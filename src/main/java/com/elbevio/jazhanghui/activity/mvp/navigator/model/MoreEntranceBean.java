package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import java.io.Serializable;

/**
 * An entrance that opens another app of the business (its id, OAuth app id, store page, name and
 * picture; implict 1: opened without asking, oauth_type 1: by OAuth).
 */
public class MoreEntranceBean implements Serializable {
    private String business_id;
    private String oauth_appid;
    private String appstore_url;
    private String business;
    private String business_img;
    private int implict;
    public int oauth_type;

    public void setBusiness_id(String business_id) {
        this.business_id = business_id;
    }

    public void setOauth_appid(String oauth_appid) {
        this.oauth_appid = oauth_appid;
    }

    public void setAppstore_url(String appstore_url) {
        this.appstore_url = appstore_url;
    }

    public void setBusiness(String business) {
        this.business = business;
    }

    public void setBusiness_img(String business_img) {
        this.business_img = business_img;
    }

    public void setImplict(int implict) {
        this.implict = implict;
    }
}
