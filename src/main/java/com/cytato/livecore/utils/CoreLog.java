package com.cytato.livecore.utils;

import com.cytato.logger.log.LogManager;

/**
 * The live room's log ("LiveCore" tag of the room's LogManager): information and error lines, formatted with
 * String.format when arguments are given.
 */
public class CoreLog {
    private static final String TAG = "LiveCore";

    public static void logInfo(String format, Object... args) {
        LogManager.getLogger(TAG).log(format, args);
    }

    public static void e(String format, Object... args) {
        LogManager.getLogger(TAG).e(format, args);
    }

    public static void loge(String format, Object... args) {
        e(format, args);
    }

    public static String getErrorInfo(Throwable throwable) {
        return LogManager.getErrorInfo(throwable);
    }
}
