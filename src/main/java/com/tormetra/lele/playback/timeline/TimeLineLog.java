package com.tormetra.lele.playback.timeline;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * Static helpers that write each message under the fixed TimeLineLog tag, prefixed with the
 * caller's label and an arrow; serverLog also sends the label and message to ServerLog as separate
 * values.
 */
public class TimeLineLog {
    private static final String logTag = "TimeLineLog";


    public static void logD(String line, String msg) {
        LogUtil.d(logTag, line + " -> " + msg);
    }

    public static void logE(String line, String msg) {
        LogUtil.e(logTag, line + " -> " + msg);
    }

    public static void serverLog(String line, String msg) {
        LogUtil.d(logTag, line + " -> " + msg);
        ServerLog.log(logTag, line, msg);
    }
}
