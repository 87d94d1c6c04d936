/*
 * Static log helpers under one fixed tag that write each entry as "title -> message"; serverLog
 * writes the debug entry and then also passes title and message to ServerLog.
 */
package com.tormetra.lele.interact.interact.praiseboard.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class PraiseBoardLog {
    private static final String logTag = "PraiseBoardLog";
    public static void logD(String title,String msg){
        LogUtil.d(logTag, title + " -> " + msg);
    }
    public static void logE(String title,String msg){
        LogUtil.e(logTag, title + " -> " + msg);
    }
    public static void serverLog(String title,String msg){
        logD(title,msg);
        ServerLog.log(logTag,title,msg);
    }
}
