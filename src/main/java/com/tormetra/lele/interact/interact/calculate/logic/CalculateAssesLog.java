/*
 * Logging helpers for the calculation game that give every message one fixed tag and format it as
 * "title -> message". serverLog writes the same content to the local debug log and to the server
 * log.
 */
package com.tormetra.lele.interact.interact.calculate.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class CalculateAssesLog {

    private static final String TAG = "CalculateAssesLog";

    public static void logD(String title, String message) {
        LogUtil.d(TAG, title + " -> " + message);
    }

    public static void logE(String title, String message) {
        LogUtil.e(TAG, title + " -> " + message);
    }

    public static void serverLog(String title, String content) {
        logD(title, content);
        ServerLog.log(TAG, title, content);
    }
}
