/*
 * Formats download log lines as "stage -> message" under one tag; logD writes only the debug log,
 * while logE also sends the entry to ClimbGameLog.
 */
package com.garrora.saas.base.load;

import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.xes.app.common.utils.LogUtil;

/**
 * 资源下载-日志
 */
public class ResourcesLog {

    private static final String LOG_TAG = "ResourcesDownload";

    public static void logD(String stage, String msg) {
        LogUtil.d(LOG_TAG, stage + " -> " + msg);
    }

    public static void logE(String stage, String msg) {
        ClimbGameLog.log(LOG_TAG, stage, msg);
        LogUtil.e(LOG_TAG, stage + " -> " + msg);
    }
}
