/*
 * Downloads a batch of courseware zip files, reporting combined unzip and download progress plus
 * one finish or failure to a listener. startDownload resets state and runs a RemoveTask on the IO
 * executor with each item's zipMd5. When that task finishes, the items are split: zips already on
 * disk go to an UnzipTask, and the rest are fetched through DownloadEngine with the inner
 * DownloadImpl as listener. Maps keyed by zipMd5 track in-flight, succeeded and failed files, and
 * byte totals set during the split drive progress. Most listener calls are posted to a main-looper
 * handler, and batchId lets callbacks from an earlier batch detect they are stale.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.core.util.Pair;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.task.RemoveTask;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.task.UnzipTask;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.track.ResourcesFullLinkTrack;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.garrora.xes.app.download.listener.SimpleDownloadListener;
import com.garrora.xes.app.download.model.FilePoint;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.io.File;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

class ResourcesDownloaderInner implements IResourcesDownloader {
    private static final String TAG = "Downloader";
    /**
     * Main-looper handler; progress, unzip-file events and finish checks are posted here, so they
     * reach the listener in posting order.
     */
    private Handler handler = new Handler(Looper.getMainLooper());

    /**
     * Deduplicated items of the current batch; cancelDownload reads it to know which md5s to
     * cancel.
     */
    private List<DownloadItemPoint> originalList = new ArrayList<>();
    /**
     * Files still downloading, keyed by zipMd5; DownloadImpl removes an entry on finish or
     * failure, and retryDownload puts failed ones back.
     */
    private Map<String, DownloadItemPoint> downloadingMap = new ConcurrentHashMap<>();
    /**
     * An md5 is in at most one of the failure and success maps at a time: onFinished removes it
     * from failures and onFailed removes it from successes.
     */
    private Map<String, DownloadItemPoint> downloadFailureMap = new ConcurrentHashMap<>();
    private Map<String, DownloadItemPoint> downloadSuccessMap = new ConcurrentHashMap<>();
    /**
     * Start time per md5 from onStart, consumed on finish or failure to compute that file's
     * duration for tracking.
     */
    private Map<String, Long> md5TimeMap = new ConcurrentHashMap<>();

    /**
     * Byte totals accumulated in filterDownloadItems; their sum is the denominator of every
     * progress fraction.
     */
    private volatile long needUnzipBytesSize;
    private volatile long needDownloadBytesSize = 0;
    /**
     * Number of files needing download; invokeFinishCallback compares it with the success and
     * failure map sizes to decide the batch is over.
     */
    private volatile int needDownloadItemSize = 0;
    private long startDownloadTime = 0;

    /**
     * Latest byte count per md5; the sum of its values is the downloaded part of overall progress.
     */
    private Map<String, Long> downloadProgressMap = new ConcurrentHashMap<>();
    /**
     * Last percentage sent (0 to 100 scale), so an identical value is not sent twice.
     */
    private volatile float lastCallbackProgress = 0;
    // The batch's finish is reported once: the last file's onFinished and the progress reaching 1.0 both check it.
    private volatile boolean finishReported = false;
    private DownloadListener downloadListener;
    private DownloadImpl downloadImpl;

    /**
     * Regenerated for each unzip task and exposed through the unzip callback's
     * executingUnzipTaskId().
     */
    private volatile String executingUnzipTaskId;

    /**
     * Incremented on every reset, so work queued for an earlier batch can tell it is no longer current.
     */
    private volatile int batchId = 0;

    @Override
    public void startDownload(List<DownloadItemPoint> downloadItems) {
        // reset cancels the previous batch and bumps batchId, so a RemoveTask callback still
        // pending from it returns early.
        reset();
        if (null == downloadItems || downloadItems.isEmpty()) {
            // With empty input, reset has left needDownloadItemSize at 0 and the success map
            // empty, so 0 == 0 and onFinished fires at once if a listener is set.
            invokeFinishCallback("无下载内容");
            return;
        }
        final List<DownloadItemPoint> items = downloadItems;
        final int batch = batchId;
        Set<String> needRemoveFiles = new HashSet<>();
        //step1: 移除已使用的压缩包
        for (DownloadItemPoint item : downloadItems) {
            String needRemoveFilePath = item.zipMd5;
            needRemoveFiles.add(needRemoveFilePath);
        }
        // Created once and reused across batches; release nulls it, so the next start creates a
        // new one.
        if (downloadImpl == null) {
            downloadImpl = new DownloadImpl();
        }

        RemoveTask removeTask = new RemoveTask(new ArrayList<>(needRemoveFiles), new ResourcesRemover.Callback() {
            @Override
            public void onFinish() {
                if (batch != batchId) {
                    return;
                }
                //step2: 区分需要解压和需要下载的文件
                Pair<List<FilePoint>, List<DownloadItemPoint>> pair = filterDownloadItems(items);
                final List<FilePoint> pendingList = pair.first; //需要下载的
                List<DownloadItemPoint> shouldUnzipList = pair.second; //需要解压的列表
                //step3: 解压
                UnzipTask.Callback callback = new UnzipTask.Callback() {
                    @Override
                    public void onUnzipOver() {
                        ResourcesLog.logD("onUnzipOver end111", "需要下载的数=" + pendingList.size());
                        // When nothing needs downloading, no download starts; the finish then
                        // depends on unzip progress reaching exactly 1.0 in
                        // invokeToCallbackProgress.
                        if (!pendingList.isEmpty()) {
                            ResourcesLog.logD("onUnzipOver end", "需要下载的数=" + pendingList.size());
                            handler.post(() -> DownloadEngine.getInstance().download(pendingList, downloadImpl));
                        }
                        //虽然在解压时已经回调解压完成，但在步骤二有些文件需要下载时，不回调完成
                    }

                    @Override
                    public void onFileUnzipFinished(final DownloadItemPoint itemPoint) {
                        handler.post(() -> {
                            if (null != downloadListener) {
                                downloadListener.onFileFinished(itemPoint.zipMd5);
                            }
                        });
                    }

                    @Override
                    public void onProgress(long bytes) {
                        // Unzip bytes are scaled over all bytes; e.g. 300 to unzip, 700 to
                        // download and bytes=150 gives 0.15, reported as 15.
                        float p = bytes * 1.0f / (needUnzipBytesSize + needDownloadBytesSize);
                        invokeToCallbackProgress(1, p);
                    }

                    @Override
                    public String executingUnzipTaskId() {
                        return executingUnzipTaskId;
                    }
                };
                // generateUnzipTaskId overwrites executingUnzipTaskId, so an unzip task from an
                // earlier batch sees a different id through its callback.
                UnzipTask unzipTask = new UnzipTask(generateUnzipTaskId(), shouldUnzipList, callback);
                AppTaskServiceMan.getInstance().getIOTaskService().execute(unzipTask);
            }
        });
        AppTaskServiceMan.getInstance().getIOTaskService().execute(removeTask);
    }

    //需要移除使用的压缩包 , 区分需要下载和需要解压
    private Pair<List<FilePoint>, List<DownloadItemPoint>> filterDownloadItems(List<DownloadItemPoint> downloadItems) {
        List<FilePoint> needDownloadList = new ArrayList<>();
        List<DownloadItemPoint> needUnzipList = new ArrayList<>();

        //避免重复元素
        List<String> zipMd5List = new ArrayList<>();

        for (DownloadItemPoint itemPoint : downloadItems) {
            String zipMd5 = itemPoint.zipMd5;
            if (zipMd5List.contains(zipMd5)) {
                continue;
            }
            zipMd5List.add(zipMd5);
            originalList.add(itemPoint);
            File f = new File(itemPoint.getFullZipFilePath());
            if (f.exists()) { //无需下载,仅需解压
                //无需监听下载进度
                needUnzipList.add(itemPoint);
                needUnzipBytesSize += itemPoint.zipSize;
            } else { //需要下载
                // Registered before the download starts, so DownloadImpl's callbacks can find the
                // item and move it to the success or failure map.
                downloadingMap.put(zipMd5, itemPoint);
                needDownloadList.add(ResourcesModelTransfer.transfer(itemPoint));
                needDownloadBytesSize += itemPoint.zipSize;
                needDownloadItemSize++;
            }
        }
        localLog(TAG, "\n需要解压的: size=" + needUnzipList.size() + " , bytes=" + needUnzipBytesSize + "\n需要下载的: size=" + needDownloadItemSize + " , bytes=" + needDownloadBytesSize + "\nall-bytes="
                + (needUnzipBytesSize + needDownloadBytesSize));
        return new Pair<>(needDownloadList, needUnzipList);
    }

    private String generateUnzipTaskId() {
        executingUnzipTaskId = "unzipTaskId_" + System.currentTimeMillis();
        return executingUnzipTaskId;
    }

    @Override
    public void reset() {
        // Must run before originalList is cleared, since cancelDownload reads the md5s from it.
        cancelDownload();
        batchId++;
        startDownloadTime = 0;
        lastCallbackProgress = 0;
        finishReported = false;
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

    //重新下载
    @Override
    public void retryDownload() {
        // Does nothing unless some file failed.
        if (!checkHasFail()) {
            return;
        }
        // Copied before clearing, so failed items can be moved back into downloadingMap.
        List<DownloadItemPoint> list = new ArrayList<>(downloadFailureMap.values());
        downloadFailureMap.clear();
        // Cleared so the retried batch can report finish or failure again.
        finishReported = false;
        List<FilePoint> pointList = new ArrayList<>();
        for (DownloadItemPoint item : list) {
            downloadingMap.put(item.zipMd5, item);
            pointList.add(ResourcesModelTransfer.transfer(item));
        }
        localLog(TAG, "失败重新下载 size=" + list.size());
        // needDownloadItemSize is unchanged, so completion still compares the success count with
        // the original number of files to download.
        DownloadEngine.getInstance().download(pointList, downloadImpl);
    }

    @Override
    public boolean checkHasFail() {
        return !downloadFailureMap.isEmpty();
    }

    @Override
    public void cancelDownload() {
        // Nothing is cancelled before the first batch has been split, or after reset.
        if (originalList.isEmpty()) {
            return;
        }
        List<String> md5SList = new ArrayList<>();
        for (DownloadItemPoint point : originalList) {
            if (null != point) {
                md5SList.add(point.zipMd5);
            }
        }
        DownloadEngine.getInstance().cancel(md5SList.toArray(new String[0]));
    }

    /**
     * The batch reports success only when there are no failures and the success count equals
     * needDownloadItemSize. It reports failure when successes plus failures reach that count; e.g.
     * with 3 files, 2 done and 1 failed gives 2+1=3 and onFailed. finishReported limits this to
     * one report until reset or retry clears it.
     */
    private void invokeFinishCallback(String by) {
        if (null == downloadListener) {
            return;
        }
        boolean isDownloadSuccess = downloadFailureMap.isEmpty();
        if (isDownloadSuccess) {
            boolean flag = (needDownloadItemSize == downloadSuccessMap.size());
            if (flag && !finishReported) {
                finishReported = true;
                // Skipped when nothing was downloaded, since startDownloadTime is then still 0.
                if (0 != needDownloadItemSize) {
                    long time = System.currentTimeMillis() - startDownloadTime;
                    localLog(TAG, "本次下载耗时 " + time + "ms , " + (time / 1000F) + "s");
                }
                localLog(TAG, "to-callback onFinished 完成回调 , by=" + by);
                downloadListener.onFinished();
            }
        } else {
            boolean flag = (needDownloadItemSize == downloadSuccessMap.size() + downloadFailureMap.size());
            if (flag && !finishReported) {
                finishReported = true;
                localLog(TAG, "to-callback onFailure 失败回调 , by=" + by);
                downloadListener.onFailed();
            }
        }
    }

    //下载实现类
    class DownloadImpl extends SimpleDownloadListener {
        @Override
        public void onStart(FilePoint mPoint) {
            //重置startDownloadTime, 将下载开始到结束的时间纳入耗时统计
            if (0 == startDownloadTime) {
                startDownloadTime = System.currentTimeMillis();
            }
            if (null == mPoint || TextUtils.isEmpty(mPoint.getMd5())) {
                return;
            }
            String msg = "";
            try {
                DownloadItemPoint p = downloadingMap.get(mPoint.getMd5());
                msg = (null == p) ? null : p.resourceType;
            } catch (Exception e) {
            }
            localLog(TAG, "开始下载" + mPoint.getMd5() + " , " + msg + " , " + mPoint.getPriority());
            md5TimeMap.put(mPoint.getMd5(), System.currentTimeMillis());
        }


        @Override
        public void onFinished(FilePoint mPoint) {
            if (mPoint == null) {
                String logMsg = "onFinished mPoint is null";
                serverLog("DownloadImpl", logMsg);
                return;
            }
            String md5 = mPoint.getMd5();
            String msg = "";
            try {
                DownloadItemPoint p = downloadingMap.get(mPoint.getMd5());
                msg = (null == p) ? null : p.resourceType;
            } catch (Exception e) {
            }
            localLog(TAG, "下载完成 " + md5 + " , " + msg);
            // Recorded only while the md5 is still in downloadingMap; a repeated onFinished finds
            // it removed and adds nothing.
            if (!downloadSuccessMap.containsKey(md5)) {
                if (downloadingMap.containsKey(md5)) {
                    downloadSuccessMap.put(md5, downloadingMap.get(md5));
                }
            }
            //添加耗时统计
            try {
                // Must run before downloadingMap.remove below, which would make the item lookup
                // fail.
                if (md5TimeMap.containsKey(md5) && downloadingMap.containsKey(md5)) {
                    Long startTime = md5TimeMap.get(md5);
                    startTime = null == startTime ? 0 : startTime;
                    DownloadItemPoint itemPoint = downloadingMap.get(md5);
                    long time = System.currentTimeMillis() - startTime;
                    md5TimeMap.remove(md5);
                    ResourcesFullLinkTrack.trackDownloadResultForSingleFile(itemPoint.resourceType, itemPoint.resourceTypeName, time, 0, "成功", "");
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            downloadingMap.remove(md5);
            downloadFailureMap.remove(md5);
            if (null != downloadListener) {
                // Called directly on the download engine's callback thread, not posted like the
                // unzip-file event.
                downloadListener.onFileFinished(md5);
            }
            // Posted behind the progress already posted, so the batch's finish comes after its last progress.
            handler.post(() -> invokeFinishCallback("onFinished(...)"));
        }

        @Override
        public void onProgress(long soFarBytes, long totalBytes, FilePoint mPoint) {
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
        public void onFailed(FilePoint mPoint, int code, String message, String progress, String errorInfo) {
            if (mPoint == null) {
                String logMsg = "onTerminalFailed mPoint == null";
                serverLog("DownloadImpl", logMsg);
                return;
            }
            String md5 = mPoint.getMd5();
            String msg = "";
            try {
                DownloadItemPoint p = downloadingMap.get(mPoint.getMd5());
                msg = (null == p) ? null : p.resourceType;
            } catch (Exception e) {
            }
            localLog(TAG, "下载失败" + md5 + " , " + msg + " , code=" + code + " , message=" + message + " , progress=" + progress + " , errorInfo=" + errorInfo);
            // Same guard as onFinished: only an md5 still in downloadingMap is recorded as failed.
            if (!downloadFailureMap.containsKey(md5)) {
                if (downloadingMap.containsKey(md5)) {
                    downloadFailureMap.put(md5, downloadingMap.get(md5));
                }
            }
            //添加耗时统计
            try {
                if (md5TimeMap.containsKey(md5) && downloadingMap.containsKey(md5)) {
                    Long startTime = md5TimeMap.get(md5);
                    startTime = null == startTime ? 0 : startTime;
                    DownloadItemPoint itemPoint = downloadingMap.get(md5);
                    long time = System.currentTimeMillis() - startTime;
                    md5TimeMap.remove(md5);
                    String desc = code + " | " + message + " | " + errorInfo;
                    int codeText = 1001;
                    // Failures are tracked with code 1001 and the md5, whereas successes pass 0.
                    ResourcesFullLinkTrack.trackDownloadResultForSingleFile(itemPoint.resourceType, itemPoint.resourceTypeName, time, codeText, desc, md5);
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
            downloadingMap.remove(md5);
            downloadSuccessMap.remove(md5);
            // Posted like onFinished so the failure check runs after progress already queued.
            handler.post(() -> invokeFinishCallback("onFailed(...)"));
        }

        @Override
        public void onDownloadOver(FilePoint mPoint) {
            localLog(TAG, "DownloadImpl onDownloadOver " + mPoint.getMd5());
        }

        @Override
        public void onVerifyResult(FilePoint mPoint, int result) {
            localLog(TAG, "DownloadImpl onVerifyResult state " + result + " , " + mPoint.getMd5());
        }

        @Override
        public void onUnZipResult(FilePoint mPoint, int result) {
            localLog(TAG, "DownloadImpl onUnZipResult state " + result + " , " + mPoint.getMd5());
        }

        @Override
        public void onMergeResult(FilePoint mPoint, int result) {
        }

        @Override
        public void onStorageSpaceNotEnough(FilePoint mPoint) {
            localLog(TAG, "DownloadImpl onStorageSpaceNotEnough ");
            if (null != downloadListener) {
                downloadListener.onStorageSpaceNotEnough();
            }
        }
    }

    //动态进度回调
    private void handleDownloadProgress(FilePoint mPoint, long soFarBytes) {
        String key = mPoint.getMd5();
        if (downloadProgressMap.containsKey(key)) {
            Long old = downloadProgressMap.get(key);
            if (null != old) {
                //有可能到100% 又变为 98%
                if (soFarBytes < old) {
                    return;
                }
            }
        }
        downloadProgressMap.put(key, soFarBytes);
        long soFar = 0L;
        for (Long value : downloadProgressMap.values()) {
            soFar += value;
        }
        float progress = (soFar + needUnzipBytesSize) * 1.0f / (needUnzipBytesSize + needDownloadBytesSize);
        invokeToCallbackProgress(2, progress);
    }


    /**
     * On the main thread, scales to percent and truncates to int, so 59.9 is sent as 59. An equal
     * percentage returns early, which also skips the finish check below.
     */
    private void invokeToCallbackProgress(int stage, float progress) {
        if (null == downloadListener) {
            return;
        }
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (null != downloadListener) {
                    float pp = progress * 100;
                    if (pp == lastCallbackProgress) {
                        return;
                    }
                    lastCallbackProgress = pp;
                    downloadListener.onProgress(stage, (int) pp);
                }
                // Finish is checked here only when the fraction is exactly 1.0f.
                if (progress == 1.0f) {
                    String by = "progress==1.0 , stage=" + (stage == 1 ? "unzip" : "download");
                    invokeFinishCallback(by);
                }
            }
        });
    }

    /**
     * Compares the current thread's id with the main looper thread's id.
     */
    private boolean inMainThread() {
        return Thread.currentThread().getId() == Looper.getMainLooper().getThread().getId();
    }

    @Override
    public void setDownloadCallback(DownloadListener callback) {
        this.downloadListener = callback;
    }

    private void localLog(String tag, String msg) {
        ResourcesLog.logD(tag, msg);
    }

    private void serverLog(String tag, String msg) {
        ServerLog.log("DownLoadResource", tag, msg);
    }

    /**
     * reset cancels downloads, and removing all handler callbacks drops queued progress and finish
     * runnables before the listener is cleared.
     */
    @Override
    public void release() {
        reset();
        handler.removeCallbacksAndMessages(null);
        this.downloadListener = null;
        this.downloadImpl = null;
    }
}
