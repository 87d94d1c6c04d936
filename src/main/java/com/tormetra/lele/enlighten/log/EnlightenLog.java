/*
 * Wraps LogUtil under the fixed EnlightenLog tag and prefixes each message with the caller's tag.
 * logI and logE also send the message to ServerLog, while logD only logs locally.
 */
package com.tormetra.lele.enlighten.log;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class EnlightenLog {
    private static final  String TAG = "EnlightenLog";


    public static void logD(String tag,String content){
        LogUtil.d(TAG,tag+" -> "+content);
    }

    public static void logI(String tag,String content){
        LogUtil.i(TAG,tag+" -> "+content);
        serverLog(tag, content);
    }

    public static void logE(String tag,String content){
        LogUtil.e(TAG,tag+" -> "+content);
        serverLog(tag, content);
    }


    /**
     * Public so callers can send a message to the server log without writing it to the local log.
     */
    public static void serverLog(String tag,String content){
        ServerLog.log(TAG,tag,content);
    }


}
