/*
 * Wraps the MMKV default store in a lazily created singleton; each put and get goes straight to
 * that store, and a get returns the given default when the key is absent.
 */
package com.garrora.xes.app.common.utils;

import com.tencent.mmkv.MMKV;

/** The app's default MMKV store, initialised on first use with the running Application. */
public class MMKVUtils {
    /**
     * volatile so the double-checked creation in getInstance publishes a fully built object.
     */
    private static volatile MMKVUtils instance;
    private final MMKV mmkv;

    private MMKVUtils() {
        // initialize must run before defaultMMKV, and needs AppConfigManager to give the
        // application by the first getInstance.
        MMKV.initialize(AppConfigManager.getApplication());
        mmkv = MMKV.defaultMMKV();
    }

    public static MMKVUtils getInstance() {
        if (instance == null) {
            synchronized (MMKVUtils.class) {
                if (instance == null) {
                    instance = new MMKVUtils();
                }
            }
        }
        return instance;
    }

    /**
     * For calls the wrappers here do not cover, on the same store.
     */
    public MMKV getOriginalMMKV() {
        return mmkv;
    }

    public void putBoolean(String key, boolean value) {
        mmkv.encode(key, value);
    }

    public void putFloat(String key, float value) {
        mmkv.encode(key, value);
    }

    public void putInt(String key, int value) {
        mmkv.encode(key, value);
    }

    public void putLong(String key, long value) {
        mmkv.encode(key, value);
    }

    public void putString(String key, String value) {
        mmkv.encode(key, value);
    }

    public boolean getBoolean(String key, boolean defaultValue) {
        return mmkv.decodeBool(key, defaultValue);
    }

    public float getFloat(String key, float defaultValue) {
        return mmkv.decodeFloat(key, defaultValue);
    }

    public int getInt(String key, int defaultValue) {
        return mmkv.decodeInt(key, defaultValue);
    }

    public long getLong(String key, long defaultValue) {
        return mmkv.decodeLong(key, defaultValue);
    }

    public String getString(String key, String defaultValue) {
        return mmkv.decodeString(key, defaultValue);
    }

    public void removeKey(String key) {
        mmkv.removeValueForKey(key);
    }

    public void clearAll() {
        // Removes every key of the default store, not only those written through this class.
        mmkv.clearAll();
    }
}
