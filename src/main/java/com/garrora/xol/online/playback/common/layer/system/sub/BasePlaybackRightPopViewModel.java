/*
 * Holds the MutableLiveData channels that the right-popup controller reads and writes: toolbar
 * taps, playback lines and line switches, speeds, attention mode, class durations, catalog data,
 * and catalog open and hide requests. Each getter returns the same instance for the whole life of
 * the view model, so every writer and observer shares one channel. Only the attention channel is
 * given an initial value; the others hold none until first written.
 */
package com.garrora.xol.online.playback.common.layer.system.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.playback.common.model.CatalogItem;
import com.garrora.xol.online.playback.common.model.PlaybackAIViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackCoursewareBean;
import com.garrora.xol.online.playback.common.model.PlaybackLineInfo;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;
import com.garrora.xol.online.playback.common.model.PlaybackToolButton;
import com.garrora.xol.online.playback.common.model.PlaybackViewModel;

import java.util.List;

public class BasePlaybackRightPopViewModel extends BaseViewModel {

    /**
     * Carries toolbar taps; the controller routes them by their buttonType code.
     */
    private MutableLiveData<PlaybackToolButton> RightPopListenerLiveData = new MutableLiveData<>();

    private MutableLiveData<List<PlaybackLineViewModel>> lineLiveData = new MutableLiveData<>();

    private MutableLiveData<PlaybackLineInfo> switchLineVD = new MutableLiveData<>();
    /**
     * 是否显示互动点
     */
    private MutableLiveData<Boolean> showPoint = new MutableLiveData<>();

    private MutableLiveData<Float> currentSpeed = new MutableLiveData<>();


    /**
     * Speed options shown in the picker; the clicked index is resolved against this list.
     */
    private MutableLiveData<List<PlaybackViewModel.SpeedMode>> speedModeMutableLiveData = new MutableLiveData<>();


    /**
     * The controller copies the before and mid class durations from this for the mark list.
     */
    private MutableLiveData<PlaybackAIViewModel> playbackAIViewModel = new MutableLiveData<>();

    private MutableLiveData<PlaybackCoursewareBean> playbackCatalogLD = new MutableLiveData<>();

    private MutableLiveData<CatalogItem> deleteCatalogItemLD = new MutableLiveData<>();
    /**请求打开课程目录*/
    private MutableLiveData<Void> playTimeEventLD = new MutableLiveData<>();

    /**
     * Play time that triggers a catalog redraw; each value redraws the list and may also show the
     * panel.
     */
    private MutableLiveData<Integer> playTimeLD = new MutableLiveData<>();

    /**
     * true opens the catalog panel if it is hidden, false hides it if it is shown.
     */
    private MutableLiveData<Boolean> showCatalogPopLD = new MutableLiveData<>();

    public MutableLiveData<AttentionType> getPlaybackAttentionModel() {
        return mPlaybackAttentionModel;
    }

    private MutableLiveData<AttentionType> mPlaybackAttentionModel = new MutableLiveData<>();

    public BasePlaybackRightPopViewModel(Application application) {
        super(application);
        // Field initializers run before this body, so the attention channel already exists here
        // even though it is declared above this constructor's use. setValue must run on the main
        // thread, so construction has to happen there. Starting at NORMAL gives new observers a
        // value as soon as they subscribe.
        mPlaybackAttentionModel.setValue(AttentionType.NORMAL);
    }

    public MutableLiveData<PlaybackLineInfo> getSwitchLineVD() {
        return switchLineVD;
    }

    public MutableLiveData<Boolean> getShowPoint() {
        return showPoint;
    }

    public MutableLiveData<Float> getCurrentSpeed() {
        return currentSpeed;
    }

    public MutableLiveData<List<PlaybackViewModel.SpeedMode>> getSpeedModeMutableLiveData() {
        return speedModeMutableLiveData;
    }

    public MutableLiveData<List<PlaybackLineViewModel>> getLineLiveData() {
        return lineLiveData;
    }

    public MutableLiveData<PlaybackToolButton> getRightPopListenerLiveData() {
        return RightPopListenerLiveData;
    }

    public MutableLiveData<PlaybackAIViewModel> getPlaybackAIViewModel() {
        return playbackAIViewModel;
    }


    public MutableLiveData<PlaybackCoursewareBean> getPlaybackCatalogLD() {
        return playbackCatalogLD;
    }

    public MutableLiveData<CatalogItem> getDeleteCatalogItemLD() {
        return deleteCatalogItemLD;
    }

    public MutableLiveData<Void> getPlayTimeEventLD() {
        return playTimeEventLD;
    }

    public MutableLiveData<Integer> getPlayTimeLD() {
        return playTimeLD;
    }

    public MutableLiveData<Boolean> getShowCatalogPopLD() {
        return showCatalogPopLD;
    }
}
