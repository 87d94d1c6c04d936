package com.garrora.xol.thread.service;

import android.os.AsyncTask;

import com.garrora.xol.thread.task.CallableTask;
import com.garrora.xol.thread.task.RunnableTask;

/**
 * The IO service: runs blocking work (disk, network) on its pools.
 */
public interface IIOTaskService {

    /** The IO service with pools sized from maxCoreThreadCount. */
    static IIOTaskService create(int maxCoreThreadCount) {
        return new IOTaskService(maxCoreThreadCount);
    }

    void execute(RunnableTask runnable);

    <V> void execute(CallableTask<V> callable);

    <P, Pro, R> void execute(AsyncTask<P, Pro, R> asyncTask, P... args);

    void updateCoreSize(int size);

    void updateMaxSize(int size);
}
