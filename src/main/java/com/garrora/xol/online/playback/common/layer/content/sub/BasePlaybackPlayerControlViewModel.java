/*
 * Holds three LiveData channels for the playback control layer: clicked tool buttons, seek-bar
 * progress events and playback speed. Each getter returns the same mutable instance every time, so
 * any holder can both set values and observe them.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.model.SeekBarListener;

public class BasePlaybackPlayerControlViewModel extends BaseViewModel {
    private final MutableLiveData<PlaybackToolButton> playerControlLayerClickLiveData = new MutableLiveData<>();
    private final MutableLiveData<SeekBarListener> progressChangeLiveData = new MutableLiveData<>();//进度条变化监听
    /**
     * Speed holds no value until something sets it, so observers receive nothing before then.
     */
    private final MutableLiveData<Float> speed = new MutableLiveData<>();

    public BasePlaybackPlayerControlViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Float> getSpeed() {
        return speed;
    }

    public MutableLiveData<PlaybackToolButton> getPlayerControlLayerClickLiveData() {
        return playerControlLayerClickLiveData;
    }

    public MutableLiveData<SeekBarListener> getProgressChangeLiveData() {
        return progressChangeLiveData;
    }
}
