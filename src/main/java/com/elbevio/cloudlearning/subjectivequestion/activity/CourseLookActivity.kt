/*
 * Shows course content in a WebView. When paperType is 1, it downloads an HTML file into a cache
 * folder through FileDownloadUtil and loads the file's text; any other paperType loads the URL
 * directly. The WebViewClient catches links carrying a video or image marker, strips the marker
 * and pushes the rest into one of two RxJava emitters. Each emitter is throttled to one item per
 * second and opens the native video player or photo preview. The emitters are created only in
 * loadLocalFile, so when paperType is not 1 they stay null and marked links are consumed with no
 * effect. onDestroy disposes both subscriptions and tears down the WebView.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.annotation.SuppressLint
import android.content.DialogInterface
import android.os.Bundle
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.common.utils.NetworkUtil
import com.garrora.xes.app.resource.utils.WebViewInterceptUtil
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.util.DialogNewUtils
import com.elbevio.cloudlearning.basewebview.util.NativeAbilityUtil
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.util.CourseLookCacheUtils
import com.garrora.saas.base.load.FileDownloadUtil
import io.reactivex.Observable
import io.reactivex.ObservableEmitter
import io.reactivex.ObservableOnSubscribe
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import java.io.File
import java.io.IOException
import java.util.concurrent.TimeUnit

/**
 * Acts as its own download listener, and each download callback wraps its UI work in
 * runOnUiThread.
 */
class CourseLookActivity : BaseWebViewActivity(), FileDownloadUtil.OnDownloadListener {

    private var mTitle = "" //标题
    private var webDownloadUrl: String? = ""   //web网页地址
    /**
     * A value of 1 selects the download-then-load-local path in initData, and any other value
     * loads webDownloadUrl directly. It stays 1 when the intent lacks the extra.
     */
    private var paperType = 1

    private lateinit var ivBack: ImageView
    private lateinit var tvVideoTopicTitle: TextView

    /**
     * Holds the downloaded file's name, set in onDownloadSuccess and appended directly to the
     * cache path by loadLocalFile and deleteWeb.
     */
    private var htmlName = ""

    private val videoIntercept = "xesmath-video-"
    private val imageIntercept = "xesmath-img-"

    override fun getLayout(): Int {
        return R.layout.subjective_activity_course_look
    }

    /**
     * Intent extras must be read first, because initView uses the title and initData uses
     * paperType and the URL.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        getIntentData()
        initView()
        initData()
    }

    private fun getIntentData() {
        mTitle = intent.getStringExtra("title") ?: "课程看一看"
        // This value may be null, and it is passed on unchecked to the downloader or to loadUrl.
        webDownloadUrl = intent.getStringExtra("url")
        paperType = intent.getIntExtra("paperType", 1)
    }

    private fun initView() {
        setFullScreen(false)
        ivBack = findViewById(R.id.common_iv_left_back)
        ivBack.setOnClickListener {
            finish()
        }
        tvVideoTopicTitle = findViewById(R.id.common_tv_title)
        tvVideoTopicTitle.text = mTitle
        mWebView.let {
            it.webViewClient = object : WebViewClient() {

                // This overload returns true for matched URLs and false otherwise, so unmatched
                // links load normally.
                @Suppress("DEPRECATION")
                override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
                    // Checks run in order: the shared intercept check, then the video marker, then
                    // the image marker. A URL holding both markers goes only to the video path,
                    // with the image marker still inside it.
                    url?.let {
                        if(WebViewInterceptUtil.isInterceptURL(this@CourseLookActivity, url)){
                            //返回true不被处理
                            return true
                        }
                        if (url.contains(videoIntercept)) {
                            putVideoUrl(url.replace(videoIntercept, ""))
                            return true
                        }
                        if (url.contains(imageIntercept)) {
                            putImageUrl(url.replace(imageIntercept, ""))
                            return true
                        }
                    }
                    return false
                }

                @SuppressLint("NewApi")
                override fun shouldOverrideUrlLoading(webView: WebView?, request: WebResourceRequest?): Boolean {
                    // Runs the same chain as the String overload on the request's URI. A null
                    // request or URI falls through to false.
                    request?.url?.let {
                        val url = it.toString()
                        if(WebViewInterceptUtil.isInterceptURL(this@CourseLookActivity, url)){
                            //返回true不被处理
                            return true
                        }
                        if (url.contains(videoIntercept)) {
                            putVideoUrl(url.replace(videoIntercept, ""))
                            return true
                        }
                        if (url.contains(imageIntercept)) {
                            putImageUrl(url.replace(imageIntercept, ""))
                            return true
                        }
                    }
                    // In both overloads, unmatched URLs fall through to normal WebView
                    // loading.
                    return false
                }

                override fun onReceivedSslError(webView: WebView?, handler: SslErrorHandler?, sslError: SslError?) {
                    // Cancelling the handler stops loading any page whose certificate check fails,
                    // instead of proceeding.
                    handler?.cancel()
                }
            }
        }
    }

    private fun initData() {
        // Without a network, both load paths are skipped and only the error dialog appears; the
        // activity stays open.
        if (!NetworkUtil.isNetAvailable(this@CourseLookActivity)) {
            val netErrorMessage = resources.getString(R.string.bcm__net_error)
            onErrorMessage(netErrorMessage)
            return
        }
        if (paperType == 1) {
            // The loading dialog stays up until a download callback or loadLocalFile hides it.
            showDialog()
            downloadWeb()
        } else {
            mWebView.loadUrl(webDownloadUrl)
        }
    }

    /**
     * 下载web
     */
    private fun downloadWeb() {
        // The target folder is built by string concatenation. loadLocalFile rebuilds the same
        // string with htmlName appended, so the two must stay in sync.
        FileDownloadUtil.getInstance().download(webDownloadUrl,
                CourseLookCacheUtils.getDataPath() + CourseLookCacheUtils.getHtmlPath(),
                this)
    }

    override fun onDownloadSuccess(file: File?) {
        runOnUiThread {
            dismissDialog()
            // Only the file name is kept, and loadLocalFile rebuilds the full path from the cache
            // folder.
            htmlName = file?.name!!
            //显示webview
            loadLocalFile()
        }
    }

    /**
     * Progress updates are ignored.
     */
    override fun onDownloading(progress: Int) {}

    override fun onDownloadFailed(e: Exception?) {
        runOnUiThread {
            dismissDialog()
            // A failed download shows the error, but the activity stays open, unlike a missing
            // local file.
            onErrorMessage("文件加载失败  请稍后重试!")
        }
    }

    /**
     * 加载本地Html文件
     */
    private fun loadLocalFile() {
        // The emitters are created before the page loads, so links clicked in the local page have
        // a subscriber to reach.
        createIntentToVideoPlayerObservable()
        createIntentToImageShowObservable()
        File(CourseLookCacheUtils.getDataPath() + CourseLookCacheUtils.getHtmlPath() + htmlName).let {
            if (it.exists() && it.canRead()) {
                // The file's whole text is read into memory and loaded as an HTML string, not by a
                // file URL.
                mWebView.loadData(getDataForFile(it), "text/html; charset=UTF-8", null)
                dismissDialog()
            } else {
                dismissDialog()
                // Dismissing this error dialog finishes the activity, unless it is already
                // finishing.
                onErrorMessage("文件加载失败  请稍后重试!", DialogInterface.OnDismissListener {
                    if (!isFinishing) {
                        finish()
                    }
                })
            }
        }
    }

    /**
     * Returns the file's text, or an empty string when the file is null, unreadable or the read
     * throws. An empty result then loads a blank page.
     */
    private fun getDataForFile(file: File?): String {
        return file?.let {
            if (file.canRead()) {
                try {
                    return file.readText()
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            ""
        } ?: ""
    }

    private var videoDisposable: Disposable? = null
    private var videoSubscriber: ObservableEmitter<String>? = null
    private fun createIntentToVideoPlayerObservable() {
        // The create block only captures the emitter into videoSubscriber, and putVideoUrl later
        // pushes into it. throttleFirst passes the first URL and drops others arriving within one
        // second, so a double tap opens the player once.
        videoDisposable = Observable.create(ObservableOnSubscribe<String> { e ->
            this.videoSubscriber = e
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS) //防抖
                .subscribe { url: String -> intentToVideoPlayer(url) }
    }

    private var imageDisposable: Disposable? = null
    private var imageSubscriber: ObservableEmitter<String>? = null
    private fun createIntentToImageShowObservable() {
        // Same pattern as the video stream, but feeding intentToImageShow.
        imageDisposable = Observable.create(ObservableOnSubscribe<String> { e ->
            this.imageSubscriber = e
        }).observeOn(AndroidSchedulers.mainThread()).subscribeOn(AndroidSchedulers.mainThread())
                .throttleFirst(1, TimeUnit.SECONDS) //防抖
                .subscribe { url: String -> intentToImageShow(url) }
    }

    private fun putVideoUrl(url: String) {
        // Empty results, such as a link that held only the marker, are dropped. If the emitter is
        // still null, nothing happens.
        if (!StringUtils.isNullOrEmpty(url)) {
            videoSubscriber?.onNext(url)
        }
    }

    private fun putImageUrl(url: String) {
        if (!StringUtils.isNullOrEmpty(url)) {
            imageSubscriber?.onNext(url)
        }
    }

    /**
     * 播放视频
     */
    private fun intentToVideoPlayer(url: String) {
        // Skips the launch once the activity is finishing or destroyed.
        if (!isDestroyed && !isFinishing) {
            NativeAbilityUtil.videoPlay(this@CourseLookActivity, url, "")
        }
    }

    /**
     * 看图
     */
    private fun intentToImageShow(url: String) {
        if (!isDestroyed && !isFinishing) {
            // The preview gets a one-item list, with 0 as the starting index.
            ArrayList<String>().apply {
                add(url)
                NativeAbilityUtil.photoPreview(this@CourseLookActivity, this, 0, true)
            }
        }
    }

    /**
     * 删除缓存
     */
    private fun deleteWeb(){
        try {
            deleteDirWithFile(File(CourseLookCacheUtils.getDataPath() + CourseLookCacheUtils.getHtmlPath() + htmlName))
        }catch (e: IOException){
            e.printStackTrace()
            Logger.e("删除文件" + CourseLookCacheUtils.getDataPath() + CourseLookCacheUtils.getHtmlPath() + "失败")
        }
    }

    /**
     * 递归删除一个目录和目录下的所有文件
     */
    private fun deleteDirWithFile(dir: File?) {
        if (dir == null) return
        dir.deleteRecursively()
    }

    /**
     * 显示Dialog Loading
     */
    private fun showDialog() {
        showLoadingDialog()
    }

    /**
     * 隐藏Dialog
     */
    private fun dismissDialog() {
        hideLoadingDialog()
    }

    /**
     * 显示错误信息
     */
    private fun onErrorMessage(msg: String) {
        // Always hides the loading dialog first. An empty message shows nothing, and the no-op
        // dismiss listener leaves the activity open.
        dismissDialog()
        if (!StringUtils.isNullOrEmpty(msg)) {
            DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(
                this,
                msg, DialogInterface.OnDismissListener { }
            )
        }
    }

    /**
     * Same as the overload above, but the caller chooses what happens on dismiss; loadLocalFile
     * uses this to finish the activity.
     */
    private fun onErrorMessage(msg: String, dismissListener: DialogInterface.OnDismissListener) {
        dismissDialog()
        if (!StringUtils.isNullOrEmpty(msg)) {
            DialogNewUtils.getInstance().showSimpleMutipleLineTextToast(this, msg, dismissListener)
        }
    }

    override fun onDestroy() {
        //销毁订阅事件
        if (videoDisposable != null) {
            videoDisposable?.dispose()
        }
        if (imageDisposable != null) {
            imageDisposable?.dispose()
        }
        // The content layout's children are removed first, detaching the WebView before it is
        // stopped, cleared and destroyed. The cast throws if contentLayout is not a
        // ConstraintLayout.
        if (mWebView != null) {
            (contentLayout as ConstraintLayout).removeAllViews()
            mWebView.stopLoading()
            mWebView.clearHistory()
            mWebView.clearCache(true)
            // Loading a blank page after clearing replaces the course content before the WebView
            // is destroyed.
            mWebView.loadUrl("about:blank")
            mWebView.freeMemory()
            mWebView.removeAllViews()
            mWebView.destroy()
        }
        // The parent's teardown runs last, after the WebView and subscriptions are released.
        super.onDestroy()
    }

}
