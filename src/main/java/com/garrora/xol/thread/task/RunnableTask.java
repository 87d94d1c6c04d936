package com.garrora.xol.thread.task;

import android.os.Looper;

import com.garrora.xol.thread.log.TaskLogManager;
import com.garrora.xol.thread.util.MonitorTaskUtil;

/**
 * A named unit of work for the task services. Subclasses put their work in {@link #runTask()};
 * the run is timed, and a throwable from it is logged with the task's name and passed on.
 */
public abstract class RunnableTask implements Runnable {

    private final String name;

    public RunnableTask(String name) {
        this.name = name == null ? "" : name;
    }

    public String getName() {
        return name;
    }

    public abstract void runTask();

    @Override
    public void run() {
        long start = System.currentTimeMillis();
        try {
            runTask();
        } catch (RuntimeException | Error e) {
            TaskLogManager.getInstance().getTaskLog().logE("RunnableTask", name + ":" + e);
            throw e;
        } finally {
            MonitorTaskUtil.monitorTaskCost(name, System.currentTimeMillis() - start,
                    Looper.myLooper() == Looper.getMainLooper());
        }
    }
}
