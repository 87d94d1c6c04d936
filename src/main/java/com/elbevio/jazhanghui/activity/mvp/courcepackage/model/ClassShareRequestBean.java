package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import java.io.Serializable;

/**
 * 班课列表的分享请求bean
 */
public class ClassShareRequestBean implements Serializable {

    public String class_id; //班课id
    public String cla_name; //班课课程名
    public String course_id; //课程id
    /**
     * label_list is a single String, not a list.
     */
    public String label_list; //课程标签
    public String picture_url; //课程图片
    public String class_type; //班型id
    public String class_type_name; //班型名字
    public String teacher_name; //主老师名字
    public String tutor_teacher_name; //辅老师名字
    public String tutor_picture_url; //辅老师图片
    public String cla_venue_name; //地址
}
