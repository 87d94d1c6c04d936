/*
 * Holds the string and int codes for student area state, grouped as online and visibility changes,
 * shield types, arrival, live mode, stream status, shield targets, report status and local
 * preference keys. Nothing here computes anything; each member is a fixed literal. Within the
 * string groups no two constants share a value, so a value alone identifies its constant.
 */
package com.tormetra.lele.basic_business.newclassroom.common;

public class ConstantStudentArea {

    /**
     * Online and offline statuses come first, followed by paired enter and exit values for
     * invisible mode and for fast mode, plus cancel and shield types.
     */
    public static final String CONSTANT_ONLINE_STATUS_ONLINE = "online";
    public static final String CONSTANT_ONLINE_STATUS_OFFLINE = "offline";
    public static final String CONSTANT_ONLINE_MY_ENTERINVISIBLE = "enterInvisible";
    public static final String CONSTANT_ONLINE_MY_EXITINVISIBLE = "exitInvisible";
    public static final String CONSTANT_ONLINE_STATUS_SHIELD_TYPE_CANCEL = "cancel";
    public static final String CONSTANT_ONLINE_STATUS_SHIELD_TYPE_SHIELD = "shield";
    public static final String CONSTANT_ONLINE_STATUS_SHIELD_TYPE_ENTERFAST = "enterFast";
    public static final String CONSTANT_ONLINE_STATUS_SHIELD_TYPE_EXITFASTL = "exitFast";

    /**
     * Arrival status has three values: signed, unsigned and attended.
     */
    public static final String CONSTANT_ARRIVE_STATUS_SIGNED = "signed";
    public static final String CONSTANT_ARRIVE_STATUS_UNSIGNED = "unsigned";
    public static final String CONSTANT_ARRIVE_STATUS_ATTENDED = "attended";

    /**
     * Live status is an int code, 1 for group and 0 for personal, unlike the string codes around
     * it.
     */
    public static final int CONSTANT_LIVE_STATUS_GROUP = 1;
    public static final int CONSTANT_LIVE_STATUS_PERSONAL = 0;

    /**
     * Stream status values are all lowercase, including notstreaming as one word.
     */
    public static final String CONSTANT_STREAM_STATUS_STREAMING = "streaming";
    public static final String CONSTANT_STREAM_STATUS_ENDED = "ended";
    public static final String CONSTANT_STREAM_STATUS_NOTSTREAMING = "notstreaming";

    /**
     * Six face ids at indices 0 through 5; any lookup by position depends on this order.
     */
    public static String[] mStudentAreaFaceIds = new String[]{"naughty", "shy", "applaud", "cry", "cool", "cheer"};

    /****************************** 屏蔽状态start ******************************/
    //老师
    public static final String CONSTANT_SHIELD_STATUS_TUTOR = "tutor";
    //所有老师
    public static final String CONSTANT_SHIELD_STATUS_TUTOR_ALL = "tutorAll";
    //所有主讲
    public static final String CONSTANT_SHIELD_STATUS_LECTURER_ALL = "lecturerAll";
    //主讲
    public static final String CONSTANT_SHIELD_STATUS_LECTURER = "lecturer";
    //学生
    public static final String CONSTANT_SHIELD_STATUS_STUDENT = "stu";
    //隐身
    public static final String CONSTANT_SHIELD_STATUS_INVISIBLE = "invisible";
    //不屏蔽
    public static final String CONSTANT_SHIELD_STATUS_NONE = "none";
    //激情模式
    public static final String CONSTANT_SHIELD_STATUS_FAST_MODE = "fastMode";
    //本人
    public static final String CONSTANT_SHIELD_STATUS_ONESELF = "oneself";
    /****************************** 屏蔽状态end  ******************************/


    /****************************** 上报状态 start ******************************/
    public static final String CONSTANT_REPORT_STATUS_REPORTED = "reported";
    /**
     * Report status is a pair, reported and unreported.
     */
    public static final String CONSTANT_REPORT_STATUS_UNREPORTED = "unreported";
    /****************************** 上报状态 end ******************************/

    /*
     * 本地 SP key
     */
    public static String PREKEY_FIRST_MY_TIPS = "first_my_tips";
    /**
     * Two more preference keys sit beside first_my_tips, one for a student id and one for a live
     * id.
     */
    public static String PREKEY_FIRST_MY_TIPS_STUID = "first_my_tips_stuId";
    public static String PREKEY_FIRST_MY_TIPS_LIVEID = "first_my_tips_liveId";

    /**
     * The group tips key is separate from the personal first-tips keys, so each can be stored on
     * its own.
     */
    public static String PREKEY_FIRST_GROUP_TIPS = "first_group_tips";
}
