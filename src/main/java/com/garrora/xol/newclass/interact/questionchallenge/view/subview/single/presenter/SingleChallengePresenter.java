/*
 * Submits the single-question challenge answer, works out the reward and reports tracking events.
 * The view passes activity ids and ext data through setInfo before any onCommit. onCommit then
 * shows analysis, marks the view committed and sends the answers, over HTTP in playback or over
 * the Pomelo channel live. In live mode dealIncentive builds the reward from the first question
 * and writes its type and value into the commit ext before the send. The latest reward bundle is
 * kept in a field and handed to the incentive manager service when destroy runs.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.presenter;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.AnswerHttpModel;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionchallenge.view.subview.single.view.SingleChallengeViewable;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionGameTrackLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractAnswerHttpLogic;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.List;
import java.util.Map;

public class SingleChallengePresenter extends BasePresenter<SingleChallengeViewable> implements SingleChallengePresenterable {

    private String actId;
    private String actTempId;
    private JsonObject mExt;
    /**
     * Latest reward bundle. In playback it is first set from the server and then rebuilt by
     * dealIncentive; in live mode dealIncentive builds it. destroy delivers it.
     */
    private IncentiveBundle incentiveBundle;
    /**
     * Starts as a copy of mExt but also gains excitationType and excitationValue, and it is what
     * gets sent with the answers.
     */
    private JsonObject mCommitExt;

    @Override
    public void onCommit(List<BaseQuestionBundle> list, int position) {
        // Rejects an empty list or an index outside 0..size-1; with a list of 3, position 3
        // returns with no UI change and no submission.
        if (list == null || list.size() == 0 || position < 0 || position > list.size() - 1) {
            return;
        }

        // Analysis and the committed state are applied before the request goes out, so the view
        // blocks resubmission even if the send later fails.
        getView().showAnalysis();
        getView().setCommitStatus(true);

        if (AppGlobal.getInstance().isPlayBack()) {

            // Playback submits over HTTP. onExcitation stores the server bundle in the field
            // first, so that dealIncentive can copy its pointNum.
            InteractAnswerHttpLogic.commit(list, actId, actTempId,
                    InteractEventType.QUESTION_CHALLENGE.getType(), mCommitExt, new InteractAnswerHttpLogic.CallBackAdapter() {

                        @Override
                        public void onExcitation(IncentiveBundle bundle) {
                            super.onExcitation(bundle);
                            incentiveBundle = bundle;
                            dealIncentive(list, actId, true);
                        }


                        @Override
                        public void onSuccess(AnswerHttpModel params) {
                            super.onSuccess(params);
                            LiveDataBus.get().with("playback_answer_commit_msg").postValue("1");
                        }
                    });
        } else {
            // Live mode computes the reward before the commit, because dealIncentive adds the
            // excitation fields to mCommitExt and the Pomelo commit then sends that object.
            dealIncentive(list,actId,false);
            QuestionPomeloLogic.commit(true, list, actId, actTempId,
                    InteractEventType.QUESTION_CHALLENGE.getType(), mCommitExt, new QuestionPomeloLogic.CallBack() {
                        @Override
                        public void onSendSuccess() {
                            QuestionUtils.trackCommitSuccess(list, actId, QuestionTrackLogic.QuestionType.CHALLENGESINGLE);
                            LogUtil.e("ChatStatus", ()->"直播多题闯关提交答案....SingleChallengePresenter");
                            LiveDataBus.get().with("live_answer_commit_msg").postValue("1");
                        }

                        @Override
                        public void onSendError(int errorCode) {

                        }
                    });
        }

        QuestionTrackLogic.testSubmit(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, actId);
        // The answered check reads only the first question, whatever position was passed.
        if (list.get(0).isAnswer()) {
            QuestionTrackLogic.testAnswered(QuestionTrackLogic.QuestionType.CHALLENGESINGLE, actId, position);
        }

        QuestionGameTrackLogic.track(InteractEventType.QUESTION_CHALLENGE.getType(), true, actId, actTempId, 0, list);
    }

    @Override
    public void setInfo(String actId, String actTempId, Map<String, String> map) {
        // A null map returns before anything is assigned, so the ids and ext objects keep their
        // earlier values.
        if (map == null) {
            return;
        }
        // Two separate objects are filled so that the excitation fields later added to mCommitExt
        // never show up in mExt.
        mExt = new JsonObject();
        mCommitExt = new JsonObject();
        for (Map.Entry<String, String> entry : map.entrySet()) {
            mExt.addProperty(entry.getKey(), entry.getValue());

            mCommitExt.addProperty(entry.getKey(), entry.getValue());
        }

        this.actId = actId;
        this.actTempId = actTempId;
    }

    @Override
    public void destroy() {
        // A bundle exists only after dealIncentive or onExcitation has run, so destroy delivers
        // nothing if no commit produced a reward.
        if(incentiveBundle!=null) {
            IIncentiveManagerService service =
                    (IIncentiveManagerService) ARouter
                            .getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            service.addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_CHALLENGE);
        }
    }



    private void dealIncentive(List<BaseQuestionBundle> list, String answerId, boolean isPlayBack){

        LogUtil.d("dealIncentive", ()->getClass().getSimpleName() + "===========ListSize" + list.size());

        if (list != null && list.size() != 0) {
            BaseQuestionBundle bundle = list.get(0);
            // This local shadows the field, and the field is replaced only at the end, so the
            // playback branch still reads the server bundle stored by onExcitation.
            IncentiveBundle incentiveBundle = new IncentiveBundle();
            // Unanswered is checked before correctness, so an unanswered question counts as
            // NoAnswer even if isRight is set.
            if(!bundle.isAnswer()){
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
            }else if(bundle.isRight){
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Correct;
            }else{
                incentiveBundle.answerResult = IncentiveBundle.AnswerResult.Error;
            }
            if(!isPlayBack){
                IIncentiveManagerService service =
                        (IIncentiveManagerService) ARouter
                                .getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
                // The service decides between points and likes and sets the count. For example,
                // isPoint false with num 2 sets likeNum 2 and sends excitationType like with
                // excitationValue 2.
                Result result = service.getRightModelResult(bundle.isAnswer(), bundle.isRight);
                if(result.isPoint){
                    incentiveBundle.pointNum = result.num;

                    mCommitExt.addProperty("excitationType", "point");

                }else{
                    incentiveBundle.likeNum = result.num;

                    mCommitExt.addProperty("excitationType", "like");

                }
                mCommitExt.addProperty("excitationValue", result.num);
            }else{
                // Playback carries over only the point count from the server bundle; likeNum stays
                // unset.
                incentiveBundle.pointNum = this.incentiveBundle.pointNum;
            }

            this.incentiveBundle = incentiveBundle;
        }
    }
}
