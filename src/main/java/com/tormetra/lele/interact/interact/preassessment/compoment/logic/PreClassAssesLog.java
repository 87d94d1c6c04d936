/*
 * Logging wrappers that format messages as "prefix -> info" under one shared tag.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class PreClassAssesLog {

    private static final String LOG_TAG = "PreClassAssesLog";

    public static void logD(String prefix, String info) {
        LogUtil.d(LOG_TAG, prefix + " -> " + info);
    }

    public static void logE(String prefix, String info) {
        LogUtil.e(LOG_TAG, prefix + " -> " + info);
    }

    public static void serverLog(String prefix, String info) {
        // Writes a local debug line first, then sends the same text to the server log.
        logD(prefix, info);
        ServerLog.log(LOG_TAG, prefix, info);
    }

}
