/*
 * A class entry as received in JSON. It holds ids for the class, subject, level, grade and group,
 * plus display text such as name, area, course time, photo, year, time name and term name.
 */
package com.garrora.xes.plugin.classgroup.business.groupchat.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupClassBean implements Serializable {

    @SerializedName("classId")
    public String classId;
    @SerializedName("type")
    public String type;
    @SerializedName("classArea")
    public String classArea;
    @SerializedName("className")
    public String className;
    @SerializedName("courseTime")
    public String courseTime;
    @SerializedName("classPhoto")
    public String classPhoto;
    /**
     * Every field here, counts and ids included, is a String, so callers must parse numbers
     * themselves.
     */
    @SerializedName("classStudentNumm")
    public String classStudentNumm;
    @SerializedName("subjectId")
    public String subjectId;
    @SerializedName("classLevelId")
    public String classLevelId;
    @SerializedName("classYear")
    public String classYear;
    @SerializedName("gradeId")
    public String gradeId;
    @SerializedName("classGroupId")
    public String classGroupId;
    @SerializedName("classTimeName")
    public String classTimeName;
    @SerializedName("classTermName")
    public String classTermName;

}
