/*
 * Group details parsed from snake_case JSON keys into camelCase fields, with the member list held
 * as GroupInfo entries. The fixed serialVersionUID keeps earlier serialized copies readable after
 * compatible field changes.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述: 群圈子
 */

public class GroupDetail implements Serializable {

    private static final long serialVersionUID = 1L;
    @SerializedName("class_id")
    public String classId;
    @SerializedName("class_time")
    public String classTime;
    @SerializedName("is_online_class")
    public String isOnlineClass;
    /**
     * Stored as a String, so the 0/1 flag must be compared as text, for example
     * "1".equals(groupNoTalk), not as a number.
     */
    @SerializedName("group_talking")
    public String groupNoTalk;//是否禁言 0允许 1禁言
    @SerializedName("group_name")
    public String groupName;//群名字
    @SerializedName("group_ico")
    public String groupIcon;//群图标
    @SerializedName("subject_name")
    public String subjectName;//科目 名
    /**
     * The member count arrives as a String and is kept apart from groupListInfo. Nothing here
     * checks the two against each other.
     */
    @SerializedName("group_info_count")
    public String groupMemberCount;//群成员数
    @SerializedName("group_infos")
    public ArrayList<GroupInfo> groupListInfo;

}
