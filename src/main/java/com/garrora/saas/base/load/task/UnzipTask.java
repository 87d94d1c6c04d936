/*
 * Walks a copied list of zips in order and hands each zip's full file path and target directory to
 * ResourcesValidator.validateUnzipResult. An index callback reports per-file completion and
 * cumulative progress to the Callback. The task counts as active only while its name equals
 * callback.executingUnzipTaskId(). That check runs before starting, before each zip, on every
 * progress update and before the final onUnzipOver. So once another id is reported, this task
 * stops quietly and never calls onUnzipOver. Progress is kept per zip md5 in unzipCacheMap and
 * summed across all zips.
 */
package com.garrora.saas.base.load.task;

import com.garrora.saas.base.load.DownloadItemPoint;
import com.garrora.saas.base.load.ResourcesLog;
import com.garrora.saas.base.load.ResourcesValidator;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class UnzipTask extends RunnableTask {

    private String TAG = "UnzipTask";

    private List<DownloadItemPoint> needUnzipList;

    private Callback callback;

    /**
     * Last estimated unzipped byte count per zip md5; zips sharing an md5 overwrite one entry, so
     * their sizes are counted once in the total.
     */
    private Map<String, Long> unzipCacheMap = new HashMap<>();

    public UnzipTask(String taskId, List<DownloadItemPoint> needUnzipList, Callback callback) {
        super(taskId);
        this.needUnzipList = needUnzipList == null ? Collections.<DownloadItemPoint>emptyList() : new ArrayList<>(needUnzipList);
        this.callback = callback;
    }

    /**
     * Requires a non-null callback, because runTask calls this first and it dereferences callback.
     */
    private boolean isGoing() {
        return getName().equals(callback.executingUnzipTaskId());
    }

    private void handleOnIndexCallback(DownloadItemPoint zip, int currentIndex, int totalCount) {
        if (!isGoing()) {
            return;
        }
        // Index is zero-based, so entry 3 of 10 gives 0.4, and a 1000-byte zip reports 400 bytes.
        double progress = (currentIndex + 1) * 1.0 / totalCount;
        long unzipTotalSize = (long) (zip.zipSize * progress);
        // The double product is truncated by the long cast, so on the last entry any shortfall is
        // forced up to zipSize, keeping per-zip totals exact.
        if (currentIndex == totalCount -1 || progress == 1.0) {
            if (unzipTotalSize != zip.zipSize) {
                unzipTotalSize = zip.zipSize;
                ResourcesLog.logE(TAG, "解压精度出问题，做强制矫正");
            }
        }

        unzipCacheMap.put(zip.zipMd5, unzipTotalSize);

        // Summing every md5's entry makes the reported value the bytes done for the whole task,
        // not for this zip.
        long total = 0;
        for (Long length : unzipCacheMap.values()){
            total += length;
        }
        callback.onProgress(total);

    }

    @Override public void runTask() {
        if (!isGoing()) {
            return;
        }

        long unzipStart = System.currentTimeMillis();
        for (final DownloadItemPoint zip : needUnzipList) {
            if (!isGoing()) {
                return;
            }
            ResourcesLog.logD(TAG, "开始解压 " + zip.zipMd5 + " , " + zip.resourceType);
            ResourcesValidator.validateUnzipResult(zip.getFullZipFilePath(),
                    zip.toUnzipDir,
                    new ResourcesValidator.UnzipCallback() {
                        @Override
                        public void onIndex(int currentIndex, int totalCount) {
                            // The finish notice fires only on the last index and before the
                            // progress update; a zip whose totalCount is 0 never reports finished.
                            if (currentIndex == totalCount - 1) {
                                ResourcesLog.logD(TAG, "解压完成 " + zip.zipMd5);
                                if (callback != null) {
                                    callback.onFileUnzipFinished(zip);
                                }
                            }
                            handleOnIndexCallback(zip, currentIndex, totalCount);
                        }
                    });
            try {
                // Compares the final recorded size with zipSize only to log a mismatch; no zip is
                // retried or rejected here, and any exception is ignored.
                if (unzipCacheMap.containsKey(zip.zipMd5)) {
                    long nativeUnzipSize = unzipCacheMap.get(zip.zipMd5);
                    boolean check = zip.zipSize == nativeUnzipSize ? true : false;
                    if (!check) {
                        ResourcesLog.logD(TAG, "解压异常=" + zip.zipMd5 + " , origin_size=" +  zip.zipSize + " , unzip_size=" + unzipCacheMap.get(zip.zipMd5) + " , check=" + check);
                    }
                }
            } catch (Exception e) {}
        }
        if (!isGoing()) {
            return;
        }
        // An empty list skips the timing log but still reaches onUnzipOver.
        if (!needUnzipList.isEmpty()) {
            long unzipCost = System.currentTimeMillis() - unzipStart;
            ResourcesLog.logD(TAG, "解压检测部分耗时=" + unzipCost + "ms , " + (unzipCost / 1000.0) + "s");
        }
        callback.onUnzipOver();
    }

    /**
     * Implemented by the owner of the task; executingUnzipTaskId decides whether this task keeps
     * running, and the other methods receive its results.
     */
    public interface Callback {

        String executingUnzipTaskId();

        void onFileUnzipFinished(DownloadItemPoint zip);

        void onUnzipOver();

        void onProgress(long totalUnzipSize);

    }

}
