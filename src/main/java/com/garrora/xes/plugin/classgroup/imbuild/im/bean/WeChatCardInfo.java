package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class WeChatCardInfo implements Serializable {

    @SerializedName("content")
    public String weChatContent;

    @SerializedName("icon")
    public String weChatIcon;

    @SerializedName("title")
    public String weChatTitle;

    @SerializedName("url")
    public String weChatUrl;
}
