/*
 * Hosts a listening-and-speaking H5 page in a web view and answers its bridge calls for recording,
 * scoring, audio playback, sandboxed JSON files and audio upload. A startRecord call from the page
 * stores its JSON in data and asks for the record-audio permission. recordState then reads the
 * sentence id, full mark and core type from that JSON and starts the evaluation engine on a fresh
 * wav path. When the engine reports success, evalSuccess builds a core-type 3 or 4 result and
 * converts the recording, and audioConvertResult adds the sentence id and file path before sending
 * the JSON back to the page. The fields score, coreType, saveFilePath and audioSentenceId carry
 * this state between steps and are overwritten by the next recordState call.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.View
import android.widget.Button
import android.widget.EditText
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.garrora.speech.entity.TalLanguageType
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.basewebview.activity.BaseWebViewActivity
import com.elbevio.cloudlearning.basewebview.aliyun.UploadAudioPresenter
import com.elbevio.cloudlearning.basewebview.aliyun.UploadContract
import com.elbevio.cloudlearning.basewebview.bean.ExtendInfo
import com.elbevio.cloudlearning.basewebview.bean.NativeUrlData
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.TalOpenEvalResultEn
import com.elbevio.cloudlearning.subjectivequestion.constant.EnVueConstant
import com.elbevio.cloudlearning.subjectivequestion.constant.EnglishConfig
import com.elbevio.cloudlearning.subjectivequestion.listener.EnAudioPlayerListenerAdapter
import com.elbevio.cloudlearning.subjectivequestion.listener.EnRecordResultListenerAdapter
import com.elbevio.cloudlearning.subjectivequestion.util.AudioBroadcastUtil
import com.elbevio.cloudlearning.subjectivequestion.util.AudioConvertUtils
import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.util.EnJsInvokeNativeUtil
import com.elbevio.cloudlearning.subjectivequestion.util.EnNativeInvokeJsUtil
import com.elbevio.cloudlearning.englishtools.utills.utils.EnglishCommonUtils
import com.elbevio.cloudlearning.subjectivequestion.util.JsonCallback
import com.elbevio.cloudlearning.subjectivequestion.util.WriteJsonToSandboxBeanCallback
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2
import com.elbevio.cloudlearning.talvoice.entity.TalOpenEvalResult
import com.elbevio.cloudlearning.talvoice.entity.TalPredEvalResult
import com.elbevio.cloudlearning.talvoice.entity.TalPredEvalResultOld
import org.json.JSONObject
import java.io.File
import java.io.IOException
import java.math.BigDecimal
import java.util.UUID
import kotlin.math.roundToInt

/**
 * Implements UploadContract.View so that UploadAudioPresenter can report upload outcomes through
 * submitToJs and uploadFailure.
 */
class CloudListeningSpeakingH5Activity : BaseWebViewActivity(),
    UploadContract.View {

    /**
     * Hash-routed entry of the page. getIntentData appends the query, so the final URL ends in
     * /#/?modelTypeId=1 or /#/?modelTypeId=2.
     */
    private val baseH5Url: String = EnglishConfig.ENGLISH_LISTEN_SPEAKING_H5 + "/#/"
    /**
     * Stays empty until getIntentData runs, and loadWeb skips loading while it is empty.
     */
    private var h5Url: String = ""

    /**
     * Created and attached in onCreate, before the page can reach submitCallBack.
     */
    private lateinit var mUploadAudioPresenter: UploadAudioPresenter

    /**
     * Cleared and refilled on every submitCallBack, then handed whole to the presenter.
     */
    private val sentenceList = ArrayList<NativeUrlData>()

    private var mAudioPlayer: EnComAudioPlayer? = null

    //当前录音的句子id
    private var audioSentenceId = ""

    /**
     * Holds the shared engine instance from getInstance. It is configured in initView and released
     * in onDestroy.
     */
    private var mVoiceCommonUtils: TalVoiceEvalUtilV2? = null

    /**
     * Wav path of the current recording. After a successful conversion it points to the converted
     * file instead, and that path is what the page receives as url.
     */
    private var saveFilePath: String? = null

    //coreType 4 的评测结果
    var predEvalResultOld: TalPredEvalResultOld? = null

    //coreType 3 的评测结果
    var talOpenEvalResultEn: TalOpenEvalResultEn? = null

    //评测总分
    var score = 0

    //非0时modelTypeId为2，否则为1
    private var examType = 0

    //传给h5的modelTypeId
    private var modelTypeId = '1'

    //开始picBookVideo
    var startPicbookVideoJsCallback: CallBackFunction? = null
    /**
     * Request code that onActivityResult matches before resuming the page's video callback.
     */
    private val REVIDEO_PLAY_REQUEST = 100

    //重新调整横竖屏
    var screenOrientationJsCallback: CallBackFunction? = null

    var aliyunUploadJsCallback: CallBackFunction? = null

    /**
     * Selects the scoring branch in evalSuccess and audioConvertResult. recordState resets it on
     * every recording and falls back to 4.
     */
    var coreType = 4

    /**
     * Raw JSON from the latest startRecord call, parsed by recordState once the permission is
     * granted.
     */
    private var data : String? = ""

    /**
     * Page callback stored by audioPlayStopJsCallBack. audioPlayJsCallBack fires it whenever
     * playback ends.
     */
    private var startAudioRegister : CallBackFunction? = null

    override fun getLayout(): Int {
        return R.layout.subjective_envue_activity_library
    }

    /**
     * Order matters here: the presenter must exist before bridge calls arrive, and getIntentData
     * must build h5Url before initView requests the web view head for it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        mUploadAudioPresenter = UploadAudioPresenter(this)
        mUploadAudioPresenter.attachView(this)

        getIntentData()

        registerWebToNative()
        initView()
    }

    override fun onResume() {
        super.onResume()
        AudioBroadcastUtil.sendMediaBeginPlayBroadcast()
    }

    private fun getIntentData() {
        examType = intent.getIntExtra("examType", 0)
        modelTypeId = if (examType != 0)
            '2' else '1'
        // For example, examType 3 gives baseH5Url followed by ?modelTypeId=2, and examType 0 gives
        // ?modelTypeId=1.
        h5Url = baseH5Url + "?modelTypeId=${modelTypeId}"


    }


    private fun initView() {
        mVoiceCommonUtils = TalVoiceEvalUtilV2.getInstance()
        mVoiceCommonUtils?.authHandle()
        // Sets the engine to English with mRecordResultListener as the result sink. The eval type
        // chosen here is replaced for each recording by setEvalType(coreType) in recordState.
        mVoiceCommonUtils
            ?.initEngine(TalLanguageType.LANG_TYPE_EN)
            ?.setTalEvalResultListener(mRecordResultListener)
            ?.setEvalFrontVadTime(3.0f)
            ?.setEvalBackVadTime(5.0f)?.setEvalType("en.pred.score")
        //初始化播放器
        mAudioPlayer = EnComAudioPlayer()
        // Stop, pause, finish and error all answer the page through audioPlayJsCallBack, so the
        // page learns that playback ended whichever way it ended.
        mAudioPlayer?.setAudioPlayerListener(object : EnAudioPlayerListenerAdapter() {
            override fun onAudioPreparing(path: String) {
                super.onAudioPreparing(path)
            }

            override fun stop() {
                super.stop()
                audioPlayJsCallBack()
            }

            override fun onPauseListener(url: String) {
                super.onPauseListener(url)
                audioPlayJsCallBack()
            }

            override fun onAudioFinished(url: String?) {
                super.onAudioFinished(url)
                audioPlayJsCallBack()
            }

            override fun onErrorListener(errorMsg: String?) {
                super.onErrorListener(errorMsg)
                audioPlayJsCallBack()
            }
        })

        //获取webview的head，结束后加载页面
        getWebViewHead(h5Url)
    }

    /**
     * The page is loaded only after the head request started in initView has finished.
     */
    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    private fun loadWebClickListener(v: View) {

        CommonUtils.setMySP(
            this@CloudListeningSpeakingH5Activity,
            "sp_login_xes",
            "h5SPet",
            findViewById<EditText>(R.id.et_url).text.toString()
        )
        findViewById<EditText>(R.id.et_url).visibility = View.GONE
        findViewById<Button>(R.id.btn_go).visibility = View.GONE

        if (findViewById<EditText>(R.id.et_url).text.toString().isNotEmpty()) {
            val loadUrl: String =
                "http://" + findViewById<EditText>(R.id.et_url).text + "/#/?modelTypeId=${modelTypeId}"
            mWebView?.loadUrl(loadUrl)
            Logger.e(loadUrl)

        } else {

            mWebView?.loadUrl(h5Url)

        }
    }

    /**
     * Guards against loading before getIntentData has built the URL.
     */
    private fun loadWeb() {
        if (h5Url.isNotEmpty()) {
            mWebView?.loadUrl(h5Url)
        }

    }

    /**
     * Every recording, playback, upload and navigation route shares webToNativeListener. The two
     * sandbox routes are bound directly to methods of this activity.
     */
    private fun registerWebToNative() {
        JsInvokeNativeUtil.nativeInfoRegister(mWebView, ExtendInfo(null), 0)
        JsInvokeNativeUtil.startRecordRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.cancelAudioRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.stopRecordRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.startAudioRegister(mWebView, webToNativeListener, webToNativeListener)
        JsInvokeNativeUtil.stopAudioRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.aliyunUploadRegister(mWebView, webToNativeListener)

        JsInvokeNativeUtil.openNativeViewRegister(mWebView, webToNativeListener)

        EnJsInvokeNativeUtil.fixAudioConflictRegister(mWebView)
        mWebView?.registerHandler("xesApp_nativeAbility_writeJsonToSandbox", this::writeJsonToSandbox)
        mWebView?.registerHandler("xesApp_nativeAbility_deleteJsonFromSandbox", this::deleteJsonFromSandbox)
    }


    /**
     * Writes each entry of jsonList to its own file and answers with jsonId and full-path pairs in
     * input order. For example, two entries produce two files and a callback holding two
     * JsonCallback items.
     */
    private fun writeJsonToSandbox(data: String, callBackFunction: CallBackFunction) {
        val jsonList = JSONObject(data).optJSONArray("jsonList")
        val jsonCallbacks = ArrayList<JsonCallback>()
        var i = 0
        val length = jsonList.length()
        while (i < length) {
            val item = jsonList[i] as JSONObject
            val array = item.optJSONArray("json")
            val jsonId = item.optString("jsonId", "")
            // A random UUID name gives each write its own file, so earlier files are not
            // overwritten.
            val jsonFileName = UUID.randomUUID().toString() + "-android" + ".json"
            EnglishCommonUtils._instance.writeTxtToFile(array.toString(), EnVueConstant.xes_en_listen_oral_txt, jsonFileName)
            val jsonFileFullPath = EnVueConstant.xes_en_listen_oral_txt + jsonFileName
            val jsonCallback = JsonCallback(jsonId, jsonFileFullPath)
            jsonCallbacks.add(jsonCallback)
            i++
        }
        callBackFunction.onCallBack(GsonUtil.gson().toJson(WriteJsonToSandboxBeanCallback(jsonCallbacks)))
    }


    /**
     * Removes the whole sandbox directory, taking every file written by writeJsonToSandbox with
     * it.
     */
    private fun deleteJsonFromSandbox(data: String, callBackFunction: CallBackFunction) {
        FileUtil.deleteDir(EnVueConstant.xes_en_listen_oral_txt)
    }

    /**
     * Engine results arrive here. The success path scores the recording, converts it and reports
     * it to the page; cancel and failure tell the page to cancel recording.
     */
    private val mRecordResultListener: EnRecordResultListenerAdapter = object :
        EnRecordResultListenerAdapter() {

        override fun evalSuccess(resultStr: String?, type: Int) {


            // Makes sure the engine is not still capturing once a result has arrived.
            if (mVoiceCommonUtils != null) {
                if (mVoiceCommonUtils!!.isRecording) {
                    mVoiceCommonUtils!!.cancelRecordAudio(null)
                }
            }

            // Scoring and conversion only make sense when the wav was actually written; otherwise
            // the page is told to cancel.
            if (FileUtil.isFileExists(saveFilePath)) {

                //加载进度条显示
                showLoadingDialog()

                // Core types other than 3 and 4 build no result object, and audioConvertResult
                // then sends nothing for them.
                when (coreType) {

                    3 -> {
                        val obj = JSONObject(resultStr)
                        val talOpenEvalResult = Gson().fromJson<TalOpenEvalResult>(
                            obj.optString("data"),
                            TalOpenEvalResult::class.java
                        )
                        if (talOpenEvalResult != null) {
                            var scaledScore = talOpenEvalResult.total_score
                            if (score != 0) {
                                // The divisor 100 / score is computed in floating point.
                                // For example, with score 30 a total_score of 85 becomes 25.5
                                // after rounding to two places. With score 0
                                // the engine's total_score is used unscaled.
                                scaledScore /= 100f / score
                                val decimal = BigDecimal(scaledScore.toDouble())
                                scaledScore = decimal.setScale(2, BigDecimal.ROUND_HALF_UP).toFloat()

                            }
                            // Rounds the scaled float to the nearest whole point, so 25.5 is
                            // reported as 26.
                            val talscore = Math.round(scaledScore)
                            val wavetime = talOpenEvalResult.speech_duration.toString()

                            // Only overall and wavetime are filled here; audioConvertResult adds
                            // audioSentenceId and url after conversion.
                            talOpenEvalResultEn = TalOpenEvalResultEn()
                            val result = TalOpenEvalResultEn.ResultBean()
                            result.overall = talscore
                            result.wavetime = talOpenEvalResult.speech_duration
                            talOpenEvalResultEn?.result = result

                        }
                    }
                    4 -> {

                        val obj = JSONObject(resultStr)
                        val talPredEvalResult = Gson().fromJson<TalPredEvalResult>(
                            obj.optString("data"),
                            TalPredEvalResult::class.java
                        )
                        var passRateScore = 0f
                        // With no sentences or a full mark of 0, passRateScore stays 0, so the
                        // integrity written below is 0.
                        if (talPredEvalResult != null
                            && talPredEvalResult.sentences != null
                            && talPredEvalResult.sentences.size > 0
                            && score != 0
                        ) {
                            //得分率不低于0.6的句子才计入
                            var passedSentenceCount = 0
                            for (sentenceScore in talPredEvalResult.sentences) {
                                if ((sentenceScore.score / score >= 0.6f)) {
                                    ++passedSentenceCount
                                }
                            }
                            // The full mark is scaled by the share of passing sentences. For
                            // example, with score 10 and 3 of 5 sentences passing, passRateScore
                            // is 6.
                            passRateScore = score * (passedSentenceCount.toFloat() / talPredEvalResult.sentences.size)
                        }

                        // The result is converted into the older format the page expects, and its
                        // integrity is replaced by the pass-rate score. For example, 6.5 becomes 7
                        // through roundToInt.
                        val talPredEvalResultOld =
                            TalResultConvertUtil.convertPredEvalResult(obj.optString("data"))
                        if (talPredEvalResultOld.result != null) {
                            talPredEvalResultOld.result.integrity = passRateScore.roundToInt()
                        }
                       predEvalResultOld = talPredEvalResultOld

                    }
                }

                //转换录音格式
                AudioConvertUtils.getInstance().convertAudio(
                    File(saveFilePath),
                    object :
                        AudioConvertUtils.AudioConverterListener {
                        // There are three outcomes: the converted file exists, only the original
                        // exists, or neither exists.
                        override fun onSuccess(convertedFile: File?) {

                            hideLoadingDialog()
                            if (FileUtil.isFileExists(convertedFile?.absolutePath)) {
                                //转换成功,删掉原录音文件
                                FileUtil.delete(saveFilePath)
                                saveFilePath = convertedFile?.absolutePath
                                audioConvertResult()
                            } else if (FileUtil.isFileExists(saveFilePath)) {
                                // The original recording is kept. evalFailed first makes the page
                                // cancel recording, and the score is still sent with the original
                                // path.
                                evalFailed(-1, "录音格式转换失败，仅可在本手机播放")
                                audioConvertResult()
                            } else {
                                // With no audio file left, the page receives a null result.
                                NativeInvokeJsUtil.recordResult(mWebView, null)
                            }
                        }

                        override fun onFailure(error: Exception?) {

                            hideLoadingDialog()
                            if (FileUtil.isFileExists(saveFilePath)) {
                                evalFailed(-1, "录音格式转换失败，仅可在本手机播放")
                                audioConvertResult()
                            } else {
                                NativeInvokeJsUtil.recordResult(mWebView, null)
                            }
                        }

                    })
            } else {
                // Routes to evalFailed, which tells the page to cancel recording.
                evalFailed(-1, "录音数据保存失败，请重新评测")
            }
        }

        // The page is told to cancel, and a toast appears only when the message is non-empty.
        override fun evalCancel(message: String?) {
            super.evalCancel(message)
            NativeInvokeJsUtil.cancelRecord(mWebView)
            if (message != null && !TextUtils.isEmpty(message)) {
                ToastUtil.showShortToast(this@CloudListeningSpeakingH5Activity, message)
            }
        }

        override fun evalFailed(errCode: Int, msg: String?) {
            super.evalFailed(errCode, msg)
            NativeInvokeJsUtil.cancelRecord(mWebView)

        }
    }

    /**
     * Bridge callbacks from the page. Most delegate to the player, the engine or the presenter, or
     * store a page callback for later.
     */
    private val webToNativeListener: WebToNativeListener = object : WebToNativeListener() {
        override fun openNativeView(
            title: String?,
            name: String?,
            viewUrl: String?,
            data: String?,
            needPush: String?
        ) {
            super.openNativeView(title, name, viewUrl, data, needPush)
            // Only app-internal routes beginning with a slash are navigated to; any other viewUrl
            // is ignored.
            if (viewUrl != null && viewUrl.startsWith("/")) {
                RouteManager.build(viewUrl).navigation(this@CloudListeningSpeakingH5Activity)
            }
        }


        // Kept so that submitToJs can return the upload result to the page later.
        override fun aliyunUploadCallBack(function: CallBackFunction) {
            super.aliyunUploadCallBack(function)
            aliyunUploadJsCallback = function
        }


        override fun audioPlayStopJsCallBack(function: CallBackFunction) {
            super.audioPlayStopJsCallBack(function)
            startAudioRegister = function

        }

        override fun startAudio(path : String?) {
            super.startAudio(path)
            //区分播放的是本地声音资源还是录音
            when{
                path?.startsWith("nativeSoundEffect:///") == true -> {
                    playAssetAudio(path.replace("nativeSoundEffect:///", ""))
                }

                path != null -> {
                    mAudioPlayer?.toggleAudio(path)
                }
            }
        }

        // The JSON is stored first because the permission prompt is asynchronous and recordState
        // reads it afterwards.
        override fun startRecord(datas: String?) {
            super.startRecord(datas)
            data = datas
            checkPermission(data)
        }

        override fun cancelRecord() {
            super.cancelRecord()

            mVoiceCommonUtils?.cancelRecordAudio("")
            NativeInvokeJsUtil.cancelRecord(mWebView)

        }

        override fun stopAudio() {
            super.stopAudio()
            mAudioPlayer?.stop()
        }

        // Stopping ends capture, and the score then arrives through evalSuccess.
        override fun stopRecord(data: String?) {
            super.stopRecord(data)
            mVoiceCommonUtils?.stopRecordAudio()

        }

        // The list field is read as a string and parsed by Gson into NativeUrlData, then passed to
        // the presenter. Its answer comes back through submitToJs or uploadFailure.
        override fun submitCallBack(data: String) {
            super.submitCallBack(data)

            sentenceList.clear()
            val jsonObject = JSONObject(data)
            val list = jsonObject.optString("list")
            val type = object : TypeToken<List<NativeUrlData>>() {

            }.type
            val nativeUrlDataList = GsonUtil.gson().fromJson<List<NativeUrlData>>(list, type)
            sentenceList.addAll(nativeUrlDataList)
            mUploadAudioPresenter.upLoadAliYunThenUpload("audio", "english-listen-oral", sentenceList)
        }
    }

    /**
     * If the asset cannot be opened, the IOException is printed and nothing plays.
     */
    private fun playAssetAudio(name: String) {
        try {
            val descriptor = assets.openFd("sound/$name")
            mAudioPlayer?.toggleAudio(descriptor)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }


    /**
     * Attaches the current sentence id and file path to the result for the active core type and
     * sends it as JSON. It then tells the page recording is over and clears the id for the next
     * sentence.
     */
    internal fun audioConvertResult() {
        when (coreType) {
            3 -> {
                talOpenEvalResultEn?.result?.audioSentenceId = audioSentenceId
                talOpenEvalResultEn?.result?.url = saveFilePath
                NativeInvokeJsUtil.recordResult(mWebView, GsonUtil.gson().toJson(talOpenEvalResultEn))
            }
            4 -> {
                predEvalResultOld?.result?.audioSentenceId = audioSentenceId
                predEvalResultOld?.result?.url = saveFilePath
                NativeInvokeJsUtil.recordResult(mWebView, GsonUtil.gson().toJson(predEvalResultOld))
            }
        }
        NativeInvokeJsUtil.cancelRecord(mWebView)
        audioSentenceId = ""
    }


    /**
     * Runs recordState only after the record-audio permission is granted. When offline it is
     * blocked with a toast unless a recording is already running, so a running recording can still
     * be stopped.
     */
    private fun checkPermission(data: String?) {
        requestAudioPermission(object : CloudListeningSpeakingH5Activity.AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                if (!CommonUtils.isNetWorkAvailable(this@CloudListeningSpeakingH5Activity) //无网络
                    && !mVoiceCommonUtils!!.isRecording//录音中走打断流程
                ) {
                    ToastUtil.showShortToast(BcmptInitor.context, getString(R.string.bcm__net_error))
                    return
                }
                recordState()

            }
        })
    }

    /**
     * Works as a toggle: while recording, a call stops the engine and returns; otherwise it reads
     * the stored JSON and starts a new recording.
     */
    private fun recordState() {
        if (mVoiceCommonUtils != null) {
            if (mVoiceCommonUtils!!.isRecording) {
                mVoiceCommonUtils!!.stopRecordAudio()
                return
            }
            // Missing keys fall back to defaults: grade_tight and rank to 1, and coreType to 4.
            // For example, "3" gives 3, while "" or "x" gives 4.
            val obj = JSONObject(data)
            //语句id
            audioSentenceId = obj.optString("audioSentenceId")
            //句子内容
            val content = obj.optString("content")
            //关键词
            val keyWord = obj.optString("keyWord")
            //严格度
            val integrity = obj.optInt("grade_tight", 1)
            //评测总分
            score = obj.optInt("rank", 1)

            //测评类型
            coreType = obj.optString("coreType").toIntOrNull() ?: 4

            // Builds a fresh UUID-named wav under the LOCALPATH folder for each recording.
            saveFilePath =File(EnVueConstant.xes_en_que_type +
                    "LOCALPATH",
                    UUID.randomUUID().toString() + "-Android.wav"
                ).toString()


            // Clears any file already at this path, so the engine starts from an empty file.
            if (FileUtil.isFileExists(saveFilePath)) {
                FileUtil.delete(saveFilePath)
            }

                //刷新评分类型，每次刷新都要执行
            mVoiceCommonUtils!!.setEvalType(coreType)

            // Core type 3 splits the keywords on commas, so "apple,pear" gives two keywords, and
            // an empty keyWord shows a toast without recording. Core type 4 needs sentence text
            // and cancels on the page without it.
            when (coreType) {
                3 -> {
                    //解析关键词
                    val isCheck = StringUtils.isNullOrEmpty(keyWord)
                    val strWords = if (!isCheck) keyWord.split(",")  else null
                    if (strWords != null) {
                        mVoiceCommonUtils!!.startRecordWithExtend(
                            strWords,
                            saveFilePath,
                            score,
                            integrity
                        )
                    } else {
                        ToastUtil.showToastShort(BcmptInitor.context, "关键词信息为空")
                    }

                }
                4 -> {
                    if (TextUtils.isEmpty(content)) {
                        NativeInvokeJsUtil.cancelRecord(mWebView)
                        return
                    }
                    mVoiceCommonUtils!!.startRecordWithPara(
                        content,
                        saveFilePath,
                        score,
                        integrity
                    )
                }
            }
        }
    }

    /**
     * Answers the page's stored stop callback with an empty string. Nothing happens if the page
     * never registered one.
     */
    private fun audioPlayJsCallBack() {
        startAudioRegister?.onCallBack("")
    }


    /**
     * Single-method hook so that checkPermission can run its recording logic after
     * requestAudioPermission is granted.
     */
    interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }

    /**
     * Sends the presenter's upload results to the page as a JSON list through the callback kept by
     * aliyunUploadCallBack. Without that callback the results are dropped.
     */
    override fun submitToJs(recordBeans: ArrayList<NativeUrlData>) {
        aliyunUploadJsCallback?.onCallBack(GsonUtil.gson().toJson(recordBeans))
    }

    /**
     * Upload errors are only shown as a toast.
     */
    override fun uploadFailure(msg: String) {
        ToastUtil.showToastShort(BcmptInitor.context, msg)
    }


    /**
     * After a successful return from request 100, the page's video callback fires 100 ms later on
     * the main thread.
     */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)

        if (requestCode == REVIDEO_PLAY_REQUEST && resultCode == Activity.RESULT_OK) {
            Handler(mainLooper).postDelayed({
                startPicbookVideoJsCallback?.onCallBack("")
            }, 100)

        }


    }

    /**
     * The player, engine and any running conversion are released before the base class tears down
     * the web view.
     */
    override fun onDestroy() {
        mAudioPlayer?.destroy()
        mVoiceCommonUtils?.release()
        AudioConvertUtils.getInstance().cancelConvertAudio()
        super.onDestroy()
    }


    /**
     * A grant continues through the callback. A denial tells the page to cancel recording, so the
     * page is not left waiting.
     */
    private fun requestAudioPermission(callback: AllPermissionsGrantCallback) {
        val granted = XesPermissionGrantedCallback {
            callback.onAllPermissionsGranted()
        }
        val denied = XesPermissionDeniedCallback { _ ->
            //权限被拒绝,通知h5取消录音
            NativeInvokeJsUtil.cancelRecord(mWebView)
        }
        val permissions =
            arrayOf<String>(Manifest.permission.RECORD_AUDIO)
        // The permission name is substituted into the shared title template.
        val title = String.format(
            resources.getString(R.string.basewebview_permission_to_apply_for),
            resources.getString(
                R.string.basewebview_permission_record_audio
            )
        )
        val requestTitle =  "英语中高考云听说需要录制音频权限"
        BaseWebPermissionRequestUitl.request(
            this,
            title,
            requestTitle,
            permissions,
            resources.getString(R.string.basewebview_permission_record_audio),
            granted,
            denied,
            true,
            true,
            0
        )
    }


    /**
     * Tells the page that the app is active again after returning to the foreground.
     */
    override fun onRestart() {
        super.onRestart()
        EnNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView)
    }

    /**
     * Tells the page the app went inactive, stops any playback and cancels a running recording, so
     * no audio keeps going in the background.
     */
    override fun onStop() {
        EnNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView)
        if (mAudioPlayer != null && mAudioPlayer!!.isPlaying) {
            mAudioPlayer!!.stop()
        }
        if (mVoiceCommonUtils != null) {
            if (mVoiceCommonUtils!!.isRecording) {
                mVoiceCommonUtils!!.cancelRecordAudio(null)
            }
        }

        super.onStop()
    }

}
