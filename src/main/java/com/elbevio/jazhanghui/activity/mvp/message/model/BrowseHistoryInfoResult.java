/*
 * Models browsing history grouped by year and month. list holds one BrowseHistoryInfo per date,
 * each with BrowseHistory entries that extend SecondClassRoomModel. Each entry keeps main teachers
 * and tutors in two separate lists. getAllTeacherList merges them into one list, marking each bean
 * through TeacherBean.isMain.
 */
package com.elbevio.jazhanghui.activity.mvp.message.model;

import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.mvp.courcedetial.model.SecondClassRoomModel;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * The outer result is not Serializable, while its nested types are.
 */
public class BrowseHistoryInfoResult {

    public int count;

    public List<BrowseHistoryInfo> list;

    public static  class BrowseHistoryInfo implements Serializable{
        public String date;//所属年月
        public List<BrowseHistory> list;
    }

    public static class BrowseHistory extends SecondClassRoomModel {
        public String cla_quota_num;
        public String class_type;//"课程类型
        public String class_id;//课次
        public String class_name;//课次名字
        public boolean isLast;//是否是本日期内最后一条
        public int type;//辅助老师类型
        public String tag;//课程标签

        public String user_id;//所属用户id
        public String subject;
        public String course_id;
        public String skip_url;//跳转地址
        public String class_date;//上课日期
        public String price;

        public String history_time;//浏览记录创建时间
        public long history_timestamp;//浏览记录时间戳毫秒

        public String remaining_quotas;//剩余名额

        public List<TeacherIcon> teacher_icon;//老师图标头像
        public String teacher;//老师

        public List<TeacherBean> teacherList;

        public String tutor;//辅助

        public List<TeacherBean> tutorTeacherList;

        public String location;//上课地点
        public String titleName;//列表介绍文字
        public String cst_class_time;

        /**
         * 课次类型
         * classCapacityTypeName
         * 课次标签
         * classCapacityLabel
         * 课次名称
         * classCapacityLabelName
         */

        public String classCapacityLabel;

        public String classCapacityLabelName;

        public String classCapacityTypeName;

        public String tagId;//标签类型
        public String tagName;//"标签名称"

        /**
         * 获取所有老师的list
         */
        public List<TeacherBean> getAllTeacherList() {
            // Builds a new list with main teachers first and tutors after, skipping null entries
            // and setting isMain on the original beans in place. For example, teacherList [A,
            // null, B] and tutorTeacherList [C] give [A, B, C] with isMain true, true, false. Null
            // or empty input lists add nothing, so the result is never null. A bean present in
            // both lists appears twice and ends with isMain false.
            List<TeacherBean> list = new ArrayList<>();
            if(!ListUtils.isEmpty(teacherList)){
                for (TeacherBean teacherBean : teacherList) {
                    if(teacherBean != null){
                        teacherBean.isMain = true;
                        list.add(teacherBean);
                    }
                }
            }
            if(!ListUtils.isEmpty(tutorTeacherList)){
                for (TeacherBean teacherBean : tutorTeacherList) {
                    if(teacherBean != null){
                        teacherBean.isMain = false;
                        list.add(teacherBean);
                    }
                }
            }

            return list;
        }

    }


    public static class TeacherBean implements Serializable{

        /**
         * getAllTeacherList writes this: true for teacherList entries and false for
         * tutorTeacherList entries.
         */
        public boolean isMain;
        public String teacher_no;
        public String    teacher_id;  //老师id
        public String    name;        //老师姓名
        public String    picture_url;     //老师头像地址
        public String    tea_age;     //老师教学年限
        public String    class_size;      //老师排课规模
        public String video_url;
        public String    account_type;        //老师所属机构
        public String    teacher_type;
        public String    graduation_school;       //老师学校
        public String    is_show_graduation;       //是否需要显示学校
        public String    school_degree_name; //教学类型
        public String    teacherTypeName; //老师类型


    }

    public static class TeacherIcon implements Serializable{
        /**
         * Set by the field initializer, so a TeacherIcon created with new does not start with a
         * null teacher_type.
         */
        public String teacher_type = "";//老师类型
        public String name;//老师名字
        public String url;//老师头像
    }
}
