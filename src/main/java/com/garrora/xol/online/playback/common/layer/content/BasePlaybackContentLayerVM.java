/*
 * Content layer view model that relays state from the shared PlaybackClassVM into its sub view
 * models for player, float window and achievements. Sub view models are injected through setters,
 * and initClassViewListener then wires the observers. The setters must run first:
 * myAchievementViewModel is used at once, and playerViewModel is used unchecked once button, AI or
 * error values arrive. The achievement title and the class pinyin mirror each other, with the
 * first title stored only while the class value is empty.
 */
package com.garrora.xol.online.playback.common.layer.content;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.online.playback.common.layer.base.PlaybackLayerViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackAccompanyTeacherVideoViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackChatViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackFloatWindowViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackInteractionViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackMyAchievementViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerControlViewModel;
import com.garrora.xol.online.playback.common.layer.content.sub.BasePlaybackPlayerViewModel;

public abstract class BasePlaybackContentLayerVM extends PlaybackLayerViewModel {

    /**
     * All sub view models stay null until their setter runs; only some observers below check for
     * null.
     */
    private BasePlaybackPlayerViewModel playerViewModel;
    private BasePlaybackInteractionViewModel interactionViewModel;
    private BasePlaybackFloatWindowViewModel floatWindowViewModel;
    private BasePlaybackPlayerControlViewModel playerControlViewModel;
    private BasePlaybackChatViewModel chatViewModel;
    private BasePlaybackMyAchievementViewModel myAchievementViewModel;
    private BasePlaybackAccompanyTeacherVideoViewModel accompanyTeacherVideoViewModel;

    public BasePlaybackContentLayerVM(Application application) {
        super(application);
    }

    public void setAccompanyTeacherVideoViewModel(BasePlaybackAccompanyTeacherVideoViewModel accompanyTeacherVideoViewModel) {
        this.accompanyTeacherVideoViewModel = accompanyTeacherVideoViewModel;
    }

    public void setMyAchievementViewModel(BasePlaybackMyAchievementViewModel myAchievementViewModel) {
        this.myAchievementViewModel = myAchievementViewModel;
    }

    public void setChatViewModel(BasePlaybackChatViewModel chatViewModel) {
        this.chatViewModel = chatViewModel;
    }

    public void setFloatWindowViewModel(BasePlaybackFloatWindowViewModel floatWindowViewModel) {
        this.floatWindowViewModel = floatWindowViewModel;
    }

    public void setPlayerControlViewModel(BasePlaybackPlayerControlViewModel playerControlViewModel) {
        this.playerControlViewModel = playerControlViewModel;
    }

    public void setInteractionViewModel(BasePlaybackInteractionViewModel interactionViewModel) {
        this.interactionViewModel = interactionViewModel;
    }

    public void setPlayerViewModel(BasePlaybackPlayerViewModel playerViewModel) {
        this.playerViewModel = playerViewModel;
    }

    public BasePlaybackPlayerViewModel getPlayerViewModel() {
        return playerViewModel;
    }

    public BasePlaybackPlayerControlViewModel getPlayerControlViewModel() {
        return playerControlViewModel;
    }

    public BasePlaybackChatViewModel getChatViewModel() {
        return chatViewModel;
    }

    public BasePlaybackMyAchievementViewModel getMyAchievementViewModel() {
        return myAchievementViewModel;
    }

    public BasePlaybackAccompanyTeacherVideoViewModel getAccompanyTeacherVideoViewModel() {
        return accompanyTeacherVideoViewModel;
    }

    @Override
    protected void initClassViewListener(LifecycleOwner lifecycleOwner) {
        // Dereferences myAchievementViewModel immediately, so a missing achievement view model
        // throws here.
        myAchievementViewModel.titleEvent.observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String str) {
                // Only the first title is kept. Trace: title "x" arrives with class value null, so
                // it is set to "x". The pinyin observer then sets titleEvent to "x", and this
                // check sees a non-null value and stops the loop.
                if (getClassViewModel().getMyWinStuBeanPinYin().getValue() == null){
                    getClassViewModel().getMyWinStuBeanPinYin().setValue(str);
                }
            }
        });
        // The same rect is fanned out to the player and float window, each optional.
        getClassViewModel().getPlayBackCourseWarePosLiveData().observe(lifecycleOwner, new Observer<RectF>() {
            @Override
            public void onChanged(RectF rectF) {
                if (playerViewModel!=null){
                    playerViewModel.getPlayBackCourseWarePosLiveData().setValue(rectF);
                }
                if (floatWindowViewModel!=null){
                    floatWindowViewModel.getPlayBackCourseWarePosLiveData().setValue(rectF);
                }
            }
        });
        getClassViewModel().getPlaybackAttentionModel().observe(lifecycleOwner, new Observer<AttentionType>() {
            @Override
            public void onChanged(AttentionType attentionType) {
                if (playerViewModel!=null){
                    // Reduced to a boolean, so a null mode reaches the player as false.
                    playerViewModel.getPlayBackAttentionModelLiveData().setValue(attentionType == AttentionType.ATTENTION);
                }
            }
        });
        // Every class value, including one set elsewhere, overwrites the achievement title.
        getClassViewModel().getMyWinStuBeanPinYin().observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                myAchievementViewModel.titleEvent.setValue(s);
            }
        });
        getClassViewModel().getMyWinEnergy().observe(lifecycleOwner, new Observer<EnergyInfo>() {
            @Override
            public void onChanged(EnergyInfo s) {
                myAchievementViewModel.energyLd.setValue(s);
            }
        });
        getClassViewModel().getButtonClickLiveData().observe(lifecycleOwner, object -> {
            if (object != null) {
                // postValue delivers later on the main thread, and several posts before delivery
                // collapse to the last one; null clicks are dropped.
                playerViewModel.getButtonClickLiveData().postValue(object);
            }
        });
        getClassViewModel().getPlaybackAIViewModelLD().observe(lifecycleOwner, model -> {
            if (model != null) {
                // Unlike the posts around it, setValue delivers synchronously, so the player sees
                // the model before this observer returns.
                playerViewModel.getPlaybackAIViewModelLiveData().setValue(model);
            }
        });
        getClassViewModel().getDataErrLD().observe(lifecycleOwner, err -> {
            if (err != null) {
                // Null errors are filtered out before they reach the player.
                playerViewModel.getDataErrLD().postValue(err);
            }
        });
        getClassViewModel().getNetErrLD().observe(lifecycleOwner, err -> {
            if (err != null) {
                playerViewModel.getNetErrLD().postValue(err);
            }
        });
    }
}
