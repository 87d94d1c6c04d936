/*
 * Adapts OkHttp's Callback so that results reach subclasses on the Android main thread. A status
 * of 200 to 300 or 20000 counts as success: the body is read on the network thread, then parsed on
 * the main thread into a ResponseEntity and sent to onPmSuccess or onPmError by its isStatus flag.
 * Any other status closes the response and goes through onFailure, which drops cancelled calls and
 * posts onPmFailure. Subclasses must implement onPmSuccess; the error and failure hooks do nothing
 * by default.
 */
package com.evrirex.jiuzhang.modules.http

import android.os.Handler
import android.os.Looper
import app.log.MLog
import java.io.IOException
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import org.json.JSONException
import org.json.JSONObject

/**
 * 请求回调，主线程 @see Handler，统一解析错误和成功
 */
abstract class HttpCallBack : Callback {
    /**
     * Overwritten by each onResponse or onFailure, so it holds the URL of the latest call that
     * reached this callback.
     */
    @JvmField
    var url = ""
    override fun onResponse(call: Call, response: Response) {
        url = call.request().url().toString()
        val success = response != null && (response.code() >= 200 && response.code() <= 300 || response.code() == 20000)
        if (success) {
            // The body is read fully here, on the OkHttp thread, because a network read is not
            // allowed on the main thread.
            val result: Array<String> = response.body()!!.string().let {
                arrayOf(it)
            }
            val responseLog = "response start url: " + url + " " + result[0]
            MLog.getInstance().d(responseLog)
            MLog.getInstance().d("url: " + url)
            Handler(Looper.getMainLooper()).post(object : Runnable {
                override fun run() {
                    // url here is the callback's field, read when the Runnable runs, not a copy
                    // taken at post time.
                    decodeResponse(url, result[0])
                }

                override fun toString(): String {
                    return super.toString() + ",url=" + url
                }
            })
        } else {
            val errorLog = "url: " + url + " 请求状态码错误" + response.code()
            MLog.getInstance().d(errorLog)
            // The response is closed before onFailure because that path never reads the body.
            response.close()
            onFailure(call, IOException("请求状态码错误" + response.code()))
        }
    }

    override fun onFailure(call: Call, e: IOException) {
        url = call.request().url().toString()
        // Cancelled calls report nothing, so none of the subclass hooks runs.
        if (call.isCanceled) {
            return
        }
        Handler(Looper.getMainLooper()).post(object : Runnable {
            override fun run() {
                onPmFailure(e, "")
            }
        })
    }

    /**
     * 主线程callback
     *
     * @param entity
     */
    abstract fun onPmSuccess(entity: ResponseEntity?)

    open fun onPmError(entity: ResponseEntity?) {}
    open fun onPmFailure(e: Throwable?, msg: String?) {}

    private fun decodeResponse(url: String, result: String?) {
        if (result == null) {
            return
        }
        try {
            val responseEntity = baseParser(url, result)
            if (!responseEntity.isStatus) {
                onPmError(responseEntity)
            } else {
                onPmSuccess(responseEntity)
            }
        } catch (e: Exception) {
            val responseEntity = ResponseEntity()
            val errorReason = HashMap<String, String?>()
            errorReason["url"] = "" + url
            errorReason["exceptionMsg"] = e.message
            onPmError(responseEntity)
        }
    }

    companion object {
        /**
         * 其他错误码业务层应该主动处理，不在基类统一处理
         * @param urlEncoded
         * @param result
         * @return
         * @throws JSONException
         */
        @JvmStatic
        @Throws(JSONException::class)
        fun baseParser(urlEncoded: String, result: String): ResponseEntity {
            var respData = result
            val responseEntity = ResponseEntity()
            responseEntity.srcData = respData
            val result_json = JSONObject(respData) //str 转换成json对象
            // optInt gives 0 when "code" is missing or not numeric.
            responseEntity.code = result_json.optInt("code")
            try { // 页面一般不需要解析 data ,先统一异常转型为 string
                // A non-object data value is stored as its string: {"data":[1,2]} gives the string
                // "[1,2]", and a missing data gives "".
                responseEntity.jsonObject = result_json.getJSONObject("data")
            } catch (e: Exception) {
                responseEntity.jsonObject = result_json.optString("data")
            }
            responseEntity.message = result_json.optString("message")
            responseEntity.requestId = result_json.optString("requestId")
            // timestamp is set only when the key exists; otherwise it keeps the ResponseEntity
            // default.
            if (result_json.has("timestamp")) {
                responseEntity.timestamp = result_json.optLong("timestamp")
            }
            return responseEntity
        }
    }
}
