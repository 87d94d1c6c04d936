/*
 * Declares a boolean query, a teacher-number-to-name lookup and a class-type setter.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage;

public interface LSchoolProcesser {
    boolean isLSchoolDual();
    String getTeacherName(String teacherNo);
    void setClassType(String classType);
}
