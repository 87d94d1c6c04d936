package com.cytato.livecore.listener;

/**
 * Takes the live room's log reports and sends them on (the app hands them to its own log service).
 */
public interface ILogReporterInterceptor {

    void report(ReportParams reportParams);

    /** One report: its content (JSON), trace id and second log type. */
    class ReportParams {
        private String lc;
        private String traceId;
        private String secondLogType;

        public ReportParams setLc(String lc) {
            this.lc = lc;
            return this;
        }

        public String getLc() {
            return lc;
        }

        public ReportParams setTraceId(String traceId) {
            this.traceId = traceId;
            return this;
        }

        public String getTraceId() {
            return traceId;
        }

        public ReportParams setSecondLogType(String secondLogType) {
            this.secondLogType = secondLogType;
            return this;
        }

        public String getSecondLogType() {
            return secondLogType;
        }
    }
}
