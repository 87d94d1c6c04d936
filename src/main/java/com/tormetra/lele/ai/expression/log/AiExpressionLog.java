/*
 * Static helpers prefix each message with a fixed tag and "function -> msg". Debug output stays
 * local, while info and error output is also passed to serverLog.
 */
package com.tormetra.lele.ai.expression.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class AiExpressionLog {

    private static final String TAG = "AiExpressionLog";

    public static void logD(String function, String msg) {
        LogUtil.d(TAG, function + " -> " + msg);
    }

    /**
     * Writes locally at info level; unlike logD, the message is also sent through ServerLog.
     */
    public static void logI(String function, String msg) {
        LogUtil.i(TAG, function + " -> " + msg);
        serverLog(function, msg);
    }

    public static void logE(String function, String msg) {
        LogUtil.e(TAG, function + " -> " + msg);
        serverLog(function, msg);
    }


    /**
     * Passes function and message as separate arguments, not in the arrow-joined form used for
     * local lines.
     */
    public static void serverLog(String function, String msg) {
        ServerLog.log(TAG,function,msg);
    }

}
