/*
 * Sends debug and error logs to whatever logger the dispatcher singleton holds, reading it fresh
 * on each call. Output is dropped when no logger is set, and an Exception thrown by the logger is
 * swallowed so that it never reaches the caller.
 */
package com.synenix.signal.dispatcher.log;

import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;

/**
 * Des：统一打印log工具。
 */
public class SignalLog {

    public static void d(String tag, String msg) {
        try {
            ILogger logger = SignalMessageDispatcher.getInstance().logger;
            if (logger != null) {
                logger.d(tag, msg);
            }
        } catch (Exception e) {
        }
    }

    public static void e(String tag, String msg) {
        try {
            ILogger logger = SignalMessageDispatcher.getInstance().logger;
            if (logger != null) {
                logger.e(tag, msg);
            }
        } catch (Exception e) {
        }
    }

}
