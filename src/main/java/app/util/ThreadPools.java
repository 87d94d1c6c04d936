/*
 * Creates two shared executors lazily, each on first request, using double-checked locking over
 * volatile fields. The pool executor hands each task straight to a thread and grows to 64 threads.
 * Tasks it rejects go through FallbackRejectionHandler to the background executor. That executor
 * queues up to 32 tasks before growing beyond its core threads. Its own rejections go to
 * BackgroundRejectionHandler.
 */
package app.util;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.CancellationException;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Future;
import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.SynchronousQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class ThreadPools {

  public static final int cpuCount = Runtime.getRuntime().availableProcessors();

  public static volatile ExecutorService backgroundExecutor = null;

  public static volatile ExecutorService secondaryExecutor = null;

  public static volatile ThreadPoolExecutor poolExecutor;

  public static ThreadPoolExecutor getPoolExecutor() {
    int defaultFlag = FutureAwareExecutor.DEFAULT_FLAG;
    // The unlocked check skips locking once the pool exists; the locked check stops two threads
    // from each building one.
    if (poolExecutor == null) {
      synchronized (FutureAwareExecutor.class) {
        if (poolExecutor == null) {
          // 2 * cpuCount + 1, capped at 20: 8 CPUs give 17 core threads, 12 CPUs give 20.
          int corePoolSize = Math.min(2 * cpuCount + 1, 20);
          // A fair SynchronousQueue holds no tasks, so each submission goes to an idle thread or a
          // new one, up to 64 threads; past that, the rejection handler takes over.
          poolExecutor =
              new FutureAwareExecutor(
                  corePoolSize,
                  /*maximumPoolSize = */ 64,
                  30,
                  TimeUnit.SECONDS,
                  new SynchronousQueue<>(/*fair=*/ true),
                  new PoolThreadFactory(),
                  new FallbackRejectionHandler());
        }
      }
    }

    return poolExecutor;
  }

  public static ExecutorService getBackgroundExecutor() {
    if (backgroundExecutor == null) {
      synchronized (ThreadPools.class) {
        if (backgroundExecutor == null) {
          // cpuCount + 1 threads run first, further tasks wait in the 32-slot queue, and only when
          // it is full do threads grow toward 32, after which the rejection handler is called.
          int oldCoreCount = cpuCount + 1;
          int maximumPoolSize = 32;
          BlockingQueue<Runnable> queue =
              new ArrayBlockingQueue<>(32);

          ThreadPoolExecutor pool =
              new ThreadPoolExecutor(
                  oldCoreCount,
                      maximumPoolSize,
                  30,
                  TimeUnit.SECONDS,
                      queue,
                  new PoolThreadFactory(),
                  new BackgroundRejectionHandler());
          // Core threads also exit after 30 idle seconds, so an idle pool can shrink to zero
          // threads.
          pool.allowCoreThreadTimeOut(true);
          backgroundExecutor = pool;
        }
      }
    }

    return backgroundExecutor;
  }

  /**
   * Acts as a plain ThreadPoolExecutor except for afterExecute.
   */
  public static class FutureAwareExecutor extends ThreadPoolExecutor {
    public static final int DEFAULT_FLAG = 0;

    public FutureAwareExecutor(
        int corePoolSize,
        int maximumPoolSize,
        long keepAliveTime,
        TimeUnit unit,
        BlockingQueue<Runnable> workQueue,
        ThreadFactory threadFactory,
        RejectedExecutionHandler rejectedExecutionHandler) {
      super(
          corePoolSize,
          maximumPoolSize,
          keepAliveTime,
          unit,
          workQueue,
          threadFactory,
          rejectedExecutionHandler);
    }

    /**
     * Waits on finished futures so that cancellation and execution failures are consumed here.
     */
    @Override
    public void afterExecute(Runnable r, Throwable t) {
      super.afterExecute(r, t);
      // Tasks from submit() arrive wrapped as a Future that captures their exceptions, so t is
      // null; get() returns at once because the task has already finished.
      if (t == null && r instanceof Future) {
        Future<?> future = (Future<?>) r;
        try {
          future.get();
        } catch (CancellationException ce) {

        } catch (ExecutionException ee) {
          ee.getCause();
        } catch (InterruptedException ie) {
          // Restores the worker thread's interrupt flag rather than discarding it.
          Thread.currentThread().interrupt();
        }
      }
    }
  }
}
