/*
 * Static helpers that send whiteboard logs to the console under the single "WhiteBoard" tag, with
 * the caller's tag and " -> " in front of each message; the serverLog variants also pass the
 * unprefixed tag and content to ServerLog.
 */
package com.tormetra.lele.graffiti.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * 白板日志输出，包括consoleLog与serverLog
 */
public class WhiteBoardLog {

    private static final String logTag = "WhiteBoard";

    public static void logD(String tag, String content) {
        LogUtil.d(logTag, tag + " -> " + content);
    }

    public static void logE(String tag, String content) {
        LogUtil.e(logTag, tag + " -> " + content);
    }

    public static void serverLog(String tag, String content) {
        logD(tag, content);
        ServerLog.log(logTag, tag, content);
    }

    public static void serverLogE(String tag, String content) {
        logE(tag, content);
        ServerLog.log(logTag, tag, content);
    }

}
