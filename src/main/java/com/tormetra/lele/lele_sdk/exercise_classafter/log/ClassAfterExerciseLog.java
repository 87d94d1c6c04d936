/*
 * Sends after-class exercise logs to the server log and, for logD and logE, also to the local
 * debug or error log, where the fixed TAG is the tag and the caller's tag prefixes the message as
 * "tag -> content".
 */
package com.tormetra.lele.lele_sdk.exercise_classafter.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class ClassAfterExerciseLog {

    private static final String TAG = "ClassAfterExerciseLog";

    public static void logD(String tag, String content) {
        serverLog(tag, content);
        LogUtil.d(TAG, tag + " -> " + content);
    }

    public static void logE(String tag, String content) {
        LogUtil.e(TAG, tag + " -> " + content);
        serverLog(tag, content);
    }

    public static void serverLog(String tag, String content) {
        ServerLog.log(TAG, tag, content);
    }
}
