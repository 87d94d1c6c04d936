/*
 * Click listener base that drops any click arriving within 400 ms of the last accepted click and
 * passes accepted clicks to onRealClick.
 */
package com.garrora.user.fusion.widget;

import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class OnMultiClickListener implements View.OnClickListener {

    private static final int MIN_CLICK_DELAY_TIME = 400;
    /**
     * Static, so all instances share one window: after a click accepted at 1000 ms, a click at
     * 1300 is dropped and one at 1400 runs.
     */
    private static long lastClickTime;

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        if(MethodAgent.trackSwitch){
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - lastClickTime >= MIN_CLICK_DELAY_TIME) {
            lastClickTime = currentTime;
            onRealClick(v);
        }
    }

    public abstract void onRealClick(View v);
}
