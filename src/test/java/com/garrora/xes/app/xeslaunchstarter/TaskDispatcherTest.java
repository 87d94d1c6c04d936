/*
 * Tests the start-up TaskDispatcher with small tasks that append their names to the shared list
 * ran, so the order they ran in can be asserted. Servers is a MainTask; Urls and Apm are plain
 * Tasks that declare what they depend on, and Apm is marked needWait. CycleA and CycleB depend on
 * each other. Before each test, ran is cleared and init is called with the application, ahead of
 * createInstance.
 */
package com.garrora.xes.app.xeslaunchstarter;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.junit.Assert.fail;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

/** The start-up dispatcher: dependencies first, main-thread and pool tasks, await. */
@RunWith(RobolectricTestRunner.class)
public class TaskDispatcherTest {
    /**
     * Synchronized because tasks append from pool threads as well as the main thread.
     */
    static final List<String> ran = Collections.synchronizedList(new ArrayList<>());

    public static class Servers extends MainTask {
        @Override
        public void run() {
            ran.add("servers");
        }
    }

    public static class Urls extends Task {
        @Override
        public List<Class<? extends Task>> dependsOn() {
            List<Class<? extends Task>> l = new ArrayList<>();
            l.add(Servers.class);
            return l;
        }

        @Override
        public void run() {
            try {
                // The sleep makes Urls finish late, so if Apm did not wait for it, "apm" would
                // come before "urls" in the list.
                Thread.sleep(50);
            } catch (InterruptedException ignored) {
            }
            ran.add("urls");
        }
    }

    public static class Apm extends Task {
        @Override
        public List<Class<? extends Task>> dependsOn() {
            List<Class<? extends Task>> l = new ArrayList<>();
            l.add(Urls.class);
            // Servers is listed again although Urls already depends on it; the exact list checked
            // below fails if this second path ran Servers twice.
            l.add(Servers.class);
            return l;
        }

        @Override
        public boolean needWait() {
            // needWait true is what makes await() block until Apm has run.
            return true;
        }

        @Override
        public void run() {
            ran.add("apm");
        }
    }

    public static class CycleA extends Task {
        @Override
        public List<Class<? extends Task>> dependsOn() {
            List<Class<? extends Task>> l = new ArrayList<>();
            l.add(CycleB.class);
            return l;
        }

        @Override
        public void run() {
        }
    }

    public static class CycleB extends Task {
        @Override
        public List<Class<? extends Task>> dependsOn() {
            List<Class<? extends Task>> l = new ArrayList<>();
            l.add(CycleA.class);
            return l;
        }

        @Override
        public void run() {
        }
    }

    @Before
    public void setUp() {
        // ran is static, so it is emptied before each test.
        ran.clear();
        TaskDispatcher.init(RuntimeEnvironment.getApplication());
    }

    @Test
    public void tasksRunAfterTheirDependenciesAndAwaitWaitsForTheMarkedOnes() {
        Apm apm = new Apm();
        // Added in the reverse order of their dependencies.
        TaskDispatcher d = TaskDispatcher.createInstance().addTask(apm).addTask(new Urls()).addTask(new Servers());
        // await() returns after Apm, the marked task; because Apm depends on both others, all
        // three have run by then, in dependency order.
        d.start();
        d.await();
        assertTrue(apm.isFinished());
        assertEquals(java.util.Arrays.asList("servers", "urls", "apm"), ran);
    }

    @Test
    public void aDependencyCycleIsRefused() {
        try {
            // The cycle is refused at start() with an IllegalStateException whose message mentions
            // a cycle.
            TaskDispatcher.createInstance().addTask(new CycleA()).addTask(new CycleB()).start();
            fail("a cycle must not start");
        } catch (IllegalStateException expected) {
            assertTrue(expected.getMessage().contains("cycle"));
        }
    }
}
