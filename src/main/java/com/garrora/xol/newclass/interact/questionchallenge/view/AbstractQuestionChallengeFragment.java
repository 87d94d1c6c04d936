/*
 * Drives a question-challenge screen through the lifecycle events that BaseQuestionFragment
 * delivers, and hands each event to hooks that subclasses implement. start and revert both store
 * the InteractModel and its template info, refresh the commit button through QuestionChallengeVM,
 * and then open the view or restore it. A revert whose current interaction is in the START state
 * restores answers into the question list before revertChallenge runs. A revert in the STOP state
 * goes to interactStop, as do stop events and playback stops. The shared Handler's pending
 * callbacks are cleared on finish and on destroy.
 */
package com.garrora.xol.newclass.interact.questionchallenge.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.InteractionTemplateMapInfo;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questionchallenge.vm.QuestionChallengeVM;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

/**
 * 描述：答题闯关
 */
public abstract class AbstractQuestionChallengeFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionChallengeVM> implements StopInteractPlayBackListener {

    //中间viewGroup，用来控制显隐
    protected ViewGroup mRootView;
    /**
     * Set from the InteractModel in both start and revert, before the subclass hook runs, so
     * subclasses can read it there.
     */
    protected InteractionTemplateMapInfo interactionTemplateMapInfo;
    /**
     * Any delayed task posted here is dropped by interactFinish and onDestroy, so none runs after
     * the fragment is gone.
     */
    protected Handler mHandler = new Handler();
    /**
     * 3 * 1000 gives 3000 ms.
     */
    protected long mAnimTime = 3 * 1000;//中间布局显示时间
    /**
     * Stays Single until processCurrentType assigns it from a question list.
     */
    protected ChallengeType mCurrentType = ChallengeType.Single;

    public enum ChallengeType {
        Single,// 单题
        Many,// 多题，学生端出题
        ManyPaper //多题，老师出题
    }

    /**
     * Called only from revert when actModule matches START, after GetAnswerLogic and
     * processCommitBtn have seen the same list.
     */
    protected abstract void revertChallenge(RevertAnswerStateMode revertAnswerStateMode, Map ext, List<BaseQuestionBundle> list);

    /**
     * 开启
     *
     * @param data               答题闯关入参
     * @param queList            querry下的题目列表
     */
    protected abstract void openChallengeView(Map data, List<BaseQuestionBundle> queList);

    /**
     *  关闭
     */
    protected abstract void interactStop();

    @Override
    protected void revert(InteractModel interactModel, List<BaseQuestionBundle> queList) {
        // A null model leaves the stored interactModel unchanged.
        if (interactModel == null) {
            return;
        }
        this.interactModel = interactModel;
        interactionTemplateMapInfo = interactModel.getTemplateMapInfo();
        // Logged before the revert message is checked, so a model with nothing to restore is still
        // recorded.
        aLiYunLog("revert", interactModel.toString());
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        // Returning here still leaves interactModel and the template info updated.
        if (revertInteractMessage == null) {
            return;
        }
        Map curInteraction = revertInteractMessage.curInteraction;
        Map ext = revertInteractMessage.ext;
        if (curInteraction == null) {
            return;
        }
        // A value that is not a String throws ClassCastException; a value matching neither state
        // makes revert do nothing more.
        String actModule = (String) curInteraction.get("actModule");
        if (TextUtils.equals(actModule, InteractEventState.START.getState())) {
            RevertAnswerStateMode revertAnswerStateMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(curInteraction);
            // The return value is ignored, so restored answers can only reach the later calls
            // through queList itself.
            GetAnswerLogic.getAnswerList(revertAnswerStateMode, queList);
            viewModel.processCommitBtn(queList);
            revertChallenge(revertAnswerStateMode, ext, queList);
        } else if (TextUtils.equals(actModule, InteractEventState.STOP.getState())) {
            interactStop();
        }
    }

    @Override
    protected void start(InteractModel interactModel, List<BaseQuestionBundle> queList) {
        // Unlike revert, there is no null check, so interactModel must not be null here.
        this.interactModel = interactModel;
        viewModel.processCommitBtn(queList);
        interactionTemplateMapInfo = interactModel.getTemplateMapInfo();
        openChallengeView(interactModel.getData(), queList);
    }

    @Override
    protected void stop(InteractModel interactModel) {
        interactStop();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        interactFinish();
    }

    @Override
    protected void normal(int interactModel) {
        super.normal(interactModel);
        // The int argument is passed on as the remaining time, after the base class has handled
        // it.
        updateTime(interactModel);
    }

    @Override
    protected void initViewModel() {
        // Scoped to this fragment, so the same QuestionChallengeVM is returned for as long as the
        // fragment lives.
        viewModel = ViewModelProviders.of(this).get(QuestionChallengeVM.class);

    }

    @Override
    protected void initData() {
    }

    /**
     * mRootView must already be assigned by the subclass, because it is hidden before the handler
     * is cleared and the fragment removed.
     */
    protected void interactFinish() {
        mRootView.setVisibility(View.GONE);
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
        removeFragment();
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            mHandler.removeCallbacksAndMessages(null);
        }
    }

    /**
     * 更新剩余时间
     *
     * @param time
     */
    protected abstract void updateTime(int time);

    /**
     * The list must not be empty, since any size other than 1 reads element 0. For example, three
     * questions whose first comes from PAPER give ManyPaper. A first source that is neither PAPER
     * nor CONFIG leaves the type unchanged.
     */
    protected void processCurrentType(List<BaseQuestionBundle> queList) {
        if (queList.size() == 1) {
            mCurrentType = ChallengeType.Single;
        } else {
            if (queList.get(0).queSource == BaseQuestionBundle.QueSource.PAPER) {
                mCurrentType = ChallengeType.ManyPaper;
            } else if (queList.get(0). queSource == BaseQuestionBundle.QueSource.CONFIG) {
                mCurrentType = ChallengeType.Many;
            }
        }
    }

    /**
     * Playback stop and finish go to the same hooks that the live stop and finish events use.
     */
    @Override
    public void stopInteractPlayBack() {
        interactStop();
    }

    @Override
    public void finishInteractPlayBack() {
        interactFinish();
    }

    /**
     * The main module is fixed to the class name, and logModule names the step being logged.
     */
    protected void aLiYunLog(String logModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = "AbstractQuestionChallengeFragment";
        model.subModule = logModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
