package com.garrora.xes.xesapm.task

/** A task run after delayMillis and then every repeatIntervalMillis until cancelled. */
abstract class PeriodicTaskRunnable(repeatIntervalMillis: Long, delayMillis: Long = 0L, name: String = "") :
    TaskRunnable(periodic = true, repeatIntervalMillis = repeatIntervalMillis, delayMillis = delayMillis, name = name) {
    override fun onFinished() {}
}
