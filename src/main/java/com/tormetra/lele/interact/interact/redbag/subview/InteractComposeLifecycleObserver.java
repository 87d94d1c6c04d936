/*
 * Mirrors the host lifecycle into a red-bag view's background flag: onPause marks the view as
 * backgrounded and onResume clears the mark. The view is given at construction and may be null, in
 * which case both callbacks only run the default behaviour, and onPause still logs.
 */
package com.tormetra.lele.interact.interact.redbag.subview;

import androidx.lifecycle.DefaultLifecycleObserver;
import androidx.lifecycle.LifecycleOwner;

import com.tormetra.lele.interact.interact.redbag.subview.abs.BaseRedBagView;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class InteractComposeLifecycleObserver implements DefaultLifecycleObserver {


    private BaseRedBagView redBagView;

    public InteractComposeLifecycleObserver(BaseRedBagView redBagView) {
        this.redBagView = redBagView;
    }

    @Override
    public void onResume(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onResume(owner);
        if(redBagView != null){
            redBagView.setOnBackgrounded(false);
        }
    }

    @Override
    public void onPause(LifecycleOwner owner) {
        DefaultLifecycleObserver.super.onPause(owner);
        LogUtil.d("InteractComposeLifecycleObserver","切到后台时");
        if(redBagView != null){
            redBagView.setOnBackgrounded(true);
        }
    }
}
