/*
 * Stand-in for the live pull-stream player SDK's (com.cytato.weiduan, not served by any registry) heartbeat report
 * task: the base of a report made as a heartbeat on the live reporter's timer. The live room names its own
 * heartbeat (HeartbeatTimerTask) after it.
 */
package com.cytato.weiduan.report.task;

import com.cytato.livereporter.timer.task.ReportTask;

public abstract class HeartBeatTask<L> extends ReportTask<L> {
}
