/*
 * Holds one student's enter or leave event, mapped by Gson from JSON keys that partly differ from
 * the field names (stuName to name, totalWinTitle to titleName). Field initializers give the
 * defaults when a key is absent. The presenter fills the same fields by hand for live events.
 */
package com.garrora.xol.newclass.business.classroom.submodules.enterclassmessagebox.model;

import com.google.gson.annotations.SerializedName;

public class EnterClassRoomInfoBean {
    @SerializedName("liveId")
    public String liveId;
    @SerializedName("tutorId")
    public String tutorId;
    @SerializedName("stuId")
    public int stuId;
    @SerializedName("stuName")
    public String name;
    @SerializedName("stuAction")
    public String stuAction; // "leave"：退出; "arrive"：进入
    @SerializedName("stuAvatar")
    public String stuAvatar;
    @SerializedName("titleLevel")
    public int titleLevel = 0;
    @SerializedName("titleSubLevel")
    public String titleSubLevel = "";
    @SerializedName("totalWinTitle")
    public String titleName = "";
    @SerializedName("totalWinPinYin")
    public String totalWinPinYin = ""; //拼音
    @SerializedName("timestamp")
    public long timestamp; //时间戳
    /**
     * Defaults to true, so entries from the initial list count as history. Only the presenter's
     * live "arrive" path sets it false, and that is what lets the item view play the own-entry
     * sound and slide-in.
     */
    public boolean historyMeg = true; //是否是历史消息

    @Override
    public String toString() {
        return "EnterClassRoomInfoBean{" +
                "liveId='" + liveId + '\'' +
                ", tutorId='" + tutorId + '\'' +
                ", stuId='" + stuId + '\'' +
                ", name='" + name + '\'' +
                ", stuAvatar='" + stuAvatar + '\'' +
                ", stuAction='" + stuAction + '\'' +
                ", titleLevel=" + titleLevel +
                ", titleSubLevel=" + titleSubLevel +
                ", titleName='" + titleName + '\'' +
                ", totalWinPinYin='" + totalWinPinYin + '\'' +
                '}';
    }
}
