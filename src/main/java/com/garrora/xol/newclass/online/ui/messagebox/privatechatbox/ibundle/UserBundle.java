/*
 * Sender profile used by the chat bundles as their IUser, made of public fields that Gson and Java
 * serialization fill. Two fields take their JSON keys from @SerializedName and the rest use their
 * own names. Defaults set by the field initializers stay in place when the JSON lacks those keys,
 * since Gson builds the object through the no-argument constructor.
 */
package com.garrora.xol.newclass.online.ui.messagebox.privatechatbox.ibundle;

import com.google.gson.annotations.SerializedName;

import com.tormetra.lele.seats.messagebox.model.IUser;

import java.io.Serializable;

public class UserBundle implements Serializable,IUser {


    public String headIcon;
    public String nickName;
    public String userId;
    public String headFrame;
    public String groupName;
    public String groupId;
    /**
     * Stays "-1" when not set.
     */
    public String teamFlag = "-1";
    /**
     * Filled from the JSON key winNum rather than the field name; stays "-1" if the key is absent.
     */
    @SerializedName("winNum")
    public String serialWinNum = "-1";

    /**
     * Filled from the JSON key totalWinPinYin; defaults to an empty string.
     */
    @SerializedName("totalWinPinYin")
    public String tiredOutNum = "";

    @Override
    public String toString() {
        return "UserBundle{" +
                "headIcon='" + headIcon + '\'' +
                ", nickName='" + nickName + '\'' +
                ", userId='" + userId + '\'' +
                ", headFrame='" + headFrame + '\'' +
                ", groupName='" + groupName + '\'' +
                ", groupId='" + groupId + '\'' +
                ", teamFlag='" + teamFlag + '\'' +
                ", serialWinNum='" + serialWinNum + '\'' +
                '}';
    }

    @Override
    public String getHeadIcon() {
        return headIcon;
    }

    /**
     * Returns the public userId field, which has no setter and is set directly or by
     * deserialization.
     */
    @Override
    public String getUserId() {
        return userId;
    }
}
