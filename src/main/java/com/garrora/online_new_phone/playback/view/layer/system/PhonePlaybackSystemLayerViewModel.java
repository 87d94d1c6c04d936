/*
 * A view model for the phone playback system layer with no added logic. Its constructor must stay
 * public because the default activity factory builds it by reflection.
 */
package com.garrora.online_new_phone.playback.view.layer.system;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.system.BasePlaybackSystemLayerVM;

public class PhonePlaybackSystemLayerViewModel extends BasePlaybackSystemLayerVM {
    public PhonePlaybackSystemLayerViewModel(@NonNull Application application) {
        super(application);
    }
}
