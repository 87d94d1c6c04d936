/*
 * Wraps click handling so that each click is first reported to MethodAgent, then the view is
 * disabled for CLICK_DELAYED_TIME milliseconds to drop rapid repeat taps, and finally the
 * subclass's doOnClick runs.
 */
package com.garrora.xol.newclass.interact.utility;

import android.app.Activity;
import android.app.Application;
import android.view.View;

import com.elbevio.basedatasupport.asm.MethodAgent;

public abstract class DelayedOnClickListener implements View.OnClickListener {

    protected static final int CLICK_DELAYED_TIME = 500;
    /**
     *  onClick防抖 （防止快速点击）
     */
    @Override
    public void onClick(final View view) {
        MethodAgent.onViewClicked(view);
        MethodAgent.visualizedOnViewClicked(view);
        // With trackSwitch set, the click is only reported: the view stays enabled and doOnClick
        // is not called.
        if(MethodAgent.trackSwitch){
            return;
        }
        view.setEnabled(false);
        view.postDelayed(new Runnable() {
            @Override
            public void run() {
                // It is re-enabled unless its context is an Activity that is finishing.
                if (!(view.getContext() instanceof Activity) || !((Activity) view.getContext()).isFinishing()) {
                    view.setEnabled(true);
                }
            }
        }, CLICK_DELAYED_TIME);

        doOnClick(view);
    }

    public abstract void doOnClick(View view);

}
