/*
 * Derives the current time from a server timestamp plus the monotonic time since boot, so later
 * reads need no network request. The eager singleton starts from the device's wall clock and is
 * re-anchored each time setmCurrentServiceTime is called.
 */
package com.tormetra.lele.lib_base.business.aliyun.fulllink.base;

import android.os.SystemClock;

/**
 * 记录服务器时间与开机时长的差值
 * 后续通过计时器管理，获取当前时间就不需要再次进行网络请求
 */

public class LogTimeManager {
    private static LogTimeManager mTimerManager = new LogTimeManager();

    /**
     * Volatile, so an offset written on a network thread is seen by readers on other threads.
     */
    private volatile long mOffsetTime = 0;

    private LogTimeManager() {
        setmCurrentServiceTime(System.currentTimeMillis());
    }

    public static LogTimeManager getInstance() {
        return mTimerManager;
    }

    /**
     * 设置开机以来经历了多少毫秒与服务器时间差多少毫秒
     */
    public void setmCurrentServiceTime(long mCurrentServiceTime) {
        // For example, with elapsed 5000 and server 100000, the offset is -95000. Three seconds
        // later elapsed is 8000, and 8000 - (-95000) = 103000.
        mOffsetTime = SystemClock.elapsedRealtime() - mCurrentServiceTime;
    }

    /**
     * 以秒为单位计时
     */
    public long getCurrentSecondTimeStamp() {
        long temp = SystemClock.elapsedRealtime() - mOffsetTime;
        return temp / 1000;
    }

    /**
     * 以毫秒为单位进行计时
     */
    public long getCurrentMillSecondTimeStamp() {
        return (SystemClock.elapsedRealtime() - mOffsetTime);
    }
}
