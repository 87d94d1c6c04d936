/*
 * Serializes log-upload requests. Each reportFileLog call queues a task that collects the matching
 * log files and passes them to the upload agent, then start moves queued tasks onto a
 * single-threaded executor, so uploads run one at a time in the order they reach it. getInstance
 * returns one shared instance, created lazily.
 */
package com.garrora.xes.xesapm.logreport;

import com.garrora.xes.xesapm.whitelist.APMLogFileUploadAgent;

import java.util.HashSet;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingQueue;

public class LogProcessor {
    private final BlockingQueue<Runnable> queue = new LinkedBlockingQueue<>();
    private final ExecutorService executor = Executors.newSingleThreadExecutor();

    public static LogProcessor getInstance() {
        return Inner.instance;
    }

    public void reportFileLog(String fileDate, IFileCallback callback) {
        queue.offer(() -> {
            HashSet<LogModel> filePathListToUpload = LogRetriever.getFilePathList2Date(fileDate);
            APMLogFileUploadAgent.getInstance().uploadFiles(filePathListToUpload, callback, fileDate);
        });
        start();
    }

    /**
     * Runs on the caller's thread and only hands tasks to the executor; the file scan and upload
     * themselves run on the executor thread.
     */
    private void start() {
        while (!queue.isEmpty()) {
            try {
                Runnable task = queue.take();
                executor.execute(task);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
                break;
            }
        }
    }

    private static class Inner {
        private final static LogProcessor instance = new LogProcessor();
    }
}
