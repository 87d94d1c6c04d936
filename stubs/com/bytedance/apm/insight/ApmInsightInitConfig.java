// Stand-in for APMInsight's com.bytedance.apm.insight.ApmInsightInitConfig (bytedance APM SDK, not served by any
// registry): the start's monitor settings, kept as given.
package com.bytedance.apm.insight;

import java.util.LinkedHashMap;
import java.util.Map;

public class ApmInsightInitConfig {
    final String aid;
    final String token;
    final String channel;
    final boolean debugMode;
    final IDynamicParams dynamicParams;
    final Map<String, Boolean> switches;

    ApmInsightInitConfig(Builder builder) {
        aid = builder.aid;
        token = builder.token;
        channel = builder.channel;
        debugMode = builder.debugMode;
        dynamicParams = builder.dynamicParams;
        switches = new LinkedHashMap<>(builder.switches);
    }

    public static Builder builder() {
        return new Builder();
    }

    public static class Builder {
        String aid;
        String token;
        String channel;
        boolean debugMode;
        IDynamicParams dynamicParams;
        final Map<String, Boolean> switches = new LinkedHashMap<>();

        public Builder aid(String aid) { this.aid = aid; return this; }

        public Builder token(String token) { this.token = token; return this; }

        public Builder channel(String channel) { this.channel = channel; return this; }

        public Builder debugMode(boolean debugMode) { this.debugMode = debugMode; return this; }

        public Builder setDynamicParams(IDynamicParams params) { this.dynamicParams = params; return this; }

        /**
         * Each switch is only recorded under its method's name and nothing here reads it; in the
         * SDK these turn the matching monitor on or off when ApmInsight starts.
         */
        private Builder on(String name, boolean value) { switches.put(name, value); return this; }

        public Builder blockDetect(boolean v) { return on("blockDetect", v); }

        public Builder seriousBlockDetect(boolean v) { return on("seriousBlockDetect", v); }

        public Builder fpsMonitor(boolean v) { return on("fpsMonitor", v); }

        public Builder enableHybridMonitor(boolean v) { return on("enableHybridMonitor", v); }

        public Builder memoryMonitor(boolean v) { return on("memoryMonitor", v); }

        public Builder batteryMonitor(boolean v) { return on("batteryMonitor", v); }

        public Builder cpuMonitor(boolean v) { return on("cpuMonitor", v); }

        public Builder diskMonitor(boolean v) { return on("diskMonitor", v); }

        public Builder trafficMonitor(boolean v) { return on("trafficMonitor", v); }

        public Builder operateMonitor(boolean v) { return on("operateMonitor", v); }

        public Builder startMonitor(boolean v) { return on("startMonitor", v); }

        public Builder pageMonitor(boolean v) { return on("pageMonitor", v); }

        public Builder netMonitor(boolean v) { return on("netMonitor", v); }

        public Builder enableLogRecovery(boolean v) { return on("enableLogRecovery", v); }

        public Builder enableAPMPlusLocalLog(boolean v) { return on("enableAPMPlusLocalLog", v); }

        public ApmInsightInitConfig build() { return new ApmInsightInitConfig(this); }
    }
}
