/*
 * Every call opens the same private file through the application context, so any Context works.
 * Writes use apply, which returns before the disk write ends. Reads give "" or 0 for a missing
 * key, so a missing key looks the same as a stored empty string or zero.
 */
package com.elbevio.basedatasupport.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Small values kept in the data-support module's own SharedPreferences file.
 */
public class SPUtil {

    private static final String FILE_NAME = "basedatasupport_sp";

    private static SharedPreferences sp(Context context) {
        return context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
    }

    public static void putString(Context context, String key, String value) {
        sp(context).edit().putString(key, value).apply();
    }

    public static String getString(Context context, String key) {
        return sp(context).getString(key, "");
    }

    public static void putLong(Context context, String key, long value) {
        sp(context).edit().putLong(key, value).apply();
    }

    public static long getLong(Context context, String key) {
        return sp(context).getLong(key, 0L);
    }
}
