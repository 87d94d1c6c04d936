/*
 * Sends each message both to the local debug log and to the server log under the tag InteractLog;
 * exception labels the server entry with the method name exception.
 */
package com.tormetra.lele.interact.base.utils;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class InteractLog {
    private static final String TAG = "InteractLog";

    public static void log(String method, String logContent) {
        LogUtil.d(TAG, logContent);
        ServerLog.log(TAG, method, logContent + "");
    }

    public static void exception(String exceptionContent) {
        log("exception", exceptionContent);
    }
}
