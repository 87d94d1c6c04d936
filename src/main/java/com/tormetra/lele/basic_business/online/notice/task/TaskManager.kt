/*
 * Runs submitted tasks one at a time, in arrival order, through a single lazily created instance.
 * A task stays at the head of the queue while it runs, so a non-empty queue means the manager is
 * busy. When a task calls its completion callback, it is removed and the new head is started.
 */
package com.tormetra.lele.basic_business.online.notice.task

import com.tormetra.lele.basic_business.online.notice.utils.LogHelper
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode

class TaskManager {
    companion object {
        val instance by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) {
            TaskManager()
        }
    }


    private val mTag = "TaskManager"

    private val taskQueue = LinkedList<Task>()

    @Synchronized
    fun submit(task: Task) {
        LogHelper.i(mTag, "submit()")
        taskQueue.add(task)
        LogHelper.i(mTag, "submit()，taskQueue: ${taskQueue.size}")
        // Size 1 means nothing else was pending or running, so start it now; otherwise next starts
        // it later.
        if (taskQueue.size == 1) {
            process(task)
        }
    }

    @Synchronized
    private fun next() {
        LogHelper.i(mTag, "next()，taskQueue: ${taskQueue.size}")
        if (taskQueue.isEmpty()) return
        process(taskQueue.peek() ?: return)
    }

    @Synchronized
    private fun process(task: Task) {
        LogHelper.i(mTag, "process()，taskQueue: ${taskQueue.size}${System.currentTimeMillis()}")
        task.run {
            // remove returns false if the task is already gone, after clear or a repeated
            // callback, so each task advances the queue at most once.
            if (taskQueue.remove(task)) next()
        }
    }

    @Synchronized
    fun clear() {
        taskQueue?.clear()
    }

}
