/*
 * Forwards a click to the wrapped listener only when more than intervalMillis (500 by default) has
 * passed since the last forwarded click. MethodAgent is called first on every click, and when its
 * trackSwitch flag is set the click is not forwarded.
 */
package com.tormetra.lele.common_ui.listener;

import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 功能说明: 防止快速两次点击的点击事件listener
 */
public class DebouncedClickListener implements View.OnClickListener {

    private final View.OnClickListener listener;
    private final long intervalMillis;
    private long lastClickTime;


    public DebouncedClickListener(View.OnClickListener listener) {
        this(500, listener);
    }


    public DebouncedClickListener(long intervalMillis, View.OnClickListener listener) {
        this.intervalMillis = intervalMillis;
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        if (MethodAgent.trackSwitch) {
            return;
        }
        long now = System.currentTimeMillis();
        // The gap must exceed the interval. With 500, clicks at 1000, 1400 and 1600 forward the
        // first and third. The dropped click leaves lastClickTime unchanged, so it does not extend
        // the window.
        if ((now - lastClickTime) > intervalMillis) {
            lastClickTime = now;
            listener.onClick(view);
        }
    }
}
