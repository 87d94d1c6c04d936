package com.garrora.xol.online.playback.common.model;

/**
 * The answer of the diagnostic-report request: the address of the learner's report page (empty
 * when there is no report).
 */
public class DiagnosticReportModel {
    private String url;

    public String getUrl() {
        return url;
    }
}
