/*
 * Static logging helpers that join the caller's tag onto the message under the fixed tag
 * BaseGameLog; serverLog writes to the local debug log and also hands the same tag and text to
 * ServerLog.
 */
package com.tormetra.lele.interact.interact.base.game;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class BaseGameLog {
    private static final String logTag = "BaseGameLog";

    public static void logD(String tag, String info) {
        LogUtil.d(logTag, tag + " -> " + info);
    }

    public static void logE(String tag, String info) {
        LogUtil.e(logTag, tag + " -> " + info);
    }

    public static void serverLog(String tag, String info) {
        logD(tag, info);
        ServerLog.log(logTag, tag, info);
    }
}
