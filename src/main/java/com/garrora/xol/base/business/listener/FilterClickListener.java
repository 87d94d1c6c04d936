/*
 * Throttles clicks after reporting them to MethodAgent. onSingleClick runs only when more than
 * mTimeInterval milliseconds (3000 by default) have passed since the last accepted click, and
 * every rejected click calls toast instead.
 */
package com.garrora.xol.base.business.listener;

import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 防止快速点击
 */

public abstract class FilterClickListener implements View.OnClickListener{
    private static final long DEFAULT_TIME_INTERVAL = 3 * 1000L;
    private long mLastClickTime;
    private long mTimeInterval = DEFAULT_TIME_INTERVAL;

    public FilterClickListener() {
    }

    public FilterClickListener(long timeInterval) {
        this.mTimeInterval = timeInterval;
    }

    @Override
    public void onClick(View v) {
        /***
        插桩埋点
         ***/
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // With trackSwitch set, neither onSingleClick nor toast runs.
        if(MethodAgent.trackSwitch){
            return;
        }
        // The time is read once and reused as the stored value, so the window counts from the
        // click itself. Clicks at t, t+2000 and t+3001 give handle, toast, handle.
        long currentTimeMillis = System.currentTimeMillis();
        if (currentTimeMillis - mLastClickTime > mTimeInterval) {
            onSingleClick(v);
            mLastClickTime = currentTimeMillis;
        } else {
            toast();
        }
    }

    public abstract void onSingleClick(View view);

    public abstract void toast();
}
