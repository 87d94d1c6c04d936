/*
 * Hosts a web page in an activity and lets the page's script call native features through one JSON
 * message entry point. onCreate reads the launch URL and its query options (orientation,
 * hidetitle, fixedSize, bg), swaps in the pad URL when it applies, configures the WebView with
 * cookies and a script bridge, then loads the URL with a jzTime parameter appended. Script
 * messages are dispatched by their type field to permission checks, camera, gallery or video
 * screens, file saving, title and color changes, or closing the page, and answers go back through
 * execJsCallback into window.mathAiSdkCallback. Permission flows share mJsCallbackOfPermissions,
 * mJsCameraData and taskAfterPermission: the bridge sets them before it asks for a permission, and
 * onRequestPermissionsResult reads them when the result arrives, matched by request code.
 * Lifecycle callbacks tell the page when it is shown or hidden, log page start, stop and end, and
 * register the activity with EventBus and a stack manager.
 */
package com.evrirex.jiuzhang.modules.web

import app.qa.jump.DeviceRotation
import app.qa.jump.QAJumpUtils
import app.ui.base.BaseUbiqActivity
import app.util.DensityUtils
import app.util.ScreenUtils2
import android.Manifest
import android.annotation.SuppressLint
import android.content.ContentValues
import android.content.Context
import android.content.Intent
import android.content.pm.ActivityInfo
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.content.res.Configuration
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.Rect
import android.net.Uri
import android.os.Build
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore
import android.text.TextUtils
import android.util.Base64
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.webkit.JavascriptInterface
import android.widget.ImageView
import android.widget.TextView
import androidx.core.app.ActivityCompat
import androidx.core.content.ContextCompat
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.sdk.CookieManager
import com.tencent.smtt.sdk.WebChromeClient
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient
import com.evrirex.jiuzhang.modules.AiBusinessConfig
import com.evrirex.jiuzhang.modules.SdkConfigManager
import com.evrirex.jiuzhang.modules.SensorDataManager
import com.evrirex.jiuzhang.modules.TrackDataManager
import com.evrirex.jiuzhang.modules.camera.events.ImageUploadEvent
import com.evrirex.jiuzhang.modules.gallery.ImageGalleryActivity
import com.evrirex.jiuzhang.modules.utils.CallbackProxy
import com.evrirex.jiuzhang.modules.utils.NavigationBarUtils
import com.evrirex.jiuzhang.modules.utils.QaRejectPermissionUtils
import com.evrirex.jiuzhang.modules.utils.QaRequestPermissionUtils
import com.evrirex.jiuzhang.modules.video.VideoPlayerActivity
import com.evrirex.ubiqask.sdk.R
import java.io.IOException
import java.net.URI
import java.net.URISyntaxException
import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONException
import org.json.JSONObject

/**
 * Open so subclasses can override onAfterCreate and setStatusBar, which onCreate calls while it
 * sets up the page.
 */
open class QABrowserActivity : BaseUbiqActivity() {

    /**
     * Read by onBackPressed. While it is false the back key does nothing. The page's
     * disableSwipeBack and enableSwipeBack messages toggle it.
     */
    private var backPressEnable = true

    companion object {
        const val KEY_EXTRA_URL = "extra_url"
        /**
         * Request code for the microphone request made by the authUseMicrophone message;
         * onRequestPermissionsResult matches on it.
         */
        const val RECORD_AUDIO_REQUEST_CODE = 0x30
        /**
         * Alternate URL that replaces KEY_EXTRA_URL on tablets, or when the main URL has
         * orientation=2, if it is non-empty.
         */
        const val KEY_EXTRA_PAD_URL = "extra_pad_url"
        /**
         * onCreate registers this activity in QAActivityStackManager under the path of this URL,
         * with its query removed.
         */
        const val KEY_EXTRA_TEMP_URL = "extra_temp_url"
        const val URL_KEY_BG = "bg"
        val TAG: String = QABrowserActivity::class.java.simpleName
        /**
         * Parses the host with java.net.URI. A malformed URL is caught and leaves the host empty,
         * which returns false.
         */
        private fun isInWhiteList(sourceURL: String): Boolean {
            var data = ""
            try {
                val uri: URI? = URI(sourceURL)
                data = uri?.host ?: ""
            } catch (ex: URISyntaxException) {
                ex.printStackTrace()
            }
            if (TextUtils.isEmpty(data)) {
                return false
            }
            return false
        }
        const val URL_KEY_ORIENTATION = "orientation"
        const val KEY_WEB_DATA = "web_data"
    }

    private var webView : WebView? = null
    /**
     * Parsed from the orientation query parameter. In onCreate, 2 locks landscape and 1 locks
     * portrait; a non-number parses to null and changes nothing.
     */
    internal var orientationParam: Int? = null

    // webview的URL
    var url: String? = null
    // 临时URL，用于登记到 QAActivityStackManager
    private var tempUrl: String? = null

    /**
     * Raw hidetitle value. isHideTitle is true only when it equals "1", and both stay null when no
     * URL was found.
     */
    private var hideTitleParam: String? = null
    private var isHideTitle: Boolean? = null
    /**
     * Hex color from the bg parameter. It stays null when bg is missing or cannot be parsed, and
     * then setStatusBar falls back to white.
     */
    private var colorParam: Int? = null
    // 是否固定 WebView 尺寸（URL 参数 fixedSize）
    private var isJustSpan: Boolean? = null
    /**
     * Raw bg string from the URL, overwritten later by setNativeColor messages.
     */
    internal var mRgbParams: String? = null

    // 触发权限授权时，js的回调函数名
    var mJsCallbackOfPermissions: String? = null
    // 触发相机拍摄时的回调参数
    var mJsCameraData: String? = null

    /**
     * Holds the pending saveFile work until the storage permission result arrives.
     * onRequestPermissionsResult for code 50 uses whether it is set to choose between running it
     * and sending a plain authorization answer.
     */
    @Volatile
    internal var taskAfterPermission: Runnable? = null

    /**
     * The R.id.main container. It takes the configured bgRes background, and its view tree hosts
     * the keyboard layout listener.
     */
    private var rootView: View? = null
    /**
     * Kept so setFixedWebViewEnable can remove the previous listener before it adds one, or when
     * it disables, so listeners never stack.
     */
    private var fixedLayoutListener: ViewTreeObserver.OnGlobalLayoutListener? = null

    // 初始化标志位，标记 WebView 是否已经初始化
    private var isInit = false

    /**
     * Treats a large or bigger screen layout as a tablet and applies the compat navigation only
     * while it is in portrait. It runs in onCreate before setContentView.
     */
    private fun compatNavigation() {
        val type = resources.configuration.screenLayout and Configuration.SCREENLAYOUT_SIZE_MASK
        if (type >= Configuration.SCREENLAYOUT_SIZE_LARGE) {
            if (resources.configuration.orientation == Configuration.ORIENTATION_PORTRAIT) {
                // 类型为平板 & 现在平板处于竖直方向
                NavigationBarUtils.setCompatNavigation(this)
            }
        }
    }

    /**
     * Sets the client, settings and script bridge, then seeds auth cookies for the base URL, for
     * the pad domain if one is configured and, outside publish builds, for the host of the launch
     * URL. It must run before loadPage so the cookies and the bridge exist for the first request.
     */
    private fun configureWebView(webView: WebView) {
        webView.visibility = View.VISIBLE
        webView.webViewClient = JiuzhangWebViewClient()
        webView.settings.apply {
            //设置自适应屏幕，更适合多分辨率手机
            // 支持缩放
            setSupportZoom(true)
            setBuiltInZoomControls(true)
            textZoom = 100
            useWideViewPort = true
            javaScriptEnabled = true
            domStorageEnabled = true
            databaseEnabled = true
            // 禁用密码保存提示
            savePassword = false
            layoutAlgorithm = WebSettings.LayoutAlgorithm.NORMAL
            loadWithOverviewMode = true
            // Appends an SDK marker to the default user agent string instead of replacing it.
            userAgentString = userAgentString + " Version/2.1.8 mathAiSdk"
            // 禁止混合内容
            mixedContentMode = android.webkit.WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        webView.settings.apply {
            // 允许自动播放媒体
            mediaPlaybackRequiresUserGesture = false
        }

        webView.setWebChromeClient(object : WebChromeClient() {})
        // 设置初次加载的时候使用当前的webView焦点
        webView.requestFocus()
        // Remote debugging of web contents is on only when the app is built debuggable.
        WebView.setWebContentsDebuggingEnabled((applicationInfo.flags and ApplicationInfo.FLAG_DEBUGGABLE) != 0)

        val baseUrl = SdkConfigManager.getInstance().baseUrl
        initDefaultCookie(baseUrl)
        SdkConfigManager.getInstance()?.qaSdkConfig?.pad_domain?.let { domain ->
            initDefaultCookie(domain)
        }
        // 预生产和测试环境添加显示标识
        if (!AiBusinessConfig.isPublish()) {
            // getDomainFromUrl returns null for a URL that cannot be parsed, and then no cookie is
            // set for this host.
            getDomainFromUrl(url)?.let {
                Log.d(TAG, "打开外部ip地址链接Start url: $it")
                this.initDefaultCookie(it)
                Log.d(TAG, "打开外部ip地址链接End url: $it")
            }

            // The environment badge shows only in non-publish builds. Pre-production gets one
            // drawable and every other environment gets the test one.
            val ivTestEnv = findViewById<ImageView>(R.id.ivTestEnv)
            ivTestEnv?.let { iv ->
                iv.visibility = View.VISIBLE
                iv.setBackgroundResource(
                    if (AiBusinessConfig.getEnvType() == AiBusinessConfig.ENV_PRE) {
                        R.drawable.qa_ic_pre_env
                    } else {
                        R.drawable.qa_ic_test_env
                    }
                )
            }
        }

        // Exposes MathXJSBridge to page scripts as window.androidMobile. Only its
        // @JavascriptInterface methods can be called.
        webView.addJavascriptInterface(MathXJSBridge(webView), "androidMobile")
    }

    /**
     * Runs after initView and finishes at once when initParams left no URL. It applies title
     * visibility and background, then appends jzTime and stores the result back into url, so later
     * readers such as imageUploadEvent see that parameter.
     */
    private fun initData() {
        if (TextUtils.isEmpty(url)) {
            TrackDataManager.getInstance(this).log("QABrowserActivity_initData", "url is empty")
            Log.e(TAG, "url is empty")
            finish()
            return
        }
        Log.d(TAG, "hideTitle: $hideTitleParam rgb: $colorParam")
        if (isHideTitle == true) {
            titleViewGroup.visibility = View.GONE
        } else {
            titleViewGroup.visibility = View.VISIBLE
        }

        // The bg color from the URL is applied first. A configured non-zero bgRes below then makes
        // the WebView transparent over the root background.
        colorParam?.let { color ->
            webView?.setBackgroundColor(color)
        }
        if (SdkConfigManager.getInstance().bgRes != null) {
            val bgRes: Int? = SdkConfigManager.getInstance().bgRes
            // A bgRes of 0 counts as no resource and is skipped.
            if (bgRes != 0) {
                try {
                    // 给webview设置透明，区别题背景
                    webView?.setBackgroundColor(Color.TRANSPARENT)
                    rootView?.setBackgroundResource(SdkConfigManager.getInstance().bgRes)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }

        var targetUrl = addParameterToUri(Uri.parse(url), "jzTime", SdkConfigManager.getInstance().lastInitTime.toString()).toString()
        this.url = targetUrl
        loadPage(targetUrl)
    }

    /**
     * 设置默认Cookie
     */
    private fun initDefaultCookie(url: String) {
        // Each value is set as its own cookie for the given URL. A null value is concatenated as
        // the text null. The app type is 5 on large screens and 4 otherwise.
        val theme = SdkConfigManager.getInstance().theme
        val jwtToken = SdkConfigManager.getInstance().jwtToken
        val userId = SdkConfigManager.getInstance().userId
        val appName = SdkConfigManager.getInstance()?.qaSdkConfig?.appName
        Log.d(TAG, "setCookie: url $url")
        val cookieManager = CookieManager.getInstance()
        cookieManager.setAcceptCookie(true)

        cookieManager.setCookie(url, "AI_TUTOR_USERID=" + userId)
        cookieManager.setCookie(url, "AI_TUTOR_APPNAME=" + appName)
        cookieManager.setCookie(url, "AI_TUTOR_TOKEN=" + jwtToken)
        cookieManager.setCookie(url,  "AI_TUTOR_THEME=" + theme)
        cookieManager.setCookie(url,  "AI_TUTOR_APPTYPE=" + if(ScreenUtils2.isLargeScreen(this)) "5" else "4")
        // flush persists the cookies to the store.
        CookieManager.getInstance().flush()
    }

    /**
     * Hook for subclasses. It is called after setContentView and before the WebView is found and
     * configured.
     */
    open fun onAfterCreate() {

    }

    /**
     * Order matters here. initParams must fill its fields before orientation, status bar color and
     * title settings read them, setContentView must come before initView looks up views, and
     * initView must come before initData loads the page.
     */
    @SuppressLint("SourceLockedOrientationActivity")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registered here and unregistered in onDestroy so imageUploadEvent receives posted
        // ImageUploadEvent objects.
        EventBus.getDefault().register(this)
        initParams(savedInstanceState)

        // 根据URL参数设置屏幕方向：2 横屏，1 竖屏
        orientationParam?.let {
            // Example: ?orientation=2 locks landscape and ?orientation=1 locks portrait. Any other
            // number leaves the orientation as it was.
            if (orientationParam == 2) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE
            } else if (orientationParam == 1) {
                requestedOrientation = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT
            }
        }

        setStatusBar()
        compatNavigation()
        setContentView(R.layout.qa_activity_browser)
        onAfterCreate()
        initView()
        initData()
        // 将此 Activity 添加进 QAActivityStackManager 缓存起来
        tempUrl = intent?.getStringExtra(KEY_EXTRA_TEMP_URL)
        tempUrl?.let { url ->
            val targetUrl = Uri.parse(url)
            val newUrl = removeQueryParameters(targetUrl).path
            QAActivityStackManager.pushActivity(this, newUrl ?: url)
            Log.d(TAG, "onCreate: registered to stack with tempUrl=$newUrl")
        }
    }

    /**
     * Only logs. The new intent's URL is not loaded, and getIntent keeps returning the original
     * intent.
     */
    override fun onNewIntent(intent: Intent?) {
        super.onNewIntent(intent)
        Log.d(TAG, "onNewIntent $url ${intent?.getStringExtra(KEY_EXTRA_URL)}")
    }

    open fun setStatusBar() {
        // Uses the bg color from the URL, or white. Because it runs before setContentView, an
        // override can rely only on fields that initParams set.
        val target = colorParam ?: resources.getColor(android.R.color.white, null)
        NavigationBarUtils.setStatusBarColor(this, target)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
    }

    /**
     * Inserts a PNG row into MediaStore images and writes the bitmap into it at quality 100. From
     * Q on the file goes under Pictures through RELATIVE_PATH; before Q a media scan broadcast is
     * sent for the new Uri. It returns false only when insert gives no Uri, and write failures
     * propagate as IOException to the caller.
     */
    @Throws(IOException::class)
    fun saveImageToGallery(context: Context, bitmap: Bitmap, displayName: String = "IMG_${System.currentTimeMillis()}"): Boolean {
        val contentValues = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, displayName)
            put(MediaStore.MediaColumns.MIME_TYPE, "image/png")
            put(MediaStore.MediaColumns.DATE_ADDED, System.currentTimeMillis() / 1000)
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                put(MediaStore.Images.Media.RELATIVE_PATH, Environment.DIRECTORY_PICTURES)
            }
        }

        val uri = context.contentResolver.insert(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, contentValues)
        if (uri != null) {
            uri.let {
                val fos = context.contentResolver.openOutputStream(it)
                // use closes the stream after compress and flush, even if compress throws. A null
                // stream skips the write.
                fos?.use {
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, it)
                    it.flush()
                }
            }

            if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
                val intent = Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE)
                intent.data = uri
                context.sendBroadcast(intent)
            }
            return true
        } else {
            TrackDataManager.getInstance(this).log("save_image", "保存图片到相册失败，未插入Uri！！")
            Log.e(TAG, "保存图片失败，未插入Uri！")
            return false
        }
    }

    /**
     * Resolves url from the intent. The pad URL takes over on tablets or with orientation=2, and
     * saved state is the last fallback. The finally block then parses the display options even if
     * reading the intent threw, and finishes the activity when url ends up empty.
     */
    private fun initParams(savedInstanceState: Bundle?) {
        try {
            url = intent?.getStringExtra(KEY_EXTRA_URL)
            // The orientation is read from the main URL, before any pad URL replaces it.
            val orientationValue = url?.let { getURLParameter(it, URL_KEY_ORIENTATION) }
            this.orientationParam = orientationValue?.toIntOrNull()

            // Tablets, or any launch whose main URL has orientation=2, switch to the pad URL when
            // one is supplied.
            if (DeviceRotation.isPad(this) || this.orientationParam == 2) {
                val padUrl = intent?.getStringExtra(KEY_EXTRA_PAD_URL)
                if (!TextUtils.isEmpty(padUrl)) {
                    url = padUrl
                }
            }
            // Saved state is consulted only when the intent gave no URL.
            if (savedInstanceState != null && TextUtils.isEmpty(url)) {
                url = savedInstanceState.getString(KEY_EXTRA_URL)
            }
        } finally {
            if (!TextUtils.isEmpty(url)) {
                // hidetitle=1 hides the title bar. Any other value, or no value, shows it.
                hideTitleParam = getURLParameter(url!!, "hidetitle")
                isHideTitle = TextUtils.equals(hideTitleParam, "1")
                // fixedSize=1 makes initView turn on the fixed WebView layout.
                isJustSpan = TextUtils.equals(getURLParameter(url!!, "fixedSize"), "1")
                // 获取背景色
                mRgbParams = getURLParameter(url!!, URL_KEY_BG)
                if (!TextUtils.isEmpty(mRgbParams)) {
                    colorParam = try {
                        // Example: bg=ffffff parses as #ffffff. An invalid value such as zz makes
                        // parseColor throw, and colorParam becomes null.
                        Color.parseColor("#${mRgbParams!!.trim()}")
                    } catch (e: IllegalArgumentException) {
                        null
                    }
                }
            } else {
                // finish only schedules the close, so onCreate keeps going. initData then sees the
                // empty url, logs it and returns before anything loads.
                finish()
            }
        }
    }

    /**
     * Returns null when the parameter is absent, and the value comes back decoded.
     * Uri.getQueryParameter throws for opaque URIs that have no query part.
     */
    fun getURLParameter(url: String, parameterName: String): String? {
        val uri: Uri = Uri.parse(url)
        return uri.getQueryParameter(parameterName)
    }

    /**
     * isInit is set only after configureWebView, and loadPage, onStart and onStop check it.
     */
    private fun initView() {
        webView = findViewById(R.id.webview)
        rootView = findViewById(R.id.main)

        configureWebView(webView!!)

        isInit = true

        backIv.setOnClickListener({ view: View? -> finish() })
        // A null isJustSpan, which happens when no URL was found, counts as false.
        if (isJustSpan ?: false) setFixedWebViewEnable(true)
    }

    internal fun setActivitySwipeBackEnable(enable: Boolean) {
        backPressEnable = enable
    }

    /**
     * While the page has disabled back, presses are ignored; otherwise they fall through to the
     * superclass handling.
     */
    override fun onBackPressed() {
        if (!backPressEnable) return
        super.onBackPressed()
    }

    /**
     * Shown from onReceivedError. The title bar is made visible whatever hidetitle says, and
     * hideErrorPage restores the hidden state.
     */
    private fun showErrorPage() {
        errorCl.visibility = View.VISIBLE
        webView?.let {
            it.visibility = View.GONE
        }
        titleViewGroup.visibility = View.VISIBLE
    }

    /**
     * Called from onPageStarted on every navigation. It hides the title again only when
     * hidetitle=1 and otherwise leaves it as it is.
     */
    private fun hideErrorPage() {
        errorCl.visibility = View.GONE
        webView?.let {
            it.visibility = View.VISIBLE
        }
        if (isHideTitle == true) {
            titleViewGroup.visibility = View.GONE
        }
    }

    /**
     * Routes each result by the code its request used: RECORD_AUDIO_REQUEST_CODE from
     * authUseMicrophone, 49 from takePhotos, 51 from takePhotosBlank and 50 from saveFile. Only
     * the first grant result is read, because each of those requests asks for one permission.
     */
    override fun onRequestPermissionsResult(
        requestCode: Int,
        permissions: Array<out String>,
        grantResults: IntArray
    ) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)

        when (requestCode) {
            RECORD_AUDIO_REQUEST_CODE -> {
                // An empty result array, as for an interrupted request, returns without answering
                // the page.
                if (grantResults.isEmpty()) return
                mJsCallbackOfPermissions ?: return
                val canRecord = grantResults[0] == PackageManager.PERMISSION_GRANTED
                execJsCallback(mJsCallbackOfPermissions!!, QABrowserDataHelper.createAuthData(canRecord))
            }
            49 -> {
                // 拍照权限申请结果
                if (grantResults.isNotEmpty()) {
                    mJsCallbackOfPermissions?.let {
                        val isGranted = grantResults[0] == PackageManager.PERMISSION_GRANTED
                        execJsCallback(it, QABrowserDataHelper.createAuthData(isGranted))
                    }
                }
                // Launches the single-photo camera with the request data that the takePhotos
                // message stored.
                mJsCameraData?.let {
                    QAJumpUtils.launcher.startTakePhoto(this, it)
                }
            }
            51 -> {
                // 拍照权限申请结果（takePhotosBlank）
                mJsCameraData?.let {
                    // Nothing is sent back to the page for this code. Only the multi-photo camera
                    // is started, with the stored data.
                    QAJumpUtils.launcher.startTakePhotoMulti(this, it)
                }
            }
            50 -> {
                // 申请保存文件到相册的权限
                if (grantResults.isEmpty()) return
                // A pending task means saveFile made the request. A grant runs the task and a
                // denial answers the page with a failed save; with no task pending, the result is
                // sent as a plain authorization answer.
                if (taskAfterPermission != null) {
                    if (grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                        taskAfterPermission?.run()
                    } else {
                        val callback = mJsCallbackOfPermissions ?: return
                        execJsCallback(callback, QABrowserDataHelper.createSaveFileResponseData(false))
                    }
                } else {
                    val callback = mJsCallbackOfPermissions ?: return
                    execJsCallback(callback, QABrowserDataHelper.createAuthData(grantResults[0] == PackageManager.PERMISSION_GRANTED))
                }
            }
            else -> {}
        }
    }

    /**
     * Enable fixes the WebView's height at its current laid-out height and adds a layout listener
     * that shifts it up over the soft keyboard. Disable removes the listener, clears the shift and
     * restores MATCH_PARENT in both directions.
     */
    fun setFixedWebViewEnable(isEnable: Boolean) {
        if (isEnable) {
            rootView?.let { rootView ->
                fixedLayoutListener?.let { rootView.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
                fixedLayoutListener = ViewTreeObserver.OnGlobalLayoutListener {
                    val screenHeight = this@QABrowserActivity.rootView?.rootView?.height ?: 0
                    val rect = Rect()
                    this@QABrowserActivity.rootView?.getWindowVisibleDisplayFrame(rect)
                    // The keyboard height is the root view height minus the visible frame height;
                    // for example, 2400 - 1500 = 900 px.
                    val keyHeight = screenHeight - rect.height()
                    // A gap of up to 100 dp is not taken as a keyboard, and the shift is reset.
                    if (keyHeight > DensityUtils.dpToPx(100f)) {
                        webView?.let {
                            // The shift is minus the keyboard height plus the status bar height,
                            // plus the navigation bar height when there is one. With a 900 px
                            // keyboard, an 80 px status bar and a 120 px navigation bar, the
                            // WebView moves by -700.
                            it.translationY = (-keyHeight).toFloat() + if (ScreenUtils2.hasNavigationBar(this)) {
                                val statusBarHeight: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
                                val statusBarHeightValue: Int = if (statusBarHeight > 0) this.resources.getDimensionPixelSize(statusBarHeight) else -1
                                var navigationBarHeightValue = 0
                                try {
                                    val navigationBarHeight: Int = this.resources.getIdentifier("navigation_bar_height", "dimen", "android")
                                    if (navigationBarHeight > 0) {
                                        navigationBarHeightValue = this.resources.getDimensionPixelSize(navigationBarHeight)
                                    }
                                } catch (e: Exception) {
                                    // 获取失败时导航栏高度按0处理
                                }
                                statusBarHeightValue + navigationBarHeightValue
                            } else {
                                val statusBarHeight: Int = this.resources.getIdentifier("status_bar_height", "dimen", "android")
                                if (statusBarHeight > 0) this.resources.getDimensionPixelSize(statusBarHeight) else -1
                            }
                        }
                    } else {
                        webView?.translationY = 0f
                    }
                }
                fixedLayoutListener?.let { rootView.viewTreeObserver?.addOnGlobalLayoutListener(it) }
            }
            // 获取WebView的实际高度并固定为自身高度
            webView?.post {
                val contentHeight = webView?.height ?: 0
                Log.d(TAG, "WebView实际高度: $contentHeight")
                webView!!.layoutParams.height = contentHeight
            }
        } else {
            fixedLayoutListener?.let { rootView?.viewTreeObserver?.removeOnGlobalLayoutListener(it) }
            fixedLayoutListener = null
            webView?.translationY = 0f
            val layoutParams = webView!!.layoutParams
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
            webView!!.layoutParams = layoutParams
        }

        // requestLayout applies the new layout params and translation.
        webView!!.requestLayout()
    }

    /**
     * Logs the last loaded URL, tears down the WebView, drops the activity from the stack and
     * unregisters from EventBus. Exceptions from destroy are caught so the steps after it still
     * run.
     */
    override fun onDestroy() {
        super.onDestroy()
        TrackDataManager.getInstance(this).log("page_end", webView?.url ?: "webview 为空")
        try {
            webView?.removeAllViews()
            webView?.destroy()
        } catch (e: java.lang.Exception) {
            e.printStackTrace()
        }

        // 从缓存栈中清除
        QAActivityStackManager.removeActivity(this)
        EventBus.getDefault().unregister(this)
    }

    /**
     * Builds the saveFile work. It reads data.filename and data.data from the request, decodes the
     * base64 image, saves it with saveImageToGallery, then answers the page with the success flag
     * and clears taskAfterPermission. Any failure, including bad base64 or bytes that are not an
     * image, is caught and reported as false.
     */
    internal fun createTaskAfterPermission(
        requestData: JSONObject,
        callbackName: String
    ): Runnable {
        return Runnable {
            Log.d(TAG, "execute save file task after get permission")
            var isSuccess = false
            try {
                val taskData = requestData.optJSONObject("data")
                var filename = taskData?.optString("filename")
                
                val data = taskData?.optString("data")
                // optString returns an empty string, never null, for a missing key, so a missing
                // filename gets a timestamped .png name here.
                if (TextUtils.isEmpty(filename)) {
                    filename = "IMG_${System.currentTimeMillis()}.png"
                }
                // A missing data field is an empty string, which decodes to no bytes. The bitmap
                // is then null and the page gets false.
                if (data != null) {
                    val byteArray = decodeByte64String(data)
                    val bitmap = BitmapFactory.decodeByteArray(byteArray, 0, byteArray.size)
                    if (bitmap != null) {
                        isSuccess = saveImageToGallery(this, bitmap, filename!!)
                    }
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            val fileResponseData = QABrowserDataHelper.createSaveFileResponseData(isSuccess)
            execJsCallback(callbackName, fileResponseData)

            // Cleared after the answer so that later code 50 results are treated as plain
            // authorization answers.
            taskAfterPermission = null
        }
    }

    /**
     * Accepts raw base64 or a data URL; for data:image/png;base64,AAAA only AAAA is decoded.
     * Base64.decode throws IllegalArgumentException on bad input, and the caller catches it.
     */
    private fun decodeByte64String(data: String) : ByteArray {
        val base64Data = if (data.contains("base64,")) {
            data.substringAfter("base64,")
        } else {
            data
        }
        // 解码Base64字符串为字节数组
        return Base64.decode(base64Data, Base64.DEFAULT)
    }

    /**
     * These views are looked up again on every access, so they resolve only after setContentView.
     */
    private val backIv: ImageView
        get() = findViewById(R.id.iv_back)

    internal val titleTv: TextView
        get() = findViewById(R.id.tv_title)

    private val titleViewGroup: ViewGroup
        get() = findViewById(R.id.rl_title_bar)

    private val errorCl: ViewGroup
        get() = findViewById(R.id.cl_error)

    /**
     * Every close path sets result code 4353 for the caller before finishing.
     */
    override fun finish() {
        setResult(4353)
        super.finish()
    }

    /**
     * Calling this before initView logs an error but still tries to load; webView is null until
     * then, so nothing happens.
     */
    fun loadPage(url: String) {
        Log.d(TAG, "loadPage: $url")
        if (!isInit) {
            Log.e(TAG, "未初始化Webview")
        }
        webView?.loadUrl(url)
    }

    /**
     * Hides the error view when a page starts, shows it on a load error and cancels loads that hit
     * SSL errors.
     */
    inner class JiuzhangWebViewClient : WebViewClient() {

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return super.shouldOverrideUrlLoading(view, url)
        }

        override fun shouldOverrideUrlLoading(
            view: WebView?,
            request: WebResourceRequest?
        ): Boolean {
            // A null request turns into the text null at this point.
            val url = request?.url.toString()
            // Returning false lets the WebView load the URL itself; returning true keeps the
            // current page.
            if (!isValidDomain(url)) {
                return false
            }
            isHttp(url)
            return true
        }

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            super.onPageStarted(view, url, favicon)
            hideErrorPage()
        }

        override fun onPageFinished(view: WebView?, url: String?) {
            Log.d(TAG, "onPageFinished $url")
        }

        override fun onReceivedError(
            view: WebView?,
            errorCode: Int,
            description: String?,
            failingUrl: String?
        ) {
            super.onReceivedError(view, errorCode, description, failingUrl)
            showErrorPage()
        }

        override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
            Log.d(TAG, "onReceivedSslError $error")
            Log.e(TAG, "阻止加载页面，由于 SSL 错误。")
            // 阻止加载页面
            if (handler != null) {
                // Cancelling leaves the page unloaded on any certificate error.
                handler.cancel() // 取消加载
            }
            super.onReceivedSslError(view, handler, error)
        }

        private fun isHttp(url: String): Boolean {
            return url.startsWith("http://")
        }

        private fun isValidDomain(url: String): Boolean {
            return isInWhiteList(url)
        }
    }

    fun getDomainFromUrl(url: String?): String? {
        return try {
            val uri = URI(url)
            uri.host // 提取域名部分
        } catch (e: Exception) {
            e.printStackTrace()
            null
        }
    }

    /**
     * The fragment is kept; for example, /a?x=1#f becomes /a#f.
     */
    fun removeQueryParameters(uri: Uri): Uri {
        // 基于原始 Uri 构建新的 Uri，保留方案（scheme）、主机名（host）和路径（path）
        val newUri: Uri = uri.buildUpon()
            .clearQuery() // 清除查询参数
            .build()

        // 返回新的 Uri 对象，它将不包含查询参数
        return newUri
    }

    /**
     * Page scripts call its methods on a WebView background thread, so the branches that touch
     * views or activity state post their work to the UI thread through webView.post.
     */
    inner class MathXJSBridge(webview: WebView) {

        internal var webView: WebView? = webview

        internal val activity: QABrowserActivity
            get() = this@QABrowserActivity

        /**
         * type:
         * saveFile  保存文件
         * gotoHomePage  跳转首页
         * showImage  全屏查看图片
         * backCertainPage  返回某页
         * setHeaderTitle  设置标题
         * closePage  关闭当前页
         * takePhotos  拍照
         * appOpenPage 打开页面
         * disableSwipeBack / enableSwipeBack 禁用和启用返回关闭页面
         * */
        @JavascriptInterface
        @Throws(JSONException::class)
        fun mathAiSdk(data: String) {
            Log.d(TAG, "call data:$data ")
            // Malformed JSON throws JSONException out of the call. Missing type, data or callback
            // read as empty strings, so an empty type matches no branch. Branches that need data
            // as an object read jsonObject.optJSONObject("data") again.
            val jsonObject = JSONObject(data)
            val type = jsonObject.optString("type")
            val data = jsonObject.optString("data")
            val callback = jsonObject.optString("callback")

            when (type) {
                "authUseMicrophone" -> {
                    // The callback is stored before the request so onRequestPermissionsResult can
                    // answer it. A permission already granted is answered at once.
                    this@QABrowserActivity.webView?.post {
                        mJsCallbackOfPermissions = callback
                        if (ContextCompat.checkSelfPermission(this@QABrowserActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED) {
                            execJsCallback(callback, QABrowserDataHelper.createAuthData(true))
                        } else {
                            ActivityCompat.requestPermissions(
                                this@QABrowserActivity,
                                arrayOf(Manifest.permission.RECORD_AUDIO),
                                RECORD_AUDIO_REQUEST_CODE
                            )
                        }
                    }
                }
                "xiaozhiClassRoom" -> {
                }
                "setNativeColor" -> {
                    this@QABrowserActivity.webView?.post {
                        // Expects data to be an object with a bg field, for example
                        // {"bg":"ff8800"}.
                        mRgbParams = jsonObject.optJSONObject("data")?.optString(URL_KEY_BG)
                        if (!TextUtils.isEmpty(mRgbParams)) {
                            NavigationBarUtils.setStatusBarColor(this@QABrowserActivity, Color.parseColor("#${mRgbParams!!.trim()}"))
                        }
                    }
                }
                "takePhotosBlank" -> {
                    // When the permission is missing, the permission_camera flag in permissionSp
                    // decides between the request dialog and the rejection dialog. The dialog
                    // callback either sets that flag or asks the system with code 51, depending on
                    // flag.
                    val cameraPermission = ContextCompat.checkSelfPermission(this@QABrowserActivity, Manifest.permission.CAMERA)
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED) {
                        // 已获取相机权限
                        QAJumpUtils.launcher.startTakePhotoMulti(this@QABrowserActivity, data)
                    } else {
                        // 权限没获取过
                        if (!permissionSp.getBoolean("permission_camera", false)) {
                            mJsCameraData = data
                            val context = this.webView?.context
                            QaRequestPermissionUtils.showPermission2DialogCamera(context!!, object : CallbackProxy() {
                                override fun callbackWithCheckNoAgain(flag: Boolean) {
                                    if (flag) {
                                        permissionSp.edit().putBoolean("permission_camera", true).apply()
                                    } else {
                                        ActivityCompat.requestPermissions(
                                            this@QABrowserActivity,
                                            arrayOf(Manifest.permission.CAMERA),
                                            51
                                        )
                                    }
                                }
                            })
                        } else {
                            QaRejectPermissionUtils.showCameraPermission2Dialog(this@QABrowserActivity)
                        }
                    }
                }
                "setHeaderTitle" -> {
                    this@QABrowserActivity.webView?.post {
                        titleTv.text = data
                    }
                }
                "takePhotos" -> {
                    // Unlike takePhotosBlank, a set permission_camera flag here also goes straight
                    // to the camera. Otherwise the same dialog runs, and the system request uses
                    // code 49.
                    val cameraPermission = ContextCompat.checkSelfPermission(
                        this@QABrowserActivity,
                        Manifest.permission.CAMERA
                    )
                    Log.d(TAG, "permission: ${Manifest.permission.CAMERA}, cameraPermission: ${cameraPermission}")
                    if (cameraPermission == PackageManager.PERMISSION_GRANTED ||
                        permissionSp.getBoolean("permission_camera", false) == true) {
                        QAJumpUtils.launcher.startTakePhoto(this@QABrowserActivity, data)
                    } else {
                        mJsCameraData = data
                        val context = this.webView?.context
                        QaRequestPermissionUtils.showPermission2DialogCamera(context!!, object : CallbackProxy() {
                            override fun callbackWithCheckNoAgain(flag: Boolean) {
                                if (flag) {
                                    permissionSp.edit().putBoolean("permission_camera", true).apply()
                                } else {
                                    ActivityCompat.requestPermissions(
                                        this@QABrowserActivity,
                                        arrayOf(Manifest.permission.CAMERA),
                                        49
                                    )
                                }
                            }
                        })
                    }
                }
                "closePage" -> {
                    this@QABrowserActivity.webView?.post {
                        finish()
                    }
                }
                "saveFile" -> {
                    this@QABrowserActivity.webView?.post {
                        mJsCallbackOfPermissions = callback
                        // The task is created before the check so that both paths, the direct run
                        // and onRequestPermissionsResult code 50, do the same work. From Q on no
                        // storage permission is requested, since MediaStore inserts of the app's
                        // own images need none.
                        taskAfterPermission = createTaskAfterPermission(jsonObject, callback)
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q ||
                            ContextCompat.checkSelfPermission(this@QABrowserActivity, Manifest.permission.WRITE_EXTERNAL_STORAGE) == PackageManager.PERMISSION_GRANTED) {
                            taskAfterPermission?.run()
                        } else {
                            ActivityCompat.requestPermissions(
                                this@QABrowserActivity,
                                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                                50
                            )
                        }
                    }
                }
                "gotoHomePage" -> {
                    this@QABrowserActivity.webView?.post {
                        finish()
                    }
                }
                "setFixedSizeEnable" -> {
                    this@QABrowserActivity.webView?.post {
                        // A missing data object or enable key reads as false, which turns fixed
                        // size off.
                        setFixedWebViewEnable(jsonObject.optJSONObject("data")?.optBoolean("enable") ?: false)
                    }
                }
                "appOpenPage" -> {
                    this@QABrowserActivity.webView?.post {
                        // Opens a new instance of this same activity for the URL taken from data.
                        // No pad or temp URL extras are passed.
                        val intent = Intent(this@QABrowserActivity, QABrowserActivity::class.java)
                        intent.putExtra(KEY_EXTRA_URL, QABrowserDataHelper.getUrl(data))
                        startActivity(intent)
                    }
                }
                "backCertainPage" -> {
                    this@QABrowserActivity.webView?.post {
                        // Runs on the UI thread with the raw data string.
                        BackCertainPageTask(data).run()
                    }
                }
                "disableSwipeBack" -> {
                    this@QABrowserActivity.webView?.post {
                        setActivitySwipeBackEnable(false)
                    }
                }
                "enableSwipeBack" -> {
                    this@QABrowserActivity.webView?.post {
                        setActivitySwipeBackEnable(true)
                    }
                }
                "showImage" -> {
                    // When getUrl returns null, no gallery is opened.
                    val imageUrl = QABrowserDataHelper.getUrl(data)
                    if (imageUrl != null) {
                        val intent = Intent(this@QABrowserActivity, ImageGalleryActivity::class.java)
                        intent.putExtra("imagePath", imageUrl)
                        startActivity(intent)
                    }
                }
                "getMicPermission" -> {
                    this@QABrowserActivity.webView?.post {
                        val isGranted = ContextCompat.checkSelfPermission(this@QABrowserActivity, Manifest.permission.RECORD_AUDIO) == PackageManager.PERMISSION_GRANTED
                        execJsCallback(callback, QABrowserDataHelper.createAuthData(isGranted))
                    }
                }
                "playKnowledgeVideo" -> {
                    // Shadows the outer request; data must itself be a JSON object string, or
                    // JSONException leaves the call. optDouble gives NaN for a missing
                    // videoProgress.
                    val jsonObject = JSONObject(data)
                    val videoUrl = jsonObject.optString("videoUrl") ?: ""
                    val pageSource = jsonObject.optString("pageSource") ?: ""
                    val videoName = jsonObject.optString("videoName") ?: ""
                    val videoProgress = jsonObject.optDouble("videoProgress")
                    val resourceId = jsonObject.optString("resourceId") ?: ""
                    val subject = jsonObject.optString("subject") ?: ""
                    // studyStatus 2 maps to completed; any other or missing value maps to
                    // incomplete.
                    val studyStatus = if (jsonObject.optInt("studyStatus") == 2) "completed" else "incomplete"
                    val knowledgeType = jsonObject.optString("knowledgeType")

                    val intent = Intent(this@QABrowserActivity, VideoPlayerActivity::class.java)
                    intent.putExtra("extra_video_url", videoUrl)
                    intent.putExtra("extra_title", videoName)
                    intent.putExtra("extra_start_position", videoProgress)
                    intent.putExtra("extra_screen_orientation", 2)
                    intent.putExtra("resourceId", resourceId)
                    intent.putExtra("page_source", pageSource)
                    intent.putExtra("subject", subject)
                    intent.putExtra("study_status", studyStatus)
                    intent.putExtra("knowledgeType", knowledgeType)
                    startActivity(intent)
                }
                "getDeviceVolume" -> {
                    // Always answers with an empty JSON object.
                    execJsCallback(callback, "{}")
                }
                "trackEvent" -> {
                    SensorDataManager.getInstance(this@QABrowserActivity).logH5(data)
                }
                "getSdkVersion" -> {
                    // The callback data is the bare version string.
                    execJsCallback(callback, "2.1.8")
                }
                else -> {
                }
            }
        }

        @JavascriptInterface
        fun pageFinish1(message: String) {

        }

        @JavascriptInterface
        fun pageFinish(message: String) {

        }
    }

    /**
     * Builds window.mathAiSdkCallback[name](data) with both parts quoted as JSON string literals,
     * so the page receives data as a string; for example, callback cb with data {"a":1} becomes
     * ["cb"]("{\"a\":1}"). The call is posted to the UI thread because callers include the bridge
     * thread.
     */
    fun execJsCallback(callback: String, data: String) {
        val commandJs: String = "javascript:window.mathAiSdkCallback[${JSONObject.quote(callback)}](${JSONObject.quote(data)})"
        Log.d(TAG, "execJsCallback commandJs: $commandJs")
        webView?.post({
            webView?.evaluateJavascript(commandJs) { }
        })
    }

    /**
     * The action name is inserted unquoted. Callers here pass only appListenerShow and
     * appListenerHide, and the call runs on the calling thread without posting.
     */
    fun execJsLisenter(action: String) {
        val commandJs: String = "javascript:window.mathAiListener.$action()"
        Log.d(TAG, "execJs command:: $commandJs")
        webView?.let {
            it.evaluateJavascript(commandJs) { }
        }
    }

    override fun onRestart() {
        super.onRestart()
    }

    /**
     * Once initView has run, the page is told it is visible on every start, including the first
     * one and returns from the camera, gallery or video screens.
     */
    override fun onStart() {
        super.onStart()
        if (isInit) {
            execJsLisenter("appListenerShow")
        }
        TrackDataManager.getInstance(this).log("page_start", webView?.url ?: "webview 为空")
    }

    override fun onResume() {
        super.onResume()
    }

    /**
     * Sends the matching hide notice on every stop after initView.
     */
    override fun onStop() {
        super.onStop()
        if (isInit) {
            execJsLisenter("appListenerHide")
        }
        TrackDataManager.getInstance(this).log("page_stop", webView?.url ?: "webview 为空")
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    override fun getRequestedOrientation(): Int {
        return super.getRequestedOrientation()
    }

    override fun setRequestedOrientation(requestedOrientation: Int) {
        super.setRequestedOrientation(requestedOrientation)
        Log.d(TAG, "setRequestedOrientation: $requestedOrientation")
    }

    private fun addParameterToUri(uri: Uri, key: String, value: String): Uri {
        return uri.buildUpon().appendQueryParameter(key, value).build()
    }

    /**
     * Receives uploads on the main thread and stores the image URL as an image_url cookie for the
     * current url, which carries the jzTime parameter added in initData.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun imageUploadEvent(imagePath: ImageUploadEvent){
        Log.d("xes","imageUploadEvent: ${imagePath.imageUrl}" )
        CookieManager.getInstance().setCookie(url,"image_url="+imagePath.imageUrl)
    }
}
