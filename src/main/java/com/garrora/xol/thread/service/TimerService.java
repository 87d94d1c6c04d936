/*
 * Schedules AbTimerTasks on one timer thread. An IO-type task's run is handed to the IO service on
 * each tick. Scheduled tasks are kept in a set so cancelAll can reach them.
 */
package com.garrora.xol.thread.service;

import com.garrora.xol.thread.task.AbTimerTask;

import java.util.Collections;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.Future;
import java.util.concurrent.ScheduledThreadPoolExecutor;

/**
 * Runs AbTimerTasks after their delay, and again every period when they have one. A TIMER task
 * runs on the timer thread, an IO task on the IO service.
 */
public class TimerService {

    private final ScheduledThreadPoolExecutor executor;
    private final IIOTaskService ioTaskService;
    private final Set<AbTimerTask> tasks = Collections.synchronizedSet(new HashSet<>());

    public TimerService(IIOTaskService ioTaskService) {
        this.ioTaskService = ioTaskService;
        executor = new ScheduledThreadPoolExecutor(1, new TaskThreadFactory("TimerService", 0));
        // Cancelled futures are removed from the executor's queue straight away instead of waiting
        // for their delay to pass.
        executor.setRemoveOnCancelPolicy(true);
    }

    /** Throws IllegalStateException when the task was scheduled or cancelled before. */
    public void scheduleTimerTask(AbTimerTask task) {
        // Locking on the task makes the isScheduled check and the later attach one step, so two
        // threads cannot schedule the same task.
        synchronized (task) {
            if (task.isScheduled()) {
                throw new IllegalStateException("Task already scheduled or cancelled");
            }
            // For an IO task, the timer thread only posts a RunnableTask to the IO service; the
            // task itself runs there.
            Runnable tick = task.getType() == AbTimerTask.TimerTaskType.IO ? () -> ioTaskService.execute(
                    new com.garrora.xol.thread.task.RunnableTask("TimerService:io") {
                        @Override
                        public void runTask() {
                            task.run();
                        }
                    }) : task;
            // A one-shot task, with a period of 0 or less, removes itself from the set before
            // running; a periodic task stays until it is cancelled.
            Runnable body = task.getPeriod() > 0 ? tick : () -> {
                tasks.remove(task);
                tick.run();
            };
            // For example, a delay of 2 and a period of 0 gives one run after 2 units; a period of
            // 5 also repeats every 5 units after that.
            Future<?> future = task.getPeriod() > 0
                    ? executor.scheduleAtFixedRate(body, task.getDelay(), task.getPeriod(), task.getUnit())
                    : executor.schedule(body, task.getDelay(), task.getUnit());
            task.attach(future);
            tasks.add(task);
        }
    }

    public void cancel(AbTimerTask task) {
        if (task == null) {
            return;
        }
        task.cancel();
        tasks.remove(task);
    }

    public void cancelAll() {
        AbTimerTask[] all;
        // Copies and clears the set under its lock, then cancels outside it, so a task removing
        // itself cannot interfere with the loop.
        synchronized (tasks) {
            all = tasks.toArray(new AbTimerTask[0]);
            tasks.clear();
        }
        for (AbTimerTask task : all) {
            task.cancel();
        }
    }
}
