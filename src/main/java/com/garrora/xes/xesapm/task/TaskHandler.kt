/*
 * Runs work on one background thread: every post, delayed post and removal goes to a single
 * Handler whose looper comes from a HandlerThread started when the object is initialised.
 */
package com.garrora.xes.xesapm.task

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper

object TaskHandler {

    // Each access starts a dedicated background thread and returns its looper
    private val looper: Looper
        get() {
            val h = HandlerThread("apm-handler-thread")
            h.start()
            return h.looper
        }

    /**
     * As the only reader of looper, this initialiser starts the object's one thread.
     */
    private val handler = Handler(looper)

    fun post(runnable: Runnable) {
        handler.post(runnable)
    }

    fun post(runnable: () -> Unit) {
        handler.post(runnable)
    }

    fun postDelay(delayMillis: Long, runnable: () -> Unit) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun postDelay(delayMillis: Long, runnable: Runnable) {
        handler.postDelayed(runnable, delayMillis)
    }

    fun remove(runnable: Runnable) {
        handler.removeCallbacks(runnable)
    }
}
