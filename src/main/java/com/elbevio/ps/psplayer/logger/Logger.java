/*
 * Static fan-out for the player's log: d and e tag each line TalMMP and send it to each registered
 * adapter that accepts it.
 */
package com.elbevio.ps.psplayer.logger;

import android.util.Log;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/** The player's log: each line goes to every adapter that takes it. */
public final class Logger {

    private static final String TAG = "TalMMP";
    /**
     * A copy-on-write list lets log iterate over the adapters while another thread adds or clears
     * them.
     */
    private static final List<LogAdapter> adapters = new CopyOnWriteArrayList<>();

    private Logger() {
    }

    public static void addLogAdapter(LogAdapter adapter) {
        // A null adapter is ignored, but the same adapter added twice receives each line twice.
        if (adapter != null) {
            adapters.add(adapter);
        }
    }

    public static void clearLogAdapters() {
        adapters.clear();
    }

    public static void d(String message) {
        log(Log.DEBUG, message);
    }

    public static void e(String message) {
        log(Log.ERROR, message);
    }

    private static void log(int priority, String message) {
        for (LogAdapter adapter : adapters) {
            if (adapter.isLoggable(priority, TAG)) {
                adapter.log(priority, TAG, message);
            }
        }
    }
}
