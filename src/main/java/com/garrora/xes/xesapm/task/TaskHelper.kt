/*
 * Runs tasks on a small pool, using TaskHandler's thread only to wait out delays and repeat
 * intervals. exec registers a named task in tasks, where checkTask applies the UniqueTaskRunnable
 * rules, then posts it delayed or submits it. After a run a periodic task is posted again; any
 * other leaves the map and gets onFinished. Cancelling sets the task's flag and withdraws its
 * pending post, all under the map's lock.
 */
package com.garrora.xes.xesapm.task

import android.util.Log
import com.garrora.xes.xesapm.utils.LogUtil
import java.util.concurrent.ExecutorService
import java.util.concurrent.Executors

/**
 * 轻量级异步任务工具类
 */
object TaskHelper {

    /**
     * One less than the core count, clamped to 2..4: 8 cores give 4, 4 cores give 3, 2 cores give
     * 2.
     */
    private val executorService: ExecutorService = Executors.newFixedThreadPool(
        (Runtime.getRuntime().availableProcessors() - 1)
            .coerceAtMost(4)
            .coerceAtLeast(2)
    )

    private val tasks = HashMap<String, ArrayList<TaskRunnable>>()

    fun exec(task: TaskRunnable) {
        if (task.cancel) return
        if (!checkTask(task)) return
        if (task.delayMillis > 0) {
            postTask(task, task.delayMillis)
        } else {
            execImpl(task)
        }
    }

    fun cancel(task: TaskRunnable) {
        synchronized(tasks) {
            val taskList = tasks[task.name]
            if (!task.name.isNullOrEmpty() && taskList != null) {
                taskList.remove(task)
                task.cancel = true
                task.delayRunnable?.let {
                    TaskHandler.remove(it)
                }
            }
        }
    }

    fun cancel(taskName: String) {
        synchronized(tasks) {
            val taskList = tasks[taskName]
            if (taskList != null) {
                taskList.forEach {
                    it.cancel = true
                    it.delayRunnable?.let { r ->
                        TaskHandler.remove(r)
                    }
                }
                // The emptied list stays in the map, and checkTask treats size 0 as a free slot.
                taskList.clear()
            }
        }
    }

    fun cancel(taskList: ArrayList<TaskRunnable>) {
        // Monitors are reentrant, so checkTask can call this while already holding the lock.
        synchronized(tasks) {
            taskList.forEach {
                it.cancel = true
                it.delayRunnable?.let { r ->
                    TaskHandler.remove(r)
                }
            }
            taskList.clear()
        }
    }

    private fun execImpl(task: TaskRunnable) {
        if (task.cancel) return
        executorService.execute {
            // Checked again because a cancel can land between submission and the start of the run.
            if (task.cancel) return@execute
            try {
                task.run()
            } catch (e: Throwable) {
                LogUtil.e("task=${task.name}, run.throwable=${Log.getStackTraceString(e)}")
            }
            // A cancelled periodic task falls to the else branch and is finished like a one-shot
            // task.
            if (!task.cancel && task.periodic) {
                postTask(task, task.repeatIntervalMillis)
            } else {
                if (!task.name.isNullOrEmpty()) {
                    synchronized(tasks) {
                        tasks[task.name]?.remove(task)
                    }
                    task.onFinished()
                }
            }
        }
    }

    private fun postTask(task: TaskRunnable, delayMillis: Long) {
        val runnable = Runnable { execImpl(task) }
        TaskHandler.postDelay(delayMillis, runnable)
        // Kept so cancel can withdraw the pending post; each repeat replaces it.
        task.delayRunnable = runnable
    }

    private fun checkTask(task: TaskRunnable): Boolean {
        if (task.name.isNullOrEmpty()) return true
        var ok = true
        synchronized(tasks) {
            val taskList = tasks[task.name]
            if (taskList == null) {
                tasks[task.name] = arrayListOf(task)
            } else {
                when {
                    taskList.size == 0 -> {
                        taskList.add(task)
                    }
                    task is UniqueTaskRunnable -> when (task.mode) {
                        UniqueTaskRunnable.UniqueMode.REPLACE -> {
                            cancel(taskList)
                            taskList.add(task)
                        }
                        UniqueTaskRunnable.UniqueMode.FAST -> {
                            // FAST keeps whichever starts sooner: a first task with a 1000 ms
                            // delay made 300 ms ago has 700 left, so a new 500 ms task replaces it
                            // while an 800 ms one is rejected.
                            val existingTask = taskList[0]
                            if (existingTask.getLeftDelayDuration() > task.delayMillis) {
                                cancel(taskList)
                                taskList.add(task)
                            } else {
                                ok = false
                            }
                        }
                        UniqueTaskRunnable.UniqueMode.KEEP -> {
                            ok = false
                        }
                    }
                    else -> taskList.add(task)
                }
            }
        }
        return ok
    }

}
