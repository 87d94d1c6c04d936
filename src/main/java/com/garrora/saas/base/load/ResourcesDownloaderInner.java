/*
 * Downloads and unpacks a batch of resource archives, reporting combined unzip-and-download
 * progress and one finish or failure result to a DownloadListener. startDownload resets state and
 * runs a RemoveTask on the IO pool. It then splits the items by md5 into archives already on disk,
 * which an UnzipTask unzips first, and ones to fetch, which go to the DownloadEngine once
 * unzipping ends. The inner DownloadImpl receives engine events and moves each md5 between the
 * downloading, failure and success maps, which invokeFinishCallback compares with
 * needDownloadItemSize. Work runs on the IO pool and the main looper, so shared state lives in
 * concurrent maps and volatile fields.
 */
package com.garrora.saas.base.load;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.garrora.saas.base.load.task.RemoveTask;
import com.garrora.saas.base.load.task.UnzipTask;
import com.garrora.saas.base.load.track.ResourcesFullLinkTrack;
import com.garrora.saas.base.utils.ClimbGameLog;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

/**
 * 资源下载器
 */
class ResourcesDownloaderInner implements IResourcesDownloader {

    private static final String TAG = "Downloader";

    private Handler handler;
    private DownloadListener downloadListener;                       // 下载回调接口
    private DownloadImpl downloadImpl;                               // 下载接口实现类
    private List<DownloadItemPoint> originalList;                    // 原始数据列表，下载前解压后对分析原始数据
    private Map<String, DownloadItemPoint> downloadingMap;           // 正在下载的资源
    private Map<String, DownloadItemPoint> downloadFailureMap;       // 下载失败的资源;失败可重试
    private Map<String, DownloadItemPoint> downloadSuccessMap;       // 下载成功的资源
    /**
     * Start time of each file's current attempt, keyed by md5; the entry is removed when its
     * success or failure is first tracked, so each attempt reports at most once.
     */
    private Map<String, Long> md5TimeMap;                            // 下载计时
    private volatile long needDownloadBytesSize = 0;                 // 需要下载的总大小
    private volatile long needUnzipBytesSize;                        // 需要解压的总大小
    private volatile int needDownloadItemSize = 0;                   // 需要下载总数
    private volatile String executingUnzipTaskId;                    //正在执行的解压任务ID（避免并发同时解压同一个文件导致解压文件异常问题）
    private long startDownloadTime = 0;                              // 开始下载的时间
    /**
     * Bytes received so far per md5; handleDownloadProgress never lets a value go down and sums
     * all values for the overall fraction.
     */
    private Map<String, Long> downloadProgressMap;                   // 下载进度存储，用于计算百分比
    private volatile float lastCallbackProgress = 0;                 // 上一次回调进度（用于刷新百分比）
    private volatile int batchId = 0;                                // 每次reset加1，旧批次排队的任务据此作废

    ResourcesDownloaderInner() {
        // Bound to the main looper so listener progress, per-file unzip notices and the engine
        // start are delivered on the UI thread.
        handler = new Handler(Looper.getMainLooper());
        // Synchronized because it is filled on the IO thread by filterDownloadItems and read by
        // cancelDownload on the caller's thread.
        originalList = Collections.synchronizedList(new ArrayList<DownloadItemPoint>());
        downloadingMap = new ConcurrentHashMap<>();
        downloadFailureMap = new ConcurrentHashMap<>();
        downloadSuccessMap = new ConcurrentHashMap<>();
        md5TimeMap = new ConcurrentHashMap<>();
        downloadProgressMap = new ConcurrentHashMap<>();
    }

    @Override
    public void setDownloadCallback(DownloadListener downloadListener) {
        this.downloadListener = downloadListener;
    }

    @Override
    public void startDownload(final List<DownloadItemPoint> items) {
        // Resets first so counters and maps from an earlier batch cannot leak into this one, and
        // so batchId moves on and invalidates any RemoveTask still queued.
        reset();

        // With nothing to load, every counter is zero after reset, so invokeFinishCallback reports
        // onFinished at once on the calling thread, provided a listener is set.
        if (items == null || items.isEmpty()) {
            invokeFinishCallback("无下载内容");
            return;
        }

        Set<String> set = new HashSet<>();
        for (DownloadItemPoint item : items) {
            set.add(item.zipMd5);
        }
        final ArrayList<String> removeList = new ArrayList<>(set);
        // Captured so the callback below can tell whether reset ran while the task was queued.
        final int batch = batchId;

        // Created once and kept until release; the engine reports every file of this downloader to
        // it.
        if (downloadImpl == null) {
            downloadImpl = new DownloadImpl();
        }

        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RemoveTask(removeList, new ResourcesRemover.Callback() {
            @Override
            public void onFinish() {
                // A newer startDownload, reset or release bumped batchId, so this stale batch
                // stops before touching the shared maps.
                if (batch != batchId) {
                    return;
                }
                // step1:过滤可下载与可解压数据
                Pair<List<FilePoint>, List<DownloadItemPoint>> pair = filterDownloadItems(items);
                final List<FilePoint> pendingList = pair.first;
                final List<DownloadItemPoint> unzipList = pair.second;

                // step2:解压
                UnzipTask.Callback unzipCallback = new UnzipTask.Callback() {

                    @Override
                    public void onUnzipOver() {
                        // 解压结束启动下载
                        ResourcesLog.logD("onUnzipOver end111", "需要下载的数=" + pendingList.size());
                        // With an empty pendingList no download starts, and the only finish path
                        // left in this class is a progress fraction of exactly 1.
                        if (!pendingList.isEmpty()) {
                            ResourcesLog.logD("onUnzipOver end", "需要下载的数=" + pendingList.size());
                            // The engine call is posted to the main looper rather than made on the
                            // unzip thread.
                            handler.post(() -> DownloadEngine.getInstance().download(pendingList, downloadImpl));
                        }
                    }

                    @Override
                    public void onFileUnzipFinished(DownloadItemPoint model) {
                        handler.post(() -> {
                            if (downloadListener != null) {
                                downloadListener.onFileFinished(model.zipMd5);
                            }
                        });
                    }

                    @Override
                    public void onProgress(long progress) {
                        // Unzip progress is measured against all bytes of the batch, e.g. 100 of
                        // 200 unzip bytes plus 800 download bytes gives 100 / 1000 = 0.1, leaving
                        // room on the bar for the download stage.
                        float fraction = progress * 1.0f / (needUnzipBytesSize + needDownloadBytesSize);
                        invokeToCallbackProgress(DownloadListener.Stage.unzip, fraction);
                    }

                    @Override
                    public String executingUnzipTaskId() {
                        // Reads the field live, so after a later generateUnzipTaskId call this
                        // returns the newer id, not the one this task was built with.
                        return executingUnzipTaskId;
                    }

                };
                // -----开始解压-----
                AppTaskServiceMan.getInstance().getIOTaskService().execute(new UnzipTask(generateUnzipTaskId(), unzipList, unzipCallback));
            }
        }));
    }

    /**
     * Runs on the IO thread. Keeps only the first item of each md5, records it in originalList for
     * cancelling, and sorts it by whether its zip is already on disk; the byte and item counters
     * it adds to are what progress and completion are measured against.
     */
    private Pair<List<FilePoint>, List<DownloadItemPoint>> filterDownloadItems(final List<DownloadItemPoint> items) {
        List<FilePoint> list = new ArrayList<>();           // 需要下载的数据
        List<DownloadItemPoint> unzipList = new ArrayList<>();         // 解压数据
        final List<String> md5List = new ArrayList<>();     // 记录md5解决多个资源一个md5问题
        for (DownloadItemPoint item : items) {
            String md5 = item.zipMd5;
            if (md5List.contains(md5)) continue;
            md5List.add(md5);
            originalList.add(item);

            // 过滤出可解压的和需要下载的
            if (new File(item.getFullZipFilePath()).exists()) {
                unzipList.add(item);
                needUnzipBytesSize += item.zipSize;
            } else {
                downloadingMap.put(md5, item);
                list.add(ResourcesModelTransfer.transfer(item));
                needDownloadBytesSize += item.zipSize;
                needDownloadItemSize++;
            }
        }

        localLog(TAG, "\n需要解压的: size=" + unzipList.size() + " , bytes=" + needUnzipBytesSize
                + "\n需要下载的: size=" + needDownloadItemSize + " , bytes=" + needDownloadBytesSize
                + "\nall-bytes=" + (needUnzipBytesSize + needDownloadBytesSize));

        return new Pair<>(list, unzipList);
    }

    /**
     * 生成任务同时保存该值
     */
    private String generateUnzipTaskId() {
        // Stored before the task starts so the unzip callback can hand the current id back.
        executingUnzipTaskId = "unzipTaskId_" + System.currentTimeMillis();
        return executingUnzipTaskId;
    }

    @Override
    public void reset() {
        // Cancelling needs the md5s still in originalList, so it must run before the lists below
        // are cleared.
        cancelDownload();
        batchId++;

        // Zero lets the next DownloadImpl.onStart record a fresh batch start time.
        startDownloadTime = 0;
        lastCallbackProgress = 0;
        needUnzipBytesSize = 0;
        needDownloadBytesSize = 0;
        needDownloadItemSize = 0;

        originalList.clear();
        downloadProgressMap.clear();
        downloadingMap.clear();
        downloadFailureMap.clear();
        downloadSuccessMap.clear();
        md5TimeMap.clear();
    }

    @Override
    public void retryDownload() {
        // Moves every failed item back into downloadingMap and clears the failure map before
        // restarting, so invokeFinishCallback sees no stale failures; the success map and
        // needDownloadItemSize are kept, so completion still counts the whole batch.
        if (checkHasFail()) {
            List<DownloadItemPoint> failList = new ArrayList<>(downloadFailureMap.values());
            downloadFailureMap.clear();
            List<FilePoint> models = new ArrayList<>();
            for (DownloadItemPoint failItem : failList) {
                downloadingMap.put(failItem.zipMd5, failItem);
                models.add(ResourcesModelTransfer.transfer(failItem));
            }
            localLog(TAG, "失败重新下载 size=" + failList.size());
            // Unlike the first start, the engine is called directly on the caller's thread.
            DownloadEngine.getInstance().download(models, downloadImpl);
        }
    }

    @Override
    public boolean checkHasFail() {
        return !downloadFailureMap.isEmpty();
    }

    @Override
    public void cancelDownload() {
        if (originalList.isEmpty()) return;
        List<String> list = new ArrayList<>();
        for (DownloadItemPoint item : originalList) {
            if (item != null) {
                list.add(item.zipMd5);
            }
        }
        // Cancels by md5, which ResourcesModelTransfer also sets as the engine's id, class id and
        // file name.
        DownloadEngine.getInstance().cancel(list.toArray(new String[0]));
    }

    /**
     * 更新最新进度
     */
    private void handleDownloadProgress(FilePoint task, long currentSize) {
        String md5 = task.getMd5();
        if (downloadProgressMap.containsKey(md5)) {
            Long fileProgress = downloadProgressMap.get(md5);
            // 进度小于上次进度 不更新；多并发，可能会出现这种情况
            if (fileProgress != null && currentSize < fileProgress) {
                return;
            }
        }

        // A value equal to or above the stored one replaces it, since each is the cumulative byte
        // count for that file.
        downloadProgressMap.put(md5, currentSize);

        long totalProgress = 0;
        for (Long progress : downloadProgressMap.values()) {
            totalProgress += progress;
        }

        // Archives already on disk count as done: with 200 unzip bytes, 800 download bytes and 400
        // downloaded, the fraction is (400 + 200) / 1000 = 0.6.
        float fraction = (totalProgress + needUnzipBytesSize) * 1.0f / (needUnzipBytesSize + needDownloadBytesSize);

        invokeToCallbackProgress(DownloadListener.Stage.download, fraction);
    }

    /**
     * 回调进度
     */
    private void invokeToCallbackProgress(int stage, float progress) {
        if (downloadListener == null) return;
        handler.post(new Runnable() {
            @Override
            public void run() {
                // Checked again inside the runnable because release may clear the listener before
                // the post runs.
                if (downloadListener != null) {
                    float curProgress = progress * 100;                                // 计算百分比
                    // Equality is tested on the float percentage, so 60.1 then 60.4 both reach the
                    // listener as 60; a repeat of the exact value also returns before the
                    // completion check below.
                    if (curProgress == lastCallbackProgress) return;                   // 计算百分比刷新
                    lastCallbackProgress = curProgress;
                    downloadListener.onProgress(stage, (int) curProgress);             // 回调百分比
                }

                // Only an exact fraction of 1 triggers the finish check, on the main looper after
                // the progress callback.
                if (progress == 1) {
                    String s = "progress==1.0 , stage=" + (stage == DownloadListener.Stage.unzip ? "unzip" : "download");
                    invokeFinishCallback(s);
                }
            }
        });
    }

    /**
     * Reports at most one outcome per call: onFinished when there are no failures and every file
     * to download succeeded, otherwise onFailed once successes plus failures equal
     * needDownloadItemSize, e.g. 3 needed, 2 done and 1 failed; while files are still pending
     * nothing is reported.
     */
    private void invokeFinishCallback(String by) {
        if (downloadListener == null) return;

        if (downloadFailureMap.isEmpty()) {
            // When only unzipping was needed, both sides are 0, so onFinished fires without a
            // timing log.
            if (needDownloadItemSize == downloadSuccessMap.size()) {
                if (needDownloadItemSize != 0) {
                    // 耗时
                    long time = System.currentTimeMillis() - startDownloadTime;
                    localLog(TAG, "本次下载耗时 " + time + "ms , " + (time / 1000f) + "s");
                }
                localLog(TAG, "to-callback onFinished 完成回调 , by=" + by);
                downloadListener.onFinished();
            }
        } else {
            int failSize = downloadFailureMap.size();
            int success = downloadSuccessMap.size();
            // 如果成功+失败大于等于需要下载的个数，代表所有的已经都执行了下载action，执行这时可以执行一次回调失败
            if (needDownloadItemSize == (success + failSize)) {
                localLog(TAG, "to-callback onFailure 失败回调 , by=" + by);
                downloadListener.onFailed();
            }
        }
    }

    private boolean inMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    private void localLog(String tag, String msg) {
        ResourcesLog.logD(tag, msg);
    }

    private void serverLog(String tag, String msg) {
        ClimbGameLog.log("DownLoadResource", tag, msg);
    }

    @Override
    public void release() {
        // reset cancels engine work and bumps batchId; removing handler messages then drops
        // progress posts not yet run, and nulling the listener silences every later callback,
        // since each one checks it.
        reset();
        handler.removeCallbacksAndMessages(null);
        downloadListener = null;
        downloadImpl = null;
    }

    /**
     * Receives engine events for this downloader's files; each event looks its item up by md5 in
     * downloadingMap, so items must be put there before the engine is called.
     */
    class DownloadImpl extends SimpleDownloadListener {

        @Override
        public void onStart(FilePoint mPoint) {
            // Only the first file started since reset sets the batch start used for the total time
            // log.
            if (0 == startDownloadTime) {
                startDownloadTime = System.currentTimeMillis();
            }

            if (mPoint != null && !TextUtils.isEmpty(mPoint.getMd5())) {
                String type = "";
                try {
                    DownloadItemPoint model = downloadingMap.get(mPoint.getMd5());
                    type = model == null ? null : model.resourceType;
                } catch (Exception e) {
                }
                localLog(TAG, "开始下载" + mPoint.getMd5() + " , " + type + " , " + mPoint.getPriority());

                // Per-file start, kept until onFinished or onFailed computes the elapsed time.
                md5TimeMap.put(mPoint.getMd5(), System.currentTimeMillis());
            }
        }

        @Override
        public void onMergeResult(FilePoint mPoint, int code) {
        }

        @Override
        public void onFinished(FilePoint mPoint) {
            if (mPoint == null) {
                serverLog("DownloadImpl", "onFinished mPoint is null");
                return;
            }
            String md5 = mPoint.getMd5();
            String type = "";
            try {
                DownloadItemPoint model = downloadingMap.get(mPoint.getMd5());
                type = model == null ? null : model.resourceType;
            } catch (Exception e) {
            }
            localLog(TAG, "下载完成 " + md5 + " , " + type);

            // The item moves to the success map only while it is still in downloadingMap, so a
            // second finish for the same md5 after removal adds nothing.
            if (!downloadSuccessMap.containsKey(md5)) {
                if (downloadingMap.containsKey(md5)) {
                    downloadSuccessMap.put(md5, downloadingMap.get(md5));
                }
            }

            // 每个文件一个md5,若有重复md5则多个资源是一个文件,上报时会多回调一次,导致上报日志很多;
            try {
                // Tracking must run before downloadingMap.remove below, since it reads the item
                // from that map; removing the md5TimeMap entry keeps a repeated callback for the
                // same md5 from tracking twice.
                if (md5TimeMap.containsKey(md5) && downloadingMap.containsKey(md5)) {
                    Long aLong = md5TimeMap.get(md5);
                    DownloadItemPoint downloadItemPoint = downloadingMap.get(md5);
                    long useTime = System.currentTimeMillis() - (aLong == null ? 0 : aLong);
                    md5TimeMap.remove(md5);
                    String rate = "";
                    ResourcesFullLinkTrack.trackDownloadResultForSingleFile(downloadItemPoint.resourceType, downloadItemPoint.resourceTypeName, useTime, 0, "成功", rate);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            downloadingMap.remove(md5);
            // Clearing any old failure for this md5 keeps a retried file from counting as both
            // success and failure.
            downloadFailureMap.remove(md5);

            if (downloadListener != null) {
                // Called directly on the thread that delivered the event, not posted to the main
                // looper like the unzip notices.
                downloadListener.onFileFinished(md5);
            }
            invokeFinishCallback("onFinished(...)");
        }

        @Override
        public void onDownloadOver(FilePoint mPoint) {
            localLog(TAG, "DownloadImpl onDownloadOver " + mPoint.getMd5());
        }

        @Override
        public void onUnZipResult(FilePoint mPoint, int code) {
            localLog(TAG, "DownloadImpl onUnZipResult state " + code + " , " + mPoint.getMd5());
        }

        @Override
        public void onVerifyResult(FilePoint mPoint, int code) {
            localLog(TAG, "DownloadImpl onVerifyResult state " + code + " , " + mPoint.getMd5());
        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, FilePoint mPoint) {
            // Only the bytes so far are used; the total comes from the batch counters.
            handleDownloadProgress(mPoint, soFarBytes);
        }

        @Override
        public void onPause(FilePoint mPoint) {
            localLog(TAG, "DownloadImpl onPause " + mPoint.toString());
        }

        @Override
        public void onCancel(FilePoint mPoint) {
            localLog(TAG, "DownloadImpl onCancel " + mPoint.toString());
        }

        @Override
        public void onFailed(FilePoint mPoint, int code, final String msg, final String progress, String errorInfo) {
            if (mPoint == null) {
                serverLog("DownloadImpl", "onTerminalFailed mPoint == null");
                return;
            }
            String md5 = mPoint.getMd5();
            String type = "";
            try {
                DownloadItemPoint model = downloadingMap.get(mPoint.getMd5());
                type = model == null ? null : model.resourceType;
            } catch (Exception e) {
            }
            localLog(TAG, "下载失败" + md5 + " , " + type + " , code=" + code + " , message=" + msg + " , progress=" + progress + " , errorInfo=" + errorInfo);

            // Recorded only while still in downloadingMap, as in onFinished, so retryDownload can
            // put it back.
            if (!downloadFailureMap.containsKey(md5)) {
                if (downloadingMap.containsKey(md5)) {
                    downloadFailureMap.put(md5, downloadingMap.get(md5));
                }
            }

            try {
                if (md5TimeMap.containsKey(md5) && downloadingMap.containsKey(md5)) {
                    Long aLong = md5TimeMap.get(md5);
                    DownloadItemPoint downloadItemPoint = downloadingMap.get(md5);
                    long useTime = System.currentTimeMillis() - (aLong == null ? 0 : aLong);
                    md5TimeMap.remove(md5);
                    // Reported with result code 1001 and the combined error text, passing the md5
                    // where success passes an empty rate.
                    ResourcesFullLinkTrack.trackDownloadResultForSingleFile(downloadItemPoint.resourceType, downloadItemPoint.resourceTypeName, useTime, 1001, code + " | " + msg + " | " + errorInfo, md5);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            downloadingMap.remove(md5);
            // Removing any earlier success keeps the counts used by invokeFinishCallback from
            // including this md5 twice.
            downloadSuccessMap.remove(md5);

            invokeFinishCallback("onFailed(...)");
        }

        /**
         * 磁盘空间不足
         */
        @Override
        public void onStorageSpaceNotEnough(FilePoint mPoint) {
            // Passed straight to the listener; the item stays in downloadingMap and no finish
            // check runs here.
            localLog(TAG, "DownloadImpl onStorageSpaceNotEnough ");
            if (downloadListener != null) {
                downloadListener.onStorageSpaceNotEnough();
            }
        }
    }

}
