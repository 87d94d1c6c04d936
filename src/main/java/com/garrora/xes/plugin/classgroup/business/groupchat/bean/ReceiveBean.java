/*
 * One receiver of a group message, with id, name and type read from the receiveid, receivename and
 * recType keys. Being Serializable lets it travel inside GroupMessageItem's receive list when that
 * message is serialized.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class ReceiveBean implements Serializable {

    private static final long serialVersionUID = 1L;

    @SerializedName("receiveid")
    public String receiveid;

    @SerializedName("receivename")
    public String receivename;

    @SerializedName("recType")
    public String recType;

}
