/*
 * Holds a discount course list response: six promotion image URLs, a jump link, the subject list
 * and the activity list, all as public fields with no logic.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import com.elbevio.jazhanghui.activity.mvp.navigator.model.PackageSubjectResponse;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class DiscountCourseListResponseBean implements Serializable {
    public String promotion_img;//广告图URL
    public  String promotion_img_one;//广告图URL
    public String promotion_img_two;
    public String promotion_img_three;
    public String promotion_img_four;
    public String promotion_img_five;
    public String promotion_src;//跳转链接
    public List<PackageSubjectResponse> subject;//报名页需要的参数：科目列表
    public  ArrayList<CourseConditionRequestBean.CourseActivity> activity;//活动列表


}
