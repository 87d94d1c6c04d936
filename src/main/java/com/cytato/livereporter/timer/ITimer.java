package com.cytato.livereporter.timer;

import com.cytato.livereporter.timer.task.ReportTask;

/**
 * Runs named report tasks on a timer, each started and stopped by its name.
 */
public interface ITimer {
    void addTask(String name, ReportTask<?> task);

    void startTimer(String name);

    void stopTimer(String name);
}
