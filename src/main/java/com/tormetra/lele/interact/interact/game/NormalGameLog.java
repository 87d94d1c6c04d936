/*
 * Static logging helpers that write every message under one fixed tag, formatted as "caller ->
 * message". `serverLog` logs locally at debug level first and then sends the same text to the
 * server log.
 */
package com.tormetra.lele.interact.interact.game;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class NormalGameLog {
    private static final String LOG_TAG = "NormalGameLog";
    public static void logD(String tag, String log) {
        LogUtil.d(LOG_TAG, tag + " -> " + log);
    }

    public static void logE(String tag, String log) {
        LogUtil.e(LOG_TAG, tag + " -> " + log);
    }

    public static void serverLog(String tag, String log) {
        logD(tag, log);
        ServerLog.log(LOG_TAG, tag, log);
    }
}
