/*
 * Finds the first ServiceLoader provider for an ISPI subtype and caches it in a file-level map
 * keyed by canonical class name. If no provider exists, it logs a line and returns null.
 */
package com.elbevio.business.spi

import android.util.Log

import java.util.NoSuchElementException
import java.util.ServiceLoader

/**
 * 单例实现map
 */
private val SPIImplementations: MutableMap<String, ISPI> = mutableMapOf()

/**
 * 只在使用者调用的扩展方法
 */
fun <T : ISPI> getImplementation(clazz: Class<T>): T? {
    // Only NoSuchElementException, which first() throws when no provider is registered, becomes
    // null. Other loading errors propagate to the caller.
    return try {
        var spi: T?
        val canonicalName = clazz.canonicalName!!
        // 获取当前T的泛型，是否在SPIImplementations有这个key，有则返回value
        if (SPIImplementations.containsKey(canonicalName))
            spi = SPIImplementations[canonicalName] as T?
        else {
            // 没有实现则初始化，和扩展存到SPIImplementations的map中
            spi = ServiceLoader.load(clazz).first()
            // Later calls for the same class return this cached instance instead of loading again.
            SPIImplementations.put(canonicalName, spi!!)
        }
        spi
    } catch (e: NoSuchElementException) {
        Log.e("ISPIExt", "没有找到${clazz.canonicalName}"+"的实现")
        null
    }
}

/**
 * The reified form passes T's class, so callers can write getImplementation<Foo>().
 */
inline fun <reified T : ISPI> getImplementation(): T? = getImplementation(T::class.java)
