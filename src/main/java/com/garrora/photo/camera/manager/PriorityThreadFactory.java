/*
 * Creates threads whose Runnable first sets the given Android thread priority and then runs the
 * task. They are named with the prefix and a counter that starts at 1.
 */
package com.garrora.photo.camera.manager;

import android.os.Process;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/**
 * Threads named name-1, name-2, ... that run at the given Android thread priority.
 */
public class PriorityThreadFactory implements ThreadFactory {
    private final String name;
    private final int priority;
    private final AtomicInteger number = new AtomicInteger(1);

    public PriorityThreadFactory(String name, int priority) {
        this.name = name;
        this.priority = priority;
    }

    @Override
    public Thread newThread(final Runnable runnable) {
        return new Thread(new Runnable() {
            @Override
            public void run() {
                // Process.setThreadPriority without a thread id applies to the calling thread, so
                // it must run inside the new thread.
                Process.setThreadPriority(priority);
                runnable.run();
            }
        }, name + "-" + number.getAndIncrement());
    }
}
