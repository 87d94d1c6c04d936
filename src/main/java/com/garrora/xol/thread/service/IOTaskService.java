/*
 * Runs IO tasks on a chain of up to three thread pools that take over in order. L1 has one core
 * thread, no queue and up to 4 + 2×maxCoreThreadCount threads. Tasks L1 rejects go to L2, which is
 * created lazily and has a bounded queue. Tasks L2 rejects go to L3, a cached pool with no thread
 * limit that is also created lazily. Every execute overload and both size updates act on L1 only,
 * so work reaches L2 and L3 only through the rejection handlers.
 */
package com.garrora.xol.thread.service;

import android.os.AsyncTask;

import com.garrora.xol.thread.log.TaskLogManager;
import com.garrora.xol.thread.task.CallableTask;
import com.garrora.xol.thread.task.RunnableTask;
import com.garrora.xol.thread.util.MonitorTaskUtil;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

/**
 * description: IO
 */
class IOTaskService implements IIOTaskService {

    private static final String TAG = "IOTaskService";
    private static final String IO_THREAD_NAME = "IOTaskService";
    private static final String IO_BACK_THREAD_NAME = "IOTaskService:back";

    private static final int KEEP_ALIVE_SECONDS = 60;
    private static final int L2_KEEP_ALIVE_SECONDS = 30;

    private ThreadPoolExecutor executorService;
    private ThreadPoolExecutor l2ExecutorService;
    private ThreadPoolExecutor l3ExecutorService;

    private int maxCoreSize = 0;


    IOTaskService(int maxCoreThreadCount) {
        initIOService(maxCoreThreadCount);
    }

    private void initIOService(int maxCoreThreadCount) {
        //cacheable
        //直接提交的队列 SynchronousQueue
        //大小写管理  根据配置的核心线程数来
        int corePoolSize = 1;
        // For example, maxCoreThreadCount 3 gives 4 + (3 << 1) = 10 threads at most.
        int maxPoolSize = 4 + (maxCoreThreadCount << 1);
        int keepAliveSeconds = KEEP_ALIVE_SECONDS;
        // SynchronousQueue holds no tasks, so once every L1 thread is busy the next submission
        // goes straight to the rejection handler instead of waiting. Threads beyond the one core
        // thread end after 60 idle seconds.
        executorService = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                keepAliveSeconds,
                TimeUnit.SECONDS,
                new SynchronousQueue<>(),//直接提交的队列
                new TaskThreadFactory(IO_THREAD_NAME, 0),
                ((r, executor) -> {
                    // The unsynchronised check only avoids taking the lock. initL2ThreadPool is
                    // synchronized and checks again, so a second L2 pool is never built.
                    if (l2ExecutorService == null) {
                        initL2ThreadPool(maxCoreThreadCount);
                    }
                    l2ExecutorService.execute(r);
                    // maxCoreSize is 0 until L2 exists, and this call runs only after L2 has been
                    // built, so the value it reads is the L2 size.
                    MonitorTaskUtil.monitorIOTask(l2ExecutorService, maxCoreSize);
                }));

        TaskLogManager.getInstance().getTaskLog().logOs(TAG, TaskLogManager.getInitLogContent(
                "L1", //线程级别
                corePoolSize, //当前
                maxPoolSize, //最大
                keepAliveSeconds, //保持时间
                -1, //队列上限(无界)
                "T:Default",//线程名
                "RecycleCore:true",//核心线程回收
                executorService.hashCode()//多实例
        ));
    }

    private synchronized void initL2ThreadPool(int maxCoreThreadCount) {
        if (l2ExecutorService != null) {
            return;
        }
        // Takes at least 4. For example, 3 gives core 2, max 4 and queue 4, and 8 gives core 4,
        // max 8 and queue 8. Following ThreadPoolExecutor order, work fills the core threads, then
        // the queue, then the extra threads. So L2 holds 2×maxCoreSize tasks before rejecting.
        maxCoreSize = Math.max(4, maxCoreThreadCount);
        int corePoolSize = maxCoreSize >> 1;
        int maxPoolSize = maxCoreSize;
        int keepAliveSeconds = L2_KEEP_ALIVE_SECONDS;
        //最大线程fixed
        l2ExecutorService = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                keepAliveSeconds, TimeUnit.SECONDS,
                new LinkedBlockingQueue<>(maxCoreSize),
                new TaskThreadFactory(IO_BACK_THREAD_NAME, 0),
                ((r, executor) -> {
                    if (l3ExecutorService == null) {
                        initL3ThreadPool();
                    }
                    l3ExecutorService.execute(r);
                    TaskLogManager.getInstance().getTaskLog()
                            .logOs(TAG, "ioTask execute by L3ThreadPool,may be cause thread create oom crash");
                }));
        // Core threads also end after 30 idle seconds, so an L2 pool used only for a burst falls
        // back to zero threads.
        l2ExecutorService.allowCoreThreadTimeOut(true);
        TaskLogManager.getInstance().getTaskLog().logOs(TAG, TaskLogManager.getInitLogContent(
                "L2",
                corePoolSize,
                maxPoolSize,
                keepAliveSeconds,
                maxCoreSize,
                "T:Default",//线程名
                "RecycleCore:true",//核心线程回收
                l2ExecutorService.hashCode()//多实例
        ));

    }

    /**
     * Core 0, no thread limit and a direct handoff mean every task that finds no idle thread gets
     * a new thread. This pool has no rejection handler, and the L2 handler logs each task sent
     * here.
     */
    private synchronized void initL3ThreadPool() {
        if (l3ExecutorService != null) {
            return;
        }
        int corePoolSize = 0;
        int maxPoolSize = Integer.MAX_VALUE;
        int keepAliveSeconds = L2_KEEP_ALIVE_SECONDS;

        l3ExecutorService = new ThreadPoolExecutor(
                corePoolSize, maxPoolSize,
                keepAliveSeconds, TimeUnit.SECONDS,
                new SynchronousQueue<>(),
                new TaskThreadFactory(IO_BACK_THREAD_NAME, 0)
        );
        TaskLogManager.getInstance().getTaskLog().logOs(TAG, TaskLogManager.getInitLogContent(
                "L2",//线程级别
                corePoolSize, //当前
                maxCoreSize, //最大
                keepAliveSeconds, //保持时间
                -1, //队列上限(无界)
                "T:Default",//线程名
                "RecycleCore:true",//核心线程回收
                l3ExecutorService.hashCode()//多实例
        ));
    }

    /**
     * Exposes L1 itself, so tasks submitted directly still spill into L2 and L3 through the
     * handler.
     */
    public ExecutorService getService() {
        return executorService;
    }

    @Override
    public void execute(RunnableTask runnable) {
        executorService.execute(runnable);
    }

    @Override
    public <V> void execute(CallableTask<V> callable) {
        executorService.execute(callable);
    }

    @Override
    @SafeVarargs
    public final <P, Pro, R> void execute(AsyncTask<P, Pro, R> asyncTask, P... args) {
        // AsyncTask work also runs on L1 and takes the same overflow path.
        asyncTask.executeOnExecutor(executorService, args);
    }

    @Override
    public void updateCoreSize(int size) {
        // Only L1 changes, because L2 and L3 keep the sizes set when they were created.
        // ThreadPoolExecutor rejects a maximum below the core size, so the order of these two
        // calls matters when shrinking or growing.
        executorService.setCorePoolSize(size);
    }

    @Override
    public void updateMaxSize(int size) {
        executorService.setMaximumPoolSize(size);
    }
}
