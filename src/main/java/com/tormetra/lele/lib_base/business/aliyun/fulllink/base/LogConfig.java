/*
 * Holds the fixed settings used when writing logs to the cloud log service: the endpoint, the
 * release and test project names, and the names of the logstores. getProjectName picks the project
 * from the current environment. getLogStoreName maps a numeric business type, and for two of the
 * types the second log type, to one logstore name. The fields are public static and not final, so
 * other code can reassign them at runtime.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.base;

import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.global.VersionConfig;
import com.tormetra.lele.lib_base.business.http.Constant;

public class LogConfig {
    public static String BUSINESS_LINE = "1";//学习机业务 固定是1
    public static String END_POINT = "https://cn-beijing.log.aliyuncs.com";//固定写死
    public static String LOG_VERSION = "1";//日志格式版本号
    /**
     * Copied from VersionConfig once, when this class is first loaded. A later change to
     * VersionConfig is not seen here.
     */
    public static String PROJECT_ONLINE = VersionConfig.aliyun_project_online;//Project 线上
    public static String PROJECT_TEST = "peiyou-saas-zaixian-zhibo-tianjige-test";//Project 测试

    public static String LOGSTORE_ONLINE_COMMON = "online_common_log";//logstore 通用公共字段
    public static String LOGSTORE_ONLINE_COMMON_CYCLE = "online_common_cycle_log";//logstore 通用公共周期字段
    public static String LOGSTORE_ONLINE_LIVE_BASE = "live_log";//logstore 直播基础业务日志库
    public static String LOGSTORE_ONLINE_INTERACTION = "interaction_log";//logstore 互动基础业务日志库
    public static String LOGSTORE_ONLINE_WHITEBOARD = "whiteboard_log";//logstore 压线题画板
    public static String LOGSTORE_ONLINE_XBASE = "xbase_log";//logstore x-base日志
    public static String LOGSTORE_ONLINE_PLAYBACK = "playback_log";//logstore 回放
    public static String LOGSTORE_ONLINE_API = "api_log";//logstore 后台接口
    public static String LOGSTORE_ONLINE_PEIQI = "video_point_log";//logstore 陪玩情绪豆子
    public static String LOGSTORE_ONLINE_COURSEWARE = "courseware_log";//logstore 课件日志
    public static String LOGSTORE_ONLINE_POMELO = "pomelo_log";//logstore pomelo
    public static String LOGSTORE_ONLINE_POMELO_COMMON = "pomelo_common_log";//logstore live公共数据
    public static String LOGSTORE_ONLINE_MARS = "mars_log";//logstore mars
    public static String LOGSTORE_DEBUG = "microend_online_log";//logstore debug

    /**
     * Returns the online project only when OnlineInit.mEnv is RELEASE. Every other environment
     * value gets the test project.
     */
    public static String getProjectName() {
        if (OnlineInit.mEnv == Constant.Env.RELEASE) {
            return PROJECT_ONLINE;
        } else {
            return PROJECT_TEST;
        }
    }

    /**
     * Types 0 and 8 have a further split on second_log_type; each other listed type maps to one
     * fixed store. Any type without a case, such as 9, 10 or 12 to 18, goes to the debug store.
     * Example: (0, any, "1") gives online_common_log, while (0, any, "2") or a null second type
     * gives online_common_cycle_log. Likewise (8, any, "1") gives pomelo_common_log and any other
     * second type gives pomelo_log.
     */
    public static String getLogStoreName(int business_type, String first_log_type, String second_log_type) {
        String logstore;
        switch (business_type) {
            case 0:  //通用性
                logstore = unitCommonLoggerStore(LOGSTORE_ONLINE_COMMON, LOGSTORE_ONLINE_COMMON_CYCLE, second_log_type);
                break;
            case 1:    //直播
                logstore = LOGSTORE_ONLINE_LIVE_BASE;
                break;
            case 2:    //互动
                logstore = LOGSTORE_ONLINE_INTERACTION;
                break;
            case 3:    //画板
                logstore = LOGSTORE_ONLINE_WHITEBOARD;
                break;
            case 4:    //xbase
                logstore = LOGSTORE_ONLINE_XBASE;
                break;
            case 5://回放
                logstore = LOGSTORE_ONLINE_PLAYBACK;
                break;
            case 6://后台接口
                logstore = LOGSTORE_ONLINE_API;
                break;
            case 19://陪玩love
                logstore = LOGSTORE_ONLINE_PEIQI;
                break;
            case 7://课件
                logstore = LOGSTORE_ONLINE_COURSEWARE;
                break;
            case 8://pomelo
                logstore = unitCommonLoggerStore(LOGSTORE_ONLINE_POMELO_COMMON, LOGSTORE_ONLINE_POMELO, second_log_type);
                break;
            case 11://mars
                logstore = LOGSTORE_ONLINE_MARS;
                break;
            default:
                logstore = LOGSTORE_DEBUG;
                break;
        }
        return logstore;
    }

    // second_log_type 为 "1" 时取 keyb，否则取 keya
    private static String unitCommonLoggerStore(String keyb, String keya, String second_log_type) {
        // The "1".equals form accepts a null second_log_type, which falls through to keya.
        if ("1".equals(second_log_type)) {
            return keyb;
        } else {
            return keya;
        }
    }


}
