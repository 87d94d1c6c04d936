/*
 * Student entry among @-mention contacts. It holds id, photo, name prefix, sex, name and login
 * name under fixed JSON keys.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * 描述: 联系人信息(@)
 *
 */

public class ClassContactStudentInfo extends  ClassContactBase implements Serializable {

    /**
     * Sets contactType to the student code, so a mixed list of contacts can be told apart by that
     * field alone.
     */
    public ClassContactStudentInfo() {
        super(CONTACT_TYPE_STUDENT);
    }

    /**
     * 学生 id
     */
    @SerializedName("studentId")
    public String studentId;
    @SerializedName("studentPhoto")
    public String studentPhoto;
    @SerializedName("studentNamePrefix")
    public String studentNamePrefix;
    /**
     * Declared as an int, so it reads 0 when the key is missing.
     */
    @SerializedName("studentSex")
    public int studentSex;
    @SerializedName("studentName")
    public String studentName;
    @SerializedName("studenntLoginName")
    public String studenntLoginName;

}
