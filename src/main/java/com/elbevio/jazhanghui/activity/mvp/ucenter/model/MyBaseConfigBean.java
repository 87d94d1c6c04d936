/*
 * Serializable record of public fields: an item's id and name, image sizing, icon, jump uri,
 * status flags, level and course data, and study-page ids. No field is derived from another.
 */
package com.elbevio.jazhanghui.activity.mvp.ucenter.model;

import java.io.Serializable;

public class MyBaseConfigBean implements Serializable {

    /** 唯一标识 */
    public String id;
    /** 名称 */
    public String name;
    /** 带比例的宽高，用于图片 */
    public float ratio;
    /**
     * width and height are stored apart from ratio and are never checked against it.
     */
    public int width;
    public int height;
    /** 用于页面显示icon */
    public String image;
    public int drawableError;
    /** 跳转的uri */
    public String jumpUrl;

    /** 个人资料 -> (明星花名册、兑换中心、积分明细)状态 */
    public String status;


    /** 空间开通状态 */
    public boolean zoneOpenState;

    /** 个人资料用到的 */
    public int level;
    public String levelProcess;
    public long courseStarttime;
    public String courseName;

    //学习首页
    public String stdCourseId;
    public String subjectId;
    public String subjectName;
    public String stuId;
    public String uid;
    public long nowTime;
}
