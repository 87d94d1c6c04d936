package com.garrora.xes.log.printer;

/** Where L's log lines go. */
public interface Printer {
    void println(int logLevel, String tag, String msg);
}
