/*
 * Hands tasks a ThreadPoolExecutor rejects over to the shared background executor from
 * ThreadPools, resubmitting them there.
 */
package app.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * 线程池executor拒绝执行的时候的处理类，把任务交给后台线程池执行。 拒绝策略（当任务数大于线程数+队列数的时候就会执行）
 */
public class FallbackRejectionHandler implements RejectedExecutionHandler {
  @Override
  public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    ThreadPools.getBackgroundExecutor().execute(r);
  }
}
