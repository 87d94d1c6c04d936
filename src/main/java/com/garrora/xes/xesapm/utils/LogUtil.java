/*
 * Thin wrappers over android.util.Log. The one-argument forms use TAG, and warnings have only a
 * tagged form.
 */
package com.garrora.xes.xesapm.utils;

import android.util.Log;

/** The APM's log, under the tag "XesApm" when none is given. */
public class LogUtil {
    public static final String TAG = "XesApm";

    public static void d(String msg) {
        d(TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf turns a null message into "null" rather than passing null to Log.
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }
}
