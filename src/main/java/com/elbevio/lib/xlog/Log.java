/*
 * Static entry point for leveled logging: v, d, i, w and e each pass a level constant to one
 * private log method, which hands the line to the installed LogImp. Close and flush are forwarded
 * only when a LogImp is installed, and are silently skipped otherwise. The installed
 * implementation is the only shared state, and each call reads it exactly once.
 */
package com.elbevio.lib.xlog;

/**
 * Front of the file logger: every call goes to the LogImp set by setLogImp (an Xlog once its
 * appender is open); before that, lines go to the platform log.
 */
public class Log {

    /**
     * Levels rise with severity, and Xlog drops any line whose level is below its own, so
     * LEVEL_NONE (6) lets nothing written at 0 to 5 through.
     */
    public static final int LEVEL_VERBOSE = 0;
    public static final int LEVEL_DEBUG = 1;
    public static final int LEVEL_INFO = 2;
    public static final int LEVEL_WARNING = 3;
    public static final int LEVEL_ERROR = 4;
    public static final int LEVEL_FATAL = 5;
    public static final int LEVEL_NONE = 6;

    public interface LogImp {
        void log(int level, String tag, String msg);

        void appenderClose();

        void appenderFlush(boolean isSync);
    }

    private static volatile LogImp logImp;

    public static void setLogImp(LogImp imp) {
        logImp = imp;
    }

    public static LogImp getImpl() {
        return logImp;
    }

    public static void v(String tag, String msg) {
        log(LEVEL_VERBOSE, tag, msg);
    }

    public static void d(String tag, String msg) {
        log(LEVEL_DEBUG, tag, msg);
    }

    public static void i(String tag, String msg) {
        log(LEVEL_INFO, tag, msg);
    }

    public static void w(String tag, String msg) {
        log(LEVEL_WARNING, tag, msg);
    }

    public static void e(String tag, String msg) {
        log(LEVEL_ERROR, tag, msg);
    }

    public static void appenderClose() {
        // Read into a local once so that a concurrent setLogImp(null) cannot land between the null
        // check and the call.
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderClose();
        }
    }

    public static void appenderFlush(boolean isSync) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.appenderFlush(isSync);
        }
    }

    private static void log(int level, String tag, String msg) {
        LogImp imp = logImp;
        if (imp != null) {
            imp.log(level, tag, msg);
        } else {
            // With no implementation set, the line goes straight to logcat, and a null message is
            // printed as the text null. LEVEL_FATAL has no case in toPriority, so it falls to
            // ERROR.
            android.util.Log.println(Xlog.toPriority(level), tag, msg == null ? "null" : msg);
        }
    }
}
