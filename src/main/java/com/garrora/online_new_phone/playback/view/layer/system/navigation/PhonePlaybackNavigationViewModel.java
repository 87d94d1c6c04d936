/*
 * A view model for the phone playback navigation sub-controller that adds nothing to its base. The
 * default activity factory creates it reflectively, so its constructor must stay public.
 */
package com.garrora.online_new_phone.playback.view.layer.system.navigation;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackNavigationViewModel;

public class PhonePlaybackNavigationViewModel extends BasePlaybackNavigationViewModel {
    public PhonePlaybackNavigationViewModel(@NonNull Application application) {
        super(application);
    }
}
