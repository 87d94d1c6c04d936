/*
 * Base fragment for warm-up question interactions, mapping lifecycle callbacks onto abstract hooks
 * for subclasses. start begins a fresh interaction. revert parses the saved curInteraction and
 * passes it to the view model. Its revert LiveData then calls dealRevert, which picks one of three
 * restore hooks from the commit flags. stop, finish and clear end or hide the interaction, and
 * playback callbacks reuse the view model's stored InteractModel. viewModel must exist, via
 * initViewModel, before initLiveData, start or revert run.
 */
package com.garrora.xol.newclass.interact.questionwarmup.view;

import android.os.Handler;
import android.text.TextUtils;
import android.view.View;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.airbnb.lottie.LottieCompositionFactory;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.questionwarmup.mode.PaperQuestionType;
import com.garrora.xol.newclass.interact.questionwarmup.mode.RevertAnswerStateMode;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.questionwarmup.vm.QuestionWarmUpVM;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

public abstract class AbstractQuestionWarmUpFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionWarmUpVM> implements StopInteractPlayBackListener {

    /**
     * Bound to the looper of the thread that builds the fragment; its pending callbacks are
     * dropped in onDestroy.
     */
    protected Handler mHandler = new Handler();

    protected View mRootView;

    /**
     * 动画时长
     */
    protected long mAnimTime = 3000;
    protected PaperQuestionType mPaperType = PaperQuestionType.SINGLE;

    @Override
    protected void start(InteractModel interactModel, List<BaseQuestionBundle> pQuestionModels) {
        viewModel.setInteractMap(interactModel.getData());
        // A fresh start begins at question index 0 and is not treated as playback.
        startWarmInteract(interactModel.getData(), 0, pQuestionModels, false);
    }

    @Override
    protected void initData() {

    }

    @Override
    protected void revert(InteractModel interactModel, List<BaseQuestionBundle> pQuestionModels) {
        if (interactModel == null) {
            return;
        }
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }
        Map curInteraction = revertInteractMessage.curInteraction;
        if (curInteraction == null) {
            return;
        }
        String actModule = (String) curInteraction.get("actModule");
        // Only an interaction still in the START module is restored; any other module just hides
        // the view.
        if (TextUtils.equals(actModule, InteractEventState.START.getState())) {
            RevertAnswerStateMode revertAnswerStateMode = QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(curInteraction);
            // Null means the saved map could not be parsed, so nothing is restored and the view is
            // left as is.
            if (revertAnswerStateMode == null) {
                return;
            }
            viewModel.revert(curInteraction, revertAnswerStateMode);
        } else {
            hideView();
        }
    }

    @Override
    protected void stop(InteractModel interactModel) {
        interactStop();
    }

    @Override
    public void onDestroy() {
        // Steps run in order: view model, Lottie cache, super, then pending handler callbacks. An
        // exception at any step skips the rest silently.
        try {
            if (viewModel != null) {
                viewModel.destroy();
            }
            LottieCompositionFactory.clearCache(AppGlobal.application);
            // After the cache is emptied it is capped at a single composition.
            LottieCompositionFactory.setMaxCacheSize(1);
            super.onDestroy();
            if (mHandler != null) {
                mHandler.removeCallbacksAndMessages(null);
            }
        } catch (Exception e) {
        }
    }

    @Override
    protected void clear(InteractModel interactModel) {
        hideView();
        removeFragment();
    }

    /**
     * The map argument is not used; the result is always the current synced time in seconds.
     */
    protected long getAnswerTime(Map map) {
        return SyncTimerManager.getInstance().getCurrentSecondTimeStamp();
    }

    @Override
    protected void finish(InteractModel interactModel) {
        hideView();
        removeFragment();
    }

    protected abstract void onIsShowScore(boolean isShow);

    protected abstract void onRevertAnswerEnd(int time, List<BaseQuestionBundle> pQuestionModels);

    protected abstract void onRevertAnswer(Map interactMap, int time, int recoreIndex, List<BaseQuestionBundle> baseQuestionBundles);

    /**
     * @param answerTime 花费时间
     */
    protected abstract void onRevertQuestionSuccess(Map map, int answerTime, List<BaseQuestionBundle> baseQuestionBundles);

    /**
     * 隐藏界面
     */
    protected abstract void hideView();

    /**
     * 开始互动
     */
    protected abstract void startWarmInteract(Map interactMap, int recoreIndex, List<BaseQuestionBundle> baseQuestionBundles, boolean isPlayBack);

    /**
     * 停止互动
     */
    protected abstract void interactStop();

    /**
     * 互动结束
     */
    protected abstract void interactFinish();

    @Override
    protected void initLiveData() {
        super.initLiveData();
        // Both observers are bound to this fragment's lifecycle, so they only deliver while it is
        // active.
        viewModel.getIsShowScoreLiveData().observe(this, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean isShow) {
                onIsShowScore(isShow);
            }
        });
        viewModel.getRevertMsgLiveData().observe(this, new Observer<BaseQuestionVM.RevertMsg>() {
            @Override
            public void onChanged(BaseQuestionVM.RevertMsg revertMsg) {
                if (revertMsg == null) {
                    return;
                }
                dealRevert(revertMsg.extMap, revertMsg.list, revertMsg.revertAnswerStateMode);
            }
        });
    }

    private void dealRevert(Map map, List<BaseQuestionBundle> baseQuestionBundles, RevertAnswerStateMode revertAnswerStateMode) {
        if (baseQuestionBundles == null) {
            return;
        }
        AliyunLogManager.logger().addMainModule("QuestionWarmUpPresenter")
                .addSubModule("dealRevert")
                .addObjContent("questionSize:" + baseQuestionBundles.size()).log();
        // There are three outcomes. If the all-commit flag is 0, or there are no questions and no
        // commit, the end state is shown. Otherwise, if there is no commit, the session is still
        // in progress. Otherwise the answer was committed and is shown with time 0.
        if (revertAnswerStateMode.isCommitAll == 0 || (baseQuestionBundles.size() == 0 && revertAnswerStateMode.isCommit == 0)) {
            // The long difference is narrowed to int. If commitAllTime was never parsed, it keeps
            // whatever value the mode holds by default.
            int answerTime = (int) (revertAnswerStateMode.commitAllTime - revertAnswerStateMode.actStartTime);
            // The boolean result is ignored, so onRevertAnswerEnd runs even if a question failed
            // to restore.
            QuestionPaperRevertAnswerLogic.setRevertAnswerEndQuestion(baseQuestionBundles, revertAnswerStateMode);
            onRevertAnswerEnd(answerTime, baseQuestionBundles);
        } else {
            if (revertAnswerStateMode.isCommit == 0) {
                // Elapsed time is the last timestamp minus the start time; for example, 61000 -
                // 1000 passes 60000 to onRevertAnswer.
                int answerTime = (int) (revertAnswerStateMode.timestamp - revertAnswerStateMode.actStartTime);
                int recoreIndex = QuestionPaperRevertAnswerLogic.setRevertAnswerQuestion(baseQuestionBundles, revertAnswerStateMode);
                onRevertAnswer(map, answerTime, recoreIndex, baseQuestionBundles);
            } else {
                onRevertQuestionSuccess(map, 0, baseQuestionBundles);
            }
        }
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionWarmUpVM.class);
    }

    @Override
    public void stopInteractPlayBack() {
        // Playback stop and finish reuse the model stored in the view model, not a new one.
        stop(viewModel.getInteractModel());
    }

    @Override
    public void finishInteractPlayBack() {
        finish(viewModel.getInteractModel());
    }

}
