/*
 * Drives submission of an online test's questions. setInfo stores the activity ids and copies the
 * extension map into two JSON objects. commit sends one question; commitAll judges the current
 * question, computes the reward and sends the whole list. dealIncentive runs inside commitAll
 * before the upload, so the excitation fields it adds to mCommitExt go out with the full
 * submission; it also leaves an IncentiveBundle that destroy later hands to the incentive service.
 * Both submission paths record tracking events and write an Aliyun log entry, and both read actId,
 * actTempId and the ext objects that setInfo fills.
 */
package com.garrora.xol.newclass.interact.questiononlinetest.vm;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionpk.model.logics.JudgeLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionGameTrackLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.tormetra.lele.interact.base.utility.LiveDataManager;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class QuestionOnlineTestVM extends BaseQuestionVM {

    /**
     * Extension fields sent with commitAll; dealIncentive adds excitationType and excitationValue
     * to it, so after a full submission it can differ from mExt.
     */
    private JsonObject mCommitExt;
    private JsonObject mExt;
    /**
     * Counts answered commits seen by track; once it reaches 1, later commits no longer report
     * testAnswered, and nothing in this class resets it.
     */
    private int count = 0;

    public QuestionOnlineTestVM(Application application) {
        super(application);
    }

    /**
     * Set to true by commitAll through LiveDataManager's main-thread setter, so observers learn
     * that the whole test was submitted.
     */
    private MutableLiveData<Boolean> commitStatusLiveData = new MutableLiveData<>();


    public MutableLiveData<Boolean> getCommitStatusLiveData() {
        return commitStatusLiveData;
    }

    private String actId;
    private String actTempId;

    /**
     * A null ext returns before anything is stored, leaving actId, actTempId and both ext objects
     * unchanged (null on a fresh instance); dealIncentive creates mCommitExt on demand in that
     * case. Each call replaces both objects with fresh copies of the same entries.
     */
    public void setInfo(String actId, String actTempId, Map<String, String> ext) {
        if (ext == null)
            return;
        mExt = new JsonObject();
        mCommitExt = new JsonObject();
        for (Map.Entry<String, String> entry : ext.entrySet()) {
            mExt.addProperty(entry.getKey(), entry.getValue());
            mCommitExt.addProperty(entry.getKey(), entry.getValue());
        }
        this.actId = actId;
        this.actTempId = actTempId;
    }

    /**
     * 点击提交所有后的统计
     *
     * @param list       题目
     * @param currentPos 当前是第几题
     */
    public void commitAll(List<BaseQuestionBundle> list, int currentPos) {
        if (list == null || list.size() == 0) {
            return;
        }
        // Rejects indexes outside 0..size-1, so with three questions only positions 0, 1 and 2
        // reach the judging step.
        if (currentPos < 0 || currentPos > list.size() - 1) {
            return;
        }
        BaseQuestionBundle bundle = list.get(currentPos);
        // Only the question at currentPos is judged here: CONFIG questions other than sayItLoudly
        // go through JudgeLogic, while other sources and spoken-sentence questions keep whatever
        // isRight they already have.
        switch (bundle.queSource) {
            case CONFIG:
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.ONLINETEST, actId, currentPos);
                }
                break;
            default:
                break;
        }
        getShowReportCardView().setValue("");
        LiveDataManager.getInstance().setLiveDataValueInMainThread(commitStatusLiveData, true);
        //统计答案 推奖励
        if (!AppGlobal.getInstance().isPlayBack()) {
            dealIncentive(list, actId);
        }
        //上报答案
        QuestionPomeloLogic.commit(true, list, actId, actTempId, InteractEventType.QUESTION_ONLINE_TEST.getType(), mCommitExt, new QuestionPomeloLogic.CallBack() {
            @Override
            public void onSendSuccess() {
                QuestionUtils.trackCommitSuccess(list, actId, QuestionTrackLogic.QuestionType.ONLINETEST);
            }

            @Override
            public void onSendError(int errCode) {

            }
        });
        // Logs the list's toString and both ids; a JSONException is only printed and does not stop
        // the tracking calls that follow.
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("list", list.toString());
            jsonObject.put("actId", actId);
            jsonObject.put("actTempId", actTempId);
            aLiYunLog("commitAll", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
        QuestionTrackLogic.testSubmit(QuestionTrackLogic.QuestionType.ONLINETEST, actId);
        QuestionGameTrackLogic.track(InteractEventType.QUESTION_ONLINE_TEST.getType(), true, actId, actTempId, currentPos, list);
    }

    /**
     * 点击提交的时候 统计
     *
     * @param bundle
     * @param currentPos
     */
    @Override
    public void commit(BaseQuestionBundle bundle, int currentPos) {
        if (bundle == null) {
            return;
        }
        List<BaseQuestionBundle> bundles = new ArrayList<>();
        bundles.add(bundle);
        switch (bundle.queSource) {
            case CONFIG:
                //针对说句子类型 不走判题
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.ONLINETEST, actId, currentPos);
                }
                break;
            default:
                break;
        }
        // false marks a single-question submission, sent with mExt rather than mCommitExt; both
        // send callbacks are empty.
        QuestionPomeloLogic.commit(false, bundles, actId, actTempId, InteractEventType.QUESTION_ONLINE_TEST.getType(), mExt, new QuestionPomeloLogic.CallBack() {
            @Override
            public void onSendSuccess() {
            }

            @Override
            public void onSendError(int errCode) {
            }
        });
        track(bundle, currentPos);
        QuestionGameTrackLogic.track(InteractEventType.QUESTION_ONLINE_TEST.getType(), false, actId, actTempId, currentPos, bundles);
        try {
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("bundle", bundle.toString());
            jsonObject.put("actId", actId);
            jsonObject.put("actTempId", actTempId);
            aLiYunLog("commit", jsonObject.toString());
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }


    /**
     * Reports testAnswered at most once per VM instance: the first committed bundle whose
     * isAnswer() is true raises count from 0 to 1, and every later call is skipped.
     */
    private void track(BaseQuestionBundle bundle, int currentPos) {
        if (count == 0) {
            if (bundle.isAnswer()) {
                count++;
                QuestionTrackLogic.testAnswered(QuestionTrackLogic.QuestionType.ONLINETEST, actId, currentPos);
            }
        }
    }

    @Override
    public void destroy() {
        if (incentiveBundle != null) {
            ((IIncentiveManagerService) ARouter.getInstance().
                    build("/online_incentive/incentive/incentivemanager").navigation()).
                    addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_ONLINE_TEST);
        }
    }

    private IncentiveBundle incentiveBundle;

    /**
     * Turns the list's isRight flags into an IncentiveBundle and the excitation fields of
     * mCommitExt. The local count here is separate from the field used by track.
     */
    private void dealIncentive(List<BaseQuestionBundle> list, String actId) {
        if (list == null || list.size() == 0) {
            return;
        }
        int count = 0;
        for (int i = 0; i < list.size(); i++) {
            BaseQuestionBundle bundle = list.get(i);
            bundle.isAnswer();
            if (bundle.isRight) {
                count++;
            }
        }
        float correctRate = 0f;
        if (list.size() > 0) {
            // Truncates the rate to whole percent with integer division: 2 right of 3 gives 200 /
            // 3 = 66, so correctRate is 0.66; 1 of 3 gives 0.33.
            correctRate = (((count * 100) / list.size()) / 100.0f);
        }
        Result incentiveResult = ((IIncentiveManagerService) ARouter.getInstance().
                build("/online_incentive/incentive/incentivemanager").navigation()).
                getSetQuestionsPoints(count, correctRate);
        IncentiveBundle bundle = new IncentiveBundle();
        if (mCommitExt == null) {
            mCommitExt = new JsonObject();
        }
        // In point mode a single question is simply Correct or Error. With several questions, at
        // least 60 percent is Correct, any right answer below that is Complete, and none is Error;
        // so 0.66 gives Correct and 0.33 gives Complete.
        if (incentiveResult.isPoint) {
            if (list.size() == 1) {
                if (count == 1) {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            } else {
                if ((correctRate * 100) >= 60) {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else if ((correctRate * 100) > 0) {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Complete;
                } else {
                    bundle.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            }
            // The bundle gets the base amount plus extralNum, while excitationValue below carries
            // only num.
            bundle.pointNum = incentiveResult.num + incentiveResult.extralNum;
            mCommitExt.addProperty("excitationType", "point");
        } else {
            bundle.likeNum = incentiveResult.num + incentiveResult.extralNum;
            mCommitExt.addProperty("excitationType", "like");
        }
        mCommitExt.addProperty("excitationValue", incentiveResult.num);
        incentiveBundle = bundle;
    }

    /**
     * Tags every entry with this class name as the main module and the caller's step as the
     * sub-module.
     */
    private void aLiYunLog(String subModule, String content) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = "QuestionOnlineTestVM";
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = content;
        AliyunLogManager.log(aliyunLogModel);
    }

}
