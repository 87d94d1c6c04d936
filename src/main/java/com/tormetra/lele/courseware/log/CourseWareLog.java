/*
 * Static logging helpers that prefix each message with the caller's tag and log it to LogUtil
 * under one fixed tag; the serverLog variants also send the same tag and message to ServerLog.
 */
package com.tormetra.lele.courseware.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class CourseWareLog {
    private static final String LOG_TAG = "CourseWareLog";

    public static void logD(String tag, String msg) {
        LogUtil.d(LOG_TAG, tag + " -> " + msg);
    }

    public static void logE(String tag, String msg) {
        LogUtil.e(LOG_TAG, tag + " -> " + msg);
    }

    public static void serverLog(String tag, String msg) {
        logD(tag, msg);
        ServerLog.log(LOG_TAG, tag, msg);
    }

    public static void serverLogE(String tag, String msg) {
        logE(tag, msg);
        ServerLog.log(LOG_TAG, tag, msg);
    }

}
