package com.garrora.xes.plugin.classgroup.imbuild.im.bean;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

public class GroupClassBean implements Serializable {
    @SerializedName("classId")
    public String classId;
    @SerializedName("classGroupId")
    public String classGroupId;
    @SerializedName("classPhoto")
    public String classPhoto;
    @SerializedName("className")
    public String className;
    @SerializedName("classTimeName")
    public String classTimeName;
    @SerializedName("classStudentNumm")
    public String classStudentNumm;
    @SerializedName("classTermName")
    public String classTermName;
    @SerializedName("classYear")
    public String classYear;
    @SerializedName("courseTime")
    public String courseTime;
    @SerializedName("classArea")
    public String classArea;
    @SerializedName("type")
    public String type;
    @SerializedName("classLevelId")
    public String classLevelId;
    @SerializedName("gradeId")
    public String gradeId;
    @SerializedName("subjectId")
    public String subjectId;
}
