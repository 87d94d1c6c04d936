/*
 * Runs the pre-test question screen in one of two modes, picked by the global handwriting flag: a
 * handwriting controller or a frame/label/view-pager layout. setData starts a fresh session and
 * revert restores one from revertMode, and both end in changeAnswerModel, which sets which views
 * are visible and registers the handwriting listener. Submitting the whole paper goes through the
 * commitAllState machine (INIT, SURE, DOING, SUCCESS, FAIL): hwCommitAll decides between a confirm
 * dialog and a direct submit, and sendCommitAllRunnable submits through QuestionNewPreTestVM.
 * commitAllSuccess and commitAllFail then show analysis or a submitted page. isCommitAll must be
 * set before the controller is built, because it is passed into ActData.
 */
package com.garrora.xol.newclass.interact.newpretest.view

import android.content.Context
import android.os.Handler
import android.util.AttributeSet
import android.view.View
import androidx.fragment.app.FragmentActivity
import com.garrora.xol.base.business.SyncTimerManager
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.newclass.interact.base.model.InteractModel
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM
import com.garrora.xol.newclass.interact.handwriting.adapter.HwFrameViewAdapter
import com.garrora.xol.newclass.interact.handwriting.model.HandwritingContainerController
import com.garrora.xol.newclass.interact.handwriting.model.bean.ActData
import com.garrora.xol.newclass.interact.handwriting.model.bean.HandwritingData
import com.garrora.xol.newclass.interact.handwriting.utils.HandwritingDataUtils
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandwritingSubmittedView
import com.garrora.xol.newclass.interact.newpretest.vm.QuestionNewPreTestVM
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle
import com.garrora.xol.newclass.interact.newquestion.util.QuestionTrackUtils
import com.garrora.xol.newclass.interact.newquestion.view.AbstractAnalysisView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractCommitAllSureView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractFrameView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractLabelView
import com.garrora.xol.newclass.interact.newquestion.view.AbstractQuestionView2
import com.garrora.xol.newclass.interact.newquestion.view.AbstractSubmitDoneView
import com.garrora.xol.newclass.interact.question.model.logic.GetAnswerLogic
import com.garrora.xol.newclass.interact.questiontopbar.view.AbstractTopBarView
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle
import org.json.JSONObject

/**
 * @Description 课前测
 */
abstract class AbstractPreTestView : AbstractQuestionView2<QuestionNewPreTestVM> {

    /**
     * Built by the subclass on first use, which only happens in showAnalysisView, so the
     * handwriting path never creates it.
     */
    private val analysisView: AbstractAnalysisView by lazy { setAnalysisView() }

    protected abstract fun setAnalysisView(): AbstractAnalysisView

    constructor(context: Context) : super(context)
    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)
    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(context, attrs, defStyle)

    /**
     * May return null; the handwriting path skips the submitted page when the returned view is
     * null.
     */
    abstract fun setSubmitDoneView(): AbstractSubmitDoneView?

    protected abstract fun setHandwritingSubmittedView(): AbstractHandwritingSubmittedView?

    private var isCommitAll = false

    /**
     * Does nothing beyond the superclass when the list is null or empty, so no mode is chosen and
     * no views are hidden.
     */
    override fun setData(interactModel: InteractModel?, list: List<BaseQuestionBundle>?) {
        super.setData(interactModel, list)
        if (null != list && list.size > 0) {
            val isHandwritingEnable = AppGlobal.getInstance().isHandwritingEnable
            if (isHandwritingEnable) {
                aliyunLog("AbstractQuestionView2", "setData", "isHandwriting")
                // Builds the controller only once. Repeated setData calls reuse it and only call
                // start() again.
                if (handwritingContainerController == null) {
                    LiveDataBus.get().with("handwriting_full_screen_enable_setting").setValue(true)
                    val activity = context as FragmentActivity
                    // ActData takes actId, a true flag, -2, the current isCommitAll, and the event
                    // type, falling back to "quickReviewing" when the event type is null.
                    val actData = ActData(
                            interactModel?.actId,
                            true,
                            -2,
                            isCommitAll,
                            interactEventType?.type ?: "quickReviewing"
                    )
                    val handwritingData = HandwritingData(actData, questionDatas)
                    handwritingContainerController = HandwritingContainerController(
                            activity,
                            handwritingView,
                            handwritingData
                    )
                    // The view model must be attached before start(), so the controller can reach
                    // it once loading begins.
                    handwritingContainerController?.setVM(mViewModel)
                }
                handwritingContainerController?.start()
            } else {
                // Non-handwriting path: begins at position 0 in ANSWER state with the same -2
                // value that initTopBarData passes on to the top bar timer.
                frameView?.setData(list, AbstractFrameView.State.ANSWER, interactEventType, 0, -2)
                labelView?.setData(list, 0, interactEventType)
                initTopBarData(-2, AbstractTopBarView.State.ANSWER)
                initViewPager()
            }
            // Runs after either branch, so the handwriting listener is registered only after
            // start() has already been called.
            changeAnswerModel(isHandwritingEnable)
        }

    }

    /**
     * 切换做题模式
     * 手写做题 / 非手写做题
     */
    private fun changeAnswerModel(isHandwritingEnable: Boolean) {
        // The top bar and view pager belong to the non-handwriting mode and the handwriting view
        // to the other, so exactly one mode is visible.
        topBarView?.visibility = if (isHandwritingEnable) View.GONE else View.VISIBLE
        viewPager?.visibility = if (isHandwritingEnable) View.GONE else View.VISIBLE
        //只会进入一个模式
        handwritingView?.visibility = if (isHandwritingEnable) View.VISIBLE else View.GONE
        if (isHandwritingEnable) {
            handwritingContainerController?.run {
                // 在绑定手写事件之前 已经调用过start() 初始化手写View事件
                setOnHandwritingEventListener(object : HandwritingContainerController.OnHandwritingEventListener {
                    // Fires once the controller has loaded. It only acts on an already submitted
                    // paper (isCommitAll set by revert), choosing analysis when the controller
                    // allows it and the submit-done page otherwise.
                    override fun dataLoaded() {
                        //已交卷时 可显示解析则进入解析 否则显示交卷完成
                        if (isCommitAll) {
                            if (isEnableAnalysis()) {
                                gotoAnalysis(0, questionDatas)
                            } else {
                                showSubmitDone()
                            }
                        }
                    }

                    override fun onTimerFinish(questionData: List<BaseQuestionBundle>?) {
                        // Replaces questionDatas with a copy of the controller's list, or an empty
                        // list for null or empty input, so later edits by the controller do not
                        // change the submitted data.
                        questionDatas = if (null == questionData || questionData.isEmpty()) {
                            mutableListOf()
                        } else {
                            mutableListOf<BaseQuestionBundle>().apply {
                                addAll(questionData)
                            }
                        }
                        aliyunLog("AbstractQuestionView2", "onTimerFinish", "已作答数量：" + HandwritingDataUtils.getAnswersByQuestion(questionData))
                        // The timer ran out, so this is a passive submit: no confirm dialog and no
                        // loading view.
                        hwCommitAll(true)
                    }

                    override fun onAnswerChanged(questionId: String?, answer: String?, blankIndex: Int, judgeData: JSONObject?) {

                    }

                    // Each answer change replaces the matching bundle and sends it to the view
                    // model right away.
                    override fun onAnswerChanged(bundle: BaseQuestionBundle) {
                        super.onAnswerChanged(bundle)
                        aliyunLog("AbstractQuestionView2", "onAnswerChanged", "作答题目发生变化：" + bundle.queId)
                        setUserData(bundle)
                    }

                    override fun submitAnswer(questionData: List<BaseQuestionBundle>?) {
                        questionDatas = if (null == questionData || questionData.isEmpty()) {
                            mutableListOf()
                        } else {
                            mutableListOf<BaseQuestionBundle>().apply {
                                addAll(questionData)
                            }
                        }
                        aliyunLog("AbstractQuestionView2", "submitAnswer", "已作答数量：" + HandwritingDataUtils.getAnswersByQuestion(questionData))
                        // A user-initiated submit, which goes through the confirm dialog.
                        hwCommitAll(false)
                    }

                })
            }
        }
    }

    /**
     * 手动交卷
     */
    fun requestAndCommitAll() {
        // A manual submit only asks the controller. Its submitAnswer callback then leads to
        // hwCommitAll(false).
        if (handwritingView != null && handwritingContainerController != null) {
            handwritingContainerController?.requestAndCommitAll()
        }
    }

    /**
     * isPassivity true means an automatic submit (timer), false means a user submit. Does nothing
     * while the controller is null.
     */
    fun hwCommitAll(isPassivity: Boolean) {
        handwritingContainerController?.also { handwritingList ->
            //强制退出草稿编辑
            handwritingList.closeDraft()
            if (!isPassivity) {
                // Only an INIT state starts the dialog, so a second tap while SURE or DOING is
                // ignored.
                if (commitAllState == CommitAllState.INIT) {
                    commitAllState = CommitAllState.SURE
                    //延迟展示确认弹框
                    Handler().postDelayed({
                        // Checked again after the delay, because a passive submit during the wait
                        // moves the state back to INIT and the dialog must then stay hidden.
                        if (commitAllState == CommitAllState.SURE) {
                            showCommitAllSureView(isPassivity)
                        }
                    }, updateFrameDelayTime.toLong())
                }
            } else {
                // Passive submit from INIT: submits at once and shows the auto-submit page. In
                // DOING, SUCCESS or FAIL nothing happens.
                if (commitAllState == CommitAllState.INIT) {
                    //未弹出确认弹框 直接提交并展示自动交卷页面
                    sendCommitAllRunnable(isPassivity)
                    showAutoCommitAllView()
                } else if (commitAllState == CommitAllState.SURE) {
                    // The state has to go back to INIT first, because sendCommitAllRunnable only
                    // submits from INIT. The pending confirm dialog is also closed.
                    commitAllState = CommitAllState.INIT
                    hideOverlayView()
                    sendCommitAllRunnable(isPassivity)
                    showAutoCommitAllView()
                }
            }
        }
    }

    /**
     * Scans questionDatas for the first PaperNewQuestionBundle with the same queId, replaces it in
     * place and commits it with its index. The labelled return stops the scan after that first
     * match. Bundles of other types, or with no match, are not committed.
     */
    private fun setUserData(bundle: BaseQuestionBundle) {
        run {
            questionDatas?.run {
                for (i in 0 until questionDatas.size) {
                    questionDatas[i]?.apply {
                        if (queId == bundle.queId && this is PaperNewQuestionBundle) {
                            questionDatas[i] = bundle
                            mViewModel.commit(bundle, i)
                            return@run
                        }
                    }
                }
            }
        }
    }

    /**
     * Every callback first resets the state to INIT and hides the overlay, so the next hwCommitAll
     * can open the dialog again.
     */
    private fun showCommitAllSureView(isPassivity: Boolean) {
        commitAllSureView = setCommitAllSureView()
        commitAllSureView.setData(questionDatas)
        overlayView.showView(commitAllSureView)
        commitAllSureView.setCallBack(object : AbstractCommitAllSureView.CallBack {
            override fun onClose() {
                commitAllState = CommitAllState.INIT
                hideOverlayView()
            }

            // The INIT reset just above is what lets sendCommitAllRunnable go ahead.
            override fun onCommit() {
                commitAllState = CommitAllState.INIT
                hideOverlayView()
                sendCommitAllRunnable(isPassivity)
            }

            // Closes the dialog and scrolls the handwriting view to the chosen question so it can
            // be answered.
            override fun onItemClick(position: Int) {
                commitAllState = CommitAllState.INIT
                hideOverlayView()
                handwritingContainerController?.scrollToQuestion(position)
            }

            override fun onItemCompoundClick(position: Int, compoundPosition: Int, queId: String?) {
                commitAllState = CommitAllState.INIT
                hideOverlayView()
                handwritingContainerController?.scrollToQuestion(position)
            }
        })
    }

    /**
     * Guarded so that only one submit runs: the state moves from INIT to DOING, and calls in any
     * other state do nothing.
     */
    private fun sendCommitAllRunnable(isPassivity: Boolean) {
        if (commitAllState == CommitAllState.INIT) {
            commitAllState = CommitAllState.DOING
            if (!isPassivity) showLoadingView()
            var commitAllCallBack: BaseQuestionVM.CommitAllCallBack? = null
            // Only an active submit gets a callback. A passive submit passes null, so neither
            // commitAllSuccess nor commitAllFail is called from here.
            if (!isPassivity) {
                commitAllCallBack = BaseQuestionVM.CommitAllCallBack { isSuccess ->
                    hideOverlayView()
                    if (isSuccess) {
                        commitAllState = CommitAllState.SUCCESS
                        commitAllSuccess()
                    } else {
                        commitAllState = CommitAllState.FAIL
                        commitAllFail()
                    }
                }
            }
            // Submits mListQuestions and currentPosition, not questionDatas, which the handwriting
            // callbacks fill.
            mViewModel?.let {
                aliyunLog("AbstractQuestionView2", "sendCommitAllRunnable", "是否被动提交:" + isPassivity)
                (it as QuestionNewPreTestVM).commitAll(
                        this@AbstractPreTestView.mListQuestions,
                        this@AbstractPreTestView.currentPosition,
                        commitAllCallBack
                )
            }

        }
    }

    /**
     * Updates the controller's answer status first, then loads a submitted view that marks each
     * question right or wrong and lets the controller switch to it.
     */
    private fun showAnalysis() {
        handwritingContainerController?.run {
            // 进入解析 通知手写View 更新题目做答状态
            setAnswerStatus(questionDatas)
            handwritingSubmittedView = setHandwritingSubmittedView()
            handwritingSubmittedView?.run {
                // 进入解析 加载解析页面 加载完成 通知手写View 切换View
                setAnswers(questionDatas, HwFrameViewAdapter.Type.RIGHT_OR_WRONG)
                showSubmittedView(this)
            }
        }
    }

    /**
     * Stops the countdown, then shows a submitted view that marks each question as answered or not
     * answered instead of right or wrong.
     */
    private fun showSubmitDone() {
        handwritingContainerController?.run {
            //停止倒计时
            stopTimer()
            handwritingSubmittedView = setHandwritingSubmittedView()
            handwritingSubmittedView?.run {
                // 进入交卷完成 加载交卷完成页面 通知手写View 切换View
                setAnswers(questionDatas, HwFrameViewAdapter.Type.ANSWER_OR_NOANSWER)
                showSubmittedView(this)
            }
        }
    }

    /**
     * 初始化顶部状态条 数据
     */
    private fun initTopBarData(countTime: Long, state: AbstractTopBarView.State) {
        // The countTime comes from the caller: -2 when answering and -1 when analysing, as passed
        // by setData and revert.
        topBarView?.initList(mListQuestions, state)
        topBarView?.setNumArrowVisible()
        topBarView?.startTimer(countTime)
        topBarView?.setArrowEnableStatus()
    }

    //恢复状态
    override fun revert(interactModel: InteractModel?, list: List<BaseQuestionBundle>?) {
        super.revert(interactModel, list)
        // Without revertMode there is nothing to restore, so the method logs and returns before
        // choosing a mode.
        revertMode?:let {
            AliyunLogManager.logger()
                .addMainModule("AbstractPreTestView")
                .addSubModule("revert")
                .addContent("revertMode null, return")
                .log()

            return
        }
        val isHandwritingEnable = AppGlobal.getInstance().isHandwritingEnable
        if (isHandwritingEnable) {
            // An isCommitAll value of 0 means the paper was already submitted. Any other value
            // restores an unsubmitted state.
            if (revertMode!!.isCommitAll == 0) {
                //已交卷
                commitAllState = CommitAllState.SUCCESS
                isCommitAll = true
            } else {
                //未交卷
                commitAllState = CommitAllState.INIT
            }
            //恢复全屏画板
            LiveDataBus.get().with("handwriting_full_screen_enable_setting").setValue(true)
            val isStudyRoom = AppGlobal.getInstance().isStudyRoom
            if (isStudyRoom) {
                // In the study room, a recovery event is sent 3000 ms later on this view's
                // handler.
                postDelayed({
                    LiveDataBus.get().with("study_room_handwriting_interact_recover").setValue(true)
                }, 3000L)
            }
            // Same construction as in setData. isCommitAll has already been set above, so ActData
            // carries the restored submit status.
            if (handwritingContainerController == null) {
                val activity = context as FragmentActivity
                val actData = ActData(
                        interactModel?.actId,
                        true,
                        -2,
                        isCommitAll,
                        interactEventType?.type ?: "quickReviewing"
                )
                val handwritingData = HandwritingData(actData, questionDatas)
                handwritingContainerController = HandwritingContainerController(
                        activity,
                        handwritingView,
                        handwritingData
                )
                handwritingContainerController?.setVM(mViewModel)
            }
            //已交卷时隐藏手写工具
            if (isCommitAll) {
                handwritingContainerController?.hideHandWritingTool()
            }

            handwritingContainerController?.run {
                revert()
            }
        } else {
            val countTime: Long
            // Submitted: opens in analysis state at the current position and sets isShowAnalysis
            // on every bundle before the pager is built.
            if (revertMode!!.isCommitAll == 0) {
                commitAllState = CommitAllState.SUCCESS
                countTime = -1
                frameView?.setData(list, AbstractFrameView.State.ANALYSIS, interactEventType, currentPosition, countTime)
                labelView?.setData(list, currentPosition, interactEventType)
                labelView?.setState(AbstractLabelView.State.ANALYSIS)
                list?.forEach {
                    it.isShowAnalysis = true
                }
                isCommitAll = true
            } else {
                commitAllState = CommitAllState.INIT
                // Not submitted: the position to resume at is worked out from revertMode and the
                // list.
                currentPosition = GetAnswerLogic.getPosition(revertMode, list)
                countTime = -2
                frameView?.setData(list, AbstractFrameView.State.ANSWER, interactEventType, currentPosition, countTime)
                labelView?.setData(list, currentPosition, interactEventType)
                labelView?.setState(AbstractLabelView.State.ANSWER)
                isCommitAll = false
            }
            // Picks the top bar state from the same isCommitAll == 0 test as above, so the bar
            // matches the frame and label.
            initTopBarData(countTime, if (revertMode!!.isCommitAll == 0) AbstractTopBarView.State.ANALYSIS else AbstractTopBarView.State.ANSWER)
            initViewPager()
            viewPager?.currentItem = currentPosition
        }
        changeAnswerModel(isHandwritingEnable)
    }

    /**
     * Non-handwriting result screen: stops the frame timer, shows the summary with the time spent,
     * and switches the top bar to analysis with the submit button hidden.
     */
    private fun showAnalysisView() {
        frameView?.stopTimer()
        analysisView.setData(mListQuestions, getAnswerTime())
        overlayView.showView(analysisView)
        analysisView.setCallBack(object : AbstractAnalysisView.CallBack {
            // Sends the leave event for playback or live depending on isPlayback, then records the
            // classroom tracking event.
            override fun onGoClass() {
                if (isPlayback) {
                    LiveDataBus.get().with("playback_leave_interact").value = ""
                } else {
                    LiveDataBus.get().with("live_leave_interact").value = ""
                }
                QuestionTrackUtils.toClassroom(mActId, interactEventType.type)
            }

            override fun onAnalysis() {
                hideOverlayView()
                intoAnalysisState()
            }

            // Sets currentPosition before entering analysis, so intoAnalysisState opens the tapped
            // question.
            override fun onItemClick(position: Int) {
                //去错题
                currentPosition = position
                hideOverlayView()
                intoAnalysisState()
            }

            override fun onItemCompoundClick(position: Int, compoundPosition: Int, queId: String?) {
                //去错题
                currentPosition = position
                hideOverlayView()
                intoAnalysisState()
            }
        })
        topBarView?.run {
            initList(mListQuestions, AbstractTopBarView.State.ANALYSIS)
            submitAnswerTv?.visibility = View.GONE
        }
    }

    /**
     * Sets isShowAnalysis on every question and refreshes the adapter, then moves the pager, frame
     * and label to currentPosition so they all agree.
     */
    private fun intoAnalysisState() {
        QuestionTrackUtils.toAnalysis(mActId, interactEventType.type)
        val state = AbstractFrameView.State.ANALYSIS
        mListQuestions?.forEach {
            it.isShowAnalysis = true
        }
        adapter?.notifyDataSetChanged()
        viewPager?.currentItem = currentPosition
        frameView?.setState(state, currentPosition)
        labelView?.setState(AbstractLabelView.State.ANALYSIS)
        labelView?.upDateState(currentPosition)
    }

    /**
     * For a restored, submitted paper this is commitAllTime - actStartTime; otherwise it is the
     * synced current time minus mActInTime. Negative results become 0. Example: commitAllTime
     * 90000 and actStartTime 30000 give 60000, while a result of -500 gives 0.
     */
    private fun getAnswerTime(): Long {
        val answerTime = (revertMode?.takeIf { it.isCommitAll == 0 }?.run {
            commitAllTime - actStartTime
        } ?: SyncTimerManager.getInstance().currentMillSecondTimeStamp - mActInTime).let {
            if (it < 0) {
                0L
            } else {
                it
            }
        }
        return answerTime
    }

    /**
     * In handwriting mode, writing is turned off and analysis is shown only when the controller
     * allows it; otherwise nothing more is shown. Non-handwriting mode always opens the analysis
     * summary.
     */
    override fun commitAllSuccess() {
        val isHandwritingEnable = AppGlobal.getInstance().isHandwritingEnable
        if (isHandwritingEnable) {
            handwritingContainerController?.run {
                setHandwritingEnable(false)
                if (isEnableAnalysis()) {
                    showAnalysis()
                }
            }
        } else {
            showAnalysisView()
        }
    }

    /**
     * Same flow as commitAllSuccess, except that handwriting stays enabled.
     */
    override fun commitAllFail() {
        val isHandwritingEnable = AppGlobal.getInstance().isHandwritingEnable
        if (isHandwritingEnable) {
            handwritingContainerController?.run {
                if (isEnableAnalysis()) {
                    showAnalysis()
                }
            }
        } else {
            showAnalysisView()
        }
    }

    /**
     * Destroys the controller and the handwriting view and sets both to null, so later null-safe
     * calls do nothing.
     */
    override fun release() {
        super.release()
        handwritingContainerController?.destroy()
        handwritingContainerController = null
        handwritingView?.destroy()
        handwritingView = null
    }

    /**
     * Sends one log entry with the given main module, sub module and content.
     */
    private fun aliyunLog(main: String, sub: String, content: String) {
        com.garrora.xol.base.business.aliyun.AliyunLogManager.logger()
            .addMainModule(main)
            .addSubModule(sub)
            .addContent(content)
            .log()
    }


}
