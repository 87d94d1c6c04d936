/*
 * Runs submitted tasks one at a time in submission order through a single shared, synchronized
 * queue. submit starts a task only when the queue was empty. process hands the task a block that
 * removes it and then moves on to the new head via next.
 */
package com.garrora.xol.newclass.online.notice.task

import com.garrora.xol.newclass.online.notice.utils.LogHelper
import java.util.LinkedList
import kotlin.LazyThreadSafetyMode

class TaskManager {
    private val tag = TaskManager::class.java.simpleName

    private val taskQueue: LinkedList<Task> = LinkedList()

    companion object {
        val instance: TaskManager by lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { TaskManager() }
    }

    @Synchronized
    fun submit(task: Task) {
        LogHelper.i(tag, "submit()")
        taskQueue.add(task)
        LogHelper.i(tag, "submit()，taskQueue: " + taskQueue.size)
        // A size of 1 means no earlier task is pending, so this one starts now; otherwise it waits
        // until the tasks before it finish.
        if (taskQueue.size == 1) {
            process(task)
        }
    }

    @Synchronized
    private fun next() {
        LogHelper.i(tag, "next()，taskQueue: " + taskQueue.size)
        if (taskQueue.isEmpty()) {
            return
        }
        val task = taskQueue.peek()
        task?.let {
            process(it)
        }
    }

    @Synchronized
    private fun process(task: Task) {
        LogHelper.i(tag, "process()，taskQueue: " + taskQueue.size + System.currentTimeMillis())
        task.run {
            // After clear the remove returns false, so the chain stops instead of picking up later
            // submissions twice.
            if (taskQueue.remove(task)) {
                next()
            }
        }
    }

    @Synchronized
    fun clear() {
        taskQueue.clear()
    }
}
