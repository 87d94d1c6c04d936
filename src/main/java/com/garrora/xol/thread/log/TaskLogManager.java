package com.garrora.xol.thread.log;

import android.util.Log;

/**
 * Holds the task library's log sink and its debug switch. Until the app sets a sink, lines go to
 * android.util.Log.
 */
public class TaskLogManager {

    private static final ITaskLog DEFAULT_LOG = new ITaskLog() {
        @Override
        public void logD(String tag, String msg) {
            Log.d(tag, msg);
        }

        @Override
        public void logE(String tag, String msg) {
            Log.e(tag, msg);
        }

        @Override
        public void logI(String tag, String msg) {
            Log.i(tag, msg);
        }

        @Override
        public void logOs(String tag, String msg) {
            Log.i(tag, msg);
        }
    };

    private static final TaskLogManager INSTANCE = new TaskLogManager();

    private volatile ITaskLog taskLog = DEFAULT_LOG;
    private volatile boolean debug;

    public static TaskLogManager getInstance() {
        return INSTANCE;
    }

    public ITaskLog getTaskLog() {
        return taskLog;
    }

    /** A null sink puts the default one back. */
    public void setTaskLog(ITaskLog taskLog) {
        this.taskLog = taskLog == null ? DEFAULT_LOG : taskLog;
    }

    public boolean isDebug() {
        return debug;
    }

    public void setDebug(boolean debug) {
        this.debug = debug;
    }

    /** The line written when a thread pool is created. */
    public static String getInitLogContent(String level, int corePoolSize, int maxPoolSize, int keepAliveSeconds,
                                           int queueSize, String threadName, String recycleCore, int instance) {
        return "init pool level:" + level
                + " core:" + corePoolSize
                + " max:" + maxPoolSize
                + " keepAlive:" + keepAliveSeconds + "s"
                + " queue:" + (queueSize < 0 ? "unbounded" : String.valueOf(queueSize))
                + " " + threadName
                + " " + recycleCore
                + " instance:" + instance;
    }
}
