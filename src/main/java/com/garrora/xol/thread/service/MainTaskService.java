package com.garrora.xol.thread.service;

import android.os.Handler;
import android.os.Looper;

/**
 * Runs work on the main thread: each runnable is posted to the main looper.
 */
public class MainTaskService {

    private final Handler handler = new Handler(Looper.getMainLooper());

    public void execute(Runnable runnable) {
        handler.post(runnable);
    }

    public void executeDelayed(Runnable runnable, long delayMillis) {
        handler.postDelayed(runnable, delayMillis);
    }

    public void remove(Runnable runnable) {
        handler.removeCallbacks(runnable);
    }
}
