/*
 * Enum singleton that stops player preloading away from the calling thread. stopPlayback queues a
 * task on the app's IO task service. The task takes playLock and calls preloadStop only when
 * isLogin() reports true.
 */
package com.garrora.xol.base.business.global;

import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

import java.util.concurrent.locks.ReentrantLock;

import tv.danmaku.ijk.media.psplayer.PSMediaPlayer;

public enum PSPlayerManager {
    _instance;
    private final ReentrantLock playLock = new ReentrantLock();
    public void stopPlayback() {
        RunnableTask runnable = new RunnableTask("stopDownload") {
            @Override
            public void runTask() {
                // The lock serializes the check and the stop with each other. Because the unlock
                // sits in finally, a throwing call cannot leave the lock held.
                playLock.lock();
                try {
                    if (PSMediaPlayer.isLogin()) {
                        PSMediaPlayer.preloadStop();
                    }
                } finally {
                    playLock.unlock();
                }
            }
        };
        AppTaskServiceMan.getInstance().getIOTaskService().execute(runnable);
    }
}
