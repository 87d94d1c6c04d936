package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 联系人信息(@): a teacher of the class group, as the contact list's "teacherList" gives them. Field keys
 * chosen in the shape of the student's (ClassContactStudentInfo).
 */
public class ClassContactTeacherInfo extends ClassContactBase implements Serializable {

    /**
     * Fixes contactType to CONTACT_TYPE_TEARCHER. Gson runs this constructor, so parsed teachers carry it too.
     */
    public ClassContactTeacherInfo() {
        super(CONTACT_TYPE_TEARCHER);
    }

    @SerializedName("teacherId")
    public String teacherId;
    @SerializedName("teacherPhoto")
    public String teacherPhoto;
    @SerializedName("teacherName")
    public String teacherName;
    @SerializedName("teacherType")
    public int teacherType;
}
