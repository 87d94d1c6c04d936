/*
 * Gson-mapped student profile with the registered classes, id, name, image, phone and reading and
 * target schools.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.List;

public class StudentInfoBean implements Serializable {
    private static final long serialVersionUID = -5274726952736524473L;
    /**
     * Stays null when the JSON has no registList key.
     */
    @SerializedName("registList")
    public List<RegistClassBean> registClassList;
    @SerializedName("studentId")
    public String studentId;
    @SerializedName("stuName")
    public String studentName;
    @SerializedName("studentImage")
    public String studentImage;
    /**
     * Filled from the JSON key phoneType, not from phone.
     */
    @SerializedName("phoneType")
    public String phone;
    @SerializedName("readingSchool")
    public String readingSchool;
    @SerializedName("targetSchool")
    public String targetSchool;
}
