package com.garrora.xes.log.printer;

import android.util.Log;

/** Prints L's log lines to logcat. */
public class AndroidPrinter implements Printer {
    @Override
    public void println(int logLevel, String tag, String msg) {
        Log.println(logLevel, tag, msg);
    }
}
