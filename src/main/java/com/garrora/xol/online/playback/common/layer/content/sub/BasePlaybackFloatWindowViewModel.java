package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * The view-model type of the playback float-window controllers (achievement, teacher and minimized teacher
 * windows). The base controller reads nothing from it; the content layer keeps it as its float-window sub
 * view model.
 */
public class BasePlaybackFloatWindowViewModel extends BaseViewModel {
    public BasePlaybackFloatWindowViewModel(Application application) {
        super(application);
    }
}
