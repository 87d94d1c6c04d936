/*
 * Holds the is_exit_group value as a raw String, so callers compare it as text.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupQuitStatusInfo implements Serializable {


    @SerializedName("is_exit_group")
    public String isExitGroup;
}
