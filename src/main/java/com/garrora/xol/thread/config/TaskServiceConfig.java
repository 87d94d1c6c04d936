package com.garrora.xol.thread.config;

/**
 * Settings of the task services, set once through AppTaskServiceMan.setConfig before first use.
 */
public class TaskServiceConfig {

    /** Core thread count the IO pools are sized from; 0 or less means the number of CPUs. */
    public final int ioMaxCoreThreadCount;
    /** A task on the main thread running longer than this (ms) is logged as an error. */
    public final long mainTaskWarnTime;
    /** A background task running longer than this (ms) is logged as an error. */
    public final long backTaskWarnTime;

    public TaskServiceConfig(int ioMaxCoreThreadCount, long mainTaskWarnTime, long backTaskWarnTime) {
        this.ioMaxCoreThreadCount = ioMaxCoreThreadCount;
        this.mainTaskWarnTime = mainTaskWarnTime;
        this.backTaskWarnTime = backTaskWarnTime;
    }

    public int getIoCoreThreadCount() {
        return ioMaxCoreThreadCount > 0 ? ioMaxCoreThreadCount : Runtime.getRuntime().availableProcessors();
    }
}
