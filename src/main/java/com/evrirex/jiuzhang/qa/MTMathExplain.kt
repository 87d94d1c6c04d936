/*
 * Runs a question-explanation flow through a lazily created singleton and, when one of its checks
 * passes, opens a full-screen browser page for the session. The Bitmap and File overloads hand the
 * image to ImageOCRUtils. Once it reports an uploaded URL, they re-enter the string overload with
 * questionSource 0 and no content or id. That overload checks, in order, the session's
 * conversation info, then a question id, then the question text or image. Each check is an
 * asynchronous AiHttpManager request whose callback either opens the page or falls through to the
 * next check. A single AiHttpManager field is created on the first call that gets past the init
 * and sessionLinkId checks, and every later call reuses it.
 */
package com.evrirex.jiuzhang.qa

import android.app.Application
import android.content.Context
import android.graphics.Bitmap
import android.text.TextUtils
import android.util.Log
import app.qa.jump.QAJumpUtils
import com.evrirex.jiuzhang.modules.QaPageManager
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.TrackDataManager
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity
import com.evrirex.jiuzhang.modules.http.upload.MultiFileUploader
import com.evrirex.jiuzhang.modules.ocr.ImageOCRListener
import com.evrirex.jiuzhang.modules.ocr.ImageOCRPositionData
import com.evrirex.jiuzhang.modules.ocr.ImageOCRUtils
import org.json.JSONObject
import java.io.File
import java.util.UUID

/**
 * 中学AI搜题答疑接口
 */
class MTMathExplain private constructor() {
    companion object {
        val TAG: String = MTMathExplain::class.java.simpleName

        /**
         * Built on the first getInstance() call; SYNCHRONIZED mode means concurrent first calls
         * still produce one instance.
         */
        private val lazyInstance: MTMathExplain by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            MTMathExplain()
        }

        fun getInstance(): MTMathExplain {
            return lazyInstance
        }

        const val REQUEST_OPEN_PAGE = 0x1001
        const val RESULT_PAGE_FINISH = 0x1101

        //发生时机：startExplain方法中，参数为空时
        const val ERROR_CODE_1 = 1

        //发生时机：startExplain方法中，查询不到题目、题目机器学科不匹配、题干不完整、URL 图片OCR异常
        const val ERROR_CODE_2 = 2

        //发生时机：未初始化时，调用startExplain
        const val ERROR_CODE_UNINIT = 3

        const val ERROR_CODE_OCR_ERROR = 4

        //发生时机：startExplain方法中，Bitmap对象或File对象存在，但是上传异常时
        const val ERROR_CODE_UPLOAD_ERROR = 5

        const val ERROR_MESSAGE_INIT_FAIL = "MTMathAnswer is not init success"
    }

    /**
     * Returns a new random UUID string on each call, 36 characters with hyphens, which callers can
     * pass as sessionLinkId.
     */
    fun createSessionLinkId(): String {
        return UUID.randomUUID().toString()
    }

    /**
     * onStart fires only in the string overload, after the init check passes and before the
     * sessionLinkId check. An empty sessionLinkId therefore gives onStart followed by onFailure,
     * while ERROR_CODE_UNINIT arrives without onStart.
     */
    interface ExplainCallback {
        fun onStart();
        fun onSuccess();

        /**
         * 失败回调
         * @param code 失败返回码。1: sessionLinkId is null
         * @param msg 错误描述
         */
        fun onFailure(code: Int, msg: String)
    }

    /**
     * 开始解析
     * @param context 上下文
     * @param sessionLinkId 用于查询会话信息
     * @param questionBitmap 题目截图
     * @param extPrams 额外参数类型为字符串，如orientation
     * @param callback 回调接口
     */
    fun startExplain(
        context: Context,
        sessionLinkId: String,
        questionBitmap: Bitmap,
        extPrams: String?,
        callback: ExplainCallback?
    ) {
        if (!MTMathAnswer.checkInit()) {
            callback?.onFailure(ERROR_CODE_UNINIT, ERROR_MESSAGE_INIT_FAIL)
            return
        }
        // The listener acts only on failure and on upload success; the position data from
        // onOcrComplete is ignored, so this overload reduces to uploading the image and explaining
        // it by URL.
        ImageOCRUtils(object : ImageOCRListener {
            override fun onOcrStart() {
            }

            override fun onOcrFail() {
                // Any failure reported by ImageOCRUtils reaches the caller as
                // ERROR_CODE_UPLOAD_ERROR (5).
                callback?.onFailure(ERROR_CODE_UPLOAD_ERROR, "文件上传错误")
            }

            override fun onOcrComplete(
                srcWidth: Int,
                srcHeight: Int,
                scale: Float,
                rotate: Int,
                singleData: MutableList<out ImageOCRPositionData>?
            ) {
            }

            override fun onUploadSuccess(url: String?) {
                // Re-enters the string overload, so the init check and onStart run at this point.
                // If url is null, content, id and URL are all empty, and the flow ends in
                // ERROR_CODE_1 unless the history check finds the session.
                startExplain(
                    context,
                    sessionLinkId,
                    url,
                    null,
                    null,
                    0,
                    extPrams,
                    callback
                )
            }
        }).startOCR(questionBitmap)

    }

    /**
     * 开始解析
     * @param context 上下文
     * @param sessionLinkId 用于查询会话信息
     * @param questionBitmapFile 题目截图 File对象
     * @param extPrams 额外参数类型为字符串，如orientation
     * @param callback 回调接口
     */
    fun startExplain(
        context: Context,
        sessionLinkId: String,
        questionBitmapFile: File,
        extPrams: String?,
        callback: ExplainCallback?
    ) {
        if (!MTMathAnswer.checkInit()) {
            callback?.onFailure(ERROR_CODE_UNINIT, ERROR_MESSAGE_INIT_FAIL)
            return
        }
        // Same flow as the Bitmap overload, except that startOCR receives the File.
        ImageOCRUtils(object : ImageOCRListener {
            override fun onOcrStart() {
            }

            override fun onOcrFail() {
                callback?.onFailure(ERROR_CODE_UPLOAD_ERROR, "文件上传错误")
            }

            override fun onOcrComplete(
                srcWidth: Int,
                srcHeight: Int,
                scale: Float,
                rotate: Int,
                singleData: MutableList<out ImageOCRPositionData>?
            ) {
            }

            override fun onUploadSuccess(url: String?) {
                startExplain(
                    context,
                    sessionLinkId,
                    url,
                    null,
                    null,
                    0,
                    extPrams,
                    callback
                )
            }
        }).startOCR(questionBitmapFile)

    }

    /**
     * 开始解析
     * @param context 上下文
     * @param sessionLinkId 用于查询会话信息
     * @param questionSource 题目来源
     * @param questionUrl 图片
     * @param questionId 题目Id
     * @param questionContent 题干
     * @param extPrams 额外参数类型为字符串，如orientation
     * @param callback 回调接口
     */
    fun startExplain(
        context: Context,
        sessionLinkId: String,
        questionUrl: String?,
        questionContent: String?,
        questionId: String?,
        questionSource: Int,
        extPrams: String?,
        callback: ExplainCallback?
    ) {
        if (!MTMathAnswer.checkInit()) {
            callback?.onFailure(ERROR_CODE_UNINIT, ERROR_MESSAGE_INIT_FAIL)
            return
        }
        // onStart is reached only after init passes, and it runs before any network request
        // starts.
        callback?.onStart()
        if (TextUtils.isEmpty(sessionLinkId)) {
            Log.e(TAG, "UbiqSDK startExplain warming: sessionLinkId  cannot be empty")
            callback?.onFailure(ERROR_CODE_1, "sessionLinkId cannot be empty")
            return
        }
        // Created from the context of the first call that reaches here and kept in the singleton;
        // calls with other contexts reuse it.
        if (httpManager == null) {
            httpManager = AiHttpManager(context)
        }

        //问题内容参数校验
        val questionContentSearchTaskCallback: (String?) -> Unit = args@{ explainId ->

            if (explainId == null) {
                // Final stage. A null explainId covers every failure in checkQuestionContent: both
                // inputs empty, a missing local file, an upload failure, a network error, or
                // explainStatus other than 1.
                callback?.onFailure(
                    ERROR_CODE_2,
                    "可能题目学科不匹配、题干不完整、URL 图片OCR异常等"
                )
                return@args
            }

            // onSuccess runs before the page opens. The cast requires applicationContext to be an
            // Application and throws otherwise.
            callback?.onSuccess()
            QaPageManager.addPageListener(context.applicationContext as Application)
            // The URL is the base domain chosen by the orientation in extPrams, then the explain
            // page, sessionLinkId, oid and the fixed parameters. For example, extPrams
            // "orientation=1" gives
            // ...?sessionLinkId=S&oid=O&from=sdkInvoke&hidetitle=1&orientation=1.
            QAJumpUtils.startFullscreenBrowser(
                context,
                MTMathAnswer
                    .getBaseDomainUrl(context, getOrientationFromExtParams(extPrams))
                        + getExplainPage()
                        + "?sessionLinkId=" + sessionLinkId
                        + "&oid=" + explainId
                        + createExtParams(extPrams)
            )
        }

        //题目ID参数校验
        val questionIdSearchTaskCallback: (Boolean) -> Unit = { result: Boolean ->
            if (!result) {
                //若题目ID参数无效且题目内容及URL参数也均无效，则回调error
                if (TextUtils.isEmpty(questionContent) && TextUtils.isEmpty(questionUrl)) {
                    // Reached when the question-id lookup finds nothing. Checking for empty input
                    // here yields ERROR_CODE_1; otherwise checkQuestionContent would return null
                    // and the caller would see ERROR_CODE_2.
                    callback?.onFailure(
                        ERROR_CODE_1,
                        "questionId 、questionContent and questionUrl cannot be empty simultaneously"
                    )
                } else {//反之则继续判断题目内容合法性
                    // The field is assigned before checkHistory runs and is never reset in this
                    // class, so the !! reads the instance created above.
                    checkQuestionContent(
                        context,
                        httpManager!!,
                        questionContent,
                        questionUrl,
                        sessionLinkId,
                        questionContentSearchTaskCallback
                    )
                }
            } else {
                // A found question opens the page with questionId and questionSource in place of
                // oid.
                callback?.onSuccess()
                QaPageManager.addPageListener(context.applicationContext as Application)
                QAJumpUtils.startFullscreenBrowser(
                    context,
                    MTMathAnswer
                        .getBaseDomainUrl(context, getOrientationFromExtParams(extPrams))
                            + getExplainPage()
                            + "?sessionLinkId=" + sessionLinkId
                            + "&questionId=" + questionId
                            + "&questionSource=" + questionSource
                            + createExtParams(extPrams)
                )
            }
        }

        //历史记录参数校验
        val historyCallback: (Boolean) -> Unit = { result: Boolean ->
            if (!result) {
                //若历史记录无效且题目ID参数无效，则进行下一步判断
                if (TextUtils.isEmpty(questionId)) {
                    //若题目ID参数无效且题目内容及URL参数也均无效，则回调error
                    if (TextUtils.isEmpty(questionContent) && TextUtils.isEmpty(questionUrl)) {
                        // With no history, no id and no content or URL, nothing is left to check,
                        // so the flow fails with ERROR_CODE_1.
                        callback?.onFailure(
                            ERROR_CODE_1,
                            "questionId 、questionContent and questionUrl cannot be empty simultaneously"
                        )
                    } else {//反之则继续判断题目内容合法性
                        checkQuestionContent(
                            context,
                            httpManager!!,
                            questionContent,
                            questionUrl,
                            sessionLinkId,
                            questionContentSearchTaskCallback
                        )
                    }
                } else {//若题目ID参数有效，则进行下一步参数校验
                    // questionId!! holds because this branch runs only when
                    // TextUtils.isEmpty(questionId) is false, which rules out null.
                    checkQuestionId(
                        httpManager!!,
                        questionId!!,
                        questionSource,
                        questionIdSearchTaskCallback
                    )
                }
            } else {
                // An existing conversation opens the page with only sessionLinkId and
                // questionSource; questionId, content and URL are not consulted.
                callback?.onSuccess()
                QaPageManager.addPageListener(context.applicationContext as Application)
                QAJumpUtils.startFullscreenBrowser(
                    context,
                    MTMathAnswer
                        .getBaseDomainUrl(context, getOrientationFromExtParams(extPrams))
                            + getExplainPage()
                            + "?sessionLinkId=" + sessionLinkId
                            + "&questionSource=" + questionSource
                            + createExtParams(extPrams)
                )
            }
        }
        //检查历史记录
        checkHistory(httpManager!!, sessionLinkId, historyCallback)
    }


    /**
     * Shared by all startExplain calls on the singleton; assigned at most once, by the first call
     * that gets past the init and sessionLinkId checks.
     */
    private var httpManager: AiHttpManager? = null

    /**
     * Reports true only when the response has status set and its JSON holds a non-empty results
     * array whose first item has a non-empty question string. For example,
     * {results:[{question:"x"}]} gives true and {results:[]} gives false. Errors, failures and
     * parse exceptions all give false.
     */
    private fun checkQuestionId(
        httpManager: AiHttpManager,
        questionId: String,
        questionSource: Int,
        callback: (Boolean) -> Unit
    ) {
        httpManager.requestQuestion(
            questionId,
            questionSource,
            object : HttpCallBack() {
                override fun onPmError(responseEntity: ResponseEntity?) {
                    super.onPmError(responseEntity)
                    callback(false)
                }

                override fun onPmFailure(error: Throwable?, msg: String?) {
                    super.onPmFailure(error, msg)
                    callback(false)
                }

                override fun onPmSuccess(responseEntity: ResponseEntity?) {
                    var ret = false
                    if (responseEntity != null && responseEntity.isStatus) {
                        try {
                            // The cast throws if jsonObject is not a JSONObject; the catch leaves
                            // ret false, so the callback still runs once.
                            val result = responseEntity.jsonObject as JSONObject
                            val results = result.optJSONArray("results")
                            val length: Int? = results?.length()
                            ret = length != null && length > 0
                            if (ret) {
                                val tempItem = results!!.getJSONObject(0)
                                ret = !TextUtils.isEmpty(tempItem.optString("question"))
                            }
                        } catch (e: Exception) {
                            e.printStackTrace()
                        }
                    }
                    callback(ret)
                }
            })
    }

    /**
     * Reports true when a successful response's JSON has a csId key. opt returns null only for a
     * missing key; a JSON null is stored as JSONObject.NULL, which is not null, so it also counts
     * as true.
     */
    private fun checkHistory(
        httpManager: AiHttpManager,
        sessionLinkId: String?,
        callback: (Boolean) -> Unit
    ) {
        httpManager.requestConvInfo(
            sessionLinkId,
            object : HttpCallBack() {
                override fun onPmError(responseEntity: ResponseEntity?) {
                    super.onPmError(responseEntity)
                    callback(false)
                }

                override fun onPmFailure(error: Throwable?, msg: String?) {
                    super.onPmFailure(error, msg)
                    callback(false)
                }

                override fun onPmSuccess(responseEntity: ResponseEntity?) {
                    var ret = false
                    if (responseEntity != null && responseEntity.isStatus) {
                        try {
                            val result = responseEntity.jsonObject as JSONObject
                            val csId = result.opt("csId")
                            ret = csId != null
                        } catch (e: Exception) {
                        }
                    }
                    // Exceptions in the block above are swallowed without logging, and the result
                    // stays false.
                    callback(ret)
                }
            })
    }

    private fun checkQuestionContent(
        context: Context,
        httpManager: AiHttpManager,
        questionContent: String?,
        url: String?,
        sessionLinkId: String,
        callback: (String?) -> Unit
    ) {
        // Both inputs empty gives null, which the caller reports as ERROR_CODE_2.
        if (TextUtils.isEmpty(url) && TextUtils.isEmpty(questionContent)) {
            callback(null)
            return
        }
        var content: String? = questionContent
        if (TextUtils.isEmpty(questionContent)) {
            if (TextUtils.isEmpty(url)) {
                callback(null)
                return
            }

            if (url?.startsWith("file://") == true) {
                Log.d(TAG, "checkQuestionContent: url is local image, upload and start OCR")
                val filePath = url.replace("file://", "")
                val file = File(filePath)
                if (file.exists()) {
                    // Uploads this single file, and the success handler reads only the first
                    // returned URL.
                    val uploader = MultiFileUploader()
                    uploader.addFileToUpload(file.absolutePath)
                    uploader.startUpload()
                    uploader.setFilesUploadedListener(object :
                        MultiFileUploader.OnFilesUploadedListener {
                        override fun onFilesUploadSuccess(resultUrls: MutableList<String>) {
                            Log.d(
                                ImageOCRUtils.TAG,
                                "uploadFile 上传成功=" + resultUrls[0]
                            )
                            // Content is passed as null because this branch is reached only when
                            // questionContent is empty.
                            checkQuestionContentInner(
                                httpManager,
                                null,
                                resultUrls[0],
                                sessionLinkId,
                                callback
                            )
                        }

                        // An upload failure is logged to TrackDataManager under upload_error and
                        // reported as null, which the caller turns into ERROR_CODE_2 rather than
                        // ERROR_CODE_UPLOAD_ERROR.
                        override fun onFilesUploadFail(errorMsg: String) {
                            context.applicationContext?.let {
                                TrackDataManager.getInstance(it)
                                    .log("upload_error", "上传失败.${errorMsg}")
                            }
                            Log.e(
                                ImageOCRUtils.TAG,
                                "uploadFile 上传失败 $errorMsg"
                            )
                            //上传失败，直接回调主流程
                            callback(null)
                        }

                        override fun onFilesUploadStart() {
                            Log.d(
                                ImageOCRUtils.TAG,
                                "uploadFile 上传开始"
                            )
                        }

                    })
                } else {
                    Log.e(TAG, "图片文件不存在或者无读取权限， ${file.absolutePath}")
                    callback(null)
                }
                return
            } else {
                Log.d(TAG, "checkQuestionContent: url is network image, start OCR")
                // questionContent is empty here, so setting null turns an empty string into null
                // and the request carries only the URL.
                content = null
            }
        }
        checkQuestionContentInner(httpManager, content, url, sessionLinkId, callback)
    }

    /**
     * Passes the oid on only when a successful response has explainStatus equal to 1. optString
     * turns a missing oid into an empty string, which is not null and still opens the page. getInt
     * throws when explainStatus is missing, and the catch turns that into null.
     */
    private fun checkQuestionContentInner(
        httpManager: AiHttpManager,
        questionContent: String?,
        url: String?,
        sessionLinkId: String,
        callback: (String?) -> Unit
    ) {
        httpManager.requestIsMath(
            questionContent,
            url,
            sessionLinkId,
            object : HttpCallBack() {
                override fun onPmError(responseEntity: ResponseEntity?) {
                    super.onPmError(responseEntity)
                    callback(null)
                }

                override fun onPmFailure(error: Throwable?, msg: String?) {
                    super.onPmFailure(error, msg)
                    callback(null)
                }

                override fun onPmSuccess(responseEntity: ResponseEntity?) {
                    try {
                        if (responseEntity != null && responseEntity.isStatus) {
                            val result =
                                (responseEntity.jsonObject as JSONObject).getInt("explainStatus") == 1
                            val explainId =
                                (responseEntity.jsonObject as JSONObject).optString("oid")
                            if (result) {
                                callback(explainId)
                                return
                            }
                        }
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                    // Reached for a non-status response, explainStatus other than 1, or an
                    // exception; the early return above keeps the callback to a single call.
                    callback(null)
                }
            })
    }

    /**
     * Uses the configured explainPage when it is non-empty; a null config or an empty value gives
     * /tutor.
     */
    private fun getExplainPage(): String {
        val config = SdkConfigManager.getInstance().qaSdkConfig
        val explainPage = config?.explainPage
        if (!TextUtils.isEmpty(explainPage)) {
            return explainPage!!
        }
        return "/tutor"
    }

    /**
     * 构建默认的额外参数
     */
    private fun createExtParams(extPrams: String?): String {
        // Every page URL gets from=sdkInvoke and hidetitle=1, followed by the caller's extPrams
        // appended raw after an &. For example, "orientation=1&a=b" gives
        // &from=sdkInvoke&hidetitle=1&orientation=1&a=b. No encoding is applied, so extPrams must
        // already be a valid query fragment.
        val builder = StringBuilder()
        builder.append("&from=sdkInvoke")
        builder.append("&hidetitle=1")
        if (!TextUtils.isEmpty(extPrams)) {
            builder.append("&").append(extPrams)
        }
        return builder.toString()
    }

    /**
     * 方向参数解析
     */
    private fun getOrientationFromExtParams(extPrams: String?): Int {
        // Scans the &-separated pairs and skips any pair that does not split into exactly two
        // parts on =. The first orientation pair decides the result: "a=1&orientation=2" gives 2,
        // "orientation=x" gives 0 without looking further, and null, empty or a missing key give
        // 0.
        if (TextUtils.isEmpty(extPrams)) {
            return 0
        }
        val items: List<String> = extPrams!!.split("&")
        for (item: String in items) {
            val kv = item.split("=")
            if (kv.size == 2) {
                if ("orientation" == kv[0]) {
                    return try {
                        kv[1].toInt()
                    } catch (ignore: Exception) {
                        0
                    }
                }
            }
        }
        return 0
    }
}
