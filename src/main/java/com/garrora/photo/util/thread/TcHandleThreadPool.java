/*
 * Runs submitted Runnables on one ThreadPoolExecutor that keeps four core threads, allows up to
 * six, and queues extra work in an unbounded deque. Its threads come from a PriorityThreadFactory
 * given a fixed name and the value 10. The executor is built once in the constructor; execute and
 * getExecutor both use that same instance.
 */
package com.garrora.photo.util.thread;

import com.garrora.photo.camera.manager.PriorityThreadFactory;

import java.util.concurrent.Executor;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * 优先级线程池
 */
public class TcHandleThreadPool {

    private static final String THREAD_NAME = "qz-monkey-thread-pool";
    /**
     * Seconds an idle thread above the core count waits before it ends.
     */
    private static final int KEEP_ALIVE_TIME = 4;
    private static final int MAX_POOL_SIZE = 6;
    private static final int POOL_SIZE = 4;
    private final Executor mExecutor;

    public TcHandleThreadPool() {
        PriorityThreadFactory threadFactory = new PriorityThreadFactory(THREAD_NAME, 10);
        LinkedBlockingDeque<Runnable> queue = new LinkedBlockingDeque<>();
        mExecutor = new ThreadPoolExecutor(
                POOL_SIZE,
                MAX_POOL_SIZE,
                KEEP_ALIVE_TIME,
                TimeUnit.SECONDS,
                queue,
                threadFactory);
    }

    public void execute(Runnable runable) {
        mExecutor.execute(runable);
    }

    public Executor getExecutor() {
        return mExecutor;
    }
}
