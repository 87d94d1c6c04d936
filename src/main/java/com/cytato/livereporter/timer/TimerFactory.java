/*
 * Builds a per-listener timer that keeps report tasks by name and runs each started one at a fixed
 * rate, handing the listener to every tick. A task must be added before its name is started;
 * stopping cancels the schedule but keeps the task, so it can start again.
 */
package com.cytato.livereporter.timer;

import com.cytato.livereporter.timer.task.ReportTask;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.Executors;
import java.util.concurrent.ScheduledExecutorService;
import java.util.concurrent.ScheduledFuture;
import java.util.concurrent.TimeUnit;

/**
 * Makes the timer that runs a reporter's tasks: one background thread; a started task ticks every delayTime seconds
 * with the reporter as its listener, until it is stopped.
 */
public class TimerFactory {

    public static <L> ITimer createTimer(L listener) {
        return new ScheduledTimer<>(listener);
    }

    private static final class ScheduledTimer<L> implements ITimer {
        private final L listener;
        /**
         * One daemon thread means ticks of all tasks run one after another, and the timer never
         * keeps the JVM alive.
         */
        private final ScheduledExecutorService executor = Executors.newSingleThreadScheduledExecutor(r -> {
            Thread t = new Thread(r, "report-timer");
            t.setDaemon(true);
            return t;
        });
        private final Map<String, ReportTask<L>> tasks = new ConcurrentHashMap<>();
        private final Map<String, ScheduledFuture<?>> running = new ConcurrentHashMap<>();

        ScheduledTimer(L listener) {
            this.listener = listener;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void addTask(String name, ReportTask<?> task) {
            tasks.put(name, (ReportTask<L>) task);
        }

        @Override
        public synchronized void startTimer(String name) {
            ReportTask<L> task = tasks.get(name);
            // Unknown names and tasks already running are skipped, so a second start never doubles
            // the schedule. onStartTask runs only after those checks, and its false vetoes the
            // start.
            if (task == null || running.containsKey(name) || !task.onStartTask(listener)) {
                return;
            }
            long period = task.getDelayTime();
            // The first tick comes one period after start: delayTime 5 ticks at 5s, 10s, 15s.
            running.put(name, executor.scheduleAtFixedRate(() -> task.run(listener), period, period, TimeUnit.SECONDS));
        }

        @Override
        public synchronized void stopTimer(String name) {
            ScheduledFuture<?> future = running.remove(name);
            if (future != null) {
                // Passing false lets a tick already running finish.
                future.cancel(false);
            }
        }
    }
}
