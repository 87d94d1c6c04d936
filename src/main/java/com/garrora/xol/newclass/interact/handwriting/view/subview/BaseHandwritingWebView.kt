/*
 * Base WebView that carries a two-way JSON message channel between a page and native code. Setup
 * turns off caching, enables DOM storage, allows debugging outside release builds, and registers a
 * JS bridge and a logging web client. Page messages arrive through JsInterface and are posted to
 * the main thread. There they are parsed, and their "data" object goes to the subclass's
 * dispatchMethod, while any failure goes to onError. sendToJs wraps a command into an "onEvent"
 * envelope and calls the page's jsHandler on the main thread. destroy drops pending posts so
 * neither direction runs afterwards.
 */
package com.garrora.xol.newclass.interact.handwriting.view.subview

import android.content.Context
import android.graphics.Bitmap
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.AttributeSet
import android.util.Log
import android.webkit.JavascriptInterface

import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.Constant
import com.garrora.xol.base.business.webview.BaseWebView
import com.garrora.xol.base.business.webview.SafeWebViewClient
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView

import org.json.JSONObject

abstract class BaseHandwritingWebView : BaseWebView {

    private val TAG = "BaseHandwritingWebView"
    /**
     * Both directions post through this main-looper handler; it is null after destroy, so later
     * posts are skipped.
     */
    protected var mMainThreadHandler: Handler? = null

    constructor(context: Context) : super(context) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
        initView()
    }

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        context,
        attrs,
        defStyle
    ) {
        initView()
    }

    private fun initView() {
        // Must exist before addJsNative, because bridge calls may arrive off the main thread and
        // rely on it.
        mMainThreadHandler = Handler(Looper.getMainLooper())

        val websettings = settings
        websettings.cacheMode = WebSettings.LOAD_NO_CACHE
        websettings.domStorageEnabled = true
        //打包时会 false
        setWebContentsDebuggingEnabled(Constant.ENV != Constant.Env.RELEASE)
        this.horizontalScrollBarEnabled = false
        this.verticalScrollBarEnabled = false

        addJsNative()
        // Runs last, after the bridge and client are in place, and still inside the superclass
        // constructor.
        initSelfView()
    }

    inner class JsInterface {
        /**
         * Without this annotation, the method is not callable from page script.
         */
        @JavascriptInterface
        fun nativeHandler(msg: String) {
            // Parsing, dispatch and onError all run on the main thread. If the handler is already
            // null, the message is dropped.
            mMainThreadHandler?.post {
                try {
                    //解析js端发来的指令并分发
                    if (!TextUtils.isEmpty(msg)) {
                        aliyunLog(TAG, "JsInterface", msg)
                        // Expects a shape like {"data":{...}}. Non-JSON text, or a "data" value
                        // that is not an object, throws and reaches the catch below.
                        val msgParams = JSONObject(msg)
                        if (msgParams.has("data")) {
                            val msgData = msgParams.getJSONObject("data")
                            dispatchMethod(msgData)
                        } else {
                            onError(Exception("WebView解析HwWebView数据错误：msg.data == null"))
                        }
                    } else {
                        onError(Exception("WebView解析HwWebView数据错误：msg == null"))
                    }
                } catch (e: Exception) {
                    // Also catches exceptions thrown by the subclass's dispatchMethod.
                    onError(e)
                }
            }
        }
    }

    private fun addJsNative() {
        //网页中请求jsbridge名字
        addJavascriptInterface(JsInterface(), "htHammer")
        //监听普通网页回调
        this.webViewClient = object : SafeWebViewClient() {
            override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading()===> ${url}")
                return super.shouldOverrideUrlLoading(view, url)
            }

            override fun shouldOverrideUrlLoading(
                view: WebView?,
                resourceRequest: WebResourceRequest?
            ): Boolean {
                Log.d(TAG, "shouldOverrideUrlLoading()===> ${resourceRequest?.url}")
                return super.shouldOverrideUrlLoading(view, resourceRequest)
            }

            override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
                super.onPageStarted(view, url, favicon)
                Log.d(TAG, "onPageStarted()===> $url")
            }

            override fun onPageFinished(view: WebView?, url: String?) {
                super.onPageFinished(view, url)
                Log.d(TAG, "onPageFinished()===> $url")
                // The qualified call reaches the subclass hook rather than the client's own
                // onPageFinished.
                this@BaseHandwritingWebView.onPageFinished()
            }

            override fun onReceivedError(
                view: WebView?,
                errorCode: Int,
                description: String?,
                failingUrl: String?
            ) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                Log.d(TAG, "onReceivedError()===> ${description}")
            }

            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                Log.d(TAG, "onReceivedError()===>${error?.description},url = ${request?.url}")
            }

        }
    }

    abstract fun initSelfView()

    /**
     * Computed fresh on every read, as stuId_millis or just millis when no user is set. For
     * example, stuId 7 at 1000 ms gives "7_1000". Two reads in the same millisecond give the same
     * id.
     */
    protected val sendId: String
        get() {
        val userInfo = AppGlobal.getInstance()?.userInfo
        if (userInfo != null) {
            return "${userInfo.stuId}_${System.currentTimeMillis()}"
        } else {
            return "${System.currentTimeMillis()}"
        }
    }

    //发消息到js的方法
    protected fun sendToJs(command: String, param: JSONObject?, id: String) {
        // Builds {"type":"onEvent","data":{"command":…,"param":…,"id":…}}; "param" is left out
        // when null.
        val data = JSONObject()
        try {
            data.put("command", command)
            if (param != null) {
                data.put("param", param)
            }
            data.put("id", id)
            val msg = JSONObject()
            msg.put("type", "onEvent")
            msg.put("data", data)
            Log.d(TAG, "msg == > ${msg.toString()}")
            mMainThreadHandler?.post {
                aliyunLog(TAG, command, msg.toString())
                // The JSON text is inserted directly as the object argument of the page's
                // jsHandler.
                evaluateJavascript("javascript:jsHandler($msg)", null);
            }
        } catch (e: Exception) {
            // On a build failure, nothing is sent to the page; the error is only logged.
            aliyunLog(TAG, command, e.message.toString())
            Log.d(TAG, "params error--> ${e.message}")
        }
    }

    /**
     * 页面加载结束
     */
    abstract fun onPageFinished()

    /**
     * 分发JS端的指令
     */
    @Throws(Exception::class)
    abstract fun dispatchMethod(data: JSONObject)

    /**
     * js错误回调
     */
    abstract fun onError(error: Exception)

    override fun destroy() {
        super.destroy()

        // Removes queued bridge dispatches and outbound script calls so none run on a destroyed
        // view.
        mMainThreadHandler?.removeCallbacksAndMessages(null)

        mMainThreadHandler = null
        aliyunLog(TAG, "destroy", "destroy")
    }

    protected fun aliyunLog(main: String, sub: String, content: String) {
        // Each call sends one log entry tagged with the main and sub module names.
        AliyunLogManager.logger()
            .addMainModule(main)
            .addSubModule(sub)
            .addContent(content)
            .log()
    }
}
