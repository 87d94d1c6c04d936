/*
 * Wraps a single MMKV store, opened in multi-process mode under a fixed ID, behind a lazily
 * created singleton with typed put and get pairs. init must run before any other call, because
 * until then kv is null: puts return false, getString returns null, getInt returns 0, getStringSet
 * returns an empty set, the Long, Float and Boolean getters return their default, and getAll
 * throws.
 */
package com.tormetra.lele.lib_base.business.utility

import android.app.Application
import android.text.TextUtils
import com.tencent.mmkv.MMKV

/**
 * 描述: MMKV集成到项目中，尽量采用原框架提供的API，
 * 不做任何的扩展
 */
class MMKVUtils private constructor() {
    companion object {

        /**
         * The instance is built when SingletonHolder is first touched, and JVM class
         * initialization guarantees that happens once, even across threads.
         */
        val instance: MMKVUtils
            get() = SingletonHolder.holder
    }

    private object SingletonHolder {
        val holder = MMKVUtils()
    }

    private var kv: MMKV? = null

    fun init(application: Application?): String {
        // A null application throws here through the !! assertion; the returned string is the MMKV
        // root directory.
        val rootDir = MMKV.initialize(application!!)
        // Multi-process mode lets other processes of the app read and write the same store file.
        kv = MMKV.mmkvWithID("lele_mmkv.default", MMKV.MULTI_PROCESS_MODE)
        return rootDir
    }

    /**
     * 存储String数据
     */
    fun put(key: String?, value: String?): Boolean {
        return kv?.encode(key, value) ?: false
    }

    /**
     * 取出String数据
     */
    fun getString(key: String?): String?  {
        // A missing key reads as "" here, not null, as long as init has run.
        return  getString(key, "")
    }

    /**
     * 取出String数据
     */
    fun getString(key: String?, defaultValue: String?): String? {
        return kv?.decodeString(key, defaultValue)
    }

    /**
     * 存储Int数据
     */
    fun put(key: String?, value: Int): Boolean {
        return kv?.encode(key, value) ?: false
    }

    /**
     * 取出Int数据
     */
    fun getInt(key: String?): Int {
        // A stored -1 cannot be told apart from an absent key; use contains when that matters.
        return getInt(key, -1)
    }

    /**
     * 取出Int数据
     */
    fun getInt(key: String?, defaultValue: Int): Int {
        // Before init this returns 0, not defaultValue, unlike the Long, Float and Boolean
        // getters.
        return kv?.decodeInt(key, defaultValue) ?:0
    }

    /** 存储Long数据  */
    fun put(key: String?, value: Long): Boolean {
        return kv?.encode(key, value) ?:false
    }

    /**
     * 取出Long数据
     */
    fun getLong(key: String?): Long {
        return getLong(key, -1L)
    }

    /**
     * 取出Long数据
     */
    fun getLong(key: String?, defaultValue: Long): Long {
        return kv?.decodeLong(key, defaultValue) ?:defaultValue
    }

    /** 存储FloatData  */
    fun put(key: String?, value: Float): Boolean {
        return kv?.encode(key, value) ?: false
    }

    /**
     * 取出Float数据
     */
    fun getFloat(key: String?): Float {
        return getFloat(key, -1f)
    }

    /**
     * 取出Float数据
     */
    fun getFloat(key: String?, defaultValue: Float): Float {
        return kv?.decodeFloat(key, defaultValue) ?: defaultValue
    }

    /**
     * 存储Boolean数据
     */
    fun put(key: String?, value: Boolean): Boolean {
        return kv?.encode(key, value) ?: false
    }

    /**
     * 取出Boolean数据
     */
    fun getBoolean(key: String?): Boolean {
        return getBoolean(key, false)
    }

    /**
     * 取出Boolean数据
     */
    fun getBoolean(key: String?, defaultValue: Boolean): Boolean {
        return kv?.decodeBool(key, defaultValue) ?: defaultValue
    }

    /**
     * 存储Set<String>数据
     */
    fun put(key: String?, values: Set<String?>?) {
        kv?.encode(key, values)
    }

    /**
     * 取出Set<String>数据
     */
    fun getStringSet(key: String?): Set<String> {
        return getStringSet(key, emptySet())
    }

    /**
     * 取出Set<String>数据
     */
    fun getStringSet(key: String?, defaultValue: Set<String>?): Set<String> {
        // A missing key with a null default, or a store that isn't initialized, both yield an
        // empty set, so the result is never null.
        return kv?.decodeStringSet(key, defaultValue) ?: emptySet()
    }

    /**
     * 获取全部数据
     */
    fun getAll(): MutableMap<String, *> {
        // Throws if init has not run, because of the !! assertion.
        return kv!!.all
    }

    /**
     * 移除某个key值已经对应的值
     */
    fun remove(key: String?) {
        kv?.remove(key)
    }

    fun contains(key: String?): Boolean {
        return kv?.contains(key) ?: false
    }

    fun clearKey(vararg keys: String) {
        // Empty strings are skipped; every other key goes through remove, which does nothing
        // before init.
        if (keys.isNotEmpty()){
            keys.forEach { s ->
                if (!TextUtils.isEmpty(s)){
                    remove(s)
                }
            }
        }
    }

    fun clear() {
        kv?.clearAll()
    }
}
