/*
 * Runs one upload through startReportImpl under the shared name report_periodic_task. onFinished
 * then schedules the next run with the returned interval, which forms the repeating loop; a -1
 * result ends this chain.
 */
package com.garrora.xes.xesapm.service

import com.garrora.xes.xesapm.task.UniqueTaskRunnable

internal class PeriodicReportTask(delay: Long, mode: UniqueTaskRunnable.UniqueMode) :
        UniqueTaskRunnable("report_periodic_task", mode, delay) {
    var nextInterval: Long = -1

    override fun run() {
        nextInterval = ApmServiceImpl.startReportImpl()
    }

    override fun onFinished() {
        super.onFinished()
        if (nextInterval >= 0) { //当nextInterval=-1的时候,说明是在上报中,需要在上报结束后再进行定期上报
            ApmServiceImpl.startPeriodicReport(nextInterval, "periodic")
        }
    }
}
