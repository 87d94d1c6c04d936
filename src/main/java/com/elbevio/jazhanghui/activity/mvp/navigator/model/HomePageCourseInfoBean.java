/*
 * Serializable holder for home-page course data: a default image, a title string and a list of
 * course beans.
 */
package com.elbevio.jazhanghui.activity.mvp.navigator.model;

import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.CourseListResponseBean;

import java.io.Serializable;
import java.util.List;

/**
 * 课程相关数据
 */
public class HomePageCourseInfoBean  implements Serializable {
    public String default_img;
    public String guess_like_title;
    public List<CourseListResponseBean> bale_data;
}
