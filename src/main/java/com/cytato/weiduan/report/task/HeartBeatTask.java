package com.cytato.weiduan.report.task;

import com.cytato.livereporter.timer.task.ReportTask;

/**
 * A report task made as a heartbeat: while its timer runs, a report every needTimes ticks (the live player's and the
 * live room's heartbeat reports are tasks of this kind).
 */
public abstract class HeartBeatTask<L> extends ReportTask<L> {
}
