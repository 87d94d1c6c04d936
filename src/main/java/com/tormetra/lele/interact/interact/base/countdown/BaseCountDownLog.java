/*
 * Formats a mark and description as "mark -> desc" and writes it to the local log under one fixed
 * tag, at debug or error level. serverLog writes the same debug line and also forwards the raw
 * mark and description to ServerLog.
 */
package com.tormetra.lele.interact.interact.base.countdown;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class BaseCountDownLog {
    private final static String logTag = "BaseCountDownLog";

    public static void logD(String mark, String desc) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append(mark)
                .append(" -> ")
                .append(desc);
        LogUtil.d(logTag, logMessage.toString());
    }

    public static void logE(String mark, String desc) {
        StringBuilder logMessage = new StringBuilder();
        logMessage.append(mark)
                .append(" -> ")
                .append(desc);
        LogUtil.e(logTag, logMessage.toString());
    }

    public static void serverLog(String mark, String desc) {
        logD(mark, desc);
        ServerLog.log(logTag, mark, desc);
    }
}
