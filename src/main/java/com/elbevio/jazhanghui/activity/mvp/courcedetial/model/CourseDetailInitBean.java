/*
 * Bundles the values needed to open a course detail view: class and course ids, class types, a
 * source tracking string and two display switches. Each private field has a plain getter and
 * setter with no validation, so unset strings stay null, classtype stays 0 and both booleans stay
 * false.
 */
package com.elbevio.jazhanghui.activity.mvp.courcedetial.model;

import java.io.Serializable;

public class CourseDetailInitBean implements Serializable {
    private String claId;
    private int classtype;
    private String courseId;
    private boolean isCourseRecommend;
    private boolean isJustShow;
    private String oriClassId;
    private String secondClassType;
    private String trackeFrom;

    public String getClaId() {
        return this.claId;
    }

    public void setClaId(String claId) {
        this.claId = claId;
    }

    public String getCourseId() {
        return this.courseId;
    }

    public void setCourseId(String courseId) {
        this.courseId = courseId;
    }

    public int getClasstype() {
        return this.classtype;
    }

    public void setClasstype(int classtype) {
        this.classtype = classtype;
    }

    public String getSecondClassType() {
        return this.secondClassType;
    }

    public void setSecondClassType(String secondClassType) {
        this.secondClassType = secondClassType;
    }

    /**
     * The setters for the boolean fields drop the "is" prefix of the field name, so isJustShow is
     * written through setJustShow.
     */
    public boolean isJustShow() {
        return this.isJustShow;
    }

    public void setJustShow(boolean isJustShow) {
        this.isJustShow = isJustShow;
    }

    public String getTrackeFrom() {
        return this.trackeFrom;
    }

    public void setTrackeFrom(String trackeFrom) {
        this.trackeFrom = trackeFrom;
    }

    /**
     * The same pattern applies here: isCourseRecommend is read back by this method and written by
     * setCourseRecommend.
     */
    public boolean isCourseRecommend() {
        return this.isCourseRecommend;
    }

    public void setCourseRecommend(boolean isCourseRecommend) {
        this.isCourseRecommend = isCourseRecommend;
    }

    public String getOriClassId() {
        return this.oriClassId;
    }

    public void setOriClassId(String oriClassId) {
        this.oriClassId = oriClassId;
    }
}
