/*
 * Sends each message both to ServerLog and to the local LogUtil under the fixed tag
 * ResourcesDownload, prefixing the caller's tag locally.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;

public class ResourcesLog {
    private static final String logTag = "ResourcesDownload";

    public static void logD(String tag, String msg) {
        ServerLog.log(logTag, tag, msg);
        LogUtil.d(logTag, tag + " -> " + msg);
    }

    public static void logE(String tag, String msg) {
        ServerLog.log(logTag, tag, msg);
        LogUtil.e(logTag, tag + " -> " + msg);
    }
}
