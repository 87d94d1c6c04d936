package com.cytato.commonutils;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Shared background executors of the live SDK; logThread writes logs one task at a time, in order.
 */
public class WcrCommonExecutors {
    private static final WcrCommonExecutors INSTANCE = new WcrCommonExecutors();
    private final ExecutorService logThread = Executors.newSingleThreadExecutor(r -> {
        Thread thread = new Thread(r, "wcr-log");
        thread.setDaemon(true);
        return thread;
    });

    public static WcrCommonExecutors getInstance() {
        return INSTANCE;
    }

    public ExecutorService logThread() {
        return logThread;
    }
}
