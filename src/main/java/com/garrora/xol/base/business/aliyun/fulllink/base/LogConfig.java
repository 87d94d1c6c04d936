/*
 * Supplies names for a remote log service: the project, picked by runtime environment, and a fixed
 * set of logstore names chosen by business type. getProjectName reads OnlineInit.mEnv on each
 * call. getLogStoreName maps a numeric business type, and for two types the second-level type, to
 * one of the static logstore fields. All fields are public and non-final, so a reassignment
 * anywhere changes what later calls return.
 */
package com.garrora.xol.base.business.aliyun.fulllink.base;

import com.garrora.xol.base.business.OnlineInit;
import com.garrora.xol.base.business.global.VersionConfig;
import com.garrora.xol.base.business.http.Constant;

public class LogConfig {
    /* ---------------------------------------------------logstore名字--------------------------------------*/
    public static String PROJECT_ONLINE = VersionConfig.aliyun_project_online;
    public static String PROJECT_TEST = "peiyou-saas-zaixian-zhibo-tianjige-test";
    public static String LOGSTORE_ONLINE_COMMON;
    public static String LOGSTORE_ONLINE_COMMON_CYCLE;
    public static String LOGSTORE_ONLINE_LIVE_BASE;
    public static String LOGSTORE_ONLINE_INTERACTION;
    public static String LOGSTORE_ONLINE_WHITEBOARD;
    public static String LOGSTORE_ONLINE_XBASE;
    public static String LOGSTORE_ONLINE_PLAYBACK;
    public static String LOGSTORE_ONLINE_API;
    public static String LOGSTORE_ONLINE_PEIQI;
    public static String LOGSTORE_ONLINE_COURSEWARE;
    public static String LOGSTORE_ONLINE_POMELO;
    public static String LOGSTORE_ONLINE_POMELO_COMMON;
    public static String LOGSTORE_ONLINE_MARS;
    public static String LOGSTORE_DEBUG;


    static {
        LOGSTORE_ONLINE_COMMON = "online_common_log";
        LOGSTORE_ONLINE_COMMON_CYCLE = "online_common_cycle_log";
        LOGSTORE_ONLINE_LIVE_BASE = "live_log";
        LOGSTORE_ONLINE_INTERACTION = "interaction_log";
        LOGSTORE_ONLINE_WHITEBOARD = "whiteboard_log";
        LOGSTORE_ONLINE_XBASE = "xbase_log";
        LOGSTORE_ONLINE_PLAYBACK = "playback_log";
        LOGSTORE_ONLINE_API = "api_log";
        LOGSTORE_ONLINE_PEIQI = "video_point_log";
        LOGSTORE_ONLINE_COURSEWARE = "courseware_log";
        LOGSTORE_ONLINE_POMELO = "pomelo_log";
        LOGSTORE_ONLINE_POMELO_COMMON = "pomelo_common_log";
        LOGSTORE_ONLINE_MARS = "mars_log";
        LOGSTORE_DEBUG = "microend_online_log";
    }

    public static String END_POINT = "https://cn-beijing.log.aliyuncs.com";
    public static String BUSINESS_LINE = "1";
    public static String LOG_VERSION = "1.0.1"; // 版本

    /**
     * 线测项目区分
     *
     * @return
     */
    public static String getProjectName() {
        // Any environment other than RELEASE, including a null one, selects the test project.
        if (OnlineInit.mEnv == Constant.Env.RELEASE) {
            return PROJECT_ONLINE;
        } else {
            return PROJECT_TEST;
        }
    }

    /**
     * 根据业务id获取 对应的logstorename，未知业务id使用调试logstore
     *
     * @param business_type
     * @param second_log_type
     * @return
     */
    public static String getLogStoreName(int business_type, String first_log_type, String second_log_type) {
        // Case order does not matter; 19 is matched directly. Types with no case, such as 9, 10 or
        // 12, fall to the debug store.
        switch (business_type) {
            case 0:
                // "1".equals is null-safe. For example, business type 0 with second type "2", or
                // with a null second type, goes to the cyclic common store.
                if ("1".equals(second_log_type)) {
                    return LOGSTORE_ONLINE_COMMON;// 公共日志 非周期行
                } else {
                    return LOGSTORE_ONLINE_COMMON_CYCLE;// 公共日志 周期性上报
                }
            case 1:
                return LOGSTORE_ONLINE_LIVE_BASE;
            case 2:
                return LOGSTORE_ONLINE_INTERACTION;
            case 3:
                return LOGSTORE_ONLINE_WHITEBOARD;
            case 4:
                return LOGSTORE_ONLINE_XBASE;
            case 5:
                return LOGSTORE_ONLINE_PLAYBACK;
            case 6:
                return LOGSTORE_ONLINE_API;
            case 19:
                return LOGSTORE_ONLINE_PEIQI;
            case 7:
                return LOGSTORE_ONLINE_COURSEWARE;
            case 8:
                // Same split as type 0: second type "1" selects the pomelo common store, and
                // anything else, including null, selects the plain pomelo store.
                if ("1".equals(second_log_type)) {
                    return LOGSTORE_ONLINE_POMELO_COMMON;
                } else {
                    return LOGSTORE_ONLINE_POMELO;
                }
            case 11:
                return LOGSTORE_ONLINE_MARS;
            default:
                return LOGSTORE_DEBUG;
        }
    }

}
