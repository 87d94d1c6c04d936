/*
 * Wraps one MMKV key-value store in a single shared instance and reads and writes strings,
 * numbers, booleans and string sets under string keys. init must run first: it starts MMKV with
 * the application and opens the multi-process store named "onlinemmkv.default" into kv. Every
 * getter without a default delegates to its two-argument form, falling back to "", -1, -1L, -1F,
 * false or an empty set.
 */
package com.garrora.xol.base.business.utility

import android.app.Application
import android.text.TextUtils
import com.tencent.mmkv.MMKV

class MMKVUtils private constructor() {

    /**
     * Stays null until init runs. Before then, the string put and contains return false and
     * clearKey does nothing. Every other accessor throws NullPointerException.
     */
    private var kv: MMKV? = null

    fun init(application: Application?): String {
        // A null application throws here. The returned string is the root directory that MMKV
        // reports.
        val dir = MMKV.initialize(application!!)
        // Multi-process mode lets several processes of the app share this one store.
        kv = MMKV.mmkvWithID("onlinemmkv.default", MMKV.MULTI_PROCESS_MODE)
        return dir
    }


    // region #Something
    fun put(key: String?, value: String?): Boolean {
        return kv?.encode(key, value) ?: false
    }

    fun getString(key: String?): String? {
        return getString(key, "")
    }

    fun getString(key: String?, defaultValue: String?): String? {
        return kv!!.decodeString(key, defaultValue)
    }

    fun put(key: String?, value: Int): Boolean {
        return kv?.encode(key, value)!!
    }

    fun getInt(key: String?): Int {
        return getInt(key, -1)
    }

    fun getInt(key: String?, defaultValue: Int): Int {
        return kv?.decodeInt(key, defaultValue)!!
    }

    fun put(key: String?, value: Long): Boolean {
        return kv?.encode(key, value)!!
    }

    fun getLong(key: String?): Long {
        return getLong(key, -1L)
    }

    fun getLong(key: String?, defaultValue: Long): Long {
        return kv?.decodeLong(key, defaultValue)!!
    }

    fun put(key: String?, value: Float): Boolean {
        return kv?.encode(key, value)!!
    }

    fun getFloat(key: String?): Float {
        return getFloat(key, -1F)
    }

    fun getFloat(key: String?, defaultValue: Float): Float {
        return kv?.decodeFloat(key, defaultValue)!!
    }

    fun put(key: String?, value: Boolean): Boolean {
        return kv?.encode(key, value)!!
    }

    fun getBoolean(key: String?): Boolean {
        return getBoolean(key, false)
    }

    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return kv?.decodeBool(key, defaultValue)!!
    }

    fun put(key: String?, values: Set<String>?) {
        kv!!.encode(key, values)
    }

    fun getStringSet(key: String?): Set<String>? {
        return getStringSet(key, emptySet())
    }

    fun getStringSet(
        key: String?,
        defaultValue: Set<String>?
    ): Set<String>? {
        return kv!!.decodeStringSet(key, defaultValue)
    }


    fun getAll(): Map<String, *> {
        return kv!!.all
    }

    fun remove(key: String?) {
        kv!!.remove(key)
    }

    fun contains(key: String?): Boolean {
        return kv?.contains(key) == true
    }

    fun clearKey(vararg keys: String) {
        // An empty call does nothing. Keys that are empty strings are skipped, but keys made only
        // of spaces are still removed.
        if (!keys.isNullOrEmpty()) { // 有键的情况
            keys.forEach {
                if (!TextUtils.isEmpty(it)) {
                    kv?.remove(it) // 移除键
                }
            }
        }
    }

    fun clear() {
        kv!!.clearAll()
    }
    // endregion #Something

    //region #伴生对象
    companion object {
        /**
         * All callers share this one object, so init is needed only once per process.
         */
        val instance = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = MMKVUtils()
    }
    //endregion
}
