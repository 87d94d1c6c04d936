/*
 * Holds a WeChat user's eight text fields and flattens them into an Android Parcel so the object
 * can travel in an Intent. writeToParcel writes the fields in a fixed order, and the Parcel
 * constructor, reached through CREATOR, reads them back in that same order.
 */
package com.garrora.xes.xeslogin.model;

import android.os.Parcel;
import android.os.Parcelable;

/**
 * The WeChat user the app was authorised for (union and open id, name, icon, gender, place), kept
 * with the user and handed to the phone-binding screen ("wxInfo", a Parcelable) to bind a phone to it.
 */
public class WeixinInfoBean implements Parcelable {
    private String unionid;
    private String openid;
    private String name;
    private String iconurl;
    private String gender;
    private String country;
    private String province;
    private String city;

    /**
     * The empty constructor lets callers build the bean and fill it through the setters.
     */
    public WeixinInfoBean() {
    }

    /**
     * Reads the strings in exactly the order writeToParcel writes them, unionid first and city
     * last. A field added to one method must take the same position in the other, or every later
     * value lands in the wrong field.
     */
    protected WeixinInfoBean(Parcel in) {
        unionid = in.readString();
        openid = in.readString();
        name = in.readString();
        iconurl = in.readString();
        gender = in.readString();
        country = in.readString();
        province = in.readString();
        city = in.readString();
    }

    /**
     * Android looks up this static CREATOR to rebuild the bean on the receiving side; newArray
     * only sizes an empty array.
     */
    public static final Creator<WeixinInfoBean> CREATOR = new Creator<WeixinInfoBean>() {
        @Override
        public WeixinInfoBean createFromParcel(Parcel in) {
            return new WeixinInfoBean(in);
        }

        @Override
        public WeixinInfoBean[] newArray(int size) {
            return new WeixinInfoBean[size];
        }
    };

    @Override
    public int describeContents() {
        // 0 because the bean carries only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Null fields are written too, and readString gives them back as null.
        dest.writeString(unionid);
        dest.writeString(openid);
        dest.writeString(name);
        dest.writeString(iconurl);
        dest.writeString(gender);
        dest.writeString(country);
        dest.writeString(province);
        dest.writeString(city);
    }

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
