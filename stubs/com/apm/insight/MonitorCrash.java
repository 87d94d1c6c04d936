// Stand-in for APMInsight's com.apm.insight.MonitorCrash (bytedance APM crash monitor, not served by any registry):
// the config the app builds is kept; start() marks the monitor started; no crash is caught or reported.
package com.apm.insight;

import android.content.Context;

import java.util.Map;

public class MonitorCrash {
    private final Config config;
    private boolean started;

    private MonitorCrash(Config config) {
        this.config = config;
    }

    /**
     * The context is unused in this stub, unlike the SDK's init, which needs it to set up crash
     * capture.
     */
    public static MonitorCrash init(Context context, Config config) {
        return new MonitorCrash(config);
    }

    public void start() {
        started = true;
    }

    public boolean isStarted() {
        return started;
    }

    public Config getConfig() {
        return config;
    }

    public static class Config {
        public interface IDynamicParams {
            String getDid();

            String getUserId();
        }

        public interface ICustomData {
            Map<String, String> getUserData(CrashType type);
        }

        public enum CrashType { JAVA, NATIVE, ANR }

        String appId;
        String token;
        long versionCode;
        String versionName;
        String channel;
        IDynamicParams dynamicParams;
        ICustomData customData;
        ExitType exitType;
        boolean autoStart;
        boolean debugMode;

        public static Builder app(String appId) {
            Builder builder = new Builder();
            builder.config.appId = appId;
            return builder;
        }

        public static class Builder {
            final Config config = new Config();

            public Builder token(String token) { config.token = token; return this; }

            public Builder versionCode(long versionCode) { config.versionCode = versionCode; return this; }

            public Builder versionName(String versionName) { config.versionName = versionName; return this; }

            public Builder channel(String channel) { config.channel = channel; return this; }

            public Builder dynamicParams(IDynamicParams params) { config.dynamicParams = params; return this; }

            public Builder customData(ICustomData data) { config.customData = data; return this; }

            public Builder exitType(ExitType exitType) { config.exitType = exitType; return this; }

            /**
             * This method and the next two drop their flag: the config does not store it, whereas
             * the SDK applies each setting to the monitor.
             */
            public Builder enableApmPlusLog(boolean enable) { return this; }

            public Builder crashProtect(boolean enable) { return this; }

            public Builder enableOptimizer(boolean enable) { return this; }

            public Builder autoStart(boolean autoStart) { config.autoStart = autoStart; return this; }

            public Builder debugMode(boolean debugMode) { config.debugMode = debugMode; return this; }

            public Config build() { return config; }
        }
    }
}
