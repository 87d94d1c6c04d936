/*
 * Abstract view model for a layer: LayerController calls bindBaseViewModel once, right after
 * creating it, and calls initClassViewListener with the host lifecycle owner after the view is
 * attached.
 */
package com.garrora.xol.newclass.ldclassroom.base;

import android.app.Application;

import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class LayerViewModel extends BaseViewModel {
    public LayerViewModel(Application mApplication) {
        super(mApplication);
    }

    /**
     * 绑定BaseViewModel的共用livedata
     */
    protected abstract void bindBaseViewModel(BaseViewModel baseViewModel);

    protected abstract void initClassViewListener(LifecycleOwner lifecycleOwner);


}
