/*
 * Writes introductory-lesson messages to the local log under one fixed tag with the caller's tag
 * as a prefix, and also sends each debug or error message to the server log.
 */
package com.tormetra.lele.lele_sdk.introductory_class.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * @Description 入门课模块的日志打印类
 */


public class IntroductoryLog {
    private static final String TAG = "IntroductoryLog";

    public static void logD(String tag, String msg) {
        LogUtil.d(TAG, tag + " -> " + msg);
        serverLog(tag, msg);
    }

    public static void logE(String tag, String msg) {
        LogUtil.e(TAG, tag + " -> " + msg);
        serverLog(tag, msg);
    }

    public static void serverLog(String tag, String msg) {
        ServerLog.log(TAG, tag, msg);
    }
}
