/*
 * Drives a one-time single- or multiple-choice question in class: start looks up the question in
 * the template map, publishes it as a ChoiceQuestionBundle, and postChoiceAnswer grades the user's
 * choice and submits it. In playback the answer goes out over HTTP. Otherwise an incentive is
 * built locally and the answer is sent as a Pomelo message. Both paths reduce the reply to a
 * status code for dealPostAnswerResult, which reads the bundle and incentive saved during
 * submission. That method then emits the right/wrong and success or error LiveData events to the
 * view.
 */
package com.garrora.xol.newclass.interact.questiononcechoice.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.questionpk.model.logics.GetQuestionListLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.ChoiceQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionOnceChoiceVM extends BaseInteractFragmentVM {

    private static final String TAG = QuestionOnceChoiceVM.class.getSimpleName();
    /**
     * Sent as the value of onPostChoiceAnswerErr whenever submission does not end with code 200.
     */
    private static final String POST_ANSWER_EXCEPTION = "提交答案错误！";

    /**
     * Outputs observed by the view; the String events that only signal something carry an empty
     * string, while the right/wrong events carry the correct answer text.
     */
    private final MutableLiveData<ChoiceQuestionBundle> onChoiceQuestion = new MutableLiveData<>();
    private final MutableLiveData<String> onChoiceQuestionErr = new MutableLiveData<>();
    private final MutableLiveData<String> onNoAnswer = new MutableLiveData<>();
    private final MutableLiveData<String> onChoiceAnswerRight = new MutableLiveData<>();
    private final MutableLiveData<String> onChoiceAnswerErr = new MutableLiveData<>();
    private final MutableLiveData<String> onPostChoiceAnswerSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> onPostChoiceAnswerErr = new MutableLiveData<>();

    /**
     * Filled by start; mQuesId selects the task from the template map, and mActionId is sent as
     * actId.
     */
    private String mActionId;
    private String mQuesId;
    /**
     * Saved by postChoiceAnswer so the asynchronous result handler can read isRight and the right
     * answer.
     */
    private ChoiceQuestionBundle choiceQuestionBundle;
    /**
     * 消息类型
     */
    private InteractEventType mInteractEventType;
    /**
     * Incentive credited after a successful submission; rebuilt for every commit.
     */
    private IncentiveBundle mIncentiveBundle;


    public QuestionOnceChoiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<ChoiceQuestionBundle> getOnChoiceQuestion() {
        return onChoiceQuestion;
    }

    public MutableLiveData<String> getOnChoiceQuestionErr() {
        return onChoiceQuestionErr;
    }

    public MutableLiveData<String> getOnNoAnswer() {
        return onNoAnswer;
    }

    public MutableLiveData<String> getOnChoiceAnswerRight() {
        return onChoiceAnswerRight;
    }

    public MutableLiveData<String> getOnChoiceAnswerErr() {
        return onChoiceAnswerErr;
    }

    public MutableLiveData<String> getOnPostChoiceAnswerSuccess() {
        return onPostChoiceAnswerSuccess;
    }

    public MutableLiveData<String> getOnPostChoiceAnswerErr() {
        return onPostChoiceAnswerErr;
    }

    /**
     * The ids and event type are stored before getQuestion runs, because the lookup reads mQuesId
     * and later commits read mActionId and mInteractEventType.
     */
    public void start(int remaining, String actionId, String mActTempId, String quesId, InteractEventType interactEventType, boolean unlimited) {
        mActionId = actionId;
        mQuesId = quesId;
        mInteractEventType = interactEventType;
        getQuestion(remaining, mActTempId, unlimited);
        InteractUtility.alLog(TAG, "start", "actionId:" + actionId + "actTempId:" + mActTempId + "mQuesId:" + mQuesId);
    }


    /**
     * 获取到问题
     */
    private void getQuestion(int remaining, String mActTempId, boolean unlimited) {
        // A missing task map or an unknown question id both end in the same error event, so the
        // view never receives a question.
        if (getTemplateMapInfo().tasks == null) {
            dealExceptionState();
            return;
        }
        InteractionTemplateInfo.QueBodyModel model = getTemplateMapInfo().tasks.get(mQuesId);
        if (model == null) {
            dealExceptionState();
            return;
        }
        dealQuestionBodyModel(model, remaining, unlimited);
    }

    /**
     * 处理问题
     *
     * @param queBodyModel 模型
     * @param unlimited    是否无限制回答
     */
    private void dealQuestionBodyModel(InteractionTemplateInfo.QueBodyModel queBodyModel, int remaining, boolean unlimited) {
        // Only the two choice types are handled here; any other queType is reported as an error.
        String type = queBodyModel.queType;
        switch (type) {
            case "singleChoice":
            case "multipleChoice":
                ChoiceQuestionBundle choiceQuestionBundle = GetQuestionListLogic.getConfigChoiceQuestion(queBodyModel);
                // The unlimited flag is copied onto the freshly built bundle so the view can read
                // it together with the question.
                choiceQuestionBundle.unlimited = unlimited;
                LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceQuestion, choiceQuestionBundle);
                break;
            default:
                dealExceptionState();
                break;
        }
    }

    /**
     * The error carries no text; observers react only to the emission.
     */
    private void dealExceptionState() {
        LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceQuestionErr, "");
    }

    /**
     * 提交一次性选择题答案
     *
     * @param choiceQuestionBundle 答题包
     */
    public void postChoiceAnswer(ChoiceQuestionBundle choiceQuestionBundle) {
        this.choiceQuestionBundle = choiceQuestionBundle;
        // With no selection made, nothing is graded or sent; only onNoAnswer fires.
        if (!choiceQuestionBundle.isAnswer()) {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onNoAnswer, "");
            InteractUtility.alLog(TAG, "postChoiceAnswer", "NoAnswer");
            return;
        }
        judgeChoice(choiceQuestionBundle);
        // The incentive service is resolved by route path, and its Result depends on the grading
        // just done, so judgeChoice must run first.
        IIncentiveManagerService mIncentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        Result result = mIncentiveManagerService.getRightModelResult(true, choiceQuestionBundle.isRight);
        commitAnswer(choiceQuestionBundle, result);
    }

    /**
     * 判断所有选择题答案是否正确
     */
    private void judgeChoice(ChoiceQuestionBundle choiceQuestionBundle) {
        // Without a key or a user answer, grading is skipped and isRight and score keep whatever
        // values the bundle already had.
        if (choiceQuestionBundle.answer == null
                || choiceQuestionBundle.userAnswerBundle.answer == null
                || choiceQuestionBundle.userAnswerBundle.answer.size() == 0) {
            return;
        }
        //先根据长度确认
        if (choiceQuestionBundle.answer.size() != choiceQuestionBundle.userAnswerBundle.answer.get(0).size()) {
            choiceQuestionBundle.userAnswerBundle.score = 0;
            choiceQuestionBundle.isRight = false;
            return;
        }
        // With equal sizes, membership decides. Example: key [A, C], user [C, A] gives containsAll
        // true, score 100, isRight true, regardless of order.
        if (choiceQuestionBundle.answer.containsAll(choiceQuestionBundle.userAnswerBundle.answer.get(0))) {
            choiceQuestionBundle.isRight = true;
            choiceQuestionBundle.userAnswerBundle.score = 100;
        } else {
            choiceQuestionBundle.userAnswerBundle.score = 0;
            choiceQuestionBundle.isRight = false;
        }
    }

    /**
     * 提交答案
     *
     * @param baseQuestionBundle 问题包
     * @param result             激励包
     */
    private void commitAnswer(BaseQuestionBundle baseQuestionBundle, Result result) {
        // Builds {timestamp, actId, answerList: [{queId, queType, score, realScore, answer}]}; the
        // live path also adds an ext object.
        JsonArray jsonElements = new JsonArray();
        JsonObject jsonObjectQue = new JsonObject();
        jsonObjectQue.addProperty("queId", baseQuestionBundle.queId);
        jsonObjectQue.addProperty("queType", baseQuestionBundle.queType);
        //判空处理
        if (baseQuestionBundle.userAnswerBundle == null) {
            jsonObjectQue.addProperty("score", 0);
            jsonObjectQue.addProperty("realScore", 0);
            jsonObjectQue.addProperty("answer", "");
        } else {
            jsonObjectQue.addProperty("score", baseQuestionBundle.userAnswerBundle.score);
            jsonObjectQue.addProperty("realScore", baseQuestionBundle.userAnswerBundle.realScore);
            jsonObjectQue.addProperty("answer", baseQuestionBundle.getUserAnswer());
        }
        JsonObject jsonObjectAction = new JsonObject();
        // The timestamp comes from SyncTimerManager rather than the device clock.
        jsonObjectAction.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObjectAction.addProperty("actId", mActionId);
        jsonElements.add(jsonObjectQue);
        jsonObjectAction.add("answerList", jsonElements);
        // Cleared so an incentive from an earlier submission cannot be credited again; in playback
        // it stays null unless onExcitation supplies one.
        mIncentiveBundle = null;
        // isPlayBack, from the base VM, selects HTTP submission; the Result from the incentive
        // service is not used on this path.
        if (isPlayBack) {
            InteractAnswerHttpLogic.commit(jsonObjectAction, mInteractEventType.getType(), new InteractAnswerHttpLogic.CallBackAdapter() {
                @Override
                public void onExcitation(IncentiveBundle incentiveBundle) {
                    super.onExcitation(incentiveBundle);
                    mIncentiveBundle = incentiveBundle;
                    // The server-provided incentive is tagged with the local grading result.
                    mIncentiveBundle.answerResult = baseQuestionBundle.isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    // Playback listeners on this bus key are notified with "1" before the result
                    // is handled.
                    LiveDataBus.get().with("playback_answer_commit_msg").postValue("1");
                    // HTTP success and failure are mapped to codes 200 and 400 so both transports
                    // share dealPostAnswerResult.
                    dealPostAnswerResult(200);
                }

                @Override
                public void onError(String s) {
                    super.onError(s);
                    dealPostAnswerResult(400);
                }
            });
        } else {
            JsonObject ext = new JsonObject();
            mIncentiveBundle = new IncentiveBundle();
            // Example: result.isPoint true with num 5 on a right answer gives pointNum 5 and ext
            // {excitationType: point, excitationValue: 5, excitationDesc: right}.
            if (result != null) {
                mIncentiveBundle.answerResult = baseQuestionBundle.isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
                if (result.isPoint) {
                    mIncentiveBundle.pointNum = result.num;
                    ext.addProperty("excitationType", "point");
                } else {
                    mIncentiveBundle.likeNum = result.num;
                    ext.addProperty("excitationType", "like");
                }
                ext.addProperty("excitationValue", result.num);
            } else {
                // With no Result, the incentive is marked NoAnswer and ext holds only
                // excitationDesc.
                mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
            }
            // Derived from isRight alone, so it is written whether or not a Result exists.
            ext.addProperty("excitationDesc", baseQuestionBundle.isRight ? "right" : "wrong");
            jsonObjectAction.add("ext", ext);
            sendMessage(jsonObjectAction);
        }
    }

    /**
     * 发送Pomelo消息
     */
    private void sendMessage(JsonObject jsonObjectAction) {
        InteractUtility.alLog(TAG, "sendMessage", jsonObjectAction.toString());
        InteractAnswerPomeloLogic.commit(jsonObjectAction, mInteractEventType.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                // The server's status comes from the code field of the response body; a body
                // without an int code is treated as failure (400).
                JSONObject data = message.getBodyJson();
                try {
                    int code = data.getInt("code");
                    dealPostAnswerResult(code);
                } catch (JSONException e) {
                    dealPostAnswerResult(400);
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError error) {
                // A connection error counts as a failed submission, like a non-200 reply.
                dealPostAnswerResult(400);
            }
        });
    }

    private void dealPostAnswerResult(int code) {
        // Only exactly 200 counts as success; every other code, including the 400 set locally,
        // ends in onPostChoiceAnswerErr.
        if (code == 200) {
            // The correct answer is sent on both branches, so the view can show it after a wrong
            // answer too.
            if (choiceQuestionBundle.isRight) {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceAnswerRight, choiceQuestionBundle.getRightAnswer());
            } else {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceAnswerErr, choiceQuestionBundle.getRightAnswer());
            }
            // Success is emitted after the right/wrong event, and the incentive is credited last.
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostChoiceAnswerSuccess, "");
            IIncentiveManagerService mIncentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            // Credits the bundle built during commitAnswer under QUESTION_ONCE_CHOICE; in playback
            // this is whatever onExcitation stored, or null.
            mIncentiveManagerService.addIncentiveNumDirect(mIncentiveBundle, InteractEventType.QUESTION_ONCE_CHOICE);
        } else {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostChoiceAnswerErr, POST_ANSWER_EXCEPTION);
        }
    }
}
