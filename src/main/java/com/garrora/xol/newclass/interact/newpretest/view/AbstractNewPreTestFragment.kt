/*
 * Runs a pre-test question page inside a fragment and hands its data to the AbstractPreTestView
 * held in mPreTestView. start shows the root view and passes the model and bundles to the view.
 * revert resumes only when the saved interaction's actModule matches the START state, and
 * otherwise it finishes. stop commits the answers, and finish releases the view and removes the
 * fragment. The playback listener calls go through stop and finish with the view model's
 * interactModel. Subclasses must assign mRootView and mPreTestView first.
 */
package com.garrora.xol.newclass.interact.newpretest.view

import android.text.TextUtils
import android.view.View
import android.view.ViewGroup

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModelProviders
import androidx.viewbinding.ViewBinding

import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.newclass.interact.base.manager.StopInteractPlayBackListener
import com.garrora.xol.newclass.interact.base.model.InteractEventState
import com.garrora.xol.newclass.interact.base.model.InteractModel
import com.garrora.xol.newclass.interact.base.view.BaseQuestionFragment
import com.garrora.xol.newclass.interact.newpretest.vm.QuestionNewPreTestVM
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic
import com.garrora.xol.newclass.interact.questionwarmup.mode.logic.QuestionPaperRevertAnswerLogic
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle

import java.lang.ref.WeakReference

abstract class AbstractNewPreTestFragment<T : ViewBinding> : BaseQuestionFragment<T, QuestionNewPreTestVM>(),
    StopInteractPlayBackListener {
    /**
     * A subclass must set this before start, revert or finish, because those methods use it with
     * no initialization check.
     */
    protected lateinit var mRootView: ViewGroup
    private val TAG = "AbstractNewPreTestFragment"

    protected lateinit var mPreTestView: AbstractPreTestView

    override fun start(interactModel: InteractModel?, list: List<BaseQuestionBundle>?) {
        viewModel?.aLiYunLog(TAG, "start", interactModel?.toString());

        mRootView.visibility = View.VISIBLE
        mPreTestView.setData(interactModel, list)
        // This needs an attached host activity, which serves as the LifecycleOwner.
        mPreTestView.initPreView(activity as LifecycleOwner)
    }

    override fun revert(interactModel: InteractModel?, list: List<BaseQuestionBundle>?) {
        viewModel?.aLiYunLog(TAG, "revert", "interactModel = ${interactModel?.toString()}, list = $list");
        LogUtil.d(TAG) { "revert-- interactModel = ${interactModel?.toString()}, list = ${list.toString()}" }

        // let runs even when curInteraction is null. In that case actModule reads as null, the
        // START check fails, and the interaction finishes.
        interactModel?.revertInteractMessage?.curInteraction.let {
            if (TextUtils.equals(it?.get("actModule") as String?, InteractEventState.START.state)) {
                GetAnswerLogic.getAnswerList(
                    it?.let { interaction -> QuestionPaperRevertAnswerLogic.getRevertAnswerStateMode(interaction) },
                    list
                )
                mRootView.visibility = View.VISIBLE
                mPreTestView.revert(interactModel, list);
                mPreTestView.initPreView(activity as LifecycleOwner)
            } else {
                interactFinish()
            }
        }
    }

    override fun initData() {
    }

    protected fun initListener() {
        // This does nothing if it is called before mPreTestView is assigned, so it must come after
        // that assignment.
        if (::mPreTestView.isInitialized) {
            // weak reference so the view's callback does not keep the fragment alive
            val activityRef: WeakReference<AbstractNewPreTestFragment<T>> =
                WeakReference(this)
            mPreTestView.setCallBack {
                activityRef.get()?.interactFinish()
            }
        }
    }

    /**
     * The callback is cleared before release. The root is then emptied and the fragment removed,
     * which needs mRootView to be set.
     */
    private fun interactFinish() {
        if (::mPreTestView.isInitialized) {
            mPreTestView.setCallBack(null);
            mPreTestView.release()
        }

        mRootView.removeAllViews()
        removeFragment()
    }

    private fun interactStop() {
        // When handwriting is enabled, mPreTestView is used without an initialization check.
        // Otherwise commitAll runs with true, and only on an initialized view.
        if (AppGlobal.getInstance().isHandwritingEnable) {
            mPreTestView.requestAndCommitAll()
        } else {
            if (::mPreTestView.isInitialized) {
                mPreTestView.commitAll(true)
            }
        }
    }

    override fun stop(interactModel: InteractModel?) {
        interactStop()
    }

    override fun finish(interactModel: InteractModel?) {
        interactFinish()
    }


    /**
     * This repeats the view cleanup from interactFinish, so the view is released even when the
     * fragment is destroyed without finishing.
     */
    override fun onDestroy() {
        super.onDestroy()
        if (::mPreTestView.isInitialized) {
            mPreTestView.setCallBack(null);
            mPreTestView.release()
        }
    }

    override fun initViewModel() {
        // The view model is scoped to this fragment, so each instance gets its own
        // QuestionNewPreTestVM.
        viewModel = ViewModelProviders.of(this).get(QuestionNewPreTestVM::class.java)
    }

    /**
     * stop ignores the model it receives, so only interactStop takes effect.
     */
    override fun stopInteractPlayBack() {
        stop(viewModel.interactModel)
    }

    override fun finishInteractPlayBack() {
        finish(viewModel.interactModel)
    }
}
