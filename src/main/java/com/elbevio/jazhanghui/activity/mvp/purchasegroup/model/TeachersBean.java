/*
 * One teacher entry in PropConditionsBean.teachers: id, name, picture URL, duty, type name and
 * employee number.
 */
package com.elbevio.jazhanghui.activity.mvp.purchasegroup.model;

import java.io.Serializable;

public class TeachersBean implements Serializable {

    public String teacher_id;
    public String teacherTypeName;
    public String teacher_picture_url;
    public String teacher_duty;
    public String teacher_name;
    public String teacher_emp_no;
}
