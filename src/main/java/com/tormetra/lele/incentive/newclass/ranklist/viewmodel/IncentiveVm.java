/*
 * Holds the LiveData streams that carry incentive events to the card fragment: win messages, team
 * PK settlement, note stamp completion, early gold, the courseware area and a score level. Each
 * getter returns the mutable instance itself, so any holder of the view model can post a value and
 * every observer receives it.
 */
package com.tormetra.lele.incentive.newclass.ranklist.viewmodel;

import android.app.Application;
import android.graphics.RectF;

import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.incentive.earlyGold.EarlyGoldData;
import com.tormetra.lele.incentive.newclass.messagebean.BaseMessageBean;
import com.tormetra.lele.incentive.notestamp.bean.NoteStampFinishViewData;
import com.tormetra.lele.incentive.teamaward.model.TeamPkSettleAccountFinishData;

public class IncentiveVm extends BaseViewModel {

    /**
     * A single stream for all message kinds; observers tell kinds apart by getMessageType.
     */
    private final MutableLiveData<BaseMessageBean> baseMessageBeanLiveData = new MutableLiveData<>();
    private final MutableLiveData<TeamPkSettleAccountFinishData> pkSettleAccountFinishDataMutableLiveData = new MutableLiveData<>();

    /**
     * Carries the courseware area as a RectF; observers keep it for laying out later notices.
     */
    private final MutableLiveData<RectF> updateCourseChanged = new MutableLiveData<>();

    private MutableLiveData<NoteStampFinishViewData> noteStampFinishViewDataMutableLiveData = new MutableLiveData<>();
    private  MutableLiveData<EarlyGoldData> earlyGoldDataMutableLiveData = new MutableLiveData<>();
    //得分等级信息
    private  MutableLiveData<Integer> scoreLevelLiveDate = new MutableLiveData<>();

    public IncentiveVm(Application application) {
        super(application);
    }

    /**
     * Returns the same object on every call, so values set through it reach the observers
     * registered on it.
     */
    public MutableLiveData<BaseMessageBean> getBaseMessageBeanLiveData() {
        return baseMessageBeanLiveData;
    }

    public MutableLiveData<TeamPkSettleAccountFinishData> getPkSettleAccountFinishDataMutableLiveData() {
        return pkSettleAccountFinishDataMutableLiveData;
    }

    public MutableLiveData<RectF> getUpdateCourseChanged() {
        return updateCourseChanged;
    }

    public MutableLiveData<NoteStampFinishViewData> getNoteStampFinishViewDataMutableLiveData(){
        return noteStampFinishViewDataMutableLiveData;
    }
    public MutableLiveData<EarlyGoldData> getEarlyGoldDataMutableLiveData() {
        return earlyGoldDataMutableLiveData;
    }

    public  MutableLiveData<Integer> getScoreLevelLiveDate() {
        return scoreLevelLiveDate;
    }
}
