/*
 * Commits exam answers, one question at a time or all at once, through QuestionPomeloLogic. CONFIG
 * questions other than sayItLoudly are judged locally first, and PAPER questions are sent
 * unjudged. commitAll reports status 0, 1 or 2 to the view, outside playback works out an
 * incentive, and records tracking. setInfo with a non-null ext must run first, since it sets the
 * act ids and creates the ext objects that dealIncentive writes to. The incentive worked out in
 * commitAll is only applied in destroy.
 */
package com.garrora.xol.newclass.interact.questionexam.view.subview.exam.presenter;

import android.text.TextUtils;

import com.alibaba.android.arouter.launcher.ARouter;
import com.google.gson.JsonObject;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.mvp.Presenter.BasePresenter;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionexam.view.subview.exam.view.ExamViewable;
import com.garrora.xol.newclass.interact.questionpk.model.logics.JudgeLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionGameTrackLogic;
import com.garrora.xol.newclass.interact.questionpk.model.logics.QuestionPomeloLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.incentive.Result;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

public class ExamPresenter extends BasePresenter<ExamViewable> implements ExamPresenterable {

    private boolean isLive;
    private String actId;
    private String actTempId;
    /**
     * Two copies of the same ext: mExt goes with single commits, mCommitExt with commit-all and
     * also takes the excitation fields, so those fields never reach single commits.
     */
    private JsonObject mExt;
    private JsonObject mCommitExt;
    /**
     * Limits testAnswered to the first answered single commit for each presenter instance.
     */
    private int count = 0;
    private IncentiveBundle incentiveBundle;

    @Override
    public void commitAll(final List<BaseQuestionBundle> list, final int position) {
        if (list == null || list.size() == 0)
            return;
        // A position outside the list returns with no status, commit or tracking.
        if (position < 0 || position > list.size() - 1)
            return;

        BaseQuestionBundle bundle = list.get(position);
        switch (bundle.queSource) {
            case PAPER:
                break;
            case CONFIG:
                // Only the bundle at position is judged, not every bundle in the list.
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.EXAM, actId, position);
                }
                break;
        }

        // Status 0 is reported before sending, 1 on send success and 2 on send error.
        getView().commitAllStatus(0);

        // Runs before the commit so mCommitExt already holds excitationType and excitationValue
        // when it is sent.
        if (!AppGlobal.getInstance().isPlayBack()) {
            dealIncentive(list, actId);
        }

        QuestionPomeloLogic.commit(true, list, actId, actTempId, InteractEventType.QUESTION_EXAM.getType(), mCommitExt, new QuestionPomeloLogic.CallBack() {
            @Override
            public void onSendSuccess() {
                //test-自测在发送成功名单
                QuestionUtils.trackCommitSuccess(list, actId, QuestionTrackLogic.QuestionType.EXAM);
                getView().commitAllStatus(1);
            }

            @Override
            public void onSendError(int error) {
                getView().commitAllStatus(2);
            }
        });
        QuestionUtils.trackTestFinish(list, actId, QuestionTrackLogic.QuestionType.EXAM);
        QuestionTrackLogic.testSubmit(QuestionTrackLogic.QuestionType.EXAM, actId);

        QuestionGameTrackLogic.track(InteractEventType.QUESTION_EXAM.getType(), true, actId, actTempId, position, list);
    }

    private void track(BaseQuestionBundle bundle, int position) {
        // Fires only while count is 0 and the bundle is answered, so an unanswered first commit
        // does not use up the one event.
        if (count == 0 && bundle.isAnswer()) {
            count++;
            QuestionTrackLogic.testAnswered(QuestionTrackLogic.QuestionType.EXAM, actId, position);
        }
    }

    @Override
    public void commit(BaseQuestionBundle bundle, int position) {
        if (bundle == null)
            return;
        List<BaseQuestionBundle> list = new ArrayList<>();
        list.add(bundle);
        switch (bundle.queSource) {
            case PAPER:
                break;
            case CONFIG:
                if (!TextUtils.equals(bundle.queType, "sayItLoudly")) {
                    JudgeLogic.judge(bundle);
                    QuestionTrackLogic.testJudge(QuestionTrackLogic.QuestionType.EXAM, actId, position);
                }
                break;
        }

        // false marks a single-question commit; the outcome of the send is ignored.
        QuestionPomeloLogic.commit(false, list, actId, actTempId, InteractEventType.QUESTION_EXAM.getType(), mExt, new QuestionPomeloLogic.CallBack() {
            @Override
            public void onSendSuccess() {
            }

            @Override
            public void onSendError(int error) {
            }
        });
        track(bundle, position);
        QuestionGameTrackLogic.track(InteractEventType.QUESTION_EXAM.getType(), false, actId, actTempId, position, list);
    }


    @Override
    public void setInfo(String actId, String actTempId, Map<String, String> ext) {
        // A null ext returns and keeps the earlier ids and ext objects.
        if (ext == null)
            return;
        mExt = new JsonObject();
        mCommitExt = new JsonObject();
        Iterator<Map.Entry<String, String>> iterator = ext.entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            mExt.addProperty(next.getKey(), next.getValue());
            mCommitExt.addProperty(next.getKey(), next.getValue());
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
        // Applied only when commitAll computed an incentive, which never happens in playback.
        if (incentiveBundle != null) {
            IIncentiveManagerService incentiveManagerService =
                    (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
            incentiveManagerService.addIncentiveNumDirect(incentiveBundle, InteractEventType.QUESTION_EXAM);
        }
    }

    private void dealIncentive(List<BaseQuestionBundle> list, String actId) {
        if (list == null || list.size() == 0)
            return;
        int answerNum = 0;
        int rightNum = 0;
        for (int i = 0; i < list.size(); i++) {
            BaseQuestionBundle bundle = list.get(i);
            if (bundle.isAnswer()) {
                answerNum++;
            }
            if (bundle.isRight) {
                rightNum++;
            }
        }
        // Integer division truncates to a whole percent first: 2 right of 3 gives 200 / 3 = 66, so
        // rightPercent is 0.66.
        float rightPercent = list.size() > 0 ? (float) ((rightNum * 100 / list.size()) / 100.0f) : 0f;
        IIncentiveManagerService incentiveManagerService =
                (IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager").navigation();
        Result result = incentiveManagerService.getSetQuestionsPoints(rightNum, rightPercent);

        IncentiveBundle bundle = new IncentiveBundle();
        // Examples: a single question needs every answer right for Correct; of 5, 3 right gives 60
        // and Correct, 1 right gives 20 and Complete, 0 right with answers gives Error.
        if (answerNum == 0) {
            bundle.answerResult = IncentiveBundle.AnswerResult.NoAnswer;
        } else if (list.size() == 1) {
            if (rightPercent * 100 >= 100) {
                bundle.answerResult = IncentiveBundle.AnswerResult.Correct;
            } else {
                bundle.answerResult = IncentiveBundle.AnswerResult.Error;
            }
        } else if (rightPercent * 100 >= 60) {
            bundle.answerResult = IncentiveBundle.AnswerResult.Correct;
        } else if (rightPercent * 100 > 0) {
            bundle.answerResult = IncentiveBundle.AnswerResult.Complete;
        } else {
            bundle.answerResult = IncentiveBundle.AnswerResult.Error;
        }
        // The bundle gets num plus extralNum, but excitationValue carries only num.
        if (result.isPoint) {
            bundle.pointNum = result.num + result.extralNum;
            mCommitExt.addProperty("excitationType", "point");
        } else {
            bundle.likeNum = result.num + result.extralNum;
            mCommitExt.addProperty("excitationType", "like");
        }
        mCommitExt.addProperty("excitationValue", result.num);
        incentiveBundle = bundle;
    }
}
