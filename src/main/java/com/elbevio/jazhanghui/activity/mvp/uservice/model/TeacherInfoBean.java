/*
 * A teacher id and name pair, both strings and null until set.
 */
package com.elbevio.jazhanghui.activity.mvp.uservice.model;

import java.io.Serializable;

public class TeacherInfoBean implements Serializable{
    public String teacherId;
    public String teacherName;

}
