package com.garrora.xol.thread.task;

import java.util.concurrent.atomic.AtomicLong;

/**
 * A task for the CPU pool, whose queue orders by priority: a higher number runs first, equal
 * priorities run in the order they were made.
 */
public abstract class PriorityRunTask extends RunnableTask implements Comparable<PriorityRunTask> {

    private static final AtomicLong SEQUENCE = new AtomicLong();

    private final int priority;
    private final long sequence = SEQUENCE.getAndIncrement();

    public PriorityRunTask(int priority, String name) {
        super(name);
        this.priority = priority;
    }

    public int getPriority() {
        return priority;
    }

    @Override
    public int compareTo(PriorityRunTask other) {
        if (priority != other.priority) {
            return Integer.compare(other.priority, priority);
        }
        return Long.compare(sequence, other.sequence);
    }
}
