package com.garrora.xes.log;

/**
 * How L logs: the lowest level printed (android.util.Log levels), the default tag, whether the
 * thread name is added (t), how many stack frames of the caller are added (st) and whether the
 * lines are framed by a border (nb turns it off).
 */
public class LogConfiguration {
    public final int logLevel;
    public final String tag;
    public final boolean withThread;
    public final int stackTraceDepth;
    public final boolean withBorder;

    private LogConfiguration(Builder builder) {
        logLevel = builder.logLevel;
        tag = builder.tag;
        withThread = builder.withThread;
        stackTraceDepth = builder.stackTraceDepth;
        withBorder = builder.withBorder;
    }

    public static class Builder {
        private int logLevel = android.util.Log.VERBOSE;
        private String tag = "X-LOG";
        private boolean withThread;
        private int stackTraceDepth;
        private boolean withBorder = true;

        public Builder logLevel(int logLevel) {
            this.logLevel = logLevel;
            return this;
        }

        public Builder tag(String tag) {
            this.tag = tag;
            return this;
        }

        /** Adds the thread name to each line. */
        public Builder t() {
            withThread = true;
            return this;
        }

        /** Adds the given number of caller stack frames to each line. */
        public Builder st(int depth) {
            stackTraceDepth = depth;
            return this;
        }

        /** No border around the lines. */
        public Builder nb() {
            withBorder = false;
            return this;
        }

        public LogConfiguration build() {
            return new LogConfiguration(this);
        }
    }
}
