/*
 * Delays the first page load. Until the delayed run fires, each page request is cached and
 * reported as handled, and only the first such request schedules this runnable after SHAKE_TIME
 * milliseconds. When it runs, it marks the first page as done, replays the latest cached page to
 * the holder and then calls initSuccess.
 */
package com.garrora.online.graffiti.vm;

import com.garrora.online.graffiti.excutor.IExecutor;

class GraffitiInitHelp implements Runnable {
    //首次加载涂鸦的延迟时间(ms)
    public static final int SHAKE_TIME = 128;
    private final GraffitiHolderVM graffitiHolderVm;
    private boolean isFirstTurnPaged = false;//记录第一次翻页
    private boolean isFirstLoadGraffiti = true;//记录首次加载涂鸦，如果短期内翻页，以第一次SHAKE_TIME为准
    private String cachePageId = "";
    private final IExecutor executor;

    public GraffitiInitHelp(GraffitiHolderVM graffitiHolderVm, IExecutor executor) {
        this.graffitiHolderVm = graffitiHolderVm;
        this.executor = executor;
    }

    @Override
    public void run() {
        isFirstTurnPaged = true;
        this.graffitiHolderVm.dealPageGraffiti(cachePageId, false);
        this.graffitiHolderVm.initSuccess();
    }

    public boolean isFirstTurnPaged() {
        return isFirstTurnPaged;
    }

    //首次翻页前缓存pageId，延迟SHAKE_TIME后再加载涂鸦
    public boolean firstShakePage(String pageId) {
        // For example, requests for "p1" then "p2" within 128 ms schedule a single run, and that
        // run loads "p2".
        if (!isFirstTurnPaged) {
            cachePageId = pageId;
            if (isFirstLoadGraffiti) {
                isFirstLoadGraffiti = false;
                this.executor.executeByDelay(this, SHAKE_TIME);
            }
            return true;
        }
        return false;
    }

    public void release() {
        this.executor.removeTask(this);
    }
}
