package com.garrora.saas.corebusiness.utils

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer

/**
 * The core business' event bus of sticky LiveData channels, one per key: a value posted on a channel reaches its
 * observers on the main thread, and an observer that comes later still gets the last value posted.
 */
object LiveDataBus {

    private val channels = HashMap<String, Channel>()

    @JvmStatic
    @Synchronized
    fun with(key: String): Channel = channels.getOrPut(key) { Channel() }

    class Channel {
        private val data = MutableLiveData<Any?>()

        /** Posts the value (from any thread); it stays as the channel's last value for later observers. */
        fun postStickyData(value: Any?) {
            data.postValue(value)
        }

        /** Observes the channel's values, typed as the observer takes them, while the owner is active. */
        @Suppress("UNCHECKED_CAST")
        @JvmName("observeTyped")
        fun <T> observe(owner: LifecycleOwner, observer: Observer<T>) {
            data.observe(owner, observer as Observer<Any?>)
        }

        fun observe(owner: LifecycleOwner, observer: Observer<Any?>) {
            data.observe(owner, observer)
        }
    }
}
