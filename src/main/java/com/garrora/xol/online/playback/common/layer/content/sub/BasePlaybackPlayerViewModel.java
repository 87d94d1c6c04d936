/*
 * Keeps the LiveData channels that the playback player layer shares between the code that produces
 * events and the views that observe them. Each channel is created once, when the view model is
 * built, and each getter returns that same instance, so everything that reaches the view model
 * talks through one object per channel. The class never sets a value itself. Values come from
 * callers of the getters, and the error channels carry plain strings that the senders choose.
 */
package com.garrora.xol.online.playback.common.layer.content.sub;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.business.smallclassroom.submodules.mark.MarkListBean;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackToast;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;

import java.util.List;

public class BasePlaybackPlayerViewModel extends BaseViewModel {
    /**
     * None of these fields is reassigned after construction. An observer that registers before any
     * value exists will still receive every later value set on the same holder.
     */
    private MutableLiveData<PlaybackAIViewModel> playbackAIViewModelLiveData = new MutableLiveData<>();
    private MutableLiveData<List<PlaybackLineViewModel>> playbackLines = new MutableLiveData<>();
    private MutableLiveData<RectF> mPlayBackCourseWarePosLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean>            mPlayBackAttentionModelLiveData = new MutableLiveData<>();
    private MutableLiveData<PlaybackToolButton> buttonClickLiveData             = new MutableLiveData<>();

    /**
     * Data and network errors are kept on separate channels, so a view can react to each kind on
     * its own.
     */
    private MutableLiveData<String> dataErrLD = new MutableLiveData<>();
    private MutableLiveData<String> netErrLD = new MutableLiveData<>();
    private MutableLiveData<Boolean> isShowMaxLd = new MutableLiveData<>();
    private MutableLiveData<Boolean> isShowMark = new MutableLiveData<>();
    private MutableLiveData<Boolean> reviewGuideLD = new MutableLiveData<>();
    /**
     * Carries a single mark entry of the nested StudentLearningMarkDTOSBean type, not the whole
     * mark list.
     */
    private MutableLiveData<MarkListBean.StudentLearningMarkDTOSBean> markBeanAddLD = new MutableLiveData<>();
    private MutableLiveData<PlaybackToast> toastLD = new MutableLiveData<>();


    public BasePlaybackPlayerViewModel(Application application) {
        super(application);
    }

    /**
     * Each getter returns the mutable holder rather than a read-only LiveData view, so any caller
     * can both observe it and set values on it.
     */
    public MutableLiveData<PlaybackToast> getToastLD() {
        return toastLD;
    }

    public MutableLiveData<PlaybackAIViewModel> getPlaybackAIViewModelLiveData() {
        return playbackAIViewModelLiveData;
    }

    public MutableLiveData<RectF> getPlayBackCourseWarePosLiveData() {
        return mPlayBackCourseWarePosLiveData;
    }

    public MutableLiveData<Boolean> getIsShowMaxLd() {
        return isShowMaxLd;
    }

    public MutableLiveData<Boolean> getPlayBackAttentionModelLiveData() {
        return mPlayBackAttentionModelLiveData;
    }


    public MutableLiveData<String> getDataErrLD() {
        return dataErrLD;
    }
    public MutableLiveData<String> getNetErrLD() {
        return netErrLD;
    }

    public MutableLiveData<PlaybackToolButton> getButtonClickLiveData() {
        return  buttonClickLiveData;
    }
    public MutableLiveData<List<PlaybackLineViewModel>> getPlaybackLines() {
        return  playbackLines;
    }

    public MutableLiveData<Boolean> getIsShowMark() {
        return isShowMark;
    }

    public MutableLiveData<Boolean> getReviewGuideLD() {
        return reviewGuideLD;
    }

    public MutableLiveData<MarkListBean.StudentLearningMarkDTOSBean> getMarkBeanAddLD() {
        return markBeanAddLD;
    }
}
