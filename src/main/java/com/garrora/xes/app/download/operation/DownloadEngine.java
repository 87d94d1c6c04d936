/*
 * Each file gets an Entry that owns its DownloadTask and wraps the caller's listener. The task
 * reports to the Entry, which updates the pending and running lists, removes itself from entries
 * when the file ends, forwards the event and calls schedule to fill the freed place. The three
 * collections are not synchronized; every public method that changes them reposts itself to the
 * main looper when called from another thread.
 */
package com.garrora.xes.app.download.operation;

import android.app.Application;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.download.config.RSAConfig;
import com.garrora.xes.app.download.listener.DownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.util.HttpHelper;

import java.io.File;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import okhttp3.Dns;

/**
 * The download engine: queues files (a DownloadTask each, keyed by the point's id), runs a few at a time,
 * first-needed and high-priority files first, then by priority; pauses and resumes them all, cancels them by id
 * and deletes downloaded files. Work runs on the main thread; tasks report through their listeners there.
 */
public class DownloadEngine {

    private static final String TAG = "RES_DOWNLOAD";
    /**
     * Most tasks started and not yet ended or paused; schedule never lets running grow past it.
     */
    static final int MAX_RUNNING = 3;

    /**
     * volatile lets the double-checked locking in getInstance hand out only a fully built engine.
     */
    private static volatile DownloadEngine instance;

    private Application application;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());
    /**
     * Every file not yet ended, by keyOf key, paused ones included, so that cancel and
     * resumeOnlineAll can still find them; insertion order is the order of first request.
     */
    private final Map<String, Entry> entries = new LinkedHashMap<>();
    /**
     * pending holds entries waiting for a running place; running holds those schedule started. A
     * paused entry leaves running but stays in entries.
     */
    private final List<Entry> pending = new ArrayList<>();
    private final List<Entry> running = new ArrayList<>();
    /**
     * While true, schedule starts nothing; queued entries wait in pending.
     */
    private boolean paused;
    /**
     * Stamped into Entry.order on each download call; as compare's last key it makes files of
     * equal rank start in the order they were asked for.
     */
    private long sequence;

    public static DownloadEngine getInstance() {
        if (instance == null) {
            synchronized (DownloadEngine.class) {
                if (instance == null) {
                    instance = new DownloadEngine();
                }
            }
        }
        return instance;
    }

    /** @param rsaPublicKey the key the files' md5 values are signed with */
    public void init(Context context, String rsaPublicKey) {
        // Throws ClassCastException if the application context is not an Application.
        this.application = (Application) context.getApplicationContext();
        RSAConfig.sRsaPublicKey = rsaPublicKey;
    }

    public Application getApplication() {
        return application;
    }

    /** Resolves the download hosts through this Dns. */
    public void setDns(Dns dns) {
        HttpHelper.getInstance().setDns(dns);
    }

    public void download(FilePoint point, DownloadListener listener) {
        download(point, point.getResType(), listener);
    }

    public void download(final FilePoint point, final int resType, final DownloadListener listener) {
        // Off the main thread the request is reposted, so it is not yet queued when this returns.
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> download(point, resType, listener));
            return;
        }
        point.setResType(resType);
        String key = keyOf(point);
        Entry entry = entries.get(key);
        // A known file keeps its Entry; the new listener replaces the old one, which gets no
        // further events.
        if (entry != null) {
            entry.listener = listener;
            if (entry.task.isDownloading() || running.contains(entry)) {
                LogUtil.i(TAG, "download: already running, file=" + point.getRealFileName());
                return;
            }
            // A queued or paused file takes the new point and a fresh order, so asking again moves
            // it behind files of the same rank asked for since.
            entry.task.setPoint(point);
            pending.remove(entry);
        } else {
            entry = new Entry(key, listener);
            entry.task = new DownloadTask(point, entry);
            entries.put(key, entry);
        }
        entry.order = sequence++;
        pending.add(entry);
        schedule();
    }

    public void download(List<FilePoint> points, DownloadListener listener) {
        if (points == null) {
            return;
        }
        // Iterates a copy, so the caller's list is read once, as it was at the call.
        for (FilePoint point : new ArrayList<>(points)) {
            download(point, listener);
        }
    }

    /** Cancels the downloads of these ids (queued or running); their listeners get onCancel. */
    public void cancel(final String... ids) {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(() -> cancel(ids));
            return;
        }
        if (ids == null) {
            return;
        }
        for (String id : ids) {
            // Strings are matched against keyOf keys, so a point without an id is cancelled by
            // filePath + separator + fileName.
            Entry entry = entries.get(id);
            if (entry == null) {
                continue;
            }
            // Only a task that schedule started and that is still downloading is left to report
            // its own cancel through Entry.onCancel; a queued or paused one is ended here.
            boolean started = running.contains(entry);
            entry.task.cancel();
            if (!started || !entry.task.isDownloading()) {
                // nothing in flight reports the cancel: report it here
                end(entry);
                if (entry.listener != null) {
                    entry.listener.onCancel(entry.task.getPoint());
                }
            }
        }
        schedule();
    }

    /** Pauses every running download and holds the queue until resumeOnlineAll. */
    public void pauseOnlineAll() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::pauseOnlineAll);
            return;
        }
        paused = true;
        // Iterates a copy, so an onPause reported during the loop, which removes the entry from
        // running, cannot disturb the iteration.
        for (Entry entry : new ArrayList<>(running)) {
            entry.task.pause();
        }
    }

    /** Starts the queue again, paused downloads included. */
    public void resumeOnlineAll() {
        if (Looper.myLooper() != Looper.getMainLooper()) {
            mainHandler.post(this::resumeOnlineAll);
            return;
        }
        paused = false;
        // Paused entries are requeued in entries' order after resetStutus on their task; the
        // contains test keeps one from being added twice.
        for (Entry entry : entries.values()) {
            if (entry.paused) {
                entry.paused = false;
                entry.task.resetStutus();
                if (!pending.contains(entry)) {
                    pending.add(entry);
                }
            }
        }
        schedule();
    }

    /** Deletes these files (and what an unfinished download of them left) from the folder. */
    public void deleteDownloadedFiles(String path, List<String> fileNames) {
        if (path == null || fileNames == null) {
            return;
        }
        for (String name : fileNames) {
            if (name == null || name.isEmpty()) {
                continue;
            }
            // For "res_3.zip" this removes res_3.zip, res_3.zip.tmp and thread0_res_3.zip.cache
            // through thread3_res_3.zip.cache.
            deleteQuietly(new File(path, name));
            deleteQuietly(new File(path, name + ".tmp"));
            deleteQuietly(new File(path, "thread0_" + name + ".cache"));
            for (int i = 1; i <= 3; i++) {
                deleteQuietly(new File(path, "thread" + i + "_" + name + ".cache"));
            }
        }
    }

    private static void deleteQuietly(File f) {
        // Only regular files are deleted; a missing path or a folder is skipped, and a failed
        // delete is only logged, never thrown.
        if (f.isFile() && !f.delete()) {
            LogUtil.i(TAG, "deleteDownloadedFiles: could not delete " + f);
        }
    }

    /** Number of downloads queued or running. */
    int activeCount() {
        return pending.size() + running.size();
    }

    /**
     * With no id, filePath "/data/res" and fileName "a.zip" give the key "/data/res/a.zip"; the
     * plain fileName is used, not the versioned name.
     */
    private static String keyOf(FilePoint point) {
        if (point.getId() != null) {
            return point.getId();
        }
        return point.getFilePath() + File.separator + point.getFileName();
    }

    private void schedule() {
        // Each pass scans all of pending for the entry compare ranks first, moves it to running
        // and starts it.
        while (!paused && running.size() < MAX_RUNNING && !pending.isEmpty()) {
            Entry next = pending.get(0);
            for (Entry e : pending) {
                if (compare(e, next) < 0) {
                    next = e;
                }
            }
            pending.remove(next);
            running.add(next);
            next.task.start();
        }
    }

    /** First-needed points first, then high-priority ones, then higher priority, then in order of asking. */
    private static int compare(Entry a, Entry b) {
        FilePoint pa = a.task.getPoint();
        FilePoint pb = b.task.getPoint();
        // Example: A(priority 1, order 0), B(priority 5, order 1) and C(first, priority 0, order
        // 2) start as C, then B, then A; a larger priority number goes earlier.
        if (pa.isFirst() != pb.isFirst()) {
            return pa.isFirst() ? -1 : 1;
        }
        if (pa.isHighPriorityRes() != pb.isHighPriorityRes()) {
            return pa.isHighPriorityRes() ? -1 : 1;
        }
        if (pa.getPriority() != pb.getPriority()) {
            return pa.getPriority() > pb.getPriority() ? -1 : 1;
        }
        return Long.compare(a.order, b.order);
    }

    private void end(Entry entry) {
        // Frees the key, so a later download of the same file builds a new Entry and DownloadTask.
        running.remove(entry);
        pending.remove(entry);
        entries.remove(entry.key);
    }

    /** One queued file: its task and the caller's listener, told of every event; ends free a running place. */
    private final class Entry implements DownloadListener {
        final String key;
        /**
         * Null is allowed, so every forward checks it.
         */
        DownloadListener listener;
        DownloadTask task;
        long order;
        boolean paused;

        Entry(String key, DownloadListener listener) {
            this.key = key;
            this.listener = listener;
        }

        @Override
        public void onStart(FilePoint point) {
            if (listener != null) listener.onStart(point);
        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, FilePoint point) {
            if (listener != null) listener.onProgress(soFarBytes, totalBytes, point);
        }

        @Override
        public void onPause(FilePoint point) {
            // Frees the running place but keeps the entry in entries for resumeOnlineAll; schedule
            // may start another file unless the engine is paused.
            running.remove(this);
            paused = true;
            if (listener != null) listener.onPause(point);
            schedule();
        }

        @Override
        public void onCancel(FilePoint point) {
            // The entry is ended before the caller hears, so a download of the same file asked for
            // from inside that callback starts fresh rather than being dropped as still running.
            end(this);
            if (listener != null) listener.onCancel(point);
            schedule();
        }

        @Override
        public void onFinished(FilePoint point) {
            end(this);
            if (listener != null) listener.onFinished(point);
            schedule();
        }

        @Override
        public void onFailed(FilePoint point, int code, String message, String progress, String errorInfo) {
            end(this);
            if (listener != null) listener.onFailed(point, code, message, progress, errorInfo);
            schedule();
        }

        @Override
        public void onDownloadOver(FilePoint point) {
            // Intermediate events only forward; the running place stays taken until the task
            // finishes, fails, is cancelled or runs short of storage.
            if (listener != null) listener.onDownloadOver(point);
        }

        @Override
        public void onVerifyResult(FilePoint point, int result) {
            if (listener != null) listener.onVerifyResult(point, result);
        }

        @Override
        public void onUnZipResult(FilePoint point, int result) {
            if (listener != null) listener.onUnZipResult(point, result);
        }

        @Override
        public void onMergeResult(FilePoint point, int result) {
            if (listener != null) listener.onMergeResult(point, result);
        }

        @Override
        public void onStorageSpaceNotEnough(FilePoint point) {
            // Too little storage ends the file like a failure and frees its place.
            end(this);
            if (listener != null) listener.onStorageSpaceNotEnough(point);
            schedule();
        }
    }
}
