/*
 * Static logging helpers that prefix each message with a caller tag under one fixed tag; serverLog
 * writes the message both to the local debug log and to ServerLog.
 */
package com.tormetra.lele.interact.interact.workswall;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class WorksWallLog {
    private static final String TAG = "WorksWallLog";

    public static void logD(String serverTag, String msg) {
        LogUtil.d(TAG, serverTag + " -> " + msg);
    }

    public static void logE(String serverTag, String msg){
        LogUtil.e(TAG, serverTag + " -> " + msg);
    }

    public static void serverLog(String serverTag, String msg) {
        logD(serverTag, msg);
        ServerLog.log(TAG, serverTag, msg);
    }
}
