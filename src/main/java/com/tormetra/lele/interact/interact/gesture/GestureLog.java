/*
 * Writes gesture logs under one fixed tag, with the caller's tag placed in front of each message.
 * serverLog writes the same local debug line and also passes both tags and the message to
 * ServerLog.
 */
package com.tormetra.lele.interact.interact.gesture;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class GestureLog {
    private static final String TAG = "GestureLog";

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
