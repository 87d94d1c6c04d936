package com.luck.lib.camerax.utils;

import android.content.Context;
import android.content.SharedPreferences;

/** Stand-in for the PictureSelector camerax module's small preference store (e.g. a permission already refused). */
public class SimpleXSpUtils {
    private static SharedPreferences prefs(Context context) {
        return context.getApplicationContext().getSharedPreferences("simple_x_sp", Context.MODE_PRIVATE);
    }

    public static boolean getBoolean(Context context, String key, boolean defValue) {
        return prefs(context).getBoolean(key, defValue);
    }

    public static void putBoolean(Context context, String key, boolean value) {
        prefs(context).edit().putBoolean(key, value).apply();
    }
}
