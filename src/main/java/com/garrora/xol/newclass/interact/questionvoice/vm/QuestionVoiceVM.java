/*
 * Runs one spoken-answer ("sayItLoudly") interactive question from loading to answer submission.
 * start looks up the question in the template map and publishes it, or an error, through LiveData.
 * Each post sends the recording to EvaluationVoiceLogic and also arms a 5-second timeout on the
 * main-thread handler; the evaluation result or the timeout's fallback score is then written into
 * the bundle and sent by commitAnswer. The answer goes over HTTP in playback and as a Pomelo
 * message otherwise, and dealPostAnswerResult turns the reply code into success, error or a
 * scored-tier LiveData. start must run before any post, because it creates mHandler and sets
 * mActionId.
 */
package com.garrora.xol.newclass.interact.questionvoice.vm;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;
import com.garrora.online.channel.pomelo.middleware.EPomeloConnectError;
import com.garrora.online.channel.pomelo.protocol.PomeloMessage;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.global.InteractionTemplateInfo;
import com.garrora.xol.base.business.pomelo.PomeloConnectManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.vm.BaseInteractFragmentVM;
import com.garrora.xol.newclass.interact.questionpk.model.logics.GetQuestionListLogic;
import com.garrora.xol.newclass.interact.questionvoice.model.EvaluationVoiceModel;
import com.garrora.xol.newclass.interact.questionvoice.model.logics.EvaluationVoiceLogic;
import com.garrora.xol.newclass.interact.questionvoice.model.logics.QuestionVoiceTrackLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.garrora.xol.newclass.interact.utility.InteractUtility;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.voiceeval.EvalResultMode;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * @description: 语音问答
 */
public class QuestionVoiceVM extends BaseInteractFragmentVM {
    private static final String TAG = "QuestionVoiceVM";
    //问题数据
    private final MutableLiveData<SpeechQuestionBundle> voiceQuestionLD = new MutableLiveData<>();
    //获取问题-异常
    private final MutableLiveData<String> voiceQuestionErrLD = new MutableLiveData<>();
    //上传录音成功
    private final MutableLiveData<String> postVoiceAnswerSuccessLD = new MutableLiveData<>();
    //单词跟读评分结果-一般
    private final MutableLiveData<IncentiveBundle> firstVoiceLD = new MutableLiveData<>();
    //单词跟读评分结果-良好
    private final MutableLiveData<IncentiveBundle> secondVoiceLD = new MutableLiveData<>();
    //单词跟读评分结果-很棒
    private final MutableLiveData<IncentiveBundle> thirdVoiceLD = new MutableLiveData<>();
    //上传录音-异常
    private final MutableLiveData<String> postVoiceAnswerErrLD = new MutableLiveData<>();

    /**
     * Supplies the type code passed to both the HTTP and the Pomelo commit, so it must be set by
     * start before any answer is committed.
     */
    private InteractEventType mInteractEventType;

    //评分逻辑
    private EvaluationVoiceLogic mEvaluationVoiceLogic;

    /**
     * Sent as actId in every answer body and passed to evaluation and tracking calls.
     */
    private String mActionId;
    /**
     * Key used to find this question in the template map's tasks.
     */
    private String mQuesId;

    /**
     * One timeout task per VM. It is created on the first post and reused afterwards, and each
     * post hands it that post's bundle.
     */
    private SpeechTask mSpeechTask;
    /**
     * Bound to the main looper so the timeout task and the delayed error post run on the UI
     * thread; it stays null until start is called.
     */
    private Handler mHandler;

    /**
     * Holds only func_id and func_source, copied from the map given to setTrackMap.
     */
    private HashMap<String, String> mTrackMap;

    /**
     * Holds the last successful evaluation; dealPostAnswerResult uses it to pick which scored-tier
     * LiveData to fire.
     */
    private EvaluationVoiceModel mEvaluationVoiceModel;

    //激励数据
    private IncentiveBundle mIncentiveBundle;

    public QuestionVoiceVM(Application application) {
        super(application);
    }

    public MutableLiveData<SpeechQuestionBundle> getVoiceQuestionLD() {
        return voiceQuestionLD;
    }

    public MutableLiveData<String> getVoiceQuestionErrLD() {
        return voiceQuestionErrLD;
    }

    public MutableLiveData<String> getPostVoiceAnswerSuccessLD() {
        return postVoiceAnswerSuccessLD;
    }

    public MutableLiveData<IncentiveBundle> getFirstVoiceLD() {
        return firstVoiceLD;
    }

    public MutableLiveData<IncentiveBundle> getSecondVoiceLD() {
        return secondVoiceLD;
    }

    public MutableLiveData<IncentiveBundle> getThirdVoiceLD() {
        return thirdVoiceLD;
    }

    public MutableLiveData<String> getPostVoiceAnswerErrLD() {
        return postVoiceAnswerErrLD;
    }


    /********************************************************************获取题目*****************************************************************************/
    public void start(int ansTime, String actionId, String actTemplateId, String quesId, InteractEventType eventType) {
        // Stores the ids and event type before loading the question, because getQuestion and later
        // commits read them from fields. The handler is created only once, so repeated starts
        // reuse it.
        mActionId = actionId;
        mQuesId = quesId;
        mInteractEventType = eventType;
        if (mHandler == null) {
            mHandler = new Handler(Looper.getMainLooper());
        }
        getQuestion(ansTime, actTemplateId);
        InteractUtility.alLog(TAG, "getQuestion", "actionId:" + actionId + ", actTempId:" + actTemplateId + ", mQuesId:" + mQuesId);
    }

    /**
     * Both values are cast to String; if either is some other type, the ClassCastException is
     * caught and the map is left null. A missing key simply stores a null value.
     */
    public void setTrackMap(Map trackMap){
        if (trackMap == null) return;
        mTrackMap = new HashMap<>();
        try {
            mTrackMap.put("func_id", (String) trackMap.get("actId"));
            mTrackMap.put("func_source", (String) trackMap.get("online_client_tutor"));
        } catch (Exception e) {
            e.printStackTrace();
            mTrackMap = null;
        }
    }

    public HashMap<String, String> getTrackMap(){
        return mTrackMap;
    }

    /**
     * Reads from the map built by setTrackMap, so it needs a prior successful setTrackMap call.
     */
    public String getActId(){
        return mTrackMap.get("func_id");
    }

    /**
     * 获取题目
     */
    private void getQuestion(int ansTime, String templateId) {
        // A template with no tasks, or no entry for mQuesId, is reported through
        // voiceQuestionErrLD with an empty message instead of a question.
        if (getTemplateMapInfo().tasks == null) {
            dealExceptionState();
            return;
        }
        InteractionTemplateInfo.QueBodyModel questionBodyModel = getTemplateMapInfo().tasks.get(mQuesId);
        if (questionBodyModel == null) {
            dealExceptionState();
            return;
        }
        dealQuestionBodyModel(questionBodyModel, ansTime);
    }

    /**
     * 处理QueBodyModel数据
     */
    private void dealQuestionBodyModel(InteractionTemplateInfo.QueBodyModel questionBodyModel, int ansTime) {
        // Only "sayItLoudly" is accepted; any other queType, including null, takes the error path.
        String queType = questionBodyModel.queType;
        //语音朗读题
        if ("sayItLoudly".equals(queType)) {
            // Converts the template body into the bundle the view renders and posts it on the main
            // thread.
            SpeechQuestionBundle speechQuestionBundle = GetQuestionListLogic.getConfigSpeechQuestion(questionBodyModel);
            LiveDataManager.getInstance().setLiveDataValueInMainThread(voiceQuestionLD, speechQuestionBundle);
        } else {
            //未知题型
            dealExceptionState();
        }
    }

    @Override
    protected void onCleared() {
        super.onCleared();
        // Drops a pending timeout so SpeechTask cannot submit an answer after the ViewModel is
        // cleared; an evaluation already in flight is not cancelled here.
        if (mHandler != null && mSpeechTask != null) {
            mHandler.removeCallbacks(mSpeechTask);
        }
    }

    private void dealExceptionState() {
        // The empty string carries no detail; observers only react to the event itself.
        LiveDataManager.getInstance().setLiveDataValueInMainThread(voiceQuestionErrLD, "");
    }

    /********************************************************************上传语音答案*************************************************************************/

    /**
     * 当前换成上传一个问题，接口可以数组上传多个问题
     */
    public void postVoiceAnswer(SpeechQuestionBundle questionBundle) {
        // Cleared first so a timeout or invalid-record submission is never tiered with an earlier
        // question's evaluation.
        mEvaluationVoiceModel = null;
        // An unusable recording is still submitted, with a null result, so commitAnswer marks it
        // NoAnswer and sends zero or stored scores instead of skipping the question.
        if (!questionBundle.isValidRecord) {
            //录音异常
            Toasty.showToastCenter(getApplication(), "音频服务异常，请重启设备后重试");
            InteractUtility.alLog(TAG, "postVoiceAnswer", "NoAnswer");
            commitAnswer(questionBundle, null);
            // The "未作答" error is posted 32 ms later through the handler rather than immediately.
            mHandler.postDelayed(() -> LiveDataManager.getInstance().setLiveDataValueInMainThread(postVoiceAnswerErrLD, "未作答！"), 32);
            return;
        }
        // At most one timeout is pending: an existing task is unscheduled and given the new
        // bundle, then the 5000 ms window starts again from this post.
        if (mSpeechTask == null) {
            mSpeechTask = new SpeechTask(questionBundle);
        } else {
            mHandler.removeCallbacks(mSpeechTask);
            mSpeechTask.speechQuestionBundle = questionBundle;
        }
        //开始计算评测超时
        mHandler.postDelayed(mSpeechTask, 5000);

        //获取数据
        String voicePath = (String) questionBundle.userAnswerBundle.answer.get(0).get(0);
        // The recording path is element (0,0) of the user answer, and the text, language and mode
        // for scoring come from the bundle.
        String evaluaitonMode = questionBundle.ext.evaluaitonMode;
        String lang = questionBundle.ext.lang;
        String answer = questionBundle.answer;
        if (mEvaluationVoiceLogic == null) {
            mEvaluationVoiceLogic = new EvaluationVoiceLogic();
        }
        mEvaluationVoiceLogic.evaluationVoice(mActionId, voicePath, lang, evaluaitonMode, answer, new EvaluationVoiceLogic.EvaluationVoiceListener() {
            @Override
            public void onSpeechSuccess(EvaluationVoiceModel evaluationVoiceModel) {
                // Removing the timeout first stops SpeechTask from also scoring and submitting the
                // same answer.
                mHandler.removeCallbacks(mSpeechTask);
                QuestionVoiceTrackLogic.speechActJudgeSucceed(mActionId);
                    //生成结果数据
                    try {
                        // Stored before commitAnswer so the reply handled by dealPostAnswerResult
                        // can choose the tier from this evaluation.
                        mEvaluationVoiceModel = evaluationVoiceModel;
                        questionBundle.isRight = evaluationVoiceModel.isRight;
                        questionBundle.userAnswerBundle.realScore = evaluationVoiceModel.realScore;
                        questionBundle.userAnswerBundle.score = evaluationVoiceModel.score;
                        // The recording path at (0,0) is replaced with the path the evaluator
                        // returned, so the submitted answer points at that file.
                        questionBundle.userAnswerBundle.answer.get(0).set(0, evaluationVoiceModel.path);
                        IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance()
                                .build("/online_incentive/incentive/incentivemanager").navigation();
                        // The incentive service decides reward points or likes from whether the
                        // answer was judged right; the result then shapes the submitted ext and
                        // the incentive bundle.
                        Result result = service.getRightModelResult(true, questionBundle.isRight);
                        commitAnswer(questionBundle, result);
                    } catch (Exception e) {
                        e.printStackTrace();
                        LogUtil.d(TAG, () -> "评测异常 +" + e.toString());
                        InteractUtility.alLog(TAG, "evaluationVoice->Err", null);
                    }
                InteractUtility.alLog(TAG, "evaluationVoice", "success " + questionBundle.userAnswerBundle.realScore + ", isRight==" + questionBundle.isRight);
                LogUtil.d(TAG, () -> "评测成功");
            }

            @Override
            public void onErr(String err) {
                // On an evaluation error the timeout is removed and only the error text is
                // published; nothing is committed for this attempt.
                mHandler.removeCallbacks(mSpeechTask);
                LiveDataManager.getInstance().setLiveDataValueInMainThread(postVoiceAnswerErrLD, err);
                InteractUtility.alLog(TAG, "evaluationVoice", "err");
            }
        });
    }

    /**
     * Follows the same invalid-record, timeout and success steps as postVoiceAnswer, but scoring
     * uses the online evaluator with the given mode and only the recording path from the bundle.
     */
    public void postOnlineEvalVoiceAnswer(SpeechQuestionBundle questionBundle, EvalResultMode mode) {
        mEvaluationVoiceModel = null;
        if (!questionBundle.isValidRecord) {
            //录音异常
            Toasty.showToastCenter(getApplication(), "音频服务异常，请重启设备后重试");
            InteractUtility.alLog(TAG, "postOnlineEvalVoiceAnswer", "NoAnswer");
            commitAnswer(questionBundle, null);
            mHandler.postDelayed(() -> LiveDataManager.getInstance().setLiveDataValueInMainThread(postVoiceAnswerErrLD, "未作答！"), 32);
            return;
        }
        if (mSpeechTask == null) {
            mSpeechTask = new SpeechTask(questionBundle);
        } else {
            mHandler.removeCallbacks(mSpeechTask);
            mSpeechTask.speechQuestionBundle = questionBundle;
        }
        //开始计算评测超时
        mHandler.postDelayed(mSpeechTask, 5000);

        //获取数据
        String voicePath = (String) questionBundle.userAnswerBundle.answer.get(0).get(0);
        // The evaluation logic is created lazily and shared with the other post method and with
        // SpeechTask, which cancels it on timeout.
        if (mEvaluationVoiceLogic == null) {
            mEvaluationVoiceLogic = new EvaluationVoiceLogic();
        }
        // The success and error callbacks below do the same work as in postVoiceAnswer; only the
        // log tags differ.
        mEvaluationVoiceLogic.evaluationOnlineVoice(mActionId, voicePath, mode, new EvaluationVoiceLogic.EvaluationVoiceListener() {
            @Override
            public void onSpeechSuccess(EvaluationVoiceModel evaluationVoiceModel) {
                mHandler.removeCallbacks(mSpeechTask);
                QuestionVoiceTrackLogic.speechActJudgeSucceed(mActionId);
                //生成结果数据
                try {
                    mEvaluationVoiceModel = evaluationVoiceModel;
                    questionBundle.isRight = evaluationVoiceModel.isRight;
                    questionBundle.userAnswerBundle.realScore = evaluationVoiceModel.realScore;
                    questionBundle.userAnswerBundle.score = evaluationVoiceModel.score;
                    questionBundle.userAnswerBundle.answer.get(0).set(0, evaluationVoiceModel.path);
                    IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance()
                            .build("/online_incentive/incentive/incentivemanager").navigation();
                    Result result = service.getRightModelResult(true, questionBundle.isRight);
                    commitAnswer(questionBundle, result);
                } catch (Exception e) {
                    e.printStackTrace();
                    LogUtil.d(TAG, () -> "评测异常 +" + e.toString());
                    InteractUtility.alLog(TAG, "evaluationVoiceOnline->Err", null);
                }
                InteractUtility.alLog(TAG, "evaluationVoiceOnline", "success " + questionBundle.userAnswerBundle.realScore + ", isRight== " + questionBundle.isRight);
                LogUtil.d(TAG, () -> "评测成功");
            }

            @Override
            public void onErr(String err) {
                mHandler.removeCallbacks(mSpeechTask);
                LiveDataManager.getInstance().setLiveDataValueInMainThread(postVoiceAnswerErrLD, err);
                InteractUtility.alLog(TAG, "evaluationVoiceOnline", "err");
            }
        });
    }

    /**
     * 提交语音答案
     */
    private void commitAnswer(BaseQuestionBundle questionBundle, Result result) {
        // Builds {timestamp, actId, answerList:[{queId, queType, score, realScore, answer}]}, with
        // one entry even though answerList is an array.
        JsonArray answers = new JsonArray();
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("queId", questionBundle.queId);
        jsonObject.addProperty("queType", questionBundle.queType);
        // With no user answer the entry reports 0 for both scores and an empty answer string.
        if (questionBundle.userAnswerBundle == null) {
            jsonObject.addProperty("score", 0);
            jsonObject.addProperty("realScore", 0);
            jsonObject.addProperty("answer", "");
        } else {
            jsonObject.addProperty("score", questionBundle.userAnswerBundle.score);
            jsonObject.addProperty("realScore", questionBundle.userAnswerBundle.realScore);
            jsonObject.addProperty("answer", questionBundle.getUserAnswer());
        }

        JsonObject bodyObject = new JsonObject();
        bodyObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp());
        bodyObject.addProperty("actId", mActionId);
        answers.add(jsonObject);
        bodyObject.add("answerList", answers);
        // Reset on each commit; in playback it stays null unless onExcitation is called, and then
        // the tier LiveData receives null.
        mIncentiveBundle = null;
        // Playback answers go through the HTTP commit, where the server supplies the incentive;
        // live answers go through Pomelo, and the incentive is built locally from result.
        if (isPlayBack) {
            InteractAnswerHttpLogic.commit(bodyObject, mInteractEventType.getType(), new InteractAnswerHttpLogic.CallBackAdapter() {

                @Override
                public void onExcitation(IncentiveBundle incentiveBundle) {
                    super.onExcitation(incentiveBundle);
                    mIncentiveBundle = incentiveBundle;
                    // A null result means no answer was scored, so the outcome is NoAnswer
                    // whatever isRight holds.
                    if (result == null) {
                        mIncentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
                    } else {
                        mIncentiveBundle.answerResult = questionBundle.isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
                    }
                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    // HTTP success and failure are mapped onto the same 200 and 400 codes that the
                    // Pomelo reply path uses.
                    dealPostAnswerResult(200);
                }

                @Override
                public void onError(String err) {
                    super.onError(err);
                    dealPostAnswerResult(400);
                }
            });
        } else {
            // Example: result.isPoint true, num 3, isRight true gives pointNum 3 and ext
            // {"excitationType":"point","excitationValue":3,"excitationDesc":"right"}. With
            // isPoint false the same num goes to likeNum, and the type is "like".
            JsonObject ext = new JsonObject();
            mIncentiveBundle = new IncentiveBundle();
            if (result != null) {
                mIncentiveBundle.answerResult = questionBundle.isRight ? IncentiveBundle.AnswerResult.Correct : IncentiveBundle.AnswerResult.Error;
                if (result.isPoint) {
                    mIncentiveBundle.pointNum = result.num;
                    ext.addProperty("excitationType", "point");
                } else {
                    mIncentiveBundle.likeNum = result.num;
                    ext.addProperty("excitationType", "like");
                }
                ext.addProperty("excitationValue", result.num);
                ext.addProperty("excitationDesc", questionBundle.isRight ? "right" : "wrong");
            } else {
                // Without a result, ext is sent as an empty object and the bundle is marked
                // NoAnswer, with no points or likes.
                mIncentiveBundle.answerResult=IncentiveBundle.AnswerResult.NoAnswer;
            }

            bodyObject.add("ext", ext);
            sendMessage(bodyObject);
        }
    }

    /**
     * 发送Pomelo消息
     */
    private void sendMessage(JsonObject bodyObject) {
        InteractUtility.alLog(TAG, "sendMessage", bodyObject.toString());
        // The reply body's "code" field decides the outcome; a missing or non-integer code raises
        // JSONException and is handled as 400.
        InteractAnswerPomeloLogic.commit(bodyObject, mInteractEventType.getType(), new PomeloConnectManager.IPostMessageCallback() {
            @Override
            public void haveResponseMessage(PomeloMessage.Message message) {
                JSONObject jsonObject = message.getBodyJson();
                try {
                    int code = jsonObject.getInt("code");
                    dealPostAnswerResult(code);
                } catch (JSONException e) {
                    dealPostAnswerResult(400);
                    e.printStackTrace();
                }
            }

            @Override
            public void connectError(EPomeloConnectError ePomeloConnectError) {
                // A connection failure is handled the same as a failed reply and shows the network
                // error.
                dealPostAnswerResult(400);
            }
        });
    }

    private void dealPostAnswerResult(int state) {
        LogUtil.e(TAG, ()->"dealPostAnswerResult "+state);
        // Only 200 counts as success; any other code, such as 400 or 500, publishes the same
        // network error text.
        if (state == 200) {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(postVoiceAnswerSuccessLD, "");
            // mEvaluationVoiceModel is set only by a successful evaluation callback. Each post
            // clears it, so the timeout and invalid-record paths leave it null.
            if (mEvaluationVoiceModel != null) {
                // A result that matches none of the three constants publishes no tier, leaving
                // only the success event.
                switch (mEvaluationVoiceModel.getEvaluationVoiceResult()) {
                    case EvaluationVoiceModel.THRID_VOICE:
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(thirdVoiceLD, mIncentiveBundle);
                        break;
                    case EvaluationVoiceModel.SECOND_VOICE:
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(secondVoiceLD, mIncentiveBundle);
                        break;
                    case EvaluationVoiceModel.FIRST_VOICE:
                        LiveDataManager.getInstance().setLiveDataValueInMainThread(firstVoiceLD, mIncentiveBundle);
                        break;
                }
            }
        } else {
            LiveDataManager.getInstance().setLiveDataValueInMainThread(postVoiceAnswerErrLD, "提交失败，请检查网络后再试");
        }
    }

    /********************************************************************内部类*************************************************************************/
    class SpeechTask implements Runnable {

        /**
         * Set by the latest post, so after a repost the timeout scores and submits the newest
         * bundle.
         */
        SpeechQuestionBundle speechQuestionBundle;

        SpeechTask(SpeechQuestionBundle questionBundle) {
            this.speechQuestionBundle = questionBundle;
        }

        @Override
        public void run() {
            // Cancels the in-flight evaluation before falling back to the timeout result.
            if (mEvaluationVoiceLogic != null) {
                mEvaluationVoiceLogic.cancel();
            }
            LogUtil.d(()->"评测超时");
            InteractUtility.alLog(TAG, "SpeechVoiceTask", "evaluationTimeOut");

            //生成结果数据
            try {
                // The timeout result model fills the bundle as a real evaluation would, but
                // mEvaluationVoiceModel is not set, so a 200 reply gives only the success event
                // and no tier.
                EvaluationVoiceModel vModel = EvaluationVoiceLogic.getSpeechTimeOutResult();
                speechQuestionBundle.isRight = vModel.isRight;
                speechQuestionBundle.userAnswerBundle.realScore = vModel.realScore;
                speechQuestionBundle.userAnswerBundle.score = vModel.score;
                // Writes the timeout model's path into the recording slot at (0,0), the same slot
                // a successful evaluation overwrites.
                speechQuestionBundle.userAnswerBundle.answer.get(0).set(0, vModel.path);
                IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance()
                        .build("/online_incentive/incentive/incentivemanager")
                        .navigation();
                // The finish result is used here instead of the right or wrong result, so the
                // reward does not depend on isRight.
                Result result = service.getFinishModelResult(true);
                commitAnswer(speechQuestionBundle, result);
            } catch (Exception e) {
                e.printStackTrace();
                InteractUtility.alLog(TAG, "SpeechVoiceTask", "evaluationVoice->Err");
            }
        }
    }
}
