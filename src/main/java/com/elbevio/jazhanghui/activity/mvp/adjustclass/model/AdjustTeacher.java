package com.elbevio.jazhanghui.activity.mvp.adjustclass.model;

import java.io.Serializable;

/**
 * A teacher of a class offered for a transfer (the target class's teacherList and tourList).
 * Keys chosen as the fields are named (the tree names them nowhere); isTutor is "1" for a tutor,
 * which the class entity sets on the tour list's teachers.
 */
public class AdjustTeacher implements Serializable {
    private String teacherId;
    private String teacherName;
    private String teacherImg;
    private String isTutor;

    public String getTeacherId() {
        return teacherId;
    }

    public String getTeacherName() {
        return teacherName;
    }

    public String getTeacherImg() {
        return teacherImg;
    }

    public String getIsTutor() {
        return isTutor;
    }

    public void setIsTutor(String isTutor) {
        this.isTutor = isTutor;
    }

    public boolean isTutor() {
        return "1".equals(isTutor);
    }
}
