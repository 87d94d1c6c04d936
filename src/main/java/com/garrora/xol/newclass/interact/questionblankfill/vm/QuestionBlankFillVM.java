/*
 * Drives a fill-in-the-blank question screen. start looks the question up in the interaction
 * template, trims its answer time and publishes it, and postBlankAnswer grades the learner's
 * blanks, asks the incentive service for a reward result and submits the answer. Grading stores
 * per-blank results in mBlankAnswerResult, which is published only once a submission reports code
 * 200. Live classes submit over the Pomelo channel with an incentive built here, while playback
 * submits over HTTP and takes its incentive from the server callback. start must run before
 * postBlankAnswer, because submission reads mActionId and mInteractEventType, which start sets.
 */
package com.garrora.xol.newclass.interact.questionblankfill.vm;

import android.app.Application;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.ListCastUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.questionblankfill.model.BlankAnswerResultBundle;
import com.garrora.xol.newclass.interact.questionpk.model.logics.GetQuestionListLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BlankQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.AnswerFeedbackBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionBlankFillVM extends BaseInteractFragmentVM {
    private static final String TAG = "QuestionBlankFillVM";

    /**
     * 异常状况
     */
    private static final String POST_ANSWER_EXCEPTION = "提交失败,请检查网络后重试";

    /**
     * 组装好的Track字段表
     */
    private HashMap<String, String> mTrackMap;

    /**
     * Both flags begin with these defaults and are only ever cleared, by initData, when the server
     * config lists the matching interaction type as forbidden.
     */
    private boolean isOpenBubbleChoice = true;//泡泡-选择题模块开关
    private boolean isOpenBubbleVoice = false;//泡泡-语音模块开关

    private MutableLiveData<BlankQuestionBundle> blankQuestionLD = new MutableLiveData<>();//刷新填空题页面的LiveData
    private MutableLiveData<String> blankQuestionErrLD = new MutableLiveData<>();//刷新填空题页面的LiveData 异常状况
    /**
     * Set to null on each successful submission, so only the change itself carries meaning.
     */
    private MutableLiveData<String> postBlankAnswerSuccessLD = new MutableLiveData<>();//填空题答案传输通道

    /**
     * Receives POST_ANSWER_EXCEPTION for any code other than 200, including connection errors and
     * responses whose code cannot be read.
     */
    private MutableLiveData<String> postBlankAnswerErrLD = new MutableLiveData<>();//填空题答案传输通道

    /**
     * Per-blank grades, published only after a successful submission.
     */
    private MutableLiveData<List<BlankAnswerResultBundle>> blankAnswerResultLD = new MutableLiveData<>();//填空题结果

    /**
     * Set to an empty string when a non-empty answer is graded fully right, and blankErrLD
     * likewise when any blank is wrong; unanswered submissions set neither.
     */
    private MutableLiveData<String> blankRightLD = new MutableLiveData<>();//填空题 正确 音
    private MutableLiveData<String> blankErrLD = new MutableLiveData<>();   //填空题 错误 音

    /**
     * Set by start: mQuesId keys the template task map, mActionId is sent as actId, and
     * mInteractEventType supplies the type for both commit paths.
     */
    private String mQuesId;
    private String mActionId;
    private InteractEventType mInteractEventType;
    /**
     * Reset to null at each submission; in playback it stays null until the HTTP onExcitation
     * callback fills it, so getIncentiveBundle can return null right after posting.
     */
    private IncentiveBundle mIncentiveBundle;
    /**
     * Written by judgeBlank and handed to blankAnswerResultLD on the next successful submission,
     * then cleared.
     */
    private List<BlankAnswerResultBundle> mBlankAnswerResult;

    public QuestionBlankFillVM(Application application) {
        super(application);
    }

    public MutableLiveData<BlankQuestionBundle> getBlankQuestionLD() {
        return blankQuestionLD;
    }

    public MutableLiveData<String> getBlankQuestionErrLD() {
        return blankQuestionErrLD;
    }

    public MutableLiveData<String> getPostBlankAnswerSuccessLD() {
        return postBlankAnswerSuccessLD;
    }

    public MutableLiveData<String> getPostBlankAnswerErrLD() {
        return postBlankAnswerErrLD;
    }

    public MutableLiveData<List<BlankAnswerResultBundle>> getBlankAnswerResultLD() {
        return blankAnswerResultLD;
    }

    public MutableLiveData<String> getBlankRightLD() {
        return blankRightLD;
    }

    public MutableLiveData<String> getBlankErrLD() {
        return blankErrLD;
    }

    /**
     * Walks the server config down to the forbidden-interaction list. If any link in that chain is
     * null, the resulting exception is caught and both flags keep their current values.
     */
    public void initData() {
        try {
            List<String> mForbidenInteract = AppGlobal.getInstance().getServerConfig().mInteactionConfig.interactStateConfig.classroomBubble.mForbidenInteract;
            if (mForbidenInteract.contains(InteractEventType.QUESTION_ONCE_CHOICE.getType())) {
                isOpenBubbleChoice = false;
            }
            if (mForbidenInteract.contains(InteractEventType.QUESTION_ONCE_VOICE.getType())) {
                isOpenBubbleVoice = false;
            }
            InteractUtility.alLog(TAG, "initData", "isOpenBubbleChoice:" + isOpenBubbleChoice + "isOpenBubbleVoice:" + isOpenBubbleVoice);
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Copies actId into func_id and online_client_tutor into func_source. A null map leaves any
     * earlier track map in place, and a value that is not a String fails the cast and drops the
     * map to null.
     */
    public void setTrackMap(Map trackMap) {
        if (trackMap == null) {
            return;
        }
        mTrackMap = new HashMap<>();
        try {
            mTrackMap.put("func_id", (String) trackMap.get("actId"));
            mTrackMap.put("func_source", (String) trackMap.get("online_client_tutor"));
        } catch (Exception e) {
            e.printStackTrace();
            mTrackMap = null;
        }
    }

    public HashMap<String, String> getTrackMap() {
        return mTrackMap;
    }

    /**
     * The ids are stored before getQuestion runs because getQuestion looks the question up by
     * mQuesId; time is later subtracted from the question's answerTime.
     */
    public void start(int time, String actionId, String actTempId, String queId, InteractEventType eventType) {
        mActionId = actionId;
        mQuesId = queId;
        mInteractEventType = eventType;
        getQuestion(time, actTempId);
        InteractUtility.alLog(TAG, "start", "actionId:" + actionId + "actTempId:" + actTempId + "mQuesId:" + mQuesId);
    }

    private void getQuestion(int time, String actTempId) {
        // getInteractModel is called before the template map is read. A template without tasks, or
        // without an entry for mQuesId, goes to the error LiveData instead of the question
        // LiveData.
        getInteractModel();
        if (getTemplateMapInfo().tasks == null) {
            dealExceptionState();
            return;
        }
        InteractionTemplateInfo.QueBodyModel queBodyModel = getTemplateMapInfo().tasks.get(mQuesId);
        if (queBodyModel == null) {
            dealExceptionState();
            return;
        }
        dealQuestionBodyModel(queBodyModel, time);
    }


    /**
     * 处理题目数据
     */
    private void dealQuestionBodyModel(InteractionTemplateInfo.QueBodyModel queBodyModel, int diffTime) {
        // Only the blankFilling and spellTheWord types build a BlankQuestionBundle; any other type
        // is reported as an error.
        String queType = queBodyModel.queType;
        switch (queType) {
            case "blankFilling":
            case "spellTheWord":
                BlankQuestionBundle blankQuestionBundle = GetQuestionListLogic.getConfigBlankQuestion(queBodyModel);
                // Shortens the allowed time by the time already spent. A negative result is raised
                // to 2: answerTime 30 with diffTime 35 gives -5 and then 2, while diffTime 30
                // gives 0, which is kept.
                blankQuestionBundle.answerTime -= diffTime;
                if (blankQuestionBundle.answerTime < 0) {
                    blankQuestionBundle.answerTime = 2;
                }
                LiveDataManager.getInstance().setLiveDataValueInMainThread(blankQuestionLD, blankQuestionBundle);
                break;
            default:
                dealExceptionState();
                break;
        }
    }

    /**
     * 处理异常状况
     */
    private void dealExceptionState() {
        // The error LiveData carries an empty string; only the change signals the failure.
        LiveDataManager.getInstance().setLiveDataValueInMainThread(blankQuestionErrLD, "");
    }

    /**
     * Grading comes first because judgeBlank sets isRight and score, which the incentive query and
     * commitAnswerV2 both read. A non-null answer list, even an empty one, asks for a right-model
     * result with isRight, and a missing list asks for a finish-model result with false.
     */
    public void postBlankAnswer(BlankQuestionBundle blankQuestionBundle) {
        judgeBlank(blankQuestionBundle);
        Result result = null;
        if (blankQuestionBundle.userAnswerBundle != null && blankQuestionBundle.userAnswerBundle.answer != null) {
            result = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getRightModelResult(true, blankQuestionBundle.isRight);
        } else {
            result = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getFinishModelResult(false);
        }
        commitAnswerV2(blankQuestionBundle, result);
    }

    /**
     * 判断填空题结果
     */
    private void judgeBlank(final BlankQuestionBundle blankQuestionBundle) {
        if (blankQuestionBundle.userAnswerBundle != null && blankQuestionBundle.userAnswerBundle.answer != null
                && blankQuestionBundle.userAnswerBundle.answer.size() != 0) {
            // Assumes full marks, and any wrong blank below drops isRight to false and score to 0.
            // With three blanks where only the second differs, the question ends false with score
            // 0, and mBlankAnswerResult still holds all three results.
            blankQuestionBundle.isRight = true;
            blankQuestionBundle.userAnswerBundle.score = 100;
            // A user answer that is non-null but empty is judged below like a missing one, with
            // isRight false, a score of 0 and fresh per-blank results.
            if (blankQuestionBundle.userAnswerBundle.answer.size() != 0) {
                List<List<String>> answerLL = blankQuestionBundle.answer;
                List<List<String>> userAnswerLL = blankQuestionBundle.userAnswerBundle.answer;

                // With no correct answers the method returns here, leaving isRight true, score 100
                // and mBlankAnswerResult as it was, and posting neither a sound nor feedback.
                if (answerLL == null) {
                    InteractUtility.alLog(TAG, "judgeBlank", "数据异常");
                    return;
                }
                mBlankAnswerResult = new ArrayList<>(answerLL.size());
                // The user list is read at the same index, so it must hold at least as many blanks
                // as answerLL; any extra user blanks are not graded.
                for (int i = 0; i < answerLL.size(); i++) {
                    BlankAnswerResultBundle blankAnswerResultBundle = new BlankAnswerResultBundle();
                    List<String> rightAnswerL = ListCastUtil.castList(answerLL.get(i), String.class);
                    List<String> answerL = ListCastUtil.castList(userAnswerLL.get(i), String.class);
                    // Each blank's accepted parts and typed parts are joined into single strings
                    // before judgeBlank runs on that blank's bundle.
                    blankAnswerResultBundle.mRightAnswer = processBlackAnswer(rightAnswerL);
                    blankAnswerResultBundle.mAnswer = processBlackAnswer(answerL);
                    blankAnswerResultBundle.judgeBlank();
                    if (!blankAnswerResultBundle.isRight) {
                        blankQuestionBundle.isRight = false;
                        blankQuestionBundle.userAnswerBundle.score = 0;
                    }
                    mBlankAnswerResult.add(blankAnswerResultBundle);
                }
            }

            if (blankQuestionBundle.isRight) {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(blankRightLD, "");
            } else {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(blankErrLD, "");
            }

            // Broadcasts a right or wrong feedback event on the shared bus key
            // common_answer_result_feedback, always flagged winEnergy; the unanswered branch sends
            // no such event.
            AnswerFeedbackBundle answerFeedbackBundle = new AnswerFeedbackBundle();
            answerFeedbackBundle.actionType = InteractEventType.QUESTION_ONCE_BLANK.getType();
            if (blankQuestionBundle != null && blankQuestionBundle.isRight) {
                answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_RIGHT;
            } else {
                answerFeedbackBundle.answerPatternResultType = AnswerFeedbackBundle.AnswerPatternResultType.ANSWER_PATTERN_RESULT_TYPE_WRONG;
            }
            answerFeedbackBundle.answerPatternType = AnswerFeedbackBundle.AnswerPatternType.ANSWER_PATTERN_TYPE_RIGHT_WRONG;
            answerFeedbackBundle.winEnergy =true;
            LiveDataBus.get().with("common_answer_result_feedback", AnswerFeedbackBundle.class).postValue(answerFeedbackBundle);
        } else {
            // Builds one empty user list per correct-answer blank, so every blank is graded
            // against an empty string and still gets a result entry for the view.
            blankQuestionBundle.isRight = false;
            //填空为空
            List<List<String>> answerLL = blankQuestionBundle.answer;
            List<List<String>> userAnswerLL = new ArrayList<>();
            if (answerLL == null) {
                InteractUtility.alLog(TAG, "judgeBlank", "数据异常");
                return;
            }
            for (int i = 0; i < answerLL.size(); i++) {
                userAnswerLL.add(new ArrayList<String>());
            }
            mBlankAnswerResult = new ArrayList<>(answerLL.size());
            for (int i = 0; i < answerLL.size(); i++) {
                BlankAnswerResultBundle blankAnswerResultBundle = new BlankAnswerResultBundle();
                List<String> rightAnswerL = ListCastUtil.castList(answerLL.get(i), String.class);
                List<String> answerL = ListCastUtil.castList(userAnswerLL.get(i), String.class);
                blankAnswerResultBundle.mRightAnswer = processBlackAnswer(rightAnswerL);
                blankAnswerResultBundle.mAnswer = processBlackAnswer(answerL);
                blankAnswerResultBundle.judgeBlank();
                if (!blankAnswerResultBundle.isRight) {
                    blankQuestionBundle.isRight = false;
                    //未作答时没有作答数据
                    if (blankQuestionBundle.userAnswerBundle != null) {
                        blankQuestionBundle.userAnswerBundle.score = 0;
                    }
                }
                mBlankAnswerResult.add(blankAnswerResultBundle);
            }
        }

    }

    /**
     * Joins the parts of one blank with no separator, so ["ap", "ple"] becomes "apple"; null or
     * empty input gives an empty string.
     */
    private String processBlackAnswer(List<String> data) {
        StringBuilder sb = new StringBuilder();
        if (data == null || data.size() == 0) {
            return "";
        } else {
            for (String s : data) {
                sb.append(s);
            }
        }
        return sb.toString();
    }

    /**
     * Builds the same answer entry as commitAnswerV2 but always sends it over Pomelo, attaching
     * the ext incentive block only outside playback and leaving answerResult unset.
     */
    private void commitAnswer(BaseQuestionBundle blankQuestionBundle, Result result) {
        //答案列表
        JsonArray answerJsonArray = new JsonArray();
        JsonObject answerJsonObject = new JsonObject();
        answerJsonObject.addProperty("queId", blankQuestionBundle.queId);
        answerJsonObject.addProperty("queType", blankQuestionBundle.queType);
        if (blankQuestionBundle.userAnswerBundle == null) {   //未作答情况
            answerJsonObject.addProperty("score", 0);
            answerJsonObject.addProperty("realScore", 0);
            answerJsonObject.addProperty("answer", "");
        } else {
            answerJsonObject.addProperty("score", blankQuestionBundle.userAnswerBundle.score);
            answerJsonObject.addProperty("realScore", blankQuestionBundle.userAnswerBundle.realScore);
            answerJsonObject.addProperty("answer", blankQuestionBundle.getUserAnswer());
        }

        //激励
        JsonObject ext = new JsonObject();
        // Cleared first so that a null result leaves no incentive from an earlier submission.
        mIncentiveBundle = null;
        if (result != null) {
            mIncentiveBundle = new IncentiveBundle();
            if (result.isPoint) {
                mIncentiveBundle.pointNum = result.num;
                ext.addProperty("excitationType", "point");
            } else {
                mIncentiveBundle.likeNum = result.num;
                ext.addProperty("excitationType", "like");
            }
            ext.addProperty("excitationValue", result.num);
        }

        //body
        JsonObject bodyObject = new JsonObject();
        // Timestamp in milliseconds from SyncTimerManager.
        bodyObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyObject.addProperty("actId", mActionId);

        answerJsonArray.add(answerJsonObject);
        bodyObject.add("answerList", answerJsonArray);
        //回放不需要激励
        if (!isPlayBack) {
            bodyObject.add("ext", ext);
        }
        //发送消息
        sendMessage(bodyObject);
    }

    /**
     * Returns null until a submission builds an incentive or receives one.
     */
    public IncentiveBundle getIncentiveBundle() {
        return mIncentiveBundle;
    }

    /**
     * Both paths end in dealPostBlankAnswerResult: playback maps HTTP success to 200 and any HTTP
     * error to 400, while live classes pass the Pomelo response code through sendMessage.
     */
    private void commitAnswerV2(final BaseQuestionBundle blankQuestionBundle, final Result result) {
        //答案列表
        JsonArray answerJsonArray = new JsonArray();
        JsonObject answerJsonObject = new JsonObject();
        answerJsonObject.addProperty("queId", blankQuestionBundle.queId);
        answerJsonObject.addProperty("queType", blankQuestionBundle.queType);
        // With no user answer bundle, the entry reports score 0, realScore 0 and an empty answer.
        if (blankQuestionBundle.userAnswerBundle == null) {   //未作答情况
            answerJsonObject.addProperty("score", 0);
            answerJsonObject.addProperty("realScore", 0);
            answerJsonObject.addProperty("answer", "");
        } else {
            answerJsonObject.addProperty("score", blankQuestionBundle.userAnswerBundle.score);
            answerJsonObject.addProperty("realScore", blankQuestionBundle.userAnswerBundle.realScore);
            answerJsonObject.addProperty("answer", blankQuestionBundle.getUserAnswer());
        }

        //body
        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyObject.addProperty("actId", mActionId);

        answerJsonArray.add(answerJsonObject);
        bodyObject.add("answerList", answerJsonArray);
        mIncentiveBundle = null;
        if (isPlayBack) {
            InteractAnswerHttpLogic.commit(bodyObject, mInteractEventType.getType(), new InteractAnswerHttpLogic.CallBackAdapter() {

                @Override
                public void onExcitation(IncentiveBundle incentiveBundle) {
                    super.onExcitation(incentiveBundle);
                    // Keeps the server-supplied bundle and stamps answerResult: NoAnswer when
                    // result is null, otherwise Correct or Error according to isRight.
                    mIncentiveBundle = incentiveBundle;
                    if (result == null) {
                        mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
                    } else {
                        if (blankQuestionBundle.isRight) {
                            mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                        } else {
                            mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
                        }
                    }

                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    dealPostBlankAnswerResult(200);
                }

                @Override
                public void onError(String exception) {
                    super.onError(exception);
                    dealPostBlankAnswerResult(400);
                }
            });
        } else {
            JsonObject ext = new JsonObject();
            // A null result yields NoAnswer with no excitation type or value in ext; otherwise the
            // point or like count goes into both the bundle and ext.
            mIncentiveBundle = new IncentiveBundle();
            //激励
            if (result == null) {
                mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
            } else {
                if (blankQuestionBundle.isRight) {
                    mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else {
                    mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
                if (result.isPoint) {
                    mIncentiveBundle.pointNum = result.num;
                    ext.addProperty("excitationType", "point");
                } else {
                    mIncentiveBundle.likeNum = result.num;
                    ext.addProperty("excitationType", "like");
                }
                ext.addProperty("excitationValue", result.num);
            }
            // excitationDesc is added in every case, so even an ext built without a result carries
            // right or wrong.
            if(blankQuestionBundle.isRight){
                ext.addProperty("excitationDesc", "right");
            }else{
                ext.addProperty("excitationDesc", "wrong");
            }
            bodyObject.add("ext", ext);
            //发送消息
            sendMessage(bodyObject);
        }
    }

    private void sendMessage(JsonObject bodyObject) {
        // The response body's integer code decides the outcome. A body without a readable integer
        // code counts as 400, as does a connection error.
        InteractAnswerPomeloLogic.commit(bodyObject, mInteractEventType.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                JSONObject jsonObject = message.getBodyJson();
                try {
                    int code = jsonObject.getInt("code");
                    dealPostBlankAnswerResult(code);
                } catch (JSONException e) {
                    dealPostBlankAnswerResult(400);
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError ePomeloConnectError) {
                dealPostBlankAnswerResult(400);
            }
        });
        InteractUtility.alLog(TAG, "sendMessage", bodyObject);
    }

    private void dealPostBlankAnswerResult(int code) {
        //提交答案回调
        if (code == 200) {
            if (mBlankAnswerResult != null) {
                LiveDataManager.getInstance().setLiveDataValueInMainThread(blankAnswerResultLD, mBlankAnswerResult);
                mBlankAnswerResult = null;
            }
            LiveDataManager.getInstance().setLiveDataValueInMainThread(postBlankAnswerSuccessLD, null);
        } else {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(postBlankAnswerErrLD, POST_ANSWER_EXCEPTION);
        }
    }
}
