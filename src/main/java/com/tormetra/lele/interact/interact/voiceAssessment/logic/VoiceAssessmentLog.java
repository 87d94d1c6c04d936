/*
 * Static logging helpers that prefix each message with the method name under one fixed tag.
 * serverLog writes a debug log and also forwards the same entry to ServerLog.
 */
package com.tormetra.lele.interact.interact.voiceAssessment.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class VoiceAssessmentLog {
    private final static String logTag = "VoiceAssessmentLog";

    public static void logD(String methodName, String data) {
        LogUtil.d(logTag, methodName + " -> " + data);
    }

    public static void logE(String methodName, String e) {
        LogUtil.e(logTag, methodName + " -> " + e);
    }

    public static void serverLog(String methodName, String data) {
        logD(methodName, data);
        ServerLog.log(logTag, methodName, data);
    }
}
