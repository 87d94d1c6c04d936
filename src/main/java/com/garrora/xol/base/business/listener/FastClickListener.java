/*
 * Click listener that first reports each click to the MethodAgent hooks. It then calls onViewClick
 * only when more than intervalDuration milliseconds have passed since the last accepted click, and
 * it drops other clicks silently.
 */
package com.garrora.xol.base.business.listener;

import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * @describe 快速点击监听
 */
public abstract class FastClickListener implements View.OnClickListener {
    private  long intervalDuration = 1000;
    /**
     * Starts at 0, so with a real clock the first click always passes.
     */
    private long clickTimeStack;
    public FastClickListener(){}
    public FastClickListener(long duration){
        intervalDuration = duration;
    }
    @Override
    public void onClick(View v) {
        /***
        插桩埋点
         ***/
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // When trackSwitch is true, the hooks still run, but onViewClick is skipped and the
        // timestamp stays unchanged.
        if(MethodAgent.trackSwitch){
            return;
        }
        if(System.currentTimeMillis() - clickTimeStack > intervalDuration){
            onViewClick();
            // The clock is read again after onViewClick, so the window counts from the handler's
            // end. With the default 1000, a handler taking 300 ms blocks clicks until 1000 ms
            // after it returns.
            clickTimeStack = System.currentTimeMillis();
        }
    }

    public  abstract void onViewClick();
}
