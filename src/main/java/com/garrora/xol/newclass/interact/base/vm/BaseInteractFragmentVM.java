/*
 * Turns interaction events into LiveData updates that fragments observe. onInteractEvent stores
 * the latest model and sends playback-sourced models to playBackMsg; all other models go to one
 * LiveData chosen by their event state. onRevertInteractMessage restores template info and
 * question ids, then publishes to revertMsg. START and revert are the only paths that refresh
 * templateMapInfo and quesIds, so those getters return values from the last start or revert.
 * LiveData.setValue must run on the main thread, so these listener callbacks have to arrive there.
 */
package com.garrora.xol.newclass.interact.base.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.manager.IInteractMessageListener;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.utils.InteractLog;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;

import java.util.List;

public class BaseInteractFragmentVM extends BaseViewModel implements IInteractMessageListener {

    private static final String TAG = "BaseInteractFragmentVM";
    /**
     * Each of these can be swapped through its setter; observers attached to the previous instance
     * then stop receiving values, so replacements belong before anything observes.
     */
    protected MutableLiveData<InteractModel> startMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> stopMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> displayMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> finishMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> clearMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> preMsg = new MutableLiveData<>();
    protected MutableLiveData<Integer> normalMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> answerMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> defaultMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> revertMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> playBackMsg = new MutableLiveData<>();
    //互动初始化信息
    private InteractionTemplateMapInfo templateMapInfo;
    /**
     * Read once when the view model is built; later changes to the global playback flag are not
     * picked up.
     */
    protected boolean isPlayBack = AppGlobal.getInstance().isPlayBack();
    //题目ids
    private List<String> quesIds;
    private InteractModel mInteractModel;

    public BaseInteractFragmentVM(Application application) {
        super(application);
    }

    public InteractionTemplateMapInfo getTemplateMapInfo() {
        return templateMapInfo;
    }

    public List<String> getQuesIds() {
        return quesIds;
    }

    @Deprecated
    public InteractModel getInteractModel() {
        return mInteractModel;
    }

    public void setInteractModel(InteractModel interactModel) {
        mInteractModel = interactModel;
    }

    public MutableLiveData<InteractModel> getPlayBackMsg() {
        return playBackMsg;
    }

    public void setPlayBackMsg(MutableLiveData<InteractModel> playBackMsg) {
        this.playBackMsg = playBackMsg;
    }

    /**
     * Overridable hooks; the base versions only publish the model.
     */
    protected void dealStartMsg(InteractModel interactModel) {
        startMsg.setValue(interactModel);
    }

    protected void dealRevertMsg(InteractModel interactModel) {
        revertMsg.setValue(interactModel);
    }


    /**
     * Only a "command" of "update" publishes; any other command is ignored. answerTime is cast to
     * Double and truncated, so 45.9 becomes 45. A null data map, a missing answerTime or a value
     * of another type throws inside the try and is logged, leaving normalMsg unchanged.
     */
    protected void dealNormalMsg(InteractModel interactModel) {

        try {
            if (TextUtils.equals((String) interactModel.getData().get("command"), "update")) {
                int answerTime = ((Double) interactModel.getData().get("answerTime")).intValue();
                normalMsg.setValue(answerTime);
            }
        } catch (Exception e) {
            InteractLog.exception("dealNormalMsg exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    @Override
    public void onInteractEvent(InteractModel interactModel) {
        // Stored before dispatch, so getInteractModel also reflects playback models.
        mInteractModel = interactModel;
        LogUtil.d(TAG, () -> "onInteractEvent() " + InteractUtility.getLogString(interactModel));
        // message source type 2: playback
        if (interactModel.getMessageSourceType() == InteractModel.MESSAGE_SOURCE_TYPE_PLAYBACK) {
            // Playback models skip the state switch entirely, so no other LiveData fires and
            // template info and question ids keep their previous values.
            playBackMsg.setValue(interactModel);
        } else {
            switch (interactModel.getInteractEventState()) {
                case START:
                    // Stored before dealStartMsg so that an override or an active observer reading
                    // getTemplateMapInfo or getQuesIds sees this start's values.
                    templateMapInfo = interactModel.getTemplateMapInfo();
                    quesIds = interactModel.getQuestionIds();
                    dealStartMsg(interactModel);
                    break;
                case STOP:
                    stopMsg.setValue(interactModel);
                    break;
                case DISPLAY:
                    displayMsg.setValue(interactModel);
                    break;
                case FINISH:
                    finishMsg.setValue(interactModel);
                    break;
                case CLEAR:
                    clearMsg.setValue(interactModel);
                    break;
                case PRE:
                    preMsg.setValue(interactModel);
                    break;
                case NORMAL:
                    dealNormalMsg(interactModel);
                    break;
                case ANSWER:
                    answerMsg.setValue(interactModel);
                    break;
                // Any state not matched above is published on defaultMsg.
                default:
                    defaultMsg.setValue(interactModel);
                    break;
            }
        }
    }

    @Override
    public void onRevertInteractMessage(InteractModel interactModel) {
        LogUtil.d(TAG, () -> "onRevertInteractMessage() " + InteractUtility.getLogString(interactModel));
        InteractUtility.alLog(TAG, "onRevertInteractMessage()", InteractUtility.getLogString(interactModel));
        mInteractModel = interactModel;
        // Same bookkeeping as START, also done before publishing so observers of revertMsg read
        // the restored values.
        templateMapInfo = interactModel.getTemplateMapInfo();
        quesIds = interactModel.getQuestionIds();
        dealRevertMsg(interactModel);
    }

    /**
     * Exposed as read-only LiveData so observers cannot publish values themselves.
     */
    public LiveData<InteractModel> getStartMsg() {
        return startMsg;
    }

    public LiveData<InteractModel> getStopMsg() {
        return stopMsg;
    }

    public LiveData<InteractModel> getDisplayMsg() {
        return displayMsg;
    }

    public LiveData<InteractModel> getFinishMsg() {
        return finishMsg;
    }

    public LiveData<InteractModel> getClearMsg() {
        return clearMsg;
    }

    public LiveData<InteractModel> getPreMsg() {
        return preMsg;
    }

    public LiveData<Integer> getNormalMsg() {
        return normalMsg;
    }

    public LiveData<InteractModel> getAnswerMsg() {
        return answerMsg;
    }

    public LiveData<InteractModel> getDefaultMsg() {
        return defaultMsg;
    }

    public LiveData<InteractModel> getRevertMsg() {
        return revertMsg;
    }

    /**
     * Swapping takes effect only for observers that subscribe after the swap; events published
     * before it stay on the old instance.
     */
    public void setStartMsg(MutableLiveData<InteractModel> startMsg) {
        this.startMsg = startMsg;
    }

    public void setStopMsg(MutableLiveData<InteractModel> stopMsg) {
        this.stopMsg = stopMsg;
    }

    public void setDisplayMsg(MutableLiveData<InteractModel> displayMsg) {
        this.displayMsg = displayMsg;
    }

    public void setFinishMsg(MutableLiveData<InteractModel> finishMsg) {
        this.finishMsg = finishMsg;
    }

    public void setClearMsg(MutableLiveData<InteractModel> clearMsg) {
        this.clearMsg = clearMsg;
    }

    public void setPreMsg(MutableLiveData<InteractModel> preMsg) {
        this.preMsg = preMsg;
    }

    public void setNormalMsg(MutableLiveData<Integer> normalMsg) {
        this.normalMsg = normalMsg;
    }

    public void setAnswerMsg(MutableLiveData<InteractModel> answerMsg) {
        this.answerMsg = answerMsg;
    }

    public void setDefaultMsg(MutableLiveData<InteractModel> defaultMsg) {
        this.defaultMsg = defaultMsg;
    }

    public void setRevertMsg(MutableLiveData<InteractModel> revertMsg) {
        this.revertMsg = revertMsg;
    }
}
