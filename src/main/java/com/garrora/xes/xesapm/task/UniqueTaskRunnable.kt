package com.garrora.xes.xesapm.task

/**
 * A named task of which one at a time is pending (TaskHelper.checkTask): REPLACE cancels the
 * pending one, FAST keeps whichever runs sooner, KEEP keeps the pending one.
 */
abstract class UniqueTaskRunnable(name: String, val mode: UniqueMode, delayMillis: Long = 0L) :
    TaskRunnable(periodic = false, delayMillis = delayMillis, name = name) {

    enum class UniqueMode { REPLACE, FAST, KEEP }

    override fun onFinished() {}
}
