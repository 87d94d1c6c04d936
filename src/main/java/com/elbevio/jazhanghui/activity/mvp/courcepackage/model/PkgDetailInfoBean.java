/*
 * Carries the full detail of a course package for its detail page, on top of the outline fields it
 * inherits: media, teachers, features, promotions, class types and sign-up counts. It adds only
 * plain public fields and small static nested holders, so data is filled in by direct field
 * assignment rather than through constructors. The nested types are static and Serializable, so
 * lists of them can travel with the outer object.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.os.Parcel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * 套餐详情对象
 */

public class PkgDetailInfoBean extends PkgClassOutlineBean implements Serializable {
    public String subject_id;
    public String subject_name;
    /** 套餐大纲 */
    public ArrayList<String> course_outline;
    /** 套餐id */
    public String course_bale_id;
    /** 套餐名称 */
    public String course_bale_name;
    /** 套餐价格 */
    public String course_price;
    /** 视频地址 */
    public String top_video;
    /** 视频缩略图 */
    public String video_cover_image;
    /** 上面导航图 */
    public List<String> top_images;
    /** 下面详情图 */
    public List<String> desc_images;
    /** 老师头像 */
    public List<TeacherBean> teacher_pics;
    /** 目标人群 */
    public String goal;
    /** 适合人群 */
    public String suitable;
    /** 星级分数 */
    public int star_num;
    /** 星级名称 */
    public String star_name;
    /** 套餐亮点 */
    public String highlight;
    /** 已报名人数 */
    public int registered_number;
    /** 特征修改过 */
    public String feature_text;
    /** 特征 */
    public List<FeatureBean> features;
    /** 套餐id */
    public String classId;
    /** 级别 */
    public String level_id;
    /* 课次 */
    public String lesson_times;
    /** 阶数 */
    public String level_degree_id;
    /** 标签id */
    public String tagId;
    /** 标签名称 */
    public String tagName;
    /** 默认播放视频 */
    public DefaultShowVideoBean defaultShowVideo;
    /** 特惠活动 */
    public List<PromotionsBean> promotions;
    /** 用于内部打点 */
    public String diagnosis_flag;
    /** 同款不同价 */
    public boolean same_price;
    /** 课程数 */
    public String class_course_num;

    /** 套餐时间颗粒度
     * 1.周
     * 2.天
     * 3.上/下午 */
    public int class_regist_time_state;

    /** 开班对应班型 1基础班/2标准班/3提高班 */
    public List<ClassTypeBean> class_types;

    /** 是否展示新feature ui */
    public boolean enable_show_new_feature;

    /**
     * Delegates entirely to the outline constructor, so a Parcel restores only the inherited
     * outline fields. None of the fields declared in this class are read here, and writeToParcel,
     * which is also inherited, does not write them.
     */
    protected PkgDetailInfoBean(Parcel in) {
        super(in);
    }

    /**
     * Inside this class the name TeacherBean refers to this nested type, not the top-level
     * TeacherBean in the same package, so teacher_pics holds these three-field objects.
     */
    public static class TeacherBean implements Serializable{
        public String teacher_id;
        public String pic_url;
        public String name;
    }

    public static class FeatureBean implements Serializable{
        /** label "老师" 文案由前端定*/
        public String label;
        /** 題目/值 "主學老師"  */
        public String description;
        /** 图标链接 */
        public String icon;
        /** 标签value */
        public String value;
    }

    public static class DefaultShowVideoBean implements Serializable {
        /** 老师视频链接地址 */
        public String teacherVideoUrl;
        /** 老师缩略图地址 */
        public String teacherImg;
    }

    public static class PromotionsBean implements Serializable {
        /** 活动id */
        public String activity_id;
        /** 促销id */
        public String promotion_id;
        /** 类型名称 = []内容 */
        public String promotion_name;
        /** 描述语 */
        public String promotion_title;
    }

    /**
     * Element type of class_types; its id follows the 1/2/3 scheme noted on that field.
     */
    public static class ClassTypeBean implements Serializable {
        /** 开班类型（班型id）*/
        public int id;
        /** 开班类型名称（班型名称）*/
        public String name;
    }
    
}
