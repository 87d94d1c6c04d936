/*
 * Shows a titled web page in an activity, around a Tencent X5 WebView that is created in code and
 * placed in a container, with a loading overlay and an error overlay on top. start passes a title
 * and URL as extras; onCreate stores them, builds the views and the web view, and setupData loads
 * the URL, which the retry button also calls. The client callbacks share progressValue and
 * mainFrameFailed to decide which overlay shows, and a failed main page keeps the error overlay up
 * until setupData resets the flag. If the render process dies, the web view is rebuilt and
 * reloaded unless AppGlobal reports isWebViewCrash. Lifecycle hooks switch JavaScript on and off,
 * hide the system bars, send back presses through web history and tear the web view down on
 * destroy.
 */
package com.garrora.xol.base.business.webview

import android.annotation.SuppressLint
import android.content.Context
import android.content.Intent
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.util.Log
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView

import androidx.appcompat.app.AppCompatActivity

import com.garrora.xol.base.business.R
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.Constant
import com.garrora.xol.base.business.utility.OnlineSettingUtil
import com.garrora.xol.base.business.utility.StatusBarHelper
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class ParentWebViewActivity : AppCompatActivity() {

    private var webView: WebView? = null
    private var top_bar: View? = null
    private var contentContainer: FrameLayout? = null
    private var coverContainer: View? = null

    private var tvTitle: TextView? = null
    private var ivBack: ImageView? = null
    private var errorContainer: View? = null
    private var tv_retry: View? = null

    private var loadingContainer: View? = null
    private var content_layout: View? = null


    /**
     * Latches at 100: once a load reports 100, later progress values are ignored until setupData
     * sets it back to 0.
     */
    private var progressValue = 0
    /**
     * Set by a main-page failure so that later callbacks cannot hide the error overlay; only
     * setupData clears it.
     */
    private var mainFrameFailed = false
    private var name: String? = ""
    private var url: String? = ""

    companion object {
        const val PARAM_NAME = "param_name"
        const val PARAM_URL = "param_url"

        const val uiAnimDelay = 1500L

        /**
         * Either value may be null; a null url means setupData loads nothing and a null name
         * leaves the title empty.
         */
        fun start(context: Context, name: String?, url: String?) {
            val intent = Intent(context, ParentWebViewActivity::class.java)
            intent.putExtra(PARAM_NAME, name)
            intent.putExtra(PARAM_URL, url)
            context.startActivity(intent)
        }

    }

    /**
     * The order matters: the arguments must be read before setupData uses name and url, and
     * setupView creates the web view that setupData loads into.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_web_view_parent)

        intent?.let {
            setupArguments(it)
        }

        setupView(savedInstanceState)

        setupData()


    }

    /**
     * Built with no Looper argument, so it posts to the thread that creates the activity.
     */
    private val hideHandler = Handler()


    /**
     * Applied to coverContainer; IMMERSIVE_STICKY with the hide flags keeps the navigation and
     * status bars hidden until the user swipes them back briefly.
     */
    @SuppressLint("InlinedApi")
    private val hideRunnable = Runnable {
        coverContainer?.systemUiVisibility =
            View.SYSTEM_UI_FLAG_LAYOUT_STABLE or
                    View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_LOW_PROFILE or
                    View.SYSTEM_UI_FLAG_HIDE_NAVIGATION or
                    View.SYSTEM_UI_FLAG_FULLSCREEN or
                    View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
    }

    private fun delayedHide() {
        // Removing the pending run first means repeated calls, such as several quick resumes,
        // leave one run 100 ms after the last call.
        hideHandler.removeCallbacks(hideRunnable)
        hideHandler.postDelayed(hideRunnable, 100)
    }


    /**
     * Only stores the new name and url; nothing reloads until setupData runs again, for example
     * through the retry button.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        intent?.let {
            setupArguments(it)
        }
    }

    /**
     * With no extras the previous values stay; a missing key makes the field null.
     */
    fun setupArguments(intent: Intent) {
        intent.extras?.let {
            name = it.getString(PARAM_NAME)
            url = it.getString(PARAM_URL)
        }
    }


    fun setupView(savedInstanceState: Bundle?) {

        StatusBarHelper.setMode(this, true)

        content_layout = findViewById(R.id.content_layout)

        coverContainer = findViewById(R.id.cover_container)

        ivBack = findViewById(R.id.iv_back)
        tvTitle = findViewById(R.id.tv_title)

        contentContainer = findViewById(R.id.content_container)

        //error
        errorContainer = findViewById(R.id.error_container)
        tv_retry = findViewById(R.id.tv_retry)

        //loading
        loadingContainer = findViewById(R.id.loading_container)

        top_bar = findViewById(R.id.top_bar)


        ivBack?.setOnClickListener { finish() }

        // Retry reloads the stored url and clears the error state.
        tv_retry?.setOnClickListener { setupData() }

        setupWebView()
    }

    private fun setupWebView() {
        // Each call makes a new instance and adds it to contentContainer, which is how the
        // render-crash handler rebuilds the view.
        webView = WebView(this)

        webView?.isVerticalScrollBarEnabled = false
        webView?.isHorizontalScrollBarEnabled = false

        val webSetting = webView?.settings

        webSetting?.defaultTextEncodingName = "utf-8"
        webSetting?.useWideViewPort = true
        webSetting?.loadWithOverviewMode = true
        webSetting?.javaScriptCanOpenWindowsAutomatically = true

        webSetting?.cacheMode = WebSettings.LOAD_DEFAULT
        //(5.0 LOLLIPOP以上可用)
        webSetting?.mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE
        webSetting?.blockNetworkImage = false
        webSetting?.domStorageEnabled = true
        webSetting?.javaScriptEnabled = true
        //自动播放
        webSetting?.mediaPlaybackRequiresUserGesture = false


        webSetting?.allowFileAccess = false
        webSetting?.allowFileAccessFromFileURLs = false
        // The settings pass through OnlineSettingUtil.setAUAFU, so the two file-access values
        // above are not final.
        OnlineSettingUtil.setAUAFU(webSetting)

        // JavaScript is switched off here and the final value is left to OnlineSettingUtil.setJE;
        // onResume later sets it true again.
        webSetting?.javaScriptEnabled = false
        OnlineSettingUtil.setJE(webSetting)


        // Remote debugging of web contents is turned on for every environment except RELEASE.
        if (Constant.ENV != Constant.Env.RELEASE) {
            //在测试环境下允许远程HTTP调试
            WebView.setWebContentsDebuggingEnabled(true)
        }


        webView?.webViewClient = object : SafeWebViewClient() {
            override fun onReceivedHttpError(
                view: WebView?,
                request: WebResourceRequest?,
                errorResponse: WebResourceResponse?
            ) {
                super.onReceivedHttpError(view, request, errorResponse)
                // Both a null request and a null response skip the error branch.
                val statusCode = errorResponse?.statusCode
                // Only a 500 status of the main page shows the error overlay. Any other HTTP error
                // status, such as 404, hides it, unless the main page has failed.
                if (request != null && request.isForMainFrame && statusCode != null && 500 == statusCode) {
                    //500情况 显示错误页
                    mainFrameFailed = true
                    errorContainer?.visibility = View.VISIBLE
                } else if (!mainFrameFailed) {
                    errorContainer?.visibility = View.GONE
                }
            }


            override fun onReceivedError(
                view: WebView?,
                request: WebResourceRequest?,
                error: WebResourceError?
            ) {
                super.onReceivedError(view, request, error)
                // Only failures of the main page show the error overlay. A failed subresource
                // hides it, unless the main page has failed.
                if (request != null && request.isForMainFrame) {
                    mainFrameFailed = true
                    errorContainer?.visibility = View.VISIBLE
                } else if (!mainFrameFailed) {
                    errorContainer?.visibility = View.GONE
                }

            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: WebViewClient.RenderProcessGoneDetail?
            ): Boolean {

                Log.e("WEBVIEW_CRASH", "System killed the ParentWebViewActivity rendering process to reclaim memory. Recreating...")
                NetReportCloudControlManager.getInstance()
                        .webViewALiYunLog(
                                "onRenderProcessGone",
                                "url=${view?.url}" + "name=${view?.javaClass?.simpleName}")
                // When the global flag is set, false is returned and the crash is not handled
                // here.
                if (AppGlobal.getInstance().isWebViewCrash()) {
                    return false
                }
                (view?.parent as ViewGroup).removeView(view)
                // After the dead view is removed and destroyed, a new web view is built and the
                // stored url loaded again, and true reports the crash as handled.
                view?.destroy()
                setupWebView()
                setupData()
                return true
            }


        }


        webView?.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(webView: WebView, newVal: Int) {
                super.onProgressChanged(webView, newVal)
                // Example: values 30 then 100 show then hide the loading overlay; a later 10 from
                // an in-page load is ignored, so the overlay stays hidden.
                if (progressValue < 100) {
                    progressValue = newVal
                }
                loadingContainer?.visibility = if (progressValue < 100) View.VISIBLE else View.GONE
                //error隐藏
                if (!mainFrameFailed) errorContainer?.visibility = View.GONE
            }

            override fun onReceivedTitle(view: WebView, title: String) {
                super.onReceivedTitle(view, title)
                //6.0下
                if (Build.VERSION.SDK_INT < Build.VERSION_CODES.M) {
                    // Runs only below Android 6.0, and unlike the other callbacks it does not
                    // check mainFrameFailed, so the title alone decides the overlay; a title such
                    // as "Error 404" shows it.
                    if (title.contains("404") || title.contains(
                            "500"
                        ) || title.contains("Error") || title.contains("找不到网页") || title.contains(
                            "网页无法打开"
                        )
                    ) {
                        //显示自定义错误页面
                        errorContainer?.visibility = View.VISIBLE
                    } else {
                        //隐藏
                        errorContainer?.visibility = View.GONE
                    }
                }
            }

        }

        contentContainer?.addView(webView)
    }

    fun setupData() {
        // Resetting progress and the failure flag first lets the callbacks of the new load decide
        // the overlays from scratch.
        progressValue = 0
        mainFrameFailed = false
        errorContainer?.visibility = View.GONE
        tvTitle?.text = name
        // A null url leaves the current page as it is.
        url?.let { webView?.loadUrl(it) }
    }


    override fun onResume() {
        super.onResume()
        delayedHide()
        webView?.run {
            // Paired with onStop so scripts run only while the activity is visible.
            settings?.javaScriptEnabled = true
        }
    }

    override fun onStop() {
        webView?.run {
            settings?.javaScriptEnabled = false
        }
        super.onStop()
    }

    override fun onBackPressed() {
        // Page history is used up first; the activity closes only when the web view cannot go
        // back.
        if (webView?.canGoBack() == true) {
            webView?.goBack()
        } else {
            super.onBackPressed()
        }
    }

    override fun onKeyDown(keyCode: Int, event: KeyEvent): Boolean {
        // Consumes the back key only when there is page history; otherwise the default handling
        // runs, which reaches onBackPressed.
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            if (webView?.canGoBack() == true) {
                webView?.goBack()
                return true
            }
        }
        return super.onKeyDown(keyCode, event)
    }

    override fun onDestroy() {
        webView?.run {
            // Loading an empty page, then clearing history and cache, empties the view before it
            // is detached from its parent and destroyed.
            loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            clearHistory()
            clearCache(true)
            if (parent != null) {
                (parent as ViewGroup).removeView(this)
            }
            destroy()
        }
        // Clearing the reference turns any later webView?.… call in a callback into a no-op.
        webView = null
        super.onDestroy()
    }
}
