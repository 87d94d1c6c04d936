/*
 * Runs the unzip-and-check pass over a list of downloaded items and reports byte progress to a
 * Callback. The task counts as live only while its name equals callback.executingUnzipTaskId(). It
 * checks this before starting, before each item, on each progress tick and before finishing, so a
 * newer id stops an older task without onUnzipOver being called. For each item,
 * ResourcesValidator.validateUnzipResult reports file indices, and handleOnIndexCallback turns
 * them into an estimated byte count stored per zip md5 in unzipCacheMap. The sum of that map is
 * the progress value.
 */
package com.tormetra.lele.basic_business.newclassroom.courseware.load2.task;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.DownloadItemPoint;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLog;
import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesValidator;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 解压Task
 */
public class UnzipTask extends RunnableTask {
    private String TAG = "UnzipTask";
    private Callback callback;
    private List<DownloadItemPoint> needUnzipList;
    private Map<String, Long> unzipCacheMap = new HashMap<>();

    public UnzipTask(String taskId, List<DownloadItemPoint> needUnzipList, Callback callback) {
        super(taskId);
        this.needUnzipList = needUnzipList == null ? Collections.<DownloadItemPoint>emptyList() : new ArrayList<>(needUnzipList);
        this.callback = callback;
    }

    /**
     * Compares the task name, which is the taskId given to the constructor, with the id the
     * callback reports as current; the callback is dereferenced here, so it must be non-null.
     */
    private boolean isGoing() {
        return getName().equals(callback.executingUnzipTaskId());
    }

    private void handleOnIndexCallback(DownloadItemPoint item, int index, int fileCount) {
        if (!isGoing()) {
            return;
        }
        // Estimates unzipped bytes as the zip size scaled by the fraction of files done; e.g.
        // index 2 of 4 files with zipSize 1000 gives ratio 0.75 and size 750.
        double ratio = 1.0 * (index + 1) / fileCount;
        long size = (long) (item.zipSize * ratio);
        // The long cast truncates, and floating-point rounding can leave the last step short of
        // zipSize, so the final file is forced to exactly zipSize and the gap is logged.
        if ((index == fileCount - 1 || ratio == 1.0) && size != item.zipSize) {
            size = item.zipSize;
            ResourcesLog.logE(TAG, "解压精度出问题，做强制矫正");
        }
        // Keyed by md5, so each item keeps only its latest estimate and the total sums the latest
        // value of every item seen so far; items sharing an md5 share one entry.
        unzipCacheMap.put(item.zipMd5, size);
        long total = 0;
        for (Long s : unzipCacheMap.values()) {
            total += s;
        }
        // The reported value is cumulative bytes across all items, not a fraction.
        callback.onProgress(total);
    }

    @Override
    public void runTask() {
        if (!isGoing()) {
            return;
        }

        long start = System.currentTimeMillis();

        for (final DownloadItemPoint item : needUnzipList) {
            if (!isGoing()) {
                return;
            }

            ResourcesLog.logD(TAG, "开始解压 " + item.zipMd5 + " , " + item.resourceType);
            // onFileUnzipFinished is sent on the last index before handleOnIndexCallback checks
            // isGoing, so it fires even for a task that is no longer current; the size check below
            // sees only entries written before this call returns.
            ResourcesValidator.validateUnzipResult(item.getFullZipFilePath(), item.toUnzipDir, new ResourcesValidator.UnzipCallback() {
                @Override
                public void onIndex(int index, int fileCount) {
                    if (index == fileCount - 1) {
                        ResourcesLog.logD(TAG, "解压完成 " + item.zipMd5);
                        if(callback != null){
                            callback.onFileUnzipFinished(item);
                        }
                    }
                    handleOnIndexCallback(item, index, fileCount);
                }
            });

            // Only logs a mismatch between the recorded estimate and zipSize; because the last
            // index is corrected to zipSize, a mismatch means the last index was not reported.
            // Nothing is retried, and exceptions here are swallowed.
            try {
                if (unzipCacheMap.containsKey(item.zipMd5)) {
                    long unzipSize = unzipCacheMap.get(item.zipMd5);
                    if (item.zipSize != unzipSize) {
                        StringBuilder sb = new StringBuilder();
                        sb.append("解压异常=").append(item.zipMd5);
                        sb.append(" , origin_size=").append(item.zipSize);
                        sb.append(" , unzip_size=").append(unzipCacheMap.get(item.zipMd5));
                        sb.append(" , check=").append(item.zipSize == unzipSize);
                        ResourcesLog.logD(TAG, sb.toString());
                    }
                }
            } catch (Exception e) {}

        }

        if (!isGoing()) {
            return;
        }
        // Timing is logged only when there was something to unzip, but onUnzipOver still fires for
        // an empty list.
        if (!needUnzipList.isEmpty()) {
            long unzipTimeUse = System.currentTimeMillis() - start;
            ResourcesLog.logD(TAG, "解压检测部分耗时=" + unzipTimeUse + "ms , " + (unzipTimeUse / 1000.0) +"s");
        }
        callback.onUnzipOver();
    }

    public interface Callback {
        String executingUnzipTaskId();

        void onFileUnzipFinished(DownloadItemPoint item);

        void onProgress(long progressSize);

        // 完成解压
        void onUnzipOver();
    }

}
