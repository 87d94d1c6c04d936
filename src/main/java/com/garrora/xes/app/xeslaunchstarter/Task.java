package com.garrora.xes.app.xeslaunchstarter;

import android.content.Context;

import java.util.List;
import java.util.concurrent.CountDownLatch;

/**
 * One piece of the app's start-up work, run by TaskDispatcher: on a pool thread (MainTask: on the
 * main thread), after the tasks named by dependsOn have finished.
 */
public abstract class Task implements Runnable {
    protected final Context mContext = TaskDispatcher.getContext();
    protected final boolean mIsMainProcess = TaskDispatcher.isMainProcess();
    private CountDownLatch depends;
    private volatile boolean finished;

    /** The tasks that must finish first; null or empty for none. */
    public List<Class<? extends Task>> dependsOn() {
        return null;
    }

    public boolean runOnMainThread() {
        return false;
    }

    /** TaskDispatcher.await waits for this task. */
    public boolean needWait() {
        return false;
    }

    /** False for work every process of the app does. */
    public boolean onlyInMainProcess() {
        return true;
    }

    public boolean isFinished() {
        return finished;
    }

    void prepare(int dependencyCount) {
        depends = new CountDownLatch(dependencyCount);
    }

    void waitToSatisfy() throws InterruptedException {
        if (depends != null) {
            depends.await();
        }
    }

    void satisfy() {
        if (depends != null) {
            depends.countDown();
        }
    }

    void setFinished() {
        finished = true;
    }
}
