package com.synenix.signal.dispatcher.log;

import android.util.Log;

/**
 * Log output of the signal dispatcher, set through SignalMessageDispatcher.config(ILogger). Each
 * level writes to the system log; the app's subclass adds its own outputs and calls super.
 */
public abstract class ILogger {
    public void d(String tag, String msg) {
        Log.d(tag, msg);
    }

    public void e(String tag, String msg) {
        Log.e(tag, msg);
    }

    public void i(String tag, String msg) {
        Log.i(tag, msg);
    }
}
