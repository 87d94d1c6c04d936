package com.ixlatra.pushsdk.utils;

import android.util.Log;

/**
 * The push SDK's log lines, under one prefix so they can be told apart from the app's.
 */
public class PushLogUtils {
    private static final String PREFIX = "PsPush-";

    public static void i(String tag, String msg) {
        Log.i(PREFIX + tag, msg);
    }

    public static void e(String tag, String msg) {
        Log.e(PREFIX + tag, msg);
    }
}
