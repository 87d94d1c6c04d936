/*
 * Debug and error logging for the work preview screen, all under one fixed tag; serverLog writes
 * locally and also to ServerLog.
 */
package com.tormetra.lele.interact.interact.previewworksrank.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 *作品预览页面日志打印的工具类
 */
public class PreviewWorkLog {
    private static final String logTag = "PreviewWorkLog";

    public static void logD(String localTag, String message) {
        // For localTag "Adapter" and message "bind" this logs "Adapter -> bind"; null arguments
        // print as "null".
        LogUtil.d(logTag, String.format("%s -> %s", localTag, message));
    }

    public static void logE(String localTag, String message) {
        LogUtil.e(logTag, String.format("%s -> %s", localTag, message));
    }

    public static void serverLog(String localTag, String message) {
        logD(localTag, message);
        ServerLog.log(logTag, localTag, message);
    }
}
