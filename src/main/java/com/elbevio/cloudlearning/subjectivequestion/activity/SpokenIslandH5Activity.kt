/*
 * Hosts the spoken-island H5 page in a WebView and serves its bridge calls for recording, speech
 * scoring, audio playback, sharing, back-key handling and answer upload. A recording runs as a
 * chain: startRecord stores the H5 JSON in data, checkPermission and recordState play a start cue,
 * and when that cue ends mFeedPlayerListener reads data and starts scoring into a fresh wav file.
 * mRecordResultListener then hands the result to startConvert, and audioConvertResult sends the
 * score with the converted file path and audioSentenceId back to H5. Submitting fills sentenceList
 * from H5, and uploadAnswer passes it to SpokenIslandPresenter. The fields data, audioSentenceId,
 * saveFilePath and mAudioType carry state between these callbacks, so each recording must start
 * with startRecord.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.Manifest
import android.annotation.SuppressLint
import android.content.res.AssetFileDescriptor
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import android.util.Log
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.gson.Gson
import com.garrora.speech.entity.TalLanguageType
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.garrora.xes.xesapm.TalApm
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.net.ClHttpException
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.SentenceNativeUrl
import com.elbevio.cloudlearning.subjectivequestion.bean.TaskSpokenMiddleBean
import com.elbevio.cloudlearning.subjectivequestion.constant.EnVueConstant
import com.elbevio.cloudlearning.subjectivequestion.constant.EnglishConfig
import com.elbevio.cloudlearning.subjectivequestion.listener.EnAudioPlayerListenerAdapter
import com.elbevio.cloudlearning.subjectivequestion.listener.EnRecordResultListenerAdapter
import com.elbevio.cloudlearning.subjectivequestion.presenter.SpokenIslandContract
import com.elbevio.cloudlearning.subjectivequestion.presenter.SpokenIslandPresenter
import com.elbevio.cloudlearning.subjectivequestion.util.AudioBroadcastUtil
import com.elbevio.cloudlearning.subjectivequestion.util.AudioConvertUtils
import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.util.EnJsInvokeNativeUtil
import com.elbevio.cloudlearning.subjectivequestion.util.EnNativeInvokeJsUtil
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2
import java.io.File
import java.io.IOException
import java.util.UUID
import org.json.JSONObject

/**
 * @包名: com.elbevio.cloudlearning.subjectivequestion.activity
 * @描述: 口语岛h5跳转页面
 */
class SpokenIslandH5Activity : BaseWebViewActivity(), SpokenIslandContract.View {

    /**
     * Values for mAudioType. The feedback player's finish handler compares mAudioType with
     * FEED_RECORD_AUDIO_START to decide whether the cue that just ended should start a recording.
     */
    companion object {
        private const val MY_SOUND_TYPE = 1;//主音频
        private const val FOLLOW_AUDIO_TYPE = 2;//跟读的音频
        private const val FEED_RECORD_AUDIO_START = 3;//点击录制音的音频
        private const val FEED_RECORD_AUDIO_FINISH = 4;//点击录制音的音频
    }

    /**
     * Speech recorder and scorer, set in onCreate and set to null in onDestroy. Most calls use ?.,
     * so callbacks that arrive after destruction do nothing.
     */
    private var mVoiceCommonUtils: TalVoiceEvalUtilV2? = null
    /**
     * Set when the start cue finishes and recording begins. mRecordEnd is set when recordState
     * stops an active recording.
     */
    private var mRecordStart: Long = 0
    private var mRecordEnd: Long = 0
    /**
     * Starts at 2, which is neither feedback constant, so no cue finish starts a recording until
     * recordState sets FEED_RECORD_AUDIO_START.
     */
    private var mAudioType = 2
    /**
     * Holds the raw wav path while recording. After a successful conversion it is replaced by the
     * converted file, and that path is what H5 receives as the result url.
     */
    private var saveFilePath: String ? = null //录音保存地址
    /**
     * Created in onCreate before initView, so it exists before any bridge call can reach
     * uploadAnswer or share.
     */
    private lateinit var spokenIslandPresenter: SpokenIslandPresenter

    /**
     * Back-key mode chosen by H5 through setBackControledByH5: "1" hands the back press to H5, "2"
     * closes the page, and any other value uses the default behaviour.
     */
    var request = "0"

    /**
     * Prefix for the routes built in getIntentData. Both URLs are assigned again in onCreate with
     * the same values.
     */
    private var baseH5Url = EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5 + "/index.html#"
    /**
     * Default page, loaded when neither the task branch nor a non-empty resourceId replaces it.
     */
    private var h5Url = EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5 + "/index.html#/?isNative=true"

    /**
     * Plays audio requested by H5. Every stop, pause, finish or error is reported back through
     * audioPlayJsCallBack.
     */
    private var mAudioPlayer: EnComAudioPlayer? = null
    /**
     * Plays the bundled start and stop cues. When a start cue finishes, its listener launches
     * recording and scoring.
     */
    private var mFeedBackPlayer: EnComAudioPlayer? = null

    /**
     * 当前句子的音频id
     */
    private var audioSentenceId = ""

    private var mAudioId: String? = null

    /**
     * h5传递过来的参数
     */
    private var data: String? = ""

    /**
     * h5提交的句子列表
     */
    private var sentenceList: ArrayList<SentenceNativeUrl.SentenceDataBean> = ArrayList()

    private var resourceId = ""
    private var resourceName = ""

    private var fromTask = false

    /**
     * Reset to 0 each time scoring succeeds, before conversion starts.
     */
    var audioConvertErrorCount = 0

    // 播放音频接口停止回调
    private var startAudioRegister: CallBackFunction? = null

    override fun getLayout(): Int {
        return R.layout.subjective_envue_activity_spoken_island_layout
    }

    /**
     * The order matters. The engine is set up first so mRecordResultListener is attached before
     * any recording. getIntentData must run before initView, because initView loads h5Url through
     * loadWeb.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mVoiceCommonUtils = TalVoiceEvalUtilV2.getInstance()
        mVoiceCommonUtils?.authHandle()
        // Front and back silence limits are 3 and 5 seconds, with a default string eval type. Each
        // recording later overrides the type with the numeric coreType sent by H5.
        mVoiceCommonUtils?.initEngine(TalLanguageType.LANG_TYPE_EN)
            ?.setTalEvalResultListener(mRecordResultListener)?.setEvalFrontVadTime(3.0f)
            ?.setEvalBackVadTime(5.0f)?.setEvalType("en.snt.score")
        AudioBroadcastUtil.sendMediaBeginPlayBroadcast()
        baseH5Url = EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5 + "/index.html#"
        h5Url = EnglishConfig.ENGLISH_SPOKEN_ISLAND_H5 + "/index.html#/?isNative=true"

        getIntentData()
        spokenIslandPresenter = SpokenIslandPresenter(this)
        spokenIslandPresenter.init(this)

        initView()

        var map = HashMap<String, String>()
        map.put("title","口语岛")
        map.put("page","SpokenIslandH5Activity")
        map.put("msg", "口语岛页面初始化---->onCreate")
        TalApm.reportRealTimeLog(map)
        

    }

     /**
      * Chooses the start page. Task launches go through getTaskIntent. Otherwise a non-empty
      * resourceId opens the list route: resourceId "12" and resourceName "A B" give baseH5Url +
      * "/speaklist?channelId=12&title=A%20B&isNative=true". An empty resourceId keeps the default
      * h5Url.
      */
     private fun getIntentData(){
        fromTask = intent?.getBooleanExtra("fromTask", false) ?: false
        if (fromTask){
            getTaskIntent()
        }else{
            // 口语岛
            resourceId = intent?.getStringExtra("resourceId") ?: ""
            resourceName = intent?.getStringExtra("resourceName") ?: ""
            if (!TextUtils.isEmpty(resourceId)){
                h5Url = baseH5Url + "/speaklist?channelId=" + resourceId+"&title="+Uri.encode(resourceName) + "&isNative=true"
            }
        }
    }

    /**
     * 获取跳转参数
     */
    private fun getTaskIntent(){
        // Parses the task JSON into TaskSpokenMiddleBean to get the page title and audio id. With
        // no JSON, both stay empty strings in the URL.
        val jsonString=intent.getStringExtra("jsonString")
        Logger.d("跳转参数$jsonString")
        val taskStatus=intent.getIntExtra("taskStatus",-1)
        var contentDetailName="" //活动title
        var audioId=""
        if (!TextUtils.isEmpty(jsonString)){
            val taskSpokenMiddle=Gson().fromJson(jsonString, TaskSpokenMiddleBean::class.java)
            contentDetailName=taskSpokenMiddle.contentDetailName
            val contentDetailId=taskSpokenMiddle.contentDetailId
            // Keeps the text after the first "-". For example, "Unit1-Greeting" becomes
            // "Greeting", and any later dashes stay in the title.
            val contentDetailNames=contentDetailName.split("-",limit = 2)
            contentDetailName=contentDetailNames[1]
            // Splits the id list on commas, drops trailing empty entries and takes the third entry
            // as audioId. For example, "7,8,9," gives "9".
            val contentDetailIds=contentDetailId.split(",").dropLastWhile { it.isEmpty() }
            audioId=contentDetailIds[2]
        }
        // Status 6, awaiting a second submission, opens the check view. Every other status,
        // including the -1 default, opens the evaluation view.
        h5Url = if(taskStatus == 6){  //待二次提交
             baseH5Url + "/evaluationCheckView?audioId="+audioId+"&title="+contentDetailName + "&isNative=true"
        }else{ //待提交
             baseH5Url + "/evaluationView?audioId="+audioId+"&title="+contentDetailName + "&isNative=true"
        }
        var map1 = HashMap<String, String>()
        map1.put("title","口语岛")
        map1.put("page","SpokenIslandH5Activity")
        map1.put("msg", "页面加载的url：" + baseH5Url)
        TalApm.reportRealTimeLog(map1)
    }

    /**
     * Pushes the current sentenceList, as last filled by submitCallBack, to H5 as JSON through
     * NativeInvokeJsUtil.submitResult. The upload details on the sentences reach the page this
     * way.
     */
    override fun submitToJs(recordDbBeans: java.util.ArrayList<SentenceNativeUrl.SentenceDataBean>?) {
        Log.d("janedoe", "submitToJs---->" + GsonUtil.gson().toJson(sentenceList))

        var map1 = HashMap<String, String>()
        map1.put("title","口语岛")
        map1.put("page","SpokenIslandH5Activity")
        map1.put("desc", "原生调用js 将阿里云信息传递给h5")
        map1.put("msg", "口语岛---->submitToJs---->sentenceList的长度："+sentenceList.size+"  数据："+ GsonUtil.gson().toJson(sentenceList))
        TalApm.reportRealTimeLog(map1)
        LogUtil.e("口语岛", "原生调用js 将阿里云信息传递给h5" + GsonUtil.gson().toJson(sentenceList))

        NativeInvokeJsUtil.submitResult(mWebView as BridgeWebView, GsonUtil.gson().toJson(sentenceList))
    }

    /**
     * Tells H5 to reset the given sentences. The id list is wrapped as {"audioSentenceId": [...]}
     * together with a fixed reason text.
     */
    override fun resetCurrentAudio(audioId: List<String>?) {
        Log.d("janedoe", "resetCurrentAudio: 重新录制本条录音"+audioId)

        NativeInvokeJsUtil.resetCurrentAudio(
            mWebView as BridgeWebView, GsonUtil.gson().toJson(
                mapOf(
                    "audioSentenceId" to audioId
                )
            ), "语音评测sdk content返回空"
        )
    }

    /**
     * Creates both players before loadWeb, so bridge calls arriving once the page loads find them
     * ready. On the main player, stop, pause, finish and error all end in audioPlayJsCallBack, so
     * H5 learns of any end of playback. Errors are also reported to the real-time log.
     */
    private fun initView() {
        mAudioPlayer = EnComAudioPlayer()
        mAudioPlayer?.setAudioPlayerListener(object : EnAudioPlayerListenerAdapter() {
            override fun onAudioPreparing(url: String?) {
                super.onAudioPreparing(url)
            }

            override fun stop() {
                super.stop()
                audioPlayJsCallBack()
            }

            override fun onPauseListener(url: String?) {
                super.onPauseListener(url)
                audioPlayJsCallBack()
            }

            override fun onAudioFinished(url: String?) {
                super.onAudioFinished(url)
                audioPlayJsCallBack()
            }

            override fun onErrorListener(errorMsg: String?) {
                super.onErrorListener(errorMsg)
                var map = HashMap<String, String>()
                map.put("title","口语岛")
                map.put("page","SpokenIslandH5Activity")
                map.put("desc", "口语岛录音异常")
                map.put("msg", "口语岛---->onErrorListener " + errorMsg)
                TalApm.reportRealTimeLog(map)
                audioPlayJsCallBack()
            }
        })

        mFeedBackPlayer = EnComAudioPlayer()
        mFeedBackPlayer?.setAudioPlayerListener(mFeedPlayerListener)
        loadWeb()
    }

    /**
     * The url field and the WebView both get h5Url. Bridge handlers are registered even when h5Url
     * is empty.
     */
    private fun loadWeb() {
        if (h5Url.isNotEmpty()) {
            url = h5Url
            loadUrl(h5Url)
        }
        registerWebToNative()

    }

    /**
     * Binds each H5 bridge method to a native handler. All but sharing and the public-info call go
     * through the single webToNativeListener, so its overrides are the entry points from the page.
     */
    @SuppressLint("JavascriptInterface")
    private fun registerWebToNative() {
        // 开始录音
        JsInvokeNativeUtil.startRecordRegister(
            mWebView as BridgeWebView,
            webToNativeListener
        )
        // 听说训练 - 停止录音
        JsInvokeNativeUtil.stopRecordRegister(
            mWebView as BridgeWebView,
            webToNativeListener
        )
        // 原生 - 分享
        JsInvokeNativeUtil.shareRegister(
            this@SpokenIslandH5Activity,
            mWebView as BridgeWebView
        ) {
            // Sharing goes through checkPermission with share=true. It therefore also requires
            // audio permission and, after the grant, a working network.
            checkPermission(true, it)
        }
        // 开始播放音频
        JsInvokeNativeUtil.startAudioRegister(
            mWebView as BridgeWebView,
            webToNativeListener,
            webToNativeListener
        )
        // 停止播放音频
        JsInvokeNativeUtil.stopAudioRegister(
            mWebView as BridgeWebView,
            webToNativeListener
        )
        // 口语岛提交
        EnJsInvokeNativeUtil.sentenceSubmitRegister(
            mWebView,
            webToNativeListener,
            webToNativeListener
        )
        // 获取公参信息
        JsInvokeNativeUtil.nativeInfoRegister(
            mWebView as BridgeWebView,
            ExtendInfo(null), 0L
        )
        // 原生 - 设置返回键
        JsInvokeNativeUtil.nativeBackKeyClickRegister(
            this@SpokenIslandH5Activity,
            mWebView as BridgeWebView, webToNativeListener
        )
    }

    /**
     * Single-method callback that requestAudioPermission fires once the audio permission is
     * granted.
     */
    interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }

    @SuppressLint("JavascriptInterface")
    private fun checkPermission(share: Boolean, data: String?) {
        requestAudioPermission(object : AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                if (!CommonUtils.isNetWorkAvailable(this@SpokenIslandH5Activity) && !mVoiceCommonUtils!!.isRecording()) {
                    LogUtil.e("口语岛", "checkPermission---->网络出问题了，请检查网络")
                    var map1 = HashMap<String, String>()
                    map1.put("title","口语岛")
                    map1.put("page","SpokenIslandH5Activity")
                    map1.put("msg", "口语岛"+"checkPermission")
                    map1.put("error", "网络出问题了，请检查网络")
                    TalApm.reportRealTimeLog(map1)
                    ToastUtil.showShortToast(BcmptInitor.context, getString(R.string.bcm__net_error))
                    return
                } else {
                    if (share) {
                        share(data)
                    } else {
                        recordState()
                    }
                }
            }
        })
    }

    @SuppressLint("JavascriptInterface")
    private val webToNativeListener: WebToNativeListener = object : WebToNativeListener() {
        // Stores the H5 back mode, which onBackPressed reads.
        override fun setBackControledByH5(request: String) {
            Logger.e("==xesApp_nativeAbility_nativeBackClickAction=" + request)
            this@SpokenIslandH5Activity.request = request
            Logger.e("==xesApp_nativeAbility_nativeBackClickAction=" + request)
        }

        // 结束评测
        override fun cancelRecord() {
            super.cancelRecord()
            mVoiceCommonUtils?.cancelRecordAudio("")
        }

        override fun aliyunUploadCallBack(function: CallBackFunction) {
            super.aliyunUploadCallBack(function)
        }

        //        播放音频接口停止回调
        override fun audioPlayStopJsCallBack(function: CallBackFunction) {
            super.audioPlayStopJsCallBack(function)
            this@SpokenIslandH5Activity.startAudioRegister = function
        }

        // 开始录音
        override fun startRecord(datas:String?) {
            this@SpokenIslandH5Activity.data = datas
            LogUtil.e("口语岛", "startRecord---->datas=" + datas)

            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("msg", "口语岛---->startRecord---->datas=" + datas)
            map1.put("desc", "开始录制音频")
            TalApm.reportRealTimeLog(map1)

            checkPermission(false, this@SpokenIslandH5Activity.data)
        }

        // 听说训练 - 停止录音
        override fun stopRecord(data: String?) {
            LogUtil.e("口语岛", "stopRecord---->data=$data")
            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("msg", "口语岛---->stopRecord---->data=" + data)
            map1.put("desc", "录制音频结束")
            TalApm.reportRealTimeLog(map1)
            mVoiceCommonUtils?.stopRecordAudio()
        }

        override fun startAudio(url: String?) {
            LogUtil.e("口语岛", "startAudio---->url=" + url)

            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("msg", "口语岛---->startAudio---->url=" + url)
            map1.put("desc", "开始播放音频")
            TalApm.reportRealTimeLog(map1)

            mAudioPlayer?.toggleAudio(url)
        }

        // Uses stop, which the main player's listener turns into audioPlayJsCallBack.
        override fun stopAudio() {
            LogUtil.e("口语岛", "stopAudio")

            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("msg", "口语岛---->stopAudio")
            map1.put("desc", "音频播放结束")
            TalApm.reportRealTimeLog(map1)

            mAudioPlayer?.stop()
        }

        // Replaces the whole sentenceList with the "data" list of the submitted JSON, then starts
        // the upload. Repeated submits therefore do not pile up entries.
        override fun submitCallBack(data: String) {
            sentenceList.clear()
            val sentenceNativeUrl = GsonUtil.gson().fromJson(data, SentenceNativeUrl::class.java)
            sentenceList.addAll(sentenceNativeUrl.data)
            LogUtil.e("口语岛", "submitCallBack---->" + data + "----->sentenceList=" + sentenceList)

            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("msg", "口语岛---->submitCallBack--->data=" + data +"----->sentenceList=" + sentenceList+ "   sentenceList.size="+sentenceList.size)
            map1.put("desc", "提交")
            TalApm.reportRealTimeLog(map1)

            uploadAnswer()
        }
    }

    // 切换音频录制状态
    private fun recordState() {
        stopRead()
        mVoiceCommonUtils?.let {
            if (it.isRecording()) {
                mRecordEnd = System.currentTimeMillis()
                it.stopRecordAudio()
                mAudioType = FEED_RECORD_AUDIO_FINISH
                setFeedAudio("recordStop.mp3")
            } else {
                mAudioType = FEED_RECORD_AUDIO_START
                setFeedAudio("recordStart.mp3")
            }
        }
    }

    private fun stopRead() {
        mAudioPlayer?.realStop()
    }

    /**
     * Plays a cue from assets/sound/. An IOException is only printed, so the cue does not play,
     * and for the start cue no recording begins.
     */
    private fun setFeedAudio(name: String) {
        try {
            val fd: AssetFileDescriptor = assets.openFd("sound/$name")
            mFeedBackPlayer?.toggleAudio(fd)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    // 提交前停止播放，检查网络后上传答案
    private fun uploadAnswer() {
        if (mAudioPlayer?.isPlaying!!) {
            mAudioPlayer?.stop()
        }
        if (!CommonUtils.isNetWorkAvailable(this)) {
            LogUtil.e("口语岛", "uploadAnswer---->网络出问题了，请检查网络")
            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("msg", "口语岛"+"uploadAnswer")
            map1.put("error", "网络出问题了，请检查网络")
            TalApm.reportRealTimeLog(map1)
            ToastDialog.getInstance().showSimpleTextToast(this, "网络出问题了，请检查网络")
            return
        }
        // Passes the sentences from the last submitCallBack to the presenter's upload, with an
        // empty first argument.
        spokenIslandPresenter.upLoadAliYunThenUpload("", sentenceList)
    }

    /**
     * Only a finished start cue does work here, turning the stored H5 request into a recording. A
     * finished stop cue needs no action.
     */
    private val mFeedPlayerListener = object : EnAudioPlayerListenerAdapter() {

        override fun onAudioFinished(url: String?) {
            super.onAudioFinished(url)
            if (mAudioType == FEED_RECORD_AUDIO_START) {
                // The argument is the activity's data field, the JSON from startRecord, because
                // the local val is not yet in scope inside its own initializer.
                val data = JSONObject(data)
                audioSentenceId = data.optString("audioSentenceId")
                val content = data.optString("content")
                val coreType = data.optString("coreType")
                // Defaults to 1 when H5 omits grade_tight.
                val gradeTight = data.optInt("grade_tight", 1)
                // A random UUID name gives each attempt its own wav file, so a new recording never
                // overwrites a file still being converted.
                val file = File(
                    EnVueConstant.xes_en_island + "LOCALPATH",
                    "${UUID.randomUUID()}.wav"
                )
                saveFilePath = file.toString()
                LogUtil.e("johndoe","音频播放完成onAudioFinished: saveFilePath=$saveFilePath")
                mRecordStart = System.currentTimeMillis()

                var map = HashMap<String, String>()
                map.put("title","口语岛")
                map.put("page","SpokenIslandH5Activity")
                map.put(
                    "msg",
                    "反馈音频播放器listener---> saveFilePath："+saveFilePath+"=====audioSentenceId："+audioSentenceId+"=====content："+content
                )
                map.put("desc", "audioSentenceId=null")
                TalApm.reportRealTimeLog(map)


                // Without a sentence id the result could not be matched to a sentence. The H5
                // recording state is cancelled, and no recording starts.
                if (TextUtils.isEmpty(audioSentenceId)){

                    var map1 = HashMap<String, String>()
                    map1.put("title","口语岛")
                    map1.put("page","SpokenIslandH5Activity")
                    map1.put(
                        "msg",
                        "error--->反馈音频播放器listener---> onAudioFinished---> audioSentenceId是空"
                    )
                    map1.put("desc", "audioSentenceId=null")
                    TalApm.reportRealTimeLog(map1)

                    NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
                    return
                }

                // Empty reference text cannot be scored. H5 is told to leave the recording state
                // and to reset this sentence.
                if (TextUtils.isEmpty(content)){
                    var map1 = HashMap<String, String>()
                    map1.put("title","口语岛")
                    map1.put("page","SpokenIslandH5Activity")
                    map1.put(
                        "msg",
                        "error--->反馈音频播放器listener---> onAudioFinished---> content是空"
                    )
                    map1.put("desc", "content=null")
                    TalApm.reportRealTimeLog(map1)

                    NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
                    NativeInvokeJsUtil.resetCurrentAudio(
                        mWebView as BridgeWebView, GsonUtil.gson().toJson(
                            mapOf(
                                "audioSentenceId" to audioSentenceId
                            )
                        ), "语音评测sdk content返回空"
                    )
                    return
                }

                // The numeric coreType from H5 sets the eval type for this recording and replaces
                // the string type set in onCreate.
                mVoiceCommonUtils?.setEvalType(coreType.toInt())
                mVoiceCommonUtils?.startRecordAndEval(content, saveFilePath, gradeTight, true)

                var map1 = HashMap<String, String>()
                map1.put("title","口语岛")
                map1.put("page","SpokenIslandH5Activity")
                map1.put("msg", "口语岛--->反馈音频播放器listener--->onAudioFinished--->FEED_RECORD_AUDIO_START--->FEED_RECORD_AUDIO_START")
                map1.put("desc", "saveFilePath:"+saveFilePath)
                TalApm.reportRealTimeLog(map1)
            }
        }
    }

    /**
     * Scoring outcomes from the recorder. A success with its file on disk goes on to conversion. A
     * cancel or failure puts H5 back out of the recording state.
     */
    private val mRecordResultListener = object : EnRecordResultListenerAdapter() {

        // A score without a saved file is useless, so it is turned into evalFailed(-1, ...), which
        // shows a toast, cancels and resets the sentence on H5. Otherwise any still-running
        // recording is cancelled before conversion starts.
        override fun evalSuccess(resultStr: String?, type: Int) {
            super.evalSuccess(resultStr, type)
            if (!FileUtil.isFileExists(this@SpokenIslandH5Activity.saveFilePath)) {
                evalFailed(-1, "录音数据保存失败，请重新评测")

                LogUtil.e("口语岛", "mRecordResultListener---->evalSuccess----->录音文件不存在----录音数据保存失败，请重新评测")

                var map1 = HashMap<String, String>()
                map1.put("title","口语岛")
                map1.put("page","SpokenIslandH5Activity")
                map1.put("msg", "口语岛---->mRecordResultListener---->evalSuccess--->录音文件不存在:"+saveFilePath)
                TalApm.reportRealTimeLog(map1)
                return
            }else{
                var map1 = HashMap<String, String>()
                map1.put("title","口语岛")
                map1.put("page","SpokenIslandH5Activity")
                map1.put("msg", "口语岛---->mRecordResultListener---->evalSuccess--->文件存在:"+this@SpokenIslandH5Activity.saveFilePath)
                TalApm.reportRealTimeLog(map1)
            }
            if (mVoiceCommonUtils != null) {
                if (mVoiceCommonUtils?.isRecording()!!) {
                    mVoiceCommonUtils?.cancelRecordAudio(null)
                }
            }
            audioConvertErrorCount = 0
            startConvert(resultStr, type)
        }

        // Skipped while the activity is finishing. A toast is shown only for a non-empty message,
        // and H5 is always told the recording ended.
        override fun evalCancel(message: String?) {
            super.evalCancel(message)
            if (isFinishing) return
            if (!StringUtils.isNullOrEmpty(message))
                ToastDialog.getInstance().showSimpleTextToast(this@SpokenIslandH5Activity, message)
            NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)

            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("desc", "evalCancel评分取消")
            map1.put("msg", "口语岛---->evalCancel---->message="+message)
            TalApm.reportRealTimeLog(map1)
        }

        // Also called by startConvert for conversion failures and missing files. It shows a toast
        // with msg or a default text, cancels recording on H5, and resets the current
        // audioSentenceId there.
        override fun evalFailed(errCode: Int, msg: String?) {
            super.evalFailed(errCode, msg)
            ToastUtil.showToastLong(BcmptInitor.context, msg ?: "测评失败")
            NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)

            var map1 = HashMap<String, String>()
            map1.put("title","口语岛")
            map1.put("page","SpokenIslandH5Activity")
            map1.put("desc", "evalFailed评分失败")
            map1.put("msg", "口语岛---->evalFailed---->errCode="+errCode+"----> msg="+msg)
            TalApm.reportRealTimeLog(map1)

            NativeInvokeJsUtil.resetCurrentAudio(
                mWebView as BridgeWebView, GsonUtil.gson().toJson(
                    mapOf(
                        "audioSentenceId" to audioSentenceId
                    )
                ), "转码失败导致"
            )
        }
    }

    /**
     * Asks for RECORD_AUDIO with a title built from the two string resources. A grant runs the
     * callback. A denial cancels recording on H5, even when the request came from sharing.
     */
    private fun requestAudioPermission(callback: AllPermissionsGrantCallback) {
        val grantedCallback = XesPermissionGrantedCallback { callback.onAllPermissionsGranted() }
        val deniedCallback = XesPermissionDeniedCallback {
            NativeInvokeJsUtil.cancelRecord(
                mWebView as BridgeWebView
            )
        }
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        val applyPermissionTitle = String.format(
            resources.getString(R.string.basewebview_permission_to_apply_for),
            resources.getString(R.string.basewebview_permission_record_audio)
        )
            BaseWebPermissionRequestUitl.request(
                this,
                applyPermissionTitle,
                "口语岛需要录制音频权限",
                permissions,
                resources.getString(R.string.basewebview_permission_record_audio),
                grantedCallback,
                deniedCallback,
                true,
                true,
                0
            )
    }

    /**
     * Synchronized on the activity. A null path or missing file fails with code -3. On success
     * saveFilePath is switched to the converted file before audioConvertResult reads it, and the
     * original wav is deleted only after the result has been sent.
     */
    @Synchronized
    private fun startConvert(resultStr: String?, type: Int) {
        saveFilePath?.let {
            if (FileUtil.isFileExists(it)) {
                Log.d("janedoe", "转码文件存在 开始转码")
                AudioConvertUtils.getInstance()
                    .convertAudio(File(it), object : AudioConvertUtils.AudioConverterListener {
                        override fun onSuccess(file: File?) {
                            LogUtil.e("johndoe","转码成功--未转码文件："+saveFilePath)
                            LogUtil.e("johndoe","转码成功--转码文后件："+file)

                            var map1 = HashMap<String, String>()
                            map1.put("title","口语岛")
                            map1.put("page","SpokenIslandH5Activity")
                            map1.put("msg", "转码成功---->未转码文件："+saveFilePath+"    转码文后件："+file)
                            TalApm.reportRealTimeLog(map1)

                            val filePath = saveFilePath
                            saveFilePath = file.toString()
                            audioConvertResult(type, resultStr)
                            FileUtil.deleteFile(filePath)

                        }
                        // Hides the loading dialog and reports the conversion failure through
                        // evalFailed, so H5 resets this sentence.
                        override fun onFailure(error: Exception?) {
                            var map1 = HashMap<String, String>()
                            map1.put("title","口语岛")
                            map1.put("page","SpokenIslandH5Activity")
                            map1.put("desc", "录制完成后---转化音频格式-失败")
                            map1.put("msg", "口语岛---->startConvert---->onFailure" + error)
                            TalApm.reportRealTimeLog(map1)

                            hideLoadingDialog()
                            mRecordResultListener.evalFailed(-1, "录音格式转换失败，请重新录制本条信息")
                            LogUtil.e("johndoe","转码失败: 未转码文件："+saveFilePath)
                        }
                    })
            } else {
                mRecordResultListener.evalFailed(-3, "测评文件为空")
            }
        } ?: mRecordResultListener.evalFailed(-3, "测评文件为空")
    }

    /**
     * Type 1 is a sentence result and type 2 a paragraph result. Any other type sends nothing to
     * H5. Each branch parses the "data" field of the raw result, adds the converted file url and
     * sentence id, sends it, and ends the H5 recording state. It then clears audioSentenceId so
     * the next recording needs a fresh id from H5.
     */
    private fun audioConvertResult(type: Int, resultStr: String?) {
        when (type) {
            /**
             * 句子
             */
            1 -> {
                val sentEvalResult = TalResultConvertUtil.convertSentEvalResult(
                    JSONObject(resultStr).optString("data")
                )
                sentEvalResult.result.url = saveFilePath
                sentEvalResult.result.audioSentenceId = audioSentenceId
                Logger.e(GsonUtil.gson().toJson(sentEvalResult))
                NativeInvokeJsUtil.recordResult(
                    mWebView as BridgeWebView,
                    GsonUtil.gson().toJson(sentEvalResult)
                )
                NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
                audioSentenceId = ""

                var map1 = HashMap<String, String>()
                map1.put("title","口语岛")
                map1.put("page","SpokenIslandH5Activity")
                map1.put("msg", "口语岛--->audioConvertResult--->类型：正常评测（句子）")
                map1.put("desc", "传递给h5的数据：" + GsonUtil.gson().toJson(sentEvalResult))
                map1.put("resultStr", "语音评测原始数据：" + resultStr)
                TalApm.reportRealTimeLog(map1)
            }
            /**
             * 段落
             */
            2 -> {
                val predEvalResult = TalResultConvertUtil.convertPredEvalResult(
                    JSONObject(resultStr).optString("data")
                )
                predEvalResult.result.url = saveFilePath
                predEvalResult.result.audioSentenceId = audioSentenceId
                Logger.e(GsonUtil.gson().toJson(predEvalResult))
                NativeInvokeJsUtil.recordResult(
                    mWebView as BridgeWebView,
                    GsonUtil.gson().toJson(predEvalResult)
                )
                NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
                audioSentenceId = ""

                var map1 = HashMap<String, String>()
                map1.put("title","口语岛")
                map1.put("page","SpokenIslandH5Activity")
                map1.put("msg", "口语岛--->audioConvertResult--->类型：带参数评测（段落）")
                map1.put("desc", "传递给h5的数据：" + GsonUtil.gson().toJson(predEvalResult))
                map1.put("resultStr", "语音评测原始数据：" + resultStr)
                TalApm.reportRealTimeLog(map1)
            }
        }
    }


    /**
     * Reports the end of playback to H5 with an empty payload, once H5 has registered a callback
     * through audioPlayStopJsCallBack.
     */
    private fun audioPlayJsCallBack() {
        startAudioRegister?.onCallBack("")
    }

    /**
     * 分享
     */
    @SuppressLint("JavascriptInterface")
    private fun share(data: String?) {
        try {
            val json = JSONObject(data)
            spokenIslandPresenter.share(json.optString("url"), json.optString("title"),
                json.optString("shareDescription"), json.optString("remoteCoverUrl"), mWebView)
        } catch (e: Exception) {
            throw e
        }
    }

    /**
     * Tells H5 the app went to the background and stops any playing audio, so it does not keep
     * running while the page is hidden.
     */
    override fun onStop() {
        super.onStop()
        EnNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView as BridgeWebView)
        if (mAudioPlayer?.isPlaying==true){
            mAudioPlayer?.stop()
        }

        var map1 = HashMap<String, String>()
        map1.put("title","口语岛")
        map1.put("page","SpokenIslandH5Activity")
        map1.put("msg", "口语岛页面---->onStop")
        TalApm.reportRealTimeLog(map1)
    }

    /**
     * Follows the mode H5 last set through setBackControledByH5.
     */
    override fun onBackPressed() {
        if (request == "1") {
            Logger.e("==xesApp_webAbility_appInActive")
            NativeInvokeJsUtil.handleNativeBack(mWebView as BridgeWebView)
        } else if(request == "2"){
            this@SpokenIslandH5Activity.finish()
        }else{
            super.onBackPressed()
        }
    }

    /**
     * Counterpart of onStop: tells H5 the page is active again.
     */
    override fun onRestart() {
        super.onRestart()
        EnNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView as BridgeWebView)

        var map1 = HashMap<String, String>()
        map1.put("title","口语岛")
        map1.put("page","SpokenIslandH5Activity")
        map1.put("msg", "口语岛页面---->onRestart")
        TalApm.reportRealTimeLog(map1)
    }

    /**
     * Tears down in order: the players, then the WebView after detaching it from the layout, then
     * the recorder, which is set to null so late callbacks do nothing. Any running conversion and
     * the upload helper are released before super.onDestroy().
     */
    override fun onDestroy() {
        mAudioPlayer?.destroy()
        mFeedBackPlayer?.destroy()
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
        mVoiceCommonUtils?.release()
        mVoiceCommonUtils = null
        AudioConvertUtils.getInstance().cancelConvertAudio()
        AliYunFileHelper.getInstance().release()
        super.onDestroy()

        var map1 = HashMap<String, String>()
        map1.put("title","口语岛")
        map1.put("page","SpokenIslandH5Activity")
        map1.put("msg", "口语岛页面---->onDestroy")
        TalApm.reportRealTimeLog(map1)
    }

    /**
     * These presenter View callbacks are empty, so loading, error, network-failure and toast
     * reports from the presenter are ignored on this screen.
     */
    override fun dismissLoadingDialog() {
    }

    override fun showError(error: String, isCallBack: Boolean) {
    }

    override fun onNetFailure(clHttpException: ClHttpException?, isCallBack: Boolean) {
    }

    override fun showToastMsg(msg: String) {
    }
}
