/*
 * Keeps a calibrated clock. It stores the gap between the monotonic elapsedRealtime and a
 * reference time, and on each read adds the elapsed time back onto that reference.
 */
package com.garrora.xol.base.business;

import android.os.SystemClock;

/**
 * 计时器校准工具类
 */

public class SyncTimerManager {

    private static SyncTimerManager mTimerManager = new SyncTimerManager();
    /**
     * Holds elapsedRealtime minus the reference time. It is volatile so a calibration made on one
     * thread is seen by readers on other threads.
     */
    private volatile long mOffsetTime = 0;

    public static SyncTimerManager getInstance() {
        return mTimerManager;
    }

    private SyncTimerManager() {
        long serviceTime = System.currentTimeMillis();
        // Seeds the clock with device wall-clock time, so reads return local time until a server
        // time is set.
        setmCurrentServiceTime(serviceTime);
    }

    /**
     * 设置服务器时间初始值
     */
    public void setmCurrentServiceTime(long currentServiceTime) {

        // Example: a server time of 1,000,000 ms at elapsedRealtime 5,000 gives an offset of
        // -995,000. A read 3,000 ms later returns 8,000 + 995,000 = 1,003,000 ms. Wall-clock
        // changes made after this call do not affect reads.
        mOffsetTime = SystemClock.elapsedRealtime() - currentServiceTime;
    }

    /**
     * @return 获取校准后时间戳
     * 单位 -秒
     */
    public long getCurrentSecondTimeStamp() {

        // Integer division truncates, so 1,003,999 ms becomes 1003 s.
        return (SystemClock.elapsedRealtime() - mOffsetTime) / 1000;
    }

    public long getCurrentMillSecondTimeStamp() {
        return SystemClock.elapsedRealtime() - mOffsetTime;
    }

}
