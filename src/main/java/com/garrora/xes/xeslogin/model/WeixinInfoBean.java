package com.garrora.xes.xeslogin.model;

import java.io.Serializable;

/**
 * The WeChat user the app was authorised for (union and open id, name, icon, gender, place), kept
 * with the user to bind a phone number to it.
 */
public class WeixinInfoBean implements Serializable {
    private String unionid;
    private String openid;
    private String name;
    private String iconurl;
    private String gender;
    private String country;
    private String province;
    private String city;

    public String getUnionid() { return unionid; }
    public void setUnionid(String unionid) { this.unionid = unionid; }
    public String getOpenid() { return openid; }
    public void setOpenid(String openid) { this.openid = openid; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getIconurl() { return iconurl; }
    public void setIconurl(String iconurl) { this.iconurl = iconurl; }
    public String getGender() { return gender; }
    public void setGender(String gender) { this.gender = gender; }
    public String getCountry() { return country; }
    public void setCountry(String country) { this.country = country; }
    public String getProvince() { return province; }
    public void setProvince(String province) { this.province = province; }
    public String getCity() { return city; }
    public void setCity(String city) { this.city = city; }
}
