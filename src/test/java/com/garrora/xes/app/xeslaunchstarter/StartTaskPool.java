package com.garrora.xes.app.xeslaunchstarter;

import java.lang.reflect.Field;
import java.util.concurrent.ThreadPoolExecutor;

/**
 * The app's start runs its pool tasks (XesAPP: BusinessTask, XesLivePullManagerTask, NoDependChildTask, ...) while a
 * test's body runs: a test that sets a global one of them also sets waits here first (10 s at most).
 */
public final class StartTaskPool {
    private StartTaskPool() {
    }

    public static void await() throws Exception {
        Field field = TaskDispatcher.class.getDeclaredField("POOL");
        field.setAccessible(true);
        ThreadPoolExecutor pool = (ThreadPoolExecutor) field.get(null);
        long end = System.currentTimeMillis() + 10000;
        // idle twice in a row: a worker that has just taken the last queued task is neither queued nor active yet
        for (int idle = 0; idle < 2 && System.currentTimeMillis() < end; ) {
            idle = pool.getActiveCount() == 0 && pool.getQueue().isEmpty() ? idle + 1 : 0;
            Thread.sleep(10);
        }
    }
}
