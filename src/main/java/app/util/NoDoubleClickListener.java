package app.util;

import android.os.SystemClock;
import android.view.View;

/** A click listener that passes on one click and drops the clicks that follow it within MIN_CLICK_DELAY_TIME ms. */
public abstract class NoDoubleClickListener implements View.OnClickListener {
    public static final int MIN_CLICK_DELAY_TIME = 500;
    private long lastClickTime = -MIN_CLICK_DELAY_TIME;

    @Override
    public void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        if (now - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = now;
            onUnDoubleClick(v);
        }
    }

    public abstract void onUnDoubleClick(View view);
}
