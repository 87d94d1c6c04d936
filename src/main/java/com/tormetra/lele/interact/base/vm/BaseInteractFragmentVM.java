/*
 * Receives interaction events through the message-listener interface, stores the latest model and
 * question ids, and sends each event to one LiveData stream per event state, so a fragment
 * observes only the kinds it handles. A separate path fetches an earlier answer result by activity
 * id and reports success or error on two more streams. Every publish uses setValue, so events and
 * request callbacks must arrive on the main thread.
 */
package com.tormetra.lele.interact.base.vm;

import android.app.Application;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.tormetra.lele.basic_business.online.viewmodel.BaseViewModel;
import com.tormetra.lele.interact.base.manager.IInteractMessageListener;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.model.logic.BackInteractAnswerModel;
import com.tormetra.lele.interact.base.utility.InteractAnswerResultLogic;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.utils.InteractLog;

import java.util.List;

import org.json.JSONObject;

public class BaseInteractFragmentVM extends BaseViewModel implements IInteractMessageListener {

    private static final String TAG = "BaseInteractFragmentVM";
    /**
     * There is one stream per event state. Each stream keeps only the latest model, so an observer
     * that attaches late sees the last event of that kind and not a history of them.
     */
    protected MutableLiveData<InteractModel> startMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> preMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> stopMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> displayMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> finishMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> clearMsg = new MutableLiveData<>();
    /**
     * This stream carries only the answer time parsed from an update command, not the model.
     */
    protected MutableLiveData<Integer> normalMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> answerMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> defaultMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> revertMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> syncScreenMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> rankMsg = new MutableLiveData<>();
    protected MutableLiveData<InteractModel> screenShareMsg = new MutableLiveData<>();
    /**
     * Replaced on START and on revert, and null until one of those arrives.
     */
    private List<String> quesIds;
    /**
     * Overwritten by every event, by every revert and by setInteractModel, so it holds whichever
     * of these came last.
     */
    private InteractModel mInteractModel;
    private MutableLiveData<Boolean> backAnswerRequestError = new MutableLiveData<>();
    private MutableLiveData<BackInteractAnswerModel> backAnswerRequestSuccess = new MutableLiveData<>();

    public BaseInteractFragmentVM(Application application) {
        super(application);
    }

    public List<String> getQuesIds() {
        return quesIds;
    }

    @Deprecated
    public InteractModel getInteractModel() {
        return mInteractModel;
    }

    public void setInteractModel(InteractModel interactModel) {
        this.mInteractModel = interactModel;
    }

    /**
     * Subclasses can override this hook to handle START before or instead of publishing. quesIds
     * is already updated when it runs.
     */
    protected void dealStartMsg(InteractModel interactModel) {
        startMsg.setValue(interactModel);
    }

    protected void dealRevertMsg(InteractModel interactModel) {
        revertMsg.setValue(interactModel);
    }

    /**
     * Publishes answerTime only when command equals "update", and optInt yields 0 for a missing
     * field. For example, {command:update, answerTime:30} emits 30, {command:update} emits 0, and
     * any other command emits nothing. Any exception, such as one from a null data object, is
     * logged and then swallowed.
     */
    protected void dealNormalMsg(InteractModel interactModel) {
        try {
            JSONObject jsonObject = interactModel.getData();
            String command = jsonObject.optString("command");
            if (TextUtils.equals(command, "update")) {
                int answerTime = jsonObject.optInt("answerTime");
                normalMsg.setValue(answerTime);
            }
        } catch (Exception e) {
            InteractLog.exception("dealNormalMsg exception:" + Log.getStackTraceString(e));
            e.printStackTrace();
        }
    }

    @Override
    public void onInteractEvent(InteractModel model) {
        // Stored before dispatch, so an observer that reads getInteractModel inside its callback
        // sees this event.
        mInteractModel = model;
        InteractUtility.alLog(TAG, "onInteractEvent()", "getInteractEventState: " + model.getInteractEventState());
        switch (model.getInteractEventState()) {
            case START:
                // Question ids are captured only on START, and the other states keep the previous
                // list.
                quesIds = model.getQuestionIds();
                dealStartMsg(model);
                break;
            case STOP:
                stopMsg.setValue(model);
                break;
            case FINISH:
                finishMsg.setValue(model);
                break;
            case CLEAR:
                clearMsg.setValue(model);
                break;
            case NORMAL:
                dealNormalMsg(model);
                break;
            case ANSWER:
                answerMsg.setValue(model);
                break;
            case SYNC_SCREEN:
                syncScreenMsg.setValue(model);
                break;
            case SCREEN_SHARE:
                screenShareMsg.setValue(model);
                break;
            case RANK:
                rankMsg.setValue(model);
                break;
            case PRE:
                preMsg.setValue(model);
                break;
            case DISPLAY:
                displayMsg.setValue(model);
                break;
            // Any state not listed above lands here instead of being dropped.
            default:
                defaultMsg.setValue(model);
                break;
        }
    }


    @Override
    public void onRevertInteractMessage(InteractModel model) {
        InteractUtility.alLog(TAG, "onRevertInteractMessage()", InteractUtility.getLogString(model));
        mInteractModel = model;
        // Revert sets both the model and the question ids, matching what START sets, before it
        // publishes.
        quesIds = model.getQuestionIds();
        dealRevertMsg(model);
    }

    public LiveData<InteractModel> getStartMsg() {
        return startMsg;
    }

    public LiveData<InteractModel> getStopMsg() {
        return stopMsg;
    }

    public LiveData<InteractModel> getFinishMsg() {
        return finishMsg;
    }

    public LiveData<InteractModel> getClearMsg() {
        return clearMsg;
    }

    public LiveData<Integer> getNormalMsg() {
        return normalMsg;
    }

    public LiveData<InteractModel> getAnswerMsg() {
        return answerMsg;
    }

    /**
     * This getter and several below return the mutable type, so callers can also set values on
     * these streams.
     */
    public MutableLiveData<InteractModel> getSyncScreenMsg() {
        return syncScreenMsg;
    }

    public MutableLiveData<InteractModel> getScreenShareMsg() {
        return screenShareMsg;
    }

    public LiveData<InteractModel> getDefaultMsg() {
        return defaultMsg;
    }

    public LiveData<InteractModel> getRevertMsg() {
        return revertMsg;
    }

    public MutableLiveData<InteractModel> getRankMsg() {
        return rankMsg;
    }

    public MutableLiveData<InteractModel> getPreMsg() {
        return preMsg;
    }

    public MutableLiveData<Boolean> getBackAnswerRequestError() {
        return backAnswerRequestError;
    }

    public MutableLiveData<BackInteractAnswerModel> getBackAnswerRequestSuccess() {
        return backAnswerRequestSuccess;
    }

    public MutableLiveData<InteractModel> getDisplayMsg() {
        return displayMsg;
    }

    /**
     * Results arrive only through the two streams. Success carries the model, and error always
     * sets true, so an observer should treat each emission as a new failure rather than compare
     * values.
     */
    protected void requestBackInteractAnswer(final String actId) {
        InteractAnswerResultLogic.requestInteractAnswerResult(actId, new InteractAnswerResultLogic.InteractAnswerResultCallBack() {
            @Override
            public void requestSuccess(BackInteractAnswerModel backInteractAnswerModel) {
                backAnswerRequestSuccess.setValue(backInteractAnswerModel);
            }

            @Override
            public void requestError() {
                backAnswerRequestError.setValue(true);
            }
        });
    }
}
