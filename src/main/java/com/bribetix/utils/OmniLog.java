package com.bribetix.utils;

import android.util.Log;

/**
 * The RTC SDK's log, under one tag.
 */
public class OmniLog {
    private static final String TAG = "OmniRtc";

    public static void w(String msg) {
        Log.w(TAG, msg);
    }
}
