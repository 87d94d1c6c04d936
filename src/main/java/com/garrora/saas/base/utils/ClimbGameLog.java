/*
 * Routes climb-game log lines to the local debug log and, for errors or explicit server calls, to
 * the TalApm real-time log as a map with title, page, module and message. logE does both, logD
 * only writes locally, and serverLog reports under this class's tag as the page.
 */
package com.garrora.saas.base.utils;

import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xesapm.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * packageName:com.garrora.saas.base.utils
 */
public class ClimbGameLog {

    private static final String TAG = "ClimbGameLog";
    public static void log(String page, String module, String msg) {
        Map<String, Object> infoRealTimeLocal = new HashMap<>();
        infoRealTimeLocal.put("title", "ClimbGameLog");
        try {
            infoRealTimeLocal.put("page", page);
            infoRealTimeLocal.put("module", module);
            infoRealTimeLocal.put("msg", msg);
            TalApm.reportRealTimeLog(infoRealTimeLocal);
        } catch (Exception e) {
            // If building or sending the report throws, it is sent once more with the page
            // replaced by an error marker.
            infoRealTimeLocal.put("page", "ClimbGameLogError");
            TalApm.reportRealTimeLog(infoRealTimeLocal);
        }
    }

    public static void logD(String s, String msg){
        LogUtil.d(TAG, s+" -> "+msg);
    }

    public static void logE(String s, String msg){
        LogUtil.e(TAG, s+" -> "+msg);
        serverLog(s, msg);
    }

    public static void serverLog(String s, String msg){
        log(TAG, s, msg);
    }
}
