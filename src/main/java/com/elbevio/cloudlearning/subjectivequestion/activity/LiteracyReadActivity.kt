/*
 * Hosts an H5 literacy-reading page in a web view and serves its requests for native audio,
 * navigation and an overlaid video player. onCreate registers with EventBus, sizes the top bar,
 * finishes h5Url from intent extras and passes it to getWebViewHead. The getWebViewHeadEnd
 * override then loads the page and registers the bridge handlers. Every handler goes to
 * webToNativeListener, which plays audio through mAudioPlayer, keeps the JS callback fired when
 * audio stops, routes to other screens, and opens, shows or hides the videoPlayer view.
 * Game-complete events, lifecycle changes and ringing calls are passed to the page or pause the
 * video, and onDestroy undoes these registrations.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.content.Context
import android.os.Bundle
import android.telephony.PhoneStateListener
import android.telephony.TelephonyManager
import android.view.View
import android.widget.Button
import android.widget.EditText
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout

import com.garrora.xes.app.player.costomize_controller.DefinitionController
import com.garrora.xes.app.player.listener.OnPlayerStateListener
import com.garrora.xes.app.player.listener.OnVideoViewStateChangeListener
import com.garrora.xes.app.player.util.WindowUtil
import com.garrora.xes.app.player.view.DefinitionIjkVideoView
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.GameCompleteBean
import com.elbevio.cloudlearning.subjectivequestion.constant.ChsConfig
import com.elbevio.cloudlearning.subjectivequestion.util.ChsWebToNativeListener
import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookJsInvokeNativeUtil
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookNativeInvokeJsUtil

import java.io.IOException

import org.greenrobot.eventbus.EventBus
import org.greenrobot.eventbus.Subscribe
import org.greenrobot.eventbus.ThreadMode
import org.json.JSONObject

class LiteracyReadActivity: BaseWebViewActivity() {
    private var baseH5Url = ChsConfig.LITERACY_READ_BASE_H5_URL + "/index.html#"
    /**
     * Starts as the bare base address; getIntentParams appends the path and query, so it is only
     * complete after that call.
     */
    private var h5Url = ChsConfig.LITERACY_READ_BASE_H5_URL
    private var levelId = ""
    private var cla_id: String? = null
    private var cuc_id: String? = null
    private var terminal: String? = null
    private var telephonyManager: TelephonyManager? = null
    private var phoneListener: PhoneStateListener? = null
    private lateinit var controller: DefinitionController
    /**
     * Taken from the "index" field of the JSON sent when the page opens the game route, and passed
     * to that screen as an extra.
     */
    private var index = "0"
    /**
     * The address the player is given first; onPlayStateChanged can replace it with mp4VideoUrl
     * after a playback error.
     */
    private var mVideoUrl = ""
    private var mp4VideoUrl = ""
    /**
     * Stays true until the first successful video open, so init adds the view-state listener only
     * once per activity.
     */
    private var isFirstPlay: Boolean = true

    private var mAudioPlayer: EnComAudioPlayer? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this)
        }
        // The bar's height is set to the system status bar height; these params assume the bar's
        // parent is a ConstraintLayout.
        val cl = ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, getStatusBarHeight(this))
        findViewById<View>(R.id.topBar).layoutParams = cl
        // Must run before getWebViewHead, because it is what adds the query to h5Url.
        getIntentParams()
        getWebViewHead(h5Url)
        initAudio()

        initComeTelephoneListener()

    }
    /**
     * Stop, pause, finish and error all call audioPlayJsCallBack, so the page hears about every
     * way playback can end; preparing, ready and play events do nothing.
     */
    private fun initAudio() {
        mAudioPlayer = EnComAudioPlayer()
        mAudioPlayer?.setAudioPlayerListener(object :
            EnComAudioPlayer.OnEnAudioPlayerListener {
            override fun stop() {
                audioPlayJsCallBack()
            }

            override fun onAudioPreparing(url: String?) {
            }

            override fun onPauseListener(url: String?) {
                audioPlayJsCallBack()
            }

            override fun onAudioReady(url: String?) {
            }

            override fun onAudioFinished(url: String?) {
                audioPlayJsCallBack()
            }

            override fun onErrorListener(url: String?) {
                audioPlayJsCallBack()
            }

            override fun play(url: String?) {
            }
        })
    }


    /**
     * Missing extras become empty strings, so with only id3 = "7" on a phone the URL ends
     * "/index.html#/?&levelId=7&cla_id=&cuc_id=&terminal=Android".
     */
    private fun getIntentParams(){
        // 闯关id
        levelId = intent?.getStringExtra("id3") ?: ""
        // 班级id
        cla_id = intent?.getStringExtra("cla_id") ?: ""
        // 课次id
        cuc_id = intent?.getStringExtra("cuc_id") ?: ""
        terminal = isPad()
        // Appends rather than assigns, so a second call would repeat the path and query.
        h5Url += "/index.html#/?&levelId=$levelId&cla_id=$cla_id&cuc_id=$cuc_id&terminal=$terminal"
    }




    override fun getLayout(): Int {
        return R.layout.subjective_chsweb_activity_learning_accompany
    }

    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        // Loading and bridge registration happen in this hook rather than in onCreate.
        loadWeb()
    }

    private fun onLoadWebClick(view: View?) {
        CommonUtils.setMySP(
            this,
            "sp_login_xes",
            "h5SPet",
            findViewById<EditText>(R.id.et_url).getText().toString()
        )
        findViewById<EditText>(R.id.et_url).setVisibility(View.GONE)
        findViewById<Button>(R.id.btn_go).setVisibility(View.GONE)
        if (findViewById<EditText>(R.id.et_url).getText().toString().length > 0) {
            val nativeUrl =
                "http://" + findViewById<EditText>(R.id.et_url).getText() + "/index.html#/?&isNative=true&levelId=$levelId&cla_id=$cla_id&cuc_id=$cuc_id&terminal=$terminal"
            Logger.e("nativeUrl=$nativeUrl")
            loadUrl(nativeUrl)
            Logger.e(nativeUrl)
        }
    }

    private fun loadWeb(){
        // An empty URL skips loading, but the handlers below are still registered.
        if (h5Url.isNotEmpty()) {
            Logger.e("h5Url=$h5Url")
            loadUrl(h5Url)
        }
        registerWebToNative()
    }

    /**
     * Casts mWebView to BridgeWebView and binds each bridge action to webToNativeListener; the
     * native-info handler gets an ExtendInfo built from null and 0L.
     */
    private fun registerWebToNative(){
        /**
         * 设置web页面交互
         */
        //进入
        JsInvokeNativeUtil.nativeInfoRegister(
            mWebView as BridgeWebView,
            ExtendInfo(null), 0L)

        //调用native声音播放
        JsInvokeNativeUtil.startAudioRegister(
            mWebView as BridgeWebView?,
            webToNativeListener,
            webToNativeListener
        )
        //打开本地页面
        JsInvokeNativeUtil.openNativeViewRegister(
            mWebView,
            webToNativeListener
        )
        PicbookJsInvokeNativeUtil.learnWordOpenNativeVideoRegister(mWebView,webToNativeListener)

        PicbookJsInvokeNativeUtil.learnWordShowHideNativeVideoRegister(mWebView,webToNativeListener)
    }

    /**
     * 音频播放结束，调用js
     */
    private var startAudioRegister: CallBackFunction? = null
    /**
     * Sends an empty string to the most recently stored callback; while none is stored, or after
     * onDestroy clears it, nothing is sent.
     */
    private fun audioPlayJsCallBack() {
        if (startAudioRegister != null) {
            startAudioRegister!!.onCallBack("")
        }
    }


    /**
     * 收到web端交互
     */
    private val webToNativeListener = object : ChsWebToNativeListener() {

        /**
         * 打开本地页面
         */
        override fun openNativeView(
            code: String?,
            msg: String?,
            actName: String?,
            param: String?,
            nextNeeded: String?
        ) {
            // Only names starting with "/" are routed. The game route also gets the parsed index
            // and the raw param as "data"; if param is not a JSON object, the JSONObject
            // constructor throws.
            super.openNativeView(code, msg, actName, param, nextNeeded)
            actName?.let {
                if (it.startsWith("/")) {
                    if("/chsweb/LiteracyReadGameActivity" == it) {
                        index = JSONObject(param).optString("index")
                        RouteManager
                            .build(actName)
                            .withString("index", index)
                            .withString("data", param)
                            .navigation(this@LiteracyReadActivity)
                    }else RouteManager.build(actName).navigation(this@LiteracyReadActivity)
                }
            }
        }



        override fun audioPlayStopJsCallBack(call: CallBackFunction) {
            super.audioPlayStopJsCallBack(call)
            // Each call replaces the stored callback, so only the latest page request is notified
            // when audio stops.
            startAudioRegister = call
        }

        override fun startAudio(url: String?) {
            url?.let {
                Logger.e("url=$url")
                if (url.startsWith("nativeSoundEffect:///")) {
                    playAssetAudio(url.replace("nativeSoundEffect:///", ""))
                } else {
                    mAudioPlayer?.toggleAudio(url)
                }
            }
        }

        override fun stopAudio() {
            if (mAudioPlayer != null) {
                mAudioPlayer?.stop()
            }
        }

        override fun learnWordOpenNativeVideo(param: String?) {

            // optInt defaults to 0 and optString returns "" for a missing key, so a missing status
            // closes the player. Both addresses are overwritten on every call.
            val jsonObject= JSONObject(param)
            val status= jsonObject.optInt("status",0)
            mVideoUrl= jsonObject.optString("m3u8VideoUrl") ?:""
            mp4VideoUrl= jsonObject.optString("mp4VideoUrl") ?:""
            // Opening rebuilds the player through init with the m3u8 address, then clears
            // isFirstPlay.
            if(status==1){//打开
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).visibility = View.VISIBLE
                init()
                isFirstPlay = false
            }else{//关闭
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).visibility = View.GONE
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).pause()
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).release()
            }
        }

        // Unlike learnWordOpenNativeVideo, this keeps the current player and URL and only resumes
        // or pauses them along with visibility.
        override fun learnWordShowHideNativeVideo(param: String?) {
            val jsonObject= JSONObject(param)
            val status= jsonObject.optInt("status",0)
            if(status == 1){
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).visibility= View.VISIBLE
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).resume()
            }else{
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).visibility= View.GONE
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).pause()
            }
        }

    }

    private fun playAssetAudio(name: String) {
        try {
            // openFd needs the asset stored uncompressed in the APK; otherwise it throws an
            // IOException, which is caught and printed, and nothing plays.
            val fd = assets.openFd(name)
            if (mAudioPlayer != null) {
                mAudioPlayer!!.toggleAudio(fd)
            }
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun getStatusBarHeight(context: Context): Int {
        // getIdentifier returns 0 when the name is not found, and getDimensionPixelSize(0) then
        // throws Resources.NotFoundException.
        val resourceId = context.resources.getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun onPause() {
        super.onPause()
        Logger.e("==xesApp_webAbility_appInActive")
        // Pauses the video and tells the page the app went inactive; onRestart sends the matching
        // active message.
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).pause()
        PicbookNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView)

    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only when coming back from the stopped state, not on first launch, so the
        // page gets no active message at startup.
        PicbookNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView)
    }

    /**
     * Returns "APad" when ClConfig.isXesPhone is false and "Android" otherwise; any exception
     * while reading the flag leaves "Android".
     */
    fun isPad(): String? {
        var terminal = "Android"
        try {
            if (!ClConfig.isXesPhone) {
                terminal = "APad"
            }
        } catch (e: Exception) {
        }
        return terminal
    }

    override fun onDestroy() {
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this)
        }
        // Cleared before the player is destroyed, so audioPlayJsCallBack finds no callback from
        // this point on.
        startAudioRegister = null
        mAudioPlayer?.destroy()
        mAudioPlayer = null
        if(findViewById<DefinitionIjkVideoView>(R.id.videoPlayer)!=null){
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).release()
        }
        if(telephonyManager!=null){
            // LISTEN_NONE stops call-state updates to the listener before both references are
            // dropped.
            telephonyManager?.listen(phoneListener, PhoneStateListener.LISTEN_NONE)
            phoneListener=null
            telephonyManager=null
        }
        super.onDestroy()
    }

    // 游戏闯完关卡，传数据
    @Subscribe(threadMode = ThreadMode.MAIN)
    fun getOnEvent(gameCompleteBean: GameCompleteBean) {
        // EventBus delivers this on the main thread, so the web view can be used directly to pass
        // the result to the page.
        PicbookNativeInvokeJsUtil.GameCompleteToH5Register(mWebView, gameCompleteBean)
    }


    /**
     * Only the ringing state pauses the video; other call states are passed to the superclass
     * without local handling.
     */
    private fun initComeTelephoneListener() {
        telephonyManager = getSystemService(TELEPHONY_SERVICE) as TelephonyManager

        phoneListener = object : PhoneStateListener() {
            override fun onCallStateChanged(state: Int, incomingNumber: String?) {
                if (state == TelephonyManager.CALL_STATE_RINGING) { // 正在响铃
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).pause()
                }
                super.onCallStateChanged(state, incomingNumber)
            }
        }

        telephonyManager?.listen(phoneListener, PhoneStateListener.LISTEN_CALL_STATE)
    }

    /**
     * 配置播放器
     */
    private fun init(){

        // Detaches the old controller and pauses and releases the view before a new controller is
        // built, so each open starts from a released player.
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setVideoOrAudioController(null)
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).pause()
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).release()

        controller = DefinitionController(this)
        // Back from full screen leaves full screen and hides the system bars again.
        controller.setGoBackListener {
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).stopFullScreen()
            WindowUtil.hideSystemBar(this)

        }
        controller.setIsShowFullScreenButton(true)
        // Passed true along with the full-screen button flag.
        controller.setPlayCompletedUnchangeStatus(true)
        val mobileBgConverImg :ImageView? = controller.mobileBgConverImg
        if (mobileBgConverImg != null) {
            // The controller may return no cover image view, so the background is set only when
            // one exists.
            mobileBgConverImg.setBackgroundResource(R.drawable.subjective_chsweb_videoplay_bg)
        }

        // The URL must be set before start below; it uses the m3u8 address that was just parsed.
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setUrl(mVideoUrl)
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setVideoOrAudioController(controller)

        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setOnPlayerStateLinstner(object: OnPlayerStateListener {
            override fun onPlay() {
            }
            override fun onPause() {

            }

            override fun onResume() {

            }
            override fun onPercentChanged(percent:Double) {
            }

            // Full screen is unlocked before it is left, then the view is hidden and released and
            // the page is told the video finished.
            override fun onComplete() {
                if(findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).isFullScreen()){
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setLock(false)
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).stopFullScreen()
                    WindowUtil.hideSystemBar(this@LiteracyReadActivity)
                }
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).visibility= View.GONE
                findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).release()
                PicbookNativeInvokeJsUtil.handleNativeLearnWordVideoPlayComplete(mWebView)
            }

            /**
             * 播放下一集
             */
            override fun onPlayNext() {
            }

            override fun release() {

            }
        })

        // The state listener is added on the first open only; it reads the current URLs.
        if (isFirstPlay) {
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).addOnVideoViewStateChangeListener(object: OnVideoViewStateChangeListener{
            override fun onPlayerStateChanged(playerState:Int) {
                // 11：全屏
                if(playerState== 11){
                    // Full screen gets a black background; every other state, and the start below,
                    // uses the normal play background.
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setBackground(R.drawable.subjective_chsweb_black)
                }else {
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setBackground(R.drawable.subjective_chsweb_videoplay_bg)
                }
            }
            override fun onPlayStateChanged(playState:Int) {
                // -1：播放出错，改用mp4地址
                if(playState==-1 && mp4VideoUrl.isNotEmpty() && mVideoUrl != mp4VideoUrl){
                    mVideoUrl = mp4VideoUrl
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setUrl(mp4VideoUrl)
                    findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).refresh()
                }
            }
        })
        }
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setBackground(R.drawable.subjective_chsweb_videoplay_bg)
        // Each open resets playback speed to normal and starts at once.
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setSpeed(1f)
        findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).start()
    }


    private fun playVideo(){
        if(isFirstPlay){
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setUrl(mVideoUrl)
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).start()
        }else{
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).setUrl(mVideoUrl)
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).refresh()
            findViewById<DefinitionIjkVideoView>(R.id.videoPlayer).start()
            controller.show()
        }
    }
}
