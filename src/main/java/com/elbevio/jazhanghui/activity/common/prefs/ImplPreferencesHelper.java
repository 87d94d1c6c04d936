/*
 * Reads typed values from, removes keys in, and wipes a private SharedPreferences file named
 * "my_sp". getInstance lazily creates one shared helper, though the public injectable constructor
 * can build more over the same file.
 */
package com.elbevio.jazhanghui.activity.common.prefs;

import android.content.Context;
import android.content.SharedPreferences;

import com.elbevio.jazhanghui.activity.app.XesAPP;

import java.io.File;

import javax.inject.Inject;

public class ImplPreferencesHelper {

  private final SharedPreferences mSPrefs;
  private static final String SHAREDPREFERENCES_NAME = "my_sp";

  /**
   * Volatile so double-checked locking in getInstance publishes a fully constructed helper.
   */
  public static volatile ImplPreferencesHelper instance;

  public static ImplPreferencesHelper getInstance() {
    if (instance == null) {
      synchronized (ImplPreferencesHelper.class) {
        if (instance == null) {
          instance = new ImplPreferencesHelper();
        }
      }
    }
    return instance;
  }

  @Inject
  public ImplPreferencesHelper() {
    mSPrefs = XesAPP.getApplicationInstance().getSharedPreferences(SHAREDPREFERENCES_NAME,
        Context.MODE_PRIVATE);
  }

  /**
   * Chooses the getter from the default's runtime class: get("n", 0) autoboxes to Integer and
   * calls getInt. Any other class returns null, and a null default throws NullPointerException.
   */
  public Object get(String key, Object defaultObject) {
    String type = defaultObject.getClass().getSimpleName();
    if ("Integer".equals(type)) {
      return mSPrefs.getInt(key, (Integer) defaultObject);
    } else if ("Boolean".equals(type)) {
      return mSPrefs.getBoolean(key, (Boolean) defaultObject);
    } else if ("String".equals(type)) {
      return mSPrefs.getString(key, (String) defaultObject);
    } else if ("Float".equals(type)) {
      return mSPrefs.getFloat(key, (Float) defaultObject);
    } else if ("Long".equals(type)) {
      return mSPrefs.getLong(key, (Long) defaultObject);
    }
    return null;
  }

  public void clearKey(String key) {
    SharedPreferences.Editor editor = mSPrefs.edit();
    editor.remove(key);
    // commit writes synchronously before returning.
    editor.commit();
  }

  public void delete() {
    SharedPreferences.Editor editor = mSPrefs.edit();
    editor.clear();
    // The clear is applied asynchronously, then the backing XML file is removed if present.
    editor.apply();
    String packageName = XesAPP.getApplicationInstance().getPackageName().toString();
    File file = new File("/data/data/" + packageName + "/shared_prefs", SHAREDPREFERENCES_NAME + ".xml");
    if (file.exists()) {
      file.delete();
    }
  }

}
