/*
 * Holds shared constant keys and codes: a cache data path, a debug switch, one mutable banner
 * flag, tracking property keys, page extra keys, common request parameter names, and string status
 * codes for group-buy details and WeChat binding.
 */
package com.elbevio.jazhanghui.activity.app;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

import java.io.File;

public class Constants {

    /**
     * Built once when the class is first loaded, so XesApplicationUtil.application must already be
     * set by then; the value is the app cache directory plus the separator plus "data".
     */
    public static final String PATH_DATA = XesApplicationUtil.application.getCacheDir().getAbsolutePath() + File.separator + "data";
    /**
     * A compile-time constant, so Java copies its value into each class that reads it; changing it
     * needs those classes recompiled, and branches on it are fixed at compile time.
     */
    public static final boolean ISDEBUG = true; //是否印出测试log 的开关
    /**
     * The only non-final field here: mutable global state shared by every reader, with no
     * synchronisation.
     */
    public static boolean isBanner = false;

    /*
    诸葛打点key
     */
    public static final String PRICE = "price";//总价格
    public static final String TERM_ID = "term_id";//套餐规格
    public static final String TEACH_MODE = "teach_mode";//教学模式
    public static final String SUBJECT = "subject";//学科
    public static final String GRADE = "grade";//年级
    public static final String SCHOOL_NAME = "school_name";//校区名称
    public static final String COURSE_ID = "course_id";//课程id
    public static final String SCHOOL_ID = "school_id";//校区id
    public static final String ORDER_INFO = "order_info";//订单信息
    public static final String SCHOOL_ADDRESS = "school_address";//校区地址
    public static final String COURSE_TIME = "course_time";//课程时段
    public static final String COURSE_TIMES = "course_times";//多个课程时段
    public static final String REMAINING_QUOTAS = "remaining_quotas";//剩余名额
    public static final String SCHOOL_LIST = "school_list";//校区列表
    public static final String TYPE_ONE = "type_one";//一级分类
    public static final String TYPE_TWO = "type_two";//二级分类
    public static final String TYPE_THREE = "type_three";
    public static final String COURSE_TYPE = "course_type";//课程类型
    public static final String SUB_TYPE = "sub_type";//支付方式
    public static final String PEROID = "peroid";//课次/上课周期
    public static final String ACTIVITY_FROM = "activity_from";//当前页面的来源
    public static final String SUBJECT_ID = "subject_id";
    public static final String GRADE_NAME = "grade_name";
    public static final String SUBJECT_NAME = "subject_name";
    public static final String HOME_ID = "home_id";
    public static final String FROM = "from";
    public static final String TITLE = "title";

    //appweview
    public static final String BEAN = "bean";
    public static final String DURATION_TIME = "duration_time";
    public static final String TOURIST_FIRST = "tourist_first";

    //Banner跳转路径
    public static final String SCHEME_APPWEVIEW = "/xes/app/AppWebViewActivity";

    /**
     * 拼团详情相关 Constant
     */

    public interface PtDetail {

        /**
         * Item status codes are strings, so compare them with equals against the value received,
         * not as ints.
         */
        interface item_step {
            String CANCEL = "0";
            String UNPAID = "1";
            String PAID = "2";

        }

        /**
         * The same strings mean different states than in item_step ("1" is UNPAID there but PAID
         * here), so always check which group a value belongs to.
         */
        interface take_part_step {
            String UNPAID = "0";
            String PAID = "1";
            String SUCCESS = "2";
            String FAIL = "3";
        }
    }

    //ACTIVITY_PAGE
    public static final String ACTIVITY_PAGE = "activity_page";
    public static final String COMMENT_CAOGAO = "comment_caogao";
    public static final String LOCAL_CITY = "local_city";
    public static final String ACCOUNT_MANAGER_STATUS = "account_manager_status";
    public static final String ACCOUNT_MANAGER_CHECKED_STUDENTID = "account_manager_checked_studentid";
    public static final String GUIDE_COURSE_LIST = "guide_course_list";
    public static final String IS_HIDE_BOTTOM = "is_hide_bottom";
    public static final String GUIDE_FIRST_PKG_DETAIL = "guide_first_pkg_detail";
    /**
     * Parameter names for common request fields; the constant names differ from the strings they
     * hold, e.g. COMMON_REQUEST_CLIENT_VERSION is "v".
     */
    public static final String COMMON_REQUEST_LAT = "lat";
    public static final String COMMON_REQUEST_LNG = "lng";
    public static final String COMMON_DISTINCT_ID = "distinct_id";
    public static final String COMMON_REQUEST_TOKEN = "token";
    public static final String COMMON_REQUEST_SIGN = "sign";
    public static final String COMMON_REQUEST_CLIENT_TYPE = "client_type";
    public static final String COMMON_REQUEST_CLIENT_VERSION = "v";

    /**
     * An int, unlike the string status codes below it.
     */
    public static final int CLIENT_TYPE_ANDROID = 2;
    /**
     * WeChat binding states as strings: "0" no WeChat, "1" not bound, "2" bound.
     */
    public static final String BINDED_WECHAT = "2";
    public static final String NO_BIND_WECHAT = "1";
    public static final String NO_WECHAT = "0";
}
