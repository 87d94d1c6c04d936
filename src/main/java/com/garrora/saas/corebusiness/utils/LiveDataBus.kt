package com.garrora.saas.corebusiness.utils

import androidx.lifecycle.MutableLiveData

/**
 * Messages between pages by key: [with] gives the one channel of a key; a value posted there reaches its observers,
 * and one who starts observing later still gets the last value posted (sticky).
 */
object LiveDataBus {
    private val channels = HashMap<String, BusLiveData<Any?>>()

    @Suppress("UNCHECKED_CAST")
    @Synchronized
    fun <T> with(key: String): BusLiveData<T> = channels.getOrPut(key) { BusLiveData() } as BusLiveData<T>

    class BusLiveData<T> : MutableLiveData<T>() {
        /** Posts [value] from any thread; it stays for observers who come later. */
        fun postStickyData(value: T) {
            postValue(value)
        }
    }
}
