/*
 * Drives a single ABC multiple-choice interaction. start and recoverAnswer each record the action
 * id and event type from the model, build a bundle through AbcChoiceLogics, and publish it on the
 * main thread to a LiveData that the view observes. When the view hands a bundle back,
 * postChoiceAnswer drops it unless it is marked answered. Otherwise commitAnswer builds a JSON
 * body with one answer entry, and sendMessage commits it over the Pomelo channel, where the
 * callback only logs. A commit reads mActionId, mInteractEventType and the inherited
 * interactStartTimestamp, so start or recoverAnswer has to run first.
 */
package com.tormetra.lele.interact.interact.abcchoice.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.tormetra.lele.interact.base.model.InteractModel;
import com.tormetra.lele.interact.base.track.TrackConstant;
import com.tormetra.lele.interact.base.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.tormetra.lele.interact.interact.abcchoice.model.AbcChoiceBundle;
import com.tormetra.lele.interact.interact.abcchoice.model.logics.AbcChoiceLogics;
import com.tormetra.lele.interact.interact.base.countdown.BaseCountDownVM;
import com.tormetra.lele.lib_base.business.SyncTimerManager;
import com.tormetra.lele.lib_base.business.track.TrackManager;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.incentive.InteractEventType;
import com.synenix.channel.base.business.pomelo.PomeloConnectManager;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;

import org.json.JSONObject;

public class AbcChoiceVM extends BaseCountDownVM {
    private static final String TAG = "AbcChoiceVM";

    /**
     * Emits the question bundle built from config when start runs; observers get it through
     * getOnChoiceQuestion.
     */
    private final MutableLiveData<AbcChoiceBundle> onChoiceQuestion = new MutableLiveData<>();
    /**
     * Emits the bundle produced by recoverAnswer, kept separate from onChoiceQuestion so a
     * restored answer never reaches observers of the question stream.
     */
    private final MutableLiveData<AbcChoiceBundle> onRecoverAnswer = new MutableLiveData<>();
    /**
     * Set by start or recoverAnswer and sent as actId in the committed body; it stays null until
     * one of them runs.
     */
    private String mActionId;
    private InteractModel mInteractModel;
    /**
     * sendMessage dereferences this to pick the commit route, so start or recoverAnswer must set
     * it before any commit.
     */
    private InteractEventType mInteractEventType;

    public AbcChoiceVM(Application application) {
        super(application);
    }

    public void start(InteractModel interactModel) {

        mActionId = interactModel.getActId();
        mInteractEventType = interactModel.getInteractEventType();
        InteractUtility.alLog(TAG, "start", interactModel.toString());

        TrackManager.viewTrackNew(TrackConstant.abc_choice_view_HIZnZRnb.name, null, null, false);
        AbcChoiceBundle choiceQuestion = AbcChoiceLogics.getConfigChoiceQuestion(interactModel);
        InteractUtility.alLog(TAG,"ABC 获取config选择题bundle ",
                GsonUtils.toJsonWithSerializeNulls(choiceQuestion));
        // Goes through LiveDataManager so the value is set on the main thread even if start is
        // called from another thread.
        LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceQuestion, choiceQuestion);
    }


    public void recoverAnswer(InteractModel interactModel) {
        mActionId = interactModel.getActId();
        mInteractEventType = interactModel.getInteractEventType();
        AbcChoiceBundle recoverAnswer = AbcChoiceLogics.getRecoverAnswer(interactModel);
        LiveDataManager.getInstance().setLiveDataValueInMainThread(onRecoverAnswer, recoverAnswer);

    }

    public MutableLiveData<AbcChoiceBundle> getOnChoiceQuestion() {
        return onChoiceQuestion;
    }

    public MutableLiveData<AbcChoiceBundle> getOnRecoverAnswer() {
        return onRecoverAnswer;
    }

    /**
     * Bundles not marked as answered are logged and dropped, so nothing is sent for them.
     */
    public void postChoiceAnswer(AbcChoiceBundle choiceQuestionBundle) {
        boolean answer = choiceQuestionBundle.isAnswer();
        if (!answer) {
            InteractUtility.alLog(TAG, "postChoiceAnswer", "NoAnswer");
            return;
        }

        commitAnswer(choiceQuestionBundle);
    }

    private void commitAnswer(AbcChoiceBundle choiceQuestionBundle) {

        JsonArray answerList = new JsonArray();
        JsonObject choiceObj = new JsonObject();
        choiceObj.addProperty("queId", choiceQuestionBundle.queId);
        choiceObj.addProperty("queType", InteractEventType.MULTIPLE_CHOICE_ABC.getType());
        // A null userAnswerBundle is sent as an empty answer string rather than leaving the
        // property out.
        if (choiceQuestionBundle.userAnswerBundle == null) {
            choiceObj.addProperty("answer", "");
        } else {
            choiceObj.addProperty("answer", choiceQuestionBundle.getUserAnswer());
        }
        JsonObject bodyJson = new JsonObject();
        bodyJson.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyJson.addProperty("actId", mActionId);
        bodyJson.addProperty("answerType", 2);
        JsonObject ext = new JsonObject();
        ext.addProperty("progress", "completed");
        // Whole seconds since interactStartTimestamp, truncated by integer division; a zero start
        // timestamp yields 0. Example: start 1,000,000 ms and now 1,045,900 ms give 45,900 ms,
        // which becomes 45.
        long totalAnswerTime = interactStartTimestamp == 0 ? interactStartTimestamp : (SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() - interactStartTimestamp) / 1000;
        ext.addProperty("totalAnswerTime", totalAnswerTime);
        choiceObj.add("ext", ext);
        answerList.add(choiceObj);
        bodyJson.add("answerList", answerList);

        sendMessage(bodyJson);

    }

    /**
     * Commits under the event type's string; both the response and connection errors are only
     * logged, with no retry and no change to the LiveData state.
     */
    private void sendMessage(JsonObject bodyJson) {
        InteractUtility.alLog(TAG, "sendMessage", bodyJson.toString());

        InteractAnswerPomeloLogic.commit(bodyJson, mInteractEventType.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                // A null response is ignored.
                if (message == null) {
                    return;
                }
                JSONObject bodyMsgJSON = message.getBodyJson();
                if (bodyMsgJSON != null) {
                    InteractUtility.alLog(TAG, "haveResponseMessage", bodyMsgJSON.toString());
                }
            }

            @Override
            public void connectError(EPomeloConnectError error) {

                InteractUtility.alLog(AbcChoiceVM.TAG, "[AbcChoiceVM]connectError", error);

            }
        });
    }
}
