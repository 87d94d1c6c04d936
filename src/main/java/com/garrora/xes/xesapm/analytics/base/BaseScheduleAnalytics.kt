/*
 * Runs a subclass's doAnalytic on a repeating task, which start schedules and stop cancels through
 * a name built from the analytics key.
 */
package com.garrora.xes.xesapm.analytics.base

import com.garrora.xes.xesapm.task.PeriodicTaskRunnable
import com.garrora.xes.xesapm.task.TaskHelper

abstract class BaseScheduleAnalytics : BaseForegroundAnalytics {


    constructor(repeatIntervalMillis: Long, analyticsType: AnalyticsType) : super(analyticsType) {
        this.repeatIntervalMillis = repeatIntervalMillis
        // start and stop find the task by this name, so two subclasses with the same type get the
        // same task name.
        taskName = "${analyticsType.key}_periodic_task"
    }

    val repeatIntervalMillis: Long
    private val taskName: String


    override fun start() {
        TaskHelper.exec(object : PeriodicTaskRunnable(repeatIntervalMillis, 0L, taskName) {
            override fun run() {
                doAnalytic()
            }
        })
    }


    override fun stop() {
        TaskHelper.cancel(taskName)
    }


    abstract fun doAnalytic()
}
