package com.elbevio.jazhanghui.activity.mvp.selectcourse.model;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * One class as returned under "cla_list". Prices, counts and dates all stay strings exactly as
 * received.
 */
public class SelectCourseOnlineBean implements Serializable {
    @SerializedName(value = "cla_id")
    public String claId;//(string, optional): 班级id ,

    @SerializedName(value = "cla_name")
    public String claName;//(string, optional): 班级名称 ,

    @SerializedName(value = "cla_num")
    public String claNum;//(string, optional): 班级编号 ,

    @SerializedName(value = "cla_type")
    public String claType;//(string, optional): 班级类型 ,

    @SerializedName(value = "cla_price")
    public String claPrice;//(string, optional): 班级金额 ,

    @SerializedName(value = "cla_origin_price")
    public String claOriginPrice;//(string, optional): 班级不打折原价 ,

    @SerializedName(value = "cla_time_names")
    public String claTimeNames;//(string, optional): 班级上课时间 ,

    @SerializedName(value = "cla_venue_name")
    public String claVenueName;//(string, optional): 班级上课场地 ,

    @SerializedName(value = "cla_regist_persons")
    public String claRegistPersons;//(string, optional): 班级报名人数 ,

    @SerializedName(value = "cla_surplus_persons")
    public String claSurplusPersons;//(string, optional): 班级剩余人数 ,

    @SerializedName(value = "cla_surplus_num")
    public String claSurplusNum;//(string, optional): 班级剩余课程 ,

    @SerializedName(value = "cla_start_date")
    public String claStartDate;//(string, optional): 班级开始时间 ,

    @SerializedName(value = "cla_end_date")
    public String claEndDate;//(string, optional): 班级结束时间 ,

    @SerializedName(value = "course_id")
    public String courseId;//(string, optional): course_id ,

    /**
     * The teacher and tutor lists start empty. They are replaced by whatever the JSON holds,
     * including null.
     */
    @SerializedName(value = "teacher_list")
    public List<TeacherListBean> teacherList = new ArrayList<>();//教师列表 ,

    @SerializedName(value = "tutor_list")
    public List<TeacherListBean> tutorList = new ArrayList<>();//助教列表 ,

    @SerializedName(value = "course_label")
    public CourseLabelBean courseLabel;

    //额外
    public boolean isAlreadyUp;//是否优惠价和原价
    public String firstTeachId;
    public String secondTeachId;
    public boolean firstIsMain;
    public boolean secondIsMain;

    public boolean lastPosition;//是否为最后一个Item，用于去除分割线

    public boolean hasMore;//展开收起

    /**
     * Field names match the JSON keys directly. url and pics are lists and may be null when
     * absent.
     */
    public static class TeacherListBean implements Serializable {

        public String emp_no;
        public String id;
        public String name;
        public List<String> url;//视频列表
        public List<String> pics;//老师头像，列表
    }

    public static class CourseLabelBean implements Serializable {

        @SerializedName(value = "type")
        public String typeId;//(string, optional): 课程标签类型 ,

        @SerializedName(value = "text")
        public String text;//(string, optional): 课程标签文本 ,
    }
}
