/*
 * A static logger. The configuration and printers live in volatile statics that init replaces.
 * Before init, the Builder defaults and a single AndroidPrinter apply. Each call makes a Logger
 * with a tag and ends in print, which filters by level. print can add the thread name and caller
 * frames, can add a border, and passes the text to every printer.
 */
package com.garrora.xes.log;

import android.content.Context;
import android.util.Log;

import com.garrora.xes.log.printer.AndroidPrinter;
import com.garrora.xes.log.printer.Printer;

/** The app's logger: L.init once, then L.d(...) or L.tag("x").e(...). */
public class L {
    private static volatile LogConfiguration sConfig = new LogConfiguration.Builder().build();
    private static volatile Printer[] sPrinters = {new AndroidPrinter()};

    public static void init(Context context, LogConfiguration config, Printer... printers) {
        sConfig = config;
        // Null or empty printers keep the current ones, so init with a configuration alone still
        // logs to logcat.
        if (printers != null && printers.length > 0) {
            sPrinters = printers;
        }
    }

    public static Logger tag(String tag) {
        return new Logger(tag);
    }

    public static void d(String msg) {
        new Logger(sConfig.tag).d(msg);
    }

    public static void e(String msg) {
        new Logger(sConfig.tag).e(msg);
    }

    /** A logger with its own tag. */
    public static class Logger {
        private final String tag;

        Logger(String tag) {
            this.tag = tag;
        }

        public void d(String msg) {
            print(Log.DEBUG, tag, msg);
        }

        public void e(String msg) {
            print(Log.ERROR, tag, msg);
        }
    }

    static void print(int level, String tag, String msg) {
        // The configuration is read once, so one message uses a single configuration even if init
        // runs at the same time.
        LogConfiguration config = sConfig;
        // Levels compare as android.util.Log ints. For example, DEBUG (3) is dropped when logLevel
        // is WARN (5).
        if (level < config.logLevel) {
            return;
        }
        StringBuilder sb = new StringBuilder();
        if (config.withThread) {
            sb.append("Thread: ").append(Thread.currentThread().getName()).append('\n');
        }
        if (config.stackTraceDepth > 0) {
            StackTraceElement[] stack = new Throwable().getStackTrace();
            int shown = 0;
            for (StackTraceElement element : stack) {
                // Skips this class's own frames, including Logger's (L$Logger), so the trace
                // starts at the caller.
                if (element.getClassName().startsWith(L.class.getName())) {
                    continue;
                }
                sb.append("\tat ").append(element).append('\n');
                // Stops after stackTraceDepth frames. For example, depth 2 shows the two innermost
                // callers outside L.
                if (++shown >= config.stackTraceDepth) {
                    break;
                }
            }
        }
        sb.append(msg);
        String text = config.withBorder ? "────────\n" + sb + "\n────────" : sb.toString();
        for (Printer printer : sPrinters) {
            printer.println(level, tag, text);
        }
    }
}
