/*
 * Logging helpers that prefix the caller's tag onto each message under one fixed tag; serverLog
 * writes the debug log and also sends it to ServerLog.
 */
package com.tormetra.lele.incentive.pkpanel;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class PKPanelLog {

    private static final String TAG = "PKPanelLog";

    public static void logD(String tag, String msg) {
        LogUtil.d(TAG, tag + " -> " + msg);
    }

    public static void logE(String tag, String msg) {
        LogUtil.e(TAG, tag + " -> " + msg);
    }

    public static void serverLog(String tag, String msg) {
        logD(tag, msg);
        ServerLog.log(TAG, tag, msg);
    }
}
