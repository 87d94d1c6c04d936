/*
 * Coordinates a handwriting answer screen by wiring callbacks from the top bar, the draft tools
 * and the handwriting web view, and turning web view events into tool, layer and answer updates.
 * Ink written in one blank is cached as lastAnswerData and sent for recognition when the user
 * moves to another blank, submits, or runs out of time. The recognised text is merged into that
 * question's answers and handed back to the web view through checkRequest; the page's checkResult
 * callback then rebuilds the answer bundle and closes the loading overlay. answerType carries the
 * submit or timeout intent across that asynchronous round trip, so hideLoading knows which
 * listener call to make. Callers construct the controller, attach a listener, then call start() or
 * revert(); destroy() drops the listeners and references.
 */
package com.garrora.xol.newclass.interact.handwriting.model

import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import com.google.gson.Gson
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.utility.AssetsUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.base.business.utility.Toasty
import com.garrora.xol.newclass.interact.base.vm.BaseQuestionVM
import com.garrora.xol.newclass.interact.handwriting.HandwritingAnswerType
import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType
import com.garrora.xol.newclass.interact.handwriting.model.bean.ActData
import com.garrora.xol.newclass.interact.handwriting.model.bean.AnswerItem
import com.garrora.xol.newclass.interact.handwriting.model.bean.HandwritingAnswerData
import com.garrora.xol.newclass.interact.handwriting.model.bean.HandwritingData
import com.garrora.xol.newclass.interact.handwriting.model.bean.OCRAnswerData
import com.garrora.xol.newclass.interact.handwriting.utils.HandwritingDataUtils
import com.garrora.xol.newclass.interact.handwriting.view.AbstractHandwritingView
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandWritingTopBarView
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHandwritingSubmittedView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingDraftToolsView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HandwritingWebView
import com.garrora.xol.newclass.interact.handwriting.vm.HandwritingWebViewVM
import com.garrora.xol.newclass.interact.newquestion.paper.PaperNewQuestionBundle
import com.garrora.xol.newclass.interact.ui.question.view.bundle.BaseQuestionBundle
import com.garrora.xol.newclass.online.ui.loading.LoadingView
import org.json.JSONObject
import java.util.Collections

/**
 * 手写作答容器控制类
 */
class HandwritingContainerController {
    /**
     * Used as both the logcat tag and the main module of every remote log entry written here.
     */
    val TAG = "HandwritingContainerController"

    // 监听管理类
    private var onHandwritingEventListener: OnHandwritingEventListener? = null

    // 手写容器View
    private var handwritingView: AbstractHandwritingView? = null
    // 顶部栏回调
    private var hwTopBarListener: AbstractHandWritingTopBarView.HwTopBarCallback? = null
    // webView监听
    private var hwWebViewListener: HandwritingWebView.OnHwWebViewListener? = null
    // 草稿Layout View监听管理类
    private var hwDraftToolsListener: HandwritingDraftToolsView.HwDraftToolsCallback? = null
    // 手写草稿切换
    protected var layerType = HwLayerType.HANDWRITING
    // 手写层/草稿层当前工具
    /**
     *  true  -> 铅笔
     *  false -> 橡皮
     */
    private var isPen = true
    /**
     * Same pen/eraser memory for the draft layer; layerChanged reads the flag of the layer being
     * entered to reselect its tool.
     */
    private var isDraftPen = true

    // 提交后的view
    private var abstractHandwritingSubmittedView: AbstractHandwritingSubmittedView? = null
    // 最后一次抬笔时间，用于提交间隔判断
    private var lastPenUpTime: Long = 0L
    /**
     * Recognition callbacks hop through this handler so that view work runs on the main thread.
     */
    private val mMainThreadHandler = Handler(Looper.getMainLooper())
    private val TIME_GAP = 1000L
    /**
     * Minimum time in milliseconds between the last handwriting pen-up and a submit click; see
     * submitClick.
     */
    private val COMMIT_GAP = 1500L

    // 是否为互动恢复
    private var isRevert = false

    // 是否使用本地mock数据
    private var isFake = false

    // 控制类
    protected var baseQuestionVM: BaseQuestionVM? = null
    protected var handwritingWebViewVM: HandwritingWebViewVM? = null

    // 缓存作答记录(这里面有用户书写的数据)
    private var lastAnswerData: HandwritingAnswerData? = null

    // 缓存作答记录的(这里面是默认数据和用户书写的数据)
    private var lastAnswerDataBundle: BaseQuestionBundle? = null

    // 题目数据
    // private: an internal one (one module here) would shadow the question views' own questionDatas in their
    // run blocks on this controller
    private var questionDatas: List<BaseQuestionBundle>? = null

    // 互动数据
    private var actData: ActData? = null

    // 记录答题开始时间
    private var startAnswerTime = 0L


    // 作答状态
    private var answerType = HandwritingAnswerType.INIT

    //自己的loading
    private var loadingView: LoadingView? = null

    val lifecycle: FragmentActivity?

    // 构造方法
    constructor(lifecycle: FragmentActivity?,
                handwritingView: AbstractHandwritingView?,
                handwritingData: HandwritingData?) {
        // Property initializers, including handwritingData's = null and timeRunnable, run before
        // this constructor body regardless of where they are declared, so the assignments here are
        // not overwritten.
        this.lifecycle = lifecycle
        this@HandwritingContainerController.handwritingView = handwritingView
        this.handwritingData = handwritingData

        // initData must follow the handwritingData assignment. initListener only registers
        // callbacks on sub-views that already exist, so a null view leaves the listeners
        // unregistered.
        initData()
        initListener()
        initLiveData()
    }

    var handwritingData: HandwritingData? = null

    private val timeRunnable = Runnable {
        if (lastAnswerData != null) {
            requestAnswer(lastAnswerData!!)
        }
    }

    /**
     * Copies the question list and interaction data out of handwritingData; both stay null when it
     * is null, which makes the callbacks below return early or do nothing.
     */
    fun initData() {
        this.questionDatas = handwritingData?.questionData
        this.actData = handwritingData?.actData
    }

    // 初始化各个View的回调
    fun initListener() {

        /******************************  topBar回调监听  ***********************************/
        if (hwTopBarListener == null) {
            // Each listener is built once. The null check means a second initListener call keeps
            // the existing objects, and destroy() nulls them.
            hwTopBarListener = object : AbstractHandWritingTopBarView.HwTopBarCallback {
                // Ignored once showSubmittedView has set COMMITTED. With no cached ink the
                // listener hears the timeout at once; otherwise the cached blank is recognised
                // first, and hideLoading delivers onTimerFinish after checkResult or after a
                // failed request.
                override fun onTimerFinish() {
                    if (answerType == HandwritingAnswerType.COMMITTED) {
                        return
                    }
                    if (lastAnswerData == null) {
                        onHandwritingEventListener?.onTimerFinish(
                                if (questionDatas != null) ArrayList(questionDatas) else null)
                    } else {
                        sendLastAnswerData(HandwritingAnswerType.TIMEFINISHED)
                    }
                }

                override fun onShowAddTimeView(content: String) {

                }

                override fun onExitInteract() {
                }

                override fun submitClick() {
                    // Example: pen lifted at t=10000 ms and submit pressed at t=11200 ms gives
                    // 1200 < 1500, so a toast asks the user to check again and nothing is sent.
                    // Only handwriting-layer pen-ups count, per onPenUp.
                    if (System.currentTimeMillis() - lastPenUpTime < COMMIT_GAP) {
                        handwritingView?.context?.let {
                            Toasty.showToast(it, "再检查一下吧～")
                        }
                        return
                    }
                    if (answerType == HandwritingAnswerType.COMMITTED) {
                        return
                    }
                    aliyunLog(TAG, "submitClick", if (lastAnswerData == null) "submitAnswer" else
                        "sendLastAnswerData")
                    // With no cached blank the listener gets a copy of the question list straight
                    // away; otherwise recognition runs first and submitAnswer fires later from
                    // hideLoading.
                    if (lastAnswerData == null) {
                        onHandwritingEventListener?.submitAnswer(
                                if (questionDatas != null) ArrayList(questionDatas) else null)
                    } else {
                        sendLastAnswerData(HandwritingAnswerType.COMMITTING)
                    }
                }

                // The web view reports the change through toolChanged, which updates the buttons
                // and the per-layer tool flag.
                override fun clickPen() {
                    handwritingView?.handwritingWebView?.changeTool(HwToolType.PEN)
                }

                override fun clickEraser() {
                    handwritingView?.handwritingWebView?.changeTool(HwToolType.ERASER)
                }

                // The layer is flipped locally before the web view confirms; layerChanged later
                // overwrites it with whatever layer the page reports.
                override fun clickDraft() {
                    // 触发草稿层切换
                    layerType = if (layerType == HwLayerType.HANDWRITING) HwLayerType.DRAFT else HwLayerType.HANDWRITING
                    this@HandwritingContainerController.handwritingView?.handwritingWebView?.changeLayer(
                            layerType)
                }

                // Undo targets the current layer, so the same button acts on handwriting or draft
                // strokes depending on layerType.
                override fun clickBackward() {
                    // 向webview请求回退
                    handwritingView?.handwritingWebView?.undo(layerType, null)
                }

                override fun clickForward() {
                    // 向webview请求前进
                    handwritingView?.handwritingWebView?.redo(layerType, null)
                }

                // The top bar's position is used as an index into questionDatas.
                override fun onItemClick(position: Int) {
                    aliyunLog(TAG, "onItemClick", position.toString())
                    scrollToQuestion(position)
                }

            }
            handwritingView?.topBarView?.setHwTopBarCallback(hwTopBarListener!!)
        }

        /******************************  webview回调监听  ***********************************/
        if (hwWebViewListener == null) {
            hwWebViewListener = object : HandwritingWebView.OnHwWebViewListener {
                // Once the page has loaded, the web view is initialised with its measured size;
                // the page answers through init(success).
                override fun onPageFinished() {
                    aliyunLog(TAG, "onPageFinished", "onPageFinished")
                    handwritingView?.handwritingWebView?.init(handwritingView?.handwritingWebView?.width,
                            handwritingView?.handwritingWebView?.height, 0.9f, 90)
                }

                override fun pageChanged() {
                }

                // Only on success are the blanks prepared and the question JSON pushed to the
                // page, which then reports dataLoaded. An empty question list stops the sequence
                // here.
                override fun init(success: Boolean) {//js回调初始化参数
                    aliyunLog(TAG, "init", success.toString())
                    if (success) {
                        if (questionDatas.isNullOrEmpty()) {
                            return
                        }

                        // questionDatas is replaced by the list initBlankData returns, so later
                        // lookups use that list rather than handwritingData.questionData.
                        questionDatas = questionDatas?.let {
                            HandwritingDataUtils.initBlankData(it)
                        }
                        if (isFake) {
                            val fileToString = AssetsUtils.getFileToString("mock_data.json")
                            this@HandwritingContainerController.handwritingView?.handwritingWebView?.loadData(
                                    fileToString)
                        } else {
                            // 数据载入web端
                            val data = HandwritingDataUtils.getInitWebViewData(questionDatas)
                            this@HandwritingContainerController.handwritingView?.handwritingWebView?.loadData(
                                    data.toString())
                        }
                    }
                }

                override fun dataLoaded() { //web端输入框加载完成回调
                    aliyunLog(TAG, "dataLoaded", "是否是互动恢复:$isRevert")
                    if (questionDatas.isNullOrEmpty()) {
                        return
                    }

                    // In revert mode the saved strokes for this interaction are fetched. Success
                    // and failure both end in revertHandwritingKeyBoardData; a failure passes null
                    // traces, so only answers are restored.
                    if (isRevert) {
                        var mActId = handwritingData?.actData?.mActId

                        // 互动恢复：请求轨迹数据
                        HandwritingHttpManager.getRecoverData(mActId, object : HandwritingHttpManager.HwHttpCallback<Map<String, JSONObject>> {
                            override fun onError(t: Throwable?) {
                                Log.d(TAG, "轨迹数据恢复出错！====>" + t?.message)
                                aliyunLog(TAG, "getRecoverData",
                                        if (t?.message != null) t.message!! else "error:轨迹恢复接口出错！")
                                revertHandwritingKeyBoardData(questionDatas, null)
                            }

                            override fun onSuccess(t: Map<String, JSONObject>?) {
                                revertHandwritingKeyBoardData(questionDatas, t)
                            }

                        })
                    } else {
                        // On a fresh start the finished count comes from answers already on the
                        // bundles, then the container is told that loading is complete.
                        setFinishedSubjects(HandwritingDataUtils.getAnswersByQuestion(questionDatas))
                        //调用HandwritingContainer的接口
                        onHandwritingEventListener?.dataLoaded()
                    }

                    //记录答题开始时间
                    startAnswerTime = System.currentTimeMillis()
                }

                // Inside the let block layerType is the callback parameter, which shadows the
                // field. The field is set from it, then the tool remembered for the entered layer
                // is reapplied. Example: erase on the handwriting layer, switch to draft with
                // isDraftPen true and the pen is selected there; switching back reselects the
                // eraser.
                override fun layerChanged(layerType: HwLayerType?) {
                    layerType?.let { layer ->
                        this@HandwritingContainerController.layerType = layer

                        val toolType = if (layerType == HwLayerType.HANDWRITING) isPen else isDraftPen
                        this@HandwritingContainerController.handwritingView?.handwritingWebView?.changeTool(
                                if (toolType) HwToolType.PEN else HwToolType.ERASER)
                        this@HandwritingContainerController.handwritingView?.changeBar(layerType)
                    }
                }

                // After each stroke the page is asked again whether undo and redo are possible, so
                // the buttons follow the stroke history.
                override fun handWritingEnd() {
                    requestRedoUndo()
                }

                // params is the page's JSON for the blank being written. More writing in the same
                // blank only replaces the cached copy. Moving to another questionId or blankIndex
                // sends the cached blank for recognition and caches the new one. A parse failure
                // is logged and leaves the cache as it was.
                override fun answerChanged(params: String) {
                    try {

                        if (lastAnswerData == null) {
                            Log.d(TAG, "初次放入----------------------")
                            aliyunLog(TAG, "answerChanged", params)
                            lastAnswerData = Gson().fromJson(params, HandwritingAnswerData::class.java)
                        } else {
                            val tmpLastAnswerData = Gson().fromJson(params, HandwritingAnswerData::class.java)
                            if (lastAnswerData?.questionId != tmpLastAnswerData.questionId || lastAnswerData?.blankIndex != tmpLastAnswerData.blankIndex) {
                                Log.d(TAG, "在不同空中书写，先将上一个空的内容进行答案识别---------------------")
                                aliyunLog(TAG, "answerChanged", params)
                                lastAnswerData?.let {
                                    requestAnswer(it)
                                    lastAnswerData = tmpLastAnswerData
                                }
                            } else {
                                Log.d(TAG, "在同一个空中书写，不请求数据----------------------")
                                lastAnswerData = tmpLastAnswerData
                            }
                        }

                    } catch (e: Exception) {
                        aliyunLog(TAG, "answerChanged", if (e.message != null) e.message!! else "error:lastAnswerData转换异常")
                        e.printStackTrace()
                    }
                }

                // The tool change is applied to the bar of the current layer, and the matching
                // isPen or isDraftPen flag records the choice for layerChanged.
                override fun toolChanged(toolType: HwToolType) {// 工具栏变化监听 针对笔
                    when (toolType) {
                        HwToolType.ERASER -> {
                            if (layerType == HwLayerType.HANDWRITING) {
                            handwritingView?.topBarView?.setPen(true)
                            handwritingView?.topBarView?.setEraser(false)
                                isPen = false
                            } else if (layerType == HwLayerType.DRAFT) {
                                isDraftPen = false
                                handwritingView?.draftToolsView?.setPen(true)
                                handwritingView?.draftToolsView?.setEraser(false)
                            }
                        }
                        HwToolType.PEN -> {
                            if (layerType == HwLayerType.HANDWRITING) {
                                handwritingView?.topBarView?.setPen(false)
                                handwritingView?.topBarView?.setEraser(true)
                                isPen = true
                            } else if (layerType == HwLayerType.DRAFT) {
                                isDraftPen = true
                                handwritingView?.draftToolsView?.setPen(false)
                                handwritingView?.draftToolsView?.setEraser(true)
                            }
                        }
                        else -> {

                        }
                    }
                }

                // The success flag is not used; only the new undo/redo availability is requested.
                override fun undo(success: Boolean) {
                    requestRedoUndo()
                }

                override fun redo(success: Boolean) {
                    requestRedoUndo()
                }

                // Enablement goes to the top bar on the handwriting layer and to the draft tools
                // on the draft layer, following layerType at the moment the reply arrives.
                override fun canUndo(enable: Boolean) {// 回退按钮监听
                    if (layerType == HwLayerType.HANDWRITING) {
                    handwritingView?.topBarView?.setBackward(enable)
                    } else if (layerType == HwLayerType.DRAFT) {
                        handwritingView?.draftToolsView?.setUndo(enable)
                    }
                }

                override fun canRedo(enable: Boolean) {// 前进按钮监听
                    if (layerType == HwLayerType.HANDWRITING) {
                        handwritingView?.topBarView?.setForward(enable)
                    } else if (layerType == HwLayerType.DRAFT) {
                        handwritingView?.draftToolsView?.setRedo(enable)
                    }
                }
                override fun error(e: Exception?) {//web端错误回调
                    aliyunLog(TAG, "error", if (e?.message != null) e.message!! else "error:webview数据异常")
                }

                // Last step of recognition: the page returns judge JSON after checkRequest. It is
                // merged into the question bundles, the finished count is refreshed and the
                // loading overlay closed, which completes a pending submit or timeout.
                override fun checkResult(judgeData: String?) {// web端判题结果回调
                    aliyunLog(TAG, "checkResult", judgeData ?: "web端 判题数据返回为null")
                    judgeData?.let {
                        if (questionDatas.isNullOrEmpty()) {
                            return
                        }

                        var multiJson = JSONObject(it)
                        val judgeAnswerBundle = HandwritingDataUtils.assembleExtras(multiJson, questionDatas)
                        val dataBundle = HandwritingDataUtils.dealPaperAndConfigBundle(judgeAnswerBundle,
                                questionDatas)

                        if (dataBundle != null) {
                            setFinishedSubjects(HandwritingDataUtils.getAnswersByQuestion(questionDatas))
                            lastAnswerDataBundle = dataBundle

                            // After sendLastAnswerData has cleared lastAnswerData, any bundle with
                            // a queId counts as different here. With a single question the
                            // per-question callback is skipped.
                            if (lastAnswerDataBundle?.queId != lastAnswerData?.questionId) {
                                Log.d(TAG, "切题了，直接提交上一题----------------------")
                                if (questionDatas!!.size > 1) {
                                    onHandwritingEventListener?.onAnswerChanged(lastAnswerDataBundle!!)
                                }
                            }
                            hideLoading()
                        }

                    }
                }

                // Draft strokes do not update lastPenUpTime, so writing on the draft layer never
                // delays submit.
                override fun onPenUp(penUpTime: Long) {
                    if (layerType == HwLayerType.HANDWRITING) {
                        lastPenUpTime = penUpTime
                    }
                }

            }
            handwritingView?.handwritingWebView?.setOnHwWebViewListener(hwWebViewListener)
        }

        /******************************  草稿Layout View回调监听  ***********************************/
        if (hwDraftToolsListener == null) {
            hwDraftToolsListener = object : HandwritingDraftToolsView.HwDraftToolsCallback {
                // Closing the draft toggles layerType rather than setting HANDWRITING, the same as
                // the top bar's draft button.
                override fun onDraftClose() {
                    // 触发草稿层切换
                    layerType = if (layerType == HwLayerType.HANDWRITING) HwLayerType.DRAFT else HwLayerType.HANDWRITING

                    handwritingView?.handwritingWebView?.changeLayer(layerType)
                }

                override fun clickPen() {
                    handwritingView?.handwritingWebView?.changeTool(HwToolType.PEN)
                }

                override fun clickEraser() {
                    handwritingView?.handwritingWebView?.changeTool(HwToolType.ERASER)
                }

                // This draft button clears the draft layer instead of switching layers.
                override fun clickDraft() {
                    handwritingView?.handwritingWebView?.clearAnswer(null, HwLayerType.DRAFT, null)

                }

                override fun clickBackward() {
                    handwritingView?.handwritingWebView?.undo(layerType, null)
                }

                override fun clickForward() {
                    handwritingView?.handwritingWebView?.redo(layerType, null)
                }

            }
            handwritingView?.draftToolsView?.setHwDraftToolsCallback(hwDraftToolsListener!!)
        }
    }

    /**
     * Starts the countdown and loads the web view; the page then drives onPageFinished, init and
     * dataLoaded in turn. isRevert is reset so that a plain start never restores saved data.
     */
    fun start() {
        aliyunLog(TAG, "start", "start")
        startTimer()
        handwritingView?.handwritingWebView?.initWebView()
        isRevert = false
    }

    fun revert() {
        aliyunLog(TAG, "revert", "revert")
        Log.d(TAG, "走互动恢复了！！！")
        start()
        // Must come after start(), which clears the flag. dataLoaded, arriving later from the
        // page, reads it to choose the restore path.
        isRevert = true
    }

    /**
     * Both checks are answered asynchronously through canUndo and canRedo.
     */
    private fun requestRedoUndo() {
        handwritingView?.handwritingWebView?.checkUndo(layerType, null)
        handwritingView?.handwritingWebView?.checkRedo(layerType, null)
    }

    // 互动恢复
    fun revertHandwritingKeyBoardData(datas: List<BaseQuestionBundle>?, hwData: Map<String, JSONObject>?) {
        // Builds two payloads from the question list: answer items per blank and a trace map keyed
        // by question id.
        if (datas.isNullOrEmpty()) {
            return
        }

        // 轨迹恢复数据
        var traceData = JSONObject()

        // 作答数据
        val answerItems = mutableListOf<AnswerItem>()

        datas.forEach {
            // 纸质版的
            if (it is PaperNewQuestionBundle) {
                // Paper questions count as answered when paperAnswer is set. Their traces are
                // looked up by tempQueId when it is non-empty, else by queId.
                if (it.paperAnswer != null) {
                    // 作答数据
                    if (!it.extras.isNullOrEmpty()) {
                        // Blank indices follow the order of extras: the first extra is blank 0,
                        // the next blank 1, and so on.
                        var index = 0
                        it.extras.forEach { extra ->
                            answerItems.add(AnswerItem(it.queId, index, extra.answer))
                            index++
                        }
                    }

                    // 轨迹数据
                    if (!TextUtils.isEmpty(it.tempQueId)) {
                        // 轨迹映射表不为空的情况下，插入对应queId的轨迹
                        if (hwData != null && hwData.isNotEmpty() && hwData.get(it.tempQueId) != null) {
                            traceData.put(it.tempQueId, hwData.get(it.tempQueId))
                        }
                    } else {
                        if (hwData != null && hwData.isNotEmpty() && hwData.get(it.queId) != null) {
                            traceData.put(it.queId, hwData.get(it.queId))
                        }
                    }
                }
            } else {
                // Other questions count as answered only with a non-empty user answer, and their
                // traces are keyed by queId.
                if (!it.userAnswerBundle.answer.isNullOrEmpty()) {
                    if (!it.extras.isNullOrEmpty()) {
                        var index = 0
                        it.extras.forEach { extra ->
                            answerItems.add(AnswerItem(it.queId, index, extra.answer))
                            index++
                        }
                    }

                    // 轨迹插入
                    if (hwData != null && hwData.isNotEmpty() && hwData.get(it.queId) != null) {
                        traceData.put(it.queId, hwData.get(it.queId))
                    }
                }
            }
        }

        // Empty payloads are not sent, so a question set with no saved answers leaves the page
        // untouched.
        if (answerItems.size > 0) {
            handwritingView?.handwritingWebView?.setAnswerDataList(answerItems)
        }

        // 轨迹恢复
        if (traceData.length() > 0) {
            handwritingView?.handwritingWebView?.setTraces(traceData)
        }

        // Posting runs the status update after the current main-thread work, behind the
        // setAnswerDataList and setTraces calls above. questionDatas is checked again because
        // destroy() sets it to null.
        handwritingView?.post {
            if (questionDatas.isNullOrEmpty()) {
                return@post
            }
            setRevertStatus()
            setFinishedSubjects(HandwritingDataUtils.getAnswersByQuestion(questionDatas))
            onHandwritingEventListener?.dataLoaded()
        }
    }

    // 互动恢复时若已全部提交，禁用书写并显示作答状态
    private fun setRevertStatus() {
        // Writing is locked and per-blank results shown only when restoring an interaction whose
        // actData says everything was already submitted.
        if (isRevert && handwritingData?.actData?.isCommitAll == true) {
            setHandwritingEnable(false)
            setAnswerStatus(questionDatas)
        }
    }

    private fun setFinishedSubjects(count: Int) {
        // Passes the answered count together with the total question count, which is null when
        // there is no question list.
        handwritingView?.topBarView?.setFinishedSubjects(count, questionDatas?.size)
    }

    // 请求笔迹识别答案
    private fun requestAnswer(lastAnswerData: HandwritingAnswerData) {
        // Sends the cached strokes with the interaction id and event type for recognition. The
        // parameter shadows the field, so the sent value stays fixed even if the field is replaced
        // or cleared before the reply.
        HandwritingHttpManager.getAnswer(lastAnswerData,
                handwritingData?.actData?.mActId,
                actData?.interactEventType,
                object : HandwritingHttpManager.HwHttpCallback<OCRAnswerData> {
                    override fun onError(t: Throwable?) {
                        aliyunLog(TAG, "requestAnswer", if (t?.message != null) t.message!! else "error:请求OCR识别错误")
                        Log.d(TAG, "请求笔迹识别答案出错：" + t?.message)
                        // A failed request still closes the overlay, so a pending submit or
                        // timeout is delivered anyway; success = false keeps lastAnswerDataBundle.
                        mMainThreadHandler.post { hideLoading(success = false) }
                    }

                    override fun onSuccess(ocrAnswerData: OCRAnswerData) {
                        Log.d(TAG, "请求笔迹识别成功!!! questionId = " + ocrAnswerData.questionId + " , answer ==> " + ocrAnswerData.answer + " , blankIndex = " + ocrAnswerData.blankIndex + " , probs = " + ocrAnswerData.probs)
                        aliyunLog(TAG, "requestAnswer", "请求笔迹识别成功!!! questionId = " + ocrAnswerData.questionId + " , answer ==> " + ocrAnswerData.answer + " , blankIndex = " + ocrAnswerData.blankIndex + " , probs = " + ocrAnswerData.probs)
                        // The recognised text is merged into the question's full answer list; the
                        // page receives both and replies through checkResult.
                        val answerList = ocrAnswerData.run {
                            assembleAnswerList(this.questionId,
                                    this.answer,
                                    this.blankIndex,
                                    this.probs,
                                    questionDatas)
                        }

                        if (!answerList.isNullOrEmpty()) {
                            mMainThreadHandler.post { handwritingView?.handwritingWebView?.checkRequest(ocrAnswerData.questionId, ocrAnswerData.answer, ocrAnswerData.blankIndex, ocrAnswerData.probs, answerList) }
                        } else {
                            // No matching question means no check request, and the overlay is
                            // closed as a failure.
                            mMainThreadHandler.post { hideLoading(success = false) }
                        }

                    }
                })
    }

    // 以题目默认答案为底，替换本次识别的空，组装整题答案列表
    @Synchronized
    fun assembleAnswerList(questionId: String, answer: String, blankIndex: Int, confidence: Double, questionDatas: List<BaseQuestionBundle>?): List<List<*>>? {
        // Example: a question whose extras hold answers a, b and c, with blankIndex 1 and answer
        // x, yields [[a], [x], [c]]. Matching uses queId or tempQueId and the first match wins. A
        // blankIndex at or beyond the blank count leaves the defaults, and no match returns null.
        if (questionDatas.isNullOrEmpty()) {
            return null
        }

        questionDatas.forEach {
            if (it.queId == questionId || it.tempQueId == questionId) {
                // nCopies fills every slot with one shared list, but the loop below gives each
                // slot its own list, so no two blanks share storage.
                var answerList = ArrayList<MutableList<String?>>(Collections.nCopies(it.extras.size, mutableListOf()))

                // 先拼接题目默认的数据
                for (i in 0 until it.extras.size) {
                    answerList[i] = mutableListOf(it.extras.get(i).answer)
                }

                // 替换本次ocr识别的内容
                if (it.extras.size > blankIndex) {
                    answerList[blankIndex] = mutableListOf(answer)
                }
                return answerList
            }
        }

        return null
    }


    fun setVM(baseQuestionVM: BaseQuestionVM) {
        this.baseQuestionVM = baseQuestionVM;
    }

    // 开始计时
    private fun startTimer() {
        // The time limit from actData is handed to the top bar unchanged, null included.
        val time = handwritingData?.actData?.mAnswerTime
        LogUtil.i(TAG) { "startTimer... time = $time" }
        handwritingView?.topBarView?.startTimer(time)
    }

    fun updateTime(time: Int) {
        handwritingView?.topBarView?.updateTime(time)
    }

    fun stopTimer() {
        handwritingView?.topBarView?.stopTimer()
    }

    fun isEnableAnalysis(): Boolean {
        // False when there is no interaction data.
        return handwritingData?.actData?.enableAnalysis ?: false
    }

    fun gotoAnalysis(mCurrentPosition: Int,
                     questionDatas: List<BaseQuestionBundle>) {
        handwritingView?.topBarView?.gotoAnalysis(mCurrentPosition, questionDatas)
    }

    fun hideHandWritingTool() {
        handwritingView?.topBarView?.hideHandwritingTool()
    }

    fun setHandwritingEnable(enable: Boolean) {
        handwritingView?.handwritingWebView?.setHandwritingEnable(enable)
    }

    fun closeDraft() {
        // Only asks the page to switch; layerType changes when the page confirms through
        // layerChanged.
        handwritingView?.handwritingWebView?.changeLayer(HwLayerType.HANDWRITING)
    }

    fun getRemainTime(): Long {
        // Zero when the view or its top bar is gone.
        return handwritingView?.topBarView?.getRemainTime() ?: 0L
    }


    fun scrollToQuestion(index: Int) {
        // Prefers tempQueId over queId, the same key rule used for paper traces; with no question
        // list nothing scrolls.
        val bundle = questionDatas?.get(index)
        val queId = if (!TextUtils.isEmpty(bundle?.tempQueId)) bundle?.tempQueId else bundle?.queId

        queId?.let {
            handwritingView?.handwritingWebView?.scrollToQuestion(queId)
        }
    }

    // 设置作答结果状态
    fun setAnswerStatus(questionDatas: List<BaseQuestionBundle>?) {
        if (questionDatas.isNullOrEmpty()) {
            return
        }
        handwritingView?.handwritingWebView?.setAnswerResults(HandwritingDataUtils.getAnswersByBlank(questionDatas))
    }

    // 显示提交后的界面
    fun showSubmittedView(abstractHandwritingSubmittedView: AbstractHandwritingSubmittedView?) {
        // COMMITTED turns later timer and submit events into no-ops. The submitted view shows the
        // answered count and counts down from the top bar's remaining time in whole seconds: 65400
        // ms becomes 65.
        answerType = HandwritingAnswerType.COMMITTED
        abstractHandwritingSubmittedView?.let {
            addSubmittedView(it)
            val questionCount = HandwritingDataUtils.getAnswersByQuestion(questionDatas)
            abstractHandwritingSubmittedView.setAnswerCount(questionCount, questionDatas?.size ?: 0)
            val time = handwritingView?.topBarView?.getRemainTime()?.div(1000)
            abstractHandwritingSubmittedView.startTimer(time)
        }
    }


    /**
     * The overlay fills the handwriting view. Tapping an item acts only when analysis is enabled:
     * the overlay is removed, analysis opens at that position and the page scrolls to the same
     * question.
     */
    private fun addSubmittedView(submittedView: AbstractHandwritingSubmittedView) {
        this.abstractHandwritingSubmittedView = submittedView

        var layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT)
        handwritingView?.addView(submittedView, layoutParams)
        abstractHandwritingSubmittedView?.setCallback(object : AbstractHandwritingSubmittedView.Callback {
            override fun onItemClick(position: Int) {
                // 大题查看解析
                if (handwritingData?.actData?.enableAnalysis == true) {
                    handwritingView?.removeView(submittedView)

                    questionDatas?.let {
                        gotoAnalysis(position, it)
                        scrollToQuestion(position)
                    }
                }
            }
        });
    }

    /**
     * answerType is set before showLoading, which ignores INIT, so the overlay appears. Clearing
     * the cache right after the request keeps a second submit or timeout from resending the same
     * blank. With nothing cached, no state changes.
     */
    private fun sendLastAnswerData(type: HandwritingAnswerType) {
        if (lastAnswerData != null) {
            answerType = type
            showLoading()
            requestAnswer(lastAnswerData!!)
            lastAnswerData = null
        }
    }

    // 显示进入loading
    private fun showLoading() {
        // INIT means no submit or timeout is pending, so there is no result to wait for.
        if (answerType == HandwritingAnswerType.INIT) {
            return
        }

        // The overlay is created once and reused until hideLoading removes it; its touch listener
        // consumes every touch, so the page cannot be written on during recognition.
        if (loadingView == null && handwritingView != null) {
            loadingView = LoadingView(handwritingView!!.context)
            loadingView?.isClickable = true
            loadingView?.setOnTouchListener { _, _ -> true }

            var layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ViewGroup.LayoutParams.MATCH_PARENT)
            handwritingView?.addView(loadingView, layoutParams)

        }
        loadingView?.setLoadingShow(true)
    }

    // 隐藏loading并通知结果
    private fun hideLoading(success: Boolean = true) {
        // Only a pending timeout or submit is completed; any other state leaves the overlay and
        // caches as they are. Both branches remove and drop the overlay, notify the listener with
        // a copy of the questions, return to INIT, and clear the caches only on success.
        when (answerType) {
            HandwritingAnswerType.TIMEFINISHED -> {
                loadingView?.apply {
                    setLoadingShow(false)
                    handwritingView?.removeView(this)
                }
                loadingView = null
                onHandwritingEventListener?.onTimerFinish(
                        if (questionDatas != null) ArrayList(questionDatas) else null)

                answerType = HandwritingAnswerType.INIT
                if (success) {
                    lastAnswerData = null
                    lastAnswerDataBundle = null
                }

            }
            HandwritingAnswerType.COMMITTING -> {
                loadingView?.apply {
                    setLoadingShow(false)
                    handwritingView?.removeView(this)
                }
                loadingView = null
                onHandwritingEventListener?.submitAnswer(
                        if (questionDatas != null) ArrayList(questionDatas) else null)

                answerType = HandwritingAnswerType.INIT
                if (success) {
                    lastAnswerData = null
                    lastAnswerDataBundle = null
                }

            }
            else -> {
            }
        }
    }


    /**
     * Does nothing without a view. Without cached ink sendLastAnswerData does nothing either, so
     * no listener call follows.
     */
    fun requestAndCommitAll() {
        if (handwritingView == null) {
            return
        }
        aliyunLog(TAG, "requestAndCommitAll", "requestAndCommitAll")
        sendLastAnswerData(HandwritingAnswerType.TIMEFINISHED)
    }

    /**
     * Listeners and data are dropped before the view is destroyed; view and listener calls made
     * later through ?. on the cleared fields are skipped.
     */
    fun destroy() {
        hwWebViewListener = null
        hwTopBarListener = null
        hwDraftToolsListener = null
        onHandwritingEventListener = null

        baseQuestionVM = null
        handwritingWebViewVM = null
        questionDatas = null
        actData = null
        handwritingView?.destroy()
        handwritingView = null

        aliyunLog(TAG, "destroy", "destroy")
    }


    fun setOnHandwritingEventListener(onHandwritingEventListener: OnHandwritingEventListener) {
        this.onHandwritingEventListener = onHandwritingEventListener
    }

    /**
     * The bundle form of onAnswerChanged has an empty default body, so implementers may leave it
     * out; it is the form this controller calls from checkResult.
     */
    interface OnHandwritingEventListener {
        // 向question Container发送刷分
        fun onAnswerChanged(questionId: String?, answer: String?, blankIndex: Int, judgeData: JSONObject?)

        fun onAnswerChanged(questionBundle: BaseQuestionBundle) {}

        // 计时器监听
        fun onTimerFinish(questionDatas: List<BaseQuestionBundle>?)

        // 提交答案监听
        fun submitAnswer(questionDatas: List<BaseQuestionBundle>?)

        //通知HandwritingContainer页面加载完成
        fun dataLoaded()
    }

    /**
     * Builds one remote log entry from main module, sub-module and content, then sends it.
     */
    internal fun aliyunLog(main: String?, sub: String?, content: String?) {
        AliyunLogManager.logger()
                .addMainModule(main)
                .addSubModule(sub)
                .addContent(content)
                .log()
    }

    fun initLiveData() {
    }


}
