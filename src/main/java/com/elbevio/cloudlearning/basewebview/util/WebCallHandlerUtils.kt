/*
 * Sends any object to the page as JSON. Gson serializes it, and every message goes through one
 * fixed bridge handler name. A null webview is skipped silently, and exceptions from serializing
 * or calling are caught and printed rather than thrown.
 */
package com.elbevio.cloudlearning.basewebview.util

import android.util.Log
import com.google.gson.Gson
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import org.json.JSONException
import org.json.JSONObject

/**
 * 向h5发送通知
 * 语音webView
 *
 */
object WebCallHandlerUtils {
    /**
     * All outgoing messages share this handler name, so the page has to dispatch on the payload
     * content.
     */
    private const val h5RegisterHandler = "h5RegisterHandler"


    /**
     * 发送自定义数据给H5
     */
    fun <T> callHandler(bridgeWebView: BridgeWebView?, data: T) {
        // The no-reply overload delegates with a null callback.
        callHandler(bridgeWebView, data, null)
    }

    /**
     * 发送自定义数据给H5, 需要回调
     */
    fun <T> callHandler(bridgeWebView: BridgeWebView?, data: T, callback: CallBackFunction?) {
        try {
            // A new Gson instance is built on each call.
            val dataJson = Gson().toJson(data)
            bridgeWebView?.callHandler(h5RegisterHandler, dataJson, callback)
        } catch (e: Exception) {
            e.printStackTrace()
        }

    }

    /**
     * 向H5当前端定义的事件方法
     */
    private fun callH5RegisterHandler(bridgeWebView: BridgeWebView?, handlerName: String, dataJson: String) {
        // Wraps a name and an already-serialized JSON string. The string is stored as a string
        // value, so the page would have to parse it again; the reply is only logged.
        val jsonObject = JSONObject()
        try {
            jsonObject.put("handlerName", handlerName)
            jsonObject.put("handlerResult", dataJson)
        } catch (e: JSONException) {
            e.printStackTrace()
        }
        bridgeWebView?.callHandler(h5RegisterHandler, jsonObject.toString()) { data -> Log.d(h5RegisterHandler, data) }
    }

}
