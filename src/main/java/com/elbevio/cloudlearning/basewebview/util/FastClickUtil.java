package com.elbevio.cloudlearning.basewebview.util;

import android.os.SystemClock;

/** Guards the learning pages against repeated taps. */
public class FastClickUtil {
    /** Taps closer than this (ms) to the last one that went ahead are repeats. */
    public static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /** True for a repeated tap (the caller ignores it); false when this tap may go ahead. */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
