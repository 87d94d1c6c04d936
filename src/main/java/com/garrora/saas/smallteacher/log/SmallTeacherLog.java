package com.garrora.saas.smallteacher.log;

import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xesapm.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * The small-teacher module's log, in the shape of the climb game's ClimbGameLog: debug and info lines stay local,
 * errors also go to the server as a real-time entry (page = this TAG, module = the caller's tag).
 */
public class SmallTeacherLog {

    private static final String TAG = "SmallTeacherLog";

    public static void log(String page, String module, String msg) {
        Map<String, Object> infoRealTimeLocal = new HashMap<>();
        infoRealTimeLocal.put("title", TAG);
        infoRealTimeLocal.put("page", page);
        infoRealTimeLocal.put("module", module);
        infoRealTimeLocal.put("msg", msg);
        TalApm.reportRealTimeLog(infoRealTimeLocal);
    }

    public static void logD(String s, String msg) {
        LogUtil.d(TAG, s + " -> " + msg);
    }

    public static void logI(String s, String msg) {
        LogUtil.i(TAG, s + " -> " + msg);
    }

    public static void logE(String s, String msg) {
        LogUtil.e(TAG, s + " -> " + msg);
        log(TAG, s, msg);
    }
}
