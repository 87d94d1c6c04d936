/*
 * Confirmation status of a notification, with its message text, send time and a count.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class SingleNotifyInfo implements Serializable {//已确认/未确认返回

    /**
     * The JSON key toStatus fills a String field named isConfirm, so the value is compared as
     * text.
     */
    @SerializedName("toStatus")
    public String isConfirm;

    @SerializedName("messageInfo")
    public String messageInfo;

    @SerializedName("sendTime")
    public String sendTime;

    @SerializedName("count")
    public int count;

}
