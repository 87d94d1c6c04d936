package app.util;

import java.util.concurrent.RejectedExecutionHandler;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The last fallback: the background pool is full (its threads busy, its queue full), so the task runs on the thread
 * that submitted it. A pool that is shut down drops the task.
 */
public class BackgroundRejectionHandler implements RejectedExecutionHandler {
  @Override
  public void rejectedExecution(Runnable r, ThreadPoolExecutor executor) {
    if (!executor.isShutdown()) {
      r.run();
    }
  }
}
