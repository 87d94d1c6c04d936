/*
 * Logs each message twice: locally through LogUtil at the chosen level, and to ServerLog under one
 * fixed topic.
 */
package com.tormetra.lele.basic_business.newclassroom.rtcshare;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class RtcShareLog {

    /**
     * Every server entry from these helpers is filed under this topic, whatever the level or tag.
     */
    private static final String TOPIC = "RtcShareLog";

    public static void logI(String tag, String desc){
        LogUtil.i(tag, desc);
        serverLog(tag, desc);
    }

    public static void logD(String tag, String desc){
        LogUtil.d(tag, desc);
        serverLog(tag, desc);
    }

    public static void logE(String tag, String desc){
        LogUtil.e(tag, desc);
        serverLog(tag, desc);
    }

    private static void serverLog(String tag, String desc){
        ServerLog.log(TOPIC, tag, desc);
    }
}
