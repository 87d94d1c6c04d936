package app.util;

import java.util.concurrent.ThreadFactory;
import java.util.concurrent.atomic.AtomicInteger;

/** Names the threads of ThreadPools' executors ("pool-thread-N"), each a normal-priority non-daemon thread. */
public class PoolThreadFactory implements ThreadFactory {
  private final AtomicInteger count = new AtomicInteger(1);

  @Override
  public Thread newThread(Runnable r) {
    Thread thread = new Thread(r, "pool-thread-" + count.getAndIncrement());
    thread.setDaemon(false);
    thread.setPriority(Thread.NORM_PRIORITY);
    return thread;
  }
}
