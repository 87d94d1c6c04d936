/*
 * Prefixes each message with the method or category name and logs it locally under one fixed tag.
 * The serverLog variants also send the same text to ServerLog.
 */
package com.tormetra.lele.interact.interact.noteseal;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class NoteSealLog {
    private static final String logTag = "NoteSealLog";

    public static void logD(String method, String log) {
        LogUtil.d(logTag, method + " -> " + log);
    }

    public static void logE(String method, String log) {
        LogUtil.e(logTag, method + " -> " + log);
    }

    public static void serverLog(String method, String log) {
        logD(method, log);
        ServerLog.log(logTag, method, log);
    }

    /**
     * The category and subcategory are joined by a space for the local line but by " -- " for the
     * server entry.
     */
    public static void serverLog(String category, String subCategory, String log) {
        logD(category + " " + subCategory, log);
        ServerLog.log(logTag, category + " -- " + subCategory, log);
    }
}
