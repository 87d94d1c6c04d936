/*
 * Coordinates start-up tasks through latches. start() orders the tasks by depth-first search,
 * counts for each task how many of its dependencies were added, and records in dependents which
 * tasks wait on each class. runTask counts those latches down when a task ends, even after a
 * failure. A second latch counts the pool tasks that need waiting, and await() blocks on it.
 */
package com.garrora.xes.app.xeslaunchstarter;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.garrora.xes.app.xeslaunchstarter.utils.Utils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

/**
 * Runs the app's start-up tasks. Tasks are ordered so that each comes after the tasks it depends
 * on (dependencies not added here are ignored; a cycle is an error). Pool tasks start at once and
 * wait on their dependencies; main-thread tasks run one after another on the main thread. Outside
 * the main process only tasks with onlyInMainProcess() false run. await() blocks until the tasks
 * with needWait() have finished.
 */
public class TaskDispatcher {
    static final String TAG = "TaskDispatcher";
    public static final long WAIT_TIME_MS = 10000;
    private static Context sContext;
    private static boolean sIsMainProcess = true;
    /**
     * Between 2 and 4 threads: with 8 cores min(7, 4) gives 4; with 2 cores min(1, 4) is 1 and
     * max(2, 1) gives 2.
     */
    private static final ExecutorService POOL = Executors.newFixedThreadPool(
            Math.max(2, Math.min(Runtime.getRuntime().availableProcessors() - 1, 4)));

    private final List<Task> tasks = new ArrayList<>();
    /**
     * Keyed by dependency class; filled completely in start() before any task is handed out, then
     * only read in runTask.
     */
    private final Map<Class<? extends Task>, List<Task>> dependents = new HashMap<>();
    private CountDownLatch waitLatch;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static void init(Context context) {
        if (context != null) {
            // The application context is preferred; the given context is kept only when it has
            // none.
            sContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
            sIsMainProcess = Utils.isMainProcess(sContext);
        }
    }

    public static Context getContext() {
        return sContext;
    }

    public static boolean isMainProcess() {
        return sIsMainProcess;
    }

    public static TaskDispatcher createInstance() {
        if (sContext == null) {
            throw new IllegalStateException("TaskDispatcher.init(context) first");
        }
        return new TaskDispatcher();
    }

    public TaskDispatcher addTask(Task task) {
        // Outside the main process, main-process-only tasks are dropped here, so they are never
        // sorted, counted or started.
        if (task != null && (sIsMainProcess || !task.onlyInMainProcess())) {
            tasks.add(task);
        }
        return this;
    }

    /** The tasks in the order they are started. */
    public List<Task> sortedTasks() {
        // When two tasks share a class, the later one wins for dependency lookup, but both are
        // still visited and started.
        Map<Class<? extends Task>, Task> byClass = new LinkedHashMap<>();
        for (Task t : tasks) {
            byClass.put(t.getClass(), t);
        }
        List<Task> out = new ArrayList<>();
        Map<Task, Integer> state = new HashMap<>();
        for (Task t : tasks) {
            visit(t, byClass, state, out);
        }
        return out;
    }

    private void visit(Task t, Map<Class<? extends Task>, Task> byClass, Map<Task, Integer> state, List<Task> out) {
        // State 1 means on the current search path, state 2 means already placed. For example, if
        // A depends on B and B on A, visiting A marks it 1 and then visits B, which reaches A
        // still at 1 and throws.
        Integer s = state.get(t);
        if (s != null) {
            if (s == 1) {
                throw new IllegalStateException("start-up tasks depend on each other in a cycle at " + t.getClass().getName());
            }
            return;
        }
        state.put(t, 1);
        List<Class<? extends Task>> deps = t.dependsOn();
        if (deps != null) {
            for (Class<? extends Task> c : deps) {
                Task d = byClass.get(c);
                // Dependencies that were never added are skipped here, and start() does not count
                // them either.
                if (d != null) {
                    visit(d, byClass, state, out);
                }
            }
        }
        state.put(t, 2);
        // A task is appended only after all its dependencies, so each task in out follows what it
        // depends on.
        out.add(t);
    }

    public void start() {
        // Main-thread tasks run inline at the end of this method, so it has to be called on the
        // main thread.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            throw new IllegalStateException("TaskDispatcher.start() must be called on the main thread");
        }
        List<Task> sorted = sortedTasks();
        Map<Class<? extends Task>, Task> byClass = new HashMap<>();
        for (Task t : sorted) {
            byClass.put(t.getClass(), t);
        }
        int needWait = 0;
        for (Task t : sorted) {
            int count = 0;
            List<Class<? extends Task>> deps = t.dependsOn();
            if (deps != null) {
                for (Class<? extends Task> c : deps) {
                    // Only dependencies that are present are counted; counting one that never runs
                    // would leave this task's latch waiting forever.
                    if (byClass.containsKey(c)) {
                        count++;
                        List<Task> list = dependents.get(c);
                        if (list == null) {
                            list = new ArrayList<>();
                            dependents.put(c, list);
                        }
                        list.add(t);
                    }
                }
            }
            t.prepare(count);
            // Main-thread tasks are left out of the count because they finish before start()
            // returns.
            if (t.needWait() && !t.runOnMainThread()) {
                needWait++;
            }
        }
        waitLatch = new CountDownLatch(needWait);
        List<Task> mainTasks = new ArrayList<>();
        for (Task t : sorted) {
            if (t.runOnMainThread()) {
                mainTasks.add(t);
            } else {
                // Submitting in sorted order puts each dependency in the pool's queue ahead of the
                // tasks that block on it.
                POOL.execute(() -> runTask(t));
            }
        }
        // These run only after every pool task has been queued; a main task that depends on a pool
        // task blocks the main thread until that task ends.
        for (Task t : mainTasks) {
            runTask(t);
        }
    }

    private void runTask(Task t) {
        try {
            // Blocks until every counted dependency has finished.
            t.waitToSatisfy();
            t.run();
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        } catch (Throwable e) {
            Log.e(TAG, t.getClass().getName() + " failed", e);
        } finally {
            t.setFinished();
            List<Task> list = dependents.get(t.getClass());
            if (list != null) {
                for (Task d : list) {
                    d.satisfy();
                }
            }
            // Uses the same test as the count in start(), so the latch reaches zero exactly when
            // the counted tasks have ended.
            if (t.needWait() && !t.runOnMainThread() && waitLatch != null) {
                waitLatch.countDown();
            }
        }
    }

    /** Blocks (at most WAIT_TIME_MS) until the pool tasks with needWait() have finished. */
    public void await() {
        // Null means start() has not run, so there is nothing to wait for.
        if (waitLatch == null) {
            return;
        }
        try {
            // The timed wait's result is ignored, so this returns after 10 seconds even if counted
            // tasks are still running.
            waitLatch.await(WAIT_TIME_MS, TimeUnit.MILLISECONDS);
        } catch (InterruptedException e) {
            Thread.currentThread().interrupt();
        }
    }
}
