/*
 * Submits answers for a many-question challenge and computes the incentive that goes with a full
 * submission. setInfo must run first, since it builds the two ext objects and stores the activity
 * ids that every send uses. commit sends one question, and commitAll judges the question at pos
 * and then sends the whole list. Live sessions send through QuestionPomeloLogic, while playback
 * sends over HTTP. The incentive result is kept in incentiveBundle, and destroy hands it to the
 * incentive service.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.persenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.many.view.ManyChallengeViewable;
import com.garrora.xol.newclass.interact.questionpk.model.logics.JudgeLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionGameTrackLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class ManyChallengePresenter extends BasePresenter<ManyChallengeViewable> implements ManyChallengePresenterable {
    /**
     * Built from the same map as mCommitExt. It is used by commit, while mCommitExt goes to
     * commitAll and also receives the excitation fields.
     */
    private JsonObject mExt;
    private JsonObject mCommitExt;
    /**
     * Starts as the opposite of the global playback flag; setIsLive can override it.
     */
    private boolean isLive;
    private String actId;
    private String actTempId;
    private int count = 0;
    /**
     * Assigned by the HTTP onExcitation callback and by dealIncentive, and read by destroy and by
     * the playback branch of dealIncentive.
     */
    private IncentiveBundle incentiveBundle;


    public ManyChallengePresenter() {
        isLive = !AppGlobal.getInstance().isPlayBack();
    }

    @Override
    public void commit(BaseQuestionBundle baseQuestionBundle, int orderId) {
        // A null bundle is ignored and nothing is sent.
        if (baseQuestionBundle != null) {
            List<BaseQuestionBundle> list = new ArrayList<>();
            list.add(baseQuestionBundle);

            // Only CONFIG questions are judged locally, and sayItLoudly is skipped. PAPER
            // questions are sent without judging.
            switch (baseQuestionBundle.queSource){
                case CONFIG:
                    if (!TextUtils.equals(baseQuestionBundle.queType, "sayItLoudly")) {
                        JudgeLogic.judge(baseQuestionBundle);
                    }
                    break;
                case PAPER:
                    break;
            }

            // The live send passes false as its first argument, where commitAll passes true.
            // Neither branch acts on the send result.
            if (isLive) {
                QuestionPomeloLogic.commit(false, list, actId, actTempId, InteractEventType.QUESTION_CHALLENGE.getType(),
                        mExt, new QuestionPomeloLogic.CallBack() {
                            @Override
                            public void onSendSuccess() {
                            }

                            @Override
                            public void onSendError(int requestErrorCode) {
                            }
                        });
            } else {
                InteractAnswerHttpLogic.commit(list, actId, actTempId, InteractEventType.QUESTION_CHALLENGE.getType(),
                        mExt, null);
            }
        }
    }

    /**
     * 答题追踪埋点
     * @param query
     * @param orderId
     */
    private void track(BaseQuestionBundle query , int orderId){
        if (count == 0 && query.isAnswer()) { //回答内容不为空
            count++;
            QuestionTrackLogic.testAnswered(QuestionTrackLogic.QuestionType.CHALLENGEMANY, actId, orderId);
        }
    }

    @Override
    public void commitAll(List<BaseQuestionBundle> list, int pos) {
        // pos must index the list; for a list of 3, only 0 to 2 pass.
        if (list == null || list.size() == 0 || pos < 0 || pos > list.size() -1 ){
            return;
        }

        // Only the bundle at pos is judged here, but the whole list is sent below.
        BaseQuestionBundle bundle = list.get(pos);

        switch (bundle.queSource){
            case CONFIG:
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    //多题闯关批改埋点
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.CHALLENGEMANY,actId, pos);

                }
                break;
            case PAPER:
                break;
        }
        // The view switches to the report card or the done view before any send result arrives.
        if (getView() != null) {
            if (getView().enableAnaylsis()) {
                getView().openReportCardView();
            } else {
                getView().showSubmitDoneView();
            }
            getView().setCommitStatus(true);
        }
        if (!isLive) {
            InteractAnswerHttpLogic.commit(list, actId, actTempId, InteractEventType.QUESTION_CHALLENGE.getType(),
                    mCommitExt, new InteractAnswerHttpLogic.CallBackAdapter(){
                        @Override
                        public void onExcitation(IncentiveBundle excitationBean) {
                            super.onExcitation(excitationBean);
                            // Must come before dealIncentive, because the playback branch of
                            // dealIncentive copies pointNum from this field.
                            incentiveBundle = excitationBean;
                            dealIncentive(list, actId, true);
                        }

                        @Override
                        public void onSuccess(AnswerHttpModel answerHttpModel) {
                            super.onSuccess(answerHttpModel);
                            LiveDataBus.get()
                                    .with("playback_answer_commit_msg")
                                    .postValue("1");
                        }
                    });
        } else {
            // Runs before the send, so excitationType and excitationValue are already in
            // mCommitExt when it is passed to commit.
            dealIncentive(list, actId, false);
            QuestionPomeloLogic.commit(true, list, actId, actTempId, InteractEventType.QUESTION_CHALLENGE.getType(),
                    mCommitExt,   new QuestionPomeloLogic.CallBack() {
                @Override
                public void onSendSuccess() {
                    // 答题追踪埋点
                    QuestionUtils.trackCommitSuccess(list,actId,QuestionTrackLogic.QuestionType.CHALLENGEMANY);

                    LogUtil.e("ChatStatus", ()->"直播多题闯关提交答案....ManyChallengePresenter");
                    LiveDataBus.get()
                            .with("live_answer_commit_msg")
                            .postValue("1");
                }

                @Override
                public void onSendError(int requestErrorCode) {
                }
            });
        }
        // This tracking runs straight after the send starts, whatever its outcome.
        QuestionUtils.trackTestFinish(list, actId, QuestionTrackLogic.QuestionType.CHALLENGEMANY);
        // 提交答案记录
        QuestionTrackLogic.testSubmit(QuestionTrackLogic.QuestionType.CHALLENGEMANY,actId);

        QuestionGameTrackLogic.track(InteractEventType.QUESTION_CHALLENGE.getType(), true, actId, actTempId, pos, list);

    }

    @Override
    public void setInfo(String actId, String actTempId, Map<String, String> map) {
        // A null map returns before the ids are set, so earlier values or nulls stay in place.
        if (map == null) {
            return;
        }
        mExt = new JsonObject();
        mCommitExt = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            // Both objects get identical entries; only mCommitExt later gains the excitation
            // fields.
            mExt.addProperty(entry.getKey(), entry.getValue());
            mCommitExt.addProperty(entry.getKey(), entry.getValue());
        }
        this.actId = actId;
        this.actTempId = actTempId;
    }

    @Override
    public void setIsLive(boolean isLive) {
        this.isLive = isLive;
    }



    @Override
    public void destroy() {
        // If no incentive was ever computed, nothing is reported.
        if(incentiveBundle != null){
            IIncentiveManagerService service = (IIncentiveManagerService) ARouter.getInstance().
                    build("/online_incentive/incentive/incentivemanager").navigation();
            service.addIncentiveNumDirect(incentiveBundle,InteractEventType.QUESTION_CHALLENGE);
        }
    }

    private void dealIncentive(List<BaseQuestionBundle> questions, String actId, boolean isPlayBack) {
        LogUtil.d("dealIncentive", ()->getClass().getSimpleName()+"==========="+"ListSize"+questions.size());

        if (questions == null || questions.size() == 0) {
            return;
        }
        // Counts answered and correct questions separately; a question can count as right without
        // counting as answered.
        int rightSize = 0;
        int answerSize = 0;
        for (int i = 0; i < questions.size(); i++) {
            BaseQuestionBundle bundle = questions.get(i);
            if (bundle.isAnswer()){
                answerSize++;
            }
            boolean isRight = bundle.isRight;
            if (isRight) {
                rightSize += 1;
            }
        }

        float successRate = 0f;
        if (questions.size() > 0) {
            // The integer division truncates before the conversion to float. For example, 2 right
            // of 3 gives 200 / 3 = 66, then 0.66, and 1 of 3 gives 0.33.
            successRate = rightSize * 100 / questions.size() / (float) 100;
        }
        IncentiveBundle excitationBean = new IncentiveBundle();
        // With no answers the result is NoAnswer. A single question is Correct only when right.
        // Several questions are Correct at 60 percent or more, for example 2 of 3 at 66. They are
        // Complete above 0, for example 1 of 3 at 33, and Error at 0.
        if (answerSize == 0) {
            excitationBean.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
        } else {
            if (questions.size() == 1) {
                if (successRate * 100 >= 100) {
                    excitationBean.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else {
                    excitationBean.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            } else {
                if (successRate * 100 >= 60) {
                    excitationBean.answerResult = IncentiveBundle.AnswerResult.Correct;
                } else if (successRate * 100 > 0) {
                    excitationBean.answerResult = IncentiveBundle.AnswerResult.Complete;
                } else {
                    excitationBean.answerResult = IncentiveBundle.AnswerResult.Error;
                }
            }
        }
        if (isPlayBack) {
            // incentiveBundle must already hold the server's excitation, as onExcitation sets it
            // just before calling here.
            excitationBean.pointNum = incentiveBundle.pointNum;
        } else {
            // The service decides from the right count and the rate whether points or likes are
            // given. The total is num plus extralNum, and it is also written to mCommitExt.
            Result result = ((IIncentiveManagerService) ARouter.getInstance().
                    build("/online_incentive/incentive/incentivemanager").navigation()).
                    getSetQuestionsPoints(rightSize, successRate);
            if (result.isPoint) {
                excitationBean.pointNum = result.num + result.extralNum;
                mCommitExt.addProperty("excitationType", "point");
            } else {
                excitationBean.likeNum = result.num + result.extralNum;
                mCommitExt.addProperty("excitationType", "like");
            }
            mCommitExt.addProperty("excitationValue", result.num + result.extralNum);
        }
        // Replaces any earlier bundle, so destroy reports only the latest result.
        incentiveBundle = excitationBean;
    }
}
