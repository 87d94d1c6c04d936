/*
 * Holds the string keys, names and flags that the personal chat feature shares across classes;
 * most of them are final constants.
 */
package com.garrora.xes.plugin.classgroup.business.personchat.bean;

public class PersonConstant {

    public final static String ADVISER_ID = "counselor_accid";

    public final static String KEY_CLASS_ID = "key_is_class_id";
    public final static String KEY_CLASS_NAME = "key_is_class_name";
    /**
     * Not final, so any code can reassign this key at runtime, and every later reader sees the new
     * value.
     */
    public static String HOME_ADVISER = "home_adviser";
    public final static String HOME_ADVISER_FILE_NAME = "adviser";
    public final static String IS_HAS_HOME_ADVISER = "isHasAdviser";
    public final static String IS_FIRST_ENTER_HOME_ADVISER = "isFirstEnter";
    /**
     * Mutable process-wide flag that starts false and keeps whatever value code last assigned for
     * as long as the class stays loaded.
     */
    public static boolean IS_PROMPT_FOR_USER = false;

    /**
     * Same path form as the string that MessageFragment.getActionList passes to ImBuildSetTeacher.
     */
    public final static String IS_ADVISER = "/imlib/isadviser";

    /*发送消息时间*/
    public static final String SEND_MSG_TIME = "send_msg_time";
    /*限时*/
    public static final String LONG_TIME_NO_RESPONSE = "long_time_no_response";
    /*下班时间*/
    public static final String OUT_OF_WORK_TIME = "out_of_worktime";
    public static final String HAS_SHOWN_OUT_OF_WORK_TIME = "has_shown_out_of_work_time";
    /*是否显示双方已阅读*/
    public static final String IS_SHOW_READ = "isShowRead";

    /*是否已经显示两小时限时标识*/
    public static final String IS_TWO_HOUR_TAG = "is_two_hour_tag";

    public static final String HISTORY_COUNSELORS = "history_counselors";
}
