/*
 * Suppresses repeated page-recover requests for one page within a one-second window. The first
 * batch for a page passes through unchanged and opens a window that schedules its own removal
 * after DELAY_TIME. Later batches drop entries whose dbKey is already cached with a msgId not
 * above theirs, and any surviving entry restarts the timer. Callers report the modes they
 * requested through addRequestCacheRecoverMode, which records them only while that page's window
 * is open.
 */
package com.garrora.online.graffiti.vm;

import android.text.TextUtils;
import android.util.ArrayMap;

import com.garrora.online.graffiti.cache.PageRecoverMode;
import com.garrora.online.graffiti.excutor.IExecutor;
import com.garrora.online.graffiti.log.IGraffitiLog;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

class RecoverShakeHelp {


    /**
     * Keyed by page id; an entry exists from a page's first batch until its delayed runnable
     * removes it.
     */
    private final Map<String, PageRecoverTask> pageRecoverModeMap = new ArrayMap<>();

    /**
     * Filters out recover results that were already requested for the same page within the
     * shake window. The window is kept open while new results keep arriving.
     */
    public List<PageRecoverMode> getShakeRecoverPageMode(List<PageRecoverMode> pageRecoverResults, IExecutor executor, IGraffitiLog graffitiLog, String TAG) {
        // Expects a non-empty list, since get(0) throws otherwise; the first entry's page id
        // stands for the whole batch.
        String pageKey = pageRecoverResults.get(0).getPageId();
        PageRecoverTask pageRecoverTask = pageRecoverModeMap.get(pageKey);
        if (pageRecoverTask == null) {
            pageRecoverTask = new PageRecoverTask(pageKey, () -> {
                graffitiLog.logI(TAG, "getRealRecover->remove shake filter");
                pageRecoverModeMap.remove(pageKey);
            });
            pageRecoverModeMap.put(pageKey, pageRecoverTask);
            executor.executeByDelay(pageRecoverTask.runnable, PageRecoverTask.DELAY_TIME);
            graffitiLog.logI(TAG, "getRealRecover", ":create shake filter");
            return pageRecoverResults;
        } else {
            List<PageRecoverMode> pageRecoverModes = pageRecoverTask.pageRecoverModes;
            List<PageRecoverMode> result = new ArrayList<>(pageRecoverResults);
            for (int i = 0; i < pageRecoverResults.size(); i++) {
                PageRecoverMode mode = pageRecoverResults.get(i);
                for (PageRecoverMode cacheMode : pageRecoverModes) {
                    if (TextUtils.equals(mode.getDbKey(), cacheMode.getDbKey())) {
                        // For example, with cached msgId 5 on the same dbKey, an incoming msgId 7
                        // or 5 is dropped, while an incoming 3 is kept.
                        if (cacheMode.getMsgId() <= mode.getMsgId()) {
                            graffitiLog.logI(TAG, "getRealRecover->remove:" + cacheMode.getDbKey() + "cacheMsgId:" + cacheMode.getMsgId() + "pageRecover:" + mode.getMsgId());
                            result.remove(mode);
                        }
                    }
                }
            }
            if (result.size() > 0) {
                graffitiLog.logI(TAG, "getRealRecover->add" + result.size());
                // Cancelling before rescheduling moves the window's end to DELAY_TIME after the
                // latest batch that still had results.
                executor.removeTask(pageRecoverTask.runnable);
                executor.executeByDelay(pageRecoverTask.runnable, PageRecoverTask.DELAY_TIME);
            }
            return result;
        }
    }

    public void addRequestCacheRecoverMode(List<PageRecoverMode> pageRecoverModeList) {
        if (pageRecoverModeList != null) {
            for (PageRecoverMode pageRecoverMode : pageRecoverModeList) {
                addRequestCacheRecoverMode(pageRecoverMode);
            }
        }
    }

    private void addRequestCacheRecoverMode(PageRecoverMode pageRecoverMode) {
        PageRecoverTask pageRecoverTask = pageRecoverModeMap.get(pageRecoverMode.getPageId());
        if (pageRecoverTask != null) {
            // Modes for pages with no open window are dropped.
            pageRecoverTask.pageRecoverModes.add(pageRecoverMode);
        }
    }


    static class PageRecoverTask {
        final static long DELAY_TIME = 1000;

        String pageKey;
        List<PageRecoverMode> pageRecoverModes;
        Runnable runnable;

        public PageRecoverTask(String pageKey, Runnable runnable) {
            this.pageKey = pageKey;
            this.pageRecoverModes = new ArrayList<>(4);
            this.runnable = runnable;
        }
    }

}
