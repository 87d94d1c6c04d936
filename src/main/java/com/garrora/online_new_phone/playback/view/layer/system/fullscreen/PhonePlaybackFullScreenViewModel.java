/*
 * A full-screen sub-controller view model without extra logic. Keep its constructor public,
 * because the default activity factory calls it by reflection.
 */
package com.garrora.online_new_phone.playback.view.layer.system.fullscreen;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackFullScreenViewModel;

public class PhonePlaybackFullScreenViewModel extends BasePlaybackFullScreenViewModel {

    public PhonePlaybackFullScreenViewModel(@NonNull Application application) {
        super(application);
    }
}
