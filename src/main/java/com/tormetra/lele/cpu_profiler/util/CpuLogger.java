/*
 * Writes messages to logcat under the cpuProfiler tag, dropping debug, warning and error output
 * unless that tag is loggable at DEBUG.
 */
package com.tormetra.lele.cpu_profiler.util;

import android.util.Log;

/**
 * Logcat 工具类，通过 Log.isLoggable 控制日志输出
 */
public final class CpuLogger {

    private static final String TAG = "cpuProfiler";

    /**
     * Read once when the class loads, so changing the tag's log level later has no effect in this
     * process.
     */
    private static boolean loggable = Log.isLoggable(TAG, Log.DEBUG);

    public static void d(String msg) {
        if (loggable) {
            Log.d(TAG, msg);
        }
    }

    public static void i(String msg) {
        // Info messages ignore the loggable flag and are always written.
        Log.i(TAG, msg);
    }

    public static void w(String msg) {
        if (loggable) {
            Log.w(TAG, msg);
        }
    }

    public static void e(String msg) {
        if (loggable) {
            Log.e(TAG, msg);
        }
    }

    public static void e(String msg, Exception e) {
        if (loggable) {
            Log.e(TAG, msg, e);
        }
    }
}
