/*
 * Thin wrappers over android.util.Log: the one-argument forms pass DEFAULT_TAG to the two-argument
 * forms, which do the logging.
 */
package com.garrora.xes.app.common.utils;

import android.util.Log;

/** Logcat with the app's default tag when none is given. */
public class LogUtil {
    public static final String DEFAULT_TAG = "XesLog";

    public static void d(String msg) {
        d(DEFAULT_TAG, msg);
    }

    public static void d(String tag, String msg) {
        // String.valueOf makes a null message log as the text "null".
        Log.d(tag, String.valueOf(msg));
    }

    public static void i(String msg) {
        i(DEFAULT_TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, String.valueOf(msg));
    }

    public static void w(String tag, String msg) {
        Log.w(tag, String.valueOf(msg));
    }

    public static void e(String msg) {
        e(DEFAULT_TAG, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(tag, String.valueOf(msg));
    }

    public static void e(Throwable tr) {
        e(DEFAULT_TAG, tr);
    }

    public static void e(String tag, Throwable tr) {
        // The throwable's toString is the message, and its stack trace follows in the same entry.
        Log.e(tag, String.valueOf(tr), tr);
    }
}
