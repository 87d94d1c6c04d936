/*
 * Base task carrying its scheduling settings, cancel flag and pending post for TaskHelper, and
 * named from a shared counter when no name is given.
 */
package com.garrora.xes.xesapm.task

import java.util.concurrent.atomic.AtomicLong

abstract class TaskRunnable(
    val periodic: Boolean = false,
    val repeatIntervalMillis: Long = 0L,
    var cancel: Boolean = false,
    val delayMillis: Long = 0L,
    var name: String = "",
    var delayRunnable: Runnable? = null,
    val timestamp: Long = System.currentTimeMillis()
) : Runnable {

    companion object {
        val taskCount = AtomicLong(0)
    }

    init {
        if (name.isNullOrEmpty()) {
            name = "task-${taskCount.incrementAndGet()}"
        }
    }

    fun getLeftDelayDuration(): Long {
        // Delay 1000 ms, created 300 ms ago, gives 700; negative once due.
        return delayMillis - (System.currentTimeMillis() - timestamp)
    }

    abstract fun onFinished()
}
