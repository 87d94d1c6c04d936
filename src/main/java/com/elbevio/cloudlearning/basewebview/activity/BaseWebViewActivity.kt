/*
 * Adds native abilities to the X5 web view activity that the H5 page calls over the JS bridge:
 * photo search, image cropping, screenshot and link sharing, file deletion and back-key control.
 * registerOthersJsBridgerHandler wires up the bridge handlers, and many of them report back
 * through superWebToNativeListener. That listener either stores a pending CallBackFunction or
 * starts the native work at once. EventBus subscribers later send results from other screens to
 * those stored callbacks. getWebViewHead sends a conditional HEAD request on a worker thread; the
 * main-thread handler then picks a cache mode from the status code and calls getWebViewHeadEnd so
 * a subclass can load the page.
 */
package com.elbevio.cloudlearning.basewebview.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.os.Build
import android.os.Bundle
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.util.Log
import android.view.InputDevice
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

import com.bytedance.apm.agent.instrumentation.HttpInstrumentation
import com.garrora.camera.bean.CameraBean
import com.garrora.camera.bean.PreHandlerBean
import com.garrora.camera.ui.activity.MultiCropperActivity
import com.garrora.camera.ui.activity.TakePhotoActivity
import com.garrora.camera.util.CommonUtil
import com.garrora.xes.app.common.utils.AppUtils
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.PreferenceUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.net.download.DownloadHelper
import com.garrora.xes.app.net.download.DownloadListener
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.garrora.xes.app.share.XesShareTool
import com.garrora.xes.app.share.bean.Platform
import com.garrora.xes.app.share.bean.SHARE_MEDIA
import com.garrora.xes.app.share.bean.XesShareBean
import com.garrora.xes.app.share.listener.ShareBoardListener
import com.garrora.xes.app.share.listener.ShareListener
import com.garrora.xes.app.tracker.web.TrackerJsTool
import com.garrora.xes.app.web.XesWebViewActivity
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.elbevio.cloudlearning.basewebview.R
import com.elbevio.cloudlearning.basewebview.bean.CutPhotoAndSearchBean
import com.elbevio.cloudlearning.basewebview.bean.ErrorBookShareCallbackBean
import com.elbevio.cloudlearning.basewebview.bean.GameCompleteBean
import com.elbevio.cloudlearning.basewebview.bean.HandlerToJsBean
import com.elbevio.cloudlearning.basewebview.bean.NpsCallbackBean
import com.elbevio.cloudlearning.basewebview.bean.TakePhotoAndSearchBean
import com.elbevio.cloudlearning.basewebview.bean.WebCacheSpBean
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.basewebview.util.WebCallHandlerUtils
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager
import com.elbevio.cloudlearning.bcmpt.utils.DisplayUtil
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil

import java.io.File
import java.io.Serializable
import java.net.HttpURLConnection
import java.net.URL
import java.util.UUID

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONArray
import org.json.JSONObject

/**
 * Web相关基类
 *
 */
abstract class BaseWebViewActivity : XesWebViewActivity() {
    /**
     * Full-screen preview overlay for the screenshot share. showshare creates it once on first
     * use, and afterwards it is reused and only hidden between shares.
     */
    private var shareImage: ImageView? = null
    /**
     * Pending JS callbacks set by the listener. Each field holds only the latest function, and the
     * matching EventBus subscriber answers it later; while a field is null, results are dropped.
     */
    private var showNPsCallBack: CallBackFunction? = null
    private var takePhotoAndSearchCallBack: CallBackFunction? = null
    private var errorBookSharePictureCallBack: CallBackFunction? = null
    /**
     * Screenshot key last received from H5. It starts empty, so a first request whose
     * screenshotTime is missing or empty reuses any file already saved under pictureName.
     */
    private var screenshotTime: String = ""
    /**
     * Name of the saved screenshot file, appended to the PDF directory path; every new capture
     * overwrites this same file.
     */
    private val pictureName = "webview_capture.jpg"
    private var h5BackRequestCode: String = "0"//web端控制native物理返回键触发次数 0 ， 走原有逻辑  1， 走传到web的物理返回方法  2，直接关闭webview

    /**
     * Preference key, stored in the "my_sp" file, for the web cache clear flag.
     */
    private val SP_CLEAR_WEB_CACHE = "clear_web_cache"

    override fun onCreate(savedInstanceState: Bundle?) {
        // Resets the flag before super.onCreate runs, so the stored value is already false during
        // base-class setup.
        PreferenceUtil.put(this, "my_sp", SP_CLEAR_WEB_CACHE, false, false)
        super.onCreate(savedInstanceState)
        setHasToolBar(false)
        setFullScreen(true)
        // Requires mWebView to be a BridgeWebView; the same cast is repeated wherever the bridge
        // is used.
        TrackerJsTool.injectTracker(mWebView as BridgeWebView)
        // The check stops a second register call for an already registered subscriber; onDestroy
        // reverses this registration.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
    }

    override fun generateUA() {
        // Builds on the agent string the base class set. It appends a phone or pad app tag, the
        // version name, the word pad and the device model. For version 3.2.0 and model T5 the
        // suffix is " XesApp/3.2.0 padT5", with no space before the model.
        super.generateUA()
        val webSettings = mWebView.settings
        val oldUserAgent = webSettings.userAgentString
        val newUserAgentBuilder = StringBuilder(oldUserAgent)
        if (ClConfig.isXesPhone) {
            newUserAgentBuilder.append(" XesApp/")
        } else {
            newUserAgentBuilder.append(" XESIPS/")
        }
        val appVersionName = AppUtils.getAppVersionName(this)
        newUserAgentBuilder.append(appVersionName)
        newUserAgentBuilder.append(" pad")
        // A null or empty Build.MODEL becomes an empty string, so the text "null" is never
        // appended.
        val model = if (TextUtils.isEmpty(Build.MODEL)) "" else Build.MODEL
        newUserAgentBuilder.append(model)
        webSettings.setUserAgent(newUserAgentBuilder.toString())
    }

    override fun registerOthersJsBridgerHandler() {
        // Base handlers are registered first, then this class's. Handlers given
        // superWebToNativeListener call back into this activity; the others do their work inside
        // JsInvokeNativeUtil.
        super.registerOthersJsBridgerHandler()
        JsInvokeNativeUtil.showDialogBoxRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.showSelectPhotoDialogRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.photoPreviewRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.videoPlayRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.backClickRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.refreshTaskList(mWebView as BridgeWebView)
        JsInvokeNativeUtil.nativeHomeworkSharePictureRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.nativeBackKeyClickRegister(this, mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.takePhotoAndSearchRegister(mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.nativeShareImgRegister(this, mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.nativeSharePdfFileRegister(this, mWebView as BridgeWebView)
        JsInvokeNativeUtil.nativeDeleteFileRegister(mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.nativeCommonShareRegister(mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.nativeErrorBookSharePictureRegister(this, mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.cutPhotoAndSearchRegister(mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.showNPSRegister(this, mWebView as BridgeWebView, superWebToNativeListener)
        JsInvokeNativeUtil.interactiveGameCompleteActionRegister(mWebView as BridgeWebView)
    }

    /**
     * Receives bridge requests from the page. It either saves the page's callback for a later
     * EventBus result or starts native work right away.
     */
    private val superWebToNativeListener = object : WebToNativeListener() {
        override fun setBackControledByH5(request: String) {
            //物理返回事件的控制是由native层控制还是由h5控制
            Logger.e("request=" + request)
            // Stored exactly as sent. onBackPressed treats only "1" and "2" specially; any other
            // string keeps the default back behaviour.
            h5BackRequestCode = request
        }

        override fun showNpsCallBack(function: CallBackFunction) {
            showNPsCallBack = function
        }

        override fun takePhotoAndSearch(photoData: String) {
            super.takePhotoAndSearch(photoData)
            // Gson turns the page's JSON into the bean, and jumpToPhoto fills in defaults for any
            // missing field.
            val bean =
                GsonUtil.gson().fromJson(photoData, TakePhotoAndSearchBean::class.java)
            jumpToPhoto(bean)
        }

        override fun takePhotoAndSearchCallBack(function: CallBackFunction) {
            super.takePhotoAndSearchCallBack(function)
            // Kept until a CameraBean event arrives; a later registration replaces it.
            takePhotoAndSearchCallBack = function
        }

        override fun sharePictureCallBack(photoData: String?) {
            // The screenshot share waits behind the storage permission request in checkPermission.
            checkPermission(photoData)
        }


        override fun deleteFileCallBack(array: JSONArray) {
            super.deleteFileCallBack(array)
            // The array holds file paths; each element is deleted in order.
            deleteFile(array)
        }

        override fun commonShareCallBack(data: String?) {
            super.commonShareCallBack(data)
            showCommonShare(data)
        }

        override fun cutPhotoAndSearch(photoData: String) {
            super.cutPhotoAndSearch(photoData)
            // The image must be downloaded to a local file before the cropper opens.
            val bean = GsonUtil.gson()
                .fromJson(photoData, CutPhotoAndSearchBean::class.java)
            downloadImage(bean)
        }

        override fun errorBookSharePictureCallBack(function: CallBackFunction) {
            super.errorBookSharePictureCallBack(function)
            errorBookSharePictureCallBack = function
        }
    }

    /**
     * Opens the camera screen with eight string extras, and no extra is ever null. photoSearchType
     * falls back to "0" and every other field to an empty string, including when the bean itself
     * is null. The result returns later as a CameraBean event handled by commitResult.
     */
    private fun jumpToPhoto(takePhotoAndSearchBean: TakePhotoAndSearchBean?) {
        val intent = Intent(this, TakePhotoActivity::class.java)
        var photoSearchType = takePhotoAndSearchBean?.photoSearchType
        if (photoSearchType == null) {
            photoSearchType = "0"
        }
        intent.putExtra("photoSearchType", photoSearchType)
        var taskId = takePhotoAndSearchBean?.taskId
        if (taskId == null) {
            taskId = ""
        }
        intent.putExtra("taskId", taskId)
        var classId = takePhotoAndSearchBean?.classId
        if (classId == null) {
            classId = ""
        }
        intent.putExtra("classId", classId)
        var subjectId = takePhotoAndSearchBean?.subjectId
        if (subjectId == null) {
            subjectId = ""
        }
        intent.putExtra("subjectId", subjectId)
        var curriculumId = takePhotoAndSearchBean?.curriculumId
        if (curriculumId == null) {
            curriculumId = ""
        }
        intent.putExtra("curriculumId", curriculumId)
        var taskType = takePhotoAndSearchBean?.taskType
        if (taskType == null) {
            taskType = ""
        }
        intent.putExtra("taskType", taskType)
        var courseNum = takePhotoAndSearchBean?.courseNum
        if (courseNum == null) {
            courseNum = ""
        }
        intent.putExtra("courseNum", courseNum)
        var pageFrom = takePhotoAndSearchBean?.pageFrom
        if (pageFrom == null) {
            pageFrom = ""
        }
        intent.putExtra("pageFrom", pageFrom)
        startActivity(intent)
    }

    private fun downloadImage(cutPhotoAndSearchBean: CutPhotoAndSearchBean) {
        // A random UUID name gives each download its own file in the cropper's cache directory.
        val fileName = UUID.randomUUID().toString() + ".jpg"
        val filePath =
            MultiCropperActivity.getAbleCacheDir(this).toString() + "/" + fileName
        // The loading dialog stays up until onFinish, onError or onCancel hides it; onStart and
        // onProgress do nothing.
        this@BaseWebViewActivity.showLoadingDialog()
        DownloadHelper(object : DownloadListener {
            override fun onStart(id: Long) {
            }

            override fun onProgress(progress: Int) {
            }

            override fun onFinish(id: Long) {
                this@BaseWebViewActivity.hideLoadingDialog()
                // The cropper receives both the local file path and the original URL, plus the
                // crop positions sent by the page.
                val intent = Intent(
                    this@BaseWebViewActivity,
                    MultiCropperActivity::class.java
                )
                intent.putExtra("taskId", cutPhotoAndSearchBean.taskId)
                intent.putExtra("classId", cutPhotoAndSearchBean.classId)
                intent.putExtra("subjectId", cutPhotoAndSearchBean.subjectId)
                intent.putExtra("curriculumId", cutPhotoAndSearchBean.curriculumId)
                intent.putExtra("imageUrl", cutPhotoAndSearchBean.imageUrl)
                val position: List<PreHandlerBean.Position?>? =
                    cutPhotoAndSearchBean.position
                // putExtra needs a Serializable, so the list is cast; a null list is passed
                // through as null.
                intent.putExtra("position", position as Serializable?)
                intent.putExtra("param_file_path", filePath)
                this@BaseWebViewActivity.startActivity(intent)
            }

            override fun onError(error: String?) {
                this@BaseWebViewActivity.hideLoadingDialog()
                ToastUtil.showShortToast(
                    BcmptInitor.context,
                    "下载图片失败"
                )
            }

            override fun onCancel() {
                this@BaseWebViewActivity.hideLoadingDialog()
            }
        }).download(cutPhotoAndSearchBean.imageUrl, File(filePath))
    }

    /**
     * eventbus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun commitResult(cameraBean: CameraBean) {
        // Runs on the main thread. It forwards the camera data as text to the callback saved by
        // takePhotoAndSearchCallBack, and does nothing if none was saved.
        takePhotoAndSearchCallBack?.onCallBack(cameraBean.data.toString())
    }

    /**
     * eventbus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun errorBookShareSuccess(callbackBean: ErrorBookShareCallbackBean) {
        // Serializes the whole event bean to JSON for the page; if no callback was saved, nothing
        // is sent.
        errorBookSharePictureCallBack?.onCallBack(GsonUtil.gson().toJson(callbackBean))
    }

    /**
     * eventbus回调
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun npsCallback(callbackBean: NpsCallbackBean) {
        // Same pattern as above for the NPS result and the callback saved by showNpsCallBack.
        showNPsCallBack?.onCallBack(GsonUtil.gson().toJson(callbackBean))
    }

    /**
     * Draws the whole page, not just the visible part, into a bitmap sized to the scroll range.
     * ARGB_4444 uses two bytes per pixel, so a 1080 by 5000 range needs about 10.8 MB. Returns
     * null when the X5 extension is missing.
     */
    private fun captureWebView(): Bitmap? {
        val width = mWebView.computeHorizontalScrollRange()
        val height = mWebView.computeVerticalScrollRange()
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_4444)
        val canvas = Canvas(bitmap)
        //按整页滚动范围与内容尺寸的比例缩放canvas
        canvas.scale(width / mWebView.contentWidth.toFloat(),height / mWebView.contentHeight.toFloat())
        if (null == mWebView.x5WebViewExtension) {
            Logger.e("mWebView.x5WebViewExtension == null")
            return null
        }
        mWebView.x5WebViewExtension.snapshotWholePage(
            canvas,
            false,
            false
        )
        Logger.e("bitmap======")
        return bitmap
    }

    /**
     * All the work is inside the callback given to the permission request. That callback parses
     * the H5 JSON, gets a screenshot (reused or freshly captured) and shares it.
     */
    private fun checkPermission(data: String?) {//data 来自H5的配置
        val callback = XesPermissionGrantedCallback {
            val json = JSONObject(data)
            val selfScreenshotTime = json.optString("screenshotTime")
            val platformType = json.optString("platformType")
            // optInt returns 0 when a key is absent, so a missing value means no cropping on that
            // side.
            val cutBottomHeight = json.optInt("cutBottomHeight")//图片底部裁剪高度，选填
            val cutNavHeight = json.optInt("cutNavHeight")//图片上部导航栏裁剪高度，选填
            val pdfFilePath = NativeAbilityUtil.getPdfFilePath()//图片保存路径
            var bitmap: Bitmap? = null
            // The same screenshotTime as last time reuses the saved file, and recaptures only if
            // that file cannot be read. A new time is remembered and always triggers a recapture.
            if (selfScreenshotTime == screenshotTime) {
                bitmap = CommonUtil.getFileBitmap(pdfFilePath + pictureName)
                if (null == bitmap) {
                    bitmap = saveCaptureBitmap(pdfFilePath, cutBottomHeight, cutNavHeight)
                }
            } else {
                screenshotTime = selfScreenshotTime
                bitmap = saveCaptureBitmap(pdfFilePath, cutBottomHeight, cutNavHeight)
            }
            // Platform type "-2" shows the in-app preview and share board. Any other value passes
            // the raw H5 JSON and the saved file path to NativeAbilityUtil.shareImg, whose
            // listener ignores every outcome.
            if (platformType == "-2") {
                showshare(bitmap, pdfFilePath + pictureName)
            } else {
                NativeAbilityUtil.shareImg(this, data, pdfFilePath + pictureName, object : ShareListener {
                    override fun onStart(media: SHARE_MEDIA?) {
                    }

                    override fun onResult(media: SHARE_MEDIA?) {

                    }

                    override fun onCancel(media: SHARE_MEDIA?) {

                    }

                    override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {

                    }
                })
            }
        }
        // Requests only the external storage write permission; the button texts and the flags that
        // follow are passed as given.
        val ss = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        BaseWebPermissionRequestUitl.request(
            this,
            "存储权限",
            "错题本分享功能需要存储权限",
            ss,
            "存储权限",
            callback,
            null,
            true,
            true,
            0
        )
    }

    /**
     * Captures the page, then CommonUtil.saveBitmap crops it by the two heights and writes it to
     * pdfFilePath plus pictureName. Its return value is what gets shown and shared.
     */
    private fun saveCaptureBitmap(pdfFilePath: String, cutBottomHeight: Int, cutNavHeight: Int): Bitmap? {
        val shareCapture = captureWebView()
        return CommonUtil.saveBitmap(shareCapture, pdfFilePath, pictureName, cutBottomHeight, cutNavHeight)
    }

    /**
     * A null bitmap returns before any view or share board is created. Otherwise the overlay shows
     * the image behind the share board, and every way the board closes or a share ends hides it
     * again.
     */
    private fun showshare(shareImageBitmap: Bitmap?, fileName: String) {
        if (null == shareImageBitmap) return
        if (null == shareImage) {
            shareImage = ImageView(this)
            shareImage?.setBackgroundColor(Color.parseColor("#CC000000"))
            shareImage?.scaleType = ImageView.ScaleType.FIT_CENTER
            // Leaves 30 dp at the top and 500 px at the bottom, so the image sits in the space
            // above the board.
            shareImage?.setPadding(0, DisplayUtil.dipToPx(this, 30F), 0, 500)
            contentView.addView(shareImage)
        }
        shareImage?.setImageBitmap(shareImageBitmap)
        shareImage?.visibility = View.VISIBLE
        val xesShareBean = XesShareBean()
        // Without WeChat the board lists only type 4; with it, types 1, 2 and 4.
        if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
            xesShareBean.shareTypes = intArrayOf(4)
        } else {
            xesShareBean.shareTypes = intArrayOf(1, 2, 4)
        }
        xesShareBean.shareImage = fileName
        XesShareTool.showShareBoard(this, object : ShareBoardListener {
            override fun onClick(platform: Platform?, shareMedia: SHARE_MEDIA?) {
                // The save-picture entry saves the bitmap to the gallery and hides the preview at
                // once.
                if (platform?.mKeyword == "socialize_custom_save_picture") {
                    XesShareTool.saveBitmap(BcmptInitor.context, shareImageBitmap)
                    hideSharePreview(shareImageBitmap)
                }
                NativeAbilityUtil.shareImge(this@BaseWebViewActivity,
                    fileName,
                    shareMedia,
                    object : ShareListener {
                        // Every share outcome hides the preview, so it never stays on screen after
                        // a share ends.
                        override fun onStart(media: SHARE_MEDIA?) {
                            hideSharePreview(shareImageBitmap)
                        }

                        override fun onResult(media: SHARE_MEDIA?) {
                            hideSharePreview(shareImageBitmap)
                        }

                        override fun onCancel(media: SHARE_MEDIA?) {
                            hideSharePreview(shareImageBitmap)
                        }

                        override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {
                            hideSharePreview(shareImageBitmap)
                        }

                    })
            }
        }, null, xesShareBean){
            // Dismissing the board hides the preview as well, so hideSharePreview can run more
            // than once for one share.
            Logger.e("onDismiss====")
            hideSharePreview(shareImageBitmap)
        }
    }

    /**
     * Clears the ImageView before recycling, so the view never draws a recycled bitmap. A second
     * call only recycles a bitmap that is already recycled.
     */
    fun hideSharePreview(shareImageBitmap: Bitmap?){
        shareImage?.setImageBitmap(null)
        shareImage?.visibility = View.GONE
        shareImageBitmap?.recycle()
    }

    private fun deleteFile(array: JSONArray) {
        val length = array.length()
        for (i in 0 until length) {
            // Each element is turned into its string form and used as a path.
            FileUtil.deleteFile(array.get(i).toString())
        }
    }

    /**
     * Reads the share settings from the page JSON, using defaults for missing keys, turns the
     * comma-separated platforms into board types, and opens the share board. A null data string
     * does nothing. An empty platforms string shows a toast instead of the board.
     */
    private fun showCommonShare(data: String?) {
        if (null == data) return
        val json = JSONObject(data)
        val platforms = json.optString("platforms", "0")
        val shareType = json.optString("shareType", "1")
        val url = json.optString("url", "")
        val remoteCoverUrl = json.optString("remoteCoverUrl", "")
        val title = json.optString("title", "")
        val description = json.optString("description", "")
        val isBgNoAlphaNoDismiss = json.optString("isBgNoAlphaNoDismiss", "0")
        val bean = XesShareBean()
        if (platforms.isNotEmpty()) {
            // A non-numeric entry makes toInt throw. For example, "1,3,5" becomes [1, 3, 5], and
            // the when below maps it to [1, 0, 4]; the default "0" maps to [4].
            val list = platforms.split(",").map { it.toInt() }.toIntArray().toMutableList()
            list.forEachIndexed { index, i ->
                list[index] = when (i) {
                    1 -> 1
                    2 -> 2
                    3 -> 0
                    4 -> 3
                    else -> 4
                }
            }
            bean.shareTitle = title
            bean.shareContent = description
            bean.shareImage = remoteCoverUrl
            bean.shareURL = url
            bean.isBgNoAlphaNoDismiss = "1" == isBgNoAlphaNoDismiss
            if (!XesShareTool.isShareAppInstalled(this, SHARE_MEDIA.WEIXIN)) {
                // remove takes a value here, not an index: it drops the first element equal to 1
                // and then the first equal to 2.
                list.remove(1)
                list.remove(2)
            }
            if (!isQQInstalled()) {
                // Drops the first element equal to 0 when QQ is missing.
                list.remove(0)
            }
            bean.shareTypes = list.toIntArray()
            XesShareTool.showShareBoard(this, object : ShareBoardListener {
                override fun onClick(platform: Platform?, shareMedia: SHARE_MEDIA?) {
                    Logger.e("p0?.mKeyword=" + platform?.mKeyword)
                    // Only shareType "1" and "2" act on a click; any other value makes clicks do
                    // nothing.
                    if (shareType == "1") {//shareLink
                        XesShareTool.shareLink(this@BaseWebViewActivity, bean, shareMedia,
                            object : ShareListener{
                                override fun onStart(media: SHARE_MEDIA?) {

                                }

                                override fun onResult(media: SHARE_MEDIA?) {

                                }

                                override fun onError(media: SHARE_MEDIA?, throwable: Throwable?) {

                                }

                                override fun onCancel(media: SHARE_MEDIA?) {

                                }
                            }
                            )

                    } else if (shareType == "2") {//sharePdfFile
                        // The copy entry puts the URL on the clipboard; every other platform
                        // keyword is passed on with the raw JSON to the PDF share.
                        if (platform?.mKeyword == "socialize_custom_copy") {
                            NativeAbilityUtil.putTextIntoClip(this@BaseWebViewActivity, url)

                        } else {
                            NativeAbilityUtil.shareCommonPdfFile(
                                this@BaseWebViewActivity,
                                data,
                                platform?.mKeyword
                            )
                        }
                    }
                }
            }, null, bean){}
        } else {
            // Shown only when platforms is an empty string, which happens only if the page sends
            // it empty.
            ToastUtil.showToastShort(
                BcmptInitor.context,
                getString(R.string.basewebview_select_share_platform)
            )
        }
    }

    override fun onBackPressed() {
        Logger.e("h5BackRequestCode=" + h5BackRequestCode)
        // "1" hands the key to the page through JS and keeps the activity open; "2" calls finish
        // and skips the base back handling.
        if (h5BackRequestCode == "1") {
            Logger.e("==xesApp_webAbility_appInActive")
            NativeInvokeJsUtil.handleNativeBack(mWebView as BridgeWebView)
        } else if (h5BackRequestCode == "2") {
            finish()
        } else {
            super.onBackPressed()
        }
    }

    override fun onDestroy() {
        // Clears this activity's loading dialogs before the base teardown, so a dialog still
        // showing from downloadImage is not left behind.
        LoadingHelper.getInstance().clearDialog(this)
        super.onDestroy()
        // Unregistering stops the EventBus subscribers from being called on a destroyed activity.
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
    }

    private fun isQQInstalled(): Boolean {
        val manager = packageManager
        // Scans the packages the package manager returns, looking for an exact package-name match;
        // an empty list returns false.
        val installedPackages = manager.getInstalledPackages(0)
        if (installedPackages.size > 0) {
            for (info in installedPackages) {
                if (info.packageName == "com.tencent.mobileqq") {
                    return true
                }
            }
        }
        return false
    }
    /**
     * Created on the main thread as a field, so handleMessage runs there and can change the web
     * settings that the worker thread in getWebViewHead cannot touch safely.
     */
    private val mHandler: Handler = @SuppressLint("HandlerLeak")
    object : Handler() {
        override fun handleMessage(msg: Message) {
            val settings = mWebView?.settings
            when (msg.what) {
                // Code 0 leaves the cache mode as it is.
                0 -> {
                    //缓存模式保持不变
                }
                HttpURLConnection.HTTP_NOT_MODIFIED -> {//资源未改变 304
                    // A 304 response means the stored copy is still current, so the cache is
                    // preferred. Any other code, including 200 and the -100 failure code, forces a
                    // network load.
                    settings?.cacheMode = WebSettings.LOAD_CACHE_ELSE_NETWORK
                }
                else -> {
                    //加载服务器最新的
                    settings?.cacheMode = WebSettings.LOAD_NO_CACHE
                }
            }

            //加载web
            getWebViewHeadEnd()
        }
    }

    /**
     * Empty hook that subclasses override to load the page once the cache mode is set.
     */
    open fun getWebViewHeadEnd(){

    }


    /**
     * Reads the saved response headers and sends their first ETag and Last-Modified values as a
     * conditional HEAD request for stringUrl. The status code is passed to mHandler. One
     * preference key serves every URL, so the headers saved last are reused for whatever URL is
     * checked next.
     */
    fun getWebViewHead(stringUrl: String) {
        var etag: String? = null
        var lastModified: String? = null
        val webCacheSp = PreferenceUtil.getStr("webview_cache_header_cloudlearning")
        if (!webCacheSp.isNullOrEmpty()) {
            val webCacheSpBean = GsonUtil.gson().fromJson(webCacheSp, WebCacheSpBean::class.java)
            val headerMap = webCacheSpBean.map

            headerMap["ETag"]?.let {
                if (it.isNotEmpty()) {
                    etag = it[0]
                }
            }
            headerMap["Last-Modified"]?.let {
                if (it.isNotEmpty()) lastModified = it[0]
            }
        }
        // The network call runs on a new thread; only the code goes back to the main thread,
        // through the handler.
        Thread{
            var httpConn: HttpURLConnection? = null
            try {
                httpConn = HttpInstrumentation.openConnection(URL(stringUrl).openConnection()) as HttpURLConnection
                if(!etag.isNullOrEmpty()){
                    httpConn.setRequestProperty("If-None-Match", etag)
                }
                if(!lastModified.isNullOrEmpty()){
                    httpConn.setRequestProperty("If-Modified-Since", lastModified)
                }
                httpConn.requestMethod = "HEAD"
                val responseCode = httpConn.responseCode

                // Holds all response headers, and they replace the stored ones after the code is
                // sent, even when the response was 304.
                val headerFields = httpConn.headerFields as Map<String, List<String>>
                Logger.d("responseCode=" + responseCode)

                handlerPostMessage(responseCode)

                PreferenceUtil.put(
                    "webview_cache_header_cloudlearning",
                    GsonUtil.gson().toJson(WebCacheSpBean(headerFields))
                )
                httpConn.inputStream.close()
            } catch (e: Exception) {
                // Any failure, from a bad URL to a network error, sends -100, which the handler
                // treats as "load without cache".
                handlerPostMessage(-100)
            }finally {
                httpConn?.disconnect()
            }


        }.start()
    }


    private fun handlerPostMessage(responseCode: Int){
        // Message.obtain reuses a pooled message; the status code travels in what.
        val message = Message.obtain()
        message.what = responseCode
        mHandler.sendMessage(message)
    }

    /**
     * The empty override means the base class's version of this step does nothing here.
     */
    override fun AddX5WebviewBridge() {

    }



    override fun initX5JSMonitor(view: WebView?, progress: Int) {
        // Each progress update at 100 or above sends a load-finished report with the current URL
        // and the concrete class name.
        if (progress >= 100) {
            CLLogReportManager.log()
                .addSubModule("H5页面加载完成")
                .addObject("url", mWebView?.url)
                .addContent(javaClass.name)
                .report()
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOnEvent(gameCompleteBean: GameCompleteBean) {
        val className = componentName.className
        // Keeps only the simple name; "a.b.GameActivity" becomes "GameActivity". A name with no
        // dot gives lastIndexOf -1, so the whole name is kept.
        val currentName = className.substring(className.lastIndexOf(".") + 1)
        // Only the activity whose simple name the event names passes the result to the page, so
        // other open web activities ignore it.
        if (gameCompleteBean.receiveMessageClassName == currentName){
            WebCallHandlerUtils.callHandler(
                mWebView as BridgeWebView,
                HandlerToJsBean("xesApp_webAbility_game_complete", gameCompleteBean)
            )
        }
    }

    override fun onRenderProcessCatch(
        webView: WebView?,
        detail: WebViewClient.RenderProcessGoneDetail?
    ): Boolean {
        // Closes the screen after a render process crash and returns true to report the crash as
        // handled.
        Log.e("WebLog", "onRenderProcessCatch: 云学习BaseWebViewActivity渲染进程出错崩溃")
        ToastUtil.showToastLong(this,"渲染出错,请稍后重试")
        finish()
        return true
    }

    /**
     * 1.鼠标移动时补发一个ACTION_MOVE事件，使web端能跟随移动
     */
    override fun dispatchTouchEvent(event: MotionEvent?): Boolean {

        // Only a mouse-driven move gets a synthetic copy. The copy carries no mouse tool type, so
        // the recursive call does not enter this branch again, and the original event is still
        // dispatched afterwards.
        if(event != null && event.action == MotionEvent.ACTION_MOVE && event.getToolType(0) == MotionEvent.TOOL_TYPE_MOUSE){
            val motionEvent = MotionEvent.obtain(
                event.downTime,//事件按下时间
                event.eventTime,//事件发生的时间
                MotionEvent.ACTION_MOVE,
                event.x,
                event.y,
                0
            )
            dispatchTouchEvent(motionEvent)
            // Obtained events come from a pool and are recycled right after use.
            motionEvent.recycle()
        }
        return super.dispatchTouchEvent(event)

    }
    /**
     * 2.适配鼠标操作web时可以响应hover事件
     */
    override fun onGenericMotionEvent(event: MotionEvent): Boolean {
        // 判断外设类型是否为鼠标
        if (event.source and InputDevice.SOURCE_MOUSE == InputDevice.SOURCE_MOUSE) {
            // Android reports a hover exit when a mouse button is pressed and a hover enter when
            // it is released. So exit with the primary button becomes a touch down, enter becomes
            // a touch up, and a hover move becomes a touch move.
            var dispatchMotionEvent: MotionEvent? = null

            when {
                MotionEvent.ACTION_HOVER_ENTER == event.action -> {
                    dispatchMotionEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        MotionEvent.ACTION_UP,
                        event.x,
                        event.y,
                        0
                    )
                }
                MotionEvent.ACTION_HOVER_EXIT == event.action && event.buttonState == MotionEvent.BUTTON_PRIMARY -> {
                    dispatchMotionEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        MotionEvent.ACTION_DOWN,
                        event.x,
                        event.y,
                        0
                    )
                }
                MotionEvent.ACTION_HOVER_MOVE == event.action -> {
                    dispatchMotionEvent = MotionEvent.obtain(
                        event.downTime,
                        event.eventTime,
                        MotionEvent.ACTION_MOVE,
                        event.x,
                        event.y,
                        0
                    )
                }
                else -> {
                    //do nothing
                }
            }

            if (null != dispatchMotionEvent) {
                dispatchTouchEvent(dispatchMotionEvent)
                dispatchMotionEvent.recycle()
            }
            // Every mouse-source generic event is consumed, including those that get no synthetic
            // touch event; events from other sources go to the base class.
            return true
        }

        return super.onGenericMotionEvent(event)
    }


}
