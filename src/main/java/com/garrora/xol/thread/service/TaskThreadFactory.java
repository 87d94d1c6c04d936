package com.garrora.xol.thread.service;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Makes the pools' threads: named "name-n", each setting the given android thread priority
 * (Process.THREAD_PRIORITY_*, 0 is the default) when it starts.
 */
class TaskThreadFactory implements ThreadFactory {

    private final String name;
    private final int priority;
    private final AtomicInteger count = new AtomicInteger();

    TaskThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(Runnable r) {
        return new Thread(() -> {
            Process.setThreadPriority(priority);
            r.run();
        }, name + "-" + count.incrementAndGet());
    }
}
