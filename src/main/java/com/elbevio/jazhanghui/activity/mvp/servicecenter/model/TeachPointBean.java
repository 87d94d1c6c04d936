/*
 * Carries a teaching point both as a Java Serializable and as an Android Parcelable. For the
 * parcel, writeToParcel and the protected Parcel constructor must agree field by field.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.model;

import android.os.Parcel;
import android.os.Parcelable;

import java.io.Serializable;

/**
 * A teaching place of a service centre: its name, its address and where it is. Parcelable: the centre list hands
 * a centre's places to its detail screen ("venueList").
 */
public class TeachPointBean implements Serializable, Parcelable {
    private String teachpoint_lat;
    private String teachpoint_lng;
    private String teachpoint_name;
    private String class_address_detail;

    public TeachPointBean() {
    }

    protected TeachPointBean(Parcel in) {
        // Reads in the order writeToParcel writes, lat, lng, name then address; changing the order
        // on one side alone puts values into the wrong fields.
        teachpoint_lat = in.readString();
        teachpoint_lng = in.readString();
        teachpoint_name = in.readString();
        class_address_detail = in.readString();
    }

    /**
     * Android finds a Parcelable's factory through this public static field named CREATOR;
     * newArray makes typed arrays for parcelled lists.
     */
    public static final Creator<TeachPointBean> CREATOR = new Creator<TeachPointBean>() {
        @Override
        public TeachPointBean createFromParcel(Parcel in) {
            return new TeachPointBean(in);
        }

        @Override
        public TeachPointBean[] newArray(int size) {
            return new TeachPointBean[size];
        }
    };

    public String getTeachpoint_lat() {
        return teachpoint_lat;
    }

    public String getTeachpoint_lng() {
        return teachpoint_lng;
    }

    public String getTeachpoint_name() {
        return teachpoint_name;
    }

    public void setTeachpoint_name(String teachpoint_name) {
        this.teachpoint_name = teachpoint_name;
    }

    public String getclass_address_detail() {
        return class_address_detail;
    }

    @Override
    public int describeContents() {
        // 0, because the parcel holds only strings and no file descriptors.
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(teachpoint_lat);
        dest.writeString(teachpoint_lng);
        dest.writeString(teachpoint_name);
        dest.writeString(class_address_detail);
    }
}
