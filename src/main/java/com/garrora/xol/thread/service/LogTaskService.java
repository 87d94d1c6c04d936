package com.garrora.xol.thread.service;

import android.os.Process;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import com.garrora.xol.thread.task.RunnableTask;

/**
 * Writes logs off the callers' threads: one background thread, tasks in the order given.
 */
public class LogTaskService {

    private final ExecutorService executor = new ThreadPoolExecutor(1, 1, 0L, TimeUnit.MILLISECONDS,
            new LinkedBlockingQueue<>(), new TaskThreadFactory("LogTaskService", Process.THREAD_PRIORITY_BACKGROUND));

    public void execute(RunnableTask task) {
        executor.execute(task);
    }
}
