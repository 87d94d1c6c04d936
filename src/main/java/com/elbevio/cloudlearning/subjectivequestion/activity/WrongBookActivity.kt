/*
 * Hosts an error-book H5 page in a bridge web view. On creation it picks a URL by
 * ClConfig.currentMode and clears the PDF file directory. Once the base class reports header setup
 * done, it loads the page, reports load timing and registers bridge handlers. Pages can open
 * native screens by URL through the router.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebviewTrackUtil
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R

/***********************
 * c端错题本首页H5页面
 ***********************/

class WrongBookActivity : BaseWebViewActivity() {

    private var endTime: Long = 0
    private var startTime: Long = 0
    private var h5Url = ""
    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate, so the reported span includes the base class setup.
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        initWeb()
        // Files in the PDF directory are cleared on every creation of this screen.
        deleteFiles()
    }

    override fun getLayout(): Int {
        return R.layout.subjective_activity_wrong_book
    }

    private fun initWeb() {
        // Modes 0 and 1 share one URL. Any other mode keeps the empty default, so loadWeb skips
        // loading.
        h5Url = when (ClConfig.currentMode) {
            0 -> "https://h5-test.example/xes-errorbook-fe/index.html"
            1 -> "https://h5-test.example/xes-errorbook-fe/index.html"
            2 -> "https://h5-nc.example/xes-errorbook-fe/index.html"
            3 -> "https://h5.example/xes-errorbook-fe/index.html"
            else -> h5Url
        }
        getWebViewHead(h5Url)
    }

    private fun onGoClicked(view: View) {
        // Stores the entered text in shared preferences before loading. The URL is http plus the
        // text, with no port added.
        CommonUtils.setMySP(this, "sp_login_xes", "h5SPet", findViewById<EditText>(R.id.et_url).text.toString())
        findViewById<EditText>(R.id.et_url).visibility = View.GONE
        findViewById<Button>(R.id.btn_go).visibility = View.GONE
        if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
            val nativeUrl = "http://${findViewById<EditText>(R.id.et_url).text}"
            Logger.e("nativeUrl=$nativeUrl")
            loadUrl(nativeUrl)
        }
    }

    private fun loadWeb() {
        if (h5Url.isNotEmpty()) {
            loadUrl(h5Url)
            // endTime is taken when loadUrl returns, so the tracked span runs from onCreate to the
            // load request.
            endTime = System.currentTimeMillis()
            BaseWebviewTrackUtil.webViewStartTrack(startTime, endTime, "xes-errorbook-fe")
        }
        // Runs even when no URL was loaded, so the bridge handlers are always registered.
        registerWebToNative()
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    override fun onResume() {
        super.onResume()
        // Hides the loading dialog on every resume, including returns from screens opened through
        // the router.
        hideLoadingDialog()
    }

    /**
     * 注册JS给native发送的消息
     */
    private fun registerWebToNative() {

        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView, ExtendInfo(null), startTime)
        JsInvokeNativeUtil.openNativeViewRegister(mWebView as BridgeWebView, webToNativeListener)
    }


    private val webToNativeListener: WebToNativeListener = object : WebToNativeListener() {
        override fun openNativeView(title: String?, name: String?, url: String?, data: String?, needPush: String?) {
            super.openNativeView(title, name, url, data, needPush)
            // Navigates by the url argument alone, after calling the base implementation. The
            // title, name, data and needPush arguments are not used here.
            RouteManager.build(url).navigation(this@WrongBookActivity)

        }
    }

    private fun deleteFiles() {
        try {
            // Any exception from the cleanup is caught and ignored, so creation continues.
            FileUtil.deleteFilesInDir(NativeAbilityUtil.getPdfFilePath())
        } catch (e: Exception) {

        }
    }
}
