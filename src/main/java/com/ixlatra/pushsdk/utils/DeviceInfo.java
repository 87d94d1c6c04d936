package com.ixlatra.pushsdk.utils;

import android.content.Context;
import android.os.Build;

/**
 * The app's package and the device's system and model, read once from the context and kept for the push reports.
 */
public class DeviceInfo {
    public static String pkg = "";
    public static String os = "";
    public static String dev = "";

    public static synchronized void init(Context context) {
        if (context != null) {
            pkg = context.getPackageName();
        }
        os = "Android " + Build.VERSION.RELEASE;
        dev = Build.MANUFACTURER + " " + Build.MODEL;
    }
}
