/*
 * Detail data for one class. Public fields hold price, schedule, venue, teachers, stages and
 * promotions, and helper methods turn them into display text and colors. The helpers read this
 * object's fields and app resources to build a location string, a merged teacher list, promotion
 * and stage labels, and a text color chosen from the remaining places. getAllTeachers is the only
 * helper that writes anything: it sets isMain on the teacher objects it returns.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.model;

import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ListUtils;
import com.elbevio.jazhanghui.activity.R;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class ClassDetailInfoBean implements Serializable {

    /**
     * The promotion id that isLimitedPricePromotion compares against, checked on the first
     * promotion only.
     */
    public static final String LIMITED_PRICE_PROMOTION = "15";

    public String real_price;     //课程价格

    public String cla_biz_type;   //班型
    public String class_type;  //班型id
    public String class_type_name;
    public int register_persons;         //报名人数
    /**
     * Drives getUIShowClassStatusTextColor: values 1 to 5 pick one color, and any other value
     * picks the other.
     */
    public int can_apply_persons;   //剩余人数
    public List<TeacherBean> teacher;
    public List<TeacherBean> tutor_teacher;
    public String cla_venue_name;       //地址

    /**
     * 剩余班课数
     */
    public int remain_count;
    /**
     * 班课总数
     */
    public int class_count;
    /**
     * 最大设置人数
     */
    public int max_persons;
    /**
     * 标签的次序来实现标签优先级的显示控制
     */
    public Label label;

    public int passed_count;

    public int class_course_num;

    public String feetype;          //收费形式

    public String term_id;          //term_id
    public String term_name;       //term_name
    public String year;             //年份
    public String grade_id;         //年级信息
    public String grade_name;    //年级名称
    public String subject_id;    //科目信息
    public String subject_name; //科目名称
    public String cla_id;           //班级id
    public String cla_name;       //班级名称
    public String latitude;        //纬度信息
    public String longitude;    //经度信息
    public String cityId;       //城市
    public boolean class_focus_state;//收藏状态
    public boolean class_notice_state;//上课提醒
    public int class_regist_time_state;
    public List<StagesBean> stages;    //分期数据
    public BookFeeBean book_fee;
    public PurChaseBean purchase_pattern;
    public List<PromotionsBean> promotions;
    public String cla_quota_num;  //班内  人数
    public List<String> class_ids;            //班ids
    public String cla_times;      //课时数
    public String class_address_detail;
    public String cst_class_time;
    public String cla_price;

    public String level_name;     //难度
    public String level_id;
    public String area_name;
    public String course_id;       //课程id
    public String cla_start_date;
    public String cla_end_date;
    public String tagName, tagId;
    public String stage_desc;
    public String claStartEndDate,requestId;

    /**
     * 是否支持立即报名
     */
    public boolean enable_promptly_apply = false;

    /**
     * 是否关注选课策略
     */
    public boolean focus_strategy;

    /**
     * Joins area_name and then cla_venue_name with no separator, skipping whichever is empty. For
     * example, area "A" and venue "B" give "AB", and two empty values give an empty string.
     */
    public String getUiShowLocation() {
        StringBuilder builder = new StringBuilder();
        if (!TextUtils.isEmpty(area_name)) {
            builder.append(area_name);
        }

        if (!TextUtils.isEmpty(cla_venue_name)) {
            builder.append(cla_venue_name);
        }
        return builder.toString();
    }

    /**
     * Builds a new list of main teachers followed by tutor teachers and drops null entries. The
     * flag is set on the existing TeacherBean objects, not on copies, so the beans held in teacher
     * and tutor_teacher change as well. A bean present in both lists ends up with isMain false and
     * appears twice in the result.
     */
    public List<TeacherBean> getAllTeachers() {
        List<TeacherBean> teacherBeans = new ArrayList<>();
        if (!ListUtils.isEmpty(teacher)) {
            for (TeacherBean teacherBean : teacher) {
                if (teacherBean != null) {
                    teacherBean.isMain = true;
                    teacherBeans.add(teacherBean);
                }

            }
        }

        if (!ListUtils.isEmpty(tutor_teacher)) {
            for (TeacherBean teacherBean : tutor_teacher) {
                if (teacherBean != null) {
                    teacherBean.isMain = false;
                    teacherBeans.add(teacherBean);
                }

            }
        }

        return teacherBeans;
    }

    public static class BookFeeBean implements Serializable {
        public String name;
        public int price;
    }

    public static class PurChaseBean implements Serializable {
        public String description;
        public String all_chapter_price;
        public String all_chapters;
        public String no_finish_description;
        public String no_finish_chapters;
        public String surplus_chapter_price;
        public String surplus_chapter_price_discount;
    }


    public static class StagesBean implements Serializable {
        public String cuc_id;        //阶段ID
        public String stage_name;   //阶段名字
        public String start_date;   //开始时间
        public String end_date;     //结束时间
        public String origin_price; //阶段原价
        public int price;           //阶段现价
        public String status;       //状态
        public int stage_num; //期数
    }

    public static class Label implements Serializable {
        public List<String> courseLabel;
        // 用户标签
        public List<String> userLabel;
        //策略信息
        public HashMap<String, Object> strategyInfo;
    }

    public static class TeacherBean implements Serializable {
        public String teacher_id;
        public String name;
        public String tea_age;
        public String picture_url;
        public String graduation_school;
        public String school_degree_name;
        public String is_show_graduation;
        public String teacher_no;

        /**
         * Set by getAllTeachers: true for entries taken from teacher, false for entries taken from
         * tutor_teacher.
         */
        public boolean isMain;
    }

    public static class PromotionsBean implements Serializable {
        public String promotion_id;
        public String promotion_name;
        public String promotion_title;
        public String activity_id;
    }


    /**
     * A single promotion shows its own name. Two or more show two resource strings joined with the
     * count; for example, three promotions give the promotion_name text, then the quota text, then
     * "3". A null or empty list gives an empty string.
     */
    public String getUIShowPromotionText(Context context) {
        if (ListUtils.isEmpty(promotions)) {
            return "";
        }

        if (promotions.size() == 1) {
            return promotions.get(0).promotion_name;
        } else {
            return context.getString(R.string.promotion_name) + context.getString(R.string.quota) + promotions.size();
        }
    }

    /**
     * Looks at promotions.get(0) only, so a limited-price promotion in a later position is not
     * matched. equals is called on the constant, so a null promotion_id gives false.
     */
    public boolean isLimitedPricePromotion() {
        if (ListUtils.isEmpty(promotions)) {
            return false;
        }
        return LIMITED_PRICE_PROMOTION.equals(promotions.get(0).promotion_id);
    }

    /**
     * Returns the first promotion's name when it is the limited-price one and an empty string
     * otherwise. The empty check here repeats the one inside isLimitedPricePromotion.
     */
    public String limitedPricePromotionLabel() {
        if (ListUtils.isEmpty(promotions)) {
            return "";
        }
        if (isLimitedPricePromotion()) {
            return promotions.get(0).promotion_name;
        }

        return "";
    }

    /**
     * Returns the same fixed resource string whenever at least one stage exists; the contents of
     * the stages are not read.
     */
    public String getUIShowStagesText(Context context) {
        if (ListUtils.isEmpty(stages)) {
            return "";
        }

        return context.getString(R.string.stage_name);
    }

    /**
     * Reads colors through XesApplicationUtil.application, so that field must already be set. For
     * example, can_apply_persons 3 gives COLOR_FF6F0C, while 0, 6 or a negative value gives
     * COLOR_626B80.
     */
    public int getUIShowClassStatusTextColor() {
        if (can_apply_persons > 0 && can_apply_persons < 6) {
            return XesApplicationUtil.application.getResources().getColor(R.color.COLOR_FF6F0C);
        }

        return XesApplicationUtil.application.getResources().getColor(R.color.COLOR_626B80);
    }
}
