/*
 * Holds the string keys under which the app stores values through PreferenceUtil, together with a
 * few static helpers that read or write particular keys. The grade getters check a
 * course-selection key first and fall back to the user's own grade id or name when that key holds
 * nothing. Tourist subjects are kept as one comma-joined string: the put helper joins a list and
 * the get helper splits it back. The TalId helpers save, clear and read a single key.
 */
package com.garrora.xes.app.web;

import android.text.TextUtils;

import com.garrora.xes.app.common.utils.ListUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * All members are static, so callers use the constants and helpers without creating an instance; a
 * key's string is what identifies the stored entry, so changing a value here makes entries saved
 * under the old string unreachable.
 */
public class PrefKey {
    /**
     * Joined with the student id stored under STUDENT_ID when it is used, so each login has its
     * own entry: id "1001" gives "shoppingcart_unselected_1001".
     */
    public static final String SHOPPINGCART_UNSELECTED = "shoppingcart_unselected_";
    public static final String VERSION_CAHNGE_090521 = "version_09_05_21";

    //记录当前登录帐号密码
    public static final String USER_NAME = "user_name" ;
    public static final String USER_LOCAL_CELLPHONE = "user_local_cellphone";   //本地当前登录的电话手机号
    public static final String PASSWORD = "password" ;
    public static final String ACCOUNT = "account" ;
    public static final String ACCOUTN_SETTING_PWD = "_pwd" ;
    public static final String USER_EMAIL = "user_email" ;
    public static final String NATIONAL_CODE = "national_code" ;
    public static final String USER_CELLPHONE = "user_cellphone" ;
    public static final String USER_BIRTHDAY = "user_birthday" ;
    public static final String USER_SEX = "user_sex" ;
    /**
     * Both the ZK and PY grade-id getters fall back to this key when their own key is empty.
     */
    public static final String USER_GRADE_ID = "user_grade_id" ;
    /**
     * Both the ZK and PY grade-name getters fall back to this key when their own key is empty.
     */
    public static final String USER_GRADE_NAME = "user_grade_name" ;
    public static final String USER_CARD_ID = "user_card_id" ;

    //记录当前请求的环境
    public static final String CURRENT_SERVERS = "current_servers" ;

    //h5环境登录测试
    public static final String H5_CURRENT_SERVERS = "h5_current_servers" ;


    public static final String LOCAL_CITY = "local_city" ;
    public static final String LOCAL_CITY_NAME = "local_city_name" ;
    public static final String USER_CITY_CODE = "user_city_code" ;
    public static final String USER_CITY_NAME = "user_city_name" ;
    public static final String USER_SECOND_CITY_CODE = "user_second_city_code" ;
    public static final String USER_SECOND_CITY_NAME = "user_second_city_name" ;
    public static final String USER_LOCATION_CITY_CODE = "user_location_city_code" ;
    public static final String USER_LOCATION_CITY_NAME = "user_location_city_name" ;
    public static final String USER_LOCATION_AREA_CODE = "user_location_area_code" ;
    public static final String USER_LOCATION_AREA_NAME = "user_location_area_name" ;
    public static final String USER_LAT = "lat";
    public static final String USER_LNG = "lng";

    public static final String BEFORE_USER_GRADE_ID = "before_user_grade_id";

    //记录听课通知弹窗选定的type
    public static final String PUSH_DIALOG = "push_dialog" ;

    //记录听课通知push的状态
    public static final String PUSH_NOTIFATION = "push_notifation" ;

    //记录听课duration显示状态
    public static final String ONLINE_SELECTED = "online_selected" ;
    public static final String SCHOOL_LEVEL = "school_level" ;

    //用于Token登录 在token过期的时候自动reLogin
    public static final String IS_TOKEN_LOGIN = "is_token_login" ;

    //上一次登录的账号Id
    public static final String STUDENT_ID = "student_id" ;

    //是否有新动态
    public static final String FEED_LATEST_TIME = "feed_latest_time" ;
    //刷新的token
    public static final String REFRESH_TOKEN = "refresh_token" ;
    //是否需要自动登录
    public static final String TOKEN_AUTO = "TOKEN_AUTO";
    //是否是新微信登录
    public static final String IS_NEW_WX_LOGIN = "is_new_wx_login";
    public static final String IS_TRACK_APP_STARTED = "is_app_started";

    public static final String TOKEN = "token" ;

    public static final String DEVICE_ID = "xes_only_device_id" ;

    public static final String SERVER_LOCAL_TIME_GAP = "server_local_time_gap";

    public static final String READ_SCHOOL_NAME = "read_school_name" ;
    public static final String READ_SCHOOL_ID = "read_school_id" ;
    public static final String READ_DISTRICT_ID = "read_district_id";

    public static final String SH_CODE = "021";
    public static final String HK_CODE = "00852";
    public static final String CHINA_CODE = "0086";

    public static final String HK_TAB_NUM = "hk_tab_num";

    public static final String COMMENT_CLASS_TOAST_IMG = "comment_class_toast_img";

    public static final String CLASS_BANNER_SCORE = "class_banner_score";//评价得4-5星文案
    public static final String CLASS_BANNER_URL = "class_banner_url"; //评价，3星一下文案
    //微信擎天柱客服消息提醒
    public static final String OPEN_WECHATTIP_SWITCH = "OPEN_WECHATTIP_SWITCH";
    /**
     * 在线咨询唯一标识
     */
    public static final String ONLINE_CONSULT_SESSION_ID = "online_consult_session_id";

 //用于储存网易云信session
    public static final String NETEASE_ID = "netease_id";
    public static final String NIM_TOKEN = "nim_token";

    public static final String UPDATE_FLAG = "update_flag";
    public static final String UPDATE = "update";
    public static final String IGNORE = "ignore";
    public static final String UPDATE_STATUS = "update_status";
    //微学员部分
    public static final String JUMP_URL = "jumpUrl";
    public static final String IMAGE_URL = "imageUrl";
    public static final String TITLE = "title";
    public static final String SUB_TITLE = "subTitle";
    public static final String OK_BUTTON = "okButton";
    public static final String CANCEL_BUTTON = "cancelButton";
    public static final String APP_VERSION = "app_version";
    public static final String TOAST_FLAG = "toastFlag";
    public static final String ALIPAY_SANDBOX = "ALIPAY_SANDBOX";
    public static final String SELECT_COUPON_TOAST = "select_coupon_toast";

    public static final String CHAT_PAGE = "chat_page";
    public static final String MARKET_COMMENT_NUM = "market_comment_num";
    public static final String MARKET_BEFORE_TIME = "market_before_time";
    public static final String EYES_PROTECT = "eyes_protect" ;

    /*在线咨询消息是否可读*/
    public static final String IN_READ_STATE = "inReadState";

    /*全部课程 部分菜单栏出现让用户切换的dialog*/
    public static final String WE_CLASS_ORDER_BY = "we_class_order_by";

    /*记录动态消息*/
    public static final String DYNAMIC_PUSH = "dynamic_push";    //动态推送消息

    public static final String SHARE_ONOFF = "share_onoff";    //大促分享
    public static final String SHOW_COMMENT_BANNER = "show_comment_banner";    //评论banner


    //用于三端参数
    public static final String TEACHER_APPELLATION = "teacher_appellation";  //老师的称呼
    public static final String QINIU_TOKEN_KEY = "qiniu_token_key";

    public static final String CHOOSE_COURSE_MODEL = "choose_course_model";
    public static final String GUEST_TOKEN = "guest_token";  //游客token
    public static final String GUEST_IS_LOGIN = "have_login";  //游客是否登录

    /*小抄部分的tag*/
    public static final String HAVE_TOUCHED_SETTING = "have_touched_setting";  //从设定页跳转过小抄提示开启通知

    public static final String JIANGYI_ADDRESS = "jiangyi_address";

    public static final String COMMENT_GUIDE_INTERVAL = "comment_guide_interval";   //评论引导弹框，再次提醒时间（单位：天）
    public static final String COMMENT_GUIDE_NUM_LIMIT = "comment_guide_num_limit"; //评论引导弹框，最大提醒次数限制
    public static final String COMMENT_GUIDE_TOAST = "comment_guide_toast";  //评论引导弹框，弹框提醒文案字段
    public static final String COMMENT_GUIDE_MATCH_TIME = "comment_guide_match_time";   //评论引导弹框，作为与服务器上一次匹配的标记防止重复

    public static final String NEW_UPDATE_TIMES = "new_update_times";   //新版本检测次数
    public static final String HAVE_NEW_VERSION = "have_new_version";   //有新版本

    /*是否已显示过隐私政策，退出后需要再次显示*/
    public static final String HAS_SHOW_POLICY = "is_app_safe_policy_shown";
    /*是否同意过隐私政策，如果同意过，重新进入只需要加密存储数据，不需要显示隐私政策框*/
    public static final String HAS_AGREE_POLICY_TYPE = "is_app_safe_policy_agreed";
    public static final String POLICY_CHANGE_TIME = "policy_change_time";
    public static final String POLICY_DIALOG_SHOW = "policy_dialog_show";

    /**
     * Holds the subjects as one comma-separated string, so go through putTouritsSubject and
     * getTouritsSubject instead of reading or writing it directly.
     */
    public static final String TOURIST_SUBJECTS = "tourist_subjects";
    public static final String LANGUAGE_ID="language_id";
    public static final String TOURIST_UID = "tourist_uid";
    public static final String TOURIST_ID = "tourist_id";

    public static final String ADJUST_TIPS = "adjust_tips";

    public static final String MIN_PRICE_WITH_COUPON = "mini_price_with_coupon";
    public static final String FLAG_START_CRASH = "flag_start_crash";
    public static final String FLAG_OPEN_EYE_PROTECTION_MODE = "flag_open_eye_protection_mode";
    public static final String FLAG_DEL_CACHE_RESULT = "flag_del_cache_result";
    //是不是第一次进入我的消息界面
    public static final String FLAG_IS_MINE_MESSAGE_POP_SHOW = "flag_is_mine_message_pop_show";

    /*优惠券筛选栏，是否已经显示提示图样过*/
    public static final String COUPON_SELECT_NUM = "coupon_select_num";

    /*系统通知提醒对话框是否已经展示*/
    public static final String NOTIFICATION_TIPS = "notification_tips";

    public static final String TI_SHI = "tishi";

    /**
     * 新课包阶段 0老版课表，1新版课包，2新版选课
     */
    public static final String PACKAGE_STRAGETY = "course_bale_stage";
    public static final String PACKAGE_STRAGETY_ISSERVER = "course_bale_stage_isserver"; //false匹配本地存储的，true匹配服务器的

    /**
     * These are the values stored under PACKAGE_STRAGETY, one for each of the three stages listed
     * in its comment; they are strings, so compare them with equals, not ==.
     */
    public static final String STRAGETY_OLD = "0";   //老版课表
    public static final String STRAGETY_PKGDETIAL = "1";  //新版课包
    public static final String STRAGETY_CHOOSELIST = "2";  //新版选课

    /**
     * Not a preference key: the value is the Android permission name for writing external storage,
     * kept here alongside the keys.
     */
    public static final String STORAGE = "android.permission.WRITE_EXTERNAL_STORAGE";
    public static final String VIERUAL_SELECT_MAX_TOAST = "virtual_select_max_toast";
    /**
     * Abtest key
     */
    public static final String AB_TEST_DATA = "ab_test_data";
    public static final String AB_TEST_DATE = "ab_test_date";
    /*新首页abtest  3test版本 1正常*/
    public static final String AB_TEST_NEW_HOME = "new_home_ab";

    //机器人推广是不是开启
    public static final String ROBOT_FLAG = "robot_flag";

    /**
     * TextUtils.isEmpty treats both null and "" as empty, so an unset or blank ZK key returns the
     * value under USER_GRADE_ID instead: with no ZK grade and a user grade id of "5", the result
     * is "5". No setter for the ZK key is defined in this class.
     */
    public static String getZKSelectcourceGradeid(){
        String id = PreferenceUtil.getStr(ZK_SELECT_COURCE_GRADE_ID);
        if(TextUtils.isEmpty(id)){
        	return PreferenceUtil.getStr(USER_GRADE_ID); 
        }
        return id;
    }
    
    /**
     * Works the same way as the ZK id getter, falling back to USER_GRADE_NAME when the ZK name key
     * is unset or empty.
     */
    public static String getZKSelectcourceGradeName(){
        String name = PreferenceUtil.getStr(ZK_SELECT_COURCE_GRADE_NAME);
        if(TextUtils.isEmpty(name)){
        	return PreferenceUtil.getStr(USER_GRADE_NAME); 
        }
        return name;
    }
    
    /**
     * Returns the PY course grade id, or the value under USER_GRADE_ID when the PY key is null or
     * empty. The result can still be empty if both keys are unset.
     */
    public static String getPYSelectcourceGradeid(){
        String id = PreferenceUtil.getStr(PY_SELECT_COURCE_GRADE_ID);
        if(TextUtils.isEmpty(id)){
        	return PreferenceUtil.getStr(USER_GRADE_ID); 
        }
        return id;
    }
    
    /**
     * Returns the PY course grade name, or the value under USER_GRADE_NAME when the PY key is null
     * or empty.
     */
    public static String getPYSelectcourceGradeName(){
        String name = PreferenceUtil.getStr(PY_SELECT_COURCE_GRADE_NAME);
        if(TextUtils.isEmpty(name)){
        	return PreferenceUtil.getStr(USER_GRADE_NAME); 
        }
        return name;
    }

    /**
     * Storing an empty id here makes getPYSelectcourceGradeid fall back to USER_GRADE_ID again
     * instead of returning the empty value.
     */
    public static void setPYSelectcourceGradeid(String id){
    	PreferenceUtil.put(PY_SELECT_COURCE_GRADE_ID,id);
    }
    
    /**
     * Storing an empty name makes getPYSelectcourceGradeName fall back to USER_GRADE_NAME again.
     */
    public static void setPYSelectcourceGradeName(String name){
    	PreferenceUtil.put(PY_SELECT_COURCE_GRADE_NAME,name);
    }

    /**
     * These and HOME_SCHOOL_TEACHER_FIRST_LOGIN go after the student id stored under STUDENT_ID
     * when they are used: id "1001" gives "1001_work_guide_show".
     */
    //客服指南tips显示
    public static final String WORK_GUIDE_SHOW = "_work_guide_show";
    //云诺客服中小抄粘性
    public static final String PY_CUSTOMER_STICKY = "_py_customer_sticky";
    public static final String ZK_CUSTOMER_STICKY = "_zk_customer_sticky";

    public static final String SOBOT_FIRST_LOGIN = "_sobot_first_login";
    /**
     * 家校通会销的在线咨询session_id信息（与在线咨询接口返回的session_id唯一标识）
     */
    public static final String HOME_SCHOOL_TEACHER_SESSION_ID = "home_school_teacher_session_id";
    //家校通会销用户第一次登录，唤出中小抄小贴士动画
    public static final String HOME_SCHOOL_TEACHER_FIRST_LOGIN = "_home_school_teacher_first_login";

    /**
     * 首页签到按钮动画
     */
    public static final String CLOUD_SCORE_NUMBER = "cloud_score_number";
    /**
     * 当日是否拼团
     */
    public static final String PIN_TUAN_TOAST_FLAG = "pin_tuan_toast_flag";
    public static final String PIN_TUAN_HAVE_SHOWED_DATA = "pin_tuan_have_showed_date";
    public static final String PIN_TUAN_HAVE_SHOWED_TIMES = "pin_tuan_have_showed_times";
    public static final String PIN_TUAN_TITLE = "pin_tuan_title";
    public static final String PIN_TUAN_SUB_TITLE = "pin_tuan_sub_title";
    public static final String PIN_TUAN_BTN_TITLE = "pin_tuan_btn_title";
    public static final String PIN_TUAN_IMG_URL = "pin_tuan_img_url";
    public static final String PIN_TUAN_JUMP_URL = "pin_tuan_jump_url";

    /**
     * 学生证
     */
    //guide
    public static final String GUIDE_FRIST_FRAME = "guide_frist_frame";
    public static final String GUIDE_FIRST = "guide_first";
    public static final String GUIDE_SERVICE_FIRST = "guide_service_first";
    public static final String GUIDE_STUDENTCARD_FIRST = "guide_studentcard_first";
    //studentcard
    public static final String STUDENT_CARD_TIME = "student_card_time";


    public static final String CER_INFO_LOCAL = "cer_info_local";
    //清楚数据时，都不需要删除的数据，白名单掐死在本地
    public static final String APP_PATCH_VERSION = "app_patch_version";//补丁版本，
    public static final String APP_PATCH_DOWN_VERSION = "app_patch_down_version";//补丁下载好的版本，
    public static final String APP_PATCH_VERSION_LOADED = "app_patch_version_loaded";
    //androidOPT不适配标志
    public static final String XESAPP_7_3_0 = "xesapp_730";
    //挂科提醒两次引导对话框
    public static final String GUIDE_PAGE_ONE = "guide_page_one";
    public static final String GUIDE_PAGE_TWO = "guide_page_two";
    public static final String GUIDE_PAGE_THREE = "guide_page_three";
    public static final String GUIDE_PAGE_FOUR = "guide_page_four";
    //是否同意《小优机器人服务协议与隐私政策》
    public static final String COMPLETE = "complete";

    //课中互动是否有进教室行为
    public static final String GUIDE_VIDEO_SHOWN = "guide_video_shown";

    //退货协议按钮开关
    public static final String REFUND_AGREEMENT_SWITCH = "refund_agreement_switch";

    //用户修改名字的标志
    public static final String USER_NAME_CHANGE = "user_name_change";

    //跨系统相关key
    public static final String CROSS_SUCCESS = "cross_success";
    public static final String CROSS_LIST = "cross_list";
    public static final String CROSS_RESULT = "cross_result";

    //跨系统时没有申请到hb_access_id和access_key,只有再次登录账号，才能打开体系内页面
    public static final String ACCESS_ID = "access_id";
    public static final String ACCESS_KEY = "access_key";
    public static final String HB_USER_TOKEN = "hb_user_token";

    /**
     * The getters near the top of the class name these keys before this point; that is legal
     * because a method body may refer to a static field declared later in the class.
     */
    public static final String ZK_SELECT_COURCE_GRADE_ID = "zk_select_cource_grade_id";
    public static final String ZK_SELECT_COURCE_GRADE_NAME = "zk_select_cource_grade_name";
    public static final String ZK_AVATAR = "zk_avatar";


    public static final String PY_SELECT_COURCE_GRADE_ID = "py_select_cource_grade_id";
    /**
     * The COLA and NOT_COLA variants are not read by any helper in this class; only the plain PY
     * id and name keys are.
     */
    public static final String PY_SELECT_COURCE_GRADE_ID_COLA= "py_select_cource_grade_id_cola";
    public static final String PY_SELECT_COURCE_GRADE_ID_NOT_COLA= "py_select_cource_grade_id_not_cola";
    public static final String PY_SELECT_COURCE_GRADE_NAME = "py_select_cource_grade_name";
    public static final String PY_SELECT_COURCE_GRADE_NAME_COLA = "py_select_cource_grade_name_cola";
    public static final String PY_SELECT_COURCE_GRADE_NAME_NOT_COLA = "py_select_cource_grade_name_not_cola";
    public static final String PY_AVATAR = "py_avatar";

    public static final String WEB_SSL_CONFIG = "web_ssl_config";
    public static final String WEB_VIEW_MULTI_PROCESS = "webview_multi_process";

    /**
     * WebUtils.isGuest reads this key when no user-info service is available, and an empty value
     * there counts as a guest.
     */
    public static final String USER_UID = "uid" ;
    /**
     * Accessed through putTalId, clearTalId and getTalId below.
     */
    public static final String TAL_ID = "tal_id" ;
    /**
     * Builds a string with a comma after every element and then cuts off the last character, so
     * ["math","english"] becomes "math,english," and is stored as "math,english".
     */
    public static void putTouritsSubject(List<String> subjects) {
        // When ListUtils.isEmpty reports the list empty, nothing is written, so any subjects
        // stored earlier stay in place instead of being cleared.
        if(!ListUtils.isEmpty(subjects)) {
            StringBuffer sb = new StringBuffer();
            for (int i = 0; i < subjects.size(); i++) {
                sb.append(subjects.get(i));
                sb.append(",");
            }
            // The list is non-empty here, so the buffer holds at least one comma and substring(0,
            // length - 1) cannot go negative.
            PreferenceUtil.put(PrefKey.TOURIST_SUBJECTS, sb.substring(0, sb.length() - 1));
        }
    }

    /**
     * Always returns a new, mutable list, so callers may change it without affecting the stored
     * string.
     */
    public static List<String> getTouritsSubject() {
        List<String> subjects = new ArrayList<>();
        // TextUtils.isEmpty covers both null and "", so an unset key gives an empty list, not
        // null.
        if(!TextUtils.isEmpty(PreferenceUtil.getStr(PrefKey.TOURIST_SUBJECTS))) {
            // Reads the preference a second time and splits it on commas: "math,english" gives
            // ["math","english"], and a single stored subject gives a one-element list.
            String[] arrays = PreferenceUtil.getStr(PrefKey.TOURIST_SUBJECTS).split(",");

            for (int i = 0; i < arrays.length; i++) {
                subjects.add(arrays[i]);
            }
        }

        return  subjects;
    }

    //跨系统时保存TalId
    public static void putTalId(String talId) {
        // Overwrites any earlier value; getTalId returns whatever this call stored last.
        PreferenceUtil.put(PrefKey.TAL_ID, talId);
    }

    //跨系统时删除TalId
    public static void clearTalId() {
        // Removes the key itself instead of storing an empty string, so getTalId afterwards
        // returns whatever PreferenceUtil.getStr gives for a missing key.
        PreferenceUtil.clearKey(PrefKey.TAL_ID);
    }

    public static String getTalId() {
        return PreferenceUtil.getStr(PrefKey.TAL_ID);
    }

}
