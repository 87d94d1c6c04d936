/*
 * Hosts a picture-book H5 page in a bridge web view and gives it native audio services: playback,
 * recording with speech evaluation, MP3 merging, local file deletion, duration lookup and batch
 * upload. onCreate wires the upload presenter, reads the intent extras, registers the JS handlers,
 * prepares the evaluator and the player, then asks for the page head, and the page itself is only
 * loaded once getWebViewHeadEnd fires. Handlers on chsWebToNativeCallback store CallBackFunction
 * objects in fields, and later native events (playback end, merge done, duration ready, upload
 * result) answer through whichever callback was stored last. Recording runs from startRecord
 * through a permission request into startRecordAndEval, and the evaluator callbacks convert the
 * WAV to MP3 before the scored result is sent back to the page.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.Manifest
import android.content.res.Configuration
import android.media.MediaPlayer
import android.os.Bundle
import android.os.Handler
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.garrora.speech.entity.TalLanguageType
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.player.player.IjkPlayer
import com.garrora.xes.app.player.player.PlayerConfig
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.tencent.smtt.sdk.WebSettings
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.aliyun.UploadAudioPresenter
import com.elbevio.cloudlearning.basewebview.aliyun.UploadContract
import com.elbevio.cloudlearning.basewebview.bean.NativeUrlData
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.bean.ClUserInfo
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.AudioLengthBean
import com.elbevio.cloudlearning.subjectivequestion.bean.PicbookNativeExtendInfoBean
import com.elbevio.cloudlearning.subjectivequestion.constant.ChsConfig
import com.elbevio.cloudlearning.subjectivequestion.util.AudioConvertUtils
import com.elbevio.cloudlearning.subjectivequestion.util.ChsWebToNativeListener
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookJsInvokeNativeUtil
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookNativeAbilityUtil
import com.elbevio.cloudlearning.subjectivequestion.util.PicbookNativeInvokeJsUtil
import com.elbevio.cloudlearning.subjectivequestion.view.ChsAudioCommonController
import com.elbevio.cloudlearning.subjectivequestion.view.ChsAudioView
import com.elbevio.cloudlearning.talvoice.TalEvalResultListener
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2
import com.elbevio.cloudlearning.talvoice.entity.TalPredEvalResultOld
import com.elbevio.cloudlearning.talvoice.entity.TalSentEvalResultOld
import java.io.File
import java.io.IOException
import java.lang.reflect.Type
import java.util.ArrayList
import java.util.UUID
import org.json.JSONObject

class PicbookWebviewActivity : BaseWebViewActivity(), ChsAudioCommonController.AudioStateListener, TalEvalResultListener, UploadContract.View {

    /**
     * Lets the permission request in requestAudioPermission start recording only once the grant
     * arrives.
     */
    interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }

    /**
     * getIntentData overwrites this default, with null when the extra is missing, and any value
     * other than "home" (null included) picks the full-screen book-cover route.
     */
    var toPage: String? = "home"
    var from: String? = ""
    var bookId: String? = ""
    var taskInfo: String? = ""

    /**
     * Set by setBackControledByH5 from "1" or "0"; while true, onBackPressed hands the back key to
     * the page instead of closing the activity.
     */
    var backKeyControledByH5 = false
    var h5BaseUrl = ""
    var h5Url = ""
    var mAudioLength = ""
    var mAudioUrl = ""

    var mVoiceEvalUtil: TalVoiceEvalUtilV2? = null
    /**
     * Each callback field keeps only the latest function the page registered, so a new
     * registration replaces the earlier one.
     */
    var startAudioRegisterJsCallback: CallBackFunction? = null
    var mergeAudioResultJsCallback: CallBackFunction? = null
    var getAudioLengthResultJsCallback: CallBackFunction? = null
    /**
     * Set for each recording from the page's request and copied into the evaluation result so the
     * page can match the result to its sentence.
     */
    var mAudioSentenceId: String? = null
    /**
     * Assigned by startRecordAndEval before each recording, and evalSuccess reads it, so the order
     * is start recording first, then evaluation callbacks.
     */
    lateinit var fileWav: File
    lateinit var fileMp3: File
    lateinit var fileResult: File
    /**
     * Reused across submits; submitCallBack clears it first, so it holds only the latest list.
     */
    var sentenceList = ArrayList<NativeUrlData>()
    var aliyunUploadJsCallback: CallBackFunction? = null
    /**
     * Only when true does loadWeb take the manual-URL route in initDataLocal.
     */
    var mLocalDebug = false
    lateinit var mUploadAudioPresenter: UploadAudioPresenter

    lateinit var mAudioPlayer: ChsAudioView
    lateinit var mAudiocontroller: ChsAudioCommonController


    /**
     * Order matters here: the presenter must exist before the page can submit, and getIntentData
     * must run before registerWebToNative because the native-info bean carries taskInfo and
     * bookId.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUploadAudioPresenter = UploadAudioPresenter(this)
        mUploadAudioPresenter.attachView(this)
        getIntentData()
        registerWebToNative()
        initVoiceEval()
        initAudioPlayer()
        getWebViewHead(h5Url)
    }

    private fun getIntentData() {
        intent = intent
        // getStringExtra gives null for a missing extra, which replaces the "home" default.
        toPage = intent.getStringExtra("topage")
        from = intent.getStringExtra("from")
        bookId = intent.getStringExtra("bookId")
        taskInfo = intent.getStringExtra("taskInfo")
    }

    /**
     * 获取结果等级的配置
     */
    private fun getResultLevelConfig(): String {
        // The configured value is passed on through toString, so any stored type becomes its
        // string form.
        val configMap = ClUserInfo.getInstance().configMap
        if (configMap != null) {
            // This falls back when the map lacks the key as well as when the whole map is null.
            return configMap["chinese_picture_book_test_thresh"]?.toString() ?: "20,80,60"
        }
        // The same default string is used for a null map and for a missing key, and it is passed
        // into the native-info bean unchanged.
        return "20,80,60"
    }

    override fun getLayout(): Int {
        return R.layout.subjective_chsweb_webviewactivity_layout
    }

    /**
     * 初始化evalUtil
     */
    private fun initVoiceEval() {
        // The engine is set up for Chinese with back and front VAD times of 6 and 5;
        // startRecordAndEval later sets the eval type again from the page's integer coreType.
        mVoiceEvalUtil = TalVoiceEvalUtilV2.getInstance()
        mVoiceEvalUtil?.authHandle()
        mVoiceEvalUtil?.initEngine(TalLanguageType.LANG_TYPE_ZH)?.setEvalBackVadTime(6f)?.setEvalFrontVadTime(5f)?.setEvalType("cn.snt.score")
    }

    /**
     * One listener object is handed to every register call; each override either stores the page's
     * callback or forwards to an activity method.
     */
    private val chsWebToNativeCallback: ChsWebToNativeListener = object : ChsWebToNativeListener() {

        override fun audioPlayStopJsCallBack(function: CallBackFunction) {
            super.audioPlayStopJsCallBack(function)
            // onAudioEnd answers through this callback when playback finishes.
            startAudioRegisterJsCallback = function
        }

        override fun startAudio(url: String?) {
            super.startAudio(url)
            // A null URL is ignored and nothing is played or reported.
            if (url != null) {
                playAudio(url)
            }
        }

        override fun startRecord(data: String?) {
            super.startRecord(data)
            // Recording only starts after the record-audio permission is granted.
            checkPermission(data)
        }

        override fun stopAudio() {
            super.stopAudio()
            this@PicbookWebviewActivity.stopAudio()
        }

        override fun stopRecord(data: String?) {
            super.stopRecord(data)
            // Any evaluation outcome comes back through this activity's TalEvalResultListener
            // methods, registered in startRecordAndEval.
            mVoiceEvalUtil?.stopRecordAudio()
        }

        override fun submitCallBack(data: String) {
            super.submitCallBack(data)
            // Clearing first keeps results of an earlier submit out of this upload.
            sentenceList.clear()
            // Expects an object whose "list" field is a JSON array of NativeUrlData; a malformed
            // string makes JSONObject throw, and that is not caught here.
            var listJson = JSONObject(data).optString("list")
            var listType: Type = object : TypeToken<List<NativeUrlData>>() {}.type
            var dataList: List<NativeUrlData> = GsonUtil.gson().fromJson(listJson, listType)
            sentenceList.addAll(dataList)
            // The upload outcome reaches the page through submitToJs or uploadFailure, both of
            // which answer via aliyunUploadJsCallback.
            mUploadAudioPresenter.upLoadAliYunThenUpload("audio", "chinese_picBook", sentenceList)
        }

        override fun aliyunUploadCallBack(function: CallBackFunction) {
            super.aliyunUploadCallBack(function)
            aliyunUploadJsCallback = function
        }

        override fun setBackControledByH5(request: String) {
            // Only the exact strings "0" and "1" change the flag; any other value leaves it as it
            // was.
            if ("0" == request) {
                backKeyControledByH5 = false
            } else if ("1" == request) {
                backKeyControledByH5 = true
            }
        }

        /**
         * 音频合并结果，js回调
         */
        override fun mergeAudioResultCallback(function: CallBackFunction) {
            mergeAudioResultJsCallback = function
        }

        /**
         * 开始合并音频
         */
        override fun mergeAudio(data: String?) {
            // A missing "list" makes optJSONArray return null so length() throws, and a non-object
            // element fails the cast; both end in the catch below with a toast and no callback to
            // the page.
            try {
                val jsonObject = JSONObject(data)
                val jsonArray = jsonObject.optJSONArray("list")
                val dataList = ArrayList<String>()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray[i] as JSONObject
                    // An element without "url" adds an empty string to the list.
                    val source = obj.optString("url")
                    dataList.add(source)
                }
                // The completion callback reads the value captured here, not the property when it
                // fires.
                fileResult = File(cacheDir.absolutePath + File.separator + "chspicbook" + File.separator, UUID.randomUUID().toString() + "_result.mp3")
                val resultFile = fileResult
                // Both handled result codes below hide this dialog before answering the page.
                showLoadingDialog()
                // Code 0 answers the page with an empty string; code 1 answers with NativeUrlData
                // JSON whose first field is empty and whose second is the merged file's absolute
                // path.
                PicbookNativeAbilityUtil.mergeMp3Files(dataList, resultFile) { resultCode ->
                    if (resultCode == 0) { //失败
                        hideLoadingDialog()
                        mergeAudioResultJsCallback?.onCallBack("")
                    } else if (resultCode == 1) { //成功
                        hideLoadingDialog()
                        val result = resultFile.absolutePath
                        val localBean = NativeUrlData("", result)
                        mergeAudioResultJsCallback?.onCallBack(GsonUtil.gson().toJson(localBean))
                    }
                }
            } catch (e: java.lang.Exception) {
                ToastDialog.getInstance().showSimpleTextToast(this@PicbookWebviewActivity, "回传数据格式错误", false)
            }
        }

        /**
         * 删除本地音频文件
         */
        override fun deleteLocalFiles(data: String?) {
            //接收删除的音频文件路径
            try {
                val jsonObject = JSONObject(data)
                val jsonArray = jsonObject.optJSONArray("list")
                val dataList = ArrayList<String>()
                for (i in 0 until jsonArray.length()) {
                    val obj = jsonArray[i] as JSONObject
                    val source = obj.optString("url")
                    // Only paths under the cache directory are queued, so a request naming a file
                    // elsewhere is dropped without notice.
                    if (isInsideCacheDir(source)) {
                        dataList.add(source)
                    }
                }
                // Called even when the filter leaves the list empty.
                PicbookNativeAbilityUtil.deleteFiles(dataList)
            } catch (e: Exception) {
                ToastDialog.getInstance().showSimpleTextToast(this@PicbookWebviewActivity, "回传数据格式错误", false)
            }
        }

        /**
         * 获取音频时长
         */
        @Throws(IOException::class)
        override fun getAudioLength(url: String?) {
            // A bad or unplayable path is reported to JS as an empty string.
            this@PicbookWebviewActivity.getAudioLength(url)
        }

        override fun getAudioLengthResultCallback(function: CallBackFunction) {
            // getAudioLength reports the duration, or an empty string, through this callback.
            getAudioLengthResultJsCallback = function
        }
    }

    /**
     * canonicalPath resolves ".." and links before the prefix check, and appending the separator
     * keeps the cache directory itself and a sibling such as "cache2" from matching. For example,
     * cacheDir/../files/a.mp3 becomes the files directory path, which fails the check; an
     * IOException also gives false.
     */
    private fun isInsideCacheDir(path: String): Boolean {
        return try {
            val basePath = cacheDir.canonicalPath
            File(path).canonicalPath.startsWith(basePath + File.separator)
        } catch (e: IOException) {
            false
        }
    }

    // 获取音频时长
    @Throws(IOException::class)
    private fun getAudioLength(audioUrl: String?) {
        // A new MediaPlayer per request; each of the three exits below releases it and answers the
        // page exactly once.
        val mp = MediaPlayer()
        try {
            mp.setDataSource(audioUrl)
        } catch (e: Exception) {
            mp.release()
            getAudioLengthResultJsCallback?.onCallBack("")
            return
        }
        // Returning true marks the error as handled, so the player does not go on to call a
        // completion listener.
        mp.setOnErrorListener { mediaPlayer, _, _ ->
            mediaPlayer.release()
            getAudioLengthResultJsCallback?.onCallBack("")
            true
        }
        // MediaPlayer duration is in milliseconds and is also kept in mAudioLength before being
        // sent as AudioLengthBean JSON.
        mp.setOnPreparedListener { mediaPlayer ->
            mAudioLength = mp.duration.toString()
            val bean = AudioLengthBean(mAudioLength)
            getAudioLengthResultJsCallback?.onCallBack(GsonUtil.gson().toJson(bean)) // 回传js时长
            mediaPlayer.release()
        }
        // Asynchronous prepare, so the result reaches the page later from one of the listeners
        // above.
        mp.prepareAsync()
    }

    private fun registerWebToNative() {
        // Each handler is attached to mWebView cast to BridgeWebView, so the base class must have
        // created that view by now.
        JsInvokeNativeUtil.videoPlayRegister(this, mWebView as BridgeWebView?)
        // ChsConfig.currentMode 2 selects "3", any other mode "4"; the bean also carries the
        // result-level thresholds, taskInfo and bookId.
        val bean = PicbookNativeExtendInfoBean(
                "APP_KEY_PLACEHOLDER", "APP_SECRET_PLACEHOLDER", if (ChsConfig.currentMode == 2) "3" else "4", "3", getResultLevelConfig(), taskInfo, bookId)
        JsInvokeNativeUtil.nativeInfoRegister(mWebView as BridgeWebView?, bean, 0L)
        JsInvokeNativeUtil.backClickRegister(this, mWebView as BridgeWebView?)
        JsInvokeNativeUtil.startRecordRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
        JsInvokeNativeUtil.stopRecordRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
        // The same listener serves both as the start-audio handler and as the receiver of the
        // playback-stopped callback.
        JsInvokeNativeUtil.startAudioRegister(mWebView as BridgeWebView?, chsWebToNativeCallback, chsWebToNativeCallback)
        JsInvokeNativeUtil.stopAudioRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
        JsInvokeNativeUtil.aliyunUploadRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
        // 保留native层back按钮
        JsInvokeNativeUtil.nativeBackKeyClickRegister(this as AppCompatActivity, mWebView as BridgeWebView?, chsWebToNativeCallback)

        // 屏幕方向切换
        PicbookJsInvokeNativeUtil.screenOrientationRegister(mWebView as BridgeWebView?, this as AppCompatActivity)

        // 合并音频
        PicbookJsInvokeNativeUtil.audioMergeRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
        // 删除本地文件
        PicbookJsInvokeNativeUtil.deleteLocalFilesRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
        // 获取音频时长
        PicbookJsInvokeNativeUtil.getAudioLengthRegister(mWebView as BridgeWebView?, chsWebToNativeCallback)
    }

    private fun initAudioPlayer() {
        // The view must exist in the layout from getLayout; the player is configured for audio
        // with caching enabled.
        mAudioPlayer = findViewById(R.id.audio_player)
        mAudioPlayer.setPlayerConfig(PlayerConfig.Builder()
                .isAudio()
                .enableCache()
                .setCustomMediaPlayer(IjkPlayer(this))
                .build())
        //创建controller
        mAudiocontroller = ChsAudioCommonController(this)
        // This activity is the state listener, so playback end arrives in onAudioEnd.
        mAudiocontroller.setAudioStateListener(this)
        //给播放器配置视频资源控制器
        mAudioPlayer.setVideoOrAudioController(mAudiocontroller)
    }

    /**
     * Debug route: shows a URL box and a go button; a click hides both and either builds the page
     * URL from the typed text as host on port 8080, or falls back to the same URLs initData would
     * use.
     */
    private fun initDataLocal() {
        // Caching is switched off only on this debug route.
        mWebView?.settings?.setCacheMode(WebSettings.LOAD_NO_CACHE) //不使用缓存
        h5BaseUrl = ChsConfig.PICBOOK_BASE_H5_URL + "index.html#/"
        (findViewById(R.id.et_url) as EditText).visibility = View.VISIBLE
        (findViewById(R.id.btn_go) as Button).visibility = View.VISIBLE
        (findViewById(R.id.btn_go) as Button).setOnClickListener { v ->
            v.visibility = View.GONE
            (findViewById(R.id.et_url) as EditText).visibility = View.GONE
            val url = (findViewById(R.id.et_url) as EditText).text.toString()
            if (url.isNotEmpty()) {
                if (toPage == "home") {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    h5Url = "http://${url}:8080/chinese-book-fe/index.html#/"
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    h5Url = "http://${url}:8080/chinese-book-fe/index.html#/bookcover?from=${from}"
                }
                loadUrl(h5Url)
            } else {
                if (toPage == "home") {
                    getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    h5Url = h5BaseUrl
                } else {
                    getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
                    h5Url = "$h5BaseUrl" + "bookcover?from=${from}"
                }
                loadUrl(h5Url)
            }
        }
    }

    /**
     * "home" clears full-screen and loads the base URL; any other toPage goes full-screen and
     * loads the book cover. For example, from "task" gives h5BaseUrl + "bookcover?from=task", and
     * a null from is written as "null".
     */
    private fun initData() {
        h5BaseUrl = ChsConfig.PICBOOK_BASE_H5_URL + "index.html#/"
        if (toPage == "home") {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN)
            h5Url = h5BaseUrl
        } else {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN)
            h5Url = "$h5BaseUrl" + "bookcover?from=${from}"
        }
        loadUrl(h5Url)
    }

    /**
     * The page is only loaded after the base class finishes its head step, which onCreate started.
     */
    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    // 加载web页面
    private fun loadWeb() {
        if (mLocalDebug) {
            this.initDataLocal()
        } else {
            initData()
        }
    }

    /**
     * Playback is always stopped first, whether the page or the default handler then deals with
     * the back key.
     */
    override fun onBackPressed() {
        mAudiocontroller.stopPlay()
        if (backKeyControledByH5) {
            NativeInvokeJsUtil.handleNativeBack(mWebView as BridgeWebView?)
        } else {
            super@PicbookWebviewActivity.onBackPressed()
        }
    }

    /**
     * 重写onConfigurationChanged方法，监听portrait和landscape的切换，做相应处理
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        // The full-screen flag follows orientation: set in landscape, cleared otherwise.
        super.onConfigurationChanged(newConfig)
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            // The window change is posted to the main looper, so it runs after this callback
            // returns.
            Handler(mainLooper).post { getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN) }
        } else {
            Handler(mainLooper).post { getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN) }
        }
    }

    private fun playAudio(audioUrl: String) {
        var url = audioUrl
        if (!url.startsWith("http")) {
            url = "file:///$url"
        }
        mAudioPlayer.setUrl(url)
        mAudiocontroller.startPlay()
        mAudioUrl = url
    }

    private fun stopAudio() {
        mAudiocontroller.stopPlay()
    }

    override fun onAudioStart() {
    }

    override fun onAudioPause() {
    }

    override fun onAudioEnd() {
        // An empty string tells the page that playback has ended.
        startAudioRegisterJsCallback?.onCallBack("")
    }

    override fun onAudioPrepare() {
    }

    /**
     * The page is told to cancel its recording state after a failed evaluation.
     */
    override fun evalFailed(code: Int, msg: String?) {
        ToastUtil.showMessage(this, "录音失败，请重试", 0)
        NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView?)
    }

    override fun evalBegin() {
    }

    override fun evalRealTimeResult(result: String?) {
    }

    override fun evalRecordLengthOut() {
    }

    /**
     * Nothing is sent when the WAV file is missing. After conversion the MP3 path is sent and the
     * WAV deleted; if conversion fails the WAV path is sent instead.
     */
    override fun evalSuccess(resultStr: String?, type: Int) {

        // 转码 wav --> mp3
        if (fileWav.exists()) {
            showLoadingDialog()
            val audioConvertUtils = AudioConvertUtils.getInstance()
            audioConvertUtils.convertAudio(fileWav, object : AudioConvertUtils.AudioConverterListener {
                override fun onSuccess(convertedFile: File) {
                    FileUtil.deleteFile(fileWav)
                    fileMp3 = File(convertedFile.absolutePath)
                    hideLoadingDialog()
                    handleResultStr(fileMp3, resultStr, type)
                }

                override fun onFailure(error: Exception) {
                    hideLoadingDialog()
                    handleResultStr(fileWav, resultStr, type)
                }
            })
        }
    }

    override fun evalVolumeUpdate(volume: Int) {
    }

    /**
     * Only the "data" field of the engine result is converted: type 1 uses the sentence converter,
     * type 2 the other, and any other type sends nothing. The local file path and current sentence
     * id overwrite the result's url and audioSentenceId before it goes to the page.
     */
    private fun handleResultStr(file: File, resultStr: String?, type: Int) {
        val jsonObject = JSONObject(resultStr)
        val dataStr = jsonObject.optString("data")
        when(type){
            1 -> {
                val evalResultOld: TalSentEvalResultOld = TalResultConvertUtil.convertSentEvalResult(dataStr)
                evalResultOld.result.url = file.absolutePath
                evalResultOld.result.audioSentenceId = mAudioSentenceId
                NativeInvokeJsUtil.recordResult(mWebView as BridgeWebView?, GsonUtil.gson().toJson(evalResultOld))
            }
            2 -> {
                val evalResultNew: TalPredEvalResultOld = TalResultConvertUtil.convertPredEvalResult(dataStr)
                evalResultNew.result.url = file.absolutePath
                evalResultNew.result.audioSentenceId = mAudioSentenceId
                NativeInvokeJsUtil.recordResult(mWebView as BridgeWebView?, GsonUtil.gson().toJson(evalResultNew))
            }
        }
    }

    /**
     * Same page notification as evalFailed, with a cancel toast.
     */
    override fun evalCancel(msg: String?) {
        ToastUtil.showMessage(this, "录音取消，请重试", 0)
        NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView?)
    }

    /**
     * 判断音频权限
     *
     */
    private fun checkPermission(data: String?) {
        // Any recording data is held in the closure until the permission grant arrives.
        requestAudioPermission(object : AllPermissionsGrantCallback{
            override fun onAllPermissionsGranted() {
                startRecordAndEval(data)
            }
        })
    }

    private fun startRecordAndEval(data: String?) {
        // Playback is stopped before the recording starts.
        if (mAudioPlayer != null) {
            if (mAudiocontroller != null) {
                mAudiocontroller.stopPlay()
            }
        }
        // Reads content, audioSentenceId, coreType and grade_tight (default 1); a missing coreType
        // becomes "" and Integer.parseInt then throws NumberFormatException.
        val jsonObject = JSONObject(data)
        val text = jsonObject.optString("content")
        mAudioSentenceId = jsonObject.optString("audioSentenceId")
        val coreType = jsonObject.optString("coreType")
        val word = jsonObject.optInt("grade_tight", 1)
        // A random file name per recording under cacheDir/chspicbook, the same area
        // isInsideCacheDir accepts for deletion.
        fileWav = File(this.cacheDir.absolutePath + File.separator + "chspicbook" + File.separator, UUID.randomUUID().toString() + ".wav")
        mVoiceEvalUtil?.setEvalType(Integer.parseInt(coreType))
        mVoiceEvalUtil?.setTalEvalResultListener(this)
        mVoiceEvalUtil?.startRecordAndEval(text, fileWav.absolutePath, word)
    }

    private fun requestAudioPermission(callback: AllPermissionsGrantCallback) {
        // Only the grant path is wired here; the callback runs once all requested permissions are
        // granted.
        val allPermissionsGrantedCallback = XesPermissionGrantedCallback {
            callback.onAllPermissionsGranted()
        }
        BaseWebPermissionRequestUitl.request(this,
                String.format(resources.getString(R.string.basewebview_permission_to_apply_for), resources.getString(R.string.basewebview_permission_record_audio)),
                "绘本录制需要录制音频权限",
                arrayOf(Manifest.permission.RECORD_AUDIO),
                resources.getString(R.string.basewebview_permission_record_audio),
                allPermissionsGrantedCallback, null, true, true, 0)
    }


    /**
     * Upload success from the presenter sends the record list as JSON to the page's stored
     * callback.
     */
    override fun submitToJs(recordBeans: ArrayList<NativeUrlData>) {
        aliyunUploadJsCallback?.onCallBack(GsonUtil.gson().toJson(recordBeans))
    }

    /**
     * Upload failure is reported as an empty string, with msg not passed on.
     */
    override fun uploadFailure(msg: String) {
        aliyunUploadJsCallback?.onCallBack("")
    }

    /**
     * Leaving the screen stops playback, cancels any recording in progress and tells the page the
     * app went inactive.
     */
    override fun onPause() {
        super.onPause()
        mAudiocontroller.stopPlay()
        if (mVoiceEvalUtil?.isRecording() == true) {
            mVoiceEvalUtil?.cancelRecordAudio("")
        }
        PicbookNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView as BridgeWebView?)
    }


    /**
     * onRestart runs only when coming back from stopped, so the first start does not send the
     * active event.
     */
    override fun onRestart() {
        super.onRestart()
        PicbookNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView as BridgeWebView?)
    }

    /**
     * The player, presenter view, evaluator and any running conversion are released before the
     * base class tears down.
     */
    override fun onDestroy() {
        mAudioPlayer.release()
        mUploadAudioPresenter.detachView()
        mVoiceEvalUtil?.release()
        AudioConvertUtils.getInstance().cancelConvertAudio()
        super.onDestroy()
    }
}
