/*
 * Runs graffiti work on one dedicated HandlerThread. Callers post one-off or delayed runnables to
 * its Handler. A self-rescheduling timer on the same thread runs every registered timer task right
 * after construction and then TIMER_DURATION after each pass. After release, isQuit makes post,
 * postDelay and removeCallBack do nothing, so no work reaches the quit looper.
 */
package com.garrora.xol.newclass.newclassroom.graffiti.vm;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.ArrayList;
import java.util.List;

public class GraffitiVMThreadHelp {
    private static final String TAG = "GraffitiVMThreadHelp";
    private final HandlerThread handlerThread;
    private final Handler graffitiParseWork;
    /**
     * The list is guarded by its own monitor and the timer runs tasks while holding that lock.
     * Adds and removes from other threads wait for the pass to finish, and a task must not add or
     * remove tasks while the loop iterates.
     */
    private final List<Runnable> tasks = new ArrayList<>();
    private volatile boolean isQuit = false;
    private static final int TIMER_DURATION = 2 * 1000;

    private GraffitiVMThreadHelp() {
        handlerThread = new HandlerThread("graffitiThreadName");
        handlerThread.start();
        graffitiParseWork = new Handler(handlerThread.getLooper());
        startTimer();
    }

    static GraffitiVMThreadHelp createGraffitiThread() {
        return new GraffitiVMThreadHelp();
    }


    void addGraffitiTimerTask(Runnable runnable) {
        synchronized (tasks) {
            tasks.add(runnable);
        }
    }

    void removeGraffitiTimerTask(Runnable runnable) {
        synchronized (tasks) {
            tasks.remove(runnable);
        }
    }


    /**
     * Order matters: isQuit is set first so the timer stops rescheduling, then pending messages
     * are dropped before the looper quits.
     */
    void release() {
        isQuit = true;
        graffitiParseWork.removeCallbacksAndMessages(null);
        synchronized (tasks) {
            tasks.clear();
        }
        if (handlerThread != null) {
            handlerThread.quit();
        }
    }

    public void post(Runnable runnable) {
        if (isQuit) {
            return;
        }
        graffitiParseWork.post(runnable);
    }

    void postDelay(Runnable runnable, long tick) {
        if (isQuit) {
            return;
        }
        graffitiParseWork.postDelayed(runnable, tick);
    }

    void removeCallBack(Runnable runnable) {
        if (isQuit) {
            return;
        }
        graffitiParseWork.removeCallbacks(runnable);
    }

    // 在工作线程上每隔TIMER_DURATION执行一次已注册的定时任务
    private void startTimer() {
        if (isQuit) {
            return;
        }
        graffitiParseWork.post(new Runnable() {
            @Override
            public void run() {
                if (isQuit) {
                    return;
                }
                synchronized (tasks) {
                    for (Runnable task : tasks) {
                        task.run();
                    }
                }
                // The pass is rescheduled after it ends, so tasks taking 50 ms in total put ticks
                // about 2050 ms apart.
                graffitiParseWork.postDelayed(this, TIMER_DURATION);
            }
        });
    }
}
