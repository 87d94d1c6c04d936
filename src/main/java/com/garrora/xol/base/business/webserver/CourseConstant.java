/*
 * Collects the string keys, file and folder names and integer codes used for course, video and
 * common resource downloads.
 */
package com.garrora.xol.base.business.webserver;

public class CourseConstant {
    public static final String VERSION = "version";
    public static final String MD5 = "md5";

    public static final String KEY_VIDEO = "video";
    public static final String KEY_COURSE = "course";
    public static final String KEY_COURSE2 = "course2";

    public static final String KEY_COMMON_RESOURCE_ONLINE_MD5 = "common_resource_online_md5";
    public static final String KEY_COMMON_RESOURCE_MD5 = "common_resource_md5";
    public static final String KEY_COMMON_RESOURCE_ID = "common_resource_id";
    /**
     * Holds the same string as KEY_COMMON_RESOURCE_MCC_MD5, so both names reach one entry.
     */
    public static final String KEY_COMMON_RESOURCE_ = "common_resource_mcc_new_md5";
    public static final String KEY_COMMON_RESOURCE_MCC_MD5 = "common_resource_mcc_new_md5";
    /**
     * The trailing space is part of this key and of the next one, so the exact string must be used
     * when reading them.
     */
    public static final String KEY_COMMON_RESOURCE_WORKBOOK_WEBVIEW = "common_resource_workbook_webview ";
    public static final String KEY_COMMON_RESOURCE_HANDWRITING_WEBVIEW = "common_resource_handwriting_webview ";
    public static final String KEY_BASE_RESOURCE_ONLINE_MD5 = "base_resource_online_md5";
    public static final String KEY_HANDWRITING_PATH = "workbook_webview_local_path";
    public static final String KEY_HALF_HANDWRITING_PATH = "handwriting_webview_local_path";

    public static final String VIDEO_DOWN_LAST_FILEPOINT = "video_last_file_point_";
    public static final String COURSE_DOWN_LAST_FILEPOINT = "course_last_file_point_";
    public static final String COMMONRESOURCEMD5 = "1e91824c63150f146cce2d6097039a80";


    public static final String FILE_NAME = "filename";
    /**
     * Same string as KEY_COURSE; COURSE_MCC_PATH and COMMON_MCC_PATH share "game_lib" in the same
     * way.
     */
    public static final String COURSE_PATH = "course";
    public static final String COURSE_MCC_PATH = "game_lib";
    // 下载

    public static final String COURSE_DOWN = "downloads";
    /**
     * Codes from different groups overlap: COURSE_COMMON, COURSE_ONLINE and COURSE_LOAD_DONE are
     * all 1, so a value only has meaning within its own group.
     */
    public static final int COURSE_BASE = 2;
    public static final int COURSE_COMMON = 1;
    public static final int COURSE_AUDIO_AND_VIDEO = 3;
    public static final int COURSE_PRIORITY_BASE = 210;
    public static final int COURSE_PRIORITY_COMMON = 201;
    public static final int COURSE_PRIORITY_DEFAULE = 901;
    public static final int COURSE_NOT_EXIST = 0;
    public static final int COURSE_ONLINE = 1;
    public static final int COURSE_LOAD_DONE = 1;
    public static final int COURSE_LOAD_UNDONE = 2;
    public static final int COURSE_MCC = 10;

    public static final int COURSE_GAME_RESOURCE = 1001;// 课中游戏资源
    public static final int COURSE_GAME_CONFIG = 1002;// 课中游戏配置表

    public static final String COMMON_MCC_PATH = "game_lib";


}
