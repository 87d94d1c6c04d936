/*
 * Runs an exam-style question interaction in a fragment, leaving the exam UI itself to subclasses
 * through openExamView, revertExam, closeFragment and interactStop. A live start shows mRootView,
 * takes the question source from the first bundle and reads the answer duration from the
 * interaction data. A revert rebuilds that state from a saved interaction message and either
 * resumes with the time left or closes with the answered count. mRootView is used without a null
 * check, so it must be assigned before start or revert runs.
 */
package com.garrora.xol.newclass.interact.questionexam.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.question.model.logic.QuestionUtils;
import com.garrora.xol.newclass.interact.questionexam.vm.QuestionExamVM;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public abstract class AbstractQuestionExamFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionExamVM> implements StopInteractPlayBackListener {

    /**
     * Bound to the thread that creates the fragment; onDestroy clears all of its pending callbacks
     * and messages.
     */
    protected Handler mHandler = new Handler();
    //mAnimTime动画执行时间
    protected long mAnimTime = 3000;
    //mAnswerTime   答题器本身显示时间
    protected long mAnswerTime;
    /**
     * Set only by start; processRevertExam returns early while it is true, so an exam opened by a
     * live start is never reverted over.
     */
    protected boolean isNoteShow = false;

    protected ViewGroup mRootView;

    public enum ExamType {
        PAPER, CONFIG
    }

    /**
     * Defaults to CONFIG until processExamType reads a bundle.
     */
    protected ExamType mExamType = ExamType.CONFIG;
    protected List<BaseQuestionBundle> mList = new ArrayList<>();

    @Override
    public void start(InteractModel mode, List<BaseQuestionBundle> beans) {
        // A null or empty list returns before any state or visibility changes.
        if (beans == null || beans.size() == 0) {
            return;
        }
        ((QuestionExamVM) viewModel).processCommitBtn(beans);
        mList.clear();
        mList.addAll(beans);

        mRootView.setVisibility(View.VISIBLE);
        // Only the first bundle's source sets the type for the whole list.
        processExamType(beans.get(0));
        isNoteShow = true;
        // The data must hold an ext map whose answerTime is a numeric String; a missing ext throws
        // a NullPointerException and a missing or non-numeric value throws a
        // NumberFormatException.
        Map ext = (Map) mode.getData().get("ext");
        String answerTime = (String) ext.get("answerTime");
        mAnswerTime = Long.parseLong(answerTime);
        openExamView(mode.getData(), beans);
    }

    protected void processExamType(BaseQuestionBundle beans) {
        // A source other than PAPER or CONFIG leaves the previous mExamType in place.
        switch (beans.queSource) {
            case PAPER:
                mExamType = ExamType.PAPER;
                break;
            case CONFIG:
                mExamType = ExamType.CONFIG;
                break;
        }
    }

    protected abstract void openExamView(Map data, List<BaseQuestionBundle> beans);

    private void processRevertExam(RevertAnswerStateMode revertMode, Map ext, List<BaseQuestionBundle> beans) {
        if (beans == null || beans.size() == 0) {
            removeFragment();
            return;
        }
        // A commit for this act that is still queued means the answer was already sent, so the
        // fragment is removed rather than reopened.
        if (QuestionUtils.commitIsInQueue(revertMode.actId)) {
            removeFragment();
            return;
        }
        if (isNoteShow) {
            return;
        }
        // When isCommitAll is 1 the exam resumes with the time left; any other value shows the
        // root and closes with the answered count and isCommit set to true.
        if (revertMode.isCommitAll == 1) {
            long finalTime = revertMode.answerTime;
            if (ext != null) {
                Map update = (Map) ext.get("updateInteractionTime");
                if (update != null) {
                    // The extension arrives as a Double and is truncated to a long before it is
                    // added.
                    finalTime += ((Double) update.get("answerTime")).longValue();
                }
            }
            long currentTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
            // Elapsed whole seconds since the act started, measured on the synced clock.
            long answerTime = (currentTime - revertMode.actStartTime) / 1000;

            // Example: finalTime 120, elapsed 50 gives answerTime 50 - 23 = 27, so finalTime
            // becomes 93; with 20 seconds or less elapsed, finalTime stays unchanged.
            if (answerTime > 20) {
                answerTime = answerTime - 20 - 3;
                finalTime = finalTime - answerTime;
            }
            // With no time left nothing is shown, and the fragment stays in place.
            if (finalTime <= 0) {
                return;
            }
            mList.clear();
            mList.addAll(beans);
            mRootView.setVisibility(View.VISIBLE);
            processExamType(beans.get(0));
            revertExam(revertMode, ext, beans, finalTime);
        } else {
            mRootView.setVisibility(View.VISIBLE);
            closeFragment(QuestionUtils.getAnswerNum(revertMode), true);
        }
    }

    protected abstract void revertExam(RevertAnswerStateMode revertMode, Map ext, List<BaseQuestionBundle> beans, long finalTime);

    @Override
    protected void revert(InteractModel mode, List<BaseQuestionBundle> beans) {
        if (mode == null) {
            return;
        }
        RevertInteractMessage message = mode.getRevertInteractMessage();
        if (message == null) {
            return;
        }
        aLiYunLog("onRevertInteractMessage", message.toString());
        Map act = message.curInteraction;
        Map ext = message.ext;
        if (act == null) {
            return;
        }

        RevertAnswerStateMode revertMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(act);
        {
            // mAnswerTime is set from the saved state plus any extension even when the act turns
            // out not to be started.
            mAnswerTime = revertMode.answerTime;

            if (ext != null) {
                Map update = (Map) ext.get("updateInteractionTime");
                if (update != null) {
                    mAnswerTime += ((Double) update.get("answerTime")).longValue();
                }
            }
        }
        // The exam is rebuilt only when actModule equals the START state; otherwise revert does
        // nothing more.
        boolean isStart = TextUtils.equals((String) act.get("actModule"), InteractEventState.START.getState());
        if (isStart) {
            revertMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(act);
            // Restored answers are filled into the bundles before processCommitBtn, so the commit
            // button reflects them.
            GetAnswerLogic.getAnswerList(revertMode, beans);
            ((QuestionExamVM) viewModel).processCommitBtn(beans);
            processRevertExam(revertMode, ext, beans);
        }
    }

    @Override
    public void stop(InteractModel mode) {
        interactStop();
    }

    @Override
    public void finish(InteractModel mode) {
        interactFinish();
    }

    @Override
    public void stopInteractPlayBack() {
        interactStop();
    }

    @Override
    public void finishInteractPlayBack() {
        interactFinish();
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionExamVM.class);
    }

    @Override
    protected void initData() {

    }

    /**
     * Hides the root before removing, so nothing stays visible while the removal is pending.
     */
    protected void interactFinish() {
        this.mRootView.setVisibility(View.GONE);
        removeFragment();
    }

    protected abstract void closeFragment(String answerNum, boolean isCommit);

    protected abstract void interactStop();

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) mHandler.removeCallbacksAndMessages(null);

        // Clears the audio record callback on the live publisher when the fragment is destroyed.
        GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(null);
    }

    protected void aLiYunLog(String tag, String str) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "AbstractQuestionExamFragment";
        model.subModule = tag;
        model.content = str;
        AliyunLogManager.log(model);
    }
}
