/*
 * Key-value storage whose writes all go to MMKV, while reads fall back to a SharedPreferences
 * file. Each typed getter returns MMKV's value when MMKV has the key; otherwise it reads this
 * instance's SharedPreferences file and copies the value it finds into MMKV, so keys move over on
 * their first read. Instances are cached in INSTANCE_MAP under file name and mode, and each
 * getInstance call overwrites the static application context before a new instance opens its file.
 * No file name ever reaches MMKVUtils, so the MMKV side is not split per file.
 */
package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.garrora.xol.base.business.global.AppGlobal;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class SpUtil {

    private static final String DEF_FILENAME = "lele_sp_file";
    private static final int DEF_MODE = Context.MODE_PRIVATE;
    /**
     * These fields belong to each instance, so every instance reads the file its own map key
     * names.
     */
    private SharedPreferences mSp;
    private SharedPreferences.Editor mEditor;
    /**
     * Must be non-null before the constructor runs; getInstance sets it, falling back to
     * AppGlobal.application when context is null.
     */
    private static Context mApplicationContext;

    //存放单例的实例，key是SharedPreferences文件名加"_"加mode。
    private static ConcurrentHashMap<String, SpUtil> INSTANCE_MAP = new ConcurrentHashMap<>(6);

    private SpUtil(String fileName, int mode) {
        mSp = mApplicationContext.getSharedPreferences(fileName, mode);
        // This one editor is kept and reused by delete and clear.
        mEditor = mSp.edit();
    }

    /**
     * 获取默认SharedPreferences文件的单例
     */
    public static SpUtil getInstance(Context context) {
        return getInstance(context, DEF_FILENAME, DEF_MODE);
    }

    /**
     * 获取指定名字的SharedPreferences文件的单例
     */
    public static SpUtil getInstance(Context context, String fileName) {
        return getInstance(context, fileName, DEF_MODE);
    }

    /**
     * 提供上下文，指定名字和MODE的SharedPreferences文件的单例
     */
    public static SpUtil getInstance(Context context, String fileName, int mode) {
        if(context != null) {
            mApplicationContext = context.getApplicationContext();
        } else {
            mApplicationContext = AppGlobal.application;
        }
        // Key example: getInstance(ctx) uses "lele_sp_file_0", since MODE_PRIVATE is 0; a repeated
        // call with the same name and mode returns the cached instance.
        SpUtil spUtil = INSTANCE_MAP.get(fileName + "_" + mode);
        if (spUtil == null) {
            spUtil = new SpUtil(fileName, mode);
            INSTANCE_MAP.put(fileName + "_" + mode, spUtil);
        }

        return spUtil;
    }

    /**
     * 存字符串
     */
    public void putString(String key, String value) {
        // Writes only to MMKV. Once MMKV holds the key, getSring ignores any older value still in
        // the SharedPreferences file.
        MMKVUtils.Companion.getInstance().put(key, value);
    }

    public String getSring(String key, String deValue) {
        if (MMKVUtils.Companion.getInstance().contains(key)) {
            return MMKVUtils.Companion.getInstance().getString(key);
        } else {
            String value = mSp.getString(key, deValue);
            // Unlike the other getters, the copy depends on content, not on whether the key
            // exists: an empty stored value is never copied, and a missing key with a non-empty
            // default stores that default. For example, getSring("k", "x") with k stored nowhere
            // writes "x" into MMKV, so later reads return "x" whatever default they pass.
            if (!TextUtils.isEmpty(value)) {
                put(key,value);
            }
            return value;
        }
    }


    /**
     * 存整型
     */
    public void putIntValue(String key, int value) {
        MMKVUtils.Companion.getInstance().put(key, value);
    }

    public int getIntValue(String key, int defValue) {
        if (MMKVUtils.Companion.getInstance().contains(key)) {
            return MMKVUtils.Companion.getInstance().getInt(key, defValue);
        } else {
            // Only a value present in the SharedPreferences file is copied into MMKV. An absent
            // key returns the default without storing it.
            int value = mSp.getInt(key, defValue);
            if (mSp.contains(key)) {
                put(key, value);
            }
            return value;

        }
    }

    /**
     * 存布尔型
     */
    public void putBoolean(String key, boolean value) {
        MMKVUtils.Companion.getInstance().put(key, value);
    }


    public boolean getBooleanValue(String key, boolean defValue) {
        if (MMKVUtils.Companion.getInstance().contains(key)) {
            return MMKVUtils.Companion.getInstance().getBoolean(key, defValue);
        } else {
            boolean value = mSp.getBoolean(key, defValue);
            if (mSp.contains(key)) {
                put(key,value);
            }
            return value;
        }
    }

    /**
     * 存浮点型
     */
    public void putFloat(String key, float value) {
        MMKVUtils.Companion.getInstance().put(key, value);
    }


    public float getFloatValue(String key, float defValue) {
        if (MMKVUtils.Companion.getInstance().contains(key)) {
            return MMKVUtils.Companion.getInstance().getFloat(key, defValue);
        } else {
            float value = mSp.getFloat(key, defValue);
            if (mSp.contains(key)) {
                put(key,value);
            }
            return value;
        }
    }

    /**
     * 存长整型
     */
    public void putLong(String key, long value) {
        MMKVUtils.Companion.getInstance().put(key, value);
    }


    public long getLongValue(String key, long defValue) {
        if (MMKVUtils.Companion.getInstance().contains(key)) {
            return MMKVUtils.Companion.getInstance().getLong(key, defValue);
        } else {
            long value = mSp.getLong(key, defValue);
            if (mSp.contains(key)) {
                put(key,value);
            }
            return value;
        }
    }

    /**
     * Dispatch is on the runtime type. Any other type is stored as its toString text, so put("k",
     * 2.5d) stores "2.5". A null object matches no branch and throws NullPointerException at
     * toString.
     */
    public void put(String key, Object object) {
        if (object instanceof String) {
            MMKVUtils.Companion.getInstance().put(key, (String) object);
        } else if (object instanceof Integer) {
            MMKVUtils.Companion.getInstance().put(key, ((Integer) object).intValue());
        } else if (object instanceof Boolean) {
            MMKVUtils.Companion.getInstance().put(key, ((Boolean) object).booleanValue());
        } else if (object instanceof Float) {
            MMKVUtils.Companion.getInstance().put(key, ((Float) object).floatValue());
        } else if (object instanceof Long) {
            MMKVUtils.Companion.getInstance().put(key, ((Long) object).longValue());
        } else {
            MMKVUtils.Companion.getInstance().put(key, object.toString());
        }
    }

    public void add(Map<String,Object> map) {
        // Each entry goes through put, so map values follow the same type dispatch.
        for (String key : map.keySet()) {
            put(key,map.get(key));
        }

    }

    /**
     * The default's runtime type picks the getter, and the result comes back boxed. A null
     * default, or a type such as Double, returns null without reading anything.
     */
    public Object get(String key, Object object) {
        if (object instanceof String) {
            return getSring(key, (String) object);
        } else if (object instanceof Integer) {
            return getIntValue(key, (Integer) object);
        } else if (object instanceof Boolean) {
            return getBooleanValue(key, (Boolean) object);
        } else if (object instanceof Float) {
            return getFloatValue(key, (Float) object);
        } else if (object instanceof Long) {
            return getLongValue(key, (Long) object);
        }
        return null;
    }

    /**
     * 删除指定的key和value
     */
    public void delete(String key) {
        // The MMKV entry and the SharedPreferences entry are both removed.
        if (MMKVUtils.Companion.getInstance().contains(key)) {
            MMKVUtils.Companion.getInstance().remove(key);
        }
        // The file entry has to go as well, or a later getter would find it there and copy it back
        // into MMKV. apply() writes the removal asynchronously.
        mEditor.remove(key).apply();
    }

    /**
     * 删除文件中所有数据
     */
    public void clear() {
        // This clears the MMKV store that every SpUtil instance writes through, not just this
        // file's keys.
        MMKVUtils.Companion.getInstance().clear();
        // This clears this instance's SharedPreferences file. commit() writes
        // synchronously.
        mEditor.clear();
        mEditor.commit();
    }

}
