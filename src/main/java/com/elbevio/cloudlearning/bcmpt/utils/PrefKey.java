/*
 * Holds the string names under which app settings are stored through PreferenceUtil. It also holds
 * a few plain values that are not keys, and helpers for the course-grade selections. The store
 * sees each constant's string value, not its Java name. Renaming a constant is harmless, but
 * changing its value leaves earlier saved data unreachable. The grade getters read a
 * section-specific key first and fall back to the user's grade entry when that read gives null or
 * an empty string.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import android.Manifest;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.PreferenceUtil;

public class PrefKey {

    /**
     * 判断是否为新首页新列表的版本
     */
    public static boolean isNewHome() {
        // Returns true with no preference lookup, so the NEW_HOME_LIST key has no effect on this
        // result and every call gives true.
        return true;
    }


    //临时账号登陆唯一id
    public final static String GUEST_TOKEN = "guest_token";
    public final static String ACCOUNT = "account";
    public final static String QINIU_TOKEN_KEY = "qiniu_token_key";
    /**
     * Like the keys around it, the stored name is simply the lower-case form of the constant name.
     */
    public final static String CER_INFO_LOCAL = "cer_info_local";
    /**
     * 直播相关常量
     */
    public final static String NETEASE_ID = "netease_id";
    public final static String NIM_TOKEN = "nim_token";
    /**
     * The stored name is upper case, unlike its neighbours, and it is matched as that exact
     * string.
     */
    public static final String ALIPAY_SANDBOX = "ALIPAY_SANDBOX";

    /**
     * 学生卡相关
     */
    public static final String GUIDE_STUDENTCARD_FIRST = "guide_studentcard_first"; // 学生卡用户指导一次
    public final static String STUDENT_CARD_TIME = "student_card_time"; // 下面的字体提示
    /**
     * 服务器相关
     */
    public static final String CURRENT_SERVERS = "current_servers";
    public static final String H5_CURRENT_SERVERS = "h5_current_servers"; // h5请求的环境
    /**
     * 用户相关常量
     */
    public final static String STUDENT_ID = "student_id";
    /**
     * The Java name and the stored name differ here, and lookups use the short "uid".
     */
    public final static String USER_UID = "uid";
    public final static String UPDATE_FLAG = "update_flag";

    public final static String USER_CARD_ID = "user_card_id";

    public final static String DYNAMIC_PUSH = "dynamic_push";
    public final static String TEACHER_APPELLATION = "teacher_appellation";

    //设备唯一标识符
    public final static String DEVICE_ID = "xes_only_device_id";
    public final static String PAD_DEVICE_ID = "pad_only_device_id";
    public final static String LANGUAGE_ID = "language_id";
    public final static String LOCAL_CITY = "local_city";
    public final static String LOCAL_CITY_NAME = "local_city_name";
    public final static String ONLINE_SELECTED = "online_selected";
    public final static String JIANGYI_ADDRESS = "jiangyi_address";
    /**
     * The _NET and _LOCAL variants are two independent entries with distinct stored names.
     */
    public final static String SSL_ONOFF_NET = "webview_ssl_onoff_net";
    public final static String SSL_ONOFF_LOCAL = "webview_ssl_onoff_local";
    public final static String USER_GRADE_NAME = "user_grade_name";
    public final static String USER_GRADE_ID = "user_grade_id";
    public final static String USER_CITY_NAME = "user_city_name";
    public final static String USER_EMAIL = "user_email";

    public final static String TOKEN = "token";
    /**
     * TOKEN, HB_USER_TOKEN and REFRESH_TOKEN are three separate entries, and writing one leaves
     * the others unchanged.
     */
    public final static String HB_USER_TOKEN = "hb_user_token";
    public final static String USER_CELLPHONE = "user_cellphone";

    public final static String REFRESH_TOKEN = "refresh_token";

    public static final String FEED_LATEST_TIME = "feed_latest_time";
    //头像的地址
    public final static String IMAGE_URL = "imageUrl";
    //右上角是否是退出
    public final static String TOKEN_AUTO = "TOKEN_AUTO";
    //管理用户设置的密码
    public final static String ACCOUTN_SETTING_PWD = "_pwd";
    //右上角的文字
    public final static String TOAST_FLAG = "toastFlag";
    public final static String TITLE = "title";
    public final static String PASSWORD = "password";
    public final static String OK_BUTTON = "okButton";

    public final static String CANCEL_BUTTON = "cancelButton";
    public final static String TI_SHI = "tishi";
    public final static String UPDATE = "update";
    public final static String COMPLETE = "complete";
    public final static String HAVE_NEW_VERSION = "have_new_version";

    public final static String IGNORE = "ignore";
    //跳转的链接
    public final static String JUMP_URL = "jumpUrl";
    public final static String SUB_TITLE = "subTitle";
    /**
     * Not a preference key but the Android permission string for write access to external storage.
     */
    public final static String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public final static String MIN_PRICE_WITH_COUPON = "mini_price_with_coupon";
    public final static String COUPON_SELECT_NUM = "coupon_select_num";

    //手机号拿掉0086
    public static final String CHINA_CODE = "0086";
    /**
     * CHINA_CODE and HK_CODE are dialing-prefix values rather than stored names. NATIONAL_CODE
     * below is the key.
     */
    public static final String HK_CODE = "00852";
    public static final String NATIONAL_CODE = "national_code";
    /**
     * Stored under the short names "lng" and, below, "lat".
     */
    public static final String USER_LNG = "lng";

    //经纬度
    public static final String USER_LAT = "lat";

    public final static String NEW_HOME_LIST = "new_home_and_new_list";

    public static final String REFUND_AGREEMENT_SWITCH = "refund_agreement_switch";

    public static final String SHARE_ONOFF = "share_onoff";
    public static final String HK_TAB_NUM = "hk_tab_num";

    /**
     * The PY and ZK pairs each keep a grade id and a grade name. The getters at the end read the
     * plain pairs, and the setters write only the PY pair.
     */
    public static final String PY_SELECT_COURCE_GRADE_NAME = "py_select_cource_grade_name";
    public static final String PY_SELECT_COURCE_GRADE_ID = "py_select_cource_grade_id";

    /**
     * The _COLA and _NOT_COLA variants are stored separately from the plain PY pair, so writing
     * one changes neither of the others.
     */
    public static final String PY_SELECT_COURCE_GRADE_NAME_COLA = "py_select_cource_grade_name_cola";
    public static final String PY_SELECT_COURCE_GRADE_ID_COLA = "py_select_cource_grade_id_cola";

    public static final String PY_SELECT_COURCE_GRADE_NAME_NOT_COLA = "py_select_cource_grade_name_not_cola";
    public static final String PY_SELECT_COURCE_GRADE_ID_NOT_COLA = "py_select_cource_grade_id_not_cola";

    public static final String PY_AVATAR = "py_avatar";
    public static final String ZK_AVATAR = "zk_avatar";

    /**
     * The ZK pair has no setter in this class; its getters fall back to the user grade until
     * something else writes these names.
     */
    public static final String ZK_SELECT_COURCE_GRADE_NAME = "zk_select_cource_grade_name";
    public static final String ZK_SELECT_COURCE_GRADE_ID = "zk_select_cource_grade_id";

    public static final String GUIDE_FIRST = "guide_first";
    public static final String CHAT_PAGE = "chat_page";

    public final static String FLAG_IS_MINE_MESSAGE_POP_SHOW = "flag_is_mine_message_pop_show";
    public final static String FLAG_START_CRASH = "flag_start_crash";
    public final static String FLAG_DEL_CACHE_RESULT = "flag_del_cache_result";
    public final static String READ_SCHOOL_ID = "read_school_id";
    public final static String READ_SCHOOL_NAME = "read_school_name";

    public static final String CHOOSE_COURSE_MODEL = "choose_course_model";

    public final static String READ_DISTRICT_ID = "read_district_id";
    //阅读室是否正在练习中
    public final static String IN_READ_STATE = "inReadState";
    public final static String CONFIG_TALVOICE_APPID_213 = "config_talvoice_appid_213";

    public static final String GUIDE_PAGE_ONE = "guide_page_one";
    public static final String GUIDE_PAGE_TWO = "guide_page_two";
    public static final String GUIDE_PAGE_THREE = "guide_page_three";
    public static final String GUIDE_PAGE_FOUR = "guide_page_four";
    public static final String XESAPP_7_3_0 = "xesapp_730";
    //课程分数
    public static final String CLASS_BANNER_SCORE = "class_banner_score";
    //课程地址
    public static final String CLASS_BANNER_URL = "class_banner_url";
    //云测评分数
    public static final String CLOUD_SCORE_NUMBER = "cloud_score_number";
    //APP 版本号
    public static final String APP_VERSION = "app_version";
    public static final String GUIDE_FRIST_FRAME = "guide_frist_frame";
    // 用户首次使用云测评的提示引导
    public static final String STUDY_PAGE_GUIDE = "study_page_guide";

    /**
     * Stored as "have_login", which differs from the constant name.
     */
    public final static String GUEST_IS_LOGIN = "have_login";
    //拼团相关的key值

    public static final String PIN_TUAN_TITLE = "pin_tuan_title";
    public static final String PIN_TUAN_IMG_URL = "pin_tuan_img_url";
    public static final String PIN_TUAN_JUMP_URL = "pin_tuan_jump_url";
    public static final String PIN_TUAN_HAVE_SHOWED_TIMES = "pin_tuan_have_showed_times";
    public static final String PIN_TUAN_HAVE_SHOWED_DATA = "pin_tuan_have_showed_date";
    public static final String PIN_TUAN_TOAST_FLAG = "pin_tuan_toast_flag";
    public static final String PIN_TUAN_SUB_TITLE = "pin_tuan_sub_title";

    public static final String ROBOT_FLAG = "robot_flag";//是否开启机器人人工客服

    public final static String PAD_LOGIN_STATUS = "pad_login_status"; //平板登录

    /**
     * AB_TEST_DATE and AB_TEST_DATA differ by one letter in both name and stored value and are
     * distinct entries, so refer to them by constant.
     */
    public static final String AB_TEST_DATE = "ab_test_date";

    public static final String AB_TEST_DATA = "ab_test_data";

    public static final String AB_TEST_UPDATE = "ab_test_update";

    // 更新状态
    public static final String UPDATE_STATUS = "update_status";

    public final static String GUIDE_SERVICE_FIRST = "guide_service_first";
    public final static String GUIDE_VIDEO_SHOWN = "guide_video_shown";

    public final static String USER_SEX = "user_sex";//用户性别
    public final static String USER_BIRTHDAY = "user_birthday";
    public final static String USER_LOCATION_CITY_CODE = "user_location_city_code";//用户定位城市编号
    public final static String USER_LOCATION_CITY_NAME = "user_location_city_name";//用户定位城市名称
    public final static String USER_LOCATION_AREA_CODE = "user_location_area_code";//用户定位区域编号
    public final static String USER_LOCATION_AREA_NAME = "user_location_area_name";//用户定位区域名称
    public final static String USER_SECOND_CITY_CODE = "user_second_city_code";//用户选择学校城市编号
    public final static String USER_SECOND_CITY_NAME = "user_second_city_name";//用户选择学校城市名称
    public final static String USER_CITY_CODE = "user_city_code" ;//用户城市code
    public final static String SCHOOL_LEVEL = "school_level";//用户学校类型
    public final static String USER_NAME = "user_name";//用户姓名
    public final static String HOME_SCHOOL_TEACHER_SESSION_ID = "home_school_teacher_session_id";

    public final static String PRIVACY_IS_LOCAL = "privcay_is_local";
    public final static String HAS_SHOW_POLICY = "is_app_safe_policy_shown";
    // 隐私政策版本号
    public final static String PRIVACY_VERSION = "202103252359";

    // 设备id
    public final static String ACCESS_ID = "access_id";
    // 设备key
    public final static String ACCESS_KEY = "access_key";
    /**
     * Same stored value as ACCOUNT, so both constants address one entry. A write through either
     * one replaces what the other reads.
     */
    public final static String ACCOUNTPHONE = "account";

    public static final String USER_LOCAL_CELLPHONE = "user_local_cellphone";


    public static final String VERSION_CAHNGE_090521 = "version_09_05_21";

    public static final String SHOW_COMMENT_BANNER = "show_comment_banner";

    /**
     * This goes after the student id stored under STUDENT_ID when it is used, so each login has
     * its own entry. For example, id 1001 gives "1001_work_guide_show".
     */
    public static final String WORK_GUIDE_SHOW = "_work_guide_show";

    //互动课倒计时需要的的服务器本地时间差
    public final static String SERVER_LOCAL_TIME_GAP = "server_local_time_gap";
    public static final String PUSH_NOTIFATION = "push_notifation";
    public static final String PUSH_DIALOG = "push_dialog";
    public static final String NOTIFICATION_TIPS = "notification_tips";

    /**
     * Kept apart from HAS_SHOW_POLICY: "is_app_safe_policy_agreed" and "is_app_safe_policy_shown"
     * are two separate entries.
     */
    public static final String HAS_AGREE_POLICY_TYPE = "is_app_safe_policy_agreed";

    public static final String IS_TOKEN_LOGIN = "is_token_login";

    /**
     * The stored name "is_app_started" leaves out the TRACK part of the constant name.
     */
    public static final String IS_TRACK_APP_STARTED = "is_app_started";
    public static final String IS_NEED_SHOW_YOUNG_MODE = "is_need_show_young_mode";
    public static final String HAVE_TOUCHED_SETTING = "have_touched_setting";

    /**
     协议弹窗弹窗相关---开始－－－
     **/
    //服务端下发的弹窗标记,1代表弹窗。
    public static final String POLICY_DIALOG_SHOW = "policy_dialog_show";
    // 服务端的协议标记--生效时间
    public static final String POLICY_CHANGE_TIME = "policy_change_time";
    //服务端的协议标记--确认同意的类型
    public static final String NEW_UPDATE_TIMES = "new_update_times";


    /**
     * Joined with the student id in the same way, with the id as a suffix: id 1001 gives
     * "shoppingcart_unselected_1001".
     */
    public final static String SHOPPINGCART_UNSELECTED = "shoppingcart_unselected_";


    // 课程订单的排序
    public static final String WE_CLASS_ORDER_BY = "we_class_order_by";

    // 用户名修改标记
    public final static String USER_NAME_CHANGE = "user_name_change";

    /**
     * Like WORK_GUIDE_SHOW, SOBOT_FIRST_LOGIN and both *_CUSTOMER_STICKY keys go after the
     * student id of the login when they are used.
     */
    public static final String SOBOT_FIRST_LOGIN = "_sobot_first_login";

    /**
     * With student id 1001 these become "1001_py_customer_sticky" and "1001_zk_customer_sticky",
     * one entry each per login.
     */
    public static final String PY_CUSTOMER_STICKY = "_py_customer_sticky";
    public static final String ZK_CUSTOMER_STICKY = "_zk_customer_sticky";

    // 未选择时回退到用户年级
    public static String getZKSelectcourceGradeid() {
        // A stored ZK id of null or "" returns whatever USER_GRADE_ID holds, while a stored "3"
        // returns "3". The fallback is read on every call, so it follows later changes to
        // USER_GRADE_ID.
        String gradeId = PreferenceUtil.getStr(ZK_SELECT_COURCE_GRADE_ID);
        return TextUtils.isEmpty(gradeId) ? PreferenceUtil.getStr(USER_GRADE_ID) : gradeId;
    }

    public static String getZKSelectcourceGradeName() {
        // Same rule for the name, falling back to USER_GRADE_NAME. Id and name fall back
        // independently, so a saved id with an empty name pairs the chosen id with the user's
        // grade name.
        String gradeName = PreferenceUtil.getStr(ZK_SELECT_COURCE_GRADE_NAME);
        return TextUtils.isEmpty(gradeName) ? PreferenceUtil.getStr(USER_GRADE_NAME) : gradeName;
    }

    public static String getPYSelectcourceGradeid() {
        // PY counterpart of the ZK getter, preferring PY_SELECT_COURCE_GRADE_ID.
        String gradeId = PreferenceUtil.getStr(PY_SELECT_COURCE_GRADE_ID);
        return TextUtils.isEmpty(gradeId) ? PreferenceUtil.getStr(USER_GRADE_ID) : gradeId;
    }

    public static String getPYSelectcourceGradeName() {
        String gradeName = PreferenceUtil.getStr(PY_SELECT_COURCE_GRADE_NAME);
        return TextUtils.isEmpty(gradeName) ? PreferenceUtil.getStr(USER_GRADE_NAME) : gradeName;
    }

    public static void setPYSelectcourceGradeid(String gradeId) {
        // Writing an empty string makes the getter fall back to USER_GRADE_ID again, the same as
        // never choosing.
        PreferenceUtil.put(PY_SELECT_COURCE_GRADE_ID, gradeId);
    }

    public static void setPYSelectcourceGradeName(String gradeName) {
        // Writes only the name, so the id must be set separately to keep the pair matched.
        PreferenceUtil.put(PY_SELECT_COURCE_GRADE_NAME, gradeName);
    }

}
