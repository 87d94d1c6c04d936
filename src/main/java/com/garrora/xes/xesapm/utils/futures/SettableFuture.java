/*
 * Holds one value or one exception, set at most once. get blocks on a latch with a count of one
 * until either is set.
 */
package com.garrora.xes.xesapm.utils.futures;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutionException;

/** A result handed over between threads: the first set or setException wins, get waits for it. */
public final class SettableFuture<V> {
    private final CountDownLatch done = new CountDownLatch(1);
    private V value;
    private Throwable exception;

    private SettableFuture() {
    }

    public static <V> SettableFuture<V> create() {
        return new SettableFuture<>();
    }

    public synchronized boolean set(V value) {
        // A count of zero means a result is already set, so later calls return false and leave it
        // unchanged.
        if (done.getCount() == 0) return false;
        this.value = value;
        done.countDown();
        return true;
    }

    public synchronized boolean setException(Throwable throwable) {
        if (done.getCount() == 0) return false;
        this.exception = throwable;
        done.countDown();
        return true;
    }

    public V get() throws InterruptedException, ExecutionException {
        done.await();
        // A set exception is rethrown wrapped in ExecutionException. A value set as null is
        // returned as null.
        if (exception != null) throw new ExecutionException(exception);
        return value;
    }
}
