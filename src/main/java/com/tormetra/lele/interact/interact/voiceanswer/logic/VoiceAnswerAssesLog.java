/*
 * Routes voice-answer log messages under one fixed log tag, prefixing the caller's tag to each
 * message; logE and serverLog also forward the message to the server log.
 */
package com.tormetra.lele.interact.interact.voiceanswer.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class VoiceAnswerAssesLog {

    private static final String logTag = "VoiceAnswerAssesLog";

    public static void logD(String tag, String msg) {
        LogUtil.d(logTag, tag + " -> " + msg);
    }

    public static void logE(String tag, String msg) {
        LogUtil.e(logTag, tag + " -> " + msg);
        ServerLog.log(logTag, tag, msg);
    }

    public static void serverLog(String tag, String msg) {
        logD(tag, msg);
        ServerLog.log(logTag, tag, msg);
    }
}
