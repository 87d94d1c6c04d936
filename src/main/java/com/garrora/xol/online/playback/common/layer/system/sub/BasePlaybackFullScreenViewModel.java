/*
 * Holds the LiveData that link the full-screen layer's controller to the rest of the playback
 * screen: a Boolean that triggers the review guide and two Void streams used as pure signals.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

public abstract class BasePlaybackFullScreenViewModel extends BaseViewModel {
    //复习
    private MutableLiveData<Boolean> reviewGuideLD=new MutableLiveData<>();
    //全屏复习点击
    private MutableLiveData<Void> playEventLD=new MutableLiveData<>();
    private MutableLiveData<Void> playbackTimeEventLD=new MutableLiveData<>();

    public BasePlaybackFullScreenViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<Boolean> getReviewGuideLiveData() {
        return reviewGuideLD;
    }

    /**
     * Void LiveData can only carry null, yet each setValue(null) still notifies active observers;
     * skip and close are reported this way.
     */
    public MutableLiveData<Void> getPlayEventLD() {
        return playEventLD;
    }

    public MutableLiveData<Void> getPlaybackTimeEventLD() {
        return playbackTimeEventLD;
    }
}
