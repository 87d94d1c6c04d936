/*
 * Base fragment for an in-class test interaction that drives a subclass-supplied
 * AbstractNewTestView inside mRootView. A live start fills the view and shows it. A revert
 * restores saved answers only when the saved interaction is still in its start state, and
 * otherwise closes. Stop events, live or playback, submit all answers through the view. Finish
 * events and the view's close callback hide the root, release the view and remove the fragment.
 * Subclasses must assign mRootView and mTestView before any lifecycle callback runs, because no
 * method checks them for null.
 */
package com.garrora.xol.newclass.interact.newtest.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView;
import com.garrora.xol.newclass.interact.newtest.vm.QuestionNewTestVM;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

public abstract class AbstractNewTestFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionNewTestVM> implements StopInteractPlayBackListener {

    /**
     * Container shown on start or revert and hidden by interactFinish. It must be non-null before
     * start, revert or interactFinish run.
     */
    protected ViewGroup mRootView;
    /**
     * The test view that does the real work. It is used without null checks in initListener, the
     * timer tick, stop, finish and onDestroy.
     */
    protected AbstractNewTestView mTestView;

    private final String TAG = "AbstractNewTestFragment";


    @Override
    protected void initData() {

    }

    @Override
    protected void revert(final InteractModel interactModel, List<BaseQuestionBundle> mListQuestions) {

        // Each missing piece (model, revert message, current interaction map) ends the revert
        // quietly, leaving the UI as it was.
        if (interactModel == null) {
            return;
        }

        viewModel.aLiYunLog(TAG, "revert", interactModel.toString());

        RevertInteractMessage mRevertInteractMessage = interactModel.getRevertInteractMessage();
        if (mRevertInteractMessage == null) {
            return;
        }

        Map curInteraction = mRevertInteractMessage.curInteraction;
        Map ext = mRevertInteractMessage.ext;
        if (curInteraction == null) {
            return;
        }

        //处于开始状态时恢复数据
        if (TextUtils.equals((String) curInteraction.get("actModule"), InteractEventState.START.getState())) {
            //包括恢复答案
            GetAnswerLogic.getAnswerList(QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(curInteraction), mListQuestions);

            // Reached only after the saved answers have been loaded into the question bundles. The
            // view then restores from that same list.
            mRootView.setVisibility(View.VISIBLE);
            mTestView.revert(interactModel, mListQuestions);

            mTestView.initPreView(getActivity());

        } else {
            // 关闭
            interactFinish();
        }
    }

    @Override
    protected void start(InteractModel interactModel, List<BaseQuestionBundle> mListQuestions) {
        // Unlike revert, start assumes a non-null interactModel because toString is called without
        // a check.
        viewModel.aLiYunLog(TAG, "start", interactModel.toString());

        viewModel.processCommitBtn(mListQuestions);

        mRootView.setVisibility(View.VISIBLE);
        mTestView.setData(interactModel, mListQuestions);
        mTestView.initPreView(getActivity());
    }

    /**
     * Must run after mTestView is assigned. Closing from the view takes the same teardown path as
     * a finish event.
     */
    protected void initListener() {
        mTestView.setCallBack(new AbstractQuestionView.CallBack() {
            @Override
            public void onClose() {
                interactFinish();
            }
        });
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
    protected void normal(int timeLeft) {
        super.normal(timeLeft);
        // Forwards each remaining-time tick to the view after the base class has handled it.
        mTestView.updateTime(timeLeft);
    }

    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionNewTestVM.class);
    }

    /**
     * A stop submits everything through commitAll(true) rather than closing. Closing happens
     * later, through a finish event or the view's close callback.
     */
    protected void interactStop() {
        mTestView.commitAll(true);
    }

    /**
     * Root is hidden before release, and the fragment is removed last. release also runs again in
     * onDestroy, so it has to tolerate a second call.
     */
    protected void interactFinish() {
        mRootView.setVisibility(View.GONE);

        mTestView.release();
        removeFragment();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mTestView.release();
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
    public void closeFragmentEvent() {
        // The view is told after the base class has handled the close.
        super.closeFragmentEvent();
        mTestView.closeFragmentCallBack();
    }

    /**
     * Writes a log entry with this fragment's tag as the main module and the given method name as
     * the sub-module. The start and revert paths log through the view model instead.
     */
    protected void aLiYunLog(String method, String describe) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = method;
        aliyunLogModel.content = describe;
        AliyunLogManager.log(aliyunLogModel);
    }


}
