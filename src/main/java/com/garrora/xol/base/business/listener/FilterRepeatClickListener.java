/*
 * Throttles clicks like FilterClickListener, but with a 500 ms default and no feedback. After
 * MethodAgent tracking, onSingleClick runs only when more than mTimeInterval ms have passed since
 * the last accepted click, and other clicks are ignored.
 */
package com.garrora.xol.base.business.listener;

import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 防止快速点击--防止重复点击
 */

public abstract class FilterRepeatClickListener implements View.OnClickListener {
    private static final long DEFAULT_TIME_INTERVAL = 500L;
    private long mLastClickTime;
    private long mTimeInterval = DEFAULT_TIME_INTERVAL;

    public FilterRepeatClickListener() {
    }

    public FilterRepeatClickListener(long timeInterval) {
        this.mTimeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        /***
        插桩埋点
         ***/
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is true, handling is skipped entirely.
        if(MethodAgent.trackSwitch){
            return;
        }
        long currentTimeMillis = System.currentTimeMillis();
        // The comparison is strictly greater, so a click exactly 500 ms after the last accepted
        // one is dropped. Rejected clicks don't move mLastClickTime, so tapping every 300 ms is
        // accepted at 0, 600 and 1200.
        if (currentTimeMillis - mLastClickTime > mTimeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTimeMillis;
        }
    }

    public abstract void onSingleClick(View view);

}
