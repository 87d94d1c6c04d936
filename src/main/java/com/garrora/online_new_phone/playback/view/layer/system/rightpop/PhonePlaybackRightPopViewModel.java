/*
 * A right-popup view model that only forwards its Application to the base. The default activity
 * factory needs this constructor to stay public to build it.
 */
package com.garrora.online_new_phone.playback.view.layer.system.rightpop;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.system.sub.BasePlaybackRightPopViewModel;

public class PhonePlaybackRightPopViewModel extends BasePlaybackRightPopViewModel {
    public PhonePlaybackRightPopViewModel(@NonNull Application application) {
        super(application);
    }
}
