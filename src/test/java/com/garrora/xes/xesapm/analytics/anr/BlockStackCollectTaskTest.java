package com.garrora.xes.xesapm.analytics.anr;

import static org.junit.Assert.assertEquals;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.atomic.AtomicReference;

/**
 * The main-thread stack sampler the ANR monitor runs while a message is dispatched: one sample half an interval after
 * the start, then one an interval (1 s), keeping the first five and the last three.
 */
@RunWith(RobolectricTestRunner.class)
public class BlockStackCollectTaskTest {
    private final BlockStackCollectTask task = BlockStackCollectTask.Companion.getInstance();

    @After
    public void tearDown() {
        task.doStartCollect();   // clears what was sampled
        task.doEndCollect();
    }

    private int[] collected() {
        AtomicReference<List<StackTraceElement[]>> stacks = new AtomicReference<>();
        int[] overflow = new int[1];
        task.getCollectData((s, isOverflow, dropped) -> {
            stacks.set(s);
            overflow[0] = dropped;
            return kotlin.Unit.INSTANCE;
        });
        return new int[]{stacks.get() == null ? 0 : stacks.get().size(), overflow[0]};
    }

    private static void advance(long millis) throws InterruptedException {
        ShadowLooper.idleMainLooper(millis, TimeUnit.MILLISECONDS);
        Thread.sleep(100);   // the sampler's own thread runs what fell due
    }

    @Test
    public void samplesKeepTheFirstFiveAndTheLastThreeUntilCollectionEnds() throws Exception {
        task.doStartCollect();
        advance(499);
        assertEquals(0, collected()[0]);
        advance(1);
        assertEquals(1, collected()[0]);

        for (int i = 0; i < 9; i++) {
            advance(1000);
        }
        // ten samples: five from the start, the latest three, two dropped between them
        int[] data = collected();
        assertEquals(8, data[0]);
        assertEquals(2, data[1]);

        task.doEndCollect();
        advance(3000);
        assertEquals(8, collected()[0]);

        task.doStartCollect();
        int[] cleared = collected();
        assertEquals(0, cleared[0]);
    }
}
