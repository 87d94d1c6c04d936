/*
 * Holds one course package: its group id and name, a request id, and its course entries in
 * bale_data.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.ArrayList;

/**
 * 课程包 类
 */
public class CourseGroupBean implements Serializable {
    public CourseGroupBean() {
    }
    public String requestId ;
    public String group_id;
    public String group_name;
    public ArrayList<CourseListResponseBean> bale_data;
}
