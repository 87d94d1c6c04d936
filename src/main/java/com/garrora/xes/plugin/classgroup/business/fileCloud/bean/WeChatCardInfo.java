/*
 * Four strings for a card (title, content, icon and url), which Gson reads from those JSON keys
 * into weChat-prefixed fields.
 */
package com.garrora.xes.plugin.classgroup.business.fileCloud.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatCardInfo implements Serializable {


    @SerializedName("title")
    public String weChatTitle;

    @SerializedName("content")
    public String weChatContent;


    @SerializedName("icon")
    public String weChatIcon;


    @SerializedName("url")
    public String weChatUrl;

}
