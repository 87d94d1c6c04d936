package com.garrora.xol.thread;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import android.os.Looper;

import com.garrora.xol.thread.service.TimerService;
import com.garrora.xol.thread.task.AbTimerTask;
import com.garrora.xol.thread.task.PriorityRunTask;
import com.garrora.xol.thread.task.RunnableTask;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicInteger;

@RunWith(RobolectricTestRunner.class)
public class AppTaskServiceManTest {

    @Test
    public void ioTaskRunsOffMainThreadAndMainTaskOnMain() throws Exception {
        CountDownLatch done = new CountDownLatch(1);
        String[] thread = new String[1];
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("load") {
            @Override
            public void runTask() {
                thread[0] = Thread.currentThread().getName();
                done.countDown();
            }
        });
        assertTrue(done.await(5, TimeUnit.SECONDS));
        assertTrue(thread[0], thread[0].startsWith("IOTaskService"));

        boolean[] onMain = new boolean[1];
        AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> onMain[0] = Looper.myLooper() == Looper.getMainLooper());
        ShadowLooper.idleMainLooper();
        assertTrue(onMain[0]);
    }

    @Test
    public void periodicTimerTaskRepeatsUntilCancelled() throws Exception {
        TimerService timer = AppTaskServiceMan.getInstance().getTimerService();
        CountDownLatch three = new CountDownLatch(3);
        AtomicInteger runs = new AtomicInteger();
        AbTimerTask task = new AbTimerTask(AbTimerTask.TimerTaskType.IO, 0, 10, TimeUnit.MILLISECONDS) {
            @Override
            public void run() {
                runs.incrementAndGet();
                three.countDown();
            }
        };
        timer.scheduleTimerTask(task);
        assertTrue(three.await(5, TimeUnit.SECONDS));
        timer.cancel(task);
        Thread.sleep(50);
        int after = runs.get();
        Thread.sleep(100);
        assertEquals(after, runs.get());
        try {
            timer.scheduleTimerTask(task);
            fail("a task is scheduled once");
        } catch (IllegalStateException expected) {
        }
    }

    @Test
    public void cancelledOneShotTimerNeverRuns() throws Exception {
        TimerService timer = AppTaskServiceMan.getInstance().getTimerService();
        boolean[] ran = new boolean[1];
        AbTimerTask task = new AbTimerTask(AbTimerTask.TimerTaskType.TIMER, 100, TimeUnit.MILLISECONDS) {
            @Override
            public void run() {
                ran[0] = true;
            }
        };
        timer.scheduleTimerTask(task);
        timer.cancelAll();
        Thread.sleep(250);
        assertFalse(ran[0]);
    }

    @Test
    public void higherPriorityTaskRunsFirst() {
        List<String> order = new CopyOnWriteArrayList<>();
        java.util.concurrent.PriorityBlockingQueue<PriorityRunTask> queue = new java.util.concurrent.PriorityBlockingQueue<>();
        for (int i = 0; i < 3; i++) {
            int p = i == 1 ? 2 : 1;
            String name = "t" + i;
            queue.add(new PriorityRunTask(p, name) {
                @Override
                public void runTask() {
                    order.add(name);
                }
            });
        }
        while (!queue.isEmpty()) {
            queue.poll().run();
        }
        assertEquals(List.of("t1", "t0", "t2"), order);
    }
}
