/*
 * Keeps an offset between the device's monotonic clock and a server-aligned wall clock, so
 * timestamps keep advancing steadily even if the user changes the device clock. The eager
 * singleton anchors to the device wall clock until setmCurrentServiceTime supplies server time.
 */
package com.garrora.xol.base.business.aliyun.fulllink.base;

import android.os.SystemClock;

/**
 * 计时器；主要使用场景：
 * 1. 本地登录的时候 需要设置计时器锚点，直接调用setmCurrentServiceTime 进行对齐
 * 2. 普通时候直接用getCurrentSecondTimeStamp 即可
 */
public class LogTimeManager {
    private static LogTimeManager mTimerManager = new LogTimeManager();

    /**
     * volatile so an anchor written on a network callback thread is seen by reader threads.
     */
    private volatile long mOffsetTime = 0;

    private LogTimeManager() {
        setmCurrentServiceTime(System.currentTimeMillis());
    }

    public static LogTimeManager getInstance() {
        return mTimerManager;
    }

    /**
     * 设置当前户服务器时间锚点
     *
     * @param mCurrentServiceTime
     */
    public void setmCurrentServiceTime(long mCurrentServiceTime) {
        // Example: elapsed 5000 ms with server time T gives offset 5000−T; at elapsed 8000 the
        // getters return T+3000.
        mOffsetTime = SystemClock.elapsedRealtime() - mCurrentServiceTime;
    }

    public long getCurrentSecondTimeStamp() {
        long mTime = SystemClock.elapsedRealtime() - mOffsetTime;
        // Integer division truncates, so 1999 ms reads as 1 s.
        mTime /= 1000;
        return mTime;
    }

    public long getCurrentMillSecondTimeStamp() {
        return SystemClock.elapsedRealtime() - mOffsetTime;
    }

}
