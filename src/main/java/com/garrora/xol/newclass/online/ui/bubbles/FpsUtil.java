/*
 * Measures frame rate from a static stream of onDraw calls. It counts frames, and once at least
 * 200 ms of nanoTime has built up, it computes frames per second for that window. That value is
 * folded into max, min and running average, logged, and a new window begins. All state is static,
 * so every caller feeds the same counters.
 */
package com.garrora.xol.newclass.online.ui.bubbles;

import com.garrora.xol.base.business.utility.LogUtil;

/**
 * FPSUtils工具
 */

public class FpsUtil {

    // 默认的间隔时间
    public static final long PERIOD = 200000000;

    // 一秒对应的纳秒数，用于换算FPS
    public static long FPS_MAX_INTERVAL = 1000000000;
    // 开始的时间
    private static long mTime = -1;
    // 上一次绘制的时间
    private static long mLastTime;

    // 间隔时间
    private static long mInterval;

    // 绘制的次数
    private static long mFrameCount;

    // 当前计算出来的FPS
    private static double mNowFPS;

    // 最大的FPS
    private static double mMaxFps;

    // 最小的FPS
    private static double mMinFps = Double.MAX_VALUE;

    // 平均的FPS
    private static double mAvgFps;

    // 平均的次数
    private static long mCaculateTimes;

    /**
     * 绘制一次
     */
    public static void onDraw() {

        // 判断第一次
        if (mLastTime == 0) {
            // 记录开始的时间
            mLastTime = System.nanoTime();
            // On the first call both timestamps are set to now, so the first interval adds zero.
            mTime = System.nanoTime();
        }

        // 获取当前绘制的时间
        long currentTime = System.nanoTime();
        mFrameCount++;
        // Example: 12 frames over a 200,000,000 ns window give 12 / 2e8 × 1e9 = 60 FPS.
        mInterval += (currentTime - mLastTime);

        // 更新最后一次绘制的时间
        mLastTime = currentTime;

        // 判断时间长短，达到200MS
        if (mInterval >= PERIOD) {

            // 单位是纳秒，所以乘以一秒的纳秒数
            mNowFPS = (mFrameCount / (double) (currentTime - mTime)) * FPS_MAX_INTERVAL;

            // 更新FPS
            updateFps(mFrameCount, currentTime - mTime);

            mFrameCount = 0;
            // 更新mInterval
            mInterval = 0;
            // The next window is measured from this frame's time.
            mTime = currentTime;

        }
    }

    private static void updateFps(long frameCount, long realTime) {
        if (mNowFPS > mMaxFps) {
            mMaxFps = mNowFPS;
        }
        if (mNowFPS < mMinFps) {
            mMinFps = mNowFPS;
        }
        // Incremental mean: if the average is 50 after 2 windows and a new window gives 56, the
        // result is (100 + 56) / 3 = 52.
        mAvgFps = (mAvgFps * mCaculateTimes + mNowFPS) / (mCaculateTimes + 1);
        mCaculateTimes++;

        LogUtil.d(() -> "FPS: " + mNowFPS + "\nAVG: " + mAvgFps + "\nMAX: " + mMaxFps + "\nMIN: " + mMinFps);
    }
}
