/*
 * Static logging helpers for the title ranking feature, writing each message as "tag -> msg" under
 * the fixed tag TitleRankingLog.
 */
package com.tormetra.lele.interact.interact.titleranking;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class TitleRankingLog {
    private static final String logTag = "TitleRankingLog";

    public static void logD(String tag, String msg) {
        LogUtil.d("TitleRankingLog", tag + " -> " + msg);
    }

    public static void logE(String tag, String msg) {
        LogUtil.e("TitleRankingLog", tag + " -> " + msg);
    }

    /**
     * Writes the debug log first, then sends the same tag and message to ServerLog.
     */
    public static void serverLog(String tag, String msg) {
        logD(tag, msg);
        ServerLog.log("TitleRankingLog", tag, msg);
    }
}
