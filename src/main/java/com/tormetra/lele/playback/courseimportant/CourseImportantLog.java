/*
 * Every line is logged under one fixed tag with a "subTag -> msg" body; logD and logE write only
 * locally, and serverLog also passes the same pieces to ServerLog.
 */
package com.tormetra.lele.playback.courseimportant;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class CourseImportantLog {

    private static final String logTag = "CourseImportantLog";

    public static void logD(String subTag,String msg){
        LogUtil.d(logTag, subTag + " -> " + msg);
    }

    public static void logE(String subTag,String msg){
        LogUtil.e(logTag, subTag + " -> " + msg);
    }

    public static void serverLog(String subTag,String msg){
        LogUtil.d(logTag, subTag + " -> " + msg);
        ServerLog.log(logTag, subTag, msg);
    }
}
