/*
 * Parsed @-mention contact payload for one class: a single group entry plus a teacher list and a
 * student list, each bound to its JSON key by annotation.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 描述: 联系人信息(@)
 */

public class ClassContactInfo implements Serializable {

    /**
     * Gson leaves any of these three fields null when its key is absent from the JSON.
     */
    @SerializedName("groupInfo")
    public ClassContactGroupInfo groupInfo;
    @SerializedName("teacherList")
    public ArrayList<ClassContactTeacherInfo> contactTeacherList;
    @SerializedName("studentList")
    public ArrayList<ClassContactStudentInfo> contactStudentList;

}
