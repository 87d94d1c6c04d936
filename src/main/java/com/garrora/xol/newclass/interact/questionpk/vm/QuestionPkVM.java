/*
 * A view model for a question PK battle. It handles commits of one answer or of a whole question
 * set, computes the incentive reward for a full set, and rebuilds PK state when a user rejoins a
 * battle already in progress. Live sessions send answers through QuestionPomeloLogic and playback
 * sessions use HTTP; the results go to observers through LiveData. Rejoining runs revertPk, then
 * getQuestionList, revertAnswerData, revertPkStatus and dealAnsweringStatus in that order, and
 * posts a PkRevertModel whose type tells the view which screen to restore. mQuestionBean,
 * mMyStatusBean, mRivalStatusBean and mExt are shared by the commit path and the rejoin path.
 */
package com.garrora.xol.newclass.interact.questionpk.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.classdispatch.model.logics.NewQuesSdkConfigUtil;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.online.incentive.base.model.VoiceIncentiveBean;
import com.garrora.xol.newclass.interact.questionpk.model.logics.EvaluationVoiceLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.GetQuestionListLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.JudgeLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.QuestionBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.RivalStatusBean;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.logics.QuestionRevertAnswerLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.SpeechQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.interact.utility.InteractAnswerPomeloLogic;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.Set;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Each instance holds state for one PK interaction: the trackAtLeastOneAnswer counter, the ext
 * JSON sent with every commit and the last computed incentive bundle all live on the instance.
 */
public class QuestionPkVM extends BaseQuestionVM {
    public static final String TAG = "QuestionPkVM";

    /**
     * Result of a rejoin that is posted to pkRevertModelLiveData. Types 1 and 3 to 6 are chosen in
     * revertPkStatus and dealAnsweringStatus. Type 3 carries no beans, and only type 1 carries
     * revertMap.
     */
    public static class PkRevertModel {
        public int type;
        public QuestionBean mQuestionBean;
        public MyStatusBean myStatusBean;
        public RivalStatusBean mRivalStatusBean;
        /**
         * Raw revert map, passed through only for type 1 so the view can read the data itself.
         */
        public Map revertMap;
    }

    // 题目id列表
    private List<String> mQueIdList;
    /**
     * Rival name, avatar, score and finished question ids, rebuilt by setInteractMap and filled by
     * revertRivalMsg.
     */
    private RivalStatusBean mRivalStatusBean;
    /**
     * My rejoin state, such as answer time, score, answered ids and current position. It is
     * rebuilt by setInteractMap and must be filled by revertMyQuesMsg before dealAnsweringStatus
     * reads it.
     */
    private MyStatusBean mMyStatusBean;
    /**
     * The current question set. commitAll overwrites it with the caller's bean, and setInteractMap
     * replaces it with a fresh bean marked isFromRevert. dealIncentive reads its questionType.
     */
    private QuestionBean mQuestionBean;
    // 回退回来的的map
    private Map mRevertPkDownMessage;
    // 回退回来的作答列表信息
    private List mRevertPkAnswerList;
    /**
     * Extra fields sent with every commit and PRE message. commitAnswer adds the excitationType
     * and excitationValue keys to it.
     */
    private JsonObject mExt;

    /**
     * Seconds added to the answer time for the matching screen. With answerTime 60 the deadline in
     * dealAnsweringStatus becomes 63 s, and myAnswerTime subtracts the same 3 s.
     */
    private int matchViewShowTime = 3;//匹配组队时的展示时间
    /**
     * Zero until the first answered bundle is tracked, so testAnswered fires at most once per
     * instance.
     */
    private int count = 0;

    /**
     * Receives the isAll flag at the start of each commitAnswer: true for a one-key commit of the
     * whole set, false for a single answer.
     */
    public MutableLiveData<Boolean> getHadJudgedAnswerLivaData() {
        return hadJudgedAnswerLivaData;
    }

    private MutableLiveData<Boolean> hadJudgedAnswerLivaData = new MutableLiveData<>();

    /**
     * Receives true when the pomelo send or the HTTP commit succeeds, and false when it fails.
     */
    public MutableLiveData<Boolean> getJudgePkSubmitAnswerStatusLiveData() {
        return judgePkSubmitAnswerStatusLiveData;
    }

    private MutableLiveData<Boolean> judgePkSubmitAnswerStatusLiveData = new MutableLiveData<>();

    /**
     * Receives the PkRevertModel that the view uses to restore the PK screen after a rejoin.
     */
    public MutableLiveData<PkRevertModel> getPkRevertModelLiveData() {
        return pkRevertModelLiveData;
    }

    private MutableLiveData<PkRevertModel> pkRevertModelLiveData = new MutableLiveData<>();
    /**
     * Last incentive computed for a full-set commit. In playback, onExcitation updates its points
     * and applies it. In a live session, destroy applies it.
     */
    private IncentiveBundle mIncentiveBundle;

    public QuestionPkVM(Application application) {
        super(application);
    }

    /**
     * 提交
     */
    public void commit(final BaseQuestionBundle bundle, final int index, final String actId, final String actTempId) {
        // Commits one answer as a one-element list with isAll false. A sayItLoudly bundle is first
        // sent to voice evaluation, and the commit happens only in the async onSuccess. onErr does
        // nothing, so a failed evaluation commits nothing. The tracking and cloud log at the end
        // run right after evaluation starts, without waiting for it.
        if (TextUtils.equals(bundle.queType, "sayItLoudly"))
        //语音评测
        {
            EvaluationVoiceLogic.evaluationVoice((SpeechQuestionBundle) bundle, false, new EvaluationVoiceLogic.EvaluationVoiceListener() {
                @Override
                public void onSuccess(SpeechQuestionBundle speechQuestionBundle) {
                    trackSpeechJudgeSuccess(speechQuestionBundle, actId, index);
                    List<BaseQuestionBundle> list = new ArrayList<>();
                    list.add(speechQuestionBundle);
                    commitAnswer(list,actId,actTempId,false);
                }

                @Override
                public void onErr(String error) {
                }
            });

        } else  //判题
        {
            // Local judging is skipped only when the new question SDK is on and the bundle comes
            // from a paper. Every other bundle is judged here before it is committed.
            if (!(NewQuesSdkConfigUtil.pkUseNewSDK && bundle.queSource == BaseQuestionBundle.QueSource.PAPER)) {
                JudgeLogic.judge(bundle);
            }
            // Judge success is tracked only for config-sourced bundles, whether or not the answer
            // was right.
            if (bundle.queSource == BaseQuestionBundle.QueSource.CONFIG)
                trackNoSpeechJudgeSuccess(actId,index);
            List<BaseQuestionBundle> list = new ArrayList<>();
            list.add(bundle);
            commitAnswer(list,actId,actTempId,false);
        }
        // Runs for every commit, but reports only the first answered bundle that this instance
        // sees, through the count field.
        trackAtLeastOneAnswer(bundle, index, actId);

        // Records what was committed to the cloud log. A JSON failure is only printed and does not
        // affect the commit.
        try {
            JSONObject json = new JSONObject();
            json.put("bundle", bundle.toString());
            json.put("actId", actId);
            json.put("actTempId", actTempId);
            aLiYunLog("commit", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * 一键提交
     */
    public void commitAll(final QuestionBean questionBean, final int index, final String actId, final String actTempId) {
        // Commits the whole bundle list with isAll true. It stores questionBean first, even when
        // validation then returns, because dealIncentive reads its questionType. An empty or null
        // list, or an index outside 0 to size-1, returns without committing; with 3 bundles only
        // indexes 0 to 2 proceed. Only the bundle at index is evaluated or judged before the full
        // list is sent.
        mQuestionBean = questionBean;
        if (questionBean.mQuestionBundlesList == null || questionBean.mQuestionBundlesList.size() == 0) {
            return;
        }
        if (index < 0 || index > questionBean.mQuestionBundlesList.size() - 1) {
            return;
        }
        final BaseQuestionBundle bundle = questionBean.mQuestionBundlesList.get(index);
        if (TextUtils.equals(bundle.queType, "sayItLoudly"))
        //语音评测
        {
            // For a voice question, the whole list is committed only after evaluation of the
            // current bundle succeeds. An evaluation error commits nothing.
            EvaluationVoiceLogic.evaluationVoice((SpeechQuestionBundle) bundle, false, new EvaluationVoiceLogic.EvaluationVoiceListener() {
                @Override
                public void onSuccess(SpeechQuestionBundle speechQuestionBundle) {
                    trackSpeechJudgeSuccess(speechQuestionBundle, actId, index);
                    commitAnswer(questionBean.mQuestionBundlesList,actId,actTempId,true);
                }

                @Override
                public void onErr(String error) {
                }
            });

        } else  //判题
        {
            if (!(NewQuesSdkConfigUtil.pkUseNewSDK && bundle.queSource == BaseQuestionBundle.QueSource.PAPER)) {
                JudgeLogic.judge(bundle);
            }
            if (bundle.queSource == BaseQuestionBundle.QueSource.CONFIG)
                trackNoSpeechJudgeSuccess(actId,index);
            commitAnswer(questionBean.mQuestionBundlesList,actId,actTempId,true);
        }
        // Submit tracking fires as soon as the commit is started, not after the server confirms
        // it.
        QuestionTrackLogic.testSubmit(QuestionTrackLogic.QuestionType.BATTLE, actId);
        try {
            JSONObject json = new JSONObject();
            json.put("list", questionBean.mQuestionBundlesList.toString());
            json.put("actId", actId);
            json.put("actTempId", actTempId);
            aLiYunLog("commitAll", json.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Voice judge tracking fires only when the evaluated answer exists and its realScore is above
     * 0.
     */
    private void trackSpeechJudgeSuccess(SpeechQuestionBundle speechQuestionBundle, String actId, int index) {
        if (speechQuestionBundle.userAnswerBundle == null || speechQuestionBundle.userAnswerBundle.realScore <= 0)
            return;
        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.BATTLE, actId, index);

    }

    private void trackNoSpeechJudgeSuccess(String actId, int index) {

        QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.BATTLE, actId, index);
    }

    private void trackAtLeastOneAnswer(BaseQuestionBundle bundle, int index, String actId) {
        // Returns once any earlier call has counted an answer, or when this bundle has no answer.
        // Otherwise it counts and tracks once.
        if (count != 0 || !bundle.isAnswer())
            return;
        count++;
        QuestionTrackLogic.testAnswered(QuestionTrackLogic.QuestionType.BATTLE, actId, index);
    }

    /**
     * Replaces mExt with a JsonObject built from the string map. A null map is ignored and the
     * previous mExt stays in place.
     */
    public void setExtMap(Map<String, String> ext) {
        if (ext == null) {
            return;
        }
        mExt = new JsonObject();
        for (Map.Entry<String, String> entry : ext.entrySet()) {
            mExt.addProperty(entry.getKey(), entry.getValue());
        }
        aLiYunLog("setExtMap", ext.toString());
    }

    /**
     * @param isAll 是否是一键提交
     */
    private void commitAnswer(final List<BaseQuestionBundle> list, final String actId, final String actTempId, final boolean isAll) {
        // isAll is posted first so observers learn whether this is a full-set commit before the
        // send result arrives. For a full set the incentive is computed and its type and value are
        // written into mExt before the send, so the server receives them. Playback sessions commit
        // over HTTP; live sessions go through QuestionPomeloLogic.
        LiveDataManager.getInstance().setLiveDataValueInMainThread(hadJudgedAnswerLivaData,isAll);
        if (isAll) {
            IncentiveBundle bundle = dealIncentive(list, actId);
            if (bundle != null) {
                // Likes and points are mutually exclusive here. A bundle with any other award type
                // adds no excitation keys.
                if (bundle.awardType == IncentiveBundle.AwardType.Like) {
                    mExt.addProperty("excitationType", "like");
                    mExt.addProperty("excitationValue", bundle.likeNum);
                } else if (bundle.awardType == IncentiveBundle.AwardType.Points) {
                    mExt.addProperty("excitationType", "point");
                    mExt.addProperty("excitationValue", bundle.pointNum);
                }
            }
        }
        if (AppGlobal.getInstance().isPlayBack()) {
            InteractAnswerHttpLogic.commit(list, actId, actTempId, InteractEventType.QUESTION_GAME.getType(), mExt, new InteractAnswerHttpLogic.CallBack() {
                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(judgePkSubmitAnswerStatusLiveData, true);
                    // Commit-success tracking covers only the full-set commit; single answers are
                    // not tracked here.
                    if (isAll)
                        QuestionUtils.trackCommitSuccess(list, actId, QuestionTrackLogic.QuestionType.BATTLE);
                }

                @Override
                public void onError(String errorMessage) {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(judgePkSubmitAnswerStatusLiveData, false);
                }

                // HTTP commit only. The server's point count replaces the locally computed one,
                // and the incentive is applied immediately. Nothing happens when no full-set
                // incentive was computed earlier or when the server sends none.
                @Override
                public void onExcitation(IncentiveBundle bundle) {
                    LogUtil.e(TAG, () -> "onExcitation: " + bundle.toString());
                    if (mIncentiveBundle == null || bundle == null) {
                        return;
                    }
                    mIncentiveBundle.pointNum = bundle.pointNum;
                    LogUtil.e(TAG, () -> "onExcitation: mIncentiveBundle = " + mIncentiveBundle.toString());
                    IIncentiveManagerService incentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
                    incentiveManagerService.addIncentiveNumDirect(mIncentiveBundle, InteractEventType.QUESTION_GAME);
                }
            });
        } else {
            // The pomelo path gets no excitation callback; in live sessions the stored incentive
            // is applied in destroy instead.
            QuestionPomeloLogic.commit(isAll, list, actId, actTempId, InteractEventType.QUESTION_GAME.getType(), mExt, new QuestionPomeloLogic.CallBack() {
                @Override
                public void onSendError(int code) {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(judgePkSubmitAnswerStatusLiveData, false);
                }

                @Override
                public void onSendSuccess() {
                    LiveDataManager.getInstance().setLiveDataValueInMainThread(judgePkSubmitAnswerStatusLiveData, true);
                    if (isAll)
                        QuestionUtils.trackCommitSuccess(list, actId, QuestionTrackLogic.QuestionType.BATTLE);
                }
            });
        }
    }


    /**
     * @param questionBundleList 处理激励
     */
    private IncentiveBundle dealIncentive(List<BaseQuestionBundle> questionBundleList, String actId) {
        // Returns null until commitAll has set mQuestionBean. Voice and non-voice sets use
        // separate rules. A question type other than these two also yields null.
        if (mQuestionBean == null) {
            return null;
        }

        IncentiveBundle bundle = null;
        // 语音作答
        if (mQuestionBean.questionType == QuestionBean.QuestionType.VOICEQUES) {
            bundle = dealVoiceIncentive(questionBundleList, actId);
        }

        // 非语音作答
        else if (mQuestionBean.questionType == QuestionBean.QuestionType.NO_VOICEQUES) {
            bundle = dealNoVoiceIncentive(questionBundleList, actId);
        }

        return bundle;
    }

    /**
     * @param questionBundleList 处理语音激励
     */
    private IncentiveBundle dealVoiceIncentive(List<BaseQuestionBundle> questionBundleList, String actId) {

        // Returns null for an empty list or when no bundle is answered. Otherwise each bundle is
        // sorted into a bucket: unanswered bundles add to noResponseNum and answered ones add to a
        // score bucket. The service turns the bucket counts into points or likes.
        LogUtil.e(TAG, () -> "dealVoiceIncentive: ");
        IncentiveBundle incentiveBundle = null;
        if (questionBundleList != null && questionBundleList.size() != 0) {
            int hasAnswerNum = 0;

            for (int i = 0; i < questionBundleList.size(); i++) {
                if (questionBundleList.get(i).isAnswer()) {
                    hasAnswerNum = hasAnswerNum + 1;
                }
            }
            if (hasAnswerNum == 0) {
                return null;
            }
            LiveInfo.LiveType liveType = LiveInfo.LiveType.UNKNOWN;
            if (AppGlobal.getInstance().getmLiveInfo() != null) {
                liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
            }
            incentiveBundle = new IncentiveBundle();
            VoiceIncentiveBean mVoiceIncentiveBean = new VoiceIncentiveBean();

            for (int i = 0; i < questionBundleList.size(); i++) {
                BaseQuestionBundle singeBundle = questionBundleList.get(i);
                if (!singeBundle.isAnswer()) {
                    mVoiceIncentiveBean.noResponseNum = mVoiceIncentiveBean.noResponseNum + 1;
                } else {
                    // Reads the raw score of an answered bundle, so userAnswerBundle is expected
                    // to be set whenever isAnswer is true.
                    int currentScore = singeBundle.userAnswerBundle.score;
                    // Scores are bucketed as follows: 61 (the lowest evaluated score) and below
                    // count as common; 62 to 80 count as fine; 81 to 100 count as excellent. A
                    // score above 100 lands in no bucket.
                    if (currentScore <= 61) {
                        mVoiceIncentiveBean.commonNum = mVoiceIncentiveBean.commonNum + 1;
                    } else if (currentScore <= 80) {
                        mVoiceIncentiveBean.fineNum += 1;
                    } else if (currentScore <= 100) {
                        mVoiceIncentiveBean.excellentNum += 1;
                    }
                }
            }

            IIncentiveManagerService incentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            Result voiceQuesIncentive = incentiveManagerService.getVoiceSetQuestionsPoints(mVoiceIncentiveBean.excellentNum, mVoiceIncentiveBean.fineNum,
                    mVoiceIncentiveBean.commonNum, mVoiceIncentiveBean.noReplyNum, mVoiceIncentiveBean.noResponseNum);

            // For points, excellent and fine count as correct. Example: 1 excellent, 1 fine, 1
            // common and 1 unanswered give 2 of 4, 50%, so the result is Error. If every answered
            // score is above 100, the denominator is 0, 0f/0f gives NaN, both comparisons fail and
            // the result is NoAnswer.
            if (voiceQuesIncentive.isPoint) {
                int correctCount = mVoiceIncentiveBean.excellentNum + mVoiceIncentiveBean.fineNum;//答正确个数
                int denominator = correctCount + mVoiceIncentiveBean.commonNum + mVoiceIncentiveBean.noReplyNum + mVoiceIncentiveBean.noResponseNum;//分母
                float per = (correctCount * 1f) / (denominator * 1f);
                float percent = per * 100f;

                if (percent >= 60) {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else if (percent > 0) {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
                } else {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
                }
                incentiveBundle.pointNum = voiceQuesIncentive.num;
                incentiveBundle.awardType = IncentiveBundle.AwardType.Points;
            } else {
                incentiveBundle.likeNum = voiceQuesIncentive.num;
                incentiveBundle.awardType = IncentiveBundle.AwardType.Like;
            }
            // Stored so that onExcitation or destroy can apply it later.
            mIncentiveBundle = incentiveBundle;


        }
        return incentiveBundle;
    }

    /**
     * @param questionBundleList 处理非语音激励
     */
    private IncentiveBundle dealNoVoiceIncentive(List<BaseQuestionBundle> questionBundleList, String actId) {
        // Counts answered and right bundles across the list. It returns null for an empty list or
        // when nothing is answered. The correct ratio uses integer math before dividing by 100f: 2
        // right out of 3 gives 200/3 = 66, which becomes 0.66f.
        LogUtil.e(TAG, () -> "dealNoVoiceIncentive: ");
        if (questionBundleList == null || questionBundleList.size() == 0)
            return null;
        int correctNum = 0, hasAnswerNum = 0;
        float correctPercent = 0;
        for (int i = 0; i < questionBundleList.size(); i++) {
            BaseQuestionBundle singeBundle = questionBundleList.get(i);
            if (singeBundle.isAnswer()) {
                hasAnswerNum = hasAnswerNum + 1;
            }
            if (singeBundle.isRight) {
                correctNum = correctNum + 1;
            }
        }
        //正确率
        correctPercent = questionBundleList.size() > 0 ? (correctNum * 100 / questionBundleList.size()) / 100f : 0;
        // The ratio is computed before this check, but an all-unanswered set still gets no
        // incentive.
        if (hasAnswerNum == 0) {
            return null;
        }

        IIncentiveManagerService incentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();

        Result closeQuesIncentive = incentiveManagerService.getSetQuestionsPoints(correctNum, correctPercent);

        IncentiveBundle incentiveBundle = new IncentiveBundle();

        if (closeQuesIncentive.isPoint) {
            // With a single question, only a fully right answer counts as Correct. With 0.66f on a
            // larger set, 66 >= 60 gives Correct, while 0.33f gives Complete and 0 gives Error.
            if (questionBundleList.size() == 1) {
                if (correctPercent * 100 >= 100) {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            } else {
                if (correctPercent * 100 >= 60) {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else if (correctPercent * 100 > 0) {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
                } else {
                    incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            }
            // Both points and likes include the extra amount that the service returns.
            incentiveBundle.pointNum = closeQuesIncentive.num + closeQuesIncentive.extralNum;
            incentiveBundle.awardType = IncentiveBundle.AwardType.Points;
        } else {
            incentiveBundle.likeNum = closeQuesIncentive.num + closeQuesIncentive.extralNum;
            incentiveBundle.awardType = IncentiveBundle.AwardType.Like;
        }

        mIncentiveBundle = incentiveBundle;

        return incentiveBundle;
    }

    /**
     * Sends a PRE message for the PK to the live channel with the synced timestamp as a string,
     * the action id and the current mExt. No callback is given, so the outcome is not observed
     * here.
     */
    public void getPkRivalMsg(String actionId) {
        JsonObject jsonObject = new JsonObject();
        jsonObject.addProperty("timestamp", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
        jsonObject.addProperty("actId", actionId);
        jsonObject.add("ext", mExt);
        InteractAnswerPomeloLogic.commit(jsonObject, InteractEventType.QUESTION_GAME.getType(), "PRE", "PK", "PRE",
                null);
    }

    /**
     * 恢复PK状态
     */
    public void revertPk(Map revertMap, Map extMap) {
        // Rejoins a PK from the saved revert map. When the map cannot be parsed into a
        // RevertAnswerStateMode, nothing is posted and the view gets no PkRevertModel.
        RevertAnswerStateMode revertAnswerStateMode = QuestionRevertAnswerLogic.getRevertAnswerStateMode(revertMap);
        if (revertAnswerStateMode != null) {
            getQuestionList(revertMap, revertAnswerStateMode, extMap); //答案数据放到对应问题上解析，然后展示
        }
    }

    @Override
    public void destroy() {
        // Applies the stored incentive only outside playback, since in playback onExcitation
        // applies it after the HTTP commit.
        if(mIncentiveBundle!=null&!AppGlobal.getInstance().isPlayBack()){
            IIncentiveManagerService incentiveManagerService = (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            incentiveManagerService.addIncentiveNumDirect(mIncentiveBundle, InteractEventType.QUESTION_GAME);
        }
    }

    /**
     * 通过上次退出时的信息获取习题，然后操作参数控制不同状态
     *
     * @param revertMap
     * @param revertAnswerStateMode
     */
    private void getQuestionList(Map revertMap, RevertAnswerStateMode revertAnswerStateMode, Map extMap) {
        //1、整理interactModel中的数据
        if (!setInteractMap(revertMap)) {
            // Stops when setInteractMap gets a null map or no question ids; in that case no
            // PkRevertModel is posted.
            return;
        }

        //2.获取习题
        List<BaseQuestionBundle> bundleList = GetQuestionListLogic.getQuestionsList(getTemplateMapInfo(), mQueIdList, getInteractModel().getVersion(), InteractEventType.QUESTION_GAME);
        // The questions are loaded from the template info using the saved question ids and the
        // interact model version. An empty or null list also ends the rejoin without posting.
        if (bundleList != null && bundleList.size() > 0) {
            revertAnswerData(revertMap, bundleList, revertAnswerStateMode, extMap);
        }
    }

    /**
     * 获取到习题后要把用户答案绑定在对应习题上
     *
     * @param bundleList
     * @param revertAnswerStateMode
     */
    private void revertAnswerData(Map revertMap, List<BaseQuestionBundle> bundleList, RevertAnswerStateMode revertAnswerStateMode, Map extMap) {
        // When bundleList is null, type 3 is posted directly with setValue, so this branch must
        // run on the main thread.
        if (bundleList == null) {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 3;
            pkRevertModelLiveData.setValue(pkRevertModel);
            return;
        }
        // The saved answers are bound to the bundles first. Then the source is set: a queSource of
        // "config" maps to CONFIG and any other value to PAPER. The new SDK is used only for paper
        // sets, as in commit.
        QuestionRevertAnswerLogic.RevertAnswerData(bundleList, revertAnswerStateMode);
        if (TextUtils.equals(revertAnswerStateMode.queSource, "config")) {
            mQuestionBean.questionSource = QuestionBean.QuestionSource.CONFIG;
        } else {
            mQuestionBean.questionSource = QuestionBean.QuestionSource.PAPER;
        }
        if (NewQuesSdkConfigUtil.pkUseNewSDK && mQuestionBean.questionSource == QuestionBean.QuestionSource.PAPER) {
            GetAnswerLogic.getAnswerList(QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(revertMap), bundleList);
        } else {
            JudgeLogic.processAnswerList(bundleList, false);
        }
        //区分语音评测、 非语音评测
        if (TextUtils.equals(bundleList.get(0).queType, "sayItLoudly")) {
            mQuestionBean.questionType = QuestionBean.QuestionType.VOICEQUES;
        } else {
            mQuestionBean.questionType = QuestionBean.QuestionType.NO_VOICEQUES;
        }

        // The list must be stored before revertPkStatus, because revertMyQuesMsg uses it to find
        // the resume position.
        mQuestionBean.mQuestionBundlesList = bundleList;
        revertPkStatus(revertMap, revertAnswerStateMode, extMap);
    }

    /**
     * 根据不同状态进行处理，
     *
     * @param revertAnswerStateMode
     */
    private void revertPkStatus(Map revertMap, RevertAnswerStateMode revertAnswerStateMode, Map extMap) {
        // My own state is rebuilt before the branch, since types 1, 2, 4, 5 and 6 all carry
        // mMyStatusBean. actModule equal to START gives type 1, PRE goes on to the rival check,
        // and any other value, including a missing one, gives type 3.
        String actModule = (String) revertMap.get("actModule");
        revertMyQuesMsg(revertAnswerStateMode, extMap); //填充我的数据
        if (TextUtils.equals(actModule, InteractEventState.START.getState())) {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 1;
            pkRevertModel.myStatusBean = mMyStatusBean;
            pkRevertModel.mQuestionBean = mQuestionBean;
            pkRevertModel.revertMap = revertMap;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
        } else if (TextUtils.equals(actModule, InteractEventState.PRE.getState())) {
            dealAnsweringStatus(revertMap, revertAnswerStateMode); //填充对手数据
        } else {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 3;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
        }
    }

    /**
     * 处理回退的PK状态,获取对手状态
     *
     * @param revertMap
     * @param revertAnswerStateMode
     */
    private void dealAnsweringStatus(Map revertMap, RevertAnswerStateMode revertAnswerStateMode) {
        RevertAnswerStateMode.RivalInfo rivalInfo = revertAnswerStateMode.rivalInfo;
        if (rivalInfo == null) {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 1;
            pkRevertModel.myStatusBean = mMyStatusBean;
            pkRevertModel.mQuestionBean = mQuestionBean;
            pkRevertModel.revertMap = revertMap;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
            return;
        }

        revertRivalMsg(rivalInfo);
        // 我回退回来的时候，时间已经过了，直接展示结果
        long started_time = mMyStatusBean.answerTime + matchViewShowTime; //单位s
        long passedTime = mMyStatusBean.revertHasPassedTime / 1000L; //单位s
        if (started_time - passedTime <= 0) {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 2;
            pkRevertModel.myStatusBean = mMyStatusBean;
            pkRevertModel.mRivalStatusBean = mRivalStatusBean;
            pkRevertModel.mQuestionBean = mQuestionBean;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
        } else if (mMyStatusBean.isMyCommitAll) {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 4;
            pkRevertModel.myStatusBean = mMyStatusBean;
            pkRevertModel.mRivalStatusBean = mRivalStatusBean;
            pkRevertModel.mQuestionBean = mQuestionBean;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
        } else if (revertAnswerStateMode.isCommit == 0) {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 5;
            pkRevertModel.myStatusBean = mMyStatusBean;
            pkRevertModel.mRivalStatusBean = mRivalStatusBean;
            pkRevertModel.mQuestionBean = mQuestionBean;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
        } else {
            PkRevertModel pkRevertModel = new PkRevertModel();
            pkRevertModel.type = 6;
            pkRevertModel.myStatusBean = mMyStatusBean;
            pkRevertModel.mRivalStatusBean = mRivalStatusBean;
            pkRevertModel.mQuestionBean = mQuestionBean;
            LiveDataManager.getInstance().setLiveDataValueInMainThread(pkRevertModelLiveData, pkRevertModel);
        }
    }

    /**
     * 整理保存我自己的问题状态
     *
     * @param revertAnswerStateMode
     */
    private void revertMyQuesMsg(RevertAnswerStateMode revertAnswerStateMode, Map extMap) {
        // An isCommitAll of 0 is read as having committed all. In that case myAnswerTime is the
        // seconds from act start to the commit, minus the match screen. For 45000 ms that is 45 -
        // 3 = 42.
        mMyStatusBean.isMyCommitAll = revertAnswerStateMode.isCommitAll == 0;
        mMyStatusBean.myCommitAllTime = revertAnswerStateMode.commitAllTime;
        if (mMyStatusBean.isMyCommitAll) {
            mMyStatusBean.myAnswerTime = ((mMyStatusBean.myCommitAllTime - revertAnswerStateMode.actStartTime) / 1000L) - matchViewShowTime;
        }

        // A server update of the answer time under updateInteractionTime.answerTime arrives as a
        // Double. It is truncated to int and added to the saved answerTime; with no update the
        // saved value is used alone.
        int newTime = 0;
        if (extMap != null) {
            Map updateInteractionTimeMap = (Map) extMap.get("updateInteractionTime");
            if (updateInteractionTimeMap != null) {
                newTime = (int) (double) (Double) updateInteractionTimeMap.get("answerTime");
            }
        }
        mMyStatusBean.answerTime = (newTime + revertAnswerStateMode.answerTime);
        // Each saved score may arrive as a String or a Double. A value that fails to parse or cast
        // leaves the score at 0. Voice sets sum the scores, and other sets count only the answers
        // scored exactly 100.
        for (int i = 0; i < revertAnswerStateMode.queList.size(); i++) {
            Double d_score;
            Object obj = revertAnswerStateMode.queList.get(i).get("score");
            int score = 0;
            try {
                if (obj instanceof String) {
                    String _score = (String) obj;
                    score = Integer.parseInt(_score);
                } else {
                    d_score = (Double) (revertAnswerStateMode.queList.get(i).get("score"));
                    score = (int) (double) d_score;
                }
            } catch (Exception e) {
                e.printStackTrace();
            }

            if (mQuestionBean.questionType == QuestionBean.QuestionType.VOICEQUES) {
                mMyStatusBean.myCorrectNumOrScore += score;
            } else {
                if (score == 100) {
                    //本人作答正确个数
                    mMyStatusBean.myCorrectNumOrScore += 1;
                }
            }
            mMyStatusBean.mMyAnwserNum.add((String) revertAnswerStateMode.queList.get(i).get("queId"));
        }
        // Elapsed milliseconds of this interaction at the time of the snapshot, later used to
        // decide type 2.
        mMyStatusBean.revertHasPassedTime = revertAnswerStateMode.timestamp - revertAnswerStateMode.actStartTime; //该次互动已经进行的过的时间

        //获取回退位置
        if (revertAnswerStateMode.isCommit == 0) {
            mMyStatusBean.myCurrentAnswerPosition = QuestionRevertAnswerLogic.setRevertAnswerQuestion(mQuestionBean.mQuestionBundlesList, revertAnswerStateMode);
        } else {
            mMyStatusBean.myCurrentAnswerPosition = 0;
        }
    }

    /**
     * 整理保存对手的问题和状态
     *
     * @param rivalInfo
     */
    private void revertRivalMsg(RevertAnswerStateMode.RivalInfo rivalInfo) {
        // Name and avatar are always copied. Without a question list, the commit flag, score and
        // finished list stay at their defaults.
        mRivalStatusBean.rivalName = rivalInfo.rivalName;
        mRivalStatusBean.rivalAvatar = rivalInfo.rivalAvatar;

        if (rivalInfo.queList == null) return;
        // As for my own state, 0 means the rival committed all; the commit time is copied only
        // then.
        mRivalStatusBean.isRivalCommitAll = rivalInfo.isCommitAll == 0;
        if (mRivalStatusBean.isRivalCommitAll)
            mRivalStatusBean.rivalCommitAllTime = rivalInfo.commitAllTime;
        for (int i = 0; i < rivalInfo.queList.size(); i++) {

            // Rival scores are cast straight to Double, unlike my own scores, which also accept
            // strings. Scoring follows the same rule as revertMyQuesMsg: a score sum for voice
            // sets, and a count of scores of 100 otherwise.
            int score = (int) (double) (Double) (rivalInfo.queList.get(i).get("score"));

            if (mQuestionBean.questionType == QuestionBean.QuestionType.VOICEQUES) {
                mRivalStatusBean.rivalCorrectNumOrScore += score;
            } else {
                if (score == 100) {
                    //对手作答正确个数
                    mRivalStatusBean.rivalCorrectNumOrScore += 1;
                }
            }

            mRivalStatusBean.rivalFinishQueList.add((String) rivalInfo.queList.get(i).get("queId"));
        }
    }

    /**
     * 设置InteractModel
     *
     * @param map
     * @return
     */
    private boolean setInteractMap(Map map) {
        // Resets the three beans and rebuilds mExt and the question id list from the revert map.
        // Any exception inside is printed and swallowed, so the steps after the failing one keep
        // their defaults. The return value depends only on whether queIds gave a non-empty list.
        if (map == null) return false;
        try {
            mRivalStatusBean = new RivalStatusBean();
            mMyStatusBean = new MyStatusBean();
            mQuestionBean = new QuestionBean();
            mQuestionBean.isFromRevert = true;

            mQueIdList = (List<String>) map.get("queIds");
            Map extMap = (Map) map.get("actExt");
            mExt = new JsonObject();
            // Each actExt entry is treated as a string pair, matching how setExtMap builds mExt.
            for (Map.Entry<String, String> entry : (Set<Map.Entry<String, String>>) extMap.entrySet()) {
                mExt.addProperty(entry.getKey(), entry.getValue());
            }

            mMyStatusBean.actTempId = (String) map.get("actTempId");
            mMyStatusBean.actId = (String) map.get("actId");
        } catch (Exception e) {
            e.printStackTrace();
        }

        if (mQueIdList == null || mQueIdList.size() == 0) return false;
        return true;
    }


    /**
     * 云日志
     */
    private void aLiYunLog(String subModule, String content) {
        // Each entry goes to the cloud log with this class's TAG as the main module and the
        // caller's step name as the sub-module.
        AliyunLogModel logModel = new AliyunLogModel();
        logModel.mainModule = TAG;
        logModel.subModule = subModule;
        logModel.content = content;
        AliyunLogManager.log(logModel);
    }

}
