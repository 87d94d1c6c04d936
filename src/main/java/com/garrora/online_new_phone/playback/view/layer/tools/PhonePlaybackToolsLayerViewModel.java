/*
 * Phone variant of the playback tools layer ViewModel; it only forwards the Application to the
 * base class, giving the phone controller its own ViewModel type.
 */
package com.garrora.online_new_phone.playback.view.layer.tools;

import android.app.Application;

import androidx.annotation.NonNull;

import com.garrora.xol.online.playback.common.layer.tools.BasePlaybackToolsLayerVM;

public class PhonePlaybackToolsLayerViewModel extends BasePlaybackToolsLayerVM {
    public PhonePlaybackToolsLayerViewModel(@NonNull Application application) {
        super(application);
    }
}
