/*
 * Formats settlement log lines as "method -> msg" under one fixed tag. serverLog writes the same
 * debug line and also sends the tag, method and message to ServerLog.
 */
package com.tormetra.lele.classafter.settlement;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class SettlementLog {
    private static final String TAG = "SettlementLog";

    public static void logD(String method , String msg){
        LogUtil.d(TAG , method + " -> " + msg);
    }

    public static void logE(String method , String msg){
        LogUtil.e(TAG , method + " -> " + msg);
    }

    public static void serverLog(String method , String msg) {
        logD(method,msg);
        ServerLog.log(TAG , method , msg);
    }
}
