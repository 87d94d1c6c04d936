/*
 * Runs a yes/no question interaction. start stores the interaction model and builds a
 * QuestionYesNoBundle from the template's first question, then publishes it to startView or
 * signals showErrorView. postChoiceAnswer turns the bundle into a JSON payload with the answer, a
 * synced timestamp, the activity id and incentive data. It sends that payload through
 * InteractAnswerPomeloLogic and maps the response code into a PostAnswerResult. start must run
 * before postChoiceAnswer because both paths read interactModel. The error view and the post
 * result are only published when the model's event type is QUESTION_YES_NO.
 */
package com.garrora.xol.newclass.interact.yesorno.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.tormetra.lele.interact.base.bundle.UserAnswerBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.tormetra.lele.interact.interact.yesorno.model.QuestionYesNoBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;

/**
 * 是否题 viewModel
 */
public class YesNoVM extends BaseInteractFragmentVM {
    private final String TAG = "YesNoVM";
    /**
     * Set only by start and read by every later step, so calling the other methods first
     * dereferences null.
     */
    private InteractModel interactModel;
    /**
     * Filled with setValue, so start must be called on the main thread.
     */
    private MutableLiveData<QuestionYesNoBundle> startView = new MutableLiveData<>();
    /**
     * Only the emission matters here; the payload is just a trigger for the error screen.
     */
    private MutableLiveData<Object> showErrorView = new MutableLiveData<>();
    /**
     * Updated from the network callback rather than directly from start.
     */
    private MutableLiveData<PostAnswerResult> postAnswerResultLiveData = new MutableLiveData<>();
    private static final String POST_ANSWER_EXCEPTION = "提交答案错误！";

    public YesNoVM(Application application) {
        super(application);
    }

    public MutableLiveData<PostAnswerResult> getPostAnswerResultLiveData() {
        return postAnswerResultLiveData;
    }

    public MutableLiveData<QuestionYesNoBundle> getStartView() {
        return startView;
    }

    public MutableLiveData<Object> getShowErrorView() {
        return showErrorView;
    }

    /**
     * The model is stored before getQuestion runs because getQuestion reads it immediately.
     */
    public void start(InteractModel interactModel) {
        this.interactModel = interactModel;
        getQuestion();
        InteractUtility.alLog(TAG, "start", "");
    }

    private void getQuestion() {
        InteractionTemplateMapInfo interactionTemplateMapInfo = interactModel.getTemplateMapInfo();
        // With no tasks map there is no question to look up, so the error path is taken.
        if (interactionTemplateMapInfo.tasks == null) {
            dealExceptionState();
            return;
        }
        // Assumes at least one question id and shows only the first; an empty id list would throw
        // here.
        InteractionTemplateInfo.QueBodyModel queBody = interactionTemplateMapInfo.tasks.get(interactModel.getQuestionIds().get(0));
        if (queBody == null) {
            dealExceptionState();
            return;
        }

        // Any other queType, including null, falls through to the error path instead of building a
        // bundle.
        if ("yesNo".equals(queBody.queType)) {
            QuestionYesNoBundle questionYesNoBundle = new QuestionYesNoBundle();
            // The user answer starts as an empty list, and isRight and isShowAnalysis start false,
            // until the view records a choice.
            questionYesNoBundle.userAnswerBundle = new UserAnswerBundle();
            questionYesNoBundle.userAnswerBundle.answer = new ArrayList<>();
            questionYesNoBundle.isRight = false;
            questionYesNoBundle.isShowAnalysis = false;
            questionYesNoBundle.answer = queBody.answer != null ? queBody.answer : null;
            questionYesNoBundle.queType = queBody.queType;
            questionYesNoBundle.analysis = queBody.analysis;
            questionYesNoBundle.queId = queBody.queId;
            questionYesNoBundle.answerTime = queBody.answerTime;
            questionYesNoBundle.point = queBody.point;
            questionYesNoBundle.stem = queBody.stem;
            // Every choice starts unselected, and a null choiceList yields an empty list rather
            // than null.
            List<QuestionYesNoBundle.ChoiceModel> choices = new ArrayList<>();
            if (queBody.choiceList != null) {
                for (InteractionTemplateInfo.ChoiceModel choice : queBody.choiceList) {
                    QuestionYesNoBundle.ChoiceModel choiceModel = new QuestionYesNoBundle.ChoiceModel();
                    choiceModel.isSelected = false;
                    choiceModel.key = choice.key;
                    choiceModel.value = choice.value;
                    choices.add(choiceModel);
                }
            }
            questionYesNoBundle.choices = choices;
            startView.setValue(questionYesNoBundle);
        } else {
            dealExceptionState();
        }
    }

    /**
     * Guards on the event type so that a model for another interaction type never triggers this
     * view's error state.
     */
    private void dealExceptionState() {
        if (interactModel.getInteractEventType() == InteractEventType.QUESTION_YES_NO) {
            showErrorView.setValue("");
        }
    }

    public void postChoiceAnswer(QuestionYesNoBundle yesNoQuestionBundle, IncentiveBundle.AnswerResult answerResult) {
        commitAnswer(yesNoQuestionBundle, answerResult);
    }

    private void commitAnswer(QuestionYesNoBundle yesNoQuestionBundle, IncentiveBundle.AnswerResult answerResult) {
        JsonArray answerArray = new JsonArray();
        JsonObject answerParam = new JsonObject();
        answerParam.addProperty("queId", yesNoQuestionBundle.queId);
        answerParam.addProperty("queType", yesNoQuestionBundle.queType);
        // Reads userAnswerBundle, which getQuestion always creates, so the bundle passed in must
        // come from startView.
        answerParam.addProperty("score", yesNoQuestionBundle.userAnswerBundle.score);
        answerParam.addProperty("realScore", yesNoQuestionBundle.userAnswerBundle.realScore);
        answerParam.addProperty("answer", yesNoQuestionBundle.getUserAnswer());

        JsonObject param = new JsonObject();
        // The timestamp comes from SyncTimerManager rather than the device clock.
        param.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        param.addProperty("actId", interactModel.getActId());
        answerArray.add(answerParam);
        param.add("answerList", answerArray);

        JsonObject ext = new JsonObject();
        ext.addProperty("excitationType", yesNoQuestionBundle.incentiveType);
        ext.addProperty("excitationValue", yesNoQuestionBundle.number);
        // ext always carries excitationType and excitationValue, but excitationDesc is only added
        // for a non-null result other than NoAnswer. For example, Error adds "wrong", and a value
        // not matched by the switch adds "".
        if (answerResult != null && !IncentiveBundle.AnswerResult.NoAnswer.equals(answerResult)) {
            String excitationDesc = "";
            switch (answerResult) {
                case Correct:
                    excitationDesc = "right";
                    break;
                case Error:
                    excitationDesc = "wrong";
                    break;
                case Complete:
                    excitationDesc = "complete";
                    break;
            }
            ext.addProperty("excitationDesc", excitationDesc);
        }
        param.add("ext", ext);
        InteractUtility.alLog(TAG, "sendMessage", param.toString());
        InteractAnswerPomeloLogic.commit(param, InteractEventType.QUESTION_YES_NO.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                int code;
                try {
                    // If the body has no integer "code" or fails to parse, the code falls back to
                    // 400 and the answer is reported as failed.
                    code = message.getBodyJson().getInt("code");
                } catch (Exception e) {
                    e.printStackTrace();
                    code = 400;
                }
                dealPostAnswerResult(code);
            }

            @Override
            public void connectError(EPomeloConnectError ePomeloConnectError) {
                // A connection error is treated the same as a 400 response, so the view always
                // receives a result.
                int code = 400;
                dealPostAnswerResult(code);
            }
        });
    }

    /**
     * A code of exactly 200 gives isSuccess true with an empty message. Any other code, such as
     * 400 or 500, gives isSuccess false with POST_ANSWER_EXCEPTION. The result is delivered
     * through LiveDataManager's main-thread setter instead of setValue.
     */
    private void dealPostAnswerResult(int code) {
        if (interactModel.getInteractEventType() == InteractEventType.QUESTION_YES_NO) {
            PostAnswerResult result = new PostAnswerResult();
            result.isSuccess = code == 200;
            result.message = code == 200 ? "" : POST_ANSWER_EXCEPTION;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(postAnswerResultLiveData, result);
        }
    }

    /**
     * Value posted to postAnswerResultLiveData: the success flag plus the message to show on
     * failure.
     */
    public static class PostAnswerResult {
        public boolean isSuccess;
        public String message;
    }

}
