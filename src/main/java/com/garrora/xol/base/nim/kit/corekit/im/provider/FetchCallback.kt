/*
 * Callback contract reporting a fetch as a thrown exception, a failure code, or a nullable success
 * value.
 */
package com.garrora.xol.base.nim.kit.corekit.im.provider

interface FetchCallback<T> {
    fun onException(throwable: Throwable?)
    fun onFailed(responseCode: Int)
    fun onSuccess(t: T?)
}
