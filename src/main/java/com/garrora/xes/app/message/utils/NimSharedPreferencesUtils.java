/*
 * Reads and writes typed values in a private SharedPreferences file named by CONFIG. Whichever
 * method runs first caches the file handle in a static field, using that call's Context; later
 * calls reuse the handle and ignore their own Context. Every write creates an editor and calls
 * commit, which writes to disk synchronously before it returns.
 */
package com.garrora.xes.app.message.utils;

import android.content.Context;
import android.content.SharedPreferences;

public class NimSharedPreferencesUtils {
    /**
     * Changing this after the first access has no effect, because the preferences handle is
     * already cached.
     */
    private static String CONFIG = "sobot_config";

    /**
     * Null until any method first runs; after that, all methods share it.
     */
    private static SharedPreferences sharedPreferences;

    /**
     * 保存字符串型的偏好数据
     */
    public static void saveStringData(Context context,
                                      String key, String value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // commit blocks until the value is stored, and its boolean result is discarded.
        sharedPreferences.edit().putString(key, value).commit();
    }

    /**
     * 保存布尔型的偏好数据
     */
    public static void saveBooleanData(Context context,
                                       String key, boolean value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putBoolean(key, value).commit();
    }

    /**
     * 读取布尔型的偏好数据
     */
    public static boolean getBooleanData(Context context,
                                         String key, boolean isDefaultData) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // isDefaultData is returned when the key is absent; a value stored under the same key with
        // a different type makes SharedPreferences throw ClassCastException.
        return sharedPreferences.getBoolean(key, isDefaultData);
    }

    /**
     * 读取字符串型的偏好数据
     */
    public static String getStringData(Context context, String key,
                                       String defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // defaultValue, which may be null, is returned when the key is missing.
        return sharedPreferences.getString(key, defaultValue);
    }

    /**
     * 保存int型的偏好数据
     */
    public static void saveIntData(Context context, String key, int value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit()
                .putInt(key, value).commit();
    }

    /**
     * 保存long型的偏好数据
     */
    public static void saveLongData(Context context, String key, long value) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        sharedPreferences.edit().putLong(key, value).commit();
    }

    /**
     * 读取int型的偏好数据
     */
    public static int getIntData(Context context, String key, int defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }

        // SharedPreferences keeps int and long as separate types, so a value saved by saveIntData
        // has to be read here and not through getLongData.
        return sharedPreferences.getInt(key, defaultValue);
    }

    /**
     * 读取long型的偏好数据
     */
    public static long getLongData(Context context, String key, long defaultValue) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        return sharedPreferences.getLong(key, defaultValue);
    }

    /**
     * 删除key
     */
    public static void removeKey(Context context, String key) {
        if (sharedPreferences == null) {
            sharedPreferences = context.getSharedPreferences(CONFIG, Context.MODE_PRIVATE);
        }
        // Removing a key that does not exist changes nothing.
        sharedPreferences.edit().remove(key).commit();
    }


}
