/*
 * Sends HTTP requests asynchronously through one shared OkHttpClient: JSON POSTs and multipart
 * file uploads. post merges a JSON string with body parameters and adds headers in a fixed order:
 * SDK common headers, then per-request headers, then the jwt header. It can derive a client with
 * longer timeouts before enqueueing. upload checks its inputs before building a form-data body,
 * and uses only the common and jwt headers. The companion holds the client and the common header
 * map, both built once when the class loads and shared by every instance and request.
 */
package com.evrirex.jiuzhang.modules.http

import android.content.Context
import app.context.AppContextHolder
import app.log.MLog
import app.util.ScreenUtils2
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.http.upload.OkHttpUtils
import java.io.File
import java.util.concurrent.TimeUnit
import okhttp3.MediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import org.json.JSONObject

open class BaseHttpManager constructor(context: Context) {
    var mContext:Context? = null
    init {
        mContext = context
    }
    /**
     * post
     * @param requestCallBack 请求回调
     */
    fun post(url: String?, params: HttpRequestParams, requestCallBack: HttpCallBack) {
        // If the URL builder is null the method returns without calling requestCallBack, so the
        // caller gets no success or failure.
        val httpUrl = OkHttpUtils.createHttpUrl(url)
        val requestUrl = httpUrl.newBuilder()
        if (requestUrl == null) {  // 无效的url
            return
        }
        // params.json seeds the body; if it is not a valid JSON object, the stack trace is printed
        // and sending continues with an empty object.
        val paramsJson = params.json
        val jsonObject = if (paramsJson != null) {
            try {
                JSONObject(paramsJson.trimIndent())
            } catch (e: Exception) {
                e.printStackTrace()
                JSONObject()
            }
        } else {
            JSONObject()
        }
        // bodyParams are written after the JSON string, so a shared key takes the bodyParams
        // value: json {"a":1} plus bodyParams a=2 sends {"a":2}.
        val iterator: MutableIterator<MutableMap.MutableEntry<String, Any>> = params.bodyParams.entries.iterator()
        while (iterator.hasNext()) {
            val entry = iterator.next() //  非线程安全的map 判断hasNext() 再调用next()
            jsonObject.put(entry.key, entry.value)
        }
        val body = RequestBody.create(OkHttpUtils.createMediaType("application/json; charset=utf-8"), jsonObject.toString())
        val builder: Request.Builder = Request.Builder().url(requestUrl.build()).post(body)
        // addHeader appends rather than replaces, so a name present in both commonParams and
        // headerParams is sent twice.
        if (commonParams.isNotEmpty()) {
            val iterator1: MutableIterator<MutableMap.MutableEntry<String, String>> = commonParams.entries.iterator()
            while (iterator1.hasNext()) { // 添加 sdk 公共头信息
                val entry = iterator1.next() //  非线程安全的map 判断hasNext() 再调用next()
                builder.addHeader(entry.key, entry.value)
            }
        }
        if (params.headerParams.isNotEmpty()) {
            val iterator1: MutableIterator<MutableMap.MutableEntry<String, String>> = params.headerParams.entries.iterator()
            while (iterator1.hasNext()) { // 添加请求头信息
                val entry = iterator1.next() //  非线程安全的map 判断hasNext() 再调用next()
                builder.addHeader(entry.key, entry.value)
            }
        }
//            提供了一个方法可以让你设置一个jwt-token返回给服务器
        val jwtToken = SdkConfigManager.getInstance().jwtToken
        if (jwtToken != null) {
            builder.addHeader("jwt", jwtToken)
        }
        val urlLog = ("url: " + url + " " + params)
        MLog.getInstance().d(urlLog) // 打印 url
        // The logged body holds only bodyParams, not the keys that came from params.json, and the
        // logged headers leave out the common and jwt headers.
        val strBody = JSONObject()
        val iterator2: MutableIterator<MutableMap.MutableEntry<String, Any>> = params.bodyParams.entries.iterator()
        while (iterator2.hasNext()) {
            val entry = iterator2.next() //  非线程安全的map 判断hasNext() 再调用next()
            strBody.put(entry.key, entry.value)
        }
        val strBodyJson = strBody.toString()
        val strHeaders = JSONObject()
        val iterator3: MutableIterator<MutableMap.MutableEntry<String, String>> = params.headerParams.entries.iterator()
        while (iterator3.hasNext()) {
            val entry = iterator3.next() //  非线程安全的map 判断hasNext() 再调用next()
            strHeaders.put(entry.key, entry.value)
        }
        val strHeadersJson = strHeaders.toString()
        val bodyLog = ("url: " + url + " " + strBodyJson)
        MLog.getInstance().d(bodyLog)
        val headersLog = ("url: " + url + " " + strHeadersJson)
        MLog.getInstance().d(headersLog)
        // enqueue returns at once; HttpCallBack receives the result on an OkHttp worker thread and
        // moves it to the main thread itself.
        getOkHttpClient(params).newCall(builder.build()).enqueue(requestCallBack)
    }

    /**
     * A positive writeAndreadTimeOut derives a client that shares the base client's pool and
     * settings. Example: 120 gives read and write timeouts of 120 s, while connect stays at 30 s.
     * Zero or less returns the shared client (read 60 s, write 30 s).
     */
    fun getOkHttpClient(params: HttpRequestParams): OkHttpClient {
        return if (params.writeAndreadTimeOut > 0) {
            okHttpClient.newBuilder()
                .readTimeout(params.writeAndreadTimeOut.toLong(), TimeUnit.SECONDS)
                .writeTimeout(params.writeAndreadTimeOut.toLong(), TimeUnit.SECONDS)
                .build()
        } else {
            okHttpClient
        }
    }

    /**
     * Sends a single file under the form field name "file" with no extra fields.
     */
    fun upload(url: String?, file: File, requestCallBack: HttpCallBack) {
        upload(url, file, "file", null, requestCallBack)
    }


    /**
     *
     * @param url 请求
     * @param file 大文件上传
     * @param filePartName 大文件参数名称
     * @param extraParams body参数
     * @param requestCallBack 请求回调
     */
    fun upload(url: String?, file: File, filePartName: String = "file", extraParams: Map<String, String>? = null, requestCallBack: HttpCallBack) {
        // Wraps the file in a one-element list and passes filePartName through, so the list
        // overload's "files" default is not used here.
        upload(url, listOf(file), filePartName, extraParams, requestCallBack)
    }

    fun upload(url: String?, files: List<File>, filePartName: String = "files", extraParams: Map<String, String>? = null, requestCallBack: HttpCallBack) {
        val httpUrl = OkHttpUtils.createHttpUrl(url)
        val requestUrl = httpUrl.newBuilder()
        if (requestUrl == null) {  // 无效的url
            return
        }
        // This failure and the missing-file failure below call onPmFailure directly on the calling
        // thread, not on the main thread, and no request is sent.
        if (files.isEmpty()) {
            requestCallBack.onPmFailure(IllegalArgumentException("files is empty"), "请选择要上传的文件")
            return
        }
        val multipartBody = MultipartBody.Builder().setType(MultipartBody.FORM)
        // Text fields are added before any file part, so they come first in the multipart body.
        extraParams?.forEach { (key, value) ->
            multipartBody.addFormDataPart(key, value)
        }
        for (file in files) {
            // Checks stop at the first missing path or non-regular file; nothing is sent, even for
            // files already added to the builder.
            if (!file.exists() || !file.isFile) {
                requestCallBack.onPmFailure(
                        IllegalArgumentException("file not exist: ${file.absolutePath}"),
                        "文件不存在"
                )
                return
            }
            val requestFile = RequestBody.create(guessMediaType(file), file)
            // Every file shares the same field name, so the server receives several parts named
            // filePartName, each with its own file name.
            multipartBody.addFormDataPart(filePartName, file.name, requestFile)
        }
        val body = multipartBody.build()
        val builder: Request.Builder = Request.Builder().url(requestUrl.build()).post(body)
        if (commonParams.isNotEmpty()) {
            val iterator: MutableIterator<MutableMap.MutableEntry<String, String>> = commonParams.entries.iterator()
            while (iterator.hasNext()) {
                // 添加 sdk 公共头信息
                val entry = iterator.next() //  非线程安全的map 判断hasNext() 再调用next()
                builder.addHeader(entry.key, entry.value)
            }
        }
//            提供一个方法可以让你设置一个jwt-token返回给服务器
        val jwtToken = SdkConfigManager.getInstance().jwtToken
        if (jwtToken != null) {
            builder.addHeader("jwt", jwtToken)
        }
        MLog.getInstance().d("upload url: $url files: ${files.map { it.name }}")
        // Uploads always use the shared client with its default timeouts; there is no per-request
        // timeout or header map here.
        okHttpClient.newCall(builder.build()).enqueue(requestCallBack)
    }

    private fun guessMediaType(file: File): MediaType {
        // Only the text after the last dot counts, compared in lower case: "Photo.JPG" gives
        // "jpg", which maps to image/jpeg. A name with no dot gives "" and falls to
        // application/octet-stream.
        val type = when (file.name.substringAfterLast('.', "").lowercase()) {
            "jpg", "jpeg" -> "image/jpeg"
            "png" -> "image/png"
            "gif" -> "image/gif"
            "webp" -> "image/webp"
            "pdf" -> "application/pdf"
            "json" -> "application/json"
            "mp3", "mpeg" -> "audio/mpeg"
            "wav" -> "audio/wav"
            "mp4", "mpeg4" -> "video/mp4"
            else -> "application/octet-stream"
        }
        // If parsing a listed type yields null, the octet-stream type is used, so the method never
        // returns null.
        return MediaType.parse(type) ?: MediaType.parse("application/octet-stream")!!
    }

    companion object {
        /**
         * Shared by all instances; derived clients from getOkHttpClient reuse its connection pool.
         * Entries put into commonParams apply to every later post and upload from any instance.
         */
        var okHttpClient: OkHttpClient
        // 公共头信息
        val commonParams = HashMap<String, String>()

        init {
            okHttpClient = OkHttpClient.Builder()
                .connectTimeout(30, TimeUnit.SECONDS)
                .readTimeout(60, TimeUnit.SECONDS)
                .writeTimeout(30, TimeUnit.SECONDS)
                .build()
            // The large-screen check runs only once, at class load, so the appType and channel
            // headers do not change later in the process.
            commonParams.put("appType", if (ScreenUtils2.isLargeScreen(AppContextHolder.getContext())) "5" else "4")
            commonParams.put("X-sdk-version", "2.1.8")
            commonParams.put("X-sdk-channel", if (ScreenUtils2.isLargeScreen(AppContextHolder.getContext())) "tal_android_pad" else "tal_android")
        }
    }

}
