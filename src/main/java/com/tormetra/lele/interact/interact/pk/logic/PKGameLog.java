/*
 * Static helpers that prefix each message with the caller's tag and " -> " and log it under the
 * shared PKGameLog tag; serverLog also forwards it to ServerLog.
 */
package com.tormetra.lele.interact.interact.pk.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class PKGameLog {
    private static final String LOG_TAG = "PKGameLog";

    public static void logD(String TAG, String log) {
        LogUtil.d(LOG_TAG, TAG + " -> " + log);
    }

    public static void logE(String TAG, String log) {
        LogUtil.e(LOG_TAG, TAG + " -> " + log);
    }

    public static void serverLog(String TAG, String log) {
        logD(TAG, log);
        ServerLog.log(LOG_TAG, TAG, log);
    }
}
