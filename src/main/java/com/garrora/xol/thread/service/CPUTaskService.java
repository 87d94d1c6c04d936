/*
 * Runs CPU-bound PriorityRunTasks on a pool fixed at the CPU count, with a minimum of one thread.
 */
package com.garrora.xol.thread.service;

import com.garrora.xol.thread.task.PriorityRunTask;

import java.util.concurrent.PriorityBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * Computation (parsing, serialising): one thread per CPU; waiting tasks run highest priority first.
 */
public class CPUTaskService {

    private final ThreadPoolExecutor executor;

    public CPUTaskService() {
        int cpus = Math.max(1, Runtime.getRuntime().availableProcessors());
        // The priority queue is unbounded, so the pool never grows past its core size. Only tasks
        // that wait in the queue are ordered by priority; a task that finds a free thread starts
        // at once.
        executor = new ThreadPoolExecutor(cpus, cpus, 30, TimeUnit.SECONDS,
                new PriorityBlockingQueue<>(), new TaskThreadFactory("CPUTaskService", 0));
        // Lets idle threads end after 30 seconds, so the pool costs nothing between bursts of
        // work.
        executor.allowCoreThreadTimeOut(true);
    }

    public void executeByMultiCpu(PriorityRunTask task) {
        executor.execute(task);
    }
}
