/*
 * Describes a group-buy package detail: the class, its teacher, prices, schedule, media and the
 * viewer's group-buy state. take_part_step marks the normal, in-progress or awaiting-payment step.
 * The nested schedule holder tracks the viewer's own group and can total its seats from the joined
 * members plus the remaining count.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import com.garrora.xes.app.common.utils.ListUtils;

import java.io.Serializable;
import java.util.List;

public class PkgPtDetailInfoBean implements Serializable {
    /** 班型id */
    public String class_type;
    /** 班型名称 */
    public String class_type_name;
    /** 课组id */
    public String course_bale_id;
    /** 课组名称 */
    public String course_bale_name;
    /** 老师 */
    public TeacherBean teacher_info;
    /** 套餐价格 */
    public int course_price;
    /**原价*/
    public int original_price;

    /** 课班号 */
    public String class_term_id;
    /** 课班conf */
    public String class_id;
    /** 课次 */
    public int lesson_times;

    /** 开课时间 ｜ 起 */
    public String start_time;
    /** 开课时间 ｜ 终 */
    public String end_time;

    /** 拼团步骤 0--正常提示 1 -- 拼团进行中 2 -- 待支付 */
    public String take_part_step;
    /** 视频地址 */
    public String top_video;
    /** 视频缩略图 */
    public Object video_cover_image;
    /** 上面导航图 */
    public List<String> top_images;
    /** 下面详情图 */
    public List<String> desc_images;

    /** 是否完成拼团 */
    public boolean is_take_part;
    /** 是否已全部完成拼团 */
    public boolean is_group_full;
    /** 已完成拼团总数 */
    public int group_all_number;
    /** 我的拼团 */
    public TakepartScheduleBean take_part_schedule;

    /** 上课时间 */
    public List<String> course_time;
    /** 星期数 */
    public String course_date;
    /** 年级是否匹配 */
    public boolean is_match_grade;
    /** 适合人群 */
    public String suitable;
    /** 目标 */
    public String goal;
    /** 套餐大纲 */
    public List<String> course_outline;
    /** 标签id */
    public String tagId;
    /** 标签名称 */
    public String tagName;
    /** 是否支付过 */
    public boolean h5_pay_end;

    public boolean live_is_end;

    /**
     * The viewer's own group. left_time is a millisecond countdown, and left_num arrives as text
     * that getTotalNumber parses.
     */
    public static class TakepartScheduleBean implements Serializable {

        /** 拼团进度 分组字符串 */
        public String item_step;
        /** 剩余成团时间(毫秒值 拼团进行时候 定时器使用)*/
        public long left_time;
        /** 自身小组名称 */
        public String group_id;
        /** 自身小组开始时间 */
        public String group_start_time;
        /** 自身小组结束时间 */
        public String group_end_time;
        /** 自身小组本团结束情况  0（false）  1（true）*/
        public boolean group_is_end;
        /** 拼团情况 */
        public List<TakePartBean> take_part;
        /** 剩余拼团名额 */
        public String left_num;


        //获取参团总人数
        public int getTotalNumber(){
            // Totals the group size as joined members plus open seats; for example, two take_part
            // entries and left_num "3" give 5.
            int total_number = 0;//原有的参团总人数
            //原有的拼团部分相加
            if (!ListUtils.isEmpty(take_part)){
                // A null or empty take_part list adds nothing instead of failing.
                total_number += take_part.size();
            }
            //个还没参团的部分相加
            int left_num_int = 0;
            // Any parse failure, such as a null, blank or non-numeric left_num, is caught and
            // printed, leaving the open-seat count at 0. With two members and left_num null, the
            // total is 2.
            try {
                 left_num_int = Integer.parseInt(left_num);
            } catch (Exception e) {
                e.printStackTrace();
            }
            total_number += left_num_int;
            return total_number;
        }
    }

    /**
     * Distinct from the top-level TeacherBean in this package; teacher_info uses this nested type,
     * which holds display data and links rather than selection state.
     */
    public static class TeacherBean implements Serializable {
        public String pic;
        public String teacher_id;
        public String teacher_name;
        /** 教龄 */
        public String experience;

        /**
         * 教师类型 如辅导老师
         */
        public String teacherTypeName;

        /**
         * 教师工号
         */
        public String teacher_no;

        /**
         * 老师主页链接
         * 跳转老师主页
         */
        public String homePageUrl;
        //点击即可跳转播放
        /**
         * 视频id
         */
        public String video;

    }
}
