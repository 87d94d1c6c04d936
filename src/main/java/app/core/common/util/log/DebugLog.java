package app.core.common.util.log;

import android.util.Log;

/**
 * Debug log lines of the QA screens.
 */
public final class DebugLog {
    private DebugLog() {
    }

    public static void log(String tag, String msg) {
        Log.d(tag, msg == null ? "null" : msg);
    }
}
