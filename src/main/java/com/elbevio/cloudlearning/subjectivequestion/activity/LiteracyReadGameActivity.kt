/*
 * Hosts a web-based literacy reading game in a bridge WebView and connects the page's JavaScript
 * calls to native handlers. onCreate reads the "data" and "index" extras and picks the game route
 * from data's routerType. It then asks the base class for the web head, and getWebViewHeadEnd
 * loads the page and registers the bridge handlers. The raw data string is handed to the page
 * through setGameDataRegister. Pause and restart tell the page when the app goes inactive or
 * active again.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.constant.ChsConfig
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookJsInvokeNativeUtil
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookNativeInvokeJsUtil
import org.json.JSONObject

class LiteracyReadGameActivity : BaseWebViewActivity() {
    /**
     * Raw JSON string from the intent, or "" when the extra is missing; an empty value skips route
     * selection but is still passed to the page as-is.
     */
    private lateinit var data: String
    private lateinit var index: String
    /**
     * Starts as the configured base URL and gets a route suffix in getIntentParams.
     */
    private var h5Url: String = ChsConfig.LITERACY_READ_BASE_H5_URL

    private val webToNativeListener: WebToNativeListener = object : WebToNativeListener() {
        override fun openNativeView(title: String?, name: String?, url: String?, data: String?, needPush: String?) {
            super.openNativeView(title, name, url, data, needPush)
            // Only paths starting with "/" are routed in-app, e.g. "/a/B" navigates; null, "" or a
            // full http URL get only the base handling.
            if (!url.isNullOrEmpty() && url.startsWith("/")) {
                RouteManager.build(url).navigation(this@LiteracyReadGameActivity)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Must run before getWebViewHead so h5Url already carries its route suffix.
        getIntentParams()
        getWebViewHead(h5Url)
    }

    private fun getIntentParams() {
        data = intent?.getStringExtra("data") ?: ""
        index = intent?.getStringExtra("index") ?: ""
        if (!TextUtils.isEmpty(data)) {
            // routerType 1 selects PassTestGame, and an absent key or any other value selects
            // interactiveGame; a non-JSON data string makes the JSONObject constructor throw here.
            if (JSONObject(data).optInt("routerType", 0) == 1) {
                // E.g. base B becomes B + "/index.html#/PassTestGame?&isNative=true".
                h5Url = h5Url+  "/index.html#/PassTestGame?&isNative=true"
            } else {
                h5Url = h5Url+  "/index.html#/interactiveGame?&isNative=true"
            }
        }
    }

    override fun getLayout(): Int {
        return R.layout.subjective_chsweb_activity_learning_accompany
    }

    /**
     * The base class calls this once the head step finishes, so loading waits for it.
     */
    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    /**
     * 处理前往按钮点击事件
     * @param v 触发事件的视图(GO按钮)
     */
    private fun onGoButtonClick(v: View) {
        // Stores the typed host under "h5SPet" in the "sp_login_xes" preferences, even when it is
        // empty.
        CommonUtils.setMySP(this, "sp_login_xes", "h5SPet", findViewById<EditText>(R.id.et_url).text.toString())
        findViewById<EditText>(R.id.et_url).visibility = View.GONE
        findViewById<Button>(R.id.btn_go).visibility = View.GONE

        // 判断h5域名,如果有输入的域名则加载它
        if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
            var h5UrlNew = "http://" + findViewById<EditText>(R.id.et_url).text + "/index.html#/interactiveGame?&isNative=true"
            if (!TextUtils.isEmpty(data)) {
                if (JSONObject(data).optInt("routerType", 0) == 1) {
                    h5UrlNew = "http://" + findViewById<EditText>(R.id.et_url).text + "/index.html#/PassTestGame?&isNative=true"
                }
            }
            Logger.e("nativeUrl=$h5UrlNew")
            loadUrl(h5UrlNew)
            Logger.e(h5UrlNew)
            // Registers the game data handler again for the newly loaded page.
            PicbookJsInvokeNativeUtil.setGameDataRegister(mWebView as BridgeWebView, data)
        }
    }

    /**
     * 加载web
     */
    private fun loadWeb() {

        if (h5Url.isNotEmpty()) {
            Logger.e("h5Url=$h5Url")
            loadUrl(h5Url)
        }
        // 注册所有h5调用native接口
        registerWebToNative()
    }

    /**
     * 注册所有h5调用native接口
     */
    private fun registerWebToNative() {
        // 需要提供用户信息和设备信息
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView, ExtendInfo(null), 0)
        // 启动native界面
        JsInvokeNativeUtil.openNativeViewRegister(mWebView as BridgeWebView, webToNativeListener)
        PicbookJsInvokeNativeUtil.setGameDataRegister(mWebView as BridgeWebView, data)

        // 设置游戏结束监听事件
        PicbookJsInvokeNativeUtil.GameCompleteRegister(this, mWebView as BridgeWebView)

        // 隐藏loading图
        hideLoadingDialog()
    }

    override fun onPause() {
        super.onPause()
        Logger.e("==xesApp_webAbility_appInActive")
        // The matching active notice is sent from onRestart, which Android calls only after the
        // activity was stopped.
        PicbookNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView as BridgeWebView)
        // 隐藏loading图
        hideLoadingDialog()
    }

    override fun onRestart() {
        super.onRestart()
        PicbookNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView as BridgeWebView)
    }

    override fun onDestroy() {
        super.onDestroy()
    }
}
