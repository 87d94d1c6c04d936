/*
 * Implements a slide-in side panel that finds cast receivers through LelinkSourceSDK, mirrors the
 * screen to the device the user taps, and shows an H5 casting guide in a WebView. Construction
 * inflates the subclass layout and lets the subclass bind views. It then wires the click and SDK
 * listeners, registers a network receiver and binds the SDK. A successful bind starts browsing,
 * the results fill BrowseAdapter, and player callbacks relayed by CastManager drive connectSuss,
 * connectFailed and connectBreakOff. While mirroring, audio from the GroupLiveManager puller is
 * fed to the SDK as external audio with the local speaker off, and mirror state is posted on
 * LiveDataBus channels. destroy, run on detach, undoes these registrations.
 */
package com.garrora.xol.newclass.miracast.view

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.content.Context
import android.content.IntentFilter
import android.os.Build
import android.text.TextUtils
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.ProgressBar
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import com.hpplay.sdk.source.api.ILelinkPlayerListener
import com.hpplay.sdk.source.api.LelinkPlayerInfo
import com.hpplay.sdk.source.api.LelinkSourceSDK
import com.hpplay.sdk.source.bean.AudioFrameBean
import com.hpplay.sdk.source.bean.BrowserConfigBean
import com.hpplay.sdk.source.browse.api.LelinkServiceInfo
import com.garrora.xol.base.business.OnlineApplication
import com.garrora.xol.base.business.OnlineInit
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.fulllink.common.NetReportCloudControlManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.databus.LiveDataBus
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.http.Constant
import com.garrora.xol.base.business.track.TrackManager
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.base.business.utility.NetworkUtil
import com.garrora.xol.base.business.utility.Toasty
import com.garrora.xol.base.business.webview.SafeWebViewClient
import com.garrora.xol.newclass.interact.newquestion.util.ClickUtils
import com.garrora.xol.newclass.miracast.LeBoConfig
import com.garrora.xol.newclass.miracast.manager.CastManager
import com.garrora.xol.newclass.miracast.manager.DeviceManager
import com.garrora.xol.newclass.miracast.manager.IUIUpdateListener
import com.garrora.xol.newclass.miracast.manager.NetworkReceiver
import com.tormetra.lele.basic_business.online.live.GroupLiveManager
import com.garrora.xol.thread.AppTaskServiceMan
import com.tencent.smtt.export.external.interfaces.SslError
import com.tencent.smtt.export.external.interfaces.SslErrorHandler
import com.tencent.smtt.export.external.interfaces.WebResourceError
import com.tencent.smtt.export.external.interfaces.WebResourceRequest
import com.tencent.smtt.export.external.interfaces.WebResourceResponse
import com.tencent.smtt.sdk.WebSettings
import com.tencent.smtt.sdk.WebView
import com.tencent.smtt.sdk.WebViewClient

abstract class AbsMirrorPopView(context: Context) : ConstraintLayout(context) {
    private val TAG = "AbsMirrorPopView"

    protected lateinit var bodyLayout: ViewGroup
    protected lateinit var guideLayout: ViewGroup
    protected lateinit var bodyTitleLayout: ViewGroup
    protected lateinit var view_content: ViewGroup
    protected lateinit var recyclerView: RecyclerView
    protected lateinit var txt_title: TextView
    protected lateinit var txt_explain: TextView
    protected lateinit var ivBack: ImageView
    protected var explainWebView: WebView? = null
    protected var ivGuideClose: ImageView? = null
    protected lateinit var ivRefresh: ImageView
    protected lateinit var txt_re_browser: TextView
    protected lateinit var txt_find: TextView
    protected lateinit var progressBar: ProgressBar
    protected lateinit var reBrowserLayout: ViewGroup
    protected lateinit var view_touch_close: View
    protected lateinit var txt_break_connect: TextView
    protected lateinit var img_explain: ImageView
    protected lateinit var ll_load_error: LinearLayout
    protected lateinit var tv_error_btn: TextView
    protected lateinit var tv_wifi_name: TextView
    protected lateinit var tv_wifi_cur: TextView

    /**
     * Guide page used outside playback; getMiracastGuideUrl chooses between this and the two
     * playback variants below.
     */
    private val H5_MIRACAST_GUIDE = "https://guide.example/guidedesc/#/android"

    private val H5_MIRACAST_GUIDE_PB_TEST = "https://guide-test.example/guidedesc/#/android?source=1"
    private val H5_MIRACAST_GUIDE_PB_RELEASE = "https://guide.example/guidedesc/#/android?source=1"


    /**
     * In playback mode the TEST environment gets the test variant and any other environment gets
     * the release variant; outside playback H5_MIRACAST_GUIDE is always returned. Used for the
     * first guide load, the retry button and the WebView rebuild.
     */
    fun getMiracastGuideUrl(): String {
        if (AppGlobal.getInstance().isPlayBack) {
            if (OnlineInit.mEnv == Constant.Env.TEST) {
                return H5_MIRACAST_GUIDE_PB_TEST
            } else {
                return H5_MIRACAST_GUIDE_PB_RELEASE
            }
        } else {
            return H5_MIRACAST_GUIDE
        }
    }

    /**
     * Created in initListeners; besides the device list it holds the connection state that
     * isConnected, isConnectedSelected and updateMirrorIconState read.
     */
    protected var mBrowseAdapter: BrowseAdapter? = null

    /**
     * Registered in initData, then unregistered and nulled in destroy, so a second destroy call
     * skips unregisterReceiver, which throws for a receiver that is no longer registered.
     */
    private var mNetworkReceiver: NetworkReceiver? = null

    /**
     * Built in initLeboListener and handed to NetworkReceiver and DeviceManager in initData, so
     * initListeners must run before initData or both would receive null.
     */
    protected var mUIListener: IUIUpdateListener? = null
    /**
     * Assigned in initLeboListener; initData adds it to CastManager and destroy removes it, and
     * both would throw UninitializedPropertyAccessException if initLeboListener had not run first.
     */
    private lateinit var mMirrorListener: ILelinkPlayerListener

    /**
     * Set once the guide page has been requested, so reopening the guide does not reload it; it is
     * never reset, so later reloads go through the error button or the WebView rebuild.
     */
    private var h5Loaded = false

    /**
     * Runs from the base constructor, so getContentLayout and intViews execute before the
     * subclass's own property initializers, and any subclass property with an initializer is still
     * unset there and is overwritten afterwards. The order matters: intViews needs the inflated
     * layout, and initListeners reads the views it assigns.
     */
    init {
        View.inflate(context, getContentLayout(), this)
        intViews()
        initListeners()
        initData()
        initZegoAudioSetting()
    }

    private fun initListeners() {
        isClickable = true
        highLightExplainText(false)
        recyclerView.layoutManager = LinearLayoutManager(context)
        mBrowseAdapter = BrowseAdapter(context)
        // Device tap: unsupported devices are rejected, and otherwise a connection is started,
        // after first breaking the current one if another device is connected. mirroringStatus is
        // tracked as 0 for a fresh connect and 1 when a device was already connected, for example
        // tapping B while A is connected breaks A and reports 1; unsupported devices report 2
        // through trackNoSupportLelink.
        mBrowseAdapter!!.setOnItemClickListener { _, data ->
            if (mBrowseAdapter == null) {
                return@setOnItemClickListener
            }
            // Drops rapid repeated taps so one tap sequence does not start several connections.
            if (ClickUtils.isFastClick()) {
                return@setOnItemClickListener
            }
            if (data != null && !DeviceManager.supportLeLink(data.types)) {
                Toasty.showToast(context, "请在投屏设备中安装「乐播投屏APP」")
                trackNoSupportLelink()
                return@setOnItemClickListener
            }

            var mirroringStatus = 0
            if (!mBrowseAdapter!!.isConnected(data)) {
                if (!mBrowseAdapter!!.isConnectedSelected()) {
                    mBrowseAdapter!!.connctStart(data)
                } else {
                    mirroringStatus = 1
                    // The current mirror is stopped and the UI reset before the new device is
                    // connected.
                    breakConnect()
                    mBrowseAdapter!!.connctStart(data)
                }
            } else {
                mirroringStatus = 1
            }

            // Only logs when the live room was not entered; the cast still proceeds.
            if (!GroupLiveManager.getInstance().liveManager().isEnterRoom) {
                aliyunLog("startCast", "进房失败")
            }
            val maps: MutableMap<String, String> = HashMap()
            maps["mirroring_status"] = mirroringStatus.toString()
            TrackManager.track("146-5346", TrackManager.getMiraCastMap(true), maps)
        }
        recyclerView.adapter = mBrowseAdapter
        // The back button starts hidden; the guide entry's click decides whether it is shown.
        ivBack.visibility = View.GONE
        // In list mode (txt_explain visible) back closes the whole panel and posts to
        // navigation_open_more_view; in guide mode it returns to the device list.
        ivBack.setOnClickListener {
            if (txt_explain.visibility == View.VISIBLE) {
                hide()
                LiveDataBus.get().withSticky("navigation_open_more_view").value = ""
            } else {
                showMainView()
                ivBack.visibility = View.GONE
            }
        }
        ivGuideClose?.setOnClickListener {
            showMainView()
            ivGuideClose?.visibility = View.GONE
        }

        txt_explain.setOnClickListener {
            // In playback mode the guide is closed through ivGuideClose instead of the back
            // button.
            if (AppGlobal.getInstance().isPlayBack) {
                ivBack.visibility = View.GONE
                ivGuideClose?.visibility = View.VISIBLE
            } else {
                ivBack.visibility = visibility
            }
            showGuideView()
            TrackManager.track("146-5348", TrackManager.getMiraCastMap(true), null)
        }
        // Shared by the refresh icon and the retry text: restarts browsing, which also resets the
        // header to the searching state.
        val reSeach = View.OnClickListener {
            startBrowser()
            TrackManager.track("146-5347", TrackManager.getMiraCastMap(true), null)
        }
        ivRefresh.setOnClickListener(reSeach)
        txt_re_browser.setOnClickListener(reSeach)
        view_touch_close.setOnClickListener { hide() }
        txt_break_connect.setOnClickListener { breakConnect() }
        // Retry after a guide load error: with no network only a toast is shown and the error
        // layout stays; otherwise the WebView is made visible again and the guide URL reloaded.
        tv_error_btn.setOnClickListener {
            if (!NetworkUtil.isNetAvailable(context)) {
                showToast("加载失败，请稍候重试")
                return@setOnClickListener
            }
            showGuideContentView()
            explainWebView?.loadUrl(getMiracastGuideUrl())
        }
        // Must run before initWeb and before initData, which reads mUIListener and
        // mMirrorListener.
        initLeboListener()
        initWeb()
    }


    /**
     * Configures explainWebView and installs a client that swaps in the error layout on main-frame
     * failures and rebuilds the WebView when its render process dies. Each call is null-safe, so
     * nothing happens when intViews left explainWebView null. It is called again on the fresh
     * WebView after a render crash.
     */
    private fun initWeb() {
        explainWebView?.settings?.javaScriptEnabled = true
        explainWebView?.settings?.cacheMode = WebSettings.LOAD_NO_CACHE
        explainWebView?.settings?.domStorageEnabled = true; //DOM存储
        explainWebView?.settings?.blockNetworkImage = false; //不阻止网络图片
        explainWebView?.settings?.javaScriptCanOpenWindowsAutomatically = true
        explainWebView?.settings?.loadsImagesAutomatically = true; //自动加载图片
        // A colour value of 0 makes the WebView background transparent.
        explainWebView?.setBackgroundColor(0)

        explainWebView?.webViewClient = object : SafeWebViewClient() {

            override fun onReceivedError(view: WebView, request: WebResourceRequest,
                                         error: WebResourceError) {
                super.onReceivedError(view, request, error)
                LogUtil.d(TAG, { "onReceivedError 6.0" })
                // Sub-resource failures such as a missing image are ignored; only a failed main
                // page switches to the error layout.
                if (!request.isForMainFrame) {
                    return
                }
                showGuideErrorView()
            }

            override fun onReceivedError(view: WebView, errorCode: Int, description: String,
                                         failingUrl: String) {
                super.onReceivedError(view, errorCode, description, failingUrl)
                LogUtil.d(TAG, { "onReceivedError 5.0" })
                // From Android M onward errors are left to the request-based overload, which can
                // tell main-frame failures apart; only older versions show the error view from
                // here.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                    return
                }
                showGuideErrorView()
            }

            // This override and the SSL one below only add logging; neither shows the error
            // layout.
            override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
                super.onReceivedHttpError(view, request, errorResponse)
                LogUtil.d(TAG, { "onReceivedHttpError" })
            }

            override fun onReceivedSslError(view: WebView?, handler: SslErrorHandler?, error: SslError?) {
                super.onReceivedSslError(view, handler, error)
                LogUtil.d(TAG, { "onReceivedSslError" })
            }

            // Returning true reports the lost renderer as handled: the old instance is removed and
            // destroyed, and a new one is added, set up by initWeb and pointed at the guide URL.
            // When AppGlobal's isWebViewCrash flag is set, nothing is rebuilt and false is
            // returned.
            override fun onRenderProcessGone(webView: WebView?, detail: WebViewClient.RenderProcessGoneDetail?): Boolean {
                Log.e(
                        "WEBVIEW_CRASH",
                        "System killed the explainWebView rendering process to reclaim memory. Recreating..."
                )
                NetReportCloudControlManager.getInstance()
                        .webViewALiYunLog("onRenderProcessGone","url="+webView?.url+"name="+webView?.javaClass?.simpleName)
                if (AppGlobal.getInstance().isWebViewCrash) {
                    return false
                }
                // 渲染进程被回收后重建WebView并重新加载指南页
                guideLayout.removeView(explainWebView)
                explainWebView?.destroy()
                explainWebView = null
                explainWebView = com.tencent.smtt.sdk.WebView(context)
                // Index 0 makes it the first child, drawn before guideLayout's other children.
                guideLayout.addView(explainWebView, 0)
                // addView without params gives it the parent's default params; width and height
                // are then set to fill guideLayout.
                val layoutParams = explainWebView?.layoutParams
                layoutParams?.width = ViewGroup.LayoutParams.MATCH_PARENT
                layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT
                explainWebView?.layoutParams = layoutParams
                // The new instance needs the same settings and a new client. The URL is loaded
                // directly because showGuideView skips loading once h5Loaded is set.
                initWeb()
                explainWebView?.loadUrl(getMiracastGuideUrl())

                return true
            }
        }
    }


    /**
     * Subclass hook, called from init right after inflation. It must assign every lateinit view
     * field above; explainWebView and ivGuideClose may stay null.
     */
    abstract fun intViews()


    private fun showBackBtn() {
        if (txt_explain.visibility == View.VISIBLE) {
            ivBack.visibility = View.GONE
        } else {
            ivBack.visibility = View.VISIBLE
        }
    }

    /**
     * Reports mirroring_status 2 on the same event id that a normal device tap uses.
     */
    private fun trackNoSupportLelink() {
        val maps: MutableMap<String, String> = HashMap()
        maps["mirroring_status"] = "2"
        TrackManager.track("146-5346", TrackManager.getMiraCastMap(true), maps)
    }

    /**
     * Registers for Wi-Fi hotspot and connectivity broadcasts and gives mUIListener to
     * NetworkReceiver and DeviceManager. It then hands DeviceManager's bind, browse and connect
     * listeners and CastManager's player listener to the SDK before bindSdk. Browsing is not
     * started here; mUIListener.onBindSuccess starts it once binding succeeds, and the searching
     * state is shown meanwhile.
     */
    private fun initData() {
        mNetworkReceiver = NetworkReceiver()
        mNetworkReceiver!!.setUIListener(mUIListener)
        val filter = IntentFilter()
        filter.addAction("android.net.wifi.WIFI_AP_STATE_CHANGED")
        filter.addAction("android.net.conn.CONNECTIVITY_CHANGE")
        context.registerReceiver(mNetworkReceiver, filter)
        val mgr = DeviceManager.getInstance()
        mgr.setUIListener(mUIListener)

        LelinkSourceSDK.getInstance()
                .setBindSdkListener(mgr.getBindListener())
                .setBrowseResultListener(mgr.getBrowseListener())
                .setConnectListener(mgr.getConnectListener())
                .setPlayListener(CastManager.getInstance().getLelinkPlayerListener())
                .setSdkInitInfo(
                        OnlineApplication.APPLICATION, LeBoConfig.getAppID(),
                        LeBoConfig.getAppSecret()
                )
                .bindSdk()
        val castMgr = CastManager.getInstance()
        // CastManager's own listener is the one given to the SDK above; this panel hears mirror
        // start, stop and errors through CastManager.
        castMgr.addPlayerListener(mMirrorListener)
        showMainView()
        showSearchStartView()
    }

    private fun showToast(text: String) {
        if (context != null) {
            Toasty.showToast(context, text)
        }
    }

    /**
     * Called on network changes through mUIListener. Both labels are first made visible, undoing
     * an earlier hide. Wired and mobile names then hide them, the error name shows the
     * not-connected text, and any other name is shown as the Wi-Fi name.
     */
    private fun refreshWifiName() {
        AppTaskServiceMan.getInstance().getMainTaskService().execute {
            val name: String? = NetworkUtil.getNetWorkName(OnlineApplication.APPLICATION)
            tv_wifi_cur.visibility = View.VISIBLE
            tv_wifi_name.visibility = View.VISIBLE
            when (name) {
                "有线网络" -> {
                    tv_wifi_cur.visibility = View.GONE
                    tv_wifi_name.visibility = View.GONE
                }

                "移动网络" -> {
                    tv_wifi_cur.visibility = View.GONE
                    tv_wifi_name.visibility = View.GONE
                }

                "网络错误" -> {
                    tv_wifi_name.text = ("未连接Wifi")
                }

                else -> {
                    tv_wifi_name.text = name
                }
            }
        }
    }

    /**
     * Puts the header back into the searching state and asks the SDK to browse over Lelink, DLNA,
     * BLE and sonic together.
     */
    private fun startBrowser() {
        showSearchStartView()
        val mBrowserConfigBean = BrowserConfigBean()
        mBrowserConfigBean.useLelink = true
        mBrowserConfigBean.useDlna = true
        mBrowserConfigBean.useBLE = true
        mBrowserConfigBean.useSonic = true
        LelinkSourceSDK.getInstance().startBrowse(mBrowserConfigBean)
    }

    /**
     * A null list and an empty list both count as no devices, so the retry layout is shown and the
     * adapter reset; a list of 3 devices shows the list with the found title instead.
     */
    private fun updateDevicesView(list: List<LelinkServiceInfo>?) {
        if ((list?.size ?: 0) > 0) {
            showSearchSusView()
            mBrowseAdapter?.updateDatas(list)
        } else {
            showSearchFailedView()
            mBrowseAdapter?.reset()
        }
    }

    /**
     * Builds mUIListener for bind, browse, connection and network events, and mMirrorListener for
     * player callbacks. Player callbacks post their UI work to the view so it runs on the main
     * thread.
     */
    private fun initLeboListener() {
        mUIListener = object : IUIUpdateListener {
            override fun onUpdateDevicesSuss(list: List<LelinkServiceInfo?>?) {
                updateDevicesView(list as List<LelinkServiceInfo>?)
            }

            override fun onUpdateDevicesFail() {}
            // A connection only starts mirroring; the UI switches to the connected state later, in
            // mMirrorListener.onStart.
            override fun onConnect(info: LelinkServiceInfo?) {
                startMirror(info)
            }

            // Handled like a failure, so the toast, adapter reset and audio and screen-casting
            // teardown all run.
            override fun onDisconnect(info: LelinkServiceInfo?) {
                connectFailed()
            }

            override fun onNetChanged() {
                refreshWifiName()
            }

            override fun onBindSuccess() {
                startBrowser()
            }

            // Nothing was browsed, so the retry layout is shown.
            override fun onBindFailed() {
                showToast("授权失败，请稍后重试")
                showSearchFailedView()
            }
        }
        mMirrorListener = object : ILelinkPlayerListener {
            override fun onStart() {
                post {
                    LogUtil.d(TAG, { "onStart()" })
                    connectSuss()
                }
            }

            // Clears the connected state through connectBreakOff and reports the interruption to
            // tracking and Aliyun.
            override fun onStop() {
                post {
                    showToast("投屏已中断，请稍后重试")
                    connectBreakOff()
                    TrackManager.track("146-5351", TrackManager.getMiraCastMap(true), null)
                    AliyunLogManager.logger().addMainModule("AbsMirrorPopView").addSubModule("onStop")
                            .addObjContent("投屏已中断").log()
                }
            }

            override fun onInfo(type: Int, extra: Int) {
            }

            override fun onInfo(what: Int, data: String) {
            }

            override fun onLoading() {}
            override fun onSeekComplete(seekTo: Int) {}
            override fun onCompletion() {}
            override fun onPositionUpdate(duration: Long, position: Long) {}
            override fun onPause() {}
            override fun onVolumeChanged(percent: Float) {}
            // Maps known SDK error codes to user text and leaves any other code with the
            // unknown-error text; for example 211002 yields the permission-denied message and is
            // tracked as "211002 申请录屏权限被拒绝". The mapping runs on the callback thread, while
            // logging, UI reset and tracking are posted.
            override fun onError(type: Int, errorCode: Int) {
                var text = "未知异常"
                when (errorCode) {
                    0, -2 -> text = "SDK认证失败"
                    210004 -> text = "接收端不在线"
                    211001 -> text = "申请录屏权限发生异常"
                    211002 -> text = "申请录屏权限被拒绝"
                    211004 -> text = "此设备不支持镜像"
                    211026 -> text = "请输入密码"
                    211050 -> text = "网络通讯异常"
                    211051 -> text = "SDK不支持镜像"
                    211052 -> text = "接收端不支持此镜像"
                    211054 -> text = "输入异常"
                }
                if (TextUtils.isEmpty(text)) {
                    text = "投屏 onError $type/$errorCode"
                }
                post {
                    LogUtil.i(TAG, { "onError what:$type extra:$errorCode text:$text" })
                    connectFailed()
                    val maps: MutableMap<String, String> = HashMap()
                    maps["mirroring_fail_reason"] = "$errorCode $text"
                    TrackManager.track("146-5350", TrackManager.getMiraCastMap(true), maps)
                    AliyunLogManager.logger().addMainModule("AbsMirrorPopView").addSubModule("onError")
                            .addObjContent("投屏 onError $errorCode $text").log()
                }
            }
        }
    }

    /**
     * Switches the puller's miracast audio forwarding and sets the local speaker the opposite way:
     * speaker off while audio is forwarded, back on when forwarding stops.
     */
    fun enableLeboAudioPost(enable: Boolean) {
        if (enable) {
            GroupLiveManager.getInstance().liveManager().puller().enableAudioPost()
            GroupLiveManager.getInstance().liveManager().puller().enableSpeaker(false);
        } else {
            GroupLiveManager.getInstance().liveManager().puller().unableAudioPost()
            GroupLiveManager.getInstance().liveManager().puller().enableSpeaker(true);
        }
    }

    /**
     * Publishes "start" or "end" on the playback_mirror_status channel; connectSuss, connectFailed
     * and connectBreakOff are the callers.
     */
    fun reportPlaybackMirrorStatus(status: String) {
        LogUtil.e(TAG, { "回放投屏状态 ${status}" })
        LiveDataBus.get().with("playback_mirror_status").value = (status)
    }

    /**
     * Registers a puller callback that wraps each audio frame in an AudioFrameBean and hands it to
     * the SDK. These frames are the external audio that startMirror enables after turning off the
     * SDK's own mirror audio. Any channel count other than 2 gets the mono constant, and destroy
     * clears the callback.
     */
    fun initZegoAudioSetting() {
        LogUtil.d(TAG, { "initZegoAudioSetting" })
        GroupLiveManager.getInstance().liveManager().puller().setMiracastAudioPostCallBack { data, channel, sampleRate ->
            val bean = AudioFrameBean()
            bean.type = 1
            bean.audioFormat = 2//AUDIO_FORMAT_PCM
            bean.channel = if (channel == 2) 12 else 16//1个声道用CHANNEL_IN_MONO,2个声道用CHANNEL_IN_STEREO
            bean.sampleRate = sampleRate
            bean.offset = 0
            // With null data the length keeps the bean's default and the null data is still passed
            // on.
            if (data != null) {
                bean.length = data.size
            }
            LelinkSourceSDK.getInstance().updateAudioData(data, bean)
        }
    }


    /**
     * Connection outranks visibility: "3" is posted while a selected device is connected, even
     * with the panel hidden. Otherwise the panel posts "2" when visible and "1" when not.
     */
    internal fun updateMirrorIconState() {
        val isMirror = mBrowseAdapter != null && mBrowseAdapter!!.isConnectedSelected()
        if (isMirror) {
            LiveDataBus.get().withSticky("navigation_miracast_icon_state").value = "3"
        } else if (visibility == VISIBLE) {
            LiveDataBus.get().withSticky("navigation_miracast_icon_state").value = "2"
        } else {
            LiveDataBus.get().withSticky("navigation_miracast_icon_state").value = "1"
        }
    }

    /**
     * A running slide-in is jumped to its end and a running slide-out is canceled. Canceling fires
     * the slide-out listener, which sets the panel GONE, so visibility is set to VISIBLE only
     * after that.
     */
    fun show() {
        LiveDataBus.get().with("live_class_right_sidebar").value = "AIRDROP"
        if (startAnim != null && startAnim!!.isStarted) {
            startAnim!!.end()
        }
        if (closeAnim != null && closeAnim!!.isStarted) {
            closeAnim!!.cancel()
        }
        visibility = VISIBLE
        // Kept invisible until the animation starts so it does not flash at its final position
        // before sliding in.
        view_content.visibility = INVISIBLE
        // Posted so view_content has been laid out and its width is known; for example a 600 px
        // wide panel starts 600 px to the right and slides to 0 in 300 ms.
        view_content.post {
            startAnim = ObjectAnimator.ofFloat(
                    view_content,
                    "translationX",
                    view_content.width.toFloat(),
                    0f
            )
            startAnim?.duration = 300
            startAnim?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationStart(animation: Animator) {
                    view_content.visibility = VISIBLE
                    view_touch_close.visibility = VISIBLE
                }
            })
            startAnim?.start()
        }
        // Runs at once, before the posted animation, and already sees VISIBLE, so it posts "2"
        // unless mirroring.
        updateMirrorIconState()
    }

    /**
     * The current slide-in and slide-out animators, kept so that show and hide can end or cancel
     * them.
     */
    private var startAnim: ObjectAnimator? = null
    private var closeAnim: ObjectAnimator? = null

    /**
     * Ignored while a slide-out is running, so repeated calls do not stack animations. Both the
     * end and the cancel callback set the panel GONE and refresh the icon state.
     */
    fun hide() {
        if (closeAnim != null && closeAnim?.isStarted == true) {
            return
        }
        view_content.post {
            closeAnim = ObjectAnimator.ofFloat(
                    view_content,
                    "translationX", 0f, view_content.width.toFloat()
            )
            closeAnim?.addListener(object : AnimatorListenerAdapter() {
                override fun onAnimationEnd(animation: Animator) {
                    visibility = GONE
                    updateMirrorIconState()
                }

                override fun onAnimationCancel(animation: Animator) {
                    visibility = GONE
                    updateMirrorIconState()
                }
            })
            closeAnim?.duration = 300
            closeAnim?.start()
        }
    }

    /**
     * Builds the mirror request with automatic bitrate, full screen and the SDK's own mirror audio
     * disabled, then enables external audio so the frames from initZegoAudioSetting carry the cast
     * sound.
     */
    private fun startMirror(info: LelinkServiceInfo?) {
        val info1 = LelinkPlayerInfo()
        info1.setAutoBitrate(true)
        info1.lelinkServiceInfo = info
        info1.bitRateLevel = 5
        info1.resolutionLevel = 1
        info1.setMirrorAudioEnable(false)
        info1.setFullScreen(true)
        LelinkSourceSDK.getInstance().enableExternalAudio()
        LelinkSourceSDK.getInstance().startMirror(info1)
        LogUtil.d(TAG, { "startMirror..." })
    }

    /**
     * Stops the SDK player and resets the UI at once, without waiting for a player callback.
     */
    private fun breakConnect() {
        LelinkSourceSDK.getInstance().stopPlay()
        connectBreakOff()
    }

    /**
     * Routes live audio to the cast, shows the disconnect button and tracks the device name. The
     * icon state is refreshed only after the adapter records the connection, so it can post "3".
     * Screen-casting on the puller is toggled only outside playback.
     */
    private fun connectSuss() {
       enableLeboAudioPost(true)
        reportPlaybackMirrorStatus("start")
        mBrowseAdapter?.connctSuss()
        txt_break_connect.visibility = VISIBLE
        updateMirrorIconState()
        highLightExplainText(false)
        val maps: MutableMap<String, String> = HashMap()
        maps["mirroring_device_name"] = mBrowseAdapter?.getSelectServiceInfo()?.name ?: ""
        TrackManager.track("146-5349", TrackManager.getMiraCastMap(true), maps)
        if (!AppGlobal.getInstance().isPlayBack()) {
            GroupLiveManager.getInstance().liveManager().puller().toggleScreenCasting(true)
        }
        AliyunLogManager.logger().addMainModule("AbsMirrorPopView").addSubModule("connectSuss")
            .addObjContent("投屏成功 " + (mBrowseAdapter?.getSelectServiceInfo()?.name ?: ""))
            .log()
    }

    /**
     * Undoes the connected state and shows a failure toast; used for SDK errors and for
     * onDisconnect.
     */
    private fun connectFailed() {
        showToast("连接失败，请稍后重试")
        mBrowseAdapter?.connctFailed()
        txt_break_connect.visibility = GONE
        updateMirrorIconState()
        highLightExplainText(true)
        enableLeboAudioPost(false)
        reportPlaybackMirrorStatus("end")
        if(!AppGlobal.getInstance().isPlayBack()) {
            GroupLiveManager.getInstance().liveManager().puller().toggleScreenCasting(false)
        }
    }

    /**
     * Same teardown as connectFailed but without the toast; used for a manual disconnect and for
     * onStop.
     */
    private fun connectBreakOff() {
        mBrowseAdapter?.breakConnect()
        txt_break_connect.visibility = GONE
        updateMirrorIconState()
        enableLeboAudioPost(false)
        reportPlaybackMirrorStatus("end")
        if(!AppGlobal.getInstance().isPlayBack()) {
            GroupLiveManager.getInstance().liveManager().puller().toggleScreenCasting(false)
        }
    }

    /**
     * List mode; the visible txt_explain is what the back button and showBackBtn use to tell list
     * mode from guide mode.
     */
    private fun showMainView() {
        txt_title.text = "选择投屏设备"
        txt_explain.visibility = VISIBLE
        img_explain.visibility = VISIBLE
        guideLayout.setVisibility(GONE)
        bodyLayout.setVisibility(VISIBLE)
    }

    /**
     * Guide mode; the page is loaded only on the first call, and later calls just switch panes.
     */
    private fun showGuideView() {
        txt_title.text = "投屏指南"
        txt_explain.visibility = GONE
        img_explain.visibility = GONE
        guideLayout.setVisibility(VISIBLE)
        bodyLayout.setVisibility(GONE)
        if (!h5Loaded) {
            explainWebView?.loadUrl(getMiracastGuideUrl())
            h5Loaded = true
        }
    }

    /**
     * The WebView is hidden and cleared to about:blank so the failed page does not stay behind;
     * tv_error_btn restores it.
     */
    private fun showGuideErrorView() {
        ll_load_error.visibility = VISIBLE
        explainWebView?.visibility = GONE
        explainWebView?.loadUrl("about:blank")
    }

    private fun showGuideContentView() {
        ll_load_error.visibility = GONE
        explainWebView?.visibility = VISIBLE
    }

    private fun showTitleSearchStartView() {
        txt_find.text = "正在查找设备..."
        progressBar.visibility = VISIBLE
        ivRefresh.visibility = GONE
    }

    private fun showTitleSearchSusView() {
        txt_find.text = "已找到以下设备"
        progressBar.visibility = GONE
        ivRefresh.visibility = VISIBLE
    }

    private fun showTitleSearchFailedView() {
        txt_find.text = "未检测到可投屏设备"
        progressBar.visibility = GONE
        ivRefresh.visibility = VISIBLE
    }

    /**
     * Used when no devices were found or the bind failed: the retry layout replaces the list.
     */
    private fun showSearchFailedView() {
        showTitleSearchFailedView()
        reBrowserLayout.visibility = VISIBLE
        recyclerView.visibility = GONE
        highLightExplainText(true)
    }

    private fun showSearchStartView() {
        showTitleSearchStartView()
        reBrowserLayout.visibility = GONE
        recyclerView.visibility = VISIBLE
    }

    private fun showSearchSusView() {
        showTitleSearchSusView()
        reBrowserLayout.visibility = GONE
        recyclerView.visibility = VISIBLE
    }

    abstract fun getContentLayout(): Int

    /**
     * Used for the not-in-room case in the device click handler.
     */
    private fun aliyunLog(subModule: String, content: String) {
        val model = AliyunLogModel()
        model.mainModule = "LeboCast"
        model.subModule = subModule
        model.content = content
        AliyunLogManager.log(model)
    }

    private fun highLightExplainText(highLight: Boolean) {
    }

    /**
     * The SDK, receiver and WebView are torn down whenever the panel leaves the window; init does
     * not run again, so a re-attached panel does not rebind by itself.
     */
    override fun onDetachedFromWindow() {
        destroy()
        super.onDetachedFromWindow()
    }

    /**
     * Can run more than once, because the receiver is unregistered only while non-null and the
     * WebView is removed and destroyed only while still set. It stops playback and browsing before
     * unbinding the SDK, and detaches the audio callback and this view's listeners from
     * DeviceManager and CastManager.
     */
    fun destroy() {
        if (mNetworkReceiver != null) {
            context.unregisterReceiver(mNetworkReceiver)
            mNetworkReceiver = null
        }
        DeviceManager.getInstance().setUIListener(null)
        GroupLiveManager.getInstance().liveManager().puller().setMiracastAudioPostCallBack(null)
        if(!AppGlobal.getInstance().isPlayBack()) {
            GroupLiveManager.getInstance().liveManager().puller().toggleScreenCasting(false)
        }
        CastManager.getInstance().removeListener(mMirrorListener)
        LelinkSourceSDK.getInstance().stopPlay()
        LelinkSourceSDK.getInstance().stopBrowse()
        LelinkSourceSDK.getInstance().unBindSdk()
        explainWebView?.let {
            guideLayout.removeView(it)
            it.destroy()
        }
        explainWebView = null
    }
}
