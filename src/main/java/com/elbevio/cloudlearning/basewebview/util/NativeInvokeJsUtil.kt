/*
 * Sends named events from native code to the page inside a BridgeWebView. Each public method pairs
 * one event-name constant with a payload in a bean. It then hands the bean to
 * WebCallHandlerUtils.callHandler, which turns it into JSON and sends it through a single bridge
 * handler, so the page tells events apart only by the name inside the payload. A null webview
 * sends nothing. Only resetCurrentAudio asks for a reply from the page.
 */
package com.elbevio.cloudlearning.basewebview.util

import android.util.Log
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.trackersdk.TrackAgent
import com.elbevio.cloudlearning.basewebview.bean.HandlerShowImageBean
import com.elbevio.cloudlearning.basewebview.bean.HandlerShowVideoBean
import com.elbevio.cloudlearning.basewebview.bean.HandlerToJsBean
import com.elbevio.cloudlearning.basewebview.bean.ShowImageBean
import com.elbevio.cloudlearning.basewebview.bean.ShowVideoBean

/**
 * native通知js
 */
object NativeInvokeJsUtil {
    /**
     * These names travel inside the serialized bean, not as the bridge handler name, so the page
     * must match on exactly these strings.
     */
    private const val SHOW_IMAGE = "xesApp_webAbility_showImg"
    private const val SHOW_VIDEO = "xesApp_webAbility_showVideo"
    private const val CANCEL_RECORD = "xesApp_webAbility_cancelRecord"
    private const val RECORD_RESULT = "xesApp_webAbility_recordResultNotify"
    private const val SUBMIT_RESULT = "xesApp_webAbility_submitResult"
    private const val HANDLE_NATIVE_BACK = "xesApp_webAbility_handleNativeBack" //原生返回
    private const val RESET_CURRENT_AUDIO = "xesApp_webAbility_resetCurrent_audio"

    /**
     * 绑定图片点击事件
     */
    fun showImageCall(webview: BridgeWebView?, showImageList: List<ShowImageBean>) {
        val handlerShowImageBean = HandlerShowImageBean(SHOW_IMAGE, showImageList)
        WebCallHandlerUtils.callHandler(webview, handlerShowImageBean)
    }

    /**
     * 绑定视频点击事件
     */
    fun showVideoCall(webview: BridgeWebView?, showVideoList: List<ShowVideoBean>) {
        val handlerShowVideoBean = HandlerShowVideoBean(SHOW_VIDEO, showVideoList)
        WebCallHandlerUtils.callHandler(webview, handlerShowVideoBean)
    }

    /**
     * native弹出多场景录音类弹框，点击取消按钮，通知到h5设置隐藏
     */
    fun cancelRecord(webview: BridgeWebView?) {
        // Data is null here; with Gson defaults a null field is left out of the JSON, so the page
        // receives only the event name.
        val handlerToJs = HandlerToJsBean<Any?>(CANCEL_RECORD, null)
        WebCallHandlerUtils.callHandler(webview, handlerToJs)
    }

    /**
     * 给js 回传数据
     */
    fun <T> recordResult(webview: BridgeWebView?, data: T) {
        // T is widened to Any?, so any payload object is accepted and Gson serializes whatever the
        // field holds at run time.
        val handlerToJs = HandlerToJsBean<Any?>(RECORD_RESULT, data)
        WebCallHandlerUtils.callHandler(webview, handlerToJs)
    }

    /**
     * 给js 回传数据
     */
    fun <T> submitResult(webview: BridgeWebView?, data: T) {
        val handlerToJs = HandlerToJsBean<Any?>(SUBMIT_RESULT, data)
        WebCallHandlerUtils.callHandler(webview, handlerToJs)
    }

    /**
     * 通知h5处理原生返回
     */
    fun handleNativeBack(webView: BridgeWebView?) {
        // Sends an empty string rather than null, so the data field is still present in the JSON.
        val handlerToJs = HandlerToJsBean<String?>(HANDLE_NATIVE_BACK, "")
        WebCallHandlerUtils.callHandler(webView, handlerToJs)
    }

    /**
     * 通知h5重新录制当前本条录音，回调时打点上报
     */
    fun <T> resetCurrentAudio(webview: BridgeWebView?, data: T, msg: String? = ""){
        val handlerToJs = HandlerToJsBean<Any?>(RESET_CURRENT_AUDIO, data)
        // The lambda runs only if the page answers through the bridge. It logs and reports msg
        // plus data.toString(), which gives the text "null" for a null payload.
        WebCallHandlerUtils.callHandler(webview, handlerToJs){
            Log.d("jdoe", "resetCurrentAudio接受到 native 重新录制本条录音交互")
            TrackAgent.getInstance().track("talVoice", mapOf(
                "page" to "resetCurrentAudio",
                "msg" to msg ,
                "data" to data.toString()
            ))
        }
    }
}
