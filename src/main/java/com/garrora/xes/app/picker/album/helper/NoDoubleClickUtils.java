package com.garrora.xes.app.picker.album.helper;

import android.os.SystemClock;

/** Tells a second click that comes within half a second of the last one (a double click) from a fresh one. */
public final class NoDoubleClickUtils {
    private static final long MIN_INTERVAL_MS = 500;
    private static long lastClickTime;

    private NoDoubleClickUtils() {
    }

    /** true when this click came too soon after the last counted one (and is not counted). */
    public static synchronized boolean isDoubleClick() {
        long now = SystemClock.elapsedRealtime();
        if (lastClickTime != 0 && now - lastClickTime < MIN_INTERVAL_MS) {
            return true;
        }
        lastClickTime = now;
        return false;
    }
}
