/*
 * Response holding a default image, an is_show_subject_list string and a list of CourseGroupBean
 * entries.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;
import java.util.List;

public class CourseBalseListBean implements Serializable {

    public String default_img;
    public String is_show_subject_list;
    public List<CourseGroupBean> course_bale_list;
}
