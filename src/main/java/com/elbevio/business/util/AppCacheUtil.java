package com.elbevio.business.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbevio.business.Business;

import java.util.UUID;

/**
 * The device id the business modules send for a guest: made once (a random UUID) and kept in the
 * app's preferences, so it stays the same across starts until the app's data is cleared.
 */
public class AppCacheUtil {

    private static final String SP_NAME = "business_app_cache";
    private static final String KEY_DEVICE_ID = "cache_device_id";

    public static synchronized String getCacheDeviceId() {
        SharedPreferences sp = Business.getInstance().getApplication()
                .getSharedPreferences(SP_NAME, Context.MODE_PRIVATE);
        String id = sp.getString(KEY_DEVICE_ID, null);
        if (id == null || id.isEmpty()) {
            id = UUID.randomUUID().toString();
            sp.edit().putString(KEY_DEVICE_ID, id).apply();
        }
        return id;
    }
}
