/*
 * Reports each click to MethodAgent, then runs onViewClick at most once per interval, which is
 * 1000 ms by default.
 */
package com.tormetra.lele.basic_business.online.listener;

import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 防止快速点击监听器
 */
public abstract class FastClickListener implements View.OnClickListener {
    /**
     * 两次点击事件的时间间隔
     */
    private long intervalDuration;
    /**
     * 记录上一次点击事件触发的时间
     */
    private long clickTimeStack;

    /**
     * 点击间隔默认1000毫秒
     */
    public FastClickListener() {
        this.intervalDuration = 1000L;
    }

    public FastClickListener(long clickInterval) {
        this.intervalDuration = clickInterval;
    }

    @Override
    public void onClick(View v) {
        MethodAgent.onViewClicked(v);
        MethodAgent.visualizedOnViewClicked(v);
        // 埋点开关打开时不处理点击
        if (MethodAgent.trackSwitch) {
            return;
        }
        // clickTimeStack starts at 0, so the first click always passes. With 1000 ms, clicks 600
        // and 1200 ms after it are skipped and run, respectively.
        if (System.currentTimeMillis() - clickTimeStack > intervalDuration) {
            onViewClick();
            clickTimeStack = System.currentTimeMillis();
        }
    }

    public abstract void onViewClick();
}
