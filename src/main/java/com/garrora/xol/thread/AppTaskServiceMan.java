/*
 * Process-wide access point for the task services. A static config is read once, when getInstance
 * first builds the instance, and is kept for that instance's whole life. Each service is created
 * lazily on its first getter call, and the same object is returned afterwards. The timer service
 * is built on top of the IO service, so requesting it also creates the IO pools.
 */
package com.garrora.xol.thread;

import com.garrora.xol.thread.config.TaskServiceConfig;
import com.garrora.xol.thread.service.CPUTaskService;
import com.garrora.xol.thread.service.IIOTaskService;
import com.garrora.xol.thread.service.LogTaskService;
import com.garrora.xol.thread.service.MainTaskService;
import com.garrora.xol.thread.service.TimerService;
import com.garrora.xol.thread.util.MonitorTaskUtil;

/**
 * The app's task services: IO, main thread, timer, log and CPU. Set the config before the first
 * getInstance(); the services are made on first use.
 */
public class AppTaskServiceMan {

    /**
     * Default used if setConfig is never called: an IO core count of 0, which TaskServiceConfig
     * turns into the CPU count.
     */
    private static volatile TaskServiceConfig config = new TaskServiceConfig(0, 0, 0);
    /**
     * Volatile, so the double-checked read in getInstance sees a fully built instance.
     */
    private static volatile AppTaskServiceMan instance;

    /**
     * The config captured at construction; a later setConfig does not change it.
     */
    private final TaskServiceConfig serviceConfig;
    private IIOTaskService ioTaskService;
    private MainTaskService mainTaskService;
    private TimerService timerService;
    private LogTaskService logTaskService;
    private CPUTaskService cpuTaskService;

    private AppTaskServiceMan(TaskServiceConfig config) {
        this.serviceConfig = config;
    }

    /**
     * A null config is ignored, and the previous one stays in effect.
     */
    public static void setConfig(TaskServiceConfig taskServiceConfig) {
        if (taskServiceConfig != null) {
            config = taskServiceConfig;
            // The monitor warn times are applied at once, even when the instance already exists.
            MonitorTaskUtil.setWarnTime(taskServiceConfig.mainTaskWarnTime, taskServiceConfig.backTaskWarnTime);
        }
    }

    /** Logs the run time of each task taking at least minCostMs while open. */
    public static void openMonitor(boolean open, long minCostMs) {
        MonitorTaskUtil.openMonitor(open, minCostMs);
    }

    /**
     * Double-checked locking: only the first calls, while instance is still null, take the class
     * lock.
     */
    public static AppTaskServiceMan getInstance() {
        if (instance == null) {
            synchronized (AppTaskServiceMan.class) {
                if (instance == null) {
                    // Reads whatever config holds at this moment, so call setConfig first.
                    instance = new AppTaskServiceMan(config);
                }
            }
        }
        return instance;
    }

    /**
     * The getters synchronize on the instance, so concurrent first calls still create a single
     * service.
     */
    public synchronized IIOTaskService getIOTaskService() {
        if (ioTaskService == null) {
            ioTaskService = IIOTaskService.create(serviceConfig.getIoCoreThreadCount());
        }
        return ioTaskService;
    }

    public synchronized MainTaskService getMainTaskService() {
        if (mainTaskService == null) {
            mainTaskService = new MainTaskService();
        }
        return mainTaskService;
    }

    public synchronized TimerService getTimerService() {
        if (timerService == null) {
            // Calls the synchronized IO getter while holding the same lock; Java locks are
            // reentrant, so this cannot deadlock.
            timerService = new TimerService(getIOTaskService());
        }
        return timerService;
    }

    public synchronized LogTaskService getLogTaskService() {
        if (logTaskService == null) {
            logTaskService = new LogTaskService();
        }
        return logTaskService;
    }

    public synchronized CPUTaskService getCPUTaskService() {
        if (cpuTaskService == null) {
            cpuTaskService = new CPUTaskService();
        }
        return cpuTaskService;
    }
}
