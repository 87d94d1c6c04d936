/*
 * Routes class-photo logging under one shared tag. logD and logE put a sub-tag in front of the
 * message for local logging, while serverLog writes the same text locally and also forwards it to
 * the server log.
 */
package com.tormetra.lele.interact.interact.classphoto.component.logic;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class ClassPhotoLog {
    private static final String logTag = "ClassPhotoLog";

    public static void logD(String subTag, String msg) {
        LogUtil.d(logTag, subTag + " -> " + msg);
    }

    public static void logE(String subTag, String msg) {
        LogUtil.e(logTag, subTag + " -> " + msg);
    }

    /**
     * @description：平台透传服务端日志
     */
    public static void serverLog(String tag, String msg) {
        logD(tag, msg);
        ServerLog.log(logTag, tag, msg);
    }

    /**
     * @description：平台透传服务端日志
     */
    public static void serverLog(String tag, String subClassTag, String msg) {
        // Local output joins the two tags with a space, while the server copy joins them with " --
        // ".
        logD(tag + " " + subClassTag, msg);
        ServerLog.log(logTag, tag + " -- " + subClassTag, msg);
    }
}
