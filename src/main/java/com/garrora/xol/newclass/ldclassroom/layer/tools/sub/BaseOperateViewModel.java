/*
 * Holds the LiveData channels shared between the operate controller and any code that sets them:
 * cell grid, settlement, course mode, mic state, channel chat, open mic, interaction, connection,
 * private chat and RTC sharing. Each getter returns the same MutableLiveData for the view model's
 * lifetime, so a value set through it reaches every observer. No channel gets a value here, so
 * observers receive nothing until one is posted.
 */
package com.garrora.xol.newclass.ldclassroom.layer.tools.sub;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.AreasMicState;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.MicStateMode;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

/**
 * BaseOperateViewController observes the cell-grid, interact-status, mic-status and
 * channel-message streams of this type through its O parameter.
 */
public abstract class BaseOperateViewModel extends BaseViewModel {
    /**
     * The controller reads this to hide the mark button while the grid is open.
     */
    private MutableLiveData<Boolean> cellGridIsOpen = new MutableLiveData<>();
    private MutableLiveData<FragmentTag> classSettlementLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> courseModeLiveData = new MutableLiveData<>();

    /**
     * Each posted value makes the controller create the speak holder if needed, then forward the
     * mic state.
     */
    private MutableLiveData<MicStateMode> myMicStatusLiveData = new MutableLiveData<>();
    /**
     * The controller forwards non-null messages to the speak VM.
     */
    private MutableLiveData<TeacherPomeloManager.ChatMessage> channelMsgLiveData = new MutableLiveData<>();

    // 打开麦克和全体禁言信令
    private MutableLiveData<AreasMicState> getOpenMicNumber = new MutableLiveData<>();

    /**
     * The controller derives its interacting flag from this status.
     */
    private MutableLiveData<InteractStatus> interactStatusLiveData = new MutableLiveData<>();
    //pomelo连接状态
    private MutableLiveData<Boolean> pomeloConnectState = new MutableLiveData<Boolean>();

    private MutableLiveData<ClassStateMessage.PrivateChat> privateChatLiveData = new MutableLiveData<>();

    private MutableLiveData<Boolean> isShareRtc = new MutableLiveData<>();

    public MutableLiveData<Boolean> getCellGridIsOpen() {
        return cellGridIsOpen;
    }

    public MutableLiveData<FragmentTag> getClassSettlementLiveData() {
        return classSettlementLiveData;
    }

    public MutableLiveData<Integer> getBaseClassCourseModeLiveData() {
        return courseModeLiveData;
    }

    public MutableLiveData<MicStateMode> getMyMicStatusLiveData() {
        return myMicStatusLiveData;
    }

    public MutableLiveData<TeacherPomeloManager.ChatMessage> getChannelMsgLiveData() {
        return channelMsgLiveData;
    }

    public MutableLiveData<AreasMicState> getGetOpenMicNumber() {
        return getOpenMicNumber;
    }

    public MutableLiveData<InteractStatus> getInteractStatusLiveData() {
        return interactStatusLiveData;
    }

    public MutableLiveData<Boolean> getPomeloConnectState() {
        return pomeloConnectState;
    }


    public MutableLiveData<ClassStateMessage.PrivateChat> getPrivateChatLiveData() {
        return privateChatLiveData;
    }

    public MutableLiveData<Boolean> getIsShareRtc() {
        return isShareRtc;
    }

    /**
     * Application-scoped base view model, so the channels outlive configuration changes along with
     * it.
     */
    public BaseOperateViewModel(Application application) {
        super(application);
    }


}
