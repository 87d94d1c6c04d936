/*
 * Holds one student's courseware permission as an id and a status string; isCourseWare is true
 * only for the exact status authorized, and null or any other value gives false.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.model;

import android.text.TextUtils;

public class OperationCourseWareStudentBean {
    public long stuId;
    public String status;

    @Override
    public String toString() {
        return "OperationCourseWareStudentBean{" +
                "stuId='" + stuId + '\'' +
                ", state='" + status + '\'' +
                '}';
    }

    public boolean isCourseWare() {
        return TextUtils.equals(status, "authorized");
    }
}
