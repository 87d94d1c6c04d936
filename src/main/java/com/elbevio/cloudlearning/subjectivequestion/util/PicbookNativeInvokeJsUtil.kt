package com.elbevio.cloudlearning.subjectivequestion.util

import com.elbevio.cloudlearning.subjectivequestion.bean.GameCompleteBean
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView

/**
 * 类描述：原生调用H5能力（原生通知h5）: the Chinese web pages tell their page when the app goes to the background
 * and comes back.
 */
object PicbookNativeInvokeJsUtil {
    private const val APP_IN_ACTIVE = "xesApp_webAbility_appInActive"
    private const val APP_ACTIVE = "xesApp_webAbility_appActive"
    private const val GAME_COMPLETE = "xesApp_webAbility_game_complete"
    // Handler name chosen: the tree names it nowhere (in the scheme of the ones above)
    private const val LEARN_WORD_VIDEO_COMPLETE = "xesApp_webAbility_learnWordVideoPlayComplete"

    /** the app left the foreground */
    fun handleNativeAppInActiveBack(webView: BridgeWebView?) {
        webView?.callHandler(APP_IN_ACTIVE, "", null)
    }

    /** the app is back in the foreground */
    fun handleNativeAppActiveBack(webView: BridgeWebView?) {
        webView?.callHandler(APP_ACTIVE, "", null)
    }

    /** a literacy game's level was played through: the page gets its result (the web base's game-complete call) */
    fun GameCompleteToH5Register(webView: BridgeWebView?, gameCompleteBean: GameCompleteBean) {
        webView?.callHandler(GAME_COMPLETE, GsonUtil.gson().toJson(gameCompleteBean), null)
    }

    /** the word video the page opened played to its end */
    fun handleNativeLearnWordVideoPlayComplete(webView: BridgeWebView?) {
        webView?.callHandler(LEARN_WORD_VIDEO_COMPLETE, "", null)
    }
}
