package com.garrora.photo.util;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener that lets through one click per half second, so a double tap opens a screen once.
 */
public abstract class OnClickListener2 implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 500;
    private long lastClick;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (lastClick != 0 && now - lastClick < MIN_INTERVAL_MS) {
            return;
        }
        lastClick = now;
        onClick2(v);
    }

    public abstract void onClick2(View v);
}
