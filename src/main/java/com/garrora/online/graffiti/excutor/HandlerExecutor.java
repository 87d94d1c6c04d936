/*
 * Runs submitted work on one dedicated HandlerThread. It supports immediate, delayed and
 * fixed-interval tasks. Fixed tasks sit in a list that is only changed from the handler thread,
 * and a self-reposting timer runs a snapshot of that list every TIMER_DURATION milliseconds.
 * release clears the list, then posts a step that drops all pending messages and quits the looper
 * safely, so work posted before it still runs in order.
 */
package com.garrora.online.graffiti.excutor;

import android.os.Handler;
import android.os.HandlerThread;

import com.garrora.online.graffiti.log.IGraffitiLog;

import java.util.ArrayList;
import java.util.List;

public class HandlerExecutor implements IExecutor {
    private final Handler handler;
    private static final String name = "HandlerExecutor_Online_Graffiti";
    /**
     * Changed only on the handler thread: calls from other threads post their change, so no lock
     * is needed.
     */
    private final List<Runnable> taskFixTask = new ArrayList<>(4);
    private final HandlerThread handlerThread = new HandlerThread(name);
    /**
     * This is static, so setTimerDuration changes the interval for every instance, and it applies
     * from the next time the timer reschedules.
     */
    private static int TIMER_DURATION = 2000;
    private IGraffitiLog log;

    public HandlerExecutor() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
        startTimer();
    }

    public void setLog(IGraffitiLog log) {
        this.log = log;
    }


    @Override
    public void setTimerDuration(int duration) {
        TIMER_DURATION = duration;

    }

    @Override
    public void executeByDelay(Runnable command, long delayMillis) {
        if (checkNull(command)) return;
        handler.postDelayed(command, delayMillis);
    }

    @Override
    public void addFixedTimeTask(Runnable command) {
        if (checkNull(command)) return;
        // On the handler thread the task is added at once; otherwise the add is queued so the list
        // is never touched concurrently.
        if (isInCurrentExecutor()) {
            taskFixTask.add(command);
        } else {
            handler.post(() -> taskFixTask.add(command));
        }
    }


    @Override
    public void removeTask(Runnable command) {
        if (checkNull(command)) return;
        handler.removeCallbacks(command);
    }

    @Override
    public void removeTimerTask(Runnable command) {
        // The removal is always queued, even on the handler thread, so a tick already running
        // still uses its snapshot.
        handler.post(() -> taskFixTask.remove(command));
    }

    @Override
    public void execute(Runnable command) {
        if (checkNull(command)) return;
        if (isInCurrentExecutor()) {
            // Runs inline on the handler thread instead of queueing behind pending messages.
            command.run();
        } else {
            handler.post(command);
        }
    }

    private boolean isInCurrentExecutor() {
        return Thread.currentThread().getId() == handlerThread.getId();
    }

    @Override
    public void release() {

        if (isInCurrentExecutor()) {
            taskFixTask.clear();
        } else {
            handler.post(taskFixTask::clear);
        }
        // Posted after the clear, so it runs after it; removeCallbacksAndMessages(null) also drops
        // the pending timer tick.
        handler.post(() -> {
            handler.removeCallbacksAndMessages(null);
            handlerThread.quitSafely();
            log.logI(TAG, "release");
        });
    }

    private static final String TAG = "HandlerExecutor";

    private boolean checkNull(Object obj, Object... objAry) {
        if (obj == null || objAry == null) {
            log.logI(TAG, "addTask is null: ");
            return true;
        }

        // With the single-argument calls used here, objAry is an empty array and only obj is
        // checked.
        for (Object objElement : objAry) {
            if (objElement == null) {
                log.logI(TAG, "addTask is null: ");
                return true;
            }
        }

        return false;
    }

    private void startTimer() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                // The next tick is scheduled before running tasks; once the looper is quitting,
                // postDelayed returns false, the chain stops and the tasks are skipped.
                if (handler.postDelayed(this, TIMER_DURATION)) {
                    if (!taskFixTask.isEmpty()) {
                        // Iterates over a copy, so a task that adds a fixed task from this thread
                        // does not change the list being looped over.
                        for (Runnable runnable : new ArrayList<>(taskFixTask)) {
                            runnable.run();
                        }
                    }
                }
            }
        });
    }
}
