/*
 * Base fragment for question PK interactions, backed by a QuestionPkVM scoped to the fragment.
 * start stores the interaction's "ext" map in the view model, shows the root view and hands the
 * data to the subclass's openQuestionPkView. revert rebuilds state from the interaction's
 * RevertInteractMessage through viewModel.revertPk. The playback stop and finish callbacks route
 * to stop and finish with the view model's current interaction model. Tearing down the view clears
 * the live publisher's audio-record callback and destroys the view model.
 */
package com.garrora.xol.newclass.interact.questionpk.view;

import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.track.QuestionTrackLogic;
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment;
import com.garrora.xol.newclass.interact.questionpk.view.subview.pk.model.MyStatusBean;
import com.garrora.xol.newclass.interact.questionpk.vm.QuestionPkVM;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;

import java.util.List;
import java.util.Map;

public abstract class AbstractQuestionPkFragment<T extends ViewBinding> extends BaseQuestionFragment<T, QuestionPkVM> implements StopInteractPlayBackListener {
    /**
     * Not assigned in this class. A subclass must set it before start or revert run, because both
     * call setVisibility on it.
     */
    protected View mRootView;

    @Override
    protected void start(InteractModel inclassInteractModel, List<BaseQuestionBundle> interactBundle) {
        // The raw "ext" entry is passed unchecked. A missing key passes null.
        viewModel.setExtMap((Map) inclassInteractModel.getData().get("ext"));
        // The root is made visible before the subclass builds its content.
        mRootView.setVisibility(View.VISIBLE);
        openQuestionPkView(inclassInteractModel.getData(), interactBundle);
    }


    protected abstract void openQuestionPkView(Map data, List<BaseQuestionBundle> interactBundle);

    @Override
    protected void revert(InteractModel interactModel, List<BaseQuestionBundle> revertList) {
        // Each missing piece (model, revert message, current interaction) ends the method silently
        // and leaves the root view's visibility unchanged. Only curInteraction is required, and
        // ext may be null.
        if (interactModel == null) {
            return;
        }
        RevertInteractMessage revertInteractMessage = interactModel.getRevertInteractMessage();
        if (revertInteractMessage == null) {
            return;
        }
        Map curInteraction = revertInteractMessage.curInteraction;
        Map ext = revertInteractMessage.ext;
        if (curInteraction == null) {
            return;
        }
        viewModel.revertPk(curInteraction, ext);
        mRootView.setVisibility(View.VISIBLE);
    }

    protected void revertShowTrack(MyStatusBean myStatusBean) {
        // Reports the restored interaction to tracking as a BATTLE question, using the status
        // bean's act id and answer time.
        QuestionTrackLogic.receiveInteraction(QuestionTrackLogic.QuestionType.BATTLE, myStatusBean.actId, myStatusBean.answerTime);
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Nulls the shared publisher's audio-record callback so that no callback set for this
        // fragment stays attached after its view is gone.
        GroupLiveManager.getInstance().liveManager().publisher().setAudioRecordCallback(null);
        //取消引用
        if (viewModel != null) {
            viewModel.destroy();
        }

    }

    @Override
    protected void initViewModel() {
        // The view model is scoped to this fragment.
        viewModel = ViewModelProviders.of(this).get(QuestionPkVM.class);
    }

    protected void aLiYunLog(String submodule, String result) {
        AliyunLogModel aliyunLog = new AliyunLogModel();
        // The main module is fixed, so callers supply only the sub-module and content.
        aliyunLog.mainModule = "AbstractQuestionPkFragment";
        aliyunLog.subModule = submodule;
        aliyunLog.content = result;
        AliyunLogManager.log(aliyunLog);
    }

    @Override
    public void stopInteractPlayBack() {
        // Both playback callbacks act on the interaction model held by the view model, not on one
        // passed in.
        stop(viewModel.getInteractModel());
    }

    @Override
    public void finishInteractPlayBack() {
        finish(viewModel.getInteractModel());
    }

    @Override
    protected void initData() {

    }
}
