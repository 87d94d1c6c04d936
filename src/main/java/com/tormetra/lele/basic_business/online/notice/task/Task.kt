/*
 * Contract for asynchronous work that reports its end by invoking the completed callback.
 */
package com.tormetra.lele.basic_business.online.notice.task

interface Task {

    fun run(completed: () -> Unit)
}
