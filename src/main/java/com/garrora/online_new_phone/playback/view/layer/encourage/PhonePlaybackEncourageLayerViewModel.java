/*
 * A view model for the phone playback encourage layer that adds no behaviour, since its one
 * override passes straight to the base. It is built reflectively by the default activity view
 * model factory, so its constructor must stay public.
 */
package com.garrora.online_new_phone.playback.view.layer.encourage;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LifecycleOwner;

import com.garrora.xol.online.playback.common.layer.encourage.BasePlaybackEncourageLayerVM;

public class PhonePlaybackEncourageLayerViewModel extends BasePlaybackEncourageLayerVM {
    public PhonePlaybackEncourageLayerViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected void initClassViewListener(LifecycleOwner owner) {
        super.initClassViewListener(owner);
    }
}
