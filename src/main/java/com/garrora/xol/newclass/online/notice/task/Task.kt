package com.garrora.xol.newclass.online.notice.task

/** One queued notice of TaskManager. */
interface Task {
    /**
     * Call completed when done; until then this task blocks every later queued task.
     */
    fun run(completed: () -> Unit)
}
