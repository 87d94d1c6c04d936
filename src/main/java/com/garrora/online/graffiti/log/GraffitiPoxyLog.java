/*
 * Forwards info and error logs to an optional outer IGraffitiLog and prefixes every tag with
 * "GraSDK:"; when no logger was given, all calls are dropped.
 */
package com.garrora.online.graffiti.log;

/**
 * 代理 外部传入的日志打印器
 */
public class GraffitiPoxyLog implements IGraffitiLog {
    private static final String TAG = "GraSDK:";
    private final IGraffitiLog graffitiLog;

    public GraffitiPoxyLog(IGraffitiLog graffitiLog) {
        this.graffitiLog = graffitiLog;
    }

    @Override
    public void logI(String tag, String message) {
        if (graffitiLog != null) {
            // For example, the tag "ProxyGraffitiHolderA" reaches the outer logger as
            // "GraSDK:ProxyGraffitiHolderA".
            graffitiLog.logI(TAG + tag, message);
        }
    }

    @Override
    public void logE(String tag, String message) {
        if (graffitiLog != null) {
            graffitiLog.logE(TAG + tag, message);
        }
    }

    @Override
    public void logI(String tag, String mode, String message) {
        if (graffitiLog != null) {
            graffitiLog.logI(TAG + tag, mode, message);
        }
    }
}
