/*
 * Checks the rejection chain of ThreadPools. When the main pool has no free thread, its handler
 * passes the task to the background pool, and the background pool's own rejection handler runs the
 * task on the caller. The first test fills the pool with 64 tasks blocked on a latch and then
 * submits one more.
 */
package app.util;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;
import org.junit.Test;

public class ThreadPoolsTest {
    @Test
    public void aFullPoolHandsTheTaskToTheBackgroundPool() throws Exception {
        ThreadPoolExecutor pool = ThreadPools.getPoolExecutor();
        CountDownLatch release = new CountDownLatch(1);
        // Counted down once by each blocker as it starts. Waiting on it makes sure all 64 threads
        // are taken before the 65th task is submitted.
        CountDownLatch busy = new CountDownLatch(64);
        for (int i = 0; i < 64; i++) {
            pool.execute(() -> {
                busy.countDown();
                try {
                    release.await();
                } catch (InterruptedException ignored) {
                }
            });
        }
        assertTrue(busy.await(10, TimeUnit.SECONDS));
        CountDownLatch ran = new CountDownLatch(1);
        AtomicReference<String> thread = new AtomicReference<>();
        pool.execute(() -> {   // the 65th: no thread left, no queue -> FallbackRejectionHandler
            thread.set(Thread.currentThread().getName());
            ran.countDown();
        });
        assertTrue("the rejected task ran while the pool was full", ran.await(10, TimeUnit.SECONDS));
        // The rejected task ran on a pool thread and not on the test thread, while the 64 blockers
        // were still active.
        assertTrue(thread.get().startsWith("pool-thread-"));
        assertTrue(pool.getActiveCount() >= 64);
        // Lets the 64 blocked threads finish, so the static pool is free for later tests.
        release.countDown();
    }

    @Test
    public void theBackgroundPoolsOverflowRunsOnTheCaller() {
        AtomicReference<Thread> ranOn = new AtomicReference<>();
        ThreadPoolExecutor pool = (ThreadPoolExecutor) ThreadPools.getBackgroundExecutor();
        // Calls the background pool's handler directly: the task is expected to run synchronously
        // on the test thread.
        new BackgroundRejectionHandler().rejectedExecution(() -> ranOn.set(Thread.currentThread()), pool);
        assertEquals(Thread.currentThread(), ranOn.get());
    }
}
