/*
 * Stores and reads values under a key in a named private SharedPreferences file, picking the typed
 * getter or putter from the requested class or the value's runtime type, and reports whether the
 * device has a connected active network. setMySP and getMySP pair up by type: a value written as
 * an Integer must be read back with Integer.class, and anything that is not one of the four boxed
 * types is saved as its toString text, so it reads back only with String.class.
 */
package com.elbevio.cloudlearning.bcmpt.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** Named SharedPreferences files read and written by value type, and the network state. */
public class CommonUtils {

    /** Reads key from the preferences file spName as the given type; defValue when absent. */
    public static Object getMySP(Context context, String spName, String key, Class<?> type, Object defValue) {
        SharedPreferences sp = context.getSharedPreferences(spName, Context.MODE_PRIVATE);
        // Because of this check, defValue comes back for an absent key whatever the type, so a
        // null default with Integer.class yields null rather than 0.
        if (!sp.contains(key)) {
            return defValue;
        }
        // A key stored under a different type than the one requested makes the typed getter throw
        // ClassCastException.
        if (type == String.class) {
            return sp.getString(key, (String) defValue);
        } else if (type == Integer.class) {
            return sp.getInt(key, defValue == null ? 0 : (Integer) defValue);
        } else if (type == Boolean.class) {
            return sp.getBoolean(key, defValue != null && (Boolean) defValue);
        } else if (type == Long.class) {
            return sp.getLong(key, defValue == null ? 0L : (Long) defValue);
        } else if (type == Float.class) {
            return sp.getFloat(key, defValue == null ? 0f : (Float) defValue);
        }
        // A requested type other than the five handled falls back to defValue even when the key
        // exists.
        return defValue;
    }

    /** Writes value under key in the preferences file spName, typed by the value's class. */
    public static void setMySP(Context context, String spName, String key, Object value) {
        SharedPreferences.Editor editor = context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit();
        // Removing on null means a later getMySP returns the caller's default.
        if (value == null) {
            editor.remove(key);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else {
            editor.putString(key, value.toString());
        }
        // apply updates the in-memory preferences at once and writes to disk in the background.
        editor.apply();
    }

    public static boolean isNetWorkAvailable(Context context) {
        if (context == null) {
            return false;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (cm == null) {
            return false;
        }
        NetworkInfo info = cm.getActiveNetworkInfo();
        return info != null && info.isConnected();
    }

    /** Empties the preferences file spName (every key in it). */
    public static void clearMySP(Context context, String spName) {
        context.getSharedPreferences(spName, Context.MODE_PRIVATE).edit().clear().apply();
    }
}
