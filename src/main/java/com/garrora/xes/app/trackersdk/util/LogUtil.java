package com.garrora.xes.app.trackersdk.util;

import android.util.Log;

/** The tracker's log; debug output only while TrackConfig.IS_DEBUG. */
public class LogUtil {
    public static void i(String tag, String msg) {
        if (com.garrora.xes.app.trackersdk.collecter.TrackConfig.IS_DEBUG) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
