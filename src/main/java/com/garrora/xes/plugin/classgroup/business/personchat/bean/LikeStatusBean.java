/*
 * Gson-mapped record of one praise on a message: who gave it, its status, the target message id,
 * an area code and several time fields, all kept as raw strings.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class LikeStatusBean implements Serializable {
    private static final long serialVersionUID = -5274726952736524473L;
    @SerializedName("from_id")
    public String fromId;
    @SerializedName("from_name")
    public String fromName;
    @SerializedName("praise_status")
    public String praiseStatus;//0：未点赞，1：已点赞
    @SerializedName("area_code")
    public String areaCode;
    @SerializedName("insert_time")
    public String insertTime;
    @SerializedName("message_id")
    public String messageId;
    @SerializedName("update_time")
    public String updateTime;
    @SerializedName("praise_date")
    public String praiseDate;
}
