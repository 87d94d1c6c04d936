/*
 * Reads values from the legacy "user" preferences file through a lazily created shared instance
 * and can wipe that file. getMySP picks the typed getter from the class of the default value, and
 * delete clears the entries before removing the XML file from disk.
 */
package com.elbevio.jazhanghui.activity.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;

import java.io.File;

/**
 * 简单的SharePreference存取方式
 */

public class OldPYPreference {
    //旧的文件名
    public static final String PREFERENCE_FILE_NAME = "user";
    private final SharedPreferences mSPrefs;
    /**
     * volatile lets the double-checked locking in getInstance publish a fully constructed object
     * to other threads.
     */
    public static volatile OldPYPreference instance = null;

    public OldPYPreference() {
        mSPrefs = XesApplicationUtil.application.getSharedPreferences(PREFERENCE_FILE_NAME, Context.MODE_PRIVATE);
    }

    public static OldPYPreference getInstance(){
        if (instance == null){
            synchronized (OldPYPreference.class){
                if (instance == null){
                    instance = new OldPYPreference();
                }
            }
        }
        return instance;
    }

    public Object getMySP(String key, Object defaultValue) {
        Object object;
        // defaultValue must not be null because its class chooses the getter; for example, 0 picks
        // getInt, 0L picks getLong, and a Double matches no branch and returns null.
        String spObject = defaultValue.getClass().getSimpleName();
        object = null;
        if ("Integer".equals(spObject)) {
            object = mSPrefs.getInt(key, (Integer) defaultValue);
        } else if ("Boolean".equals(spObject)) {
            object = mSPrefs.getBoolean(key, (Boolean) defaultValue);
        } else if ("String".equals(spObject)) {
            object = mSPrefs.getString(key, (String) defaultValue);
        } else if ("Float".equals(spObject)) {
            object = mSPrefs.getFloat(key, (Float) defaultValue);
        } else if ("Long".equals(spObject)) {
            object = mSPrefs.getLong(key, (Long) defaultValue);
        }
        return object;
    }

    public void delete() {
        SharedPreferences.Editor editor = mSPrefs.edit();
        // Clearing through the editor also empties this instance's in-memory values, so later
        // reads return defaults once the file is gone.
        editor.clear();
        editor.apply();
        // The path is built by hand and must match PREFERENCE_FILE_NAME plus ".xml" under the
        // app's shared_prefs directory.
        File file = new File("/data/data/" + XesApplicationUtil.application.getPackageName().toString() + "/shared_prefs", "user.xml");
        if (file.exists()) {
            file.delete();
        }

    }
}
