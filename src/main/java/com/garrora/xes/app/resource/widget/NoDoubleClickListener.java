/*
 * Gates taps: onClick forwards a click to onNoDoubleClick only once 800 ms of elapsed realtime
 * have passed since the last forwarded one.
 */
package com.garrora.xes.app.resource.widget;

import android.os.SystemClock;
import android.view.View;

/** A click listener that ignores a second click within MIN_CLICK_DELAY_TIME ms. */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final long MIN_CLICK_DELAY_TIME = 800;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // A zero lastClickTime means no click yet, so the first one always passes; dropped clicks
        // leave the time unchanged.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY_TIME) {
            return;
        }
        lastClickTime = now;
        onNoDoubleClick(v);
    }

    protected abstract void onNoDoubleClick(View v);
}
