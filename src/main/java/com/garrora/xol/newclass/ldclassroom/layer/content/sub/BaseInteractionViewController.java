/*
 * Abstract view side of a classroom interaction area, bound to a BaseInteractionViewModel subtype.
 * Subclasses supply the layout and the register, show and hide steps. This class forwards recovery
 * and fragment setup to the view model's message manager, and relays take-my-seat bus events into
 * the sub view model.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content.sub;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.newclass.interact.base.manager.InteractFragmentManager;
import com.garrora.xol.newclass.interact.base.view.InteractTransactionWrapper;
import com.garrora.xol.newclass.ldclassroom.base.ViewController;

/**
 * Description： 互动空间view
 **/
public abstract class BaseInteractionViewController<O extends BaseInteractionViewModel, V extends ViewBinding> extends ViewController<O, V> {

    public BaseInteractionViewController(Context context, ViewGroup parentView) {
        super(context, parentView);
    }


    public abstract int getInteractLayoutId();

    //注册监听互动广播
    public abstract void registerInteract();

    //显示互动区域
    public abstract void showInteractLayer();

    //隐藏互动区域
    public abstract void hideInteractLayer();

    /**
     * Does nothing until mViewModel is set; otherwise it asks the shared manager to recover with
     * flag true.
     */
    public void recoverInteract() {
        if (mViewModel != null) {
            mViewModel.getMessageManager().recoverInteract(true);
        }
    }

    /**
     * The wrapper gets the view model's manager before the singleton is initialized with both, so
     * they share one manager; with no view model the wrapper stays unwired.
     */
    public void dealInteractFragmentManager(InteractTransactionWrapper wrapper) {
        if (mViewModel != null) {
            wrapper.setEventManager(mViewModel.getMessageManager());
            InteractFragmentManager.getInstance().init(mViewModel.getMessageManager(), wrapper);
        }
    }

    /**
     * Observing with mLifecycleOwner delivers values only while that owner is active and drops the
     * observer when it is destroyed.
     */
    @Override
    protected void onCreatedView(View view) {
        //用户坐席订阅上台事件，通过LiveDataBus回传监听
        LiveDataBus.get().with("live_class_take_my_seat_stream", Boolean.class).observe(mLifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean presentsRefuse) {
                getSubViewModel().getTakeMySeatSteam().setValue(presentsRefuse);
            }
        });

    }
}
