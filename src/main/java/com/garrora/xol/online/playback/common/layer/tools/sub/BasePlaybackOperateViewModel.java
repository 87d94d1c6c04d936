/*
 * Base view model for the operate sub-controller; it only passes the Application on to
 * BaseViewModel.
 */
package com.garrora.xol.online.playback.common.layer.tools.sub;

import android.app.Application;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class BasePlaybackOperateViewModel extends BaseViewModel {

    public BasePlaybackOperateViewModel(Application application) {
        super(application);
    }

}
