/*
 * Collects the preference key strings under which the app keeps login, grade, guide, config and
 * dialog state through PreferenceUtil, mixed with a few plain values such as dialing codes, a
 * default grade id and location switch bits. The static helpers hold no state of their own: each
 * call reads or writes the shared preference store, so what they return depends on what other code
 * saved earlier. The token helper picks its source by guest status. The group-buy dialog check
 * layers a server flag over login state, a show count and a one-week gap. The tourist subject list
 * is stored as one comma-joined string. Some key constants begin with an underscore and are
 * suffixes that follow a uid rather than full names.
 */
package com.elbevio.business.util;

import android.Manifest;
import android.content.Context;
import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.elbevio.business.R;
import com.elbevio.business.spi.login.LoginSpiManager;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * Holds only static members, so callers use the constants and helpers without an instance; keys
 * declared lower down, such as CUSTOMER_SERVICE_TELNUM, are still usable in earlier methods
 * because they are compile-time constants.
 */
public class PrefKey {
    /**
     * PACKAGE_STRAGETY and PACKAGE_STRAGETY_ISSERVER are preference names, while the three
     * STRAGETY_ constants below are string values, not keys.
     */
    public static final String PACKAGE_STRAGETY = "course_bale_stage";
    public static final String PACKAGE_STRAGETY_ISSERVER = "course_bale_stage_isserver";
    public static final String STRAGETY_PKGDETIAL = "1";
    public static final String STRAGETY_CHOOSELIST = "2";
    public static final String STRAGETY_OLD = "0";
    public static final String AB_TEST_NEW_HOME = "new_home_ab";
    //接口返回的首页 ab 测试数据
    public static final String AB_TEST_DATA = "ab_test_data";
    //ab 测试数据获取结果的日期
    public static final String AB_TEST_DATE = "ab_test_date";
    public static final String CHOOSE_COURSE_MODEL = "choose_course_model";

    /**
     * The plain, _COLA and _NOT_COLA variants are separate entries, so a grade saved under one
     * pair is not seen when another pair is read.
     */
    public static final String PY_SELECT_COURCE_GRADE_ID = "py_select_cource_grade_id";
    public static final String PY_SELECT_COURCE_GRADE_NAME = "py_select_cource_grade_name";
    //小初选择的年级学段
    public static final String PY_SELECT_COURSE_GRADE_SCHOOL_YEAR = "py_select_cource_school_year";
    //可乐教育的选择的年级key
    public static final String PY_SELECT_COURCE_GRADE_ID_COLA = "py_select_cource_grade_id_cola";
    public static final String PY_SELECT_COURCE_GRADE_NAME_COLA = "py_select_cource_grade_name_cola";
    //非可乐教育的选择的年级key
    public static final String PY_SELECT_COURCE_GRADE_ID_NOT_COLA = "py_select_cource_grade_id_not_cola";
    public static final String PY_SELECT_COURCE_GRADE_NAME_NOT_COLA = "py_select_cource_grade_name_not_cola";
    //中考选择的年级
    public static final String ZK_SELECT_COURCE_GRADE_ID = "zk_select_cource_grade_id";
    /**
     * ZK grade choice lives under its own keys apart from the PY_ keys above, so changing one
     * grade leaves the other untouched.
     */
    public static final String ZK_SELECT_COURCE_GRADE_NAME = "zk_select_cource_grade_name";
    public static final String WELFARE_SHOW_NAME = "welfare_show_name";
    //每次操作证明用户触碰过设置引导页
    public static final String HAVE_TOUCHED_SETTING = "have_touched_setting";
    // app登陆后的token
    public static final String TOKEN = "token";
    // 第一次自动请求到的token
    public static final String TOKEN_AUTO = "TOKEN_AUTO";
    // refresh_token
    public static final String REFRESH_TOKEN = "refresh_token";
    /**
     * The uid-scoped keys further down are joined with the uid stored under this key.
     */
    public static final String USER_UID = "uid";
    // 登陆成功后的netease_im信息
    public static final String NETEASE_ID = "netease_id";
    /**
     * Stored apart from the login TOKEN; getToken never reads this entry.
     */
    public static final String NIM_TOKEN = "nim_token";
    // 登陆成功后的用户类型
    public static final String USER_TYPE = "user_type";
    // 用户已登录
    public static final String IS_TOKEN_LOGIN = "is_token_login";
    public static final String IS_NEW_WX_LOGIN = "is_new_wx_login";
    // 用户当前年级
    public static final String USER_GRADE_ID = "user_grade_id";
    /**
     * An id and its name sit under separate keys, and the USER_REAL_GRADE_ pair is distinct from
     * the USER_GRADE_ pair, so a writer has to update both halves of a pair to keep them matching.
     */
    public static final String USER_GRADE_NAME = "user_grade_name";
    public static final String USER_REAL_GRADE_ID = "user_real_grade_id";
    public static final String USER_REAL_GRADE_NAME = "user_real_grade_name";
    //默认年级
    public static final String DEFAULT_USER_GRADE_ID = "default_user_grade_id";
    public static final String DEFAULT_USER_GRADE_NAME = "default_user_grade_name";
    /**
     * Unlike the neighbouring constants this is a grade id value, not a preference name.
     */
    public static final String DEFAULT_GRADE_ID = "7";
    // 按 uid 拼接的默认年级设置后缀
    private static final String DEFAULT_GRADE_SETTING = "_default_grade_setting";
    //语言ID
    public static final String LANGUAGE_ID = "language_id";
    public static final String GUEST_IS_LOGIN = "have_login";
    public static final String ADJUST_TIPS = "adjust_tips";
    public static final String COURSE_TIME_CONFLICT_SWITCH = "courseTimeConflictSwitch";
    public static final String REFUND_AGREEMENT_SWITCH = "refund_agreement_switch";
    public static final String ROBOT_FLAG = "robot_flag";
    public static final String DEVICE_ID = "xes_only_device_id";
    // 用户uid
    public static final String TAL_ID = "tal_id";
    /**
     * TOURIST_UID, STUDENT_ID and TAL_ID are separate entries; only TAL_ID has helpers in this
     * class.
     */
    public static final String TOURIST_UID = "tourist_uid";
    public static final String STUDENT_ID = "student_id";
    // 是否收取通知toast
    public static final String TOAST_FLAG = "toastFlag";
    // 用户定位的纬度
    public static final String USER_LAT = "lat";
    public static final String PUSH_NOTIFATION = "push_notifation";
    public static final String PUSH_DIALOG = "push_dialog";
    /**
     * The stored names (is_app_safe_policy_agreed, is_app_safe_policy_shown) differ from the
     * constant names, which matters when inspecting stored preferences by hand.
     */
    public static final String HAS_AGREE_POLICY_TYPE = "is_app_safe_policy_agreed";
    public static final String HAS_SHOW_POLICY = "is_app_safe_policy_shown";
    /** 入口分享开关*/
    public static final String SHARE_ONOFF = "share_onoff";
    public static final String IN_READ_STATE = "inReadState";
    public static final String IMAGE_URL = "imageUrl";
    public static final String TITLE = "title";
    public static final String SUB_TITLE= "subTitle";
    public static final String JUMP_URL= "jumpUrl";
    // 每次从后台到前台，是否需要统计
    public static final String IS_TRACK_APP_STARTED = "is_app_started";
    public static final String COMPLETE_INFO_PROCESS_IS_OP = "complete_info_process_is_op";
    // 用户定位的经度
    public static final String USER_LNG = "lng";
    public static final String FEED_LATEST_TIME = "feed_latest_time";
    public static final String DYNAMIC_PUSH = "dynamic_push";
    public static final String COMPLETE = "complete";
    // 用户协议弹框，记录上次弹起的时间
    public static final String POLICY_CHANGE_TIME = "policy_change_time";
    public static final String POLICY_DIALOG_SHOW = "policy_dialog_show";
    // 是否是首次启动app
    public static final String GUIDE_FIRST = "guide_first";


    public static final String GUIDE_STUDENTCARD_FIRST = "guide_studentcard_first";

    public static final String GUIDE_VIDEO_SHOWN = "guide_video_shown";
    public static final String GUIDE_PAGE_ONE = "guide_page_one";
    public static final String GUIDE_PAGE_TWO = "guide_page_two";
    public static final String GUIDE_PAGE_THREE = "guide_page_three";
    public static final String GUIDE_PAGE_FOUR = "guide_page_four";
    public static final String GUIDE_SERVICE_FIRST = "guide_service_first";
    //广告页今日不再提醒日期
    public static final String GUIDE_FRIST_FRAME = "guide_frist_frame";
    public static final String CURRENT_MODE = "current_mode";
    public static final String CURRENT_SERVERS = "current_servers";
    public static final String H5_CURRENT_SERVERS = "h5_current_servers";

    /**
     * GUEST_TOKEN is a different entry from TOKEN, which is what getToken reads for guests.
     */
    public static final String GUEST_TOKEN = "guest_token";
    /**
     * Holds the comma-joined list written by putTouritsSubject and split again by
     * getTouritsSubject.
     */
    public static final String TOURIST_SUBJECTS = "tourist_subjects";
    public static final String USER_IS_DEFAULT_NAME = "user_is_default_name";

    // 判断用户定位按钮状态
    public static final String LOCATION_SWITCH = "location_switch";
    public static final String LOCAL_CITY = "local_city";
    public static final String LOCAL_CITY_NAME = "local_city_name";

    public static final String SCHOOL_LEVEL = "school_level";
    public static final String MIN_PRICE_WITH_COUPON = "mini_price_with_coupon";
    public static final String COUPON_SELECT_NUM = "coupon_select_num";
    public static final String VIERUAL_SELECT_MAX_TOAST = "virtual_select_max_toast";

    public static final String REQUEST_RETRY_COUNT = "request_retry_count";
    // 是否是第一次选择正课上课方式
    public static final String ONLINE_SELECTED = "online_selected";
    /**
     * Joined with the uid stored under USER_UID when it is used, so each login has its own entry:
     * uid "123" gives "shoppingcart_unselected_123".
     */
    public static final String SHOPPINGCART_UNSELECTED = "shoppingcart_unselected_";

    // 是否需要提醒版本更新 已废弃版本号
    public static final String VERSION_CAHNGE_090521 = "version_09_05_21";

    //个人中心菜单栏切换弹框引导显示
    public static final String WORK_GUIDE_SHOW = "_work_guide_show";
    /**
     * Like WORK_GUIDE_SHOW, these go after the uid of the login when they are used: for uid "123"
     * the key is "123_zk_customer_sticky".
     */
    public static final String ZK_CUSTOMER_STICKY = "_zk_customer_sticky";
    /**
     * SOBOT_FIRST_LOGIN follows the same leading-underscore suffix form; used bare, without a uid
     * in front, any of these would give one shared entry for all users.
     */
    public static final String PY_CUSTOMER_STICKY = "_py_customer_sticky";
    public static final String SOBOT_FIRST_LOGIN = "_sobot_first_login";
    /**
     * Local and net SSL switches are two independent entries; this class does not decide which one
     * takes effect.
     */
    public static final String SSL_ONOFF_LOCAL = "webview_ssl_onoff_local";
    public static final String SSL_ONOFF_NET = "webview_ssl_onoff_net";
    public static final String WE_CLASS_ORDER_BY = "we_class_order_by";
    //微课首页申请磁盘空间权限所要的标识key
    public static final String STORAGE = Manifest.permission.WRITE_EXTERNAL_STORAGE;
    public static final String READ_SCHOOL_ID = "read_school_id";
    public static final String READ_SCHOOL_NAME = "read_school_name";
    public static final String READ_DISTRICT_ID = "read_district_id";
    public static final String NOTIFICATION_TIPS = "notification_tips";
    public static final String JIANGYI_ADDRESS = "jiangyi_address";
    public static final String SCHEDULE_STUDENT_SELECTED = "schedule_student_selected";
    public static final String SCHEDULE_STUDENT_ITEM = "schedule_student_item";
    //微课更新是否有新版
    public static final String UPDATE_STATUS = "update_status";
    /**
     * UPDATE, UPDATE_FLAG, IGNORE and TI_SHI are short generic strings that nothing in this class
     * reads or writes.
     */
    public static final String UPDATE = "update";
    public static final String UPDATE_FLAG = "update_flag";
    public static final String IGNORE = "ignore";
    public static final String TI_SHI = "tishi";
    //课程banner评分
    public static final String CLASS_BANNER_SCORE = "class_banner_score";
    //课程banner地址
    public static final String CLASS_BANNER_URL = "class_banner_url";
    public static final String CLOUD_SCORE_NUMBER = "cloud_score_number";
    public static final String SHOW_COMMENT_BANNER = "show_comment_banner";
    //最后一节课评论引导开关自定义toast
    public static final String COMMENT_GUIDE_TOAST = "comment_guide_toast";
    //最后一节课评论引导间隔
    public static final String COMMENT_GUIDE_INTERVAL = "comment_guide_interval";
    //最后一节课评论引导匹配时间
    public static final String COMMENT_GUIDE_MATCH_TIME = "comment_guide_match_time";
    //最后一节课评论引导次数上限
    public static final String COMMENT_GUIDE_NUM_LIMIT = "comment_guide_num_limit";
    //评论引导必传key字段
    public static final String COMMENT_CLASS_TOAST_IMG = "comment_class_toast_img";
    /**
     * okButton and cancelButton keep camelCase spelling, unlike the snake_case keys nearby, and
     * stored keys match only on the exact string.
     */
    public static final String OK_BUTTON = "okButton";
    public static final String CANCEL_BUTTON = "cancelButton";
    // 是否需要显示课堂播放时候，鼠标自动隐藏功能；
    public static final String USER_CLASS_CURSOR_ENABLE = "user_class_cursor_enable";

    /**
     * Guests get the value last saved under TOKEN in preferences; logged-in users get the token
     * held by the session API of TalUserCenterManger, so the TOKEN entry is ignored once logged
     * in. No check for an empty token is made, so callers see whatever the chosen source returns.
     */
    public static String getToken() {
        String token;
        // Guest status is read on every call, so a login or logout changes which source the next
        // call uses.
        if (LoginSpiManager.Companion.getInstance().isGuest()) {
            token = PreferenceUtil.getStr(PrefKey.TOKEN);
        } else {
            token = TalUserCenterManger.getInstance().getTalAccSessionApi().getToken();
        }
        return token;
    }

    //首页拼团数据
    public static final String PIN_TUAN_TOAST_FLAG = "pin_tuan_toast_flag";
    /**
     * PIN_TUAN_HAVE_SHOWED_TIMES and PIN_TUAN_HAVE_SHOWED_DATA are read by the helpers below but
     * not written in this class; the second holds a time in milliseconds since the epoch, as it is
     * turned into a Date.
     */
    public static final String PIN_TUAN_BTN_TITLE = "pin_tuan_btn_title";
    public static final String PIN_TUAN_IMG_URL = "pin_tuan_img_url";
    public static final String PIN_TUAN_JUMP_URL = "pin_tuan_jump_url";
    public static final String PIN_TUAN_TITLE = "pin_tuan_title";
    public static final String PIN_TUAN_SUB_TITLE = "pin_tuan_sub_title";
    public static final String PIN_TUAN_HAVE_SHOWED_TIMES = "pin_tuan_have_showed_times";
    public static final String PIN_TUAN_HAVE_SHOWED_DATA = "pin_tuan_have_showed_date";


    /**
     * 是否请求pinTuan(此处只判断 显示弹框的条件，顺延时间或者显示次数已达上限的不再显示)
     */
    public static boolean isShouldShowPinTuanDialog() {
        // The stored flag gates everything: when it is false, the login, count and weekly-gap
        // rules in isShouldRequestPinTuan are never checked.
        boolean isShouldShowPinTuanDialog = PreferenceUtil.getBoolFalse(PrefKey.PIN_TUAN_TOAST_FLAG);
        if (isShouldShowPinTuanDialog) {//如果后台返回需要显示
            return isShouldRequestPinTuan();
        } else {
            return false;
        }
    }


    /**
     * Returns true only for a logged-in user whose stored show count is at most four and who
     * either has no show time recorded or last saw the dialog more than 168 whole hours ago.
     */
    public static boolean isShouldRequestPinTuan() {
        if (LoginSpiManager.Companion.getInstance().isGuest()) { //用户没登陆，不显示
            return false;
        } else {//用户已登录
            //已经显示达上限
            int hasShowedTimes = PreferenceUtil.getInt(PrefKey.PIN_TUAN_HAVE_SHOWED_TIMES);
            // The test is strictly greater than 4, so stored counts 0 through 4 pass and 5 or more
            // block; with a count of 4 a fifth show is still allowed.
            if (hasShowedTimes > 4) {//已经显示达上限，就不在显示
                return false;
            } else {//未达上限
                //第一次显示
                long dateMills = PreferenceUtil.getLong(PrefKey.PIN_TUAN_HAVE_SHOWED_DATA);
                // A stored time of 0 is treated as never shown, so the weekly gap is skipped and
                // the dialog is allowed at once.
                if (dateMills == 0) {//表示第一次
                    return true;
                } else {//已显示过
                    Date currentDate = new Date(System.currentTimeMillis());
                    long mills = PreferenceUtil.getLong(PrefKey.PIN_TUAN_HAVE_SHOWED_DATA);
                    if (mills == 0) {
                        return false;
                    }
                    Date timeH5ShowedDate = new Date(mills);
                    // If the device clock is set back before the stored time, the difference is
                    // negative and falls into the false branch below.
                    long timeDiff = currentDate.getTime() - timeH5ShowedDate.getTime();
                    // Integer division truncates to whole hours: 7 days and 59 minutes is
                    // 604,800,000 + 3,540,000 ms, or 168 hours, which is not over 168, so another
                    // show needs at least 169 whole hours.
                    long diffHours = timeDiff / (1000 * 60 * 60);//二次显示的时间差（间隔
                    if (diffHours > 24 * 7) {//显示过，但是大于 一周
                        return true;
                    } else {//显示过，小于一周
                        return false;
                    }
                }
            }

        }
    }

    /**
     * 本地保存游客选择的数据
     */
    public static void putTouritsSubject(List<String> subjects) {
        // When the list is reported empty nothing is written, so an earlier stored subject list
        // stays in place rather than being cleared.
        if (!ListUtils.isEmpty(subjects)) {
            StringBuffer sb = new StringBuffer();
            for (int j = 0; j < subjects.size(); j++) {
                // Each entry is followed by a comma, so ["math","english"] builds math,english,
                // and the substring below drops the final character to store math,english.
                sb.append(subjects.get(j)).append(",");
            }
            String subjectStr = sb.substring(0, sb.length() - 1);
            // Entries are not escaped, so a subject containing a comma comes back from
            // getTouritsSubject as two entries.
            PreferenceUtil.put(TOURIST_SUBJECTS, subjectStr);
        }
    }

    /**
     * 本地获取游客选择的数据
     */
    public static List<String> getTouritsSubject() {
        // Always returns a new list, empty when nothing is stored, so callers need no null check.
        List<String> list = new ArrayList<>();
        if (!TextUtils.isEmpty(PreferenceUtil.getStr(TOURIST_SUBJECTS))) {
            // String.split drops trailing empty strings but keeps inner ones, so a stored a,,b
            // yields three entries with an empty middle one.
            String[] ss = PreferenceUtil.getStr(TOURIST_SUBJECTS).split(",");
            for (int k = 0; k < ss.length; k++) {
                list.add(ss[k]);
            }
        }
        return list;
    }

    /**
     * Writes under TAL_ID; getTalId reads the same entry and clearTalId removes it.
     */
    public static void putTalId(String value) {
        PreferenceUtil.put(TAL_ID, value);
    }

    /**
     * 清除 tal id
     */
    public static void clearTalId() {
        PreferenceUtil.clearKey(TAL_ID);
    }

    public static String getTalId() {
        return PreferenceUtil.getStr(TAL_ID);
    }

    /**
     * The key is the uid followed by _default_grade_setting, so uid 123 reads
     * 123_default_grade_setting and each uid keeps its own flag; an empty or null uid returns
     * false without touching storage.
     */
    public static boolean getDefaultGradeSetting(String uid) {
        if (!TextUtils.isEmpty(uid)) {
            return PreferenceUtil.getBoolFalse(uid + DEFAULT_GRADE_SETTING);
        }
        return false;
    }

    /**
     * Uses the same uid-based key as getDefaultGradeSetting; with an empty or null uid the call
     * does nothing, so nothing is ever saved under the bare suffix.
     */
    public static void setDefaultGradeSetting(String uid, boolean bool) {
        if (!TextUtils.isEmpty(uid)) {
            PreferenceUtil.put(uid + DEFAULT_GRADE_SETTING, bool);
        }
    }

    /**
     * 客服电话，未配置时取默认号码
     */
    public static String getCustomerTel(Context context) {
        // The number saved under CUSTOMER_SERVICE_TELNUM wins; only when it is empty or null is
        // the xxs_service_number string resource returned.
        String tel = PreferenceUtil.getStr(CUSTOMER_SERVICE_TELNUM);
        if (TextUtils.isEmpty(tel)) {
            // Resources are taken from the application context rather than directly from the
            // context passed in.
            return context.getApplicationContext().getResources().getString(R.string.xxs_service_number);
        }
        return tel;
    }

    /**
     * Returns true on every call; nothing stored under AB_TEST_NEW_HOME or AB_TEST_DATA is read
     * here.
     */
    public static boolean isNewHome() {
        return true;
    }

    /**
     * Returns false on every call, regardless of the value stored under PACKAGE_STRAGETY.
     */
    public static boolean isPkgDetialFirst() {
        return false;
    }

    /*学习首页更新弹窗标志位*/
    public static final String APP_VERSION = "app_version";

    public static final String NEW_UPDATE_TIMES = "new_update_times";

    /**
     * HK_CODE here and CHINA_CODE further down are code values rather than preference names.
     */
    public static final String HK_CODE = "00852";
    /**
     * 安卓审核开关
     */
    public static final String Android_AUDIT_SWITCH = "androidAuditSwitch";
    //是否开启了新的小班课堂
    public static final String CONFIG_SMALL_TEACH = "openNewSmallTeach";

    public static final String HB_USER_TOKEN = "hb_user_token";

    public static final String QINIU_TOKEN_KEY = "qiniu_token_key";

    /*页面跳转 需要传的值*/
    public static final String CHAT_PAGE = "chat_page";

    public static final String CROSS_RESULT = "cross_result";
    public static final String CROSS_LIST = "cross_list";
    public static final String CROSS_SUCCESS = "cross_success";

    //教育线参数
    public static final String NATIONAL_CODE = "national_code";
    public static final String CHINA_CODE = "0086";
    public static final String HK_TAB_NUM = "hk_tab_num";
    public static final String STUDENT_CARD_TIME = "student_card_time";

    /**
     * SERVER_TIME and SERVER_LOCAL_TIME_GAP are separate entries; this class neither computes nor
     * reads the gap.
     */
    public static final String SERVER_TIME = "server_time";

    //本地时间和服务器时间的时差
    public static final String SERVER_LOCAL_TIME_GAP = "server_local_time_gap";

    public static final String XESAPP_7_3_0 = "xesapp_730";

    public static final String IS_FIRST_USE_WQB_CORRECT = "IS_FIRST_USE_WQB_CORRECT";
    public static final String CONFIG_JUMP_PROMOTION_DETAIL_SWITCH = "jumpPromotionDetailSwitch";
    public static final String CONFIG_NEW_JUMP_PROMOTION_DETAIL_SWITCH = "xqJumpPromotionDetailSwitch";
    public static final String CONFIG_USE_X5 = "config_use_x5";
    /**
     * Uppercase key strings such as CONFIG_SUMMER_VACATION and IS_FIRST_USE_WQB_CORRECT are stored
     * exactly as spelled, since keys are case-sensitive.
     */
    public static final String CONFIG_SUMMER_VACATION = "CONFIG_SUMMER_VACATION";
    public static final String CONFIG_GRADE_SELECT_TIP = "CONFIG_GRADE_SELECT_TIP";
    public static final String CONFIG_APP_GLOBAL = "app_global_config";
    // 是否有更新
    public static final String HAVE_NEW_VERSION = "have_new_version";

    public static final String ZK_AVATAR = "zk_avatar";
    public static final String PY_AVATAR = "py_avatar";
    public static final String TEACHER_APPELLATION = "teacher_appellation";

    //是否开启微信提示
    public static final String OPEN_WECHATTIP_SWITCH = "OPEN_WECHATTIP_SWITCH";

    //语音检测SDK配置AppID,AppKEY,AccessID,AccessKey
    public static final String CONFIG_TALVOICE_APPID = "config_talvoice_appid";
    public static final String CONFIG_TALVOICE_APPID213 = "config_talvoice_appid_213";
    public static final String CONFIG_TALVOICE_APPKEY = "config_talvoice_appkey";
    public static final String CONFIG_TALVOICE_ACCESSID = "config_talvoice_accessid";
    public static final String CONFIG_TALVOICE_ACCESSKEY = "config_talvoice_accesskey";
    /**
     * ACCESS_ID and ACCESS_KEY are distinct from the CONFIG_TALVOICE_ access entries above; this
     * class does not keep the two pairs in step.
     */
    public static final String ACCESS_ID = "access_id";
    public static final String ACCESS_KEY = "access_key";

    //是否启用预加载
    public static final String CONFIG_UNLOAD_WEBVIEW = "config_unload_webview";

    public static final String APP_PATCH_DOWN_VERSION = "app_patch_down_version";//热修复，服务器上的补丁版本号
    public static final String APP_PATCH_VERSION = "app_patch_version";//热修复，上次加载的补丁版本号
    public static final String APP_PATCH_VERSION_LOADED = "app_patch_version_loaded";//热修复，是否已经加载过的标识

    /**
     * The stored name webviewDnsWhiteList does not carry the config_ prefix of the constant, so
     * search by that string when tracing its readers.
     */
    public static final String CONFIG_WEBVIEW_HTTPDNS_WHITE_LIST = "webviewDnsWhiteList";
    public static final String CONFIG_WEBVIEW_MULTI_PROCESS = "webview_multi_process";
    //搜索页面 打开h5的配置开关
    public static final String CONFIG_SEARCH_H5_SWITCH = "config_search_h5_switch";
    //搜索的H5化 新增的接口配置
    public static final String CONFIG_SEARCH_TIPS = "config_psearch_tips";
    //搜索页面 h5的URL配置
    public static final String CONFIG_SEARCH_H5_URL = "config_search_h5_url";
    public static final String CONFIG_PROMOTION_SWITCH = "config_promotion_switch";
    //定位弹窗显示
    public static final String USER_LOCATION_CITY_CODE = "user_location_city_code";
    /**
     * City and area each keep a code and a name under separate keys, and the class does not check
     * that they match.
     */
    public static final String USER_LOCATION_CITY_NAME = "user_location_city_name";
    public static final String USER_LOCATION_AREA_CODE = "user_location_area_code";
    public static final String USER_LOCATION_AREA_NAME = "user_location_area_name";

    public static final String CER_INFO_LOCAL = "cer_info_local";

    public static final String SELECT_COUPON_TOAST = "select_coupon_toast";

    //支付宝沙箱环境
    public static final String ALIPAY_SANDBOX = "ALIPAY_SANDBOX";

    //存储本地用户临时的手机号码
    public static final String USER_LOCAL_CELLPHONE = "user_local_cellphone";

    //客服电话的key
    public static final String CUSTOMER_SERVICE_TELNUM = "CUSTOMER_SERVICE_TELNUM";

    public static final String MARKET_COMMENT_NUM = "market_comment_num";
    public static final String MARKET_BEFORE_TIME = "market_before_time";
    public static final String USER_NAME_CHANGE="user_name_change";

    /**
     * Each profile field is a separate entry with no helper here; USER_CELLPHONE is a different
     * entry from USER_LOCAL_CELLPHONE above.
     */
    public static final String USER_NAME = "user_name";
    public static final String USER_SEX = "user_sex";
    public static final String USER_SECOND_CITY_CODE = "user_second_city_code";
    public static final String USER_SECOND_CITY_NAME = "user_second_city_name";
    public static final String USER_BIRTHDAY = "user_birthday";
    public static final String USER_CARD_ID = "user_card_id";
    public static final String USER_CITY_NAME = "user_city_name";
    public static final String USER_CITY_CODE = "user_city_code";
    public static final String USER_EMAIL = "user_email";
    public static final String USER_CELLPHONE = "user_cellphone";

    /**
     * These are values rather than key names: OPEN is 0x03, the bitwise OR of ONE (0x01) and TWO
     * (0x02), and CLOSE is 0, so each of the two low bits can be tested on its own.
     */
    public static final int LOCATION_SWITCH_ONE = 0X01;
    public static final int LOCATION_SWITCH_TWO = 0X02;
    public static final int LOCATION_SWITCH_OPEN = 0X03;
    public static final int LOCATION_SWITCH_CLOSE = 0X00;
    /**
     * Begins with an underscore like the uid suffixes above, so it forms a suffix joined to
     * another string; ACCOUNT and PASSWORD are plain key names.
     */
    public static final String ACCOUTN_SETTING_PWD = "_pwd";
    public static final String ACCOUNT = "account";
    public static final String PASSWORD = "password";

    public static final String IS_FIRST_USE_AI_CORRECT = "IS_FIRST_USE_AI_CORRECT";

    public static final String USER_IS_SATISFY_FOURTEEN_AGE = "is_satisfy_fourteen_age";

    public static final String CHANNEL_NAME = "channel_name";

    public static final String FLAG_DEL_CACHE_RESULT = "flag_del_cache_result";
    public static final String FLAG_IS_MINE_MESSAGE_POP_SHOW = "flag_is_mine_message_pop_show";

    public static final String IS_VOICE_SEARCH_SHOW = "is_voice_search_show";

    /**
     * EYES_PROTECT and FLAG_OPEN_EYE_PROTECTION_MODE are two separate entries, and nothing in this
     * class keeps them in step.
     */
    public static final String EYES_PROTECT = "eyes_protect";
    public static final String FLAG_OPEN_EYE_PROTECTION_MODE = "flag_open_eye_protection_mode";
    public static final String FLAG_START_CRASH = "flag_start_crash";
    public static final String HOME_SCHOOL_TEACHER_SESSION_ID = "home_school_teacher_session_id";
    // 在线咨询临时会话id
    public static final String ONLINE_CONSULT_SESSION_ID = "online_consult_session_id";
}
