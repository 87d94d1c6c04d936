/*
 * Holds the two LiveData streams for the playback top bar: button clicks going out as
 * PlaybackToolButton values, and a Boolean telling the bar whether to show its skip button.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;

/**
 * @Description 顶部栏
 */
public class BasePlaybackNavigationViewModel extends BaseViewModel {
    //顶部栏点击事件
    private MutableLiveData<PlaybackToolButton> navigationLayerClickLiveData=new MutableLiveData<>();
    //展示跳过
    private MutableLiveData<Boolean> showSkip=new MutableLiveData<>();

    public BasePlaybackNavigationViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<PlaybackToolButton> getNavigationLayerClickLiveData() {
        return navigationLayerClickLiveData;
    }

    /**
     * The controller ignores null values here, so setting null leaves the skip button as it was.
     */
    public MutableLiveData<Boolean> getShowSkip() {
        return showSkip;
    }
}
