/*
 * Holds the LiveData channels that carry playback interaction events between a view model and
 * whatever observes it. There are four channels of BasePlayBackVm.InteractionTimesWrapper, one of
 * PlayBackInteractTimesBean and one of Boolean. Nothing here posts a value; subclasses or other
 * holders of the view model write and observe through the getters.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.model.PlayBackInteractTimesBean;

public abstract class BasePlaybackInteractionViewModel extends BaseViewModel {
    /**
     * Each getter hands out the MutableLiveData instance created here, and no field is reassigned,
     * so a caller can both post to and observe a channel and every observer sees the same stream.
     */
    private MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> interactPlayBackLD = new MutableLiveData<>();
    private MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> finishInteractPlayBackLD = new MutableLiveData<>();
    private MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> stopInteractPlayBackLD = new MutableLiveData<>();
    private MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> startInteractPlayBackLD = new MutableLiveData<>();
    private MutableLiveData<PlayBackInteractTimesBean> getInteractionSuccess = new MutableLiveData<>();
    private MutableLiveData<Boolean> answerListener = new MutableLiveData<>();

    public BasePlaybackInteractionViewModel(Application application) {
        super(application);
    }

    public MutableLiveData<PlayBackInteractTimesBean> getGetInteractionSuccess() {
        return getInteractionSuccess;
    }

    public MutableLiveData<Boolean> getAnswerListener() {
        return answerListener;
    }

    public MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> getInteractPlayBackLD() {
        return interactPlayBackLD;
    }

    public MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> getFinishInteractPlayBackLD() {
        return finishInteractPlayBackLD;
    }

    public MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> getStopInteractPlayBackLD() {
        return stopInteractPlayBackLD;
    }

    public MutableLiveData<BasePlayBackVm.InteractionTimesWrapper> getStartInteractPlayBackLD() {
        return startInteractPlayBackLD;
    }
}
