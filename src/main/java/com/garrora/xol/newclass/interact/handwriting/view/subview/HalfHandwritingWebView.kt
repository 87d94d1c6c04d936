/*
 * Hosts the half-screen handwriting web page and connects it to native code in both directions.
 * Native callers drive the page through the HalfHandwritingFunction methods: each one builds a
 * small JSONObject and passes it to sendToJs under a command name. Messages coming back are routed
 * by dispatchMethod, on their command field, to the single OnHalfHwWebViewListener. No page exists
 * until initWebView is called. The listener should be set before page or bridge events arrive,
 * because every event goes through a null-safe call and is dropped otherwise.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.util.AttributeSet
import android.util.Log
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.Constant
import com.garrora.xol.newclass.interact.handwriting.HwInputType
import com.garrora.xol.newclass.interact.handwriting.HwLayerType
import com.garrora.xol.newclass.interact.handwriting.HwToolType
import com.garrora.xol.newclass.interact.handwriting.model.HalfHandwritingFunction
import com.garrora.xol.newclass.interact.handwriting.utils.HandwrithingWebViewUrlUtil
import org.json.JSONObject

class HalfHandwritingWebView : BaseHandwritingWebView, HalfHandwritingFunction {
    private val TAG = "HalfHandwritingWebView"
    /**
     * The only receiver of page events. setOnHalfHwWebViewListener replaces it on each call, and
     * destroy clears it.
     */
    private var listener: OnHalfHwWebViewListener? = null

    constructor(context: Context) : super(context)

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs)

    constructor(context: Context, attrs: AttributeSet, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    )

    /**
     * Only forwards to initView, which is empty, so no child views are set up here.
     */
    override fun initSelfView() {
        initView()
    }


    private fun initView() {
    }

    /**
     * Loads the handwriting URL with from=app appended, after logging that same URL. Until this
     * runs, there is no page to receive commands or send events.
     */
    fun initWebView() {
        aliyunLog(
            TAG, "getHalfHandwritingWebViewUrl",
            HandwrithingWebViewUrlUtil.getHandwritingUrl() + "?from=app")
        loadUrl(
            HandwrithingWebViewUrlUtil.getHandwritingUrl() + "?from=app"
        )
    }

    override fun onPageFinished() {
        listener?.onPageFinished()
    }

    /**
     * Routes one message by its command string. The message must carry both command and param; if
     * either is missing, the listener gets an error naming that field and nothing else happens.
     * param is read with getString, which turns a nested object into its JSON text. Once the
     * listener is null, valid messages are dropped. Commands not listed below are ignored.
     * Example: {"command":"init_error","param":""} ends in listener.init(false).
     */
    override fun dispatchMethod(data: JSONObject) {
        Log.d(TAG, "dispatchMethod == > $data")
        if (!data.has("command")) {
            listener?.error(
                Exception("HalfHandwritingWebView 解析HwWebView数据错误：msg.data.command == null")
            )
            return
        }
        val command = data.getString("command")
        if (!data.has("param")) {
            listener?.error(
                Exception("HalfHandwritingWebView 解析HwWebView数据错误：msg.data.param==null")
            )
            return
        }
        val param = data.getString("param")
        if (listener == null) {
            return
        }
        when (command) {
            "init_success" -> { //初始化成功
                listener?.init(true)
            }

            "init_error" -> { // 初始化失败
                listener?.init(false)
            }

            "input_type_detected" -> { // 输入设备检测结果
                // Here param is the text of a JSON object, so it is parsed again. A missing
                // inputType key throws JSONException out of this method. A value that matches none
                // of the three HwInputType entries is silently ignored.
                val paramJsonObject = JSONObject(param)
                val intType = paramJsonObject.getString("inputType")
                if (intType == HwInputType.PEN.inputType) {
                    listener?.inputTypeDetected(HwInputType.PEN)
                } else if (intType == HwInputType.TOUCH.inputType) {
                    listener?.inputTypeDetected(HwInputType.TOUCH)
                } else if (intType == HwInputType.MOUSE.inputType) {
                    listener?.inputTypeDetected(HwInputType.MOUSE)
                }
            }

            "handwriting_update" -> { // 笔迹更新，上报数据
                // The param text is passed on unparsed, so its format is left to the listener.
                listener?.handwritingUpdated(param)
            }
        }
    }

    override fun onError(error: Exception) {
        listener?.error(error)
    }

    fun setOnHalfHwWebViewListener(listener: OnHalfHwWebViewListener) {
        this.listener = listener
    }

    /**
     * toolChanged has an empty default body, so implementers may leave it out. No command in
     * dispatchMethod calls it.
     */
    interface OnHalfHwWebViewListener {
        fun init(success: Boolean)

        fun onPageFinished()

        fun inputTypeDetected(inputType: HwInputType)

        /**
         * 工具类型更变，上报工具类型
         */
        fun toolChanged(toolType: HwToolType) {

        }

        /**
         * 笔迹更新，上报数据
         */
        fun handwritingUpdated(params: String)

        /**
         * 错误
         */
        fun error(e: Exception)
    }

    /**
     * Puts only the non-null arguments into config, so each null argument leaves its key out. It
     * then adds env, uid and liveId from the app globals and wraps everything as {"config": ...};
     * the other commands send their config object directly. Example: width 800, penOnly true and
     * everything else null, in a release build, gives
     * {"width":800,"penOnly":true,"env":"production"} plus uid and liveId when those are
     * available. Any exception is logged, and nothing is sent.
     */
    override fun initHalf(
        width: Int?,
        height: Int?,
        penOnly: Boolean?,
        backgroundColor: String?,
        strokeColor: String?,
        strokeWidth: Int?,
        isInteractive: Boolean?,
        activeLayer: HwLayerType?
    ) {
        try {
            val config = JSONObject()
            width?.let {
                config.put("width", it)
            }
            height?.let {
                config.put("height", it)
            }
            penOnly?.let {
                config.put("penOnly", it)
            }
            backgroundColor?.let {
                config.put("backgroundColor", it)
            }
            strokeColor?.let {
                config.put("strokeColor", it)
            }
            strokeWidth?.let {
                // strokeWidth is sent as a string here, while setStrokeWidth and
                // setLayerStrokeWidth send it as a number.
                config.put("strokeWidth", it.toString())
            }
            isInteractive?.let {
                config.put("isInteractive", it)
            }
            activeLayer?.let {
                config.put("activeLayer", it.layerType)
            }
            // Every environment other than RELEASE is reported to the page as test.
            val environment = if (Constant.ENV == Constant.Env.RELEASE) "production" else "test"
            // 单独把环境传给js处理
            config.put("env", environment)
            val userInfo =
                AppGlobal.getInstance()?.userInfo
            // uid is stuId as text, and it is left out when there is no user info.
            userInfo?.let {
                val token = it.stuId
                config.put("uid", token.toString())
            }
            // liveId is added only when both the live info and its liveId are present.
            val liveInfo = (AppGlobal.getInstance())?.getmLiveInfo()
            liveInfo?.let {
                it.liveId?.let { liveId ->
                    config.put("liveId", liveId)
                }
            }
            val data = JSONObject()
            data.put("config", config)
            sendToJs("init", data, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "initHalf error ==> ${e.message}")
        }
    }

    override fun setPenOnly(penOnly: Boolean) {
        try {
            val config = JSONObject()
            config.put("penOnly", penOnly)
            sendToJs("set_pen_only", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "setPenOnly error ==> ${e.message}")
        }
    }

    /**
     * A null layerType sends clear_layer with an empty object, with no layer key.
     */
    override fun clearLayer(layerType: HwLayerType?) {
        try {
            val config = JSONObject()
            layerType?.let {
                config.put("layer", it.layerType)
            }
            sendToJs("clear_layer", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "clearAnswer error ==> ${e.message}")
        }
    }


    override fun undo() {
        try {
            sendToJs("undo", JSONObject(), sendId)
        } catch (e: Exception) {
            Log.d(TAG, "undo error ==> ${e.message}")
        }
    }

    override fun redo() {
        try {
            sendToJs("redo", JSONObject(), sendId)
        } catch (e: Exception) {
            Log.d(TAG, "redo error ==> ${e.message}")
        }
    }

    override fun setTool(toolType: HwToolType) {
        try {
            val config = JSONObject()
            config.put("tool", toolType.toolType)
            sendToJs("set_tool", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "setTool error ==> ${e.message}")
        }
    }

    /**
     * The result does not come from this call; it arrives later as an input_type_detected message
     * in dispatchMethod.
     */
    override fun detectInputType(timeOut: Int, continuous: Boolean) {
        try {
            val config = JSONObject()
            config.put("timeout", timeOut)
            config.put("continuous", continuous)
            sendToJs("detect_input_type", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    override fun stopInputDetection() {
        try {
            sendToJs("stop_input_detection", JSONObject(), sendId)
        } catch (e: Exception) {
            Log.d(TAG, "stop_input_detection error ==> ${e.message}")
        }
    }

    override fun setActiveLayer(layerType: HwLayerType) {
        try {
            val config = JSONObject()
            config.put("layer", layerType.layerType)
            sendToJs("set_active_layer", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "setActiveLayer error ==> ${e.message}")
        }
    }

    /**
     * As in the other layer setters, a null layerType leaves out the layer key and sends only the
     * value.
     */
    override fun setLayerStrokeColor(color: String, layerType: HwLayerType?) {
        try {
            val config = JSONObject()
            config.put("color", color)
            layerType?.let {
                config.put("layer", it.layerType)
            }
            sendToJs("set_layer_stroke_color", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    override fun setLayerStrokeWidth(width: Int, layerType: HwLayerType?) {
        try {
            val config = JSONObject()
            config.put("width", width)
            layerType?.let {
                config.put("layer", it.layerType)
            }
            sendToJs("set_layer_stroke_width", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    override fun setLayerBackgroundColor(color: String, layerType: HwLayerType?) {
        try {
            val config = JSONObject()
            config.put("color", color)
            layerType?.let {
                config.put("layer", it.layerType)
            }
            sendToJs("set_layer_background_color", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    override fun setStrokeColor(color: String) {
        try {
            val config = JSONObject()
            config.put("color", color)
            sendToJs("set_stroke_color", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    override fun setStrokeWidth(width: Int) {
        try {
            val config = JSONObject()
            config.put("width", width)
            sendToJs("set_stroke_width", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    override fun setBackgroundColor(color: String) {
        try {
            val config = JSONObject()
            config.put("color", color)
            sendToJs("set_background_color", config, sendId)
        } catch (e: Exception) {
            Log.d(TAG, "detectInputType error ==> ${e.message}")
        }
    }

    /**
     * Clears the listener first, so nothing is reported during teardown. It then detaches the
     * callback client and drops history and cache, including disk files. super.destroy comes last
     * because the WebView must not be used after it, so this view cannot be reused afterwards.
     */
    override fun destroy() {
        listener = null
        stopLoading()
        setWebViewCallbackClient(null)
        clearHistory()
        clearCache(true)
        super.destroy()
    }
}
