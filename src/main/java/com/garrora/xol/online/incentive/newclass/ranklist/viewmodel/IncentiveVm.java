/*
 * Holds one MutableLiveData per kind of incentive message, so code that receives a message can set
 * it on the matching stream and views observing that stream get the latest value. Every stream is
 * created when the ViewModel is built, and each getter hands back that same instance. Setting and
 * observing therefore go through state shared for the ViewModel's lifetime. Nothing here
 * transforms data; parsing and display happen in callers.
 */
package com.garrora.xol.online.incentive.newclass.ranklist.viewmodel;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.garrora.xol.online.incentive.newclass.emblem.EmblemModel;
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel;
import com.garrora.xol.online.incentive.newclass.messagebean.BaseMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;
import com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.SegmentBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.TotalMessage;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.meme.model.MemeMessageBundle;

/**
 * 缓存奖励所有类型消息
 */
public class IncentiveVm extends BaseViewModel {

    /**
     * The Application is only forwarded to BaseViewModel; no stream below depends on it.
     */
    public IncentiveVm(Application app) {
        super(app);
    }

    /**
     * Created eagerly, like every stream below, so getters never return null and observers can
     * attach before the first message arrives.
     */
    private final MutableLiveData<LikeMessageBundle> likeMsgLiveData = new MutableLiveData<LikeMessageBundle>();

    public MutableLiveData<LikeMessageBundle> getLikeMsgLiveData() {
        return likeMsgLiveData;
    }


    private final MutableLiveData<CardSegmentListMessageBundle> cardSegmentListMessageBundleLiveData = new MutableLiveData<CardSegmentListMessageBundle>();

    public MutableLiveData<CardSegmentListMessageBundle> getCardSegmentListMessageBundleLiveData() {
        return cardSegmentListMessageBundleLiveData;
    }


    private final MutableLiveData<TotalMessage> totalMessageMutableLiveData = new MutableLiveData<TotalMessage>();

    public MutableLiveData<TotalMessage> getTotalMessageMutableLiveData() {
        return totalMessageMutableLiveData;
    }

    /**
     * Holds a SegmentBundle published apart from the card segment list stream above, so observers
     * of one are not woken by values set on the other.
     */
    private final MutableLiveData<SegmentBundle> getMyGroupInfoLiveData = new MutableLiveData<SegmentBundle>();

    public MutableLiveData<SegmentBundle> getGetMyGroupInfoLiveData() {
        return getMyGroupInfoLiveData;
    }


    private final MutableLiveData<BaseMessageBean> baseMessageBeanLiveData = new MutableLiveData<BaseMessageBean>();

    public MutableLiveData<BaseMessageBean> getBaseMessageBeanLiveData() {
        return baseMessageBeanLiveData;
    }

    private final MutableLiveData<EmblemModel> emblemLiveData = new MutableLiveData<EmblemModel>();

    public MutableLiveData<EmblemModel> getEmblemLiveData() {
        return emblemLiveData;
    }

    private final MutableLiveData<AutoGroupPointModel> autoGroupPointLiveData = new MutableLiveData<AutoGroupPointModel>();

    public MutableLiveData<AutoGroupPointModel> getAutoGroupPointLiveData() {
        return autoGroupPointLiveData;
    }


    private final MutableLiveData<MemeMessageBundle> memeLiveData = new MutableLiveData<MemeMessageBundle>();

    public MutableLiveData<MemeMessageBundle> getMemeLiveData() {
        return memeLiveData;
    }


    private final MutableLiveData<ClassBellType> classBellType = new MutableLiveData<>();

    public MutableLiveData<ClassBellType> getClassBellType() {
        return classBellType;
    }

    /**
     * Two streams share the NoteStampFinishViewData type; keeping them apart lets an observer tell
     * which event fired from the stream alone, since a LiveData value carries no event tag.
     */
    private MutableLiveData<NoteStampFinishViewData> noteStampFinishViewDataMutableLiveData = new MutableLiveData<>();


    public MutableLiveData<NoteStampFinishViewData> getNoteStampFinishViewDataMutableLiveData() {
        return noteStampFinishViewDataMutableLiveData;
    }

    private MutableLiveData<NoteStampFinishViewData> noteStampFinishViewClose =new MutableLiveData<>();


    public MutableLiveData<NoteStampFinishViewData> getNoteStampFinishViewClose() {
        return noteStampFinishViewClose;
    }

    /**
     * As with every MutableLiveData here, a newly attached observer immediately receives the last
     * value set, so a bundle set earlier is delivered again after a view is recreated.
     */
    private MutableLiveData<IncentiveBundle> noteSubmitSuccessData =new MutableLiveData<>();

    public MutableLiveData<IncentiveBundle> getNoteSubmitSuccessData() {
        return noteSubmitSuccessData;
    }



}
