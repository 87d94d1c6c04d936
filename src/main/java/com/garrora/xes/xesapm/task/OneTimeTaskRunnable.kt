package com.garrora.xes.xesapm.task

/** A task run once (after delayMillis); nothing follows it. */
abstract class OneTimeTaskRunnable(delayMillis: Long = 0L, name: String = "") :
    TaskRunnable(periodic = false, delayMillis = delayMillis, name = name) {
    override fun onFinished() {}
}
