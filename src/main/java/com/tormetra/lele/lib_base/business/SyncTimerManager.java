/*
 * Tracks server time through the monotonic boot clock, so time stamps keep advancing even if the
 * device wall clock changes. Until a server time is set, the constructor's seed from the device
 * clock is used.
 */
package com.tormetra.lele.lib_base.business;

import android.os.SystemClock;

import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class SyncTimerManager {
    private SyncTimerManager() {
        setmCurrentServiceTime(System.currentTimeMillis());
    }

    private static SyncTimerManager mTimerManager = new SyncTimerManager();

    public static SyncTimerManager getInstance() {
        return mTimerManager;
    }

    /**
     * 系统开机时间与unix时间差(毫秒级)
     */
    private volatile long mOffsetTime = 0L;

    public void setmCurrentServiceTime(long currentServiceTime) {
        LogUtil.d("SyncTimerManager", "currentServiceTime:" + currentServiceTime);
        // For example, server time 5,000,000 at elapsedRealtime 2,000 gives offset −4,998,000. At
        // elapsedRealtime 3,500 the getters then return 5,001,500 ms, or 5,001 s.
        mOffsetTime = SystemClock.elapsedRealtime() - currentServiceTime;
    }

    public long getCurrentSecondTimeStamp() {
        return (SystemClock.elapsedRealtime() - mOffsetTime) / 1000;
    }

    public long getCurrentMillSecondTimeStamp() {
        return SystemClock.elapsedRealtime() - mOffsetTime;
    }
}
