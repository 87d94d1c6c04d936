/*
 * Hosts an AbstractExamView and turns interaction lifecycle callbacks into view calls. start and
 * revert show the root and hand data to the view. stop and stopInteractPlayBack force a full
 * commit. finish, the close callback and finishInteractPlayBack hide the root, release the view
 * and remove the fragment. mRootView and mExamView are dereferenced without null checks, so they
 * need to be set before any callback runs.
 */
package com.garrora.xol.newclass.interact.newexam.view;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.newexam.vm.QuestionNewExamVM;
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView;
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic;
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;

import java.util.List;
import java.util.Map;

/** 新测评模板基类
 */
public abstract class AbstractNewExamFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionNewExamVM> implements StopInteractPlayBackListener {

    private final String TAG = "AbstractNewExamFragment";
    protected ViewGroup mRootView;
    protected AbstractExamView mExamView;

    /**
     * 互动状态回调
     */
    @Override
    protected void revert(@Nullable InteractModel interactModel, List<BaseQuestionBundle> list) {
        // A missing model, revert message or curInteraction ends the method silently, leaving the
        // fragment as it was.
        if (interactModel == null) {
            return;
        }
        viewModel.aLiYunLog(TAG, "revert", interactModel.toString());
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }
        //回看信息
        Map curInteraction = revertInteractMessage.curInteraction;
        //拓展信息
        Map ext = revertInteractMessage.ext;
        //logic
        if (curInteraction == null) {
            return;
        }
        // Only an actModule equal to the START state restores the exam. Any other value, including
        // null, ends the interaction.
        String actModule = (String) curInteraction.get("actModule");
        //如果互动还在继续, 需要回看
        if (TextUtils.equals(actModule, InteractEventState.START.getState())) {
            //用logic处理返回之后的数据
            GetAnswerLogic.getAnswerList(QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(curInteraction), list);
            mRootView.setVisibility(View.VISIBLE);
            mExamView.revert(interactModel, list);
            // Called after revert, as start likewise calls it after setData.
            mExamView.initPreView(AbstractNewExamFragment.this.getActivity());
            //如果互动结束了, 直接结束
        } else {
            interactFinish();
        }
    }

    /**
     * 互动状态回调
     */
    @Override
    protected void start(@NonNull InteractModel interactModel, @NonNull List<BaseQuestionBundle> list) {
        viewModel.aLiYunLog(TAG, "start", interactModel.toString());
        // Runs on the list before the view receives it in setData.
        viewModel.processCommitBtn(list);
        mRootView.setVisibility(View.VISIBLE);
        mExamView.setData(interactModel, list);
        mExamView.initPreView(this.getActivity());
    }


    /**
     * 设置各类监听
     */
    protected void initListener() {
        // Closing from the view takes the same exit path as a finish event.
        mExamView.setCallBack(new AbstractQuestionView.CallBack() {
            @Override
            public void onClose() {
                interactFinish();
            }
        });
    }

    /**
     * 互动状态回调
     */
    @Override
    protected void stop(@NonNull InteractModel interactModel) {
        interactStop();
    }

    @Override
    protected void initData() {
    }

    /**
     * 互动状态回调
     */
    @Override
    protected void finish(@NonNull InteractModel interactModel) {
        interactFinish();
    }

    /**
     * 全局计时Render
     */
    @Override
    protected void normal(int time) {
        super.normal(time);
        // Forwards each global timer tick to the exam view after the base handling.
        mExamView.updateTime(time);
    }


    /**
     * 初始化viewModel
     */
    @Override
    protected void initViewModel() {
        viewModel = ViewModelProviders.of(this).get(QuestionNewExamVM.class);
    }

    /**
     * 互动停止事件
     */
    protected void interactStop() {
        //如果互动停止需要提交所有
        mExamView.commitAll(true);
    }

    /**
     * 互动结束事件
     */
    protected void interactFinish() {
        // Hides the root before releasing the view and removing the fragment. onDestroy also calls
        // release.
        mRootView.setVisibility(View.GONE);
        mExamView.release();
        removeFragment();
    }

    //===================start 互动回调接口===================//

    @Override
    public void onDestroy() {
        super.onDestroy();
        mExamView.release();
    }

    @Override
    public void stopInteractPlayBack() {
        interactStop();
    }

    @Override
    public void finishInteractPlayBack() {
        interactFinish();
    }

    /**
     * 关闭Fragment 事件
     */
    @Override
    public void closeFragmentEvent() {
        super.closeFragmentEvent();
        mExamView.closeFragmentCallBack();
    }

    /**
     * 阿里云日志
     */
    protected void aLiYunLog(String subModule, String content) {
        // Builds the log entry with this fragment's TAG as the main module and the caller's
        // sub-module and content.
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }
}
