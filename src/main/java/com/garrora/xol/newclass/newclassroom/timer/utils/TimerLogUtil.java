/*
 * Formats a message and sends it to OnlineLog under one topic, as a "content" entry for info or an
 * "exception" entry for errors, and can echo it to Logcat.
 */
package com.garrora.xol.newclass.newclassroom.timer.utils;

import android.util.Log;

import com.garrora.xol.base.business.log.OnlineLog;

import java.util.HashMap;

public class TimerLogUtil {
    /**
     * Nothing here sets this to true, so the Logcat copy stays off.
     */
    private static boolean isPrintInConsole = false;
    private static final String TOPIC = "TimerLogUtil";

    public static void logI(String key, String text, Object... args) {
        // The text is a format pattern, so a literal percent sign must be written as %% or
        // String.format throws.
        text = String.format(text, args);
        HashMap<String, String> params = new HashMap<>(16);
        params.put("content",text);
        log(key, params);
    }


    public static void logE(String key, String text, Object... args) {
        text = String.format(text, args);
        HashMap<String, String> params = new HashMap<>(16);
        params.put("exception",text);
        log(key, params);
    }

    private static void log(String key, HashMap<String, String> params) {
        OnlineLog.logI(TOPIC, key, "", params);
        if (isPrintInConsole) {
            Log.i(TOPIC, params.toString());
        }
    }
}
