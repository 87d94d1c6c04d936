package com.cytato.commonutils.io;

import android.content.Context;

/**
 * Values the live SDK keeps in its own preferences file; null when absent.
 */
public class SPUtils {
    private static final String FILE = "wcr_sp";

    public static String getString(Context context, String key) {
        return context.getSharedPreferences(FILE, Context.MODE_PRIVATE).getString(key, null);
    }
}
