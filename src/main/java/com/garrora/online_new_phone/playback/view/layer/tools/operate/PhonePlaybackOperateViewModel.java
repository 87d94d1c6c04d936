/*
 * Phone variant of the playback operate ViewModel; it only forwards the Application to the base
 * class, giving the phone operate controller its own ViewModel type.
 */
package com.garrora.online_new_phone.playback.view.layer.tools.operate;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.tools.sub.BasePlaybackOperateViewModel;

public class PhonePlaybackOperateViewModel extends BasePlaybackOperateViewModel {
    public PhonePlaybackOperateViewModel(@NonNull Application application) {
        super(application);
    }
}
