package com.cytato.commonutils;

import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

/**
 * Runs tasks on the main thread: at once when called there, otherwise posted to it.
 */
public class MainThreadExecutor implements Executor {
    private static final MainThreadExecutor INSTANCE = new MainThreadExecutor();
    private final Handler handler = new Handler(Looper.getMainLooper());

    public static MainThreadExecutor getInstance() {
        return INSTANCE;
    }

    @Override
    public void execute(Runnable command) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            command.run();
        } else {
            handler.post(command);
        }
    }

    /**
     * Posts the task to the main thread, to run after what is queued there (also when called there).
     */
    public void postRunnable(Runnable command) {
        handler.post(command);
    }

    /**
     * Runs the task on the main thread after the delay.
     */
    public void executeDelay(Runnable command, long delayMillis) {
        handler.postDelayed(command, delayMillis);
    }
}
