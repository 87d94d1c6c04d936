/*
 * Serializable sender record whose field names match the fromUserInfo keys built when a chat
 * message is sent. The two Gson SerializedName annotations map the winNum and totalWinPinYin keys
 * onto differently named fields.
 */
package com.tormetra.lele.seats.messagebox.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class UserBundle implements Serializable,IUser {
    public String headIcon;
    public String nickName;
    public String userId;
    public String headFrame;
    public String groupName;
    public String groupId;
    /**
     * Gson fills this class through its implicit no-arg constructor, so these defaults remain when
     * the JSON lacks the key.
     */
    public String teamFlag = "-1";
    @SerializedName("winNum")
    public String serialWinNum = "-1";
    @SerializedName("totalWinPinYin")
    public String tiredOutNum = "";

    @Override
    public String toString() {
        // tiredOutNum is not included in this text.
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
    public String getUserId() {
        return userId;
    }

    @Override
    public String getHeadIcon() {
        return headIcon;
    }
}
