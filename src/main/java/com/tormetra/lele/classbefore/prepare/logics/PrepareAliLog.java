/*
 * Sends prepare-screen log lines to the server log under one fixed tag, and log also echoes them
 * to the local debug log.
 */
package com.tormetra.lele.classbefore.prepare.logics;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

/**
 * <B>描述：</B>记录日志<br>
 */
public class PrepareAliLog {
    private static final String activityLogTag = "PrepareActivity";
    public static void log(String subMode, String content) {

        ServerLog.log(activityLogTag, subMode, content);
        LogUtil.d(subMode, content);
    }

    /**
     * Writes the same server entry as log, but with no local echo.
     */
    public static void serverLog(String subMode, String content) {
        ServerLog.log(activityLogTag, subMode, content);
    }
}
