/*
 * Shows a web page in a dialog pinned to the bottom of the screen, and closes it when the page
 * asks to or when the user taps back. showDialog puts the URL into the arguments Bundle, onCreate
 * reads it into url, and onViewCreated binds the views, configures the web view and loads the
 * page. Web view callbacks then switch the dialog between three display states: loading, content
 * and retry. The back button and the JS bridge handler both close the dialog the same way: they
 * call callBack first, then dismiss. The web view is destroyed together with the view hierarchy.
 */
package com.garrora.xes.app.common.ktx.mvvm.nps.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.DialogCallBack
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.common.utils.ScreenUtil
import com.garrora.xes.app.resource.widget.LoadingDialogBlack
import com.garrora.xes.app.web.XesSecurityWebView
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class NPSHalfScreenDialog : DialogFragment() {

    lateinit var ivBack: ImageView

    lateinit var webView: XesSecurityWebView

    /**
     * Set by the caller after showDialog returns. When null, closing only dismisses the dialog.
     */
    var callBack: DialogCallBack? = null

    /**
     * Created in initWebView, so it is null until the view exists. The state methods check for
     * null before using it.
     */
    var loadingDialog: LoadingDialogBlack? = null

    lateinit var emptyView: EmptyView

    /**
     * Filled from arguments in onCreate, which runs before initView loads it. The retry click
     * reloads the same value.
     */
    var url: String? = null

    companion object {

        private const val URL = "url"

        /**
         * Name of the JS bridge handler that the page calls to close this dialog.
         */
        private const val CLOSE_NPS_ALERT = "xesApp_base_closeNPS_Alert"

        private const val TAG = "NPSHalfScreenDialog"

        @JvmStatic
        fun showDialog(url: String, fragmentManager : FragmentManager) : NPSHalfScreenDialog{
            val args = Bundle()
            val fragment = NPSHalfScreenDialog()
            args.putString(URL, url)
            fragment.setStyle(STYLE_NORMAL, R.style.full_screen_dialog)
            fragment.arguments = args
            fragment.show(fragmentManager, TAG)

            return fragment
        }

    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        initData()
    }

    override fun onStart() {
        super.onStart()
        // Gravity is applied in onStart because the dialog and its window already exist by then.
        setGravity()
    }

    fun setGravity() {
        val dialog = dialog
        dialog?.window?.setGravity(Gravity.BOTTOM)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initView(view)
    }

    override fun onDestroyView() {
        // webView is lateinit and is only assigned in initView. Reading it before that would
        // throw, so destroy runs only once it is initialized.
        if (::webView.isInitialized) {
            webView.destroy()
        }
        super.onDestroyView()
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.common_ktx_dialog_nps_half_window, container, false)
    }

    /**
     * The order matters: initWebView uses all three bound views, and loadUrl needs the configured
     * web view.
     */
    fun initView(view: View) {
        webView = view.findViewById<View>(R.id.webView) as XesSecurityWebView
        emptyView = view.findViewById<View>(R.id.emptyView) as EmptyView
        ivBack = view.findViewById(R.id.iv_back)
        initWebView()
        loadUrl(url)
    }

    fun initData() {
        url = arguments?.getString(URL)
    }

    private fun initWebView() {
        loadingDialog = LoadingDialogBlack(context, com.garrora.xes.app.resource.R.style.dialogStyle)
        // Sets 20dp padding on the left, right and top, and adds the status bar height to the top.
        // For example, at 3x density with a 72px status bar, the padding is 60, 132, 60 and 0 px.
        ivBack.setPadding(ScreenUtil.dip2px(context, 20f),
            ScreenUtil.getStatusBarHeight(context) + ScreenUtil.dip2px(context, 20f),
            ScreenUtil.dip2px(context, 20f), 0)
        //视频自动播放
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        // A dim amount of 0 keeps the screen behind the dialog from being darkened.
        dialog?.window?.setDimAmount(0f)
        //注册JsBridge
        registerHandler()
        ivBack.setImageResource(R.drawable.ic_toolbar_back)
        ivBack.setOnClickListener {
            callBack?.callBack()
            dismissAllowingStateLoss()
        }
        // Retry goes back through loadUrl, so the network is checked again before reloading.
        emptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                //点击刷新按钮
                loadUrl(url)
            }
        })
        emptyView.setSystemErrorView(context?.getString(R.string.common_ktx_system_error))
        // The error view starts hidden and only appears through showRetry.
        emptyView.gone()

        webView.setCallback(object : XesSecurityWebView.Callback {
            override fun isSecondPage() {

            }

            override fun onHideCustomView() {

            }

            override fun onShowTipsDialog(type: Int, title: String?, message: String?) {

            }

            override fun onReceivedTitle(title: String?) {

            }

            override fun onShowCustomView(view: View?, callback: IX5WebChromeClient.CustomViewCallback?) {

            }

            // This callback is treated the same as a finished page: it shows the content.
            override fun closeCloudLeaningDialog() {
                showContent()
            }

            // Every error code leads to the same retry screen.
            override fun onReceivedError(errorCode: Int) {
                showRetry()
            }

            override fun onSslError() {

            }

            override fun initJSMonitorX5ForWebview(webView: WebView?, isX5EnabledBoolean: Int) {

            }

            override fun onPageFinished() {
                showContent()
            }

            override fun onPermissionRequest(request: PermissionRequest?) {

            }

            override fun onPageStart() {
                showLoading()
            }

            override fun finishActivity() {

            }

            // Dismisses the dialog and returns true to report the render process loss as handled.
            override fun onRenderProcessGone(view: WebView?, detail: WebViewClient.RenderProcessGoneDetail?): Boolean {
                dismissAllowingStateLoss()
                return true
            }

        })

    }

    /**
     * With no network, the retry view is shown without asking the web view to load anything.
     */
    private fun loadUrl(url: String?) {
        if (!NetworkUtil.isNetAvailable(context)) {
            showRetry()
            return
        }
        webView.loadUrl(url)
    }

    /**
     * 显示网页内容
     */
    fun showContent() {
        // In the content state the back button is hidden, so closing relies on the page's JS
        // handler.
        emptyView.gone()
        webView.visible()
        ivBack.gone()
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    /**
     * 显示loading
     */
    fun showLoading() {
        emptyView.gone()
        webView.gone()
        ivBack.gone()
        // The spinner is shown only if it is not already showing, so repeated page starts don't
        // show it twice.
        if (loadingDialog != null && !loadingDialog!!.isShowing) {
            loadingDialog!!.show()
        }
    }

    fun showRetry() {
        emptyView.visible()
        webView.gone()
        // Only the retry state shows the back button, so the user can leave a page that failed to
        // load.
        ivBack.visible()
        if (loadingDialog != null && loadingDialog!!.isShowing) {
            loadingDialog!!.dismiss()
        }
    }

    private fun registerHandler() {
        // The message data and the response callback are not used. The call only closes the
        // dialog.
        webView.registerHandler(CLOSE_NPS_ALERT) { s, callBackFunction ->
            LogUtil.d("nps CLOSE_NPS_ALERT")
            callBack?.callBack()
            dismissAllowingStateLoss()
        }
    }
}
