/*
 * One group member (id, nickname, avatar and user type), filled from the JSON keys id, name, pic
 * and type and passed between screens as a Parcel. writeToParcel and the Parcel constructor must
 * stay in step: both handle the four strings in the order id, nickName, userType, avatarUrl.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * Parcelable, so it travels in intents and bundles through writeToParcel and CREATOR, and
 * Serializable, so a serialized GroupDetail can carry its members.
 */
public class GroupInfo implements Parcelable, Serializable {

    @SerializedName("id")
    public String id;
    @SerializedName("name")
    public String nickName;
    @SerializedName("pic")
    public String avatarUrl;
    @SerializedName("type")
    public String userType; //2为老师


    /**
     * No-arg constructor for instances built from JSON or by hand.
     */
    public GroupInfo(){}


    /**
     * Reads in exactly the order writeToParcel writes. Swapping two reads would, for example, put
     * the avatar URL into userType.
     */
    protected GroupInfo(Parcel in) {
        id = in.readString();
        nickName = in.readString();
        userType = in.readString();
        avatarUrl = in.readString();
    }

    /**
     * Android looks up this public static field named CREATOR to rebuild single instances and
     * arrays from a Parcel.
     */
    public static final Creator<GroupInfo> CREATOR = new Creator<GroupInfo>() {
        @Override
        public GroupInfo createFromParcel(Parcel in) {
            return new GroupInfo(in);
        }

        @Override
        public GroupInfo[] newArray(int size) {
            return new GroupInfo[size];
        }
    };

    /**
     * Returns 0 because no file descriptors are written to the Parcel.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Parcel.writeString accepts null, so a missing field is written as null and read back as
     * null.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(id);
        dest.writeString(nickName);
        dest.writeString(userType);
        dest.writeString(avatarUrl);
    }


}
