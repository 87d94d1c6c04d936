/*
 * Shows the accompanied-learning web page and plays audio when the page asks for it. onCreate
 * sizes the top bar to the status bar height and builds the page URL from intent extras. It then
 * asks the base class for the web view head, and only when getWebViewHeadEnd fires is the URL
 * loaded and the JS handlers registered. The page hands in a callback that is stored in
 * startAudioRegister. Each pause, finish, error or stop reported by EnComAudioPlayer calls that
 * callback with an empty string. onPause and onRestart tell the page it went inactive or active,
 * and onDestroy drops the callback and destroys the player.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import androidx.constraintlayout.widget.ConstraintLayout
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.constant.ChsConfig
import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookNativeInvokeJsUtil
import java.io.IOException

/**
 * 伴学
 */
class LearningAccompanyActivity : BaseWebViewActivity() {
    private var isSecond  = false//是否是二级页
    /**
     * Hash-route prefix used only for second-level URLs.
     */
    private var baseH5Url = ChsConfig.BANXUE_BASE_H5_URL + "/#" //H5Url的基础路径
    private var h5Url = ChsConfig.BANXUE_BASE_H5_URL + "?isNative=true" //默认的H5Url
    private var levelId = ""//二级页面传递的levelId
    private var gradeId = ""//父级页面传递的gradeId
    private var termId = ""//父级页面传递的termId
    private var isFromDiscover = "0"//是否从入口进入
    private var mAudioPlayer: EnComAudioPlayer? = null
    /**
     * Last callback the page registered. It stays null until audioPlayStopJsCallBack runs, so
     * player events before that notify no one.
     */
    private var startAudioRegister: CallBackFunction? = null

    companion object {

        /**
         * 输入支持h5的url
         */
        private fun onLoadWebClick(activity: LearningAccompanyActivity, view: View) {
            CommonUtils.setMySP(activity, "sp_login_xes", "h5SPet", (activity.findViewById<View>(R.id.et_url) as EditText)
                .text.toString())
            activity.findViewById<View>(R.id.et_url).visibility = View.GONE
            activity.findViewById<View>(R.id.btn_go).visibility = View.GONE
            if ((activity.findViewById<View>(R.id.et_url) as EditText).text.toString().isNotEmpty()) {
                val nativeUrl = "http://" + (activity.findViewById<View>(R.id.et_url) as EditText).text.toString()
                Logger.e( "nativeUrl=$nativeUrl")
                activity.mWebView?.loadUrl(nativeUrl)
                Logger.e( nativeUrl)
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val layout = findViewById<View>(R.id.topBar)
        val lp: ConstraintLayout.LayoutParams =
                ConstraintLayout.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        getStatusBarHeight(this)
                )
        layout.layoutParams = lp
        getIntentParams()
        // The page is not loaded here; loading waits for getWebViewHeadEnd.
        getWebViewHead(h5Url)
        initAudio()
    }

    private fun initAudio() {
        mAudioPlayer = EnComAudioPlayer()
        mAudioPlayer?.setAudioPlayerListener(object : EnComAudioPlayer.OnEnAudioPlayerListener {
            override fun onAudioReady(path: String?) {

            }

            override fun onPauseListener(path: String?) {
                audioPlayJsCallBack()
            }

            override fun onAudioFinished(path: String?) {
                audioPlayJsCallBack()
            }

            override fun onErrorListener(path: String?) {
                audioPlayJsCallBack()
            }

            override fun stop() {
                audioPlayJsCallBack()
            }

            override fun play(path: String?) {

            }

            override fun onAudioPreparing(path: String?) {

            }

        })
    }

    private fun getIntentParams() {
        isSecond = intent?.getBooleanExtra("isSecond",false) ?:false
        if (isSecond){
            levelId = intent?.getStringExtra("levelId") ?:""
            // For example, levelId "12" gives baseH5Url +
            // "/characterList?levelId=12&isNative=true".
            h5Url = "$baseH5Url/characterList?levelId=$levelId&isNative=true"
        }else{
            gradeId = intent?.getStringExtra("gradeId") ?:""
            termId= intent?.getStringExtra("termId") ?:""
            isFromDiscover = intent?.getStringExtra("isFromDiscover") ?:""
            // Appends with & because the default URL already holds "?isNative=true". For example,
            // gradeId "3", termId "1" and isFromDiscover "1" add
            // "&gradeId=3&termId=1&isFromDiscover=1". Missing extras leave empty values such as
            // "gradeId=".
            h5Url="$h5Url&gradeId=$gradeId&termId=$termId&isFromDiscover=$isFromDiscover"
        }


    }

    override fun getLayout(): Int {
        return R.layout.subjective_chsweb_activity_learning_accompany
    }


    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }




    private fun loadWeb() {
        if (h5Url.isNotEmpty()) {
            mWebView?.loadUrl(h5Url)
        }
        // Handlers are registered even when no URL was loaded.
        registerWebToNative()
    }

    private val webToNativeListener: WebToNativeListener = object : WebToNativeListener(){
        override fun audioPlayStopJsCallBack(function: CallBackFunction) {
            super.audioPlayStopJsCallBack(function)
            startAudioRegister = function
        }

        override fun startAudio(url: String?) {
            url?.let {
               Logger.e( "url=$it")
                if (it.startsWith("nativeSoundEffect:///")) {
                    playAssetAudio( url.replace("nativeSoundEffect:///", ""))
                } else {
                    // Any other URL goes straight to the player.
                    mAudioPlayer?.toggleAudio(url)
                }
            }
        }

        override fun stopAudio() {
            mAudioPlayer?.stop()
        }
    }

    private fun registerWebToNative() {
        JsInvokeNativeUtil.nativeInfoRegister(mWebView, ExtendInfo(null), 0)
        JsInvokeNativeUtil.startAudioRegister(mWebView, webToNativeListener, webToNativeListener)
    }
    private fun audioPlayJsCallBack() {
        // Does nothing while no callback is stored.
        startAudioRegister?.onCallBack("")
    }
    private fun playAssetAudio(name:String){
        try {
            // A missing asset throws IOException. It is only printed, so nothing plays.
            val fd = assets.openFd(name)
            mAudioPlayer?.toggleAudio(fd)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    private fun getStatusBarHeight(context: Context): Int {
        // Looks up the platform "status_bar_height" dimension by name and returns its pixel size.
        val resourceId = context.resources
                .getIdentifier("status_bar_height", "dimen", "android")
        return context.resources.getDimensionPixelSize(resourceId)
    }

    override fun onPause() {
        super.onPause()
        Logger.e( "==xesApp_webAbility_appInActive")
        PicbookNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView)
    }

    override fun onRestart() {
        super.onRestart()
        // onRestart runs only after the activity was stopped, not after a pause alone.
        PicbookNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView)
    }

    override fun onDestroy() {
        // The callback is cleared before the player is destroyed. Any listener event raised during
        // destroy then finds no callback.
        startAudioRegister = null
        mAudioPlayer?.destroy()
        mAudioPlayer = null
        super.onDestroy()
    }


}
