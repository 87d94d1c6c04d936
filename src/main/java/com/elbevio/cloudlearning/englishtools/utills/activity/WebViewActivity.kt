/*
 * Shows a web page in an embedded WebView, taking its URL from the launching intent's "phoneUrl"
 * extra. onCreate inflates the layout and calls initView, which wires the back and error views and
 * reads the URL. initData then checks connectivity before initWebView configures the settings,
 * installs the page and chrome clients, loads the URL and sends user details to the page's
 * "setUserInfo" bridge handler. The error text and the WebView swap visibility: a failure shows
 * the text and hides the page, a clean finished load does the reverse, and tapping the error text
 * runs initData again.
 */
package com.elbevio.cloudlearning.englishtools.utills.activity

import android.os.Build
import android.os.Bundle
import android.view.KeyEvent
import android.view.View
import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebViewClient
import com.garrora.xes.app.resource.widget.webview.jsbridge.DefaultHandler
import com.garrora.xes.app.web.utils.XesWebSettingsUtil
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebView
import com.elbevio.basedatasupport.asm.MethodAgent
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.net.GsonHelper
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils
import com.elbevio.cloudlearning.englishtools.R
import com.elbevio.cloudlearning.englishtools.utills.manager.DialogUtilsEnglish
import com.elbevio.cloudlearning.englishtools.utills.utils.setOnClick
import kotlinx.android.synthetic.main.ent_activity_web_view.*

class WebViewActivity: EnglishBaseActivity(), View.OnClickListener {
    // Assigned once in initView before any load; if the extra is absent, Kotlin's toString on null
    // yields the text "null", and that is what gets loaded.
    private lateinit var phoneUrl: String
    override fun onCreate(savedInstanceState: Bundle?) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onCreate", true)
        super.onCreate(savedInstanceState)
        setContentView(R.layout.ent_activity_web_view)
        initView()
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onCreate", false)
    }
    private fun initView() {
        // After this call, onClick below receives taps on both the back icon and the error text.
        setOnClick(this, ivBackWeb, tvDataError)
        phoneUrl = intent.getStringExtra("phoneUrl").toString()
        initData()
    }
    private fun initData() {
        // With no network, no WebView setup happens; the block passed to the toast switches to the
        // error view, so a later tap on it retries from here.
        if (!CommonUtils.isNetWorkAvailable(this)) {
            DialogUtilsEnglish.getInstance().showSimpleTextToast(this, getString(R.string.bcm__net_error)) {
                tvDataError.visibility = View.VISIBLE
                enWebview.visibility = View.GONE
            }
        } else {
            initWebView()
        }
    }
    private fun initWebView() {
        enWebview.setDefaultHandler(DefaultHandler())
        enWebview.isVerticalScrollBarEnabled = true
        val webSettings = enWebview.getSettings()
        // Wide viewport plus overview mode lay the page out at its viewport width and then zoom
        // out so it fits the screen.
        webSettings.useWideViewPort = true
        webSettings.loadWithOverviewMode = true
        webSettings.allowFileAccess = true
        // Zoom is turned off, and both the on-screen and built-in zoom controls are hidden, so the
        // page stays at the fitted scale.
        webSettings.setSupportZoom(false)
        webSettings.displayZoomControls = false
        webSettings.builtInZoomControls = false
        webSettings.setAppCacheEnabled(true)
        webSettings.mediaPlaybackRequiresUserGesture = false
        webSettings.setCacheMode(-1 as Int); //设置 缓存模式
        // 开启 DOM storage API 功能
        webSettings.domStorageEnabled = true
        // An HTTPS page will not load any HTTP subresources.
        webSettings.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        webSettings.javaScriptEnabled = false
        XesWebSettingsUtil.setJE(webSettings)
        // pageError lives in this client instance, and each retry through initWebView builds a new
        // client, so every fresh load starts with the flag false.
        enWebview.setWebViewClient(object : BridgeWebViewClient(enWebview) {
            private var pageError = false
            // Cancelling stops the load of any page whose certificate check fails, rather than
            // proceeding.
            override fun onReceivedSslError(webView: WebView?, sslErrorHandler: SslErrorHandler?, sslError: SslError?) {
                if (sslErrorHandler != null) {
                    sslErrorHandler.cancel()
                }
            }
            override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                // Returning true means the app handled the URL and the WebView will not navigate;
                // any other URL falls through to the bridge client's own handling.
                return if (WebViewInterceptUtil.isInterceptURL(this@WebViewActivity, request?.url?.toString())) {
                    true
                } else super.shouldOverrideUrlLoading(webView, request)
            }
            override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
                super.onReceivedError(view, request, error)
                // Skips view updates once the activity is closing.
                if (isFinishing) {
                    return
                }
                // Only main-frame failures switch to the error view; a failed image or script
                // inside the page leaves the page shown. pageError stays set so that
                // onPageFinished, which can still fire after a failure, does not reveal the broken
                // page.
                if (request != null && request.isForMainFrame()) {
                    pageError = true
                    hideLoadingDialog()
                    tvDataError.visibility = View.VISIBLE
                    enWebview.visibility = View.GONE
                }
            }
            override fun onReceivedError(view: WebView?, errorCode: Int, description: String?, failingUrl: String?) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                if (isFinishing) {
                    return
                }
                //从 API 23 起只由带 WebResourceRequest 的回调处理
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                } else {
                    pageError = true
                    tvDataError.visibility = View.VISIBLE
                    enWebview.visibility = View.GONE
                }
            }
            override fun onPageFinished(webView: WebView?, url: String?) {
                super.onPageFinished(webView, url)
                // Example: the main frame fails, pageError becomes true, this returns early, and
                // the error text stays visible.
                if (isFinishing || pageError) {
                    return
                }
                tvDataError!!.visibility = View.GONE
                enWebview!!.visibility = View.VISIBLE
            }
        })
        enWebview.setWebChromeClient(object : WebChromeClient() {
            override fun onReceivedTitle(webView: WebView?, title: String?) {
                super.onReceivedTitle(webView, title)
                if (isFinishing) {
                    return
                }
                // The page's title becomes the toolbar title.
                tvTitleWeb!!.text = title
            }
        })
        enWebview.loadUrl(phoneUrl)

        // The values come from the shared user instance and the system utils. Gson turns them into
        // a JSON object of strings, which goes to the page's "setUserInfo" handler with no
        // response callback.
        val hashMap = HashMap<String, String>()
        hashMap["userid"] = ClUserInfo.getInstance().studentId
        hashMap["citycode"] = ClUserInfo.getInstance().areaCode
        hashMap["token"] = ClUserInfo.getInstance().token
        hashMap["appversion"] = SystemUtils.getVersionName(this)
        // For example, a system version of "10" is sent as "android:10".
        hashMap["systemversion"] = "android:" + SystemUtils.getSystemVersion()
        enWebview.callHandler("setUserInfo", GsonHelper.getGson().toJson(hashMap), null)
    }

    override fun onClick(view: View?){
        MethodAgent.onViewClicked(view)
        MethodAgent.visualizedOnViewClicked(view)
        // While MethodAgent.trackSwitch is true, the tap is only recorded and neither action runs.
        if (MethodAgent.trackSwitch) return
        when (view) {
            ivBackWeb -> onBackPressed()
            // A retry repeats the network check; when online, it builds fresh clients, reloads
            // phoneUrl and sends the user info again.
            tvDataError -> initData()
        }
    }

    /**
     * 按 返回键   网页可回退时回退上一步
     */
    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Any other key, or back when the page has no history, goes to the default handling;
        // otherwise back steps through the page history.
        if (keyCode != 4 || !enWebview.canGoBack()) {
            return super.onKeyDown(keyCode, event)
        }
        enWebview.goBack()
        return true
    }

    // Each lifecycle override wraps its super call between start and end trace markers for the APM
    // agent.
    public override fun onRestart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onRestart", true)
        super.onRestart()
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onRestart", false)
    }

    public override fun onResume() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onResume", true)
        super.onResume()
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onResume", false)
    }

    public override fun onStart() {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onStart", true)
        super.onStart()
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onStart", false)
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        ActivityAgent.onTrace("com.elbevio.cloudlearning.englishtools.utills.activity.WebViewActivity", "onWindowFocusChanged", true)
        super.onWindowFocusChanged(hasFocus)
    }
}
