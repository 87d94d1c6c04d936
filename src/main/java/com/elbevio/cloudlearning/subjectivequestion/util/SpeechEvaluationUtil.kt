/*
 * Connects a BridgeWebView page to native recording, speech evaluation, audio playback and audio
 * upload. init registers page handlers that all route into webToNativeListener. A recordType 0
 * request passes a storage then a record-audio permission check and plays a start cue; when the
 * cue ends, the evaluation engine records a wav. A successful evaluation converts that file and
 * posts the result back to the page. Any other recordType records an mp3 with MP3Recorder instead,
 * and submissions go to UploadAudioPresenter, which answers through this class's
 * UploadContract.View methods. init must run first because mWebView and mUploadAudioPresenter are
 * lateinit, and onDestroy clears the page callbacks and releases the players, engine and recorder.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import android.Manifest
import android.app.Activity
import android.content.pm.PackageManager
import android.os.Build
import android.os.Handler
import android.os.SystemClock
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.ContextCompat
import com.czt.mp3recorder.MP3Recorder
import com.google.gson.reflect.TypeToken
import com.garrora.speech.entity.TalLanguageType
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.base.BaseActivity
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.basewebview.aliyun.UploadAudioPresenter
import com.elbevio.cloudlearning.basewebview.aliyun.UploadContract
import com.elbevio.cloudlearning.basewebview.bean.NativeUrlData
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.activity.SubjectiveAnswerActivity
import com.elbevio.cloudlearning.talvoice.TalEvalResultListener
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import org.json.JSONObject

/**
 * Implements UploadContract.View so the presenter attached in init can show loading dialogs and
 * deliver upload results; most of the state methods below are left empty.
 */
@Suppress("DEPRECATION")
class SpeechEvaluationUtil : UploadContract.View {
    /**
     * These constants are the values of mAudioType; MY_SOUND_TYPE and FOLLOW_AUDIO_TYPE are also
     * compared against the evaluation type in WeakAudioConverterListener.
     */
    private val MY_SOUND_TYPE = 1//我的发音
    private val FOLLOW_AUDIO_TYPE = 2//原音
    private val FEED_RECORD_AUDIO_START = 3//开始录音
    private val FEED_RECORD_AUDIO_FINISH = 4//结束录音
    private val AUDIO_FROM_H5 = 5//h5 过来的
    /**
     * Records which cue the feedback player is playing, so onAudioFinished begins evaluation only
     * after the start cue and not after a stop cue or a page-requested sound effect.
     */
    private var mAudioType = FOLLOW_AUDIO_TYPE

    /**
     * Held weakly so this helper does not keep the activity alive; each activity-dependent step
     * reads it through get() and does nothing once it is cleared or onDestroy sets it to null.
     */
    private var activityRefrecence: WeakReference<Activity>? = null
    private lateinit var mWebView: BridgeWebView

    private lateinit var mUploadAudioPresenter: UploadAudioPresenter
    private var mVoiceCommonUtils: TalVoiceEvalUtilV2? = null

    /**
     * Path of the wav the engine writes for one evaluation; evalSuccess and startConvert check
     * that it exists, and a successful conversion replaces it with the converted file's path.
     */
    private var saveFilePath: String? = null
    private var voiceFiles: File? = null    //录音文件夹
    private var audioFile: File? = null

    private var mRecordStart = 0L
    private var mRecordEnd = 0L
    /**
     * Taken from the start request's JSON when recording begins, copied into the converter
     * listener, and reset to empty after the result is sent to the page.
     */
    private var audioSentenceId = ""
    /**
     * Raw JSON of the last startRecord call; it is parsed again when the start cue finishes, so it
     * has to stay unchanged between the two.
     */
    private var data = ""
    private var sentenceList = ArrayList<NativeUrlData>() //提交的数据列表
    private var mRecorder: MP3Recorder? = null

    /**
     * The page hands these callbacks over through webToNativeListener; they stay null until it
     * does, and each use checks for null first.
     */
    private var startAudioRegister: CallBackFunction? = null     //播放音频回调监听
    private var startRecordCallback: CallBackFunction? = null            //开始录音回调监听
    private var aliyunUploadJsCallback: CallBackFunction? = null            //上传音频

    /**
     * Created on first use with its listener attached. This player serves audio the page asks for,
     * and its end, stop and error events are forwarded to the page.
     */
    private val mAudioPlayer: ComAudioPlayer by lazy {
        ComAudioPlayer().apply {
            setAudioPlayerListener(mAudioPlayerListener)
        }
    }

    /**
     * A second player for the bundled cue sounds; its listener is the one that starts evaluation
     * after the start cue.
     */
    private val mFeedBackPlayer: ComAudioPlayer by lazy {
        ComAudioPlayer().apply {
            setAudioPlayerListener(mFeedPlayerListener)
        }
    }

    /**
     * Must be called once before the page calls any native method. mActivity has to be an
     * AppCompatActivity, because the cast for the presenter throws otherwise.
     */
    fun init(mActivity: Activity, mWebView: BridgeWebView) {
        activityRefrecence = WeakReference(mActivity)
        this.mWebView = mWebView

        val listener: WebToNativeListener = webToNativeListener

        //注册供H5调用的方法
        JsInvokeNativeUtil.aliyunUploadRegister(mWebView, listener)     //提交批改分析上传阿里云，返回上传失败或者成功
        JsInvokeNativeUtil.startRecordRegister(mWebView, listener)      //点击开始录音,返回开始ui,再次触发则录音ui改为停止
        JsInvokeNativeUtil.stopRecordRegister(mWebView, listener)       //需要主动停止返回终止录音
        JsInvokeNativeUtil.startAudioRegister(mWebView, listener, listener) //需要主动播放 1 string url 2 返回结束播放监听
        JsInvokeNativeUtil.stopAudioRegister(mWebView, listener)        //需要主动停止，关闭音频
        JsInvokeNativeUtil.pauseAudioRegister(mWebView, listener)
        JsInvokeNativeUtil.resumeAudioRegister(mWebView, listener)
        //语音评测初始化
        mVoiceCommonUtils = TalVoiceEvalUtilV2.getInstance()
        mVoiceCommonUtils?.authHandle()
        // The engine is configured for English and reports every evaluation outcome to
        // mRecordResultListener, which drives the rest of the evaluation path.
        mVoiceCommonUtils?.initEngine(TalLanguageType.LANG_TYPE_EN)?.setEvalType("en.snt.score")?.setTalEvalResultListener(mRecordResultListener)

        // 音频上传
        mUploadAudioPresenter = UploadAudioPresenter(mActivity as AppCompatActivity)
        // Lets the presenter call back into the loading-dialog methods and submitToJs below.
        mUploadAudioPresenter.attachView(this)
    }

    /**
     * 检查录音权限
     */
    private fun checkPermission() {
        // The storage grant chains into the record-audio request, and only after both are granted
        // does onAllPermissionsGranted run; no denied callback is given, so a refusal sends
        // nothing to the page.
        requestStoragePermission(object : AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                activityRefrecence?.get()?.let {
                    // Being offline blocks starting a recording but not stopping one: while the
                    // engine is recording, the toggle still goes ahead so the recording can be
                    // ended.
                    if (!CommonUtils.isNetWorkAvailable(it) && !mVoiceCommonUtils?.isRecording!!) {
                        showMapSimpleTextToast(it.getString(R.string.bcm__net_error))
                        return
                    }
                    recordState()
                }
            }
        })
    }

    /**
     * 开始录音
     */
    private fun recordState() {
        // Acts as a toggle. Page audio is stopped first. If the engine is recording, it is stopped
        // and the stop cue plays; otherwise only the start cue plays, and recording begins when
        // that cue finishes.
        stopRead()
        mVoiceCommonUtils?.let {
            if (it.isRecording) {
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

    /**
     * 停止播放音频
     */
    private fun stopRead() {
        mAudioPlayer?.realStop()
    }

    private fun setFeedAudio(name: String) {
        try {
            // Cue files are read from the sound/ folder in assets; if the activity is gone this
            // returns quietly, and a missing asset is only printed, so no cue plays.
            val afd = activityRefrecence?.get()?.assets?.openFd("sound/$name") ?: return
            mFeedBackPlayer?.toggleAudio(afd)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private val webToNativeListener = object : WebToNativeListener() {
        //h5设置调用原生方法上传结果回调
        override fun aliyunUploadCallBack(function: CallBackFunction) {
            aliyunUploadJsCallback = function
        }

        //音频停止H5回调监听方法
        override fun audioPlayStopJsCallBack(function: CallBackFunction) {
            super.audioPlayStopJsCallBack(function)
            startAudioRegister = function
        }

        override fun startRecord(datas: String?) {
            data = datas!!
            // optInt returns 0 when the key is absent, so a request without recordType takes the
            // evaluation path. Any other value uses MP3 recording. A null argument throws at the
            // !!, and malformed JSON throws JSONException.
            if (JSONObject(data).optInt("recordType") == 0) {
                checkPermission()
            } else {
                checkRecordPermission()
            }
        }

        //开始录音H5回调监听方法
        override fun startRecordCallback(function: CallBackFunction) {
            super.startRecordCallback(function)
            startRecordCallback = function
        }
        override fun stopRecord(data: String?) {
            // Mirrors startRecord. For 0 the engine is stopped and its result arrives later
            // through mRecordResultListener; otherwise the recorder is stopped and the mp3 path is
            // sent to the page at once.
            if (JSONObject(data).optInt("recordType") == 0) {
                mVoiceCommonUtils?.stopRecordAudio()
            } else {
                mRecorder?.stop()
                NativeInvokeJsUtil.recordResult(mWebView, audioFile?.absolutePath)
            }

        }

        override fun cancelRecord() {
            super.cancelRecord()
            mVoiceCommonUtils?.cancelRecordAudio("")
        }

        override fun startAudio(url: String?) {
            url?.let {
                if (it.startsWith("nativeSoundEffect:///")) {
                    val split: List<String> = it.split("///")
                    val substring: String = split[split.size - 1]
                    mAudioType = AUDIO_FROM_H5
                    setFeedAudio(substring)
                } else {
                    mAudioPlayer?.toggleAudio(it)
                }
            }
        }

        override fun stopAudio() {
            mAudioPlayer?.stop()
        }

        override fun pauseAudio(data: String?) {
            super.pauseAudio(data)
            mAudioPlayer?.pause()
        }

        override fun resumeAudio(data: String?) {
            super.resumeAudio(data)
            mAudioPlayer?.startPlayerAudio()
        }

        //录音提交方法
        override fun submitCallBack(data: String) {
            // Each submit replaces the previous list with the "list" array from the page's JSON,
            // parsed with Gson, and then starts the upload.
            sentenceList.clear()
            val list: String = JSONObject(data).optString("list")
            val datas: List<NativeUrlData> = GsonUtil.gson().fromJson<List<NativeUrlData>>(list, object : TypeToken<List<NativeUrlData>>() {
            }.getType())
            sentenceList.addAll(datas)

            uploadAnswer()
        }
    }

    //提示音播放回调监听
    private var mFeedPlayerListener: ComAudioPlayer.OnEnAudioPlayerListener = object : ComAudioPlayer.OnEnAudioPlayerListener {
        override fun onErrorListener(errorMsg: String?) {}

        override fun onAudioReady(url: String?) {}

        override fun onAudioPreparing(url: String?) {}

        override fun onPauseListener(url: String?) {}

        override fun stop() {}

        override fun play(s: String?) {}

        override fun onAudioFinished(absolutePath: String?) {
            // Only the start cue leads to recording. The request fields are read from data, with
            // grade_tight defaulting to 1, and a fresh random wav name is chosen. coreType must be
            // an integer string, because toInt throws otherwise.
            if (mAudioType == FEED_RECORD_AUDIO_START) {
                JSONObject(data).apply {
                    audioSentenceId = optString("audioSentenceId")
                    val content = optString("content")
                    val coreType = optString("coreType")
                    val gradeTight = optInt("grade_tight", 1)

                    val saveFile: File = File(SubjectiveAnswerActivity.xes_en_island + "LOCALPATH", UUID.randomUUID().toString() + ".wav")
                    saveFilePath = saveFile.toString()
                    mRecordStart = System.currentTimeMillis()
                    // Empty content makes the page cancel its recording state without starting the
                    // engine.
                    if (TextUtils.isEmpty(content)) {
                        NativeInvokeJsUtil.cancelRecord(mWebView)
                        return
                    }
                    mVoiceCommonUtils?.setEvalType(coreType.toInt())
                    mVoiceCommonUtils?.startRecordAndEval(content, saveFilePath, gradeTight)
                }
            }
        }
    }

    /**
     * 评测结果回调
     */
    private val mRecordResultListener: TalEvalResultListener = object : TalEvalResultListener {
        // Skips everything while the activity is finishing; otherwise it shows any message and
        // resets the page's recording state.
        override fun evalCancel(message: String?) {
            activityRefrecence?.get()?.apply {
                if (isFinishing) {
                    return
                }
                if (!StringUtils.isNullOrEmpty(message)) {
                    showMapSimpleTextToast(message)
                }
                NativeInvokeJsUtil.cancelRecord(mWebView)
            }
        }

        override fun evalBegin() {
        }

        override fun evalFailed(errCode: Int, msg: String?) {
            // A null msg falls back to the default failure text; the page is always told to cancel
            // recording.
            ToastUtil.showToastShort(BcmptInitor.context, msg ?: "测评失败")
            NativeInvokeJsUtil.cancelRecord(mWebView)
        }

        override fun evalRealTimeResult(realTimeResult: String?) {}
        override fun evalRecordLengthOut() {}
        override fun evalVolumeUpdate(volume: Int) {}
        // Success is acted on only if the wav exists. If the engine still reports recording, it is
        // cancelled before conversion. A missing file goes to evalFailed with code -1, so the page
        // still gets cancelRecord.
        override fun evalSuccess(resultStr: String?, type: Int) {
            if (FileUtil.isFileExists(saveFilePath)) {
                if (mVoiceCommonUtils != null && mVoiceCommonUtils?.isRecording!!) {
                    mVoiceCommonUtils?.cancelRecordAudio(null)
                }
                startConvert(resultStr, type)
            } else {
                evalFailed(-1, "录音数据保存失败，请重新评测")
            }
        }
    }


    /**
     * 播放音频结束回调
     */
    private var mAudioPlayerListener: ComAudioPlayer.OnEnAudioPlayerListener = object : ComAudioPlayer.OnEnAudioPlayerListener {
        override fun onErrorListener(errorMsg: String?) {
            audioPlayJsCallBack()
        }

        override fun onAudioReady(url: String?) {}

        override fun onAudioPreparing(url: String?) {}

        override fun onPauseListener(url: String?) {}

        override fun stop() {
            audioPlayJsCallBack()
        }

        override fun play(s: String?) {}

        override fun onAudioFinished(absolutePath: String?) {
            audioPlayJsCallBack()
        }
    }

    //上传作答文件
    private fun uploadAnswer() {
        if (mAudioPlayer?.isPlaying == true) {
            mAudioPlayer?.stop()
        }

        activityRefrecence?.get()?.apply {
            if (!CommonUtils.isNetWorkAvailable(this)) {
                //没有网
                showMapSimpleTextToast("提交失败")
                return
            }
            mUploadAudioPresenter.upLoadAliYunThenUpload("audio", "common_answer", sentenceList)
        }
    }

    /**
     * The dialog methods act only when the activity is a BaseActivity; otherwise they do nothing.
     */
    override fun showLoadingDialog() {
        activityRefrecence?.get()?.apply {
            (this as? BaseActivity)?.showLoadingDialog()
        }
    }

    override fun showLoadingDialog(msg: String?) {
        activityRefrecence?.get()?.apply {
            (this as? BaseActivity)?.showLoadingDialog(msg)
        }
    }

    fun showLoadingDialogNoBack(msg: String?) {
        activityRefrecence?.get()?.apply {
            (this as? BaseActivity)?.showLoadingDialogNoBack(msg)
        }
    }

    override fun hideLoadingDialog() {
        activityRefrecence?.get()?.apply {
            (this as? BaseActivity)?.hideLoadingDialog()
        }
    }

    /**
     * The delayed-dialog and state methods below have empty bodies, so presenter calls to them
     * change nothing.
     */
    override fun delayShowLoadingDialog(delayMillis: Long) {}

    override fun delayShowLoadingDialog(msg: String?, delayMillis: Long) {

    }

    override fun delayShowLoadingDialogNoBack(msg: String?, delayMillis: Long) {}

    override fun delayHideLoadingDialog() {}

    override fun stateLoading(message: String?) {
    }

    override fun stateLoading() {
    }

    override fun stateError(message: String?, code: Int, tip: String?) {

    }

    override fun stateError(message: String?, code: Int, tip: String?, listener: View.OnClickListener?) {

    }

    override fun stateEmpty(message: String?, code: Int) {
    }

    override fun stateMain() {
    }

    override fun stateError() {
    }

    override fun stateEmpty() {

    }

    override fun delayStateLoading(message: String?, delayMillis: Long) {
    }

    override fun delayStateLoading(delayMillis: Long) {
    }

    override fun delayStateMain() {
    }

    override fun showErrorMsg(msg: String?) {
    }

    /**
     * Serialises the uploaded results to JSON for the page's upload callback; the results are
     * dropped if the page never registered that callback.
     */
    override fun submitToJs(resultBeans: ArrayList<NativeUrlData>) {
        if (aliyunUploadJsCallback != null) {
            aliyunUploadJsCallback?.onCallBack(GsonUtil.gson().toJson(resultBeans))
        }
    }

    /**
     * Empty, so a failed upload sends nothing to the page; only submitToJs invokes
     * aliyunUploadJsCallback.
     */
    override fun uploadFailure(msg: String) {
    }

    private fun audioPlayJsCallBack() {
        if (startAudioRegister != null) {
            startAudioRegister!!.onCallBack("")
        }
    }

    /**
     * 测评权限处理
     */
    private fun requestStoragePermission(callback: AllPermissionsGrantCallback) {
        // The grant callback moves on to the record-audio request instead of finishing, which
        // makes storage the first of the two permissions.
        val XesPermissionGrantedCallback = XesPermissionGrantedCallback { requestAudioPermission(callback) }
        val permissions = arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE)
        activityRefrecence?.get()?.apply {
            // The prompt is built by inserting the permission's display name into the shared
            // template string.
            val message = String.format(resources.getString(R.string.basewebview_permission_to_apply_for), resources.getString(R.string.basewebview_permission_write_external_storage))
            BaseWebPermissionRequestUitl.request(this,
                    message,
                    "测评功能需要存储权限",
                    permissions,
                    resources.getString(R.string.basewebview_permission_write_external_storage),
                    XesPermissionGrantedCallback,
                    null,
                    true,
                    true,
                    0)
        }
    }

    private fun requestAudioPermission(callback: AllPermissionsGrantCallback) {
        // This second grant ends the chain by calling the caller's callback.
        val XesPermissionGrantedCallback = XesPermissionGrantedCallback { callback.onAllPermissionsGranted() }
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        activityRefrecence?.get()?.apply {
            val message = String.format(resources.getString(R.string.basewebview_permission_to_apply_for),
                    resources.getString(R.string.basewebview_permission_record_audio))

            BaseWebPermissionRequestUitl.request(this,
                    message,
                    "测评功能需要录音权限",
                    permissions,
                    resources.getString(R.string.basewebview_permission_record_audio),
                    XesPermissionGrantedCallback,
                    null,
                    true,
                    true,
                    0)
        }
    }

    /*--------------------------------------------mp3录音---------------------------------------------------*/

    private fun checkRecordPermission() {
        activityRefrecence?.get()?.apply {
            // Below Android M, runtime permission is not needed, so recording starts at once. On M
            // and above without RECORD_AUDIO, a grant starts recording, and a denial sends "1" to
            // the page through startRecordCallback.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M
                    && ContextCompat.checkSelfPermission(this, Manifest.permission.RECORD_AUDIO) != PackageManager.PERMISSION_GRANTED) {
                val grantedCallback = XesPermissionGrantedCallback { startRecord() }
                val deniedCallback = XesPermissionDeniedCallback { startRecordCallback?.onCallBack("1") }
                val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
                val message = String.format(resources.getString(R.string.basewebview_permission_to_apply_for),
                        resources.getString(R.string.basewebview_permission_record_audio))
                BaseWebPermissionRequestUitl.request(this,
                        message,
                        "语音题录制需要录制音频权限",
                        permissions,
                        resources.getString(R.string.basewebview_permission_record_audio),
                        grantedCallback,
                        deniedCallback,
                        true,
                        true,
                        0)
            } else {
                startRecord()
            }
        }
    }

    /**
     * 开始录音
     */
    private fun startRecord() {
        activityRefrecence?.get()?.apply {
            // The recordQuestion folder under cacheDir is created when needed; onDestroy deletes
            // it with everything recorded in it.
            voiceFiles = File(cacheDir, "recordQuestion").apply {
                if (!exists()) {
                    mkdirs()
                }
            }
            // The file is named from the current thread time; any existing file with that name is
            // deleted first, so the recorder writes a new file.
            audioFile = File(voiceFiles, SystemClock.currentThreadTimeMillis().toString() + ".mp3").apply {
                if (exists()) {
                    delete()
                }
            }
            // Any earlier recorder is stopped before it is replaced, so two recorders are never
            // started by this method.
            mRecorder?.stop()
            mRecorder = MP3Recorder(audioFile)
            // Handler() binds to the calling thread's looper. Recording starts after 300 ms, and
            // the page is then told with an empty string that recording has begun.
            Handler().postDelayed({
                mRecorder?.start()
                startRecordCallback?.onCallBack("")
            }, 300)
        }
    }

    private fun showMapSimpleTextToast(msg: String?) {
        activityRefrecence?.get()?.apply {
            com.garrora.xes.app.common.utils.toast.ToastUtil.show(this, msg)
        }
    }

    /**
     * Only the page-audio player is stopped; cue playback and any recording keep running.
     */
    fun onStop() {
        if (mAudioPlayer?.isPlaying == true) {
            mAudioPlayer?.stop()
        }
    }

    /**
     * Listeners are detached before the players are destroyed, so teardown events do not reach the
     * page. After this, activityRefrecence is null and every activity-dependent method returns
     * without acting.
     */
    fun onDestroy() {
        mAudioPlayer?.setAudioPlayerListener(null)
        mFeedBackPlayer?.setAudioPlayerListener(null)
        mAudioPlayer?.destroy()
        mFeedBackPlayer?.destroy()

        voiceFiles?.takeIf { it.exists() }?.apply { FileUtil.deleteDir(absolutePath) }
        activityRefrecence = null
        mVoiceCommonUtils?.release()
        mVoiceCommonUtils = null
        startAudioRegister = null
        startRecordCallback = null
        aliyunUploadJsCallback = null
        mRecorder?.stop()
        mRecorder = null
        // Cancels any conversion still running for an evaluation.
        AudioConvertUtils.getInstance().cancelConvertAudio()    //取消转码
        AliYunFileHelper.getInstance().release()
    }

    /**
     * Conversion starts only when saveFilePath is set, the file exists and the activity is alive.
     * A null path or missing file is reported through evalFailed with code -3. The callback holds
     * this helper weakly, so a long conversion does not keep it alive.
     */
    private fun startConvert(resultStr: String?, type: Int) {
        val inputFile = saveFilePath?.let {
            if (FileUtil.isFileExists(saveFilePath)) {
                activityRefrecence?.get()?.apply {
                    activityRefrecence?.get()?.let {
                        val callBack = WeakAudioConverterListener(WeakReference<SpeechEvaluationUtil>(this@SpeechEvaluationUtil),
                                type,
                                "" + resultStr,
                                audioSentenceId,
                                saveFilePath!!)
                        AudioConvertUtils.getInstance().convertAudio(File(saveFilePath), callBack)
                    }
                }
            } else {
                mRecordResultListener.evalFailed(-3, "测评文件为空")
            }
        } ?: mRecordResultListener.evalFailed(-3, "测评文件为空")
    }

    /**
     * Copies the type, result string, sentence id and wav path when conversion starts, so later
     * changes to the outer fields do not affect this result.
     */
    class WeakAudioConverterListener(private val outerRef: WeakReference<SpeechEvaluationUtil>,
                                     private val type: Int,
                                     private val resultStr: String,
                                     private val audioSentenceId: String,
                                     private val saveFilePath: String) : AudioConvertUtils.AudioConverterListener {

        /**
         * The web view is captured weakly when the listener is built; the reference is null if the
         * helper was already collected.
         */
        private val webViewRef: WeakReference<BridgeWebView>? = outerRef.get()?.let {
            WeakReference(it.mWebView)
        }


        /**
         * Needs both the helper and the web view. It deletes the wav and stores the converted
         * path. The matching type's result is built from the engine JSON's "data" field with the
         * new url and sentence id, sent to the page, followed by cancelRecord. A type matching
         * neither constant sends nothing, and processing errors are only logged.
         */
        override fun onSuccess(convertedFile: File?) {


            outerRef.get()?.run {
                webViewRef?.get()?.let {
                    //删除wav文件
                    FileUtil.deleteFile(this@WeakAudioConverterListener.saveFilePath)
                    convertedFile?.toString()?.let { path ->
                        try {
                            this@run.saveFilePath = path
                            when (type) {
                                MY_SOUND_TYPE -> {
                                    val talSentEvalResultNew = TalResultConvertUtil.convertSentEvalResult(JSONObject(resultStr).optString("data"))
                                    talSentEvalResultNew.result.url = path
                                    talSentEvalResultNew.result.audioSentenceId = this@WeakAudioConverterListener.audioSentenceId
                                    Logger.e(GsonUtil.gson().toJson(talSentEvalResultNew))
                                    NativeInvokeJsUtil.recordResult(it, GsonUtil.gson().toJson(talSentEvalResultNew))
                                    NativeInvokeJsUtil.cancelRecord(it)
                                    this@run.audioSentenceId = ""
                                }
                                FOLLOW_AUDIO_TYPE -> {
                                    val talPredEvalResultNew = TalResultConvertUtil.convertPredEvalResult(JSONObject(resultStr).optString("data"))
                                    talPredEvalResultNew.result.url = path
                                    talPredEvalResultNew.result.audioSentenceId = this@WeakAudioConverterListener.audioSentenceId
                                    Logger.e(GsonUtil.gson().toJson(talPredEvalResultNew))
                                    NativeInvokeJsUtil.recordResult(it, GsonUtil.gson().toJson(talPredEvalResultNew))
                                    NativeInvokeJsUtil.cancelRecord(it)
                                    this@run.audioSentenceId = ""
                                }
                            }
                            LogUtil.d("devuser", "转码成功")
                        } catch (e: Exception) {
                            Logger.e("转码成功后处理数据失败：" + e.message)
                        }
                    }
                }
            }
        }

        /**
         * Shows a toast only while the helper still exists; the page is not sent cancelRecord
         * here.
         */
        override fun onFailure(error: Exception?) {
            outerRef.get() ?: return
            ToastUtil.showToastShort(BcmptInitor.context, "转码失败")

        }

    }

    /**
     * A single step, run only after both the storage and the record-audio permission have been
     * granted.
     */
    private interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }
}
