/*
 * Hosts a web-based answering page and serves its native requests: screen orientation, writing
 * base64 images to a private folder, photo and album uploads, and recorded-video results. onCreate
 * reads the intent extras, registers the bridge handlers on mWebView and then picks and loads the
 * page URL, so every handler exists before the page can call it. Photo results come back through
 * onActivityResult, are compressed, uploaded and collected in imageList, and the list is then sent
 * to the page. Album picks are processed one at a time, with uploadIndex as the shared cursor into
 * photoList.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.app.Activity
import android.content.Intent
import android.content.pm.ActivityInfo
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.util.Base64
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xes.app.picker.album.model.PhotoInfo
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.tencent.smtt.sdk.WebSettings
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.bean.GetItemBehaviorData
import com.elbevio.cloudlearning.basewebview.bean.ShowImageBean
import com.elbevio.cloudlearning.basewebview.bean.ShowVideoBean
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebviewTrackUtil
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.bean.FileUploadSuccessModule
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.ClassCourseInfoUtil
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.LuBanUtils
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.util.JsonCallback
import com.elbevio.cloudlearning.subjectivequestion.util.SpeechEvaluationUtil
import com.elbevio.cloudlearning.subjectivequestion.util.WriteJsonToSandboxBean
import com.elbevio.cloudlearning.subjectivequestion.util.WriteJsonToSandboxBeanCallback

import java.io.File
import java.io.FileOutputStream
import java.util.UUID

import org.json.JSONObject

class SubjectiveAnswerActivity : BaseWebViewActivity() {

    companion object {
        /**
         * Folder under the app's files directory that holds the decoded base64 images; it ends
         * with a separator so file names can be appended directly. It is computed when the
         * companion is first used and reads BcmptInitor.context, so that context must already be
         * set.
         */
        val xes_en_island: String = BcmptInitor.context.getFilesDir().getAbsolutePath() + File.separator + "commonAnswer" + File.separator
    }

    /**
     * Taken at the very start of onCreate and later passed both to the native-info bridge and to
     * the load-time tracking.
     */
    private var startTime: Long = 0
    private var endTime: Long = 0
    private var routeSource = ""
    private var taskId = ""
    private var classId = ""
    private var taskStatus = 0
    private var taskType = 0
    private var isDebugMode = false
    /**
     * Default page address; initData replaces it with the intent's URL or with a mode-specific
     * address.
     */
    private var h5Url: String = "https://h5-test.example/taskanswer-fe/index.html"
    private var speechEvaluationUtil: SpeechEvaluationUtil? = null

    /**
     * 拍照、选择相册图片后上传需要
     */
    var uploadIndex: Int = 0
    /**
     * Album selection being uploaded; albumSelectUpload steps through it with uploadIndex, one
     * item per completed upload.
     */
    var photoList: MutableList<PhotoInfo> =mutableListOf()
    /**
     * Images already uploaded for the current pick. It is cleared at the start of each photo or
     * album result, so the page receives only that pick's images.
     */
    var imageList: MutableList<ShowImageBean> = mutableListOf()

    private var localH5Url = ""

    override fun onCreate(savedInstanceState: Bundle?) {
        // Recorded before super.onCreate so the measured load time also covers the base activity's
        // setup.
        startTime = System.currentTimeMillis()
        super.onCreate(savedInstanceState)
        // Intent data must be read first: initView passes taskId and classId to the bridges, and
        // initData needs localH5Url.
        getIntentData()
        initView()
        initData()
    }

    override fun getLayout(): Int = R.layout.subjective_activity_answer

    private fun getIntentData() {
        routeSource = intent.getStringExtra("routeSource").toString()
        taskId = intent.getStringExtra("taskId").toString()
        classId = intent.getStringExtra("classId").toString()
        // A missing int extra becomes 0; a missing h5Url becomes an empty string, which later
        // makes initData choose a URL from the current mode.
        taskStatus = intent?.getIntExtra("taskStatus", 0) ?: 0
        taskType = intent?.getIntExtra("taskType", 0) ?: 0
        localH5Url = intent?.getStringExtra("h5Url") ?: ""

        Logger.d("SubjectiveAnswerActivity->getIntentData   taskId:${taskId}   classId${classId}    taskStatus:${taskStatus}    taskType:${taskType}")
        CLLogReportManager.log()
                .addSubModule("通用答题")
                .addObject("taskId",taskId)
                .addObject("classId",classId)
                .addObject("taskStatus",taskStatus)
                .addObject("taskType",taskType)
                .addObject("routeSource",routeSource)
                .addObject("h5Url",localH5Url)
                .addContent("通用答题参数")
                .report()

    }

    private fun initView() {
        // mWebView is cast to BridgeWebView here and in the other bridge calls, so the base layout
        // must supply that view type or the cast throws.
        JsInvokeNativeUtil.videoRecordRegister(this, mWebView as BridgeWebView, classId)
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView, ExtendInfo(GetItemBehaviorData(taskId, classId, taskStatus.toString(), taskType.toString(), routeSource)), startTime)
        speechEvaluationUtil = SpeechEvaluationUtil()
        speechEvaluationUtil?.init(this, mWebView as BridgeWebView)
        // Only "0" (landscape plus fullscreen) and "1" (portrait, fullscreen cleared) are handled;
        // any other value leaves the screen unchanged. The window flag changes are posted to the
        // main looper rather than applied directly in the callback.
        mWebView.registerHandler("xesApp_nativeAbility_screenOrientation") { data, _ ->
            val orientation = JSONObject(data).optString("orientation")
            if (orientation == "0") {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
                Handler(mainLooper).post { window.setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
            } else if (orientation == "1") {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
                Handler(mainLooper).post { window.clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) }
            }
        }
        // For each entry, the base64 text is decoded into a new file named with a random UUID.
        // Only entries whose file exists afterwards are reported back, paired with their jsonId,
        // so entries that failed to decode are silently left out of the callback.
        mWebView.registerHandler("xesApp_nativeAbility_writeBase64ImageToSandbox") { data, function ->
            val writeJsonToSandboxBean = GsonUtil.gson().fromJson(data, WriteJsonToSandboxBean::class.java)
            val jsonCallbackList: MutableList<JsonCallback> = mutableListOf()
            writeJsonToSandboxBean.jsonList.forEach {
                val json = it.json
                // A random name keeps repeated writes in the same folder from overwriting each
                // other.
                val destinationPath = UUID.randomUUID().toString() + "-android.jpeg"
                decoderBase64File(json, xes_en_island, destinationPath)
                if (File("$xes_en_island$destinationPath").exists()) {
                    jsonCallbackList.add(JsonCallback(it.jsonId, "$xes_en_island$destinationPath"))
                }
            }
            function.onCallBack(GsonUtil.gson().toJson(WriteJsonToSandboxBeanCallback(jsonCallbackList)))
        }
        // Deletes the whole sandbox folder, which removes every image written so far. No callback
        // is sent to the page.
        mWebView.registerHandler("xesApp_nativeAbility_deleteJsonFromSandbox") { _, _ ->
            FileUtil.deleteDir(xes_en_island)
        }
        JsInvokeNativeUtil.openNativeViewRegister(mWebView as BridgeWebView, webToNativeListener)
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
    }

    private fun loadWeb() {
        if (isDebugMode) {
            mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
            findViewById<EditText>(R.id.et_url).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).visibility = View.VISIBLE
            findViewById<Button>(R.id.btn_go).setOnClickListener {
                findViewById<EditText>(R.id.et_url).visibility = View.GONE
                findViewById<Button>(R.id.btn_go).visibility = View.GONE
                if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
                    loadUrl("http://" + findViewById<EditText>(R.id.et_url).text + ":8080")
                } else {
                    url = h5Url
                    loadUrl(url)
                }
            }
        } else {
            // An empty h5Url means nothing is loaded. Otherwise the cache is turned off, and
            // endTime together with startTime is reported as the load start time.
            if (h5Url.isNotEmpty()) {
                mWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
                url = h5Url
                loadUrl(url)
                endTime = System.currentTimeMillis()
                BaseWebviewTrackUtil.webViewStartTrack(startTime, endTime, "xes-app-h5")
            }
        }

        // Reported in both branches, including debug mode before any URL has been chosen.
        CLLogReportManager.log()
                .addSubModule("通用答题")
                .addObject("url",h5Url)
                .addContent("通用答题加载链接")
                .report()
    }

    private fun initData() {
        // An address passed in the intent always wins. Without one, ClConfig.currentMode values 0
        // to 3 pick an address; any other mode keeps the field's default.
        if(TextUtils.isEmpty(localH5Url)){
            when(ClConfig.currentMode){
                0 ->{
                    h5Url = "https://h5-test.example/taskanswer-fe/index.html"
                }
                1 ->{
                    h5Url = "https://h5-test.example/taskanswer-fe/index.html"
                }
                2 ->{
                    h5Url = "https://h5-nc.example/taskanswer-fe/index.html"
                }
                3 ->{
                    h5Url = "https://h5.example/taskanswer-fe/index.html"
                }
            }
        } else {
            h5Url = localH5Url
        }
        loadWeb()
    }

    /**
     * 处理webview拍照，以及相册选择从上方调用过来的回调
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Only RESULT_OK is handled, so a cancelled camera, album or video screen produces no
        // response to the page.
        when (resultCode) {
            Activity.RESULT_OK -> {
                var videoUrl  = ""
                var videoDuration: Int? = 0
                var videoHasRetracted = false
                var vidoeRequestId : String? = ""
                var vidoeImgSourceStatus: String? = ""
                var videoCover : String? = ""
                when (requestCode) {
                    // A non-empty path starts compression and upload. An empty path shows an error
                    // toast, while a null path (no extra or no data) shows nothing.
                    3001 -> {
                        val takePhotoPath = data?.getStringExtra(NativeAbilityUtil.getTakePhotoPathKey())
                        if (takePhotoPath?.isNotEmpty() == true) {
                            imageList.clear()
                            showLoadingDialog()
                            takePhotoCompression(takePhotoPath)
                        } else if (takePhotoPath != null) {
                            showMapSimpleTextToast("拍照出错啦，请再试一次吧")
                        }
                    }
                    3002 -> {
                        // The album result is cast straight to a mutable list. A non-empty list
                        // restarts the cursor at 0 and begins the upload chain with the first
                        // photo.
                        photoList = data?.getSerializableExtra(NativeAbilityUtil.getAlbumSelectPathKey()) as MutableList<PhotoInfo>
                        if (photoList.isNotEmpty()) {
                            uploadIndex = 0
                            imageList.clear()
                            showLoadingDialog()
                            albumSelectCompression(photoList[uploadIndex].absolutePath)
                        } else {
                            showMapSimpleTextToast("选取照片出错啦，请再试一次吧")
                        }
                    }
                    3003 -> { //拍摄视频返回
                         videoUrl = data?.getStringExtra("url").orEmpty()
                         videoDuration = data?.getIntExtra("duration", 0)
                         videoHasRetracted = data?.getBooleanExtra("hasRetracted", false) == true
                         vidoeRequestId = data?.getStringExtra("requestId").orEmpty()
                         vidoeImgSourceStatus = data?.getStringExtra("imgSourceStatus")
                         videoCover = data?.getStringExtra("image").orEmpty()
                        val videoList = mutableListOf<ShowVideoBean>()
                        // Duration arrives in milliseconds and is converted to whole seconds by
                        // integer division, for example 12500 becomes "12". A missing duration
                        // counts as 0.
                        videoList.add(ShowVideoBean(videoCover,videoUrl, ((videoDuration?:0)/1000).toString()))
                        NativeInvokeJsUtil.showVideoCall(mWebView as BridgeWebView, videoList)
                    }
                }
            }
        }
    }

    /**
     * 拍照图片压缩，压缩之后上传
     */
    private fun takePhotoCompression(takePhotoPath: String) {
        // Compression failures hide the loading dialog that onActivityResult showed; success hands
        // the compressed file to the upload step.
        NativeAbilityUtil.pictureCompression(
            this,
            takePhotoPath,
            object : NativeAbilityUtil.PictureCompressionCallBack {
                override fun onErrorAccept(throwable: Throwable) {
                    hideLoadingDialog()
                    showMapSimpleTextToast("拍照出错啦，请再试一次吧")
                    throwable.printStackTrace()
                }

                override fun SuccessAccept(file: File) {
                    takePhotoUpload(file.absolutePath)
                }
            })
    }

    /**
     * 拍照上传
     * @param uploadFilePath 拍照之后上传展示
     */
    private fun takePhotoUpload(uploadFilePath: String) {
        val courseid: String = ClassCourseInfoUtil.getInstance().getCourse_courseid()
        val courselevelid: String = ClassCourseInfoUtil.getInstance().getCourse_courselevelid()
        LogUtil.d("[云学习拍照]", "上传路径：$uploadFilePath")
        // Course ids are read from the shared course info at upload time and are sent with classId
        // and also written to the report log.
        NativeAbilityUtil.photoUpload(uploadFilePath, classId, courseid, courselevelid, object : AliYunFileHelper.AliYunUploadListener {
            override fun success(successModule: FileUploadSuccessModule) {
                // The resize query asks for a 150 by 150 fill-cropped version to use as the
                // thumbnail, while the plain remote URL is kept as the full image.
                val uri = successModule.getRemoteURL() + "?x-oss-process=image/resize,m_fill,h_150,w_150"
                // The MD5 is computed from the compressed local file that was uploaded, not from
                // the original photo.
                val md5 = FileUtil.getFileMD5ToString(uploadFilePath)
                imageList.add(ShowImageBean(uri, successModule.getRemoteURL(), md5))
                hideLoadingDialog()
                showMapSimpleTextToast("上传成功")
                // Camera results upload one image, so the page receives a one-element list right
                // after this success.
                NativeInvokeJsUtil.showImageCall(mWebView as BridgeWebView, imageList)
                CLLogReportManager.log()
                        .addSubModule("SubjectiveAnswerActivity")
                        .addContent("拍照图片上传成功")
                        .addObject("thumbImg", uri)
                        .addObject("courseId", courseid)
                        .addObject("courseLevelId", courselevelid)
                        .report()
            }

            override fun failure(errorCode: String, errorMessage: String, clientExceptionMessage: String) {
                hideLoadingDialog()
                showMapSimpleTextToast("上传失败")
                CLLogReportManager.log()
                        .addSubModule("SubjectiveAnswerActivity")
                        .addContent("拍照图片上传失败")
                        .addObject("clientExceptionMessage", clientExceptionMessage)
                        .addObject("courseId", courseid)
                        .addObject("courseLevelId", courselevelid)
                        .report()
            }

            override fun progress(currentLength: Long, totalLength: Long) {}
        })
    }

    /**
     * 相册压缩图片压缩
     */
    fun albumSelectCompression(uri: String) {
        // The callbacks hide the dialog and stop the chain on an error; on success they upload
        // this photo, which in turn continues the chain.
        NativeAbilityUtil.pictureCompression(this, uri,
                object : NativeAbilityUtil.PictureCompressionCallBack {
                    override fun onErrorAccept(throwable: Throwable) {
                        hideLoadingDialog()
                        showMapSimpleTextToast("选取照片出错啦，请再试一次吧")
                        throwable.printStackTrace()
                    }

                    override fun SuccessAccept(file: File) {
                        albumSelectUpload(file.absolutePath)
                    }
                })
    }

    /**
     * 相册选择图片上传
     */
    private fun albumSelectUpload(uploadFilePath: String) {
        val courseid: String = ClassCourseInfoUtil.getInstance().getCourse_courseid()
        val courselevelid: String = ClassCourseInfoUtil.getInstance().getCourse_courselevelid()
        // This upload drives the album chain. Each success adds the image, advances uploadIndex
        // and compresses the next photo. For example, with 3 photos the index goes 1, 2, 3, and at
        // 3 the chain stops and the page receives all three images at once.
        NativeAbilityUtil.photoUpload(uploadFilePath, classId, courseid, courselevelid, object : AliYunFileHelper.AliYunUploadListener {
            override fun success(successModule: FileUploadSuccessModule) {
                val md5 = FileUtil.getFileMD5ToString(uploadFilePath)
                val uri = successModule.getRemoteURL() + "?x-oss-process=image/resize,m_fill,h_150,w_150"
                imageList.add(ShowImageBean(uri, successModule.getRemoteURL(), md5))
                uploadIndex++
                if (uploadIndex < photoList.size) {
                    albumSelectCompression(photoList[uploadIndex].absolutePath)
                } else {
                    hideLoadingDialog()
                    showMapSimpleTextToast("上传成功")
                    NativeInvokeJsUtil.showImageCall(mWebView as BridgeWebView, imageList)
                }
                // Logged after every image, so the list in the log grows by one entry per upload.
                CLLogReportManager.log()
                        .addSubModule("SubjectiveAnswerActivity")
                        .addContent("相册选择图片上传成功")
                        .addObject("imageList", imageList)
                        .addObject("courseId", courseid)
                        .addObject("courseLevelId", courselevelid)
                        .report()
            }

            // A failure ends the chain: later photos in photoList are not processed and the page
            // receives no image list.
            override fun failure(errorCode: String, errorMessage: String, clientExceptionMessage: String) {
                CLLogReportManager.log()
                        .addSubModule("SubjectiveAnswerActivity")
                        .addContent("相册选择图片上传失败")
                        .addObject("clientExceptionMessage", clientExceptionMessage)
                        .addObject("courseId", courseid)
                        .addObject("courseLevelId", courselevelid)
                        .report()
                hideLoadingDialog()
                showMapSimpleTextToast("上传失败")
            }

            override fun progress(currentLength: Long, totalLength: Long) {}
        })
    }

    fun showMapSimpleTextToast(text: String) {
        ToastUtil.show(this, text)
    }

    /**
     * 生成文件
     */
    private fun decoderBase64File(base64Code: String, savePath: String, fileName: String) {
        // Any failure, including text with no comma, bad base64 or a write error, is caught. The
        // partial file is deleted and the method returns normally, and the caller detects this by
        // checking whether the file exists.
        try {
            val file = File(savePath)
            if (!file.exists()) {
                file.mkdirs()
            }
            // Only the text after the first comma is decoded, so the input is expected to carry a
            // prefix such as a data-URI header before the base64 payload.
            val buffer = Base64.decode(base64Code.split(",")[1], Base64.DEFAULT)
            val out = FileOutputStream(savePath + fileName)
            out.write(buffer)
            out.close()
        } catch (e: Exception) {
            File(savePath + fileName).delete()
            e.printStackTrace()
        }
    }

    /**
     * Passed to openNativeViewRegister. After the base handling, the page-supplied url is used as
     * a route and opened from this activity.
     */
    private val webToNativeListener: WebToNativeListener = object : WebToNativeListener() {
        override fun openNativeView(title: String?, name: String?, url: String?, data: String?, needPush: String?) {
            super.openNativeView(title, name, url, data, needPush)
            RouteManager.build(url).navigation(this@SubjectiveAnswerActivity)

        }
    }

    override fun onStop() {
        super.onStop()
        // Lets the speech evaluation helper react when the screen is no longer visible.
        speechEvaluationUtil?.onStop()
    }

    override fun onDestroy() {
        // The speech helper is released first and then nulled, so a later onStop call does
        // nothing.
        speechEvaluationUtil?.onDestroy()
        speechEvaluationUtil = null
        if (mWebView != null) {
            (contentLayout as ConstraintLayout).removeAllViews()
            mWebView.stopLoading()
            mWebView.clearHistory()
            mWebView.clearCache(true)
            mWebView.loadUrl("about:blank")
            mWebView.freeMemory()
            mWebView.removeAllViews()
            mWebView.destroy()
        }
        // Releases the compression helper's resources before the base class finishes its own
        // teardown.
        LuBanUtils.getInstance().release()
        super.onDestroy()
    }

}
