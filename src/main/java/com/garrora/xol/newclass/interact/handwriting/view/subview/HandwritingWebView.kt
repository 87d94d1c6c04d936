/*
 * Hosts the H5 handwriting page in a WebView and carries messages both ways. Outgoing calls from
 * HandwritingFunction each build a JSONObject payload and pass it to sendToJs under a command
 * name, tagged with the inherited sendId. Incoming page messages reach dispatchMethod as
 * {"command", "param"} objects and are turned into calls on the single OnHwWebViewListener. Stylus
 * lift-offs are reported separately, from a touch listener that initWebView installs. The listener
 * should be set before initWebView loads the page, because dispatchMethod drops every message
 * while it is null; destroy clears it again.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View

import com.google.gson.Gson
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.Constant
import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType
import com.garrora.xol.newclass.interact.handwriting.model.HandwritingFunction
import com.garrora.xol.newclass.interact.handwriting.model.bean.AnswerItem
import com.garrora.xol.newclass.interact.handwriting.utils.HandwrithingWebViewUrlUtil

import org.json.JSONArray
import org.json.JSONException
import org.json.JSONObject

/**
 * Implements the HandwritingFunction commands on top of BaseHandwritingWebView, which supplies
 * sendToJs and sendId, and overrides its initSelfView, onPageFinished, dispatchMethod and onError
 * hooks.
 */
class HandwritingWebView : BaseHandwritingWebView , HandwritingFunction {


    constructor(context: Context, attributeSet: AttributeSet?, defStyleAttr: Int) : super(context, attributeSet, defStyleAttr) {


    }
    constructor(context: Context, attributeSet: AttributeSet?) : super(context, attributeSet)
    constructor(context: Context) : super(context)
    companion object {
        private val TAG = "HandWritingWebView"
    }

    /**
     * The single receiver for page events. While it is null, incoming commands and pen-up events
     * are silently discarded.
     */
    private var listener: OnHwWebViewListener? = null

    /**
     * The base hook is routed to initView, which currently sets nothing up.
     */
    override fun initSelfView() {
        initView()
    }
    private fun initView() {

    }

    /**
     * 设置Web事件监听
     */
    fun setOnHwWebViewListener(listener: OnHwWebViewListener?) {
        this.listener = listener
    }

    /**
     * Loads the workbook URL with "?from=app" appended, logs that same URL through aliyunLog
     * first, then attaches the stylus touch listener.
     */
    fun initWebView() {
        aliyunLog("HandWritingWebView", "getHandwritingWebViewUrl",HandwrithingWebViewUrlUtil.getWorkBookUrl() + "?from=app")
        this.loadUrl(HandwrithingWebViewUrlUtil.getWorkBookUrl() + "?from=app")
        this.setOnTouchListener(object : View.OnTouchListener{
            override fun onTouch(v: View?, event: MotionEvent?): Boolean {
                // pointerCount is read through a nullable event, so both event and count are
                // checked before use.
                val pointNum = event?.pointerCount
                if (event != null && pointNum != null) {
                    // Only ACTION_UP is matched, which fires when the last pointer lifts; an
                    // ACTION_POINTER_UP from one of several pointers does not count.
                    if (event.action == MotionEvent.ACTION_UP) {
                        // Only pointer index 0 is inspected, so finger or mouse touches never
                        // report a pen-up, and the timestamp is wall-clock milliseconds.
                        if (pointNum > 0 && event.getToolType(0) == MotionEvent.TOOL_TYPE_STYLUS) {
                            listener?.onPenUp(System.currentTimeMillis())
                        }
                    }
                }
                // Returning false leaves the event unconsumed, so the WebView still receives the
                // stroke and the page keeps drawing.
                return false
            }

        })
    }

    override fun onPageFinished() {
        listener?.onPageFinished()
    }

    /**
     * Expects {"command": name, "param": text}. param is required even for commands that ignore
     * it. param-based branches re-parse it with JSONObject, so a non-JSON param or a missing key
     * there throws JSONException out of this method, because nothing here catches it.
     */
    override fun dispatchMethod(data: JSONObject) {
        Log.d(TAG, "dispatchMethod == >$data")
        if (data.has("command")) {
            val command = data.getString("command")
            val param: String
            if (data.has("param")) {
                param = data.getString("param")
            } else {
                listener?.let {
                    it.error(Exception("HandwritingWebView 解析HwWebView数据错误：msg.data.param==null"))
                }
                return
            }
            // This check comes after the param check, so with no listener a message is dropped
            // without any error report.
            if (listener == null) {
                return
            }
            when (command) {
                "init_success" -> {
                    listener?.init(true)
                }
                "init_error" -> {
                    listener?.init(false)
                }
                "data_loaded" -> {
                    listener?.dataLoaded()
                }
                "check_result" -> {
                    listener?.checkResult(param)
                }
                "answer_change" -> {
                    listener?.answerChanged(param)
                }
                "tool_change" -> {
                    // For example, {"tool":"pen"} maps to HwToolType.PEN only if "pen" equals
                    // PEN.toolType; any unmatched string is reported through error rather than
                    // ignored.
                    val toolJson = JSONObject(param)
                    val tool = toolJson.getString("tool")
                    if (tool == HwToolType.PEN.toolType) {
                        listener?.toolChanged(HwToolType.PEN)
                    } else if (tool == HwToolType.ERASER.toolType) {
                        listener?.toolChanged(HwToolType.ERASER)
                    } else {
                        listener?.error(Exception("HandwritingWebView 解析HwWebView数据错误：未知的tool类型！"))
                    }
                }
                "layer_change" -> {
                    // Same matching as tool_change, but against HwLayerType.HANDWRITING and DRAFT
                    // through their layerType strings.
                    val layerJson = JSONObject(param)
                    val layer = layerJson.getString("layer")
                    if (layer == HwLayerType.HANDWRITING.layerType) {
                        listener?.layerChanged(HwLayerType.HANDWRITING)
                    } else if (layer == HwLayerType.DRAFT.layerType) {
                        listener?.layerChanged(HwLayerType.DRAFT)
                    } else {
                        listener?.error(Exception("HandwritingWebView 解析HwWebView数据错误：未知的layer类型！"))
                    }
                }
                "page_change" -> {
                    listener?.pageChanged()
                }
                "handwriting_end" -> {
                    listener?.handWritingEnd()
                }
                "can_undo" -> {
                    // getBoolean accepts a JSON boolean or the strings "true"/"false"; anything
                    // else throws. For example, {"canUndo":true} becomes canUndo(true).
                    val canUndoJson = JSONObject(param)
                    val canUndo = canUndoJson.getBoolean("canUndo")
                    listener?.canUndo(canUndo)
                }
                "can_redo" -> {
                    val canRedoJson = JSONObject(param)
                    val canRedo = canRedoJson.getBoolean("canRedo")
                    listener?.canRedo(canRedo)
                }
                "error" -> {
                    listener?.error(Exception(param))
                }
                "handwriting_enable_status" -> {
                }
                "redo" -> {
                    // undo and redo report whether the page carried out the operation, through the
                    // listener's default no-op methods unless they are overridden.
                    val successJson = JSONObject(param)
                    val success = successJson.getBoolean("success")
                    listener?.redo(success)
                }
                "undo" -> {
                    val successJson = JSONObject(param)
                    val success = successJson.getBoolean("success")
                    listener?.undo(success)
                }
                "handwriting_start" -> {
                }
                "response" -> {
                }
                "clear_history" -> {
                }
                else -> {
                    // Commands with empty branches above (handwriting_enable_status,
                    // handwriting_start, response, clear_history) are accepted with no callback;
                    // only names outside the whole list reach this error.
                    listener?.error(Exception("HandwritingWebView 解析HwWebView数据错误：msg.data.command 未知！"))
                }
            }
        } else {
            listener?.let {
                it.error(Exception("HandwritingWebView 解析HwWebView数据错误：msg.data.command == null"))
            }
        }
    }

    /**
     * Errors raised in the base class go to the same listener.error channel as page-reported
     * errors.
     */
    override fun onError(error: Exception) {
        listener?.error(error)
    }

    /**
     * The listener is cleared first so nothing is forwarded during teardown. Loading is stopped
     * and the callback client detached before history and cache are cleared, with clearCache(true)
     * also removing disk files. super.destroy runs last because the WebView cannot be used after
     * it.
     */
    override fun destroy() {
        listener = null
        super.stopLoading()
        super.setWebViewCallbackClient(null)
        super.clearHistory()
        super.clearCache(true)
        super.destroy()
    }

    /**
     * Callbacks for page events decoded by dispatchMethod, plus onPenUp from the touch listener.
     * undo and redo have default empty bodies, so implementers may skip them.
     */
    interface OnHwWebViewListener {

        /**
         * 网页初始化完成，可以向WebView发送数据
         */
        fun init(success: Boolean)

        /**
         * Forwarded from the base class's page-finished hook, separately from init, which the page
         * reports itself.
         */
        fun onPageFinished()

        /**
         * 离开书写,报时间
         *
         */
        fun onPenUp(penUpTime: Long)

        /**
         * H5数据加载完成
         */
        fun dataLoaded()

        /**
         * 作答内容发生变化
         * @param params
         */
        fun answerChanged(params: String)

        /**
         * 切换了工具
         * @param toolType 切换之后的工具
         */
        fun toolChanged(toolType: HwToolType)

        /**
         * 切换了图层
         */
        fun layerChanged(layerType: HwLayerType?)

        /**
         * 切换了翻页
         */
        fun pageChanged()

        /**
         * 触发检查结果
         */
        @Throws(JSONException::class)
        fun checkResult(judgeData: String?)

        /**
         * 结束书写
         */
        fun handWritingEnd()

        /**
         * 撤销是否可用
         */
        fun canUndo(enable: Boolean)

        /**
         * 反撤销是否可用
         */
        fun canRedo(enable: Boolean)

        /**
         * 处理错误
         */
        fun error(e: Exception?)

        /**
         * 撤回
         */
        fun undo(success : Boolean) {}

        /**
         * 反撤回
         */
        fun redo(success:Boolean) {}
    }

    /**
     * Only non-null arguments become config keys; padding is sent as {"top": padding}. For
     * example, init(800, null, 0.6f, 20) yields config
     * {"width":800,"minimumConfidenceThreshold":0.6,"padding":{"top":20},"env":…}, and the payload
     * {"config": config} goes out as "init". Failures are only logged, and the page is not told
     * about them.
     */
    override fun init(width: Int?, height: Int?, minimumConfidenceThreshold: Float?, padding: Int?) {
        try {
            val config = JSONObject();

            width?.let {
                config.put("width", width)
            }
            height?.let {
                config.put("height", height)
            }
            minimumConfidenceThreshold?.let {
                config.put("minimumConfidenceThreshold", minimumConfidenceThreshold)
            }
            padding?.let {
                val padding = JSONObject()
                padding.put("top", it)
                config.put("padding", padding)
            }
            // env is always present: "production" only when Constant.ENV is RELEASE, otherwise
            // "test".
            config.put("env", if (Constant.ENV == Constant.Env.RELEASE) "production" else "test")

            AppGlobal.getInstance()?.let {
                it.getUserInfo()?.let {
                    // uid is built by string templating, so it is sent as a JSON string whatever
                    // type stuId has.
                    config.put("uid", "${it.stuId}")
                }
            }
            AppGlobal.getInstance()?.let {
                it.getmLiveInfo()?.let {
                    // liveId is added only when the global instance, its live info and liveId are
                    // all non-null.
                    it.liveId?.let {
                        config.put("liveId", it)
                    }
                }
            }

            var data = JSONObject();
            data.put("config", config)
            sendToJs("init", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "init error ==> ${e.message}")
        }
    }

    /**
     * data must be JSON array text; any other text makes the JSONArray constructor throw, which is
     * only logged, so nothing is sent. pageSize and options always go out as empty objects.
     */
    override fun loadData(data: String) {
        try {
            var data_result = JSONObject();
            var elements = JSONArray(data);
            var pageSize = JSONObject();
            var options = JSONObject();
            data_result.put("elements", elements)
            data_result.put("pageSize", pageSize)
            data_result.put("options", options)
            sendToJs("load_data", data_result, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "loadData error ==> ${e.message}")
        }
    }

    override fun changeTool(toolType: HwToolType) {
        try {
            var data = JSONObject();
            data.put("tool", toolType.toolType)
            sendToJs("tool_change", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "changeTool error ==> ${e.message}")
        }
    }

    override fun changeLayer(layerType: HwLayerType) {
        try {
            var data = JSONObject();
            data.put("layer", layerType.layerType)
            sendToJs("layer_change", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "changeLayer error ==> ${e.message}")
        }
    }

    /**
     * Each argument becomes a key only if it is non-null; with all three null the page receives an
     * empty object.
     */
    override fun clearAnswer(blankId: String?, layerType: HwLayerType?, pageIndex: Int?) {
        try {
            var data = JSONObject();
            blankId?.let {
                data.put("blankId", blankId)
            }
            layerType?.let {
                data.put("layer", layerType.layerType)
            }
            pageIndex?.let {
                data.put("pageIndex", pageIndex)
            }
            sendToJs("answer_clear", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "clearAnswer error ==> ${e.message}")
        }
    }

    /**
     * questionId, answer and blankIndex are always sent, confidence only when non-null.
     */
    override fun checkRequest(
        questionId: String,
        answer: String,
        blankIndex: Int, confidence: Double?,
        answerList: List<List<*>>?,
    ) {
        try {
            var data = JSONObject();
            data.put("questionId", questionId)
            data.put("answer", answer)
            data.put("blankIndex", blankIndex)
            confidence?.let {
                data.put("confidence", confidence)
            }
            answerList?.let {
                // JSONArray(collection) wraps the nested lists, so answerList reaches the page as
                // an array of arrays.
                data.put("answerList", JSONArray(answerList))
            }
            sendToJs("check_request", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "checkRequest error ==> ${e.message}")
        }
    }

    override fun setHandwritingEnable(enable: Boolean) {
        try {
            var data = JSONObject();
            data.put("enabled", enable)
            sendToJs("handwriting_enable", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "setHandwritingEnable error ==> ${e.message}")
        }
    }

    /**
     * Sends an empty payload; the request carries no arguments.
     */
    override fun queryHandwritingEnable() {
        try {
            var data = JSONObject();
            sendToJs("handwriting_enable_query", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "queryHandwritingEnable error ==> ${e.message}")
        }
    }

    override fun setAnswerResult(questionId: String, blankIndex: Int, result: String) {
        try {
            var data = JSONObject();
            data.put("questionId", questionId)
            data.put("blankIndex", blankIndex)
            data.put("result", result)
            sendToJs("set_answer_result", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "setAnswerResult error ==> ${e.message}")
        }
    }

    /**
     * org.json wraps each map as a JSONObject, so the page receives {"results":[{…},…]}.
     */
    override fun setAnswerResults(data: List<Map<String, Any?>>) {
        try {
            var data_result = JSONObject();
            data_result.put("results", JSONArray(data))
            sendToJs("set_answer_results", data_result, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "setAnswerResults error ==> ${e.message}")
        }
    }

    override fun setAnswerData(questionId: String, blankIndex: Int, answerData: String) {
        try {
            var data = JSONObject();
            data.put("questionId", questionId)
            data.put("blankIndex", blankIndex)
            data.put("answerData", answerData)
            sendToJs("set_answer_data", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "setAnswerData error ==> ${e.message}")
        }
    }

    override fun setAnswerDataList(data: List<AnswerItem>) {
        try {
            var data_result = JSONObject();
            // Gson serializes the AnswerItem list to text, which is then parsed back into a
            // JSONArray so it nests as an array instead of a quoted string.
            data_result.put("dataList", JSONArray(Gson().toJson(data)))
            sendToJs("set_answer_data_list", data_result, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "setAnswerDataList error ==> ${e.message}")
        }
    }

    /**
     * Shares its payload shape with redo, checkUndo, checkRedo and clearHistory: layer and
     * pageIndex are each optional. dispatchMethod also handles an incoming command with this name.
     */
    override fun undo(layerType: HwLayerType?, pageIndex: Int?) {
        try {
            var data = JSONObject();
            layerType?.let {
                data.put("layer", layerType.layerType)
            }
            pageIndex?.let {
                data.put("pageIndex", pageIndex)
            }
            sendToJs("undo", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "undo error ==> ${e.message}")
        }
    }

    override fun redo(layerType: HwLayerType?, pageIndex: Int?) {
        try {
            var data = JSONObject();
            layerType?.let {
                data.put("layer", layerType.layerType)
            }
            pageIndex?.let {
                data.put("pageIndex", pageIndex)
            }
            sendToJs("redo", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "redo error ==> ${e.message}")
        }
    }

    /**
     * Sent under the command name "can_undo", which is also the name dispatchMethod uses to pass
     * canUndo to the listener.
     */
    override fun checkUndo(layerType: HwLayerType?, pageIndex: Int?) {
        try {
            var data = JSONObject();
            layerType?.let {
                data.put("layer", layerType.layerType)
            }
            pageIndex?.let {
                data.put("pageIndex", pageIndex)
            }
            sendToJs("can_undo", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "checkUndo error ==> ${e.message}")
        }
    }

    /**
     * Sent as "can_redo"; dispatchMethod handles an incoming command of the same name through
     * canRedo.
     */
    override fun checkRedo(layerType: HwLayerType?, pageIndex: Int?) {
        try {
            var data = JSONObject();
            layerType?.let {
                data.put("layer", layerType.layerType)
            }
            pageIndex?.let {
                data.put("pageIndex", pageIndex)
            }
            sendToJs("can_redo", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "checkRedo error ==> ${e.message}")
        }
    }

    /**
     * Sent as "clear_history"; an incoming command with that name is accepted by dispatchMethod
     * but triggers no callback.
     */
    override fun clearHistory(layerType: HwLayerType?, pageIndex: Int?) {
        try {
            var data = JSONObject();
            layerType?.let {
                data.put("layer", layerType.layerType)
            }
            pageIndex?.let {
                data.put("pageIndex", pageIndex)
            }
            sendToJs("clear_history", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "clearHistory error ==> ${e.message}")
        }
    }

    /**
     * The caller's object is nested as is under "traces"; no fields are checked here.
     */
    override fun setTraces(traces: JSONObject) {
        try {
            var data = JSONObject();
            data.put("traces", traces)
            sendToJs("set_traces", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "setTraces error ==> ${e.message}")
        }
    }

    /**
     * Only the questionId goes to the page, under the command "scroll_to_question".
     */
    override fun scrollToQuestion(questionId: String) {
        try {
            var data = JSONObject();
            data.put("questionId", questionId)
            sendToJs("scroll_to_question", data, sendId);
        } catch (e: Exception) {
            Log.d(TAG, "scrollToQuestion error ==> ${e.message}")
        }
    }
}
