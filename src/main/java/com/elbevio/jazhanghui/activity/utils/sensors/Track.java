/*
 * Turns course-type codes and home-page positions into fixed analytics key strings and readable
 * labels for event tracking. Each method is a static, stateless lookup. String codes are compared
 * literal-first with equals, so a null code never throws and falls to that method's default, while
 * int codes use plain ==. The "101"–"103" lookups, the "2"/"3"/"7"/"8" lookups and the int 1/2/4
 * lookups are three separate code sets. getZKOnLineToPayNowMap is the one method that builds on
 * another, wrapping getZKOnLineDetailTrackerDesc into a parameter map.
 */
package com.elbevio.jazhanghui.activity.utils.sensors;

import java.util.HashMap;

/**
 * Holds no instance state; the constants below are event names used verbatim.
 */
public class Track {
    public static final String SELECT_THE_NEXT_CLASS_DETAIL = "select_the_next_class_detail";
    public static final String LOGIN_REGISTER = "login_register";
    public static final String LOGIN_SUCCEED = "login_succeed";
    public static final String H5_PAGE = "H5_page";

    public static final String CONFIRM_ADJUSTING_COURSE_BT = "confirm_adjusting_course_bt";
    public static final String BUTTON_CLICK_CUSTOMER = "button_click_customer";

    public static final String CDRESULT = "CDResult";
    public static final String CDSHARE = "CDShare";

    /**
     * 字典获取离线报名失败的 key
     */
    public static String getZKOffLineSignUpFailedKeyByType(String type) {
        // Only exact matches count: " 103" or "103 " fall through to the default, as does null.
        if ("103".equals(type)) {
            return "seven_course_detail_signUp_failed";
        }
        if ("102".equals(type)) {
            return "high_quality_one_to_one_detail_signUp_failed";
        }
        if ("101".equals(type)) {
            return "common_one_to_one_detail_signUp_failed";
        }
        // Anything not matched above, including null or an empty string, yields the multi-class
        // failure key.
        return "more_class_detail_signUp_failed";
    }

    /**
     * 字典库 获取离线报名成功的 key
     */
    public static String getZKOffLineSignUpSuccKeyByType(String type) {
        if ("103".equals(type)) {
            return "seven_course_detail_signUp_succeed";
        }
        if ("102".equals(type)) {
            return "high_quality_one_to_one_detail_signUp_succeed";
        }
        if ("101".equals(type)) {
            return "common_one_to_one_detail_signUp_succeed";
        }
        // Here an unmatched or null type gives an empty string rather than a fallback key, unlike
        // the failure lookup above, so other course types get no success key.
        return "";
    }

    /**
     * 字典库 获取查看更多课程的 key
     */
    public static String getZKSeeMoreLessonKeyByType(String type) {
        if ("103".equals(type)) {
            return "seven_course_detail_to_see_others_class_bt";
        }
        if ("102".equals(type)) {
            return "high_quality_one_to_one_detail_to_see_others_class_bt";
        }
        if ("101".equals(type)) {
            return "common_one_to_one_detail_to_see_others_class_bt";
        }
        // Unmatched or null types fall back to the online one-to-one key;
        // getZKGetBackToHomeKeyByType and getZKClassKeyByType follow the same
        // three-codes-plus-default shape.
        return "online_one_to_one_detail_to_see_others_class_bt";
    }

    /**
     * 字典库 获取返回首页的 key
     */
    public static String getZKGetBackToHomeKeyByType(String type) {
        if ("103".equals(type)) {
            return "seven_course_detail_back_home_bt";
        }
        if ("102".equals(type)) {
            return "high_quality_one_to_one_detail_back_home_bt";
        }
        if ("101".equals(type)) {
            return "common_one_to_one_detail_back_home_bt";
        }
        return "online_one_to_one_detail_back_home_bt";
    }

    /**
     * 字典库取值 Key
     */
    public static String getZKClassKeyByType(String type) {
        if ("103".equals(type)) {
            return "home_xk_seven_course_bt";
        }
        if ("102".equals(type)) {
            return "home_xk_high_quality_one_to_one_bt";
        }
        if ("101".equals(type)) {
           return "home_xk_common_one_to_one_bt";
        }
        return "home_xk_online_one_to_one_bt";
    }

    /**
     * 小课埋点  课程类型描述
     */
    public static String getZKOnLineDetailTrackerDesc(String courseType) {
        // Uses a different code set from the methods above: "2", "3", "7" and "8" each get their
        // own label, and anything else, including "101" or null, gets the generic label.
        if ("3".equals(courseType)) {
            return "在线1V1大班课";
        }
        if ("8".equals(courseType)) {
            return "在线1V1点拨课";
        }
        if ("7".equals(courseType)) {
            return "在线1V1定制课";
        }
        if ("2".equals(courseType)) {
            return "在线1V1小组课";
        }
        return "在线1V1";
    }

    /**
     * 根据类型 获取对应的埋点参数描述
     */
    public static String getZKDetailTrackerDesc(String courseType) {
        // Collapses the four codes that getZKOnLineDetailTrackerDesc tells apart into one label;
        // for example "8" gives 在线1V1 here but 在线1V1点拨课 there.
        if ("3".equals(courseType) || "8".equals(courseType) || "7".equals(courseType) || "2".equals(courseType)) {
            return "在线1V1";
        }
        if ("102".equals(courseType)) {
            return "精品1V1";
        }
        if ("103".equals(courseType)) {
            return "7人班";
        }
        // "101" is not listed, so it returns an empty string, like null or any other code.
        return "";
    }

    /**
     * Builds a new two-entry map on every call. Example: ("7", "2") gives to_pay_now_new=在线1V1定制课
     * and step_new=2; a null step is stored as a null value, which HashMap allows.
     */
    public static HashMap<String, String> getZKOnLineToPayNowMap(String courseType, String step) {
        HashMap<String,String> map = new HashMap<>();
        map.put("to_pay_now_new", getZKOnLineDetailTrackerDesc(courseType));
        map.put("step_new", step);
        return map;
    }

    /**
     * Int course types 1, 4 and 2 each map to a cart exam key, and every other value returns an
     * empty string; getCartIKnow and getCartyuanban branch the same way.
     */
    public static String getCartExam(int courseType) {
        if (courseType == 1) {
            return "Speiyo_shopping_list_detail_to_test_online_course";
        }else if (courseType == 4) {
            return "Speiyo_shopping_list_detail_to_test_face_to_face_course";
        }else if (courseType == 2) {
            return "Speiyo_shopping_list_detail_to_test_double_teacher_course";
        }

        return "";
    }

    public static String getCartIKnow(int courseType) {
        if (courseType == 1) {
            return "Speiyo_shopping_list_detail_class_contrast_online_course_know";
        }else if (courseType == 4) {
            return "Speiyo_shopping_list_detail_class_contrast_face_to_face_course_know";
        }else if (courseType == 2) {
            return "Speiyo_shopping_list_detail_class_contrast_double_teacher_course_know";
        }

        return "";
    }

    public static String getCartyuanban(int courseType) {
        if (courseType == 1) {
            return "Speiyo_shopping_list_detail_before_course_online_course";
        }else if (courseType == 4) {
            return "Speiyo_shopping_list_detail_before_course_face_to_face_course";
        }else if (courseType == 2) {
            return "Speiyo_shopping_list_detail_before_course_double_teacher_course";
        }

        return "";
    }

    /**
     * Only positions 0 and 1 have their own keys; every other position, including negatives and
     * values past the end, maps to the study-abroad key.
     */
    public static String getMoreEntranceKey(int position) {
        if (position == 0) {
            return "home_xk_Mobby_bt";
        }else if (position == 1) {
            return "home_xk_Lewaijiao_bt";
        }else {
            return "home_xk_study_abroad_bt";
        }
    }

    /**
     * 字典库取值 Key
     * Speiyo_logo + 课程类型（1在线，2双师 4线下班）
     */
    public static String getPYClassKeyByType(int courseType) {
        // Unlike the cart lookups, an unmatched type here returns the logo key instead of an empty
        // string.
        if (courseType == 1) {
            return "home_xk_online_course_bt";
        }else if (courseType == 4) {
            return "home_xk_face_to_face_course_bt";
        }else if (courseType == 2) {
            return "home_xk_double_teacher_course_bt";
        }else {
            return "home_xk_Speiyo_logo";
        }
    }

    /**
     * Mirrors getPYClassKeyByType branch for branch, giving the list-page key for each type and
     * the logo list key for everything else.
     */
    public static String getPYListClassKeyByType(int courseType) {
        if (courseType == 1) {
            return "online_course_list";
        }else if (courseType == 4) {
            return "face_to_face_course_list";
        }else if (courseType == 2) {
            return "double_teacher_course_list";
        }else {
            return "Speiyo_logo_list";
        }
    }
    
}
