package com.elbevio.base_channel.utils;

import android.util.Log;

/**
 * Debug log of the channel services, under one tag unless the caller names its own.
 */
public class ChannelLogUtils {
    private static final String TAG = "ChannelLog";

    public static void i(String msg) {
        i(TAG, msg);
    }

    public static void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
