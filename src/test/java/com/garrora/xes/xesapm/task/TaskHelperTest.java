/*
 * Checks how the APM task helper treats unique tasks that share a name, under two modes. Two FAST
 * tasks named "report" are queued, one delayed 10 seconds and one immediate. Two KEEP tasks named
 * "upload" are queued, one delayed 300 ms and one immediate. Each task appends its label to a
 * shared list and counts down a latch. The test waits on the latches and then checks that exactly
 * "fast" and "first" ran, in that order.
 */
package com.garrora.xes.xesapm.task;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;

/** The APM's unique tasks: FAST keeps whichever runs sooner, KEEP keeps the pending one. */
@RunWith(RobolectricTestRunner.class)
public class TaskHelperTest {
    /**
     * The tasks append here from whichever thread runs them while the test thread reads the list,
     * so it is a concurrent copy-on-write list.
     */
    private final List<String> ran = new CopyOnWriteArrayList<>();

    /**
     * Builds an anonymous unique task whose name and mode decide deduplication inside the helper;
     * the label exists only so the run can be recorded and asserted.
     */
    private UniqueTaskRunnable task(String name, String label, UniqueTaskRunnable.UniqueMode mode, long delay,
                                    CountDownLatch done) {
        return new UniqueTaskRunnable(name, mode, delay) {
            @Override
            public void run() {
                ran.add(label);
                done.countDown();
            }
        };
    }

    @Test
    public void fastReplacesLaterPending_keepDropsNewcomer() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        TaskHelper.INSTANCE.exec(task("report", "slow", UniqueTaskRunnable.UniqueMode.FAST, 10_000, done));
        TaskHelper.INSTANCE.exec(task("report", "fast", UniqueTaskRunnable.UniqueMode.FAST, 0, done));
        // One count serves both "report" tasks, so the await returns as soon as either one runs;
        // the final list assertion is what proves the slow one never did.
        assertTrue(done.await(5, TimeUnit.SECONDS));

        CountDownLatch kept = new CountDownLatch(1);
        TaskHelper.INSTANCE.exec(task("upload", "first", UniqueTaskRunnable.UniqueMode.KEEP, 300, kept));
        TaskHelper.INSTANCE.exec(task("upload", "second", UniqueTaskRunnable.UniqueMode.KEEP, 0, kept));
        // Gives the helper time to post the 300 ms KEEP task before the main looper is idled; the
        // 400 ms idle covers that delay, and the trailing sleep lets a wrongly kept second task
        // land in the list before it is checked.
        Thread.sleep(200);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS); // the delay runs on the (test) clock
        assertTrue(kept.await(5, TimeUnit.SECONDS));
        Thread.sleep(200);

        // "slow" must be gone because "fast" was due sooner, and "second" must be gone because
        // "first" was already pending under KEEP.
        assertEquals(List.of("fast", "first"), ran);
    }
}
