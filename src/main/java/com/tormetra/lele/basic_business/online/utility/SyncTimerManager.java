/*
 * A singleton clock that reports the last server time it was given plus the monotonic
 * elapsedRealtime since then; until a server time is set, it starts from the device wall clock at
 * class load.
 */
package com.tormetra.lele.basic_business.online.utility;

import android.os.SystemClock;

public class SyncTimerManager {
	private volatile long mOffsetTime = 0;
	private static SyncTimerManager mTimerManager = new SyncTimerManager();

	private SyncTimerManager() {
		setmCurrentServiceTime(System.currentTimeMillis());
	}

	public static SyncTimerManager getInstance() {
		return mTimerManager;
	}

	/**
	 * 设置服务器时间
	 * @param mCurrentServiceTime
	 */
	public void setmCurrentServiceTime(long mCurrentServiceTime) {
		// The offset is elapsedRealtime minus the server time: a server time of 1000000 ms set at
		// elapsed 5000 gives an offset of -995000, and at elapsed 7000 the clock reads 1002000.
		long t = SystemClock.elapsedRealtime()-mCurrentServiceTime;
		mOffsetTime = t;
	}

	/**
	 * 获取当前时间戳，单位是秒
	 * @return
	 */
	public long getCurrentSecondTimeStamp() {
		return (SystemClock.elapsedRealtime()-mOffsetTime)/1000;
	}

	/**
	 * 获取当前时间戳，单位是毫秒
	 * @return
	 */
	public long getCurrentMillSecondTimeStamp() {
		return SystemClock.elapsedRealtime()-mOffsetTime;
	}

}
