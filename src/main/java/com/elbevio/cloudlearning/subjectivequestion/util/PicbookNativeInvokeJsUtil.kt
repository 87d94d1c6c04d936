package com.elbevio.cloudlearning.subjectivequestion.util

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView

/**
 * 类描述：原生调用H5能力（原生通知h5）: the Chinese web pages tell their page when the app goes to the background
 * and comes back.
 */
object PicbookNativeInvokeJsUtil {
    private const val APP_IN_ACTIVE = "xesApp_webAbility_appInActive"
    private const val APP_ACTIVE = "xesApp_webAbility_appActive"

    /** the app left the foreground */
    fun handleNativeAppInActiveBack(webView: BridgeWebView?) {
        webView?.callHandler(APP_IN_ACTIVE, "", null)
    }

    /** the app is back in the foreground */
    fun handleNativeAppActiveBack(webView: BridgeWebView?) {
        webView?.callHandler(APP_ACTIVE, "", null)
    }
}
