/*
 * Drives one choice question. start looks the question up by id in the shared template tasks,
 * checks its type, converts it and publishes it, or publishes an error. postChoiceAnswer sends the
 * user's answer over HTTP during playback or through the tutor Pomelo channel when live. Both
 * paths end in dealPostAnswerResult, which maps code 200 to success and any other code to the
 * error message. commitExt reports an incentive event over the same channel with no result fed
 * back, and the incentive bundle from the HTTP path is held until finishSendLocalEncourage adds
 * it.
 */
package com.garrora.xol.newclass.interact.questionchoose.vm;

import android.app.Application;

import androidx.annotation.NonNull;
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
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.questionchoose.model.ChooseQuestionBundle;
import com.garrora.xol.newclass.interact.questionchoose.model.logics.ChoiceQuestionGetLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionChooseVM extends BaseInteractFragmentVM {

    private final static String TAG = "QuestionChooseVM";

    /**
     * Posted to onPostChoiceAnswerErr for every result code other than 200.
     */
    private static final String POST_ANSWER_EXCEPTION = "提交答案错误！";

    /**
     * Question load result, load failure (empty string), answer success (empty string) and answer
     * failure, observed by the screen.
     */
    private final MutableLiveData<ChooseQuestionBundle> onChoiceQuestion = new MutableLiveData<>();
    private final MutableLiveData<String> onChoiceQuestionErr = new MutableLiveData<>();
    private final MutableLiveData<String> onPostChoiceAnswerSuccess = new MutableLiveData<>();
    private final MutableLiveData<String> onPostChoiceAnswerErr = new MutableLiveData<>();

    public MutableLiveData<ChooseQuestionBundle> getOnChoiceQuestion() {
        return onChoiceQuestion;
    }

    public MutableLiveData<String> getOnChoiceQuestionErr() {
        return onChoiceQuestionErr;
    }

    public MutableLiveData<String> getOnPostChoiceAnswerSuccess() {
        return onPostChoiceAnswerSuccess;
    }

    public MutableLiveData<String> getOnPostChoiceAnswerErr() {
        return onPostChoiceAnswerErr;
    }


    /**
     * Set only by the playback HTTP path's onExcitation; it stays null after live sends.
     */
    private IncentiveBundle mSendEncourageBundle;
    private String mActionId;
    private String mQuesId;

    public QuestionChooseVM(@NonNull Application application) {
        super(application);
    }


    /**
     * Stores the ids before loading, since getQuestion reads mQuesId and commitExt reads
     * mActionId.
     */
    public void start(String actionId, String quesID) {
        mActionId = actionId;
        mQuesId = quesID;
        getQuestion();
        InteractUtility.alLog(TAG, "start", "");
    }

    private void getQuestion() {
        // Three failures lead to the same error event: no tasks map, no task under mQuesId, or a
        // type other than "singleChoice" or "choose".
        if (getTemplateMapInfo().tasks == null) {
            dealExceptionState();
            return;
        }
        InteractionTemplateInfo.QueBodyModel bodyModel = getTemplateMapInfo().tasks.get(mQuesId);
        if (bodyModel == null) {
            dealExceptionState();
            return;
        }

        if (!"singleChoice".equals(bodyModel.queType) && !"choose".equals(bodyModel.queType)) {
            dealExceptionState();
            return;
        }

        ChooseQuestionBundle choiceQuestion = ChoiceQuestionGetLogic.getChoiceQuestion(bodyModel);

        LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceQuestion, choiceQuestion);
    }

    private void dealExceptionState() {
        LiveDataManager.getInstance().setLiveDataValueInMainThread(onChoiceQuestionErr, "");
    }

    /**
     * Builds {timestamp, actId, answerList: [{queId, queType, score, realScore, answer}]} with a
     * one-item answer list and a SyncTimerManager timestamp. It uses the actionId passed in, not
     * mActionId.
     */
    public void postChoiceAnswer(ChooseQuestionBundle choice, String actionId) {
        JsonArray jsonElements = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("queId", choice.queId);
        jsonObject.addProperty("queType", choice.queType);
        jsonObject.addProperty("score", choice.userAnswerBundle.score);
        jsonObject.addProperty("realScore", choice.userAnswerBundle.realScore);
        jsonObject.addProperty("answer", choice.getUserAnswer());
        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObject1.addProperty("actId", actionId);

        jsonElements.add(jsonObject);

        // 放入jsonArray
        jsonObject1.add("answerList", jsonElements);

        // Playback commits over HTTP; a live class sends through Pomelo with command ANSWER and
        // asks for the result.
        if (isPlayBack) {
            InteractAnswerHttpLogic.commit(jsonObject1, InteractEventType.QUESTION_CHOICE.getType(), new InteractAnswerHttpLogic.CallBackAdapter() {
                @Override
                public void onExcitation(IncentiveBundle bundle) {
                    super.onExcitation(bundle);
                    mSendEncourageBundle = bundle;
                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);

                    // HTTP success is mapped to code 200 and any error to 400, so both paths share
                    // dealPostAnswerResult.
                    dealPostAnswerResult(200);

                    // After the success result, also posts "1" on the "playback_answer_commit_msg"
                    // bus channel.
                    LiveDataBus.get().with("playback_answer_commit_msg").postValue("1");
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    dealPostAnswerResult(400);
                }
            });
        } else {
            sendMessage(true, jsonObject1, "ANSWER");
        }

    }


    /**
     * Sends an EXCITATION message with the given type and value, stamped with mActionId; no
     * success or error event follows.
     */
    public void commitExt(String type, int value, String template_info_ids, IncentiveBundle.AnswerResult result) {

        JsonObject jsonObject1 = new JsonObject();
        jsonObject1.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        jsonObject1.addProperty("actId", mActionId);

        JsonObject extContent = new JsonObject();
        extContent.addProperty("type", type);
        extContent.addProperty("value", value);
        // excitationDesc is added for Correct, Error or Complete; a null or NoAnswer result leaves
        // it out.
        if (result != null && !IncentiveBundle.AnswerResult.NoAnswer.equals(result)) {
            String resultStr = "";
            switch (result) {
                case Correct:
                    resultStr = "right";
                    break;
                case Error:
                    resultStr = "wrong";
                    break;
                case Complete:
                    resultStr = "complete";
                    break;
            }
            extContent.addProperty("excitationDesc", resultStr);
        }
        jsonObject1.add("excitation", extContent);

        sendMessage(false, jsonObject1, "EXCITATION");
    }


    /**
     * isCallResult decides whether the outcome reaches dealPostAnswerResult: answers pass true,
     * excitation passes false.
     */
    private void sendMessage(boolean isCallResult, JsonObject jsonObject, String comm) {

        // When the tutor channel is not started, only a send with isCallResult posts the answer
        // error.
        if (!TutorPomeloManager.getInstance().isStarted()) {
            InteractUtility.alLog(TAG, "sendMessage", "辅导频道pomelo连接异常");
            if (isCallResult) {
                dealPostAnswerResult(400);
            }
            return;
        }
        InteractUtility.alLog(TAG, "sendMessage", jsonObject.toString());
        InteractAnswerPomeloLogic.commit(jsonObject, InteractEventType.QUESTION_CHOICE.getType(), comm, new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {

                JSONObject json = message.getBodyJson();

                // Defaults to 400, so a body without a readable code counts as failure, e.g.
                // {"code":200} gives success and {} gives the error.
                int code = 400;
                try {
                    code = json.getInt("code");
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                if (isCallResult) {
                    dealPostAnswerResult(code);
                }
            }

            @Override
            public void connectError(EPomeloConnectError errorType) {

                // A connection error is treated as code 400.
                if (isCallResult) {
                    dealPostAnswerResult(400);
                }
            }
        });
    }

    /**
     * Only exactly 200 is success; e.g. 201 and 500 both post the error message.
     */
    private void dealPostAnswerResult(int code) {
        if (code == 200) {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostChoiceAnswerSuccess, "");
        } else {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(onPostChoiceAnswerErr, POST_ANSWER_EXCEPTION);
        }
    }

    /**
     * Does nothing unless an HTTP playback commit stored an incentive bundle; the service is
     * fetched through ARouter at call time.
     */
    public void finishSendLocalEncourage() {
        if (mSendEncourageBundle != null) {
            IIncentiveManagerService mIncentiveService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            mIncentiveService.addIncentiveNumDirect(mSendEncourageBundle, InteractEventType.QUESTION_CHOICE);
        }
    }
}
