package com.garrora.xes.app.resource.utils;

import android.os.SystemClock;

/** Guards against repeated taps. */
public class ClickUtils {
    public static final long MIN_CLICK_DELAY_TIME = 500;
    private static long lastClickTime;

    /**
     * True when this click may go ahead: at least MIN_CLICK_DELAY_TIME ms since the last one that
     * went ahead; false for a repeated tap.
     */
    public static synchronized boolean isFastClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return false;
        }
        lastClickTime = now;
        return true;
    }
}
