package com.garrora.xol.thread.task;

import java.util.concurrent.Callable;
import java.util.concurrent.FutureTask;

/**
 * A named task that computes a value; hand it to the IO service and read the value with get().
 */
public class CallableTask<V> extends FutureTask<V> {

    private final String name;

    public CallableTask(String name, Callable<V> callable) {
        super(callable);
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
