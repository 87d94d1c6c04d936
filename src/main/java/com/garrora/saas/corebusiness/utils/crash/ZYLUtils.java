package com.garrora.saas.corebusiness.utils.crash;

import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xesapm.utils.LogUtil;

import java.util.HashMap;
import java.util.Map;

/**
 * Sends the crash screen's report (app, device and stack trace) on: to the local log and to the server as a
 * real-time log entry, as the module's other logs (ClimbGameLog) report theirs.
 */
public class ZYLUtils {

    private static final String TAG = "ZYLUtils";
    private static final ZYLUtils INSTANCE = new ZYLUtils();

    private ZYLUtils() {
    }

    public static ZYLUtils getInstance() {
        return INSTANCE;
    }

    public void sendMsg(String msg) {
        LogUtil.e(TAG, msg);
        Map<String, Object> info = new HashMap<>();
        info.put("title", "CrashActivity");
        info.put("page", TAG);
        info.put("msg", msg);
        TalApm.reportRealTimeLog(info);
    }
}
