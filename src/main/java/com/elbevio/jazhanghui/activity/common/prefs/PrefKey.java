/*
 * Gathers the string names under which the app stores values through PreferenceUtil, a few value
 * constants, and some static helpers that read or write those entries. The helpers read
 * PreferenceUtil at call time and the class holds no mutable state, so they can be called in any
 * order. The grade getters fall back to XesGradeUtil grade info when the stored entry is empty.
 * getToken picks between the stored token and the account-center session by login status. The
 * tourist subject pair stores a list as one comma-joined string, and the PinTuan pair gates a
 * dialog on a show count and a one-week interval.
 */
package com.elbevio.jazhanghui.activity.common.prefs;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesGradeUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.GuestBean;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Preferences 键
 * <p>
 * Description: Preference使用的键
 */
public class PrefKey {

    /**
     * Most String constants here name preference entries, so changing a key's text means an entry
     * already saved under the old text can no longer be reached through that key.
     */
    public static final String CURRENT_MODE = "current_mode";
    /**
     * true: test
     * <p>
     * false:release
     */
    public static final String CURRENT_SERVERS = "current_servers";

    /**
     * H5 请求在线上或者线下
     */
    public static final String H5_CURRENT_SERVERS = "h5_current_servers";

    /**
     * token
     */
    public static final String TOKEN = "token";
    public static final String ACCESS_ID = "access_id";
    public static final String ACCESS_KEY = "access_key";

    public static final String COMPLETE = "complete";

    public static final String UPDATE = "update";

    public static final String IGNORE = "ignore";

    public static final String DEVICE_ID = "xes_only_device_id";

    public static final String SHARE_ONOFF = "share_onoff";

    public static final String MIN_PRICE_WITH_COUPON = "mini_price_with_coupon";
    public static final String CLOUD_SCORE_NUMBER = "cloud_score_number";
    public static final String ADJUST_TIPS = "adjust_tips";
    /**
     * 学生ID
     */
    public static final String STUDENT_ID = "student_id";


    public static final String USER_UID = "uid";


    public static final String ACCOUNT = "account";

    /**
     * 登录密码
     */
    public static final String PASSWORD = "password";
    public static final String PASSWORD_CODE_TIME = "passwordCodeTime";
    /**
     * 退出账号设置密码
     */
    public static final String ACCOUTN_SETTING_PWD = "_pwd";
    /**
     * 支付宝沙箱调试
     */
    public static final String ALIPAY_SANDBOX = "ALIPAY_SANDBOX";

    public static final String CROSS_SUCCESS = "cross_success";
    public static final String CROSS_LIST = "cross_list";
    public static final String CROSS_RESULT = "cross_result";


    public static final String SCHOOL_LEVEL = "school_level";
    public static final String USER_LOCAL_CELLPHONE = "user_local_cellphone";
    public static final String SERVER_TIME = "server_time";
    public static final String STUDENT_CARD_TIME = "student_card_time";
    public static final String SERVER_LOCAL_TIME_GAP = "server_local_time_gap";

    /****************  learn center **********************************/
    public static final String IN_READ_STATE = "inReadState";
    public static final String READ_SCHOOL_ID = "read_school_id";
    public static final String READ_SCHOOL_NAME = "read_school_name";
    public static final String READ_DISTRICT_ID = "read_district_id";

    public static final String NIM_TOKEN = "nim_token";
    public static final String NETEASE_ID = "netease_id";
    public static final String MSG_LIST_SHARKS_TOP_LIST_DATA = "msg_list_sharks_top_list_data";
    /************************ for dialog **********************************/
    public static final String TITLE = "title";
    public static final String SUB_TITLE = "subTitle";
    public static final String TI_SHI = "tishi";
    public static final String OK_BUTTON = "okButton";
    public static final String IMAGE_URL = "imageUrl";
    public static final String TOAST_FLAG = "toastFlag";
    public static final String IS_TOKEN_LOGIN = "is_token_login";
    public static final String JUMP_URL = "jumpUrl";
    public static final String CANCEL_BUTTON = "cancelButton";
    public static final String UPDATE_FLAG = "update_flag";
    public static final String NEW_UPDATE_TIMES = "new_update_times";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_CELLPHONE = "user_cellphone";
    public static final String USER_BIRTHDAY = "user_birthday";
    public static final String USER_CARD_ID = "user_card_id";
    public static final String USER_SEX = "user_sex"; // 用户性别
    public static final String USER_IS_DEFAULT_NAME = "user_is_default_name"; // 是否自动生成的默认昵称
    public static final String USER_NAME = "user_name"; // 用户昵称
    public static final String USER_REAL_GRADE_NAME = "user_real_grade_name";
    public static final String USER_NAME_CHANGE = "user_name_change"; // 用户昵称修改
    public static final String PY_AVATAR = "py_avatar";
    public static final String ZK_AVATAR = "zk_avatar";
    public static final String AVATAR_AUDIT_STATUSING = "avatar_audit_statusing";
    public static final String AVATAR_AUDIT_STUDENT_INFO_ID = "avatar_audit_student_info_id";
    public static final String HAS_AGREE_POLICY_TYPE = "is_app_safe_policy_agreed";//是否已经同意政策隐私协议对应的版本号
    public static final String HAS_SHOW_POLICY = "is_app_safe_policy_shown";//政策隐私协议是否首次显示过
    public static final String IS_NEED_SHOW_YOUNG_MODE = "is_need_show_young_mode";//是否展示青少年模式选择页面
    public static final String IS_NEW_WX_LOGIN = "is_new_wx_login";//是否是新版的微信登陆
    public static final String SENTRY_SAMPLE_RATE = "sentry_sample_rate";
    public static final String SENTRY_TRACES_SAMPLE_RATE = "sentry_traces_sample_rate";
    public static final String USER_IS_SATISFY_FOURTEEN_AGE = "is_satisfy_fourteen_age";//是否满足 14 岁及以上，注册划断使用
    public static final String USER_GUIDE = "user_guide";
    /**
     * 首页的评论 Banner
     */
    public static final String CLASS_BANNER_SCORE = "class_banner_score";
    public static final String LANGUAGE_ID = "language_id";
    /**
     * Unlike the keys around it, STORAGE holds the full Android permission name for writing
     * external storage, the same text as the platform's
     * Manifest.permission.WRITE_EXTERNAL_STORAGE.
     */
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    /**
     * 新的用户引导标识
     */
    public static final String NEW_USER_GUID = "new_user_guid";
    // 新的用户引导标识
    public static final String NEW_USER_GUID_FIRST = "new_UDER_guid_first";
    /**
     * These key texts mix upper and lower case, as in "new_UDER_guid_first" and
     * "new_USER_guid_second", and stay as written so they keep matching entries saved under them.
     */
    public static final String NEW_USER_GUID_SECOND = "new_USER_guid_second";
    public static final String NEW_CLASSROOM_GUID = "new_classroom_guid";
    public static final String NEW_CLASSROOM_GUID_FIRST = "new_classroom_guid_first";
    public static final String NEW_CLASSROOM_GUID_SECOND = "new_classroom_guid_second";
    public static final String GUIDE_FIRST = "guide_first";
    public static final String GUIDE_FRIST_FRAME = "guide_frist_frame";
    public static final String GUIDE_PAGE_ONE = "guide_page_one";
    public static final String GUIDE_PAGE_TWO = "guide_page_two";
    public static final String GUIDE_PAGE_THREE = "guide_page_three";
    public static final String GUIDE_PAGE_FOUR = "guide_page_four";
    public static final String GUIDE_SERVICE_FIRST = "guide_service_first";
    public static final String GUIDE_STUDENTCARD_FIRST = "guide_studentcard_first";
    public static final String GUIDE_VIDEO_SHOWN = "guide_video_shown";
    public static final String USER_SECOND_CITY_NAME = "user_second_city_name";
    public static final String USER_SECOND_CITY_CODE = "user_second_city_code";
    public static final String IS_REFUSE_KEY = "XESStartPermissionIsRefuse";
    /**
     * 直播课程关注提示弹窗
     */
    public static final String LIVE_ATTENTION_DIALOG = "live_attention_dialog";
    public static final String HOR_LIVE_GUIDE = "hor_live_guide";
    public static final String USER_CITY_NAME = "user_city_name";
    public static final String USER_CITY_CODE = "user_city_code";
    /**
     * 本地城市
     */
    public static final String LOCAL_CITY_NAME = "local_city_name";
    /**
     * 本地城市编码
     */
    public static final String LOCAL_CITY = "local_city";
    /**
     * 本地的开关列表
     */
    public static final String LOCAL_HOME_AB_TEST = "local_home_ab_test";
    /**
     * 默认城市名字 策略
     */
    public static final String DEFAULT_USER_CITY_NAME = "default_user_city_name";
    /**
     * 默认城市Code 策略
     */
    public static final String DEFAULT_USER_CITY_CODE = "default_user_city_code";
    /**
     * 默认城市名字 策略
     */
    public static final String DEFAULT_LOCAL_CITY_NAME = "default_local_city_name";
    /**
     * 默认城市Code 策略
     */
    public static final String DEFAULT_LOCAL_CITY = "default_local_city";
    public static final String USER_GRADE_NAME = "user_grade_name";
    public static final String PY_SELECT_COURCE_GRADE_NAME_COLA = "py_select_cource_grade_name_cola";
    public static final String PY_SELECT_COURCE_GRADE_NAME = "py_select_cource_grade_name";
    public static final String PY_SELECT_COURCE_GRADE_ID = "py_select_cource_grade_id";
    public static final String PY_SELECT_COURCE_GRADE_NAME_NOT_COLA = "py_select_cource_grade_name_not_cola";
    public static final String PY_SELECT_COURCE_GRADE_ID_COLA = "py_select_cource_grade_id_cola";
    public static final String USER_GRADE_ID = "user_grade_id";
    public static final String USER_REAL_GRADE_ID = "user_real_grade_id";
    //new bale stage key
    public static final String STRAGETY_OLD = "0";
    public static final String PACKAGE_STRAGETY_ISSERVER = "course_bale_stage_isserver";
    public static final String PY_SELECT_COURCE_GRADE_ID_NOT_COLA = "py_select_cource_grade_id_not_cola";
    public static final String VERSION_CAHNGE_090521 = "version_09_05_21";
    public static final String USER_LAT = "lat";
    public static final String USER_LNG = "lng";
    public static final String USER_LOCATION_AREA_CODE = "user_location_area_code";
    public static final String USER_LOCATION_AREA_NAME = "user_location_area_name";   // 经辖县级 名称
    public static final String USER_LOCATION_CITY_CODE = "user_location_city_code";  // 物理城市代码 经辖地级市
    public static final String USER_LOCATION_CITY_NAME = "user_location_city_name";  // 物理城市名称
    public static final String USER_LOCATION_PROVINCE_NAME = "user_location_province_name"; // 物理省级名称
    /**
     * 微信token时，刷新token
     */
    public static final String REFRESH_TOKEN = "refresh_token";
    /**
     * CHINA_CODE is a value, the international dialing form 0086, while NATIONAL_CODE on the next
     * line is an entry name.
     */
    public static final String CHINA_CODE = "0086";
    public static final String NATIONAL_CODE = "national_code";
    public static final String QINIU_TOKEN_KEY = "qiniu_token_key";
    public static final String HOME_SCHOOL_TEACHER_SESSION_ID = "home_school_teacher_session_id";
    public static final String ONLINE_CONSULT_SESSION_ID = "online_consult_session_id";
    public static final String APP_IS_FORCE_UPDATE = "app_is_force_update";
    public static final String HB_USER_TOKEN = "hb_user_token";
    public static final String PIN_TUAN_TOAST_FLAG = "pin_tuan_toast_flag";
    public static final String PIN_TUAN_BTN_TITLE = "pin_tuan_btn_title";
    public static final String PIN_TUAN_TITLE = "pin_tuan_title";
    public static final String PIN_TUAN_SUB_TITLE = "pin_tuan_sub_title";
    public static final String PIN_TUAN_IMG_URL = "pin_tuan_img_url";
    public static final String PIN_TUAN_JUMP_URL = "pin_tuan_jump_url";
    public static final String PIN_TUAN_HAVE_SHOWED_TIMES = "pin_tuan_have_showed_times";
    public static final String PIN_TUAN_HAVE_SHOWED_DATA = "pin_tuan_have_showed_date";

    /**
     * Returns a fixed false without reading any stored entry.
     */
    public static boolean isPkgDetialFirst() {
        return false;
    }

    /**
     * Returns a fixed true without reading any stored entry.
     */
    public static boolean isNewHome() {
        return true;
    }

    /**
     * Reads the grade id saved under PY_SELECT_COURCE_GRADE_ID. When TextUtils.isEmpty reports it
     * null or empty, it returns the id from XesGradeUtil.XesGradeUtil.getGradeInfo() instead. For
     * example, a stored "5" is returned as is, while an unset entry returns whatever getGrade_id()
     * gives.
     */
    public static String getPYSelectcourceGradeid() {
        String id = PreferenceUtil.getStr(PY_SELECT_COURCE_GRADE_ID);

        if (TextUtils.isEmpty(id)) {
            id = XesGradeUtil.XesGradeUtil.getGradeInfo().getGrade_id();
        }

        return id;
    }


    /**
     * Uses the same fallback as the id getter, this time for the name, and the stored
     * PY_SELECT_COURCE_GRADE_NAME entry wins unless it is empty. The id and the name are looked up
     * separately, so if only one entry is set, the pair can mix a stored value with a fallback
     * value.
     */
    public static String getPYSelectcourceGradeName() {
        String name = PreferenceUtil.getStr(PY_SELECT_COURCE_GRADE_NAME);

        if (TextUtils.isEmpty(name)) {
            name = XesGradeUtil.XesGradeUtil.getGradeInfo().getGrade_name();
        }

        return name;
    }

    /**
     * Only login status 1 uses the token from the TalUserCenterManger session API. Any other
     * status, such as 0 or 2, returns the token stored locally under TOKEN. The session API is
     * fetched from getInstance() twice, once for the status and once for the token.
     */
    public static String getToken() {
        // 登录状态不为1时取本地保存的token，否则取账号中心的token
        return TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus() != 1
                ? PreferenceUtil.getStr(TOKEN) : TalUserCenterManger.getInstance().getTalAccSessionApi().getToken();
    }


    /**
     * Stores the list as one comma-joined string under TOURIST_SUBJECTS. For ["math", "english"]
     * the buffer becomes "math,english," and the substring drops the last character to give
     * "math,english". When ListUtils.isEmpty reports the list empty, nothing is written, so any
     * earlier saved value stays in place rather than being cleared. An element that itself
     * contains a comma comes back as two elements from getTouritsSubject.
     */
    public static void putTouritsSubject(List<String> list) {
        if (!ListUtils.isEmpty(list)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < list.size(); i++) {
                sb.append(list.get(i)).append(",");
            }
            // The list is non-empty here, so the buffer ends with at least one comma and length()
            // - 1 is never negative.
            PreferenceUtil.put(TOURIST_SUBJECTS, sb.substring(0, sb.length() - 1));
        }
    }

    /**
     * Rebuilds the list by splitting the stored string on commas, so "math,english" yields two
     * entries. It returns a new list, empty when the entry is unset or empty, and never null.
     * String.split drops trailing empty pieces, so "a,,b" gives three entries with an empty middle
     * one, but "a,b," gives two.
     */
    public static List<String> getTouritsSubject() {
        List<String> list = new ArrayList<String>();
        if (!TextUtils.isEmpty(PreferenceUtil.getStr(TOURIST_SUBJECTS))) {
            String[] str = PreferenceUtil.getStr(TOURIST_SUBJECTS).split(",");
            for (int i = 0; i < str.length; i++) {
                list.add(str[i]);
            }
        }
        return list;
    }

    /**
     * Declared after the methods that use it, but as a compile-time constant its value is already
     * set when those methods run.
     */
    public static final String TOURIST_SUBJECTS = "tourist_subjects";
    /**
     * 推送告知弹窗
     */
    public static final String PUSH_NOTIFATION = "push_notifation";

    public static final String PUSH_DIALOG = "push_dialog";

    public static final String CHAT_PAGE = "chat_page";

    public static final String EYES_PROTECT = "eyes_protect";

    /**
     * 是否开启神策代码可视化
     */
    public static final String TRACKER_VISUALIZED_SDK = "trackervisualizedsdk";
    /**
     * 取消自动登录 强制手动登录标志
     */
    public static final String TOKEN_AUTO = "TOKEN_AUTO";

    public static final String CHANNEL_NAME = "channel_name";

    public static final String CUSTOMER_SERVICE_TELNUM = "CUSTOMER_SERVICE_TELNUM";


    public static final String TEACHER_APPELLATION = "teacher_appellation";

    public static final String APP_PATCH_VERSION = "app_patch_version";
    public static final String APP_PATCH_DOWN_VERSION = "app_patch_down_version";
    public static final String APP_PATCH_VERSION_LOADED = "app_patch_version_loaded";
    public static final String HAS_SHOW_VOICE_SEARCH_TIP = "has_show_voice_search_tip";
    public static final String SSL_ONOFF_LOCAL = "webview_ssl_onoff_local";
    public static final String SSL_ONOFF_NET = "webview_ssl_onoff_net";
    public static final String HAVE_NEW_VERSION = "have_new_version";
    public static final String HAVE_TOUCHED_SETTING = "have_touched_setting";
    /**
     * 神策是否开启加密
     */
    public static final String TRACK_ENCRYPT_SWITCH = "track_encrypt_switch";
    public static final String LOCAL_INTERFACE_ENCRYPT = "local_interface_encrypt";
    public static final String SENTRY_SWITCH_STATUS = "sentry_switch_status";

    public static final String WE_CLASS_ORDER_BY = "we_class_order_by";
    public static final String LOCATION_SWITCH = "location_switch";
    public static final String IS_TRACK_APP_STARTED = "is_app_started";

    public static final String HK_TAB_NUM = "hk_tab_num";
    public static final String FLAG_START_CRASH = "flag_start_crash";
    public static final String FLAG_OPEN_EYE_PROTECTION_MODE = "flag_open_eye_protection_mode";
    public static final String FLAG_IS_MINE_MESSAGE_POP_SHOW = "flag_is_mine_message_pop_show";
    public static final String GUEST_IS_LOGIN = "have_login";
    public static final String GUEST_TOKEN = "guest_token";

    public static final String SELECT_COUPON_TOAST = "select_coupon_toast";
    public static final String COUPON_SELECT_NUM = "coupon_select_num";
    public static final String VIERUAL_SELECT_MAX_TOAST = "virtual_select_max_toast";
    public static final String CHOOSE_COURSE_MODEL = "choose_course_model";

    public static final String ROBOT_FLAG = "robot_flag";
    public static final String NOTIFICATION_TIPS = "notification_tips";

    public static final String ONLINE_SELECTED = "online_selected";
    public static final String AREA_SCHOOL_ISSELECT = "area_school_isselect";
    public static final String AREA_SCHOOL_POSITION = "area_school_position";

    /**
     * HK注册地区默认值-香港
     */
    public static final String HK_CODE = "00852";
    /**
     * HK注册地区默认值-上海
     */
    public static final String SH_CODE = "021";


    /**
     * AB_TEST_DATE and AB_TEST_DATA differ by one letter in both name and text, "ab_test_date"
     * versus "ab_test_data", so they name separate entries.
     */
    public static final String AB_TEST_DATE = "ab_test_date";
    public static final String AB_TEST_DATA = "ab_test_data";
    public static final String FEED_LATEST_TIME = "feed_latest_time";
    /**
     * 课程包缓存类型
     */
    public static final String PACKAGE_STRAGETY = "course_bale_stage";
    /**
     * 二级版本课程包样式一
     */
    public static final String STRAGETY_PKGDETIAL = "1";
    public static final String XESAPP_7_3_0 = "xesapp_730";
    public static final String JIANGYI_ADDRESS = "jiangyi_address";
    public static final String STRAGETY_CHOOSELIST = "2";
    public static final String APP_VERSION = "app_version";
    public static final String TEST_AB_TEST_SET = "TEST_AB_TEST_SET";
    public static final String TEST_AB_TEST_VALUE = "TEST_AB_TEST_VALUE";

    /**
     * Reads PIN_TUAN_TOAST_FLAG with getBoolFalse. Only when that flag is true does it go on to
     * the guest, count and interval checks in isShouldRequestPinTuan; otherwise it returns false
     * without running them.
     */
    public static boolean isShouldShowPinTuanDialog() {
        boolean isShow = PreferenceUtil.getBoolFalse(PIN_TUAN_TOAST_FLAG);
        return isShow ? isShouldRequestPinTuan() : false;
    }

    /**
     * Decides from two stored entries: the show count under PIN_TUAN_HAVE_SHOWED_TIMES and the
     * last show time in milliseconds under PIN_TUAN_HAVE_SHOWED_DATA. Guests, and counts of 5 or
     * more, get false. A stored time of 0 gives true. Any other time gives true only when more
     * than 168 whole hours have passed since it.
     */
    public static boolean isShouldRequestPinTuan() {
        // The test is count > 4, so counts 0 through 4 pass, and a recorded count of 5 stops
        // further requests.
        if (GuestBean.isGuest() || PreferenceUtil.getInt(PIN_TUAN_HAVE_SHOWED_TIMES) > 4) {
            return false;
        }
        // A stored time of 0 means no show is on record, so the request is allowed without
        // comparing clocks.
        if (PreferenceUtil.getLong(PIN_TUAN_HAVE_SHOWED_DATA) == 0) {
            return true;
        }
        Date now = new Date(System.currentTimeMillis());
        long time = PreferenceUtil.getLong(PIN_TUAN_HAVE_SHOWED_DATA);
        if (time == 0) {
            return false;
        }
        Date start = new Date(time);
        // now and start are built from millisecond values and read back with getTime(), so diff is
        // simply the current time minus the stored time.
        long diff = now.getTime() - start.getTime();//这样得到的差值是毫秒级别
        // Integer division truncates. A gap of 604,800,000 ms is exactly 168 hours, and 168 hours
        // 59 minutes still gives 168; neither passes the > 24 * 7 test, while 169 hours or more
        // does. A stored time later than the device clock gives a negative diff and so false.
        long hours = diff / 1000 / 60 / 60;
        // 距上次展示超过一周
        if (hours > 24 * 7) {
            return true;
        } else {
            return false;
        }
    }

    /**
     * Removes the TAL_ID entry through PreferenceUtil.clearKey. After that, getTalId returns
     * whatever PreferenceUtil.getStr gives for a missing key.
     */
    public static void clearTalId() {
        PreferenceUtil.clearKey(TAL_ID);
    }

    public static String getTalId() {
        return PreferenceUtil.getStr(TAL_ID);
    }

    /**
     * Like TOURIST_SUBJECTS, it is declared below the methods that use it, which works because it
     * is a compile-time constant.
     */
    public static final String TAL_ID = "tal_id";

    // ui自动化检测,本地配置开关
    public static final String SWITCH_UI_CHECKER = "ui_checker_switch";

    /**
     * Per-user keys: each is joined with the uid stored under USER_UID when it is used, so a
     * later login reads and writes its own entries. For uid "123" the full key is
     * "shoppingcart_selected_123".
     */
    public static final String SHOPPINGCART_SELECTED = "shoppingcart_selected_";
    /**
     * SHOPPINGCART_DISABLE and SHOPPINGCART_CACHE_IDS also end in an underscore with the uid
     * placed after it, so uid "123" gives "shoppingcart_disable_123" and
     * "shoppingcart_cache_ids_123".
     */
    public static final String SHOPPINGCART_DISABLE = "shoppingcart_disable_";
    public static final String SHOPPINGCART_CACHE_IDS = "shoppingcart_cache_ids_";
    /**
     * The uid goes before this one, unlike the shopping cart keys above where it goes after, so
     * uid "123" gives "123_work_guide_show".
     */
    public static final String WORK_GUIDE_SHOW = "_work_guide_show";
    /**
     * PY是否展示粘性指导(以uid为标准)
     */
    public static final String PY_CUSTOMER_STICKY = "_py_customer_sticky";
    /**
     * ZK是否展示粘性指导(以uid为标准)
     */
    public static final String ZK_CUSTOMER_STICKY = "_zk_customer_sticky";
    /**
     * sobot服务第一次登录
     */
    public static final String SOBOT_FIRST_LOGIN = "_sobot_first_login";
    /**
     * Unlike the underscore-prefixed keys just above, this text has no leading underscore and
     * reads as a complete name on its own.
     */
    public static final String USER_CENTER_CUSTOMER_GUIDE = "USER_CENTER_CUSTOMER_GUIDE_TIME";
    /**
     * 定位开关状态
     */
    public static final int LOCATION_SWITCH_CLOSE = 0;
    /**
     * LOCATION_SWITCH_CLOSE through LOCATION_SWITCH_OPEN are the ints 0 to 3 in declaration order,
     * so CLOSE is the lowest and OPEN the highest of the four distinct values.
     */
    public static final int LOCATION_SWITCH_ONE = 1;
    public static final int LOCATION_SWITCH_TWO = 2;
    public static final int LOCATION_SWITCH_OPEN = 3;
    public static final String CLASS_BANNER_URL = "class_banner_url";
    public static final String CLASSROOM_CONFIG = "classroom_config";
    public static final String CER_INFO_LOCAL = "cer_info_local";
    public static final String FLAG_DEL_CACHE_RESULT = "flag_del_cache_result";
    public static final String DYNAMIC_PUSH = "dynamic_push";
    public static final String COMMENT_CLASS_TOAST_IMG = "comment_class_toast_img";
    public static final String SHOW_COMMENT_BANNER = "show_comment_banner";
    public static final String ABC_CURRENT_SCHOOL = "abc_current_school";
    public static final String POLICY_CHANGE_TIME = "policy_change_time";
    public static final String POLICY_DIALOG_SHOW = "policy_dialog_show";
    public static final String PRIVACY_RECOMMEND_LOCATION = "privacy_recommend_location";
    public static final String PRIVACY_RECOMMEND_RECORD = "privacy_recommend_record";
    public static final String REFUND_AGREEMENT_SWITCH = "refund_agreement_switch";
    public static final String COMMENT_GUIDE_INTERVAL = "comment_guide_interval";
    public static final String COMMENT_GUIDE_MATCH_TIME = "comment_guide_match_time";
    public static final String COMMENT_GUIDE_NUM_LIMIT = "comment_guide_num_limit";
    public static final String COMMENT_GUIDE_TOAST = "comment_guide_toast";//好评引导的toast

    public static final String CLASS_SCHEDULE_IS_HAS_GUIDE = "class_schedule_is_has_guide";
    public static final String MARKET_BEFORE_TIME = "market_before_time";//上次点击好评引导的时间
    public static final String MARKET_COMMENT_NUM = "market_comment_num";//同意好评的次数
}
