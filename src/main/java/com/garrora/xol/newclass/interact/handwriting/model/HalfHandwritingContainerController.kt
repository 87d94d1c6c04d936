/*
 * Coordinates a half-screen handwriting answer panel: it wires listeners into the web view and top
 * bar, turns finished strokes into OCR requests, and passes the recognized answer to the fill-in
 * view model on submit. A stroke "end" event has its traces parsed into integer lists and sent to
 * HandwritingHttpManager.getAnswer, with in-flight requests counted in requestCount. Each
 * successful result updates the top bar and the cached answer on the main thread. Submitting sets
 * answerType to COMMITTING; if requests are pending, a blocking loading overlay and a 3-second
 * timer start, and commitAnswer runs when either the last response arrives or the timer ends.
 * start loads the web view, and destroy releases the timer, listeners and views.
 */
package com.garrora.xol.newclass.interact.handwriting.model

import android.os.CountDownTimer
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.ViewGroup
import android.widget.FrameLayout

import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.newclass.interact.handwriting.HandwritingAnswerType
import com.garrora.xol.newclass.interact.handwriting.HwInputType
import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType
import com.garrora.xol.newclass.interact.handwriting.model.bean.HalfActData
import com.garrora.xol.newclass.interact.handwriting.model.bean.OCRAnswerData
import com.garrora.xol.newclass.interact.handwriting.view.AbstractHalfHandwritingView
import com.garrora.xol.newclass.interact.handwriting.view.HandwritingDraftView
import com.garrora.xol.newclass.interact.handwriting.view.subview.AbstractHalfHandwritingTopBarView
import com.garrora.xol.newclass.interact.handwriting.view.subview.HalfHandwritingWebView
import com.garrora.xol.newclass.interact.questionfillin.vm.QuestionFillInVM
import com.garrora.xol.newclass.online.ui.loading.LoadingView

import org.json.JSONObject

/**
 * desc : 半屏答题控制器
 */
class HalfHandwritingContainerController(var halfHandwritingView: AbstractHalfHandwritingView?, val actData: HalfActData?) {

    /**
     * Created by clickDraft the first time the draft button is pressed, added to the parent of
     * halfHandwritingView, then reused.
     */
    private var handwritingDraftView: HandwritingDraftView? = null
    /**
     * Added to the parent by showLoading and removed and nulled by hideLoading, so each wait gets
     * a fresh instance.
     */
    private var loadingView: LoadingView? = null
    /**
     * Latest OCR result, overwritten by each successful response, so when several requests overlap
     * the callback that runs last wins.
     */
    private var answer: String? = null
    /**
     * OCR requests sent but not yet answered; changed inside synchronized blocks, but read without
     * the lock in submitClick and the success callback.
     */
    @Volatile
    private var requestCount: Int = 0
    private var handwritingDraftContainerController: HandwritingDraftContainerController? = null
    private val TAG: String = HalfHandwritingContainerController::class.java.simpleName
    /**
     * Receives the answer in commitAnswer; if setVM was never called, a commit only hides the
     * loading overlay.
     */
    private var fillinVM: QuestionFillInVM? = null //填空延展
    private var hwHalfWebViewListener: HalfHandwritingWebView.OnHalfHwWebViewListener? = null //半屏WebView监听
    private var hwHalfTopBarListener: AbstractHalfHandwritingTopBarView.HalfHwTopBarCallback? = null //半屏TopBar监听
    /**
     * One timer instance built by startTimer; its length comes from the first call's argument
     * because later calls reuse it.
     */
    private var sendTimer: CountDownTimer? = null
    /**
     * Set to COMMITTING only by submitClick and not set back in this class, so after a submit
     * every later response that brings requestCount to zero calls commitAnswer again.
     */
    private var answerType = HandwritingAnswerType.INIT
    protected var layerType = HwLayerType.HANDWRITING //按钮控制层级 手写层

    /**
     * Posts OCR results to the main looper so view updates and commits run there whichever thread
     * the HTTP callback uses.
     */
    private val mMainThreadHandler: Handler = Handler(Looper.getMainLooper())

    /**
     * Listeners attach here, so the constructor's view must already hold its web view and top bar;
     * a view assigned to the property later is not wired up.
     */
    init {
        initListener()
    }

    /**
     * Builds both anonymous listeners and registers them; calling it again replaces them with new
     * instances.
     */
    fun initListener() {
        hwHalfWebViewListener = object : HalfHandwritingWebView.OnHalfHwWebViewListener {
            override fun onPageFinished() {
                aliyunLog(TAG, "onPageFinished", "onPageFinished")
                // After the page loads, hands it the web view's current pixel size plus true, with
                // every remaining argument null.
                halfHandwritingView?.halfHandwritingWebView?.initHalf(halfHandwritingView?.halfHandwritingWebView?.width, halfHandwritingView?.halfHandwritingWebView?.height, true, null, null, null, null, null)
            }

            override fun init(success: Boolean) {
                aliyunLog(TAG, "init", success.toString())
                Log.d(TAG, "半屏webview初始化===> $success")
            }

            // Handles each JSON state update from the page: undo and redo flags, the active tool,
            // and, at a stroke end, an OCR request.
            override fun handwritingUpdated(params: String) {
                if (params == null) {
                    return
                }
                try {
                    val jsonObject = JSONObject(params)
                    if (jsonObject.has("canUndo")) {
                        val canUndo = jsonObject.getBoolean("canUndo")
                        halfHandwritingView?.abstractHalfHandwritingTopBarView?.setUndo(canUndo)
                    }
                    if (jsonObject.has("canRedo")) {
                        val canRedo = jsonObject.getBoolean("canRedo")
                        halfHandwritingView?.abstractHalfHandwritingTopBarView?.setRedo(canRedo)
                    }

                    if (jsonObject.has("currentTool")) {
                        val currentTool = jsonObject.getString("currentTool")
                        // Passes false for the active tool's button and true for the others; an
                        // unknown tool value leaves the buttons unchanged.
                        if (currentTool == HwToolType.PEN.toolType) {
                            halfHandwritingView?.abstractHalfHandwritingTopBarView?.setPen(false)
                            halfHandwritingView?.abstractHalfHandwritingTopBarView?.setEraser(true)
                            halfHandwritingView?.abstractHalfHandwritingTopBarView?.setDraft(true)
                        } else if (currentTool == HwToolType.ERASER.toolType) {
                            halfHandwritingView?.abstractHalfHandwritingTopBarView?.setPen(true)
                            halfHandwritingView?.abstractHalfHandwritingTopBarView?.setEraser(false)
                            halfHandwritingView?.abstractHalfHandwritingTopBarView?.setDraft(true)
                        }
                    }

                    // optString yields an empty string for a missing key, so updates without
                    // eventType never start recognition.
                    if (jsonObject.optString("eventType") == "end") {
                        if (jsonObject.has("traces")) {
                            // Each trace is an array of numbers truncated toward zero, e.g.
                            // [[12.7, 30.2]] becomes [[12, 30]]; a malformed element throws and
                            // the catch below skips the request.
                            val strokesArray = jsonObject.getJSONArray("traces")
                            val strokes: MutableList<List<Int>> = mutableListOf() // 定义一个二维Int列表来保存结果
                            // 遍历JSONArray
                            for (i in 0 until strokesArray.length()) {
                                val innerArray = strokesArray.getJSONArray(i)
                                val temp = arrayListOf<Int>()
                                // 遍历内部数组
                                for (j in 0 until innerArray.length()) {
                                    temp.add(innerArray.getDouble(j).toInt())
                                }

                                strokes.add(temp)
                            }

                            // Counted before sending, so a submit pressed while the request is
                            // pending waits for it.
                            synchronized(this@HalfHandwritingContainerController) { requestCount++ }
                            Log.d(TAG, "requestCount增加了 ===== >$requestCount")
                            val webWidth = halfHandwritingView?.halfHandwritingWebView?.width
                            val webHeight = halfHandwritingView?.halfHandwritingWebView?.height
                            // Falls back to 10 for either size when the view or web view is gone.
                            HandwritingHttpManager.getAnswer(strokes, actData?.mActId, actData?.interactEventType, webWidth
                                    ?: 10, webHeight ?: 10, object : HandwritingHttpManager.HwHttpCallback<OCRAnswerData> {
                                override fun onSuccess(ocrAnswerData: OCRAnswerData) {
                                    aliyunLog(TAG, "OCR识别", "请求笔迹识别成功!!! questionId = ${ocrAnswerData.questionId} , answer ==> ${ocrAnswerData.answer} , blankIndex = ${ocrAnswerData.blankIndex} , probs = ${ocrAnswerData.probs}")
                                    Log.d(TAG, "请求笔迹识别成功!!! questionId = ${ocrAnswerData.questionId} , answer ==> ${ocrAnswerData.answer} , blankIndex = ${ocrAnswerData.blankIndex} , probs = ${ocrAnswerData.probs}")
                                    // The decrement happens on the callback thread, while the
                                    // commit check below reads the count later on the main thread.
                                    synchronized(this@HalfHandwritingContainerController) { requestCount-- }
                                    mMainThreadHandler.post {
                                        // Spaces are removed only for the length check; the shown
                                        // and stored answer keeps them, so "a b" counts as 2
                                        // characters.
                                        val answerStr = ocrAnswerData.answer.replace(" ", "")// 去掉答案中的所有空格，用来判断输入的字符长度
                                        halfHandwritingView?.abstractHalfHandwritingTopBarView?.setAnswerShow(ocrAnswerData.answer, ocrAnswerData.probs)
                                        // The toast shows only when the spaceless answer is longer
                                        // than 100 characters.
                                        halfHandwritingView?.setToastView(!TextUtils.isEmpty(answerStr) && answerStr.length > 100)
                                        answer = ocrAnswerData.answer
                                        // Commits only if this was the last pending request and
                                        // submit was already pressed; otherwise later responses or
                                        // the timer decide.
                                        if (requestCount == 0 && answerType == HandwritingAnswerType.COMMITTING) {
                                            commitAnswer()
                                        }
                                    }
                                }

                                override fun onError(t: Throwable?) {
                                    aliyunLog(TAG, "OCR识别", t?.message?: "error:OCR识别出错")
                                    Log.d(TAG, "请求笔迹识别答案出错：" + t?.message)
                                    // The new count is taken inside the lock, and on failure the
                                    // previous answer stays cached and is what gets committed.
                                    val remaining = synchronized(this@HalfHandwritingContainerController) { --requestCount }
                                    if (remaining == 0 && answerType == HandwritingAnswerType.COMMITTING) {
                                        mMainThreadHandler.post { commitAnswer() }
                                    }
                                }
                            })
                        }
                    }
                    Log.d(TAG, "半屏webview handwritingUpdated ==> $params")
                } catch (e: Exception) {
                    Log.d(TAG, "半屏手写controller数据解析异常")
                }
            }

            override fun inputTypeDetected(inputType: HwInputType) {
                Log.d(TAG, "半屏webview inputTypeDetected ==> ${inputType.inputType}")
            }

            override fun error(e: Exception) {
                Log.d(TAG, "半屏webview error ==> ${e?.message}")
            }

        }


        hwHalfTopBarListener = object : AbstractHalfHandwritingTopBarView.HalfHwTopBarCallback {

            override fun clickDraft() {
                // The three checks build the draft view and its controller once, and only while
                // the panel view exists; the parent cast throws if the parent is not a ViewGroup.
                if (handwritingDraftContainerController == null && halfHandwritingView != null && handwritingDraftView == null) {
                    handwritingDraftView = HandwritingDraftView(halfHandwritingView!!.context)
                    // 12dp of elevation draws the draft view above the panel.
                    handwritingDraftView?.elevation = DensityUtil.dip2px(halfHandwritingView!!.context, 12f).toFloat()
                    val layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
                    (halfHandwritingView?.parent as ViewGroup).addView(handwritingDraftView, layoutParams)
                    handwritingDraftContainerController = HandwritingDraftContainerController(handwritingDraftView)
                }
                handwritingDraftContainerController?.showDraft()
            }

            override fun clickPen() {
                halfHandwritingView?.halfHandwritingWebView?.setTool(HwToolType.PEN)
            }

            override fun clickEraser() {
                halfHandwritingView?.halfHandwritingWebView?.setTool(HwToolType.ERASER)
            }

            override fun clickForward() {
                halfHandwritingView?.halfHandwritingWebView?.redo()
            }

            override fun clickBackward() {
                halfHandwritingView?.halfHandwritingWebView?.undo()
            }

            // The argument is ignored; commitAnswer sends the cached OCR answer.
            override fun submitClick(answer: String) {
                answerType = HandwritingAnswerType.COMMITTING
                Log.d(TAG, "requestCount == $requestCount")
                // With requests pending, the commit waits for them for at most 3 seconds;
                // otherwise it runs at once.
                if(requestCount > 0){
                    showLoading()
                    startTimer(3) // 最多发送倒计时
                }else{
                    commitAnswer()
                }

            }

            override fun onTimerFinish() {

            }

            override fun onExitInteract() {

            }

            override fun onShowAddTimeView(content: String) {

            }
        }


        halfHandwritingView?.abstractHalfHandwritingTopBarView?.setHwTopBarCallback(hwHalfTopBarListener!!)
        halfHandwritingView?.halfHandwritingWebView?.setOnHalfHwWebViewListener(hwHalfWebViewListener!!)
    }

    fun start() {
        // 初始化webView
        halfHandwritingView?.halfHandwritingWebView?.initWebView()
    }

    /**
     * 传入归属该手写的VM
     * @param fillInVM QuestionFillInVM
     */
    fun setVM(fillInVM: QuestionFillInVM) {
        fillinVM = fillInVM
    }

    private fun showLoading() {
        if(loadingView == null) {
            // Without a ViewGroup parent no overlay is made, loadingView stays null and the call
            // below does nothing.
            if (halfHandwritingView?.parent is ViewGroup) {
                loadingView = LoadingView(halfHandwritingView!!.context)
                loadingView?.isClickable = true
                // Consumes every touch so the panel cannot be drawn on or submitted again while
                // waiting.
                loadingView?.setOnTouchListener { _, _ -> true }
                val layoutParams = FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT)
                (halfHandwritingView?.parent as ViewGroup).addView(loadingView, layoutParams)
            }
        }
        loadingView?.setLoadingShow(true)
    }

    private fun hideLoading() {
        loadingView?.setLoadingShow(false)
        loadingView?.let {
            if (halfHandwritingView?.parent is ViewGroup) {
                (halfHandwritingView?.parent as ViewGroup).removeView(it)
            }
        }
        loadingView = null
    }

    /**
     * time is in seconds with a one-second tick, e.g. startTimer(3) runs 3000 ms; only onFinish
     * acts.
     */
    private fun startTimer(time: Int) {
        if (sendTimer == null) {
            sendTimer = object : CountDownTimer(time * 1000L, 1000L) {
                override fun onTick(millisUntilFinished: Long) {
                }

                override fun onFinish() {
                    commitAnswer()
                }
            }
        }
        sendTimer?.start()
    }

    /**
     * Returns the latest OCR answer, or an empty string before any recognition has succeeded.
     */
    fun getAnswerData(): String {
        return answer ?: ""
    }

    private fun stopTimer() {
        sendTimer?.cancel()
    }

    /**
     * 页面销毁时的处理
     *
     */
    fun destroy() {
        // The timer is cancelled and dropped so its onFinish cannot commit after teardown.
        sendTimer?.cancel()
        sendTimer = null
        // Unlike hideLoading, the overlay is hidden and dereferenced here but not removed from its
        // parent.
        loadingView?.setLoadingShow(false)
        loadingView = null
        fillinVM = null
        hwHalfTopBarListener = null
        hwHalfWebViewListener = null
        // The draft controller is destroyed before its view is emptied and both references are
        // cleared.
        handwritingDraftContainerController?.destroy()
        handwritingDraftView?.removeAllViews()
        handwritingDraftView = null
        handwritingDraftContainerController = null
        halfHandwritingView?.destroy() // 销毁半屏webView
        halfHandwritingView = null

        aliyunLog(TAG, "destroy", "destroy")
    }

    /**
     * 回答提交
     */
    fun commitAnswer() {
        // Stopping the timer first keeps a running countdown from committing a second time after a
        // response has already triggered a commit.
        stopTimer()
        if (answerType == HandwritingAnswerType.COMMITTING) {
            aliyunLog(TAG, "commitAnswer", answer ?: "")
            // Sets the cached answer, null if no recognition succeeded; before submit this is
            // skipped but the overlay is still hidden below.
            fillinVM?.fillInAnswer?.value = answer
        }
        hideLoading()
    }

    private fun aliyunLog(mainModule: String, subModule: String, logStr: String) {
        // Builds and sends one log entry per call from the module, submodule and content.
        AliyunLogManager.logger().addMainModule(mainModule).addSubModule(subModule).addContent(logStr).log()
    }
}
