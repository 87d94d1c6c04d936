/*
 * Holds the shared LiveData state for a playback class screen, which playback layer view models
 * and controllers observe. The constructor puts the global LayerSizeAdapterUtil singleton into
 * playback mode with attention off, so later size lookups use the playback layout.
 * setAttentionMode updates the global attention flags first, then reads and publishes the
 * courseware rect, and publishes the attention type last.
 */
package com.garrora.xol.online.playback.common.layer;

import android.app.Application;
import android.graphics.RectF;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil;
import com.garrora.xol.online.playback.common.BasePlayBackVm;
import com.garrora.xol.online.playback.common.model.PlaybackLineInfo;
import com.garrora.xol.online.playback.common.model.PlaybackLineViewModel;

import java.util.List;

public abstract class PlaybackClassVM extends BasePlayBackVm {
    /*LOG_TAG*/
    private static final String TAG = "PlaybackClassVM";

    private MutableLiveData<RectF> mPlayBackCourseWarePosLiveData = new MutableLiveData<>();

    private MutableLiveData<TeacherPomeloManager.ChatMessage> channelMsgLiveData = new MutableLiveData<>();
    private MutableLiveData<PlaybackLineInfo> switchLineLD = new MutableLiveData<>();
    /**
     * Filled from the achievement title only while it is still empty, and mirrored back to the
     * achievement view model by the content layer.
     */
    private MutableLiveData<String> myWinStuBeanPinYin = new MutableLiveData<>();
    private MutableLiveData<EnergyInfo> myWinEnergy = new MutableLiveData<>();
    private MutableLiveData<Boolean> isCourseMax = new MutableLiveData<>();
    private MutableLiveData<List<PlaybackLineViewModel>> playbackLines = new MutableLiveData<>();

    public PlaybackClassVM(@NonNull Application application) {
        super(application);

        // Each new instance resets the singleton to non-attention playback, whatever mode an
        // earlier screen left behind.
        LogUtil.d(TAG, () -> "PlaybackClassVM - setPlayback");
        LayerSizeAdapterUtil.getInstance().setPlayback(true);
        LayerSizeAdapterUtil.getInstance().setAttention(false);

    }

    /**
     * Empty until setAttentionMode runs; observers treat a null value as non-attention mode.
     */
    private MutableLiveData<AttentionType> mPlaybackAttentionModel = new MutableLiveData<>();

    /**
     * 设置模式
     */
    public void setAttentionMode(AttentionType attentionType) {
        // Any value other than ATTENTION, null included, selects non-attention mode.
        boolean isAttentionMode = attentionType == AttentionType.ATTENTION;

        AppGlobal.getInstance().setPlaybackAttention(isAttentionMode);

        LayerSizeAdapterUtil.getInstance().setAttention(isAttentionMode);

        LogUtil.d(TAG, () -> "AttentionType:" + attentionType);

        // Read only after setAttention so the rect reflects the new mode; reading earlier would
        // publish the previous mode's rect.
        RectF courseWareRectF = LayerSizeAdapterUtil.getInstance().getCourseWareRectF();
        // Published before the mode, so rect observers run before mode observers; setValue must be
        // called on the main thread.
        mPlayBackCourseWarePosLiveData.setValue(courseWareRectF);

        mPlaybackAttentionModel.setValue(attentionType);
    }

    public MutableLiveData<Boolean> getIsCourseMax() {
        return isCourseMax;
    }

    public MutableLiveData<String> getMyWinStuBeanPinYin() {
        return myWinStuBeanPinYin;
    }

    public MutableLiveData<PlaybackLineInfo> getSwitchLineLD() {
        return switchLineLD;
    }

    public MutableLiveData<AttentionType> getPlaybackAttentionModel() {
        return mPlaybackAttentionModel;
    }

    public MutableLiveData<RectF> getPlayBackCourseWarePosLiveData() {
        return mPlayBackCourseWarePosLiveData;
    }

    public MutableLiveData<TeacherPomeloManager.ChatMessage> getChannelMsgLiveData() {
        return channelMsgLiveData;
    }

    public MutableLiveData<EnergyInfo> getMyWinEnergy() {
        return myWinEnergy;
    }

    public MutableLiveData<List<PlaybackLineViewModel>> getPlaybackLines() {
        return playbackLines;
    }
}
