/*
 * Wraps one SharedPreferences with typed getters and setters; create(name) backs it with an MMKV
 * store in multi-process mode, which fits because MMKV implements SharedPreferences. Plain setters
 * write asynchronously with apply, setSynString blocks with commit, and the NoApply variants
 * return an uncommitted Editor that the caller must apply or commit, or the change is lost.
 */
package com.tormetra.lele.lib_base.business.utility

import android.content.SharedPreferences
import com.tormetra.lele.lib_base.business.utility.LogUtil
import com.tencent.mmkv.MMKV

class SharedPref private constructor(private val mSP: SharedPreferences) {

    fun setString(key: String, value: String?) {
        // Null is stored as "", so a later read cannot tell null from empty.
        mSP.edit().putString(key, value ?: "").apply()
    }

    fun setSynString(key: String, value: String?) {
        // commit writes synchronously and blocks the caller until the write finishes; its boolean
        // result is dropped.
        mSP.edit().putString(key, value?:"").commit()
    }

    fun getString(key: String, defVal: String?): String? {
        // A null defVal becomes "", so a missing key reads as "" rather than null.
        return mSP.getString(key, defVal?:"")
    }

    fun setBoolean(key: String, value: Boolean) {
        mSP.edit().putBoolean(key, value).apply()
    }

    fun getBoolean(key: String, defValue: Boolean): Boolean {
        return mSP.getBoolean(key, defValue)
    }

    fun setInt(key: String, value: Int) {
        mSP.edit().putInt(key, value).apply()
    }

    fun getInt(key: String, defValue: Int): Int {
        return mSP.getInt(key, defValue)
    }

    fun setLong(key: String, value: Long) {
        mSP.edit().putLong(key, value).apply()
    }

    fun getLong(key: String, defValue: Long): Long {
        return mSP.getLong(key, defValue)
    }

    /**
     * Each NoApply call opens a fresh Editor, so further puts must go on the returned Editor, not
     * through another NoApply call.
     */
    fun setStringNoApply(key: String, value: String?): SharedPreferences.Editor {
        return mSP.edit().putString(key, value ?: "")
    }

    fun setBooleanNoApply(key: String, value: Boolean): SharedPreferences.Editor {
        return mSP.edit().putBoolean(key, value)
    }

    fun setIntNoApply(key: String, value: Int): SharedPreferences.Editor {
        return mSP.edit().putInt(key, value)
    }

    fun setLongNoApply(key: String, value: Long): SharedPreferences.Editor {
        return mSP.edit().putLong(key, value)
    }

    fun removeKey(key: String) {
        try {
            // The contains check skips opening an editor when the key is absent; any exception is
            // logged and swallowed.
            if (mSP.contains(key)) {
                mSP.edit().remove(key).apply()
            }
        } catch (e: Exception) {
            LogUtil.e(TAG, "remove error: $e")
        }

    }

    fun clear() {
        try {
            mSP.edit().clear().apply()
        } catch (e: Exception) {
            LogUtil.e(TAG, "clear error: $e")
        }

    }

    companion object {
        private const val TAG = "SharedPref"

        fun create(name: String): SharedPref {
            return SharedPref(MMKV.mmkvWithID(name, MMKV.MULTI_PROCESS_MODE))
        }

        fun create(sp: SharedPreferences): SharedPref {
            return SharedPref(sp)
        }
    }
}
