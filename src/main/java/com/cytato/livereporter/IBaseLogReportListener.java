package com.cytato.livereporter;

/**
 * What the report timers hand their tasks' results to: a reporter, known by its log tag.
 */
public interface IBaseLogReportListener {
    String getLoggerTag();
}
