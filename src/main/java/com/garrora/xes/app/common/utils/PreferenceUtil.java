/*
 * Stores app preferences in a single MMKV store reached through MMKVUtils, and moves older
 * SharedPreferences data into it. The first getInstance call builds the singleton, whose
 * constructor imports two SharedPreferences files into MMKV and then empties them. Every static
 * put, get and clearKey overload goes through the singleton's checkCache2Save, checkCache2Get or
 * checkCache2Clear. Those methods pick the MMKV call from the runtime class of the value or
 * default, and encrypt or decrypt String values with AES using the key from JNIUtil. getInstance
 * must run before any static accessor, because the accessors dereference instance directly.
 */
package com.garrora.xes.app.common.utils;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Log;

import com.garrora.xes.app.common.utils.ecryption.AES;
import com.tencent.mmkv.MMKV;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PreferenceUtil {

    /**
     * Set only by the constructor, so a non-null value means the migration has already run;
     * checkInit tests it.
     */
    private static Application mApplication;

    /**
     * Volatile so that the double-checked locking in getInstance publishes a fully built object;
     * it stays null until getInstance is first called.
     */
    public static volatile PreferenceUtil instance;

    /**
     * Runs once per process, so each SharedPreferences file is imported at most once per launch
     * and is empty on later launches.
     */
    private PreferenceUtil(Application application) {
        mApplication = application;
        // 迁移数据到MMKV
        MMKV mmkv = MMKVUtils.getInstance().getOriginalMMKV();
        // The file name comes from the package name with dots replaced by underscores, so
        // "com.example.app" reads the file "com_example_app".
        SharedPreferences sharedPreferences = mApplication.getSharedPreferences(AppUtils.getPackageName(mApplication).replace(".", "_"), Context.MODE_PRIVATE);
        Map<String, ?> allData = sharedPreferences.getAll();
        // An empty file means there is nothing left to migrate.
        if (allData.isEmpty()) {
            Log.d("SP数据同步", "公共存储 无需同步数据");
        } else {
            // The count is taken before the clear below so the log reports how many entries were
            // imported.
            final int size = allData.size();
            // 导入 SharedPreferences 中的数据
            mmkv.importFromSharedPreferences(sharedPreferences);
            // 非常重要，清除SharedPreferences，之后就只保留MMKV
            sharedPreferences.edit().clear().commit();
            Log.d("SP数据同步", "公共存储 " + "同步数据完成 ,数量:" + size);
        }

        // The second file is imported into the same MMKV instance as the first, so keys from both
        // files end up in one namespace.
        SharedPreferences xesPermission = mApplication.getSharedPreferences("XesPermission", Context.MODE_PRIVATE);
        Map<String, ?> permissionData = xesPermission.getAll();
        if (permissionData.isEmpty()) {
            Log.d("SP数据同步", "XesPermission 无需同步数据");
        } else {
            final int size = permissionData.size();
            mmkv.importFromSharedPreferences(xesPermission);
            // 非常重要，清除SharedPreferences，之后就只保留MMKV
            xesPermission.edit().clear().commit();
            Log.d("SP数据同步", "XesPermission " + "同步数据完成 ,数量:" + size);
        }
    }

    /**
     * The application argument only matters on the first call; once instance exists, later
     * arguments are ignored.
     */
    public static PreferenceUtil getInstance(Application application) {
        if (instance == null) {
            synchronized (PreferenceUtil.class) {
                if (instance == null) {
                    instance = new PreferenceUtil(application);
                }
            }
        }
        return instance;
    }

    /**
     * spName is not read; the check fails only while no instance has been built.
     */
    private static void checkInit(String spName) {
        if (mApplication == null)
            throw new IllegalArgumentException("application不能为空，需要初始化，业务方不建议使用该方法调用");
    }

    /**
     * A null or empty key array returns before checkInit, and null or empty keys inside the array
     * are skipped.
     */
    private void checkCache2Clear(String spName, String... keys) {
        if (keys == null || keys.length < 1)
            return;
        checkInit(spName);
        for (String s : keys) {
            if (TextUtils.isEmpty(s)) {
                continue;
            }
            MMKVUtils.getInstance().removeKey(s);
        }
    }

    /**
     * A null key is dropped; otherwise the pair is wrapped in a one-entry map so the map overload
     * applies the same type dispatch.
     */
    private void checkCache2Save(String spName, String key, Object value) {
        if (key == null) {
            return;
        }
        Map<String, Object> objectMap = new HashMap<>();
        objectMap.put(key, value);
        checkCache2Save(spName, objectMap);
    }

    /**
     * Each entry is written by its runtime type; a null value removes the key. Types outside the
     * five cases, such as a Double 1.5 or a Set, hit the default branch and are not stored.
     */
    private void checkCache2Save(String spName, Map<String, ?> keyValue) {
        if (keyValue == null || keyValue.size() < 1)
            return;
        checkInit(spName);
        Iterator<? extends Map.Entry<String, ?>> iterator = keyValue.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, ?> next = iterator.next();
            String key = next.getKey();
            Object value = next.getValue();
            if (TextUtils.isEmpty(key)) {
                continue;
            }
            if (value == null) {
                //保存值为null，直接做移除处理
                MMKVUtils.getInstance().removeKey(key);
                continue;
            }
            // The match uses getSimpleName, so the boxed wrapper classes decide the branch; a
            // primitive passed in arrives already boxed.
            switch (value.getClass().getSimpleName()) {
                case "Boolean":
                    MMKVUtils.getInstance().putBoolean(key, (Boolean) value);
                    break;
                case "Float":
                    MMKVUtils.getInstance().putFloat(key, (Float) value);
                    break;
                case "Integer":
                    MMKVUtils.getInstance().putInt(key, (Integer) value);
                    break;
                case "Long":
                    MMKVUtils.getInstance().putLong(key, (Long) value);
                    break;
                case "String":
                    // Only Strings are stored encrypted, and checkCache2Get decrypts every String
                    // it reads.
                    MMKVUtils.getInstance().putString(key, AES.encrypt((String) value, JNIUtil.getAesKey()));
                    break;
                default:
                    break;
            }
        }
    }

    @SuppressWarnings("unchecked")
    private <T> T checkCache2Get(String spName, String key, T defaultValue) {
        T value = null;

        try {
            checkInit(spName);


            switch (defaultValue.getClass().getSimpleName()) {
                case "Boolean":
                    value = (T) (Boolean) MMKVUtils.getInstance().getBoolean(key, (Boolean) defaultValue);
                    break;
                case "Float":
                    value = (T) (Float) MMKVUtils.getInstance().getFloat(key, (Float) defaultValue);
                    break;
                case "Integer":
                    value = (T) (Integer) MMKVUtils.getInstance().getInt(key, (Integer) defaultValue);
                    break;
                case "Long":
                    value = (T) (Long) MMKVUtils.getInstance().getLong(key, (Long) defaultValue);
                    break;
                case "String":
                    // When the key is missing, MMKV hands back defaultValue, which is then passed
                    // through decrypt as well.
                    String value1 = MMKVUtils.getInstance().getString(key, (String) defaultValue);
                    value = (T) (AES.decrypt(value1, JNIUtil.getAesKey()));
                    break;
                default:
                    break;
            }
        } catch (Exception e) {
            return defaultValue;
        }

        // Covers an unmatched default type and a null decrypt result, so callers get defaultValue
        // rather than null.
        if (value == null)
            return defaultValue;
        return value;
    }

    /**
     * @param value 当value为空, 即做删除操作
     */
    public static void put(String key, Object value) {
        put(key, value, false);
    }

    /**
     * @param value    当value为空, 即做删除操作
     */
    public static void put(String key, Object value, boolean isRemove) {
        // Passing a null value removes the key rather than storing null.
        instance.checkCache2Save("", key, value);
    }

    public static void put(Map<String, ?> keyValue, boolean isRemove) {
        instance.checkCache2Save("", keyValue);
    }

    public static Object get(String key, Object defaultObj) {
        return instance.checkCache2Get("", key, defaultObj);
    }

    /**
     * Entries with null values remove their keys and the rest are saved, which is how one map can
     * both set and clear data.
     */
    public static void setOrClearData(Map<String, Object> data, boolean isExit) {
        instance.checkCache2Save("", data);
    }

    /**
     * 待废弃方法
     *
     * @param key
     */
    @Deprecated
    public static void clearKey(String key) {
        instance.checkCache2Clear("", key);
    }

    /**
     * 清除存储中的指定键值
     */
    public static void clearKey(String... keys) {
        instance.checkCache2Clear("", keys);
    }

    /**
     * Always returns true.
     */
    public static boolean isSaasApp() {
        return true;
    }

    /**
     * 获取String类型数据
     *
     * @param key 键 key
     * @return 值
     */
    public static String getStr(String key) {
        // get never returns null here, because checkCache2Get falls back to the "" default, so
        // toString cannot see null.
        return get(key, "").toString();
    }

    /**
     * 获取int类型数据
     *
     * @param key 键 key
     * @return 值
     */
    public static Integer getInt(String key) {
        // The Integer default routes the read through getInt, so the result is an Integer and the
        // cast holds.
        return (Integer) get(key, 0);
    }

    /**
     * 获取long类型数据
     *
     * @param key 键 key
     * @return 值
     */
    public static Long getLong(String key) {
        // The 0L literal makes the default a Long, so the read goes through getLong; passing 0
        // would select getInt instead.
        return (Long) get(key, 0L);
    }

    /**
     * 获取boolean类型数据
     *
     * @param key 键 key
     * @return 值
     */
    public static boolean getBoolFalse(String key) {
        // Reads with false as the fallback; getBoolTrue differs only in using true.
        return (Boolean) get(key, false);
    }

    /**
     * 获取boolean类型数据
     *
     * @param key 键 key
     * @return 值
     */
    public static boolean getBoolTrue(String key) {
        return (Boolean) get(key, true);
    }

    /**
     * 获取float类型数据
     *
     * @param key 键 key
     * @return 值
     */
    public static float getFloat(String key) {
        // The Object cast to float unboxes through Float; the 0.0f default makes the read use
        // getFloat.
        return (float) get(key, 0.0f);
    }

    /**
     * Save or clear data（biz 方不建议使用）
     *
     * @param ctx
     * @param key
     * @param value
     */
    public static void put(Context ctx, String key, Object value) {
        put(ctx, key, value, false);
    }

    /**
     * Save or clear data（biz 方不建议使用）
     *
     * @param ctx
     * @param key
     * @param value
     */
    public static void put(Context ctx, String key, Object value, boolean isExit) {
        // ctx is not used; the write goes to the same MMKV store as put(key, value).
        instance.checkCache2Save("", key, value);
    }

    /**
     * Obtain data（biz 方不建议使用）
     *
     * @param ctx
     * @param key
     * @param defaultObj
     * @return
     */
    public static Object get(Context ctx, String key, Object defaultObj) {
        return instance.checkCache2Get("", key, defaultObj);
    }

    /**
     * 清除指定键值（biz 方不建议使用）
     *
     * @param ctx
     * @param key
     * @return void
     */
    public static void clearKey(Context ctx, String key) {
        instance.checkCache2Clear("", key);
    }

    /**
     * 获取String类型数据（biz 方不建议使用）
     *
     * @param ctx
     * @param key 键 key
     * @return 值
     */
    public static String getStr(Context ctx, String key) {
        // Same as getStr(key) with ctx unread; the "" default keeps toString away from null.
        return get(ctx, key, "").toString();
    }

    /**
     * 获取int类型数据（biz 方不建议使用）
     *
     * @param ctx
     * @param key 键 key
     * @return 值
     */
    public static Integer getInt(Context ctx, String key) {
        return (Integer) get(ctx, key, 0);
    }

    /**
     * 获取long类型数据（biz 方不建议使用）
     *
     * @param ctx
     * @param key 键 key
     * @return 值
     */
    public static Long getLong(Context ctx, String key) {
        return (Long) get(ctx, key, 0L);
    }

    /**
     * 获取boolean类型数据（biz 方不建议使用）
     *
     * @param ctx
     * @param key 键 key
     * @return 值
     */
    public static boolean getBoolFalse(Context ctx, String key) {
        return (Boolean) get(ctx, key, false);
    }

    /**
     * 获取boolean类型数据（biz 方不建议使用）
     *
     * @param ctx
     * @param key 键 key
     * @return 值
     */
    public static boolean getBoolTrue(Context ctx, String key) {
        return (Boolean) get(ctx, key, true);
    }

    /**
     * 获取float类型数据（biz 方不建议使用）
     *
     * @param ctx
     * @param key 键 key
     * @return 值
     */
    public static float getFloat(Context ctx, String key) {
        return (float) get(ctx, key, 0.0f);
    }

    /**
     * Save or clear data（biz 方不建议使用）
     *
     * @param ctx
     * @param spName
     * @param key
     * @param value
     */
    public static void put(Context ctx, String spName, String key, Object value) {
        put(ctx, spName, key, value, false);
    }

    /**
     * Save or clear data（biz 方不建议使用）
     *
     * @param ctx
     * @param spName
     * @param key
     * @param value
     */
    public static void put(Context ctx, String spName, String key, Object value, boolean isExit) {
        // spName travels only as far as checkInit, so this writes to the same store as the
        // overloads without spName.
        instance.checkCache2Save(spName, key, value);
    }

    /**
     * Obtain data（biz 方不建议使用）
     *
     * @param ctx
     * @param spName
     * @param key
     * @param defaultObj
     * @return
     */
    public static Object get(Context ctx, String spName, String key, Object defaultObj) {
        return instance.checkCache2Get(spName, key, defaultObj);
    }

    /**
     * Removes the key from the shared MMKV store whatever spName is given.
     */
    public static void clearKey(Context ctx, String spName, String key) {
        instance.checkCache2Clear(spName, key);
    }

    public static String getStr(Context ctx, String spName, String key) {
        return get(ctx, spName, key, "").toString();
    }

    public static Integer getInt(Context ctx, String spName, String key) {
        return (Integer) get(ctx, spName, key, 0);
    }

    public static Long getLong(Context ctx, String spName, String key) {
        return (Long) get(ctx, spName, key, 0L);
    }

    public static boolean getBoolFalse(Context ctx, String spName, String key) {
        return (Boolean) get(ctx, spName, key, false);
    }

    public static boolean getBoolTrue(Context ctx, String spName, String key) {
        return (Boolean) get(ctx, spName, key, true);
    }

    public static float getFloat(Context ctx, String spName, String key) {
        return (float) get(ctx, spName, key, 0.0f);
    }

    /**
     * Clears the whole MMKVUtils store, including the data migrated from both SharedPreferences
     * files, not only the entries for ctx.
     */
    public static void clearData(Context ctx) {
        MMKVUtils.getInstance().clearAll();
    }

}
