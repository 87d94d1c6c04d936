/*
 * View model for question interactions: it turns start and revert messages into lists of question
 * bundles for observers, judges and sends answers, and works out the incentive reward for a
 * submitted set. Answers go over HTTP when the inherited isPlayBack flag is set and through
 * QuestionPomeloLogic otherwise; single answers and whole sets use separate ext payloads. setInfo
 * must run before any commit, because it supplies the activity ids, version and both ext objects.
 * The incentive computed at commit time is kept in a field and only added to the user's total when
 * destroy runs.
 */
package com.garrora.xol.newclass.interact.base.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.InteractVersion;
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils;
import com.garrora.xol.newclass.interact.questionpk.model.logics.GetQuestionListLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.JudgeLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.thread.AppTaskServiceMan;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class BaseQuestionVM extends BaseInteractFragmentVM {
    private final String TAG = "BaseQuestionVM";

    private String actId;
    private String actTempId;
    private InteractVersion interactVersion;
    /**
     * Rebuilt by setInfo and, unlike mCommitExt, never given incentive keys, so single-question
     * commits send only the ext entries passed in.
     */
    private JsonObject mExt; // 单题提交用的ext附加参数
    /**
     * Starts as a copy of the same ext entries; dealIncentive later adds excitationType and
     * excitationValue to it before a live whole-set commit.
     */
    private JsonObject mCommitExt; // 整卷提交用的ext附加参数
    /**
     * Goes from 0 to 1 once and never back, so trackAnswerOne reports only the first answered
     * commit for this instance.
     */
    private int commitCount = 0;// 提交一道题计数

    /**
     * Pending reward: set by dealIncentive, read by the playback path for its point count, and
     * spent and cleared by destroy.
     */
    private IncentiveBundle incentiveBundle;

    private final MutableLiveData<String> showAnswerSheetView = new MutableLiveData<>();
    private final MutableLiveData<String> showReportCardView = new MutableLiveData<>();

    private final MutableLiveData<RevertMsg> revertMsgLiveData = new MutableLiveData<>();


    /**
     * Fed by start messages; revert messages go to revertQuestionInteractModel instead, so
     * observers can tell a fresh start from a restore.
     */
    private final MutableLiveData<QuestionInteractModel> questionInteractModel = new MutableLiveData<>();
    private final MutableLiveData<QuestionInteractModel> revertQuestionInteractModel = new MutableLiveData<>();


    public MutableLiveData<QuestionInteractModel> getRevertQuestionInteractModel() {
        return revertQuestionInteractModel;
    }

    public MutableLiveData<String> getShowAnswerSheetView() {
        return showAnswerSheetView;
    }

    public MutableLiveData<String> getShowReportCardView() {
        return showReportCardView;
    }

    public MutableLiveData<QuestionInteractModel> getQuestionInteractModel() {
        return questionInteractModel;
    }


    public MutableLiveData<RevertMsg> getRevertMsgLiveData() {
        return revertMsgLiveData;
    }

    public BaseQuestionVM(@NonNull Application application) {
        super(application);

    }

    @Override
    protected void dealStartMsg(InteractModel interactModel) {
        // Builds the question bundles from the message's template map, question ids, version and
        // event type, then posts them with the message on the main thread.
        List<BaseQuestionBundle> list = dealInteractMessage(interactModel);
        QuestionInteractModel model = new QuestionInteractModel();
        model.queList = list;
        model.interactModel = interactModel;
        LiveDataManager.getInstance().setLiveDataValueInMainThread(questionInteractModel, model);
    }

    @Override
    protected void dealRevertMsg(InteractModel interactModel) {
        // Revert handling is dropped for any message not marked as coming from a revert source.
        if (interactModel.getMessageSourceType() != InteractModel.MESSAGE_SOURCE_TYPE_REVERT) {
            return;
        }
        List<BaseQuestionBundle> list = dealInteractMessage(interactModel);
        QuestionInteractModel model = new QuestionInteractModel();
        model.queList = list;
        model.interactModel = interactModel;
        LiveDataManager.getInstance().setLiveDataValueInMainThread(revertQuestionInteractModel, model);
    }


    private List<BaseQuestionBundle> dealInteractMessage(InteractModel interactModel) {
        return GetQuestionListLogic.
                getQuestionsList(interactModel.getTemplateMapInfo(),
                        interactModel.getQuestionIds(),
                        interactModel.getVersion(),
                        interactModel.getInteractEventType());
    }


    /**
     * Turns on the commit button for every bundle in place; nothing is posted, so the caller must
     * refresh the view itself.
     */
    public void processCommitBtn(List<BaseQuestionBundle> list) {
        for (BaseQuestionBundle bundle : list) {
            bundle.isShowCommit = true;
        }
    }

    /**
     * Packs the restored answer state, ext map and bundles into a RevertMsg and posts it on the
     * main thread for the view to rebuild answered questions.
     */
    protected void revertInteract(RevertAnswerStateMode revertAnswerStateMode, Map ext, List<BaseQuestionBundle> list) {
        RevertMsg msg = new RevertMsg();
        msg.list = list;
        msg.extMap = ext;
        msg.revertAnswerStateMode = revertAnswerStateMode;
        LiveDataManager.getInstance().setLiveDataValueInMainThread(getRevertMsgLiveData(), msg);
    }

    public void setInfo(String actId, String actTempId, Map<String, String> ext, InteractVersion interactVersion) {
        // A null ext returns before anything is stored, so actId, actTempId and interactVersion
        // also keep their earlier values.
        if (ext == null) {
            return;
        }
        // Two separate JsonObjects with the same entries, so the incentive keys later added to
        // mCommitExt never reach mExt.
        mExt = new JsonObject();
        mCommitExt = new JsonObject();
        Iterator<Map.Entry<String, String>> iterator = ext.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> elem = iterator.next();
            mExt.addProperty(elem.getKey(), elem.getValue());
            mCommitExt.addProperty(elem.getKey(), elem.getValue());
        }
        this.actId = actId;
        this.actTempId = actTempId;
        this.interactVersion = interactVersion;
    }


    /**
     * Sends one question's answer: it wraps the bundle in a one-element list, judges it locally if
     * needed, tracks it, then submits over HTTP in playback or through the Pomelo logic live. Both
     * callback paths only log the outcome.
     */
    public void commit(final BaseQuestionBundle bundle, int index) {

        if (bundle == null) {
            return;
        }
        final List<BaseQuestionBundle> list = new ArrayList<>();
        list.add(bundle);

        // Only CONFIG-sourced questions are judged on the device, and "sayItLoudly" ones are
        // skipped even then; the judge result is stored on the bundle before it is sent.
        switch (bundle.queSource) {
            case CONFIG:
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY,
                            actId, index);
                }
                break;
            default:
                break;
        }

        aLiYunLog(TAG, "commit", bundle.queId, "单题提交：" + bundle.toString());
        // The whole-set tracking call runs on every single commit, before the answer-one check.
        QuestionTrackUtils.commitAll(actId, getInteractModel().getInteractEventType().getType());
        trackAnswerOne(bundle);
        if (isPlayBack) {
            // Playback path: an HTTP commit with the single-question ext; no incentive is computed
            // here.
            InteractAnswerHttpLogic.commit(list, actId, actTempId, interactVersion, mExt, new InteractAnswerHttpLogic.CallBackAdapter() {
                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    aLiYunLog(TAG, "commit", bundle.queId, "单题提交成功");

                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);

                    aLiYunLog(TAG, "commit", bundle.queId, "单题提交失败：" + msg);
                }
            });
        } else {
            // The first argument false marks a single-question commit, as opposed to the true
            // passed by commitAll.
            QuestionPomeloLogic.commit(false, list, actId, actTempId, interactVersion, mExt, new QuestionPomeloLogic.CallBack() {

                @Override
                public void onSendSuccess() {

                    aLiYunLog(TAG, "commit", bundle.queId, "单题提交成功");

                }

                @Override
                public void onSendError(int state) {

                    aLiYunLog(TAG, "commit", bundle.queId, "单题提交失败：" + state);
                }
            });
        }
    }


    /**
     * Submits the whole list but judges only the bundle at index; the index must lie in 0..size-1,
     * and an empty or null list or an out-of-range index returns without sending or calling
     * callBack.
     */
    public void commitAll(final List<BaseQuestionBundle> list, int index, final CommitAllCallBack callBack) {
        if (list == null || list.size() == 0 || index < 0 || index > list.size() - 1) {
            return;
        }
        BaseQuestionBundle bundle = list.get(index);

        switch (bundle.queSource) {
            case CONFIG:
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY,
                            actId, index);
                }
                break;
            default:
                break;
        }
        aLiYunLog(TAG, "commitAll", "整卷提交:" + list.toString());
        if (isPlayBack) {
            // In playback the incentive comes from the server: onExcitation stores the returned
            // bundle first, and dealIncentive then reads its pointNum on the playback branch.
            InteractAnswerHttpLogic.commit(list, actId, actTempId, interactVersion, mCommitExt, new InteractAnswerHttpLogic.CallBackAdapter() {

                @Override
                public void onExcitation(IncentiveBundle incentiveBundle) {
                    super.onExcitation(incentiveBundle);
                    BaseQuestionVM.this.incentiveBundle = incentiveBundle;
                    dealIncentive(list, actId, true);
                }

                @Override
                public void onSuccess(AnswerHttpModel answerHttpModel) {
                    super.onSuccess(answerHttpModel);
                    if (callBack != null) {
                        callBack.onCommitState(true);
                    }
                    // Posts on a bus key separate from the live path's, so playback and live
                    // listeners hear only their own submissions.
                    LiveDataBus.get().with("playback_answer_commit_msg").postValue("1");
                }

                @Override
                public void onError(String msg) {
                    super.onError(msg);
                    if (callBack != null) {
                        callBack.onCommitState(false);
                    }
                }
            });
        } else {
            // Runs before the Pomelo commit on purpose: it writes excitationType and
            // excitationValue into mCommitExt, and may create mCommitExt, so the payload sent next
            // carries the reward.
            dealIncentive(list, actId, false);
            QuestionPomeloLogic.commit(true, list, actId, actTempId, interactVersion, mCommitExt, new QuestionPomeloLogic.CallBack() {


                @Override
                public void onSendSuccess() {
                    aLiYunLog(TAG, "commitAll", "整卷提交成功");
                    QuestionTrackUtils.commitAllSuccess(actId, getInteractModel().getInteractEventType().getType(), list);
                    if (callBack != null) {
                        // The callback is handed to the main task service rather than called
                        // directly from the send callback.
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> callBack.onCommitState(true));
                    }
                    LogUtil.e("ChatStatus", () -> "直播多题闯关提交答案...." + "BaseQuestionVM");
                    LiveDataBus.get().with("live_answer_commit_msg").postValue("1");
                }

                @Override
                public void onSendError(int state) {
                    aLiYunLog(TAG, "commitAll", "整卷提交失败：" + state);
                    if (callBack != null) {
                        AppTaskServiceMan.getInstance().getMainTaskService().execute(() -> callBack.onCommitState(false));
                    }
                }
            });
        }
    }

    //增加激励处理
    private void dealIncentive(List<BaseQuestionBundle> questionBundleList, String actid, boolean isPlayBack) {

        // Works out an answer grade and a reward for the submitted set and stores it in
        // incentiveBundle; the reward is added later, in destroy.
        LogUtil.d("dealIncentive", () -> getClass().getSimpleName() + " QuestionListSize " + questionBundleList.size() + ", InteractEventType " + getInteractModel().getInteractEventType());
        aLiYunLog(TAG, "dealIncentive", "开始获取激励");
        if (questionBundleList == null || questionBundleList.size() == 0) {
            return;
        }

        //添加获取激励
        float rightLv = 0;

        //已作答的题数
        int answerNum = 0;
        int rightNum = 0;
        BaseQuestionBundle baseQuestionBundle;

        // Counts answered and correct bundles separately; a bundle counts as right through isRight
        // whether or not isAnswer is true.
        for (int index = 0; index < questionBundleList.size(); index++) {
            baseQuestionBundle = questionBundleList.get(index);
            if (baseQuestionBundle.isAnswer()) {
                answerNum++;
            }
            if (baseQuestionBundle.isRight) {
                rightNum++;
            }
        }
        if (questionBundleList.size() > 0) {
            // Integer division runs first and truncates to whole percent; with 2 of 3 right, 200/3
            // = 66, so rightLv is 0.66.
            rightLv = (float) (rightNum * 100 / questionBundleList.size() / 100f);
        }

        IncentiveBundle incentiveBundle = new IncentiveBundle();
        // Grading: nothing answered gives NoAnswer; a single question needs 100% for Correct, else
        // Error; a set needs at least 60% for Correct, above 0% for Complete, else Error. For
        // example, 1 of 3 right gives 33, which is Complete.
        if (answerNum == 0) {
            //没答
            incentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
        } else if (questionBundleList.size() == 1) {
            //单题有答
            if ((100 * rightLv) >= 100) {
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
            } else {
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
            }
        } else {
            //多题有答
            if ((100 * rightLv) >= 60) {
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
            } else if ((100 * rightLv) > 0) {
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Complete;
            } else {
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
            }
        }
        if (!isPlayBack) {
            Result result;
            if (questionBundleList.size() == 1) {
                // A single question asks the incentive service for the reward using only whether
                // it was answered and fully right; a set passes the right count and rate.
                result = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getRightModelResult(answerNum > 0, (100 * rightLv) >= 100);
            } else {
                result = ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).getSetQuestionsPoints(rightNum, rightLv);
            }
            if (result != null) {
                if (mCommitExt == null) {
                    mCommitExt = new JsonObject();
                }
                if (result.isPoint) {
                    // The reward given and the excitationValue sent are both num plus extralNum,
                    // stored as points or likes depending on result.isPoint.
                    incentiveBundle.pointNum = result.num + result.extralNum;
                    // Only mCommitExt receives incentive keys, so single-question commits using
                    // mExt never carry them. Repeated calls overwrite the same keys.
                    mCommitExt.addProperty("excitationType", "point");
                } else {
                    incentiveBundle.likeNum = result.num + result.extralNum;
                    mCommitExt.addProperty("excitationType", "like");
                }
                mCommitExt.addProperty("excitationValue", result.num + result.extralNum);
            }
        } else {
            // Playback relies on onExcitation having stored the server bundle just before this
            // call; only its pointNum is kept, and the grade is recomputed locally.
            incentiveBundle.pointNum = this.incentiveBundle.pointNum;
        }

        BaseQuestionVM.this.incentiveBundle = incentiveBundle;

        LogUtil.e(TAG, () -> "dealIncentive 获取激励成功: " + incentiveBundle.toString());
        aLiYunLog(TAG, "dealIncentive", "获取激励成功：" + incentiveBundle.toString());

    }

    /**
     * Adds the pending reward once; clearing the field means a second destroy adds nothing.
     * interactVersion must have been set by setInfo whenever a reward is pending.
     */
    public void destroy() {

        if (incentiveBundle != null) {
            aLiYunLog(TAG, "dealIncentive", "增加激励：" + incentiveBundle.toString());
            // 在线考试类型不直接增加激励
            if (interactVersion.type != InteractEventType.QUESTION_ONLINE_EXAM) {
                ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation()).addIncentiveNumDirect(incentiveBundle, interactVersion.type);
            }
            incentiveBundle = null;
        }
    }


    private void trackAnswerOne(BaseQuestionBundle bundle) {
        // Fires only on the first commit whose bundle is answered; an unanswered commit leaves the
        // counter at 0, so a later answered one can still trigger it.
        if (commitCount == 0 && bundle.isAnswer()) {
            commitCount++;
            QuestionTrackUtils.answerOne(actId, getInteractModel().getInteractEventType().getType());
        }
    }

    /**
     * Reports whether the whole-set submission succeeded; an argument check that fails in
     * commitAll returns without calling it.
     */
    public interface CommitAllCallBack {
        void onCommitState(boolean isSuccess);
    }

    public static class RevertMsg {
        public Map extMap;
        public List<BaseQuestionBundle> list;
        public RevertAnswerStateMode revertAnswerStateMode;
    }

    public static class QuestionInteractModel {
        public InteractModel interactModel;
        public List<BaseQuestionBundle> queList;
    }

    /**
     * Overload for logs not tied to a question; queId is sent as an empty string.
     */
    public void aLiYunLog(String mainModule, String subModule, String content) {
        aLiYunLog(mainModule, subModule, "", content);
    }

    /**
     * Tags each log with the current interact model's activity id, event type and version, so an
     * interact model must already be set when logging.
     */
    public void aLiYunLog(String mainModule, String subModule, String queId, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = mainModule;
        model.subModule = subModule;
        model.content = content;
        model.actId = getInteractModel().getActId();
        model.actType = getInteractModel().getInteractEventType().getType();
        model.actVersion = getInteractModel().getVersion();
        model.queId = queId;
        AliyunLogManager.log(model);
    }
}
