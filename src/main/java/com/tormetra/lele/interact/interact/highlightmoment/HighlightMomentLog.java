/*
 * Thin logging wrapper that tags every message HighlightMomentLog and prefixes the caller's method
 * name. serverLog writes the same text to the local debug log and to ServerLog.
 */
package com.tormetra.lele.interact.interact.highlightmoment;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * <p>描述：榜样时刻日志管理类
 */
public class HighlightMomentLog {

    private static final String TAG = "HighlightMomentLog";

    public static void logD(String methodName, String describe) {
        LogUtil.d(TAG, methodName + " -> " + describe);
    }

    public static void logE(String methodName, String describe) {
        LogUtil.e(TAG, methodName + " -> " + describe);
    }

    public static void serverLog(String methodName, String describe) {
        logD(methodName, describe);
        ServerLog.log(TAG, methodName, describe);
    }
}
