/*
 * Shared behaviour for test views that show a list of timed questions, one per pager page. setData
 * starts at question 0 with its full answer time. revert restores the submitted-or-not state, the
 * current question and the time left from the saved mode. When a question's timer runs out, the
 * view submits that question and moves on, or submits everything after the last question. Either
 * submit outcome shows a subclass-made result view in the overlay, then posts a leave-interaction
 * event on the data bus after 3 seconds.
 */
package com.garrora.xol.newclass.interact.newtest.view;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.AttributeSet;

import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitFailView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitSuccessView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractFrameView;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView;
import com.garrora.xol.newclass.interact.newtest.vm.QuestionNewTestVM;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questiononlinetest.model.RevertQuesBean;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;

/**
 * Description: 互动测试基类view
 */
public abstract class AbstractNewTestView extends AbstractQuestionView<QuestionNewTestVM> {

    protected AbstractCommitFailView commitFailView;
    protected AbstractCommitSuccessView commitSuccessView;

    public AbstractNewTestView(Context context) {
        this(context, null);
    }

    public AbstractNewTestView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractNewTestView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /**
     * Called every time a successful submit is shown. Each call must return the view to display,
     * which then receives the question list.
     */
    protected abstract AbstractCommitSuccessView setCommitSuccessView();

    /**
     * Called every time a failed submit is shown. The returned view is placed straight into the
     * overlay.
     */
    protected abstract AbstractCommitFailView setCommitFailView();

    @Override
    public void setData(InteractModel interactModel, List<BaseQuestionBundle> mListQuestions) {
        super.setData(interactModel, mListQuestions);
        // Needs a non-empty question list, since get(0) supplies the first question's full answer
        // time.
        frameView.setData(this.mListQuestions, AbstractFrameView.State.ANSWER, interactEventType, 0,
                this.mListQuestions.get(0).answerTime);
        labelView.setData(this.mListQuestions, 0, interactEventType);
        initViewPager();
    }

    @Override
    public void revert(InteractModel interactModel, List<BaseQuestionBundle> mListQuestions) {
        super.revert(interactModel, mListQuestions);
        // The frame gets -1L as its time here instead of a remaining answer time.
        if (revertMode.isCommitAll == 0) {
            //已提交所有答案
            commitAllState = CommitAllState.SUCCESS;
            frameView.setData(this.mListQuestions, AbstractFrameView.State.ANSWER, interactEventType, currentPosition, -1L);
            commitSuccess();
        } else {
            //未提交所有答案
            commitAllState = CommitAllState.INIT;

            // dealAnswerTime works out which question is current and how much of its time has
            // passed. If time has already run out, the method returns before the labels and pager
            // are set up.
            RevertQuesBean revertQuesBean = GetAnswerLogic.dealAnswerTime(revertMode, this.mListQuestions);
            if (revertQuesBean.timeFinish) {
                return;
            }
            mRootView.setVisibility(VISIBLE);
            currentPosition = revertQuesBean.curQuesIndex;
            // Remaining time is the question's answerTime minus the time already passed: 60 and 25
            // leave 35 for the timer.
            frameView.setData(this.mListQuestions, AbstractFrameView.State.ANSWER, interactEventType, currentPosition,
                    this.mListQuestions.get(currentPosition).answerTime - revertQuesBean.curQuesPassTime);
        }
        // Shared by both branches: labels and pager follow currentPosition, which stays at its
        // prior value in the submitted branch.
        labelView.setData(this.mListQuestions, currentPosition, interactEventType);
        initViewPager();
        viewPager.setCurrentItem(currentPosition);
    }

    @Override
    protected void commitAllFail() {
        commitFail();
    }

    @Override
    protected void commitAllSuccess() {
        commitSuccess();
    }

    protected void commitFail() {
        // The fail view replaces whatever the overlay held.
        overlayView.showView(setCommitFailView());

        // Looper.myLooper() is the calling thread's looper, so this must run on a looper thread
        // such as the UI thread. After 3000 ms an empty value is posted on "live_leave_interact".
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("live_leave_interact").setValue("");
            }
        }, 3000);
    }

    protected void commitSuccess() {
        AbstractCommitSuccessView commitSuccessView = setCommitSuccessView();

        // The success view gets the questions before it is shown, so it can render from them.
        commitSuccessView.setData(mListQuestions);
        overlayView.showView(commitSuccessView);

        //3s退出互动
        new Handler(Looper.myLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                LiveDataBus.get().with("live_leave_interact").setValue("");
            }
        }, 3000);
    }

    @Override
    protected void onTimerFinishCallBack() {
        // Guards against no questions or a position past the end, so a late timer callback does
        // nothing.
        if (mListQuestions == null || mListQuestions.size() == 0 || currentPosition >= mListQuestions.size()) {
            return;
        }
        LogUtil.d("QuestionPomeloLogic", () -> "onTimerFinishCallBack() : mListQuestions = " + mListQuestions);
        LogUtil.d("QuestionPomeloLogic", () -> "onTimerFinishCallBack() : mListQuestions.size() = " + mListQuestions.size() + "; currentPosition = " + currentPosition + " commit(currentPosition)");
        // The current question is always submitted first. With 3 questions at position 1, question
        // 1 is submitted, position becomes 2 and question 2's timer starts. At position 2,
        // question 2 is submitted and then commitAll(true) runs.
        commit(currentPosition);
        if (currentPosition < mListQuestions.size() - 1) {
            LogUtil.d("QuestionPomeloLogic", () -> "onTimerFinishCallBack() : currentPosition++ ");
            currentPosition++;
            frameView.upDateState(currentPosition);
            frameView.startTimer(mListQuestions.get(currentPosition).answerTime);
            labelView.upDateState(currentPosition);
            viewPager.setCurrentItem(currentPosition);
        } else {
            LogUtil.d("QuestionPomeloLogic", () -> "onTimerFinishCallBack() : commitAll(true)");
            commitAll(true);
        }
    }

}
