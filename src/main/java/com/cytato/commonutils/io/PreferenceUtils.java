/*
 * Reads and writes boolean flags in one private preferences file, through a lazily created
 * instance that every caller shares.
 */
package com.cytato.commonutils.io;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * The live SDK's saved flags, in one preferences file of the app.
 */
public class PreferenceUtils {
    private static final String FILE = "wcr_preferences";
    private static PreferenceUtils instance;
    private final SharedPreferences preferences;

    private PreferenceUtils(Context context) {
        preferences = context.getApplicationContext().getSharedPreferences(FILE, Context.MODE_PRIVATE);
    }

    /**
     * Synchronized so that concurrent first calls create only one instance; the context passed on
     * any later call is not used.
     */
    public static synchronized PreferenceUtils getInstance(Context context) {
        if (instance == null) {
            instance = new PreferenceUtils(context);
        }
        return instance;
    }

    public boolean getBooleanValue(String key, boolean defaultValue) {
        return preferences.getBoolean(key, defaultValue);
    }

    public void setBooleanValue(String key, boolean value) {
        // apply() writes to disk in the background, while the new value can be read from this
        // instance at once.
        preferences.edit().putBoolean(key, value).apply();
    }
}
