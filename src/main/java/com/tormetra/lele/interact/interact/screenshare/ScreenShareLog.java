/*
 * Static logging helpers that put a sub-tag in front of each message under one shared screen-share
 * tag. serverLog writes the same debug line locally and also sends the tag and message to the
 * server log.
 */
package com.tormetra.lele.interact.interact.screenshare;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class ScreenShareLog {
    private static final String logTag = "ScreenShareLog";

    public static void logD(String tag, String msg) {
        // Example: logD("revert", "x") logs "revert -> x" under the tag ScreenShareLog.
        LogUtil.d(logTag, tag + " -> " + msg);
    }

    public static void logE(String tag, String msg) {
        LogUtil.e(logTag, tag + " -> " + msg);
    }

    /**
     * 带上传服务器的日志记录
     * @param tag 子tag
     * @param msg 消息
     */
    public static void serverLog(String tag, String msg) {
        logD(tag, msg);
        ServerLog.log(logTag, tag, msg);
    }
}
