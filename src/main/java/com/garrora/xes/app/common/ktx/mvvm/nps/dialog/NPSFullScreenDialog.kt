/*
 * Shows a full-screen dialog fragment that hosts an XesSecurityWebView loading a URL passed in
 * through its arguments. showDialog packs the URL into a Bundle, and onViewCreated reads it back
 * before wiring the views and starting the load. Web view callbacks move the screen between three
 * states: loading, content and retry. Each state toggles the empty view, the web view, the toolbar
 * and a loading dialog. The back button and a JS bridge handler both invoke the caller-set
 * callBack and then dismiss; a lost render process dismisses without invoking callBack.
 */
package com.garrora.xes.app.common.ktx.mvvm.nps.dialog

import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.fragment.app.FragmentManager
import com.garrora.xes.app.common.ktx.R
import com.garrora.xes.app.common.ktx.ext.view.gone
import com.garrora.xes.app.common.ktx.ext.view.visible
import com.garrora.xes.app.common.ktx.mvvm.nps.constant.DialogCallBack
import com.garrora.xes.app.common.ktx.widget.EmptyView
import com.garrora.xes.app.common.ktx.widget.dialogfragment.BaseDialogFragment
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.resource.widget.LoadingDialogBlack
import com.garrora.xes.app.web.XesSecurityWebView
import com.tencent.smtt.export.external.interfaces.IX5WebChromeClient
import com.tencent.smtt.export.external.interfaces.PermissionRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

class NPSFullScreenDialog : BaseDialogFragment() {

    companion object {
        private const val TAG = "NPSFullScreenDialog"

        private const val URL: String = "url"
        /**
         * This is the JS bridge handler name that registerHandler binds; when the page calls it,
         * the dialog closes.
         */
        private const val CLOSE_NPS_ALERT: String = "xesApp_base_closeNPS_Alert"

        @JvmStatic
        fun showDialog(url: String, fragmentManager: FragmentManager): NPSFullScreenDialog {
            val bundle = Bundle()
            bundle.putString(URL, url)
            val dialog = NPSFullScreenDialog()
            dialog.arguments = bundle
            dialog.show(fragmentManager, TAG)
            return dialog
        }
    }

    /**
     * It is created in initWebView and stays null until then, which is why showLoading checks it
     * for null.
     */
    var loadingDialog: LoadingDialogBlack? = null
    var url: String? = null
    /**
     * It is invoked before dismissal on the back-button and JS-close paths only.
     */
    var callBack: DialogCallBack? = null

    /**
     * These are assigned in initView; onDestroyView also uses webView.
     */
    lateinit var webView: XesSecurityWebView
    lateinit var emptyView: EmptyView
    lateinit var ivBack: ImageView
    lateinit var toolBar: LinearLayout

    override fun getLayoutHeight(): Float {
        return 1.0f
    }

    override fun getLayoutPosition(): Int {
        return Gravity.BOTTOM
    }

    /**
     * It sizes the window to match the parent in both width and height.
     */
    override fun setSize() {
        dialog?.window?.setLayout(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT)
    }

    override fun setTranslucentWindow() {
        // Together with setDimAmount(0f) in initWebView, this keeps the content behind the dialog
        // undimmed.
        dialog?.window?.clearFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND)
    }

    override fun getEyeProtectionView(): List<View?> {
        return listOf(view)
    }

    override fun setAnimation() {
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // initData must run first, because initView ends with loadUrl(url), which needs url to be
        // set.
        initData()
        initView(view)
    }

    fun initView(view: View) {
        webView = view.findViewById(R.id.webView)
        emptyView = view.findViewById(R.id.emptyView)
        ivBack = view.findViewById(R.id.iv_back)
        toolBar = view.findViewById(R.id.toolBar)
        // Callbacks and the close handler are registered before the first load, so the earliest
        // page events already reach them.
        initWebView()
        loadUrl(url)
    }

    fun initData() {
        url = arguments?.getString(URL)
    }

    private fun initWebView() {
        loadingDialog = LoadingDialogBlack(context, com.garrora.xes.app.resource.R.style.dialogStyle)
        // This lets page media start playing without a user tap.
        webView.settings.mediaPlaybackRequiresUserGesture = false
        webView.isVerticalScrollBarEnabled = false
        webView.isHorizontalScrollBarEnabled = false
        dialog?.window?.setDimAmount(0f)
        registerHandler()

        ivBack.setImageResource(R.drawable.ic_toolbar_back)
        ivBack.setOnClickListener {
            callBack?.callBack()
            // dismissAllowingStateLoss also dismisses after the host's state has been saved, where
            // a plain dismiss would throw.
            dismissAllowingStateLoss()
        }

        emptyView.setErrorClickListener(object : EmptyView.ErrorClickListener {
            override fun onErrorClick(option: Int) {
                // Retry reloads the same url and ignores option.
                loadUrl(url)
            }
        })

        emptyView.setSystemErrorView(context?.getString(R.string.common_ktx_system_error))
        emptyView.gone()
        // Both start hidden; the first callback or a failed network check decides which state
        // shows.
        toolBar.gone()

        webView.setCallback(object : XesSecurityWebView.Callback {
            override fun onReceivedError(errorCode: Int) {
                showRetry()
            }

            override fun onPageStart() {
                showLoading()
            }

            override fun onPageFinished() {
                showContent()
            }

            // This event is handled the same way as a finished page.
            override fun closeCloudLeaningDialog() {
                showContent()
            }

            override fun onRenderProcessGone(
                view: WebView?,
                detail: WebViewClient.RenderProcessGoneDetail?
            ): Boolean {
                // The dialog closes without calling callBack; returning true reports the
                // render-process loss as handled.
                dismissAllowingStateLoss()
                return true
            }

            // The remaining callbacks are left empty, so these events do not change the dialog.
            override fun finishActivity() {
            }

            override fun onShowTipsDialog(status: Int, title: String?, message: String?) {
            }

            override fun onSslError() {
            }

            override fun initJSMonitorX5ForWebview(webview: WebView?, status: Int) {
            }

            override fun isSecondPage() {
            }

            override fun onShowCustomView(p0: View?, p1: IX5WebChromeClient.CustomViewCallback?) {
            }

            override fun onHideCustomView() {
            }

            override fun onPermissionRequest(p0: PermissionRequest?) {
            }

            override fun onReceivedTitle(p0: String?) {
            }

        })
    }

    private fun loadUrl(url: String?) {
        // When offline, the screen goes straight to the retry state without calling the web view,
        // so onPageStart never fires.
        if (!NetworkUtil.isNetAvailable(context)) {
            showRetry()
            return
        }
        webView.loadUrl(url)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.common_ktx_dialog_nps_full_window, container, false)
    }

    override fun onDestroyView() {
        // Loading is stopped and the web view destroyed before super tears down the view
        // hierarchy.
        webView.stopLoading()
        webView.destroy()
        super.onDestroyView()
    }

    /**
     * In the content state, the page and toolbar show, the error view hides, and any visible
     * loading dialog is dismissed.
     */
    fun showContent() {
        emptyView.gone()
        webView.visible()
        toolBar.visible()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    fun showLoading() {
        emptyView.gone()
        webView.gone()
        toolBar.gone()
        // The dialog is shown only if it exists and is not already showing, so repeated
        // onPageStart calls do not stack it.
        if (loadingDialog != null && loadingDialog?.isShowing != true) {
            loadingDialog?.show()
        }
    }

    fun showRetry() {
        emptyView.visible()
        webView.gone()
        // In the retry state, unlike the loading state, the toolbar stays visible beside the error
        // view.
        toolBar.visible()
        if (loadingDialog?.isShowing == true) {
            loadingDialog?.dismiss()
        }
    }

    private fun registerHandler() {
        // Both handler arguments are ignored; any call closes the dialog.
        webView.registerHandler(CLOSE_NPS_ALERT) { _, _ ->
            LogUtil.d("nps CLOSE_NPS_ALERT")
            callBack?.callBack()
            dismissAllowingStateLoss()
        }
    }
}
