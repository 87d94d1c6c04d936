/*
 * Holds five lists of CheckStatus options, for time, address, teacher, tutor teacher and class
 * type. Getters return the stored list itself and setters keep the passed list, so changes from
 * either side hit the same object. Java serialization of this bean also needs CheckStatus to be
 * serializable.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.elbevio.jazhanghui.activity.widget.newcourselistpop.CheckStatus;

import java.io.Serializable;
import java.util.ArrayList;

public class NewChooseSelectCourseRespsonBean implements Serializable {
    /**
     * Null until setTime is called; the other four lists behave the same way.
     */
    private ArrayList<CheckStatus> time;
    private ArrayList<CheckStatus> address;
    private ArrayList<CheckStatus> teacher;
    private ArrayList<CheckStatus> tutorTeacher;
    private ArrayList<CheckStatus> classType;

    public ArrayList<CheckStatus> getTime() {
        return time;
    }

    public void setTime(ArrayList<CheckStatus> time) {
        this.time = time;
    }

    public ArrayList<CheckStatus> getAddress() {
        return address;
    }

    public void setAddress(ArrayList<CheckStatus> address) {
        this.address = address;
    }

    public ArrayList<CheckStatus> getTeacher() {
        return teacher;
    }

    public void setTeacher(ArrayList<CheckStatus> teacher) {
        this.teacher = teacher;
    }

    public ArrayList<CheckStatus> getTutorTeacher() {
        return tutorTeacher;
    }

    public void setTutorTeacher(ArrayList<CheckStatus> tutorTeacher) {
        this.tutorTeacher = tutorTeacher;
    }

    public ArrayList<CheckStatus> getClassType() {
        return classType;
    }

    public void setClassType(ArrayList<CheckStatus> classType) {
        this.classType = classType;
    }
}
