package com.cytato.livereporter;

/**
 * The live reporter's settings: the report server's address the room's cloud control names.
 */
public class ReportManager {
    private static final ReportManager INSTANCE = new ReportManager();
    private volatile String reportUrl;

    public static ReportManager getsInstance() {
        return INSTANCE;
    }

    public void setReportUrl(String reportUrl) {
        this.reportUrl = reportUrl;
    }
}
