/*
 * Runs the camera question flow: it uploads a captured image, then either asks the server whether
 * the image holds an answerable math question and opens a browser page for it, or stores the image
 * URL in a server cache and closes the camera page. A static helper separately compresses a
 * bitmap, Base64-encodes it, asks for an OCR board box, shifts that box by an optional crop
 * offset, remaps it for a reported rotation of 90 or 270, and hands the rectangle to a listener.
 * setView must run before fileUpload or requestOcrResult, because it creates aiHttpManager, which
 * later calls dereference with !!. The oid from the math check is kept on the presenter and
 * appended to the page URL by submitSuccess.
 */
package com.evrirex.jiuzhang.modules.camera.viewmodel

import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Matrix
import android.graphics.Rect
import android.graphics.RectF
import android.os.Build
import android.text.TextUtils
import android.util.Log
import app.context.AppContextHolder
import app.util.GsonHelper2
import app.util.ThreadPools
import app.qa.jump.QAJumpUtils
import app.log.debug.DebugLogUtils
import com.evrirex.jiuzhang.modules.QaPageManager
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.TrackDataManager
import com.evrirex.jiuzhang.modules.buss.AiHttpManager
import com.evrirex.jiuzhang.modules.camera.domain.CameraQuestionInfo
import com.evrirex.jiuzhang.modules.camera.domain.OcrBoxBean
import com.evrirex.jiuzhang.modules.camera.events.ImageUploadEvent
import com.evrirex.jiuzhang.modules.camera.view.IAskCameraView
import com.evrirex.jiuzhang.modules.camera.view.TopicBoardDetectListener
import com.evrirex.jiuzhang.modules.http.HttpCallBack
import com.evrirex.jiuzhang.modules.http.ResponseEntity
import com.evrirex.jiuzhang.modules.http.upload.FileUploadHelp
import com.evrirex.jiuzhang.qa.MTMathAnswer
import com.evrirex.ubiqask.sdk.R
import java.io.ByteArrayOutputStream
import java.io.File
import java.text.SimpleDateFormat
import java.util.Base64
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.concurrent.TimeUnit
import kotlin.math.abs
import org.json.JSONException
import org.json.JSONObject

class CameraPresenter  {
    companion object {
        private const val TAG = "CameraPresenter"
        /**
         * Shared by every requestOcrRect call. It holds the server-minus-local clock offset in
         * milliseconds when the offset exceeds five minutes, and it is emptied otherwise.
         */
        private val timetampStringBuffer = StringBuffer()

        @JvmStatic
        fun getBytesByBitmaps(bitmap: Bitmap): ByteArray {
            ByteArrayOutputStream(bitmap.byteCount).apply {
                bitmap.compress(
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
                        Bitmap.CompressFormat.WEBP_LOSSY
                    } else {
                        Bitmap.CompressFormat.WEBP
                    },
                    60,
                    this)
                return toByteArray()
            }
        }

        @JvmStatic
        fun getCurrentTimeEasternEightTimeZone(): Long {
            // Calendar.timeInMillis is epoch time and does not depend on the calendar's time zone,
            // so the value equals the current system time in milliseconds.
            return Calendar.getInstance().apply { timeZone = TimeZone.getTimeZone("GMT+8") }.timeInMillis
        }

        @JvmStatic
        fun getFileSuffix(name: String): String {
            var prefix = name
            return if (name.contains(".")) {
                prefix = name.substring(name.lastIndexOf("."))
                prefix
            } else {
                prefix
            }
        }

        @JvmStatic
        fun requestOcrRect(context: Context, bitmap: Bitmap, cropRect: Rect?, topicBoardDetectListener: TopicBoardDetectListener) {
            val aiHttpManager = AiHttpManager(context)
            ThreadPools.getBackgroundExecutor().execute(object : Runnable {
                override fun run() {
                    var scaleBitmap: Bitmap? = null
                    try {
                        // The RGB_565 copy uses two bytes per pixel and belongs to this method, so
                        // the finally block can recycle it without touching the caller's bitmap.
                        scaleBitmap = bitmap.copy(Bitmap.Config.RGB_565, false)
                        val bytes = getBytesByBitmaps(scaleBitmap!!)
                        var url: String?
                        url = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                            Base64.getEncoder().encodeToString(bytes)
                        } else {
                            android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
                        }

                        aiHttpManager.requestOcrBoard(url, object : HttpCallBack() {
                            override fun onPmError(responseEntity: ResponseEntity?) {
                                super.onPmError(responseEntity)
                                topicBoardDetectListener.onFail(responseEntity!!.message,responseEntity.code )
                            }

                            override fun onPmFailure(error: Throwable?, msg: String?) {
                                super.onPmFailure(error, msg)
                                // A transport failure has no server code, so it is reported with
                                // code 0.
                                topicBoardDetectListener.onFail(msg, 0)
                            }

                            override fun onPmSuccess(responseEntity: ResponseEntity?) {
                                if (responseEntity != null && responseEntity.isStatus){
                                    try {
                                        val ocrBoxBean = GsonHelper2.fromJson(responseEntity.jsonObject.toString(), OcrBoxBean::class.java)
                                        // Uses the first box of the single list and takes corner 0
                                        // and corner 2 as opposite corners. An empty list, or a
                                        // null rotate or size further down, throws, and the catch
                                        // turns it into onFail with the fixed parse-error message.
                                        val itemPosition = ocrBoxBean.single[0].itemPosition
                                        val rect = RectF(itemPosition[0][0].toFloat(), itemPosition[0][1].toFloat(), itemPosition[2][0].toFloat(), itemPosition[2][1].toFloat())
                                        // The crop offset is added only to a non-degenerate box.
                                        // For example, box (10,20,110,70) with crop top-left
                                        // (5,40) becomes (15,60,115,110).
                                        if (rect.width() != 0f && rect.height() != 0f) {
                                            cropRect?.let { rt ->
                                                rect.top += rt.top
                                                rect.bottom += rt.top
                                                rect.left += rt.left
                                                rect.right += rt.left
                                            }
                                        }
                                        // For 270, x and y are swapped and the result is mirrored
                                        // across the image width. With width 500, box
                                        // (10,20,110,70) becomes (430,10,480,110).
                                        if (ocrBoxBean.rotate!!.toInt() == 270) {
                                            val tmp = rect.top
                                            rect.top = rect.left
                                            rect.left = tmp
                                            val tmp2 = rect.bottom
                                            rect.bottom = rect.right
                                            rect.right = tmp2
                                            rect.right = ocrBoxBean.width!!.toFloat() - rect.left
                                            rect.left = ocrBoxBean.width!!.toFloat() - tmp2
                                        } else if (ocrBoxBean.rotate!!.toInt() == 90) {
                                            val tmp = rect.top
                                            rect.top = rect.left
                                            rect.left = tmp
                                            val tmp2 = rect.bottom
                                            rect.bottom = rect.right
                                            rect.right = tmp2
                                            val matrix = Matrix()
                                            matrix.setRotate(180f, ocrBoxBean.width!!.toFloat() / 2, ocrBoxBean.height!!.toFloat() / 2)
                                            val modifyRectF = RectF()
                                            matrix.mapRect(modifyRectF, rect)
                                            val tmpModifyRight = modifyRectF.right
                                            modifyRectF.right = ocrBoxBean.width!!.toFloat() - modifyRectF.left
                                            modifyRectF.left = ocrBoxBean.width!!.toFloat() - tmpModifyRight
                                            rect.bottom = modifyRectF.bottom
                                            rect.top = modifyRectF.top
                                            rect.left = modifyRectF.left
                                            rect.right = modifyRectF.right
                                        }
                                        // Any other rotate value passes the offset rectangle on
                                        // unchanged.
                                        topicBoardDetectListener.onSuccess(rect, ocrBoxBean.rotate ?: 0)
                                        val currentTimeMillis= getCurrentTimeEasternEightTimeZone()
                                        val millis = TimeUnit.MINUTES.toMillis(5)// 5分钟
                                        // The drift is recorded only for a positive server
                                        // timestamp, and only after the listener has been
                                        // notified. For example, a server clock 1,000,000 ms ahead
                                        // exceeds the 300,000 ms limit and stores "1000000".
                                        if (responseEntity.timestamp > 0 && abs(responseEntity.timestamp - currentTimeMillis) > millis){
                                            timetampStringBuffer.setLength(0)
                                            timetampStringBuffer.append(responseEntity.timestamp- currentTimeMillis)
                                        }else{
                                            timetampStringBuffer.setLength(0)
                                        }

                                    } catch (e: Exception) {
                                        topicBoardDetectListener.onFail("解析错误", responseEntity.code)
                                    }

                                }
                            }

                        });
                    } catch (e: Exception) {
                        Log.d(TAG, e.message)
                    }finally {
                        // The request call has returned by this point and the bytes are already
                        // encoded, so recycling the copy here does not affect the upload.
                        scaleBitmap?.recycle()
                    }
                }
            })
        }
    }

    private var mView: IAskCameraView? = null
    /**
     * Written from every parsed math-check response, even when the question cannot be answered. It
     * is read only by submitSuccess.
     */
    private var oid: String? = null
    private var mTakePicOrientationParam: Int = 0
    private val timeFormat = SimpleDateFormat("/yyyy/MM/dd/", Locale.getDefault())
    /**
     * Created only in setView. requestIsMath and setCacheSet dereference it with !!, so calling
     * them before setView throws.
     */
    var aiHttpManager: AiHttpManager? = null



    /**
     * Does nothing while no view is attached. If web config data is empty, the view is still reset
     * and closed but no page opens. If the config is malformed JSON, the error is logged and the
     * bare base URL is used.
     */
    private fun submitSuccess() {
        Log.d(TAG, "OCR Data : " )
        if (null != mView) {
            mView!!.hideLoadingView()
            if (!TextUtils.isEmpty(SdkConfigManager.getInstance().getWebData())) {
                var url = MTMathAnswer.getBaseDomainUrl(mView!!.context)
                try {
                    val jsonObject = JSONObject(SdkConfigManager.getInstance().getWebData())
                    val path = jsonObject.optString("path")
                    if (!TextUtils.isEmpty(path)) {
                        // The trim predicate strips leading and trailing spaces and control
                        // characters.
                        url += "/" + path.trim { it <= ' ' }
                    }
                } catch (e: JSONException) {
                    Log.d(TAG, "submitSuccess JSONException:" + e.message)
                }
                // The oid is joined with & when the URL already has a query and with ? otherwise.
                // For example, base "base/qa" with oid 7 gives "base/qa?oid=7".
                val page = if (url.contains("?")) {
                    "$url&oid=$oid"
                } else {
                    "$url?oid=$oid"
                }
                Log.d(TAG, "jump to url:$page")
                QAJumpUtils.launcher.startBrowser(mView!!.context, page, null, false, null)
            }
            mView!!.resetTakePhoto()
            mView!!.exitPage()
        }
    }


    /**
     * Only a parsed response with explainStatus 1 leads to submitSuccess. Every other outcome,
     * including parse exceptions, error callbacks and failure callbacks, goes through handleError.
     */
    private fun requestIsMath(url: String?) {
        if (url == null) return
        aiHttpManager!!.requestIsMath(url, object : HttpCallBack() {
            // Kept on the callback object so handleError can pick its message from the last parsed
            // response. It stays null when parsing fails, or when only onPmError or onPmFailure
            // ran.
            private var cameraQuestionInfo: CameraQuestionInfo? = null
            override fun onPmSuccess(entity: ResponseEntity?) {
                var canAnswer = false
                if (entity != null && entity.isStatus) {
                    try {
                        cameraQuestionInfo = GsonHelper2.fromJson(entity.jsonObject.toString(), CameraQuestionInfo::class.java)
                        if (cameraQuestionInfo != null) {
                            canAnswer = cameraQuestionInfo!!.explainStatus==1
                            oid = cameraQuestionInfo!!.oid
                            if (canAnswer) {
                                submitSuccess()
                                return
                            }
                        }
                    }catch (e: Exception) {
                        Log.d(TAG, e.message)
                    }
                }
                handleError()
            }

            override fun onPmError(responseEntity: ResponseEntity?) {
                super.onPmError(responseEntity)
                handleError()
            }

            override fun onPmFailure(error: Throwable?, msg: String?) {
                super.onPmFailure(error, msg)
                handleError()
            }
            // Uses the view's context if a view is attached, else the app context; with neither,
            // nothing is reported. With a parsed response, empty ocrText gives code 2 and
            // otherwise code 3, and the server's content is preferred over the default string.
            // Without a parsed response, code 3 with the not-math string is used.
            private fun handleError() {
                val context = if (mView != null) mView!!.context else AppContextHolder.getContext()
                context?.let { ctx ->
                    cameraQuestionInfo?.let {
                        if (TextUtils.isEmpty(it.ocrText)) {//未识别
                            submitError(2, if (TextUtils.isEmpty(cameraQuestionInfo!!.content)) ctx.getString(R.string.qa_notice_photo_error) else cameraQuestionInfo!!.content)
                        }else{//非数学题问题
                            submitError(3, if (TextUtils.isEmpty(cameraQuestionInfo?.content)) ctx.getString(R.string.qa_notice_ocr_empty_or_not_math) else cameraQuestionInfo!!.content)
                        }
                        return
                    }
                    submitError(3, if (TextUtils.isEmpty(cameraQuestionInfo?.content)) ctx.getString(R.string.qa_notice_ocr_empty_or_not_math) else cameraQuestionInfo!!.content)
                }
            }
        })
    }

    /**
     * The oid here comes from the web config JSON and hides the presenter's oid field. Only
     * onPmSuccess is overridden, and any exception, such as empty config JSON or a null
     * aiHttpManager, is silently dropped, leaving the view unchanged.
     */
    private fun setCacheSet(content: String) {
        try {
            val jsonObject = JSONObject(SdkConfigManager.getInstance().getWebData())
            val oid = jsonObject.optString("oid")
            aiHttpManager!!.setCache(oid, content, object : HttpCallBack() {
                override fun onPmSuccess(responseEntity: ResponseEntity?) {
                    Log.d(TAG, "setCacheSet onPmSuccess:" + responseEntity!!.jsonObject.toString())
                    // On success, camera page release is enabled, the close broadcast is sent, and
                    // the view is reset and closed, all while a view is still attached.
                    QaPageManager.setRequestReleaseCameraPageEnable(true)
                    val intent = Intent("intent_close_qa_camera")
                    mView?.let { view ->
                        view.context.sendBroadcast(intent)
                        view.resetTakePhoto()
                        view.exitPage()
                    }
                }

            })
        } catch (e: Exception) {

        }
    }

    /**
     * Codes used in the shown code: 1 for upload failure, 2 for an image with no recognised text,
     * and 3 for a question that is not math or another check failure. Both the view update and the
     * tracking event are skipped when no view is attached.
     */
    private fun submitError(errorCode: Int, content: String) {
        if (null != mView) {
            mView!!.hideLoadingView()
            mView!!.showImgError(errorCode, content)
            mView!!.resetTakePhoto()

        }
        if (null != mView && null != mView!!.context) {
            TrackDataManager.getInstance(mView!!.context).log(
                "question_explain_error",
                "errorcode$errorCode content$content"
            )
        }
    }

    fun setView(mView: IAskCameraView) {
        this.mView = mView
        // A new AiHttpManager is built for each view, bound to that view's context.
        this.aiHttpManager = AiHttpManager(mView.context)
    }

    /**
     * Uploads to "/appsdk/images/" plus the date segment, a random UUID and the file suffix, so
     * repeated uploads of the same file get distinct paths. On success the URL goes to
     * setCacheSet. On failure the loading view is only hidden and no error is shown.
     */
    fun fileUpload(file: File) {
        if (null != mView) {
            mView!!.showLoadingView()
        }
        val fileUploadHelp = FileUploadHelp()
        val imagePath = "/appsdk/images/" + timeFormat.format(Date()) + UUID.randomUUID()
            .toString() + getFileSuffix(file.name)
        fileUploadHelp.uploadFileAsync(file, imagePath, object : FileUploadHelp.UploadCallback {
            override fun onUploadStarted() {
                DebugLogUtils.getInstance().log("  图片上传开始")
            }

            override fun onUploadCompleted(url: String) {
                val msg = "url: 图片上传成功 $url"
                DebugLogUtils.getInstance().log(msg)
                Log.d(TAG, "onUploadCompleted:$url")
                if (null != mView) {
                    mView!!.hideLoadingView()
                }
                val imageUploadEvent = ImageUploadEvent()
                imageUploadEvent.imageUrl = url
                this@CameraPresenter.setCacheSet(url)
            }

            override fun onUploadFailed(errorMessage: String) {
                val msg = " 图片上传失败 $errorMessage"
                DebugLogUtils.getInstance().log(msg)
                Log.d(TAG, "cameraPresenter onUploadFailed:$errorMessage")
                if (null != mView) {
                    mView!!.hideLoadingView()
                }
            }
        })
    }

    /**
     * Only the view reference is cleared. Uploads and requests already in flight still finish, and
     * their callbacks skip every view update.
     */
    fun onDestroy() {
        mView = null
    }

    /**
     * Same upload path scheme as fileUpload, but a successful upload goes to the math check. An
     * upload failure reports code 1, with a built-in fallback message when no app context is
     * available.
     */
    fun requestOcrResult(file: File) {
        if (null != mView) {
            mView!!.showLoadingView()
        }
        val fileUploadHelp = FileUploadHelp()
        val imagePath = "/appsdk/images/" + timeFormat.format(Date()) + UUID.randomUUID()
            .toString() + getFileSuffix(file.name)
        fileUploadHelp.uploadFileAsync(file, imagePath, object : FileUploadHelp.UploadCallback {
            override fun onUploadStarted() {
                val msg = "  图片上传开始"
                DebugLogUtils.getInstance().log(msg)
            }

            override fun onUploadCompleted(url: String) {
                val msg = "url: 图片上传成功 $url"
                DebugLogUtils.getInstance().log(msg)
                Log.d(TAG, "onUploadCompleted:$url")
                requestIsMath(url)
            }

            override fun onUploadFailed(errorMessage: String) {
                val msg = " 图片上传失败 $errorMessage"
                DebugLogUtils.getInstance().log(msg)
                Log.d(TAG, "cameraPresenter onUploadFailed:$errorMessage")
                submitError(1, if(null != AppContextHolder.getContext()) AppContextHolder.getContext().getString(R.string.qa_notice_ocr_error) else "识别失败，请重新识别")
            }
        })
    }

    fun setTakePicOrientationParam(takePicOrientationParam: Int) {
        this.mTakePicOrientationParam = takePicOrientationParam
    }


}
