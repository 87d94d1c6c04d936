/*
 * Phone content-layer view model that adds nothing to its base and only passes the Application
 * through; the controller obtains it activity-scoped.
 */
package com.garrora.online_new_phone.playback.view.layer.content;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.content.BasePlaybackContentLayerVM;

public class PhonePlaybackContentLayerViewModel extends BasePlaybackContentLayerVM {


    public PhonePlaybackContentLayerViewModel(@NonNull Application application) {
        super(application);
    }

}
