/*
 * Registers named JavaScript bridge handlers on a web view so H5 pages can trigger native work:
 * ending a sentence recording, rotating the screen, signalling audio playback and opening a
 * picture-book video. Each register method does nothing when the web view is null, and it has to
 * run before the page sends the matching handler name. Handlers that reply to the page hand the
 * bridge callback to the listener first, so the listener can answer later.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import androidx.appcompat.app.AppCompatActivity

import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.web.XesSecurityWebView
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeCallback
import com.elbevio.cloudlearning.bcmpt.utils.Logger

import org.json.JSONObject

/**
 * 类描述：H5调用原生能力（安卓原生能力供h5调用）
 */
object EnJsInvokeNativeUtil {
    private const val SENTENCE_SUBMIT =
        "xesApp_nativeAbility_sentenceWillSubmit"
    private const val SCREEN_ORIENTATION = "xesApp_nativeAbility_screenOrientation"
    private const val FIX_AUDIO_CONFLICT = "xesApp_nativeAbility_fixAudioConflict"
    private const val VIDEO_PICBOOK_PLAY = "xesApp_nativeAbility_startPicbookVideo"//播放画本视频

    /**
     * 句子即将提交(h5提交时调用，客户端停止录音并回调提交数据)
     */
    fun sentenceSubmitRegister(
        webview: XesSecurityWebView?,
        callback: WebToNativeCallback?,
        jsCallback: WebToNativeCallback?
    ) {
        if (null != webview) {
            // Order matters: recording is stopped before the submitted data is forwarded, and the
            // bridge callback is not used here.
            webview.registerHandler(SENTENCE_SUBMIT) { data, function ->
                Logger.e("==sentenceSubmitRegister:$data")
                callback?.stopRecord("")
                jsCallback?.submitCallBack(data)
            }
        }
    }

    /**
     * 屏幕方向
     * 原生接收到web发送的屏幕方向，执行切换横竖屏
     */
    fun screenOrientationRegister(
        webView: BridgeWebView?,
        activity: AppCompatActivity?,
        h5BookWebToNativeCallback: H5BookWebToNativeCallback?
    ) {
        if (null != webView) {
            webView.registerHandler(
                SCREEN_ORIENTATION
            ) { data, function ->
                val orientation = JSONObject(data).optString("orientation")
                // The bridge callback is stored before rotating. A missing orientation key yields
                // an empty string, which EnNativeAbilityUtil ignores, and malformed JSON makes the
                // JSONObject constructor throw.
                h5BookWebToNativeCallback?.screenOrientationH5Callback(function)//h5设置横屏回调
                if (null != activity) {
                    EnNativeAbilityUtil.setScreenOrientation(activity, orientation)
                }
            }
        }
    }

    /**
     * 修复Audio音频冲突
     * h5在播放音频的时候触发，发送播放音频广播，用于客户端修改播放状态
     */
    fun fixAudioConflictRegister(webView: BridgeWebView?) {
        if (null != webView) {
            webView.registerHandler(
                FIX_AUDIO_CONFLICT
            ) { _, _ -> EnNativeAbilityUtil.sendAudioConflictBraodcast() }
        }
    }

    /**
     * 播放画本视频
     */
    fun startPicbookVideoRegister(
        webView: BridgeWebView?,
        h5BookWebToNativeCallback: H5BookWebToNativeCallback?
    ) {
        if (null != webView) {
            webView.registerHandler(
                VIDEO_PICBOOK_PLAY
            ) { data, function ->
                Logger.e("====registerStartPicbookVideo====:$data")
                // Missing videoUrl or videoTitle keys become empty strings rather than null.
                val jsonObject = JSONObject(data)
                val videoUrl = jsonObject.optString("videoUrl")
                val videoTitle = jsonObject.optString("videoTitle")
                // The reply callback is handed over before playback starts so the listener can
                // report back to the page.
                h5BookWebToNativeCallback?.startPicbookVideoH5Callback(function) //H5给的回调
                h5BookWebToNativeCallback?.startPicbookVideo(videoUrl, videoTitle)
            }
        }
    }
}
