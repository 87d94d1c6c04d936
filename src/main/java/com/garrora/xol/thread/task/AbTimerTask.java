package com.garrora.xol.thread.task;

import java.util.concurrent.Future;
import java.util.concurrent.TimeUnit;

/**
 * A task for the timer service, run once after a delay or, with a period, repeatedly. A TIMER
 * task runs on the timer thread; an IO task is handed to the IO service at each tick. A task can
 * be scheduled once; scheduling it again throws IllegalStateException.
 */
public abstract class AbTimerTask implements Runnable {

    public enum TimerTaskType {
        TIMER,
        IO
    }

    private final TimerTaskType type;
    private final long delay;
    private final long period;
    private final TimeUnit unit;

    private Future<?> future;
    private boolean scheduled;
    private String name;

    public AbTimerTask(TimerTaskType type, long delay, TimeUnit unit) {
        this(type, delay, 0, unit);
    }

    public AbTimerTask(TimerTaskType type, long delay, long period, TimeUnit unit) {
        this.type = type;
        this.delay = delay;
        this.period = period;
        this.unit = unit;
    }

    /** A name for logs and the task monitor. */
    public void setName(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    public TimerTaskType getType() {
        return type;
    }

    public long getDelay() {
        return delay;
    }

    /** 0 for a one-shot task. */
    public long getPeriod() {
        return period;
    }

    public TimeUnit getUnit() {
        return unit;
    }

    /** Marks the task scheduled with its future; throws if it was scheduled before. */
    public synchronized void attach(Future<?> future) {
        if (scheduled) {
            throw new IllegalStateException("Task already scheduled or cancelled");
        }
        scheduled = true;
        this.future = future;
    }

    public synchronized boolean isScheduled() {
        return scheduled;
    }

    /** Stops further runs; a run in progress finishes. */
    public synchronized boolean cancel() {
        scheduled = true;
        return future != null && future.cancel(false);
    }

    public synchronized boolean isCancelled() {
        return future != null && future.isCancelled();
    }
}
