/*
 * Extends the base interaction fragment for question interactions, where start and revert messages
 * arrive together with a list of question bundles. It registers two extra observers after the base
 * ones and routes them to the two-argument start and revert. The one-argument versions are left
 * empty, so the base class's plain start and revert messages are still logged and tracked but
 * change nothing here. Debug logging is turned off by a compile-time constant, while alLog entries
 * are always written.
 */
package com.garrora.xol.newclass.interact.base.view;

import androidx.lifecycle.Observer;
import androidx.viewbinding.ViewBinding;

import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractModel;
import com.garrora.xol.newclass.interact.base.model.RevertInteractMessage;
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM;
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle;
import com.garrora.xol.newclass.interact.utility.InteractUtility;

import java.util.List;

public abstract class BaseQuestionFragment<T extends ViewBinding,M extends BaseQuestionVM> extends BaseInteractFragment<T,M>{

    private static final boolean DEBUG = false;
    private static final String TAG = "BaseQuestionFragment";

    public M getBaseVM() {
        return (M) viewModel;
    }

    @Override
    protected void initLiveData(){
        // All base observers are registered first, and this override only adds the two question
        // streams on top of them.
        super.initLiveData();
        getBaseVM().getQuestionInteractModel().observe(this, new Observer<BaseQuestionVM.QuestionInteractModel>() {
            @Override
            public void onChanged(BaseQuestionVM.QuestionInteractModel questionInteractModel) {
                // Show tracking uses the same InteractUtility check as the base start observer,
                // but this path has no study room branch.
                if (InteractUtility.isShouldWriteStartLog(questionInteractModel.interactModel)) {
                    // DEBUG is a constant false, so these LogUtil calls never run; the two private
                    // log-string helpers exist only for them.
                    if (DEBUG) {
                        LogUtil.d(TAG, () -> startShowLog(questionInteractModel));
                    }
                    InteractUtility.alLog(TAG, "start(): show(): ", InteractModel.getJsonStringFromInteractModel(questionInteractModel.interactModel));
                    InteractUtility.trackInteractShow(questionInteractModel.interactModel);
                }
                if (DEBUG) {
                    LogUtil.d(TAG, () -> startLog(questionInteractModel));
                }
                InteractUtility.alLog(TAG, "start()", InteractModel.getJsonStringFromInteractModel(questionInteractModel.interactModel));
                // The list of question bundles travels with the model, so the subclass receives
                // both in one call.
                start(questionInteractModel.interactModel, questionInteractModel.queList);
            }

            private String startShowLog(BaseQuestionVM.QuestionInteractModel questionInteractModel) {
                return "start(): show(): " + InteractModel.getJsonStringFromInteractModel(questionInteractModel.interactModel);
            }

            private String startLog(BaseQuestionVM.QuestionInteractModel questionInteractModel) {
                return "start() " + InteractModel.getJsonStringFromInteractModel(questionInteractModel.interactModel);
            }

        });

        getBaseVM().getRevertQuestionInteractModel().observe(this, new Observer<BaseQuestionVM.QuestionInteractModel>() {
            @Override
            public void onChanged(BaseQuestionVM.QuestionInteractModel questionInteractModel) {
                // A null value is ignored for revert.
                if(questionInteractModel == null){
                    return;
                }
                // Tracked as a show only when the restored state is neither STOP nor FINISH, the
                // same rule the base revert observer uses.
                if (questionInteractModel.interactModel.getInteractEventState() != InteractEventState.STOP && questionInteractModel.interactModel.getInteractEventState() != InteractEventState.FINISH) {
                    InteractUtility.trackRevertInteractShow(questionInteractModel.interactModel);
                }
                if (DEBUG) {
                    LogUtil.d(TAG, () -> revertLog(questionInteractModel));
                }
                InteractUtility.alLog(TAG, "revert(): show(): ", RevertInteractMessage.getJsonStringFromRevertInteractMessage(questionInteractModel.interactModel.getRevertInteractMessage()));
                revert(questionInteractModel.interactModel, questionInteractModel.queList);
            }

            private String revertLog(BaseQuestionVM.QuestionInteractModel questionInteractModel) {
                return "revert(): show(): " + RevertInteractMessage.getJsonStringFromRevertInteractMessage(questionInteractModel.interactModel.getRevertInteractMessage());
            }
        });
    }

    /**
     * 开始
     */
    protected void start(InteractModel interactModel) {

    }

    /**
     * Left empty, so reverts arriving through the base stream do nothing beyond the base logging
     * and tracking; question reverts are handled in the two-argument form.
     */
    @Override
    protected void revert(InteractModel interactModel) {

    }

    /**
     * 开始
     */
    protected abstract void start(InteractModel interactModel, List<BaseQuestionBundle> queList);

    protected abstract void revert(InteractModel interactModel, List<BaseQuestionBundle> queList);
}
