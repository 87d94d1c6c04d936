package com.garrora.xol.thread.log;

/**
 * Where the task library writes its log lines; the app sets one through
 * {@link TaskLogManager#setTaskLog(ITaskLog)}.
 */
public interface ITaskLog {
    void logD(String tag, String msg);

    void logE(String tag, String msg);

    void logI(String tag, String msg);

    /** Lines about the thread pools themselves (creation, overflow). */
    void logOs(String tag, String msg);
}
