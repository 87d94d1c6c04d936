/*
 * Holds one class entry: registration, class and course ids, name, date, time and area text,
 * teacher names, type and a change deadline. Most fields are private with getter and setter pairs,
 * plus some public fields. getTeachers merges two teacher lists mapped by @SerializedName into a
 * new list and marks each tour-list entry as a tutor. The constructor that takes is_end builds an
 * entry with only that flag set.
 */
package com.elbevio.jazhanghui.activity.mvp.transferclass.model;

import com.google.gson.annotations.SerializedName;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.mvp.adjustclass.model.AdjustTeacher;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 转班列表实体bean
 */

public class TransferClassEntity implements Serializable {

    /**
     * "registId": "9336886",	        报名ID
     * "classId": "2000020398",	    课程Id
     * "className": "二年级学科英语第01节(1)-A2IE（EC）2B(1人以下)(3-6)-英语小班1元领试听课程",	课程名称
     * "classDateName": "日期",	    班级日期
     * "classTimeName": "时间",	    课程时间
     * "area": "区域",	           地址
     * "teacherName": "讲师,讲师1",	   主讲老师
     * "tutorName": "辅导,辅导老师",	    辅导老师
     * "classType": 100,	            课程类型（1经典启航，2学而思个性化，3直播课）
     * "courseId": "119783",	       课程Id
     * "changeClassTime":"yyyy-MM-dd 23:59:59"                   转班结束日期
     * cst_class_time 班级时间
     * tagId 标签ID
     * tagName 标签名称
     */
    public String startDate,endDate;
    private String registId;
    private String classId;
    private String className;
    private String classDateName;
    private String classTimeName;
    private String area;
    private String teacherName;
    private String tutorName;
    private int classType;
    private String courseId;
    private String changeClassTime;
    /**
     * Included in toString, while is_end, the tags and the dates are not.
     */
    public boolean class_over;
    public String cst_class_time;
    public String tagId, tagName;

    @SerializedName("teacherList")
    private List<AdjustTeacher> teachers;
    /**
     * Same mapping for the key tourList. These entries are flagged as tutors only when getTeachers
     * runs.
     */
    @SerializedName("tourList")
    private List<AdjustTeacher> tourTeachers;
    /**
     * Set here only by the one-argument constructor, or from outside through the public field;
     * toString omits it.
     */
    public boolean is_end;
    public TransferClassEntity() {
    }

    /**
     * Leaves every other field null, false or zero. For example, new TransferClassEntity(true)
     * gives getClassId() null and an empty getTeachers().
     */
    public TransferClassEntity(boolean is_end) {
        this.is_end = is_end;
    }


    public String getRegistId() {
        return registId;
    }

    public void setRegistId(String registId) {
        this.registId = registId;
    }

    public String getClassId() {
        return classId;
    }

    public void setClassId(String classId) {
        this.classId = classId;
    }

    public String getClassName() {
        return className;
    }

    public void setClassName(String className) {
        this.className = className;
    }

    public String getClassDateName() {
        return classDateName;
    }

    public void setClassDateName(String classDateName) {
        this.classDateName = classDateName;
    }

    public String getClassTimeName() {
        return classTimeName;
    }

    public void setClassTimeName(String classTimeName) {
        this.classTimeName = classTimeName;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public void setTeacherName(String teacherName) {
        this.teacherName = teacherName;
    }

    public String getTutorName() {
        return tutorName;
    }

    public void setTutorName(String tutorName) {
        this.tutorName = tutorName;
    }

    public int getClassType() {
        return classType;
    }

    public void setClassType(int classType) {
        this.classType = classType;
    }

    public String getCourseId() {
        return courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public String getChangeClassTime() {
        return changeClassTime;
    }

    public void setChangeClassTime(String changeClassTime) {
        this.changeClassTime = changeClassTime;
    }

    /**
     * Builds a new list on each call, with teachers first in their own order, then tour teachers.
     * Null or empty sources are skipped, so the result is never null but may be empty.
     */
    public List<AdjustTeacher> getTeachers() {
        List<AdjustTeacher> list = new ArrayList<>();
        if (!ListUtils.isEmpty(teachers)) {
            list.addAll(teachers);
        }
        if (!ListUtils.isEmpty(tourTeachers)) {
            for (AdjustTeacher teacher : tourTeachers) {
                // Changes the shared AdjustTeacher objects rather than copies, so the flag stays
                // set on tourTeachers entries after the call. For example, teachers [A] and
                // tourTeachers [B, C] give [A, B, C], with B and C set to "1" and A untouched.
                teacher.setIsTutor("1");
                list.add(teacher);
            }
        }
        return list;
    }

    /**
     * Leaves out startDate, endDate, cst_class_time, tagId, tagName, both teacher lists and
     * is_end.
     */
    @Override
    public String toString() {
        return "TransferClassEntity{" +
                "registId='" + registId + '\'' +
                ", classId='" + classId + '\'' +
                ", className='" + className + '\'' +
                ", classDateName='" + classDateName + '\'' +
                ", classTimeName='" + classTimeName + '\'' +
                ", area='" + area + '\'' +
                ", teacherName='" + teacherName + '\'' +
                ", tutorName='" + tutorName + '\'' +
                ", classType=" + classType +
                ", courseId='" + courseId + '\'' +
                ", changeClassTime='" + changeClassTime + '\'' +
                ", class_over=" + class_over +
                '}';
    }

}
