/*
 * Shows a survey page in a web view over a transparent overlay, driven by a JSON string passed in
 * the launching intent. onCreate reads that string, wires the close controls and two bridge
 * handlers, then asks the server for a survey URL. If the returned URL's MD5 key (uid + taskId +
 * url) is already cached locally, the survey counts as already shown and the screen closes.
 * Otherwise the key is cached, the web container's height may be scaled, missing query parameters
 * are appended and the page is loaded. Every exit goes through closeNps, which finishes the
 * activity and posts a status code on the default EventBus.
 */
package com.elbevio.cloudlearning.basewebview.activity

import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.DisplayMetrics
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.ecryption.MD5Utils
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.garrora.xes.app.web.XesSecurityWebView
import com.elbevio.cloudlearning.basewebview.R
import com.elbevio.cloudlearning.basewebview.bean.NPSDataBean
import com.elbevio.cloudlearning.basewebview.bean.NPSRequestBean
import com.elbevio.cloudlearning.basewebview.bean.NpsCacheBean
import com.elbevio.cloudlearning.basewebview.bean.NpsCallbackBean
import com.elbevio.cloudlearning.basewebview.request.BaseWebRequest
import com.elbevio.cloudlearning.basewebview.util.NpsCacheDBHelper
import com.elbevio.cloudlearning.viewtools.util.StatusBarUtil
import com.elbevio.cloudlearning.bcmpt.base.BaseActivity
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.net.NetCallback
import com.elbevio.cloudlearning.bcmpt.utils.SystemUtils
import org.greenrobot.eventbus.EventBus

open class NPSActivity : BaseActivity() {
    private var npsDataBean: NPSDataBean? = null
    private var npsData = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.basewebview_activity_nps)
        StatusBarUtil.setTransparent(this)
        // Zero for both animations suppresses the window transition when this screen opens.
        overridePendingTransition(0, 0)
        // getIntentData must run before initData, which parses npsData, and initView registers the
        // bridge handlers before any page can load.
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        // A missing extra becomes an empty string rather than null.
        npsData = intent.getStringExtra("npsData") ?: ""
    }

    private fun initView() {
        // A tap on the backdrop or on the close icon counts as a manual close, status 2.
        findViewById<ConstraintLayout>(R.id.cl_root).setOnClickListener { closeNps(2) }
        findViewById<ImageView>(R.id.close).setOnClickListener { closeNps(2) }
        // The page reports its submit result through these bridge calls, mapped to status 0
        // (success) and 1 (failure); their arguments are ignored.
        findViewById<XesSecurityWebView>(R.id.webview).registerHandler(
            "evaluateSubmitSuccess"
        ) { _: String?, _: CallBackFunction? -> closeNps(0) }
        findViewById<XesSecurityWebView>(R.id.webview).registerHandler(
            "evaluateSubmitFail"
        ) { _: String?, _: CallBackFunction? -> closeNps(1) }
    }

    private fun initData() {
        // npsDataBean is nullable, so later reads use ?. and an absent field is concatenated into
        // keys and URLs as the text "null".
        npsDataBean = GsonUtil.gson().fromJson(npsData, NPSDataBean::class.java)
        val bean = NPSRequestBean(
            npsDataBean?.sceneId,
            npsDataBean?.occasionId,
            ClUserInfo.getInstance().uid,
            npsDataBean?.classId
        )
        BaseWebRequest.npsGetUrl(bean, object : NetCallback<String>() {
            override fun onSuccess(npsUrl: String?) {
                if (npsUrl.isNullOrEmpty()) {
                    closeNps(3)
                    return
                }
                // A matching key means this exact URL was already shown for this user and task.
                val md5KeyExist = NpsCacheDBHelper.isMd5KeyExist(getMD5(npsUrl))
                if (md5KeyExist!!) {
                    //本地存储了同一运营场次内返回的地址，但是当前的npsUrl与该相同，找不到合适的地址，不显示nps
                    closeNps(3)
                    return
                }else {
                    // Caching happens before display, so the same URL returned later for this user
                    // and task is suppressed.
                    cacheToDB(npsUrl)
                    val heightPercentage = Uri.parse(npsUrl).getQueryParameter("heightPercentage")
                    if (!TextUtils.isEmpty(heightPercentage)) {
                        // For example, heightPercentage=60 gives 0.6, and on a 2000-pixel screen
                        // the container becomes 1200 pixels tall.
                        val heightPercent = heightPercentage?.let { it.toFloat() / 100 } as Float
                        val screenHeight = screenHeight
                        val layoutParams =
                            findViewById<FrameLayout>(R.id.fl_webview).layoutParams
                        layoutParams.height = (screenHeight * heightPercent).toInt()
                        findViewById<FrameLayout>(R.id.fl_webview).layoutParams = layoutParams
                    }
                    // The overlay becomes visible only on this path; every close path finishes
                    // without showing it.
                    findViewById<ConstraintLayout>(R.id.cl_root).visibility = View.VISIBLE
                    // The appended parameters each begin with "&"; if npsUrl has no query string
                    // yet, the first one starts it with "?" instead.
                    val urlParams = getUrlParams(npsUrl)
                    // For example, "host/nps" with urlParams "&uId=7" loads as "host/nps?uId=7".
                    findViewById<XesSecurityWebView>(R.id.webview).loadUrl(
                        npsUrl + if (npsUrl.contains("?") || urlParams.isEmpty()) urlParams else "?" + urlParams.substring(1)
                    )
                }
            }

            override fun onError(clHttpException: ClHttpException?, failureString: String?) {
                // A request failure is reported with the same status, 3, as an empty URL.
                closeNps(3)
            }
        })
    }

    /**
     * Each parameter is added only if its name appears nowhere in npsUrl. Because this is a
     * substring test, the name occurring anywhere in the URL suppresses it. The result is either
     * empty or begins with "&".
     */
    private fun getUrlParams(npsUrl: String): String {
        var urlParams = ""
        if (!npsUrl.contains("uId")) {
            urlParams = urlParams + "&uId=" + ClUserInfo.getInstance().uid
        }
        if (!npsUrl.contains("sceneId")) {
            urlParams = urlParams + "&sceneId=" + npsDataBean?.sceneId
        }
        if (!npsUrl.contains("occasionId")) {
            urlParams = urlParams + "&occasionId=" + npsDataBean?.occasionId
        }
        if (!npsUrl.contains("clientId")) {
            // clientId is "pad" when SystemUtils.isTablet says so, otherwise "aphone".
            urlParams =
                urlParams + "&clientId=" + if (SystemUtils.isTablet(BcmptInitor.context)) "pad" else "aphone"
        }
        if (!npsUrl.contains("bizPlatform")) {
            urlParams = urlParams + "&bizPlatform=" + npsDataBean?.bizPlatform
        }
        if (!npsUrl.contains("bizField")) {
            // bizField joins classId and taskId; classId 12 and taskId 34 give "12_34".
            urlParams = urlParams + "&bizField=" + npsDataBean?.classId + "_" + npsDataBean?.taskId
        }
        return urlParams
    }

    /**
     * 获取拦截NPS弹窗的md5key
     * md5Key为uid+taskId+url
     */
    private fun getMD5(url: String): String {
        // The lookup in onSuccess and the stored key both come from here, so they match for the
        // same uid, taskId and url.
        return MD5Utils.encodeMD5(ClUserInfo.getInstance().uid + npsDataBean?.taskId + url)
    }

    private fun cacheToDB(url: String) {
        val bean = NpsCacheBean()
        bean.uid = ClUserInfo.getInstance().uid
        bean.taskId = npsDataBean?.taskId
        bean.npsUrl = url
        bean.md5Key = getMD5(url)
        // The insert time is stored as epoch milliseconds in string form.
        bean.insertTime = System.currentTimeMillis().toString()
        NpsCacheDBHelper.cacheToDB(bean)
    }

    /**
     * @note nps状态：0-提交成功,1-提交失败,2-手动关闭,3-没有拉取到nps,不显示nps
     */
    private fun closeNps(npsStatus: Int) {
        finish()
        // Subscribers receive the status after finish has been requested.
        EventBus.getDefault().post(NpsCallbackBean(npsStatus))
    }

    /**
     * Full display height in pixels, used only to scale the web container.
     */
    val screenHeight: Int
        get() {
            val windowManager = this@NPSActivity.windowManager
            val dm = DisplayMetrics()
            windowManager.defaultDisplay.getMetrics(dm)
            return dm.heightPixels
        }

    override fun onDestroy() {
        // The web view is detached, stopped, stripped of its clients, blanked, cleared and
        // destroyed before super.onDestroy.
        val webView = findViewById<XesSecurityWebView>(R.id.webview)
        if (webView != null) {
            webView.removeCallbacks(null)
            findViewById<FrameLayout>(R.id.fl_webview)?.removeView(webView)
            webView.stopLoading()
            webView.webViewClient = null
            webView.webChromeClient = null
            webView
                .loadDataWithBaseURL(null, "", "text/html", "utf-8", null)
            webView.clearHistory()
            webView.destroy()
        }
        super.onDestroy()
    }
}
