/*
 * Writes info and error lines under one logcat tag, formatting the message only when arguments are
 * given.
 */
package com.cytato.livestream.utils;

import android.util.Log;

/**
 * Log lines of the live-stream engines, formatted with String.format.
 */
public class LogUtils {
    private static final String TAG = "LiveStream";

    public static void logi(String format, Object... args) {
        Log.i(TAG, format(format, args));
    }

    public static void loge(String format, Object... args) {
        Log.e(TAG, format(format, args));
    }

    private static String format(String format, Object... args) {
        if (format == null) {
            return "null";
        }
        if (args == null || args.length == 0) {
            return format;
        }
        // A format that doesn't match its arguments is logged as is instead of throwing; ("%d",
        // "x") logs "%d".
        try {
            return String.format(format, args);
        } catch (java.util.IllegalFormatException e) {
            return format;
        }
    }
}
