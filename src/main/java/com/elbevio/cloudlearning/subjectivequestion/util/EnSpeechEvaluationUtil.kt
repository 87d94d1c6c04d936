/*
 * Bridges an H5 English speaking page to native recording, speech scoring and audio upload. The
 * page calls the handlers registered on the BridgeWebView. A record request first passes a
 * permission check and a network check, then a short start cue plays, and recording with scoring
 * begins only when that cue finishes. Each scored result has its WAV file converted, then goes
 * back to the page with the file path and audioSentenceId. A submitted answer list is uploaded
 * through UploadAudioPresenter, whose submitToJs reply is sent to the JS callback stored earlier.
 * All of this shares mutable singleton fields, so only one recording at a time is tracked.
 */
package com.elbevio.cloudlearning.subjectivequestion.util

import android.Manifest
import android.app.Activity
import android.text.TextUtils
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import com.google.gson.reflect.TypeToken
import com.garrora.speech.entity.TalLanguageType
import com.garrora.xes.app.common.utils.GsonUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.elbevio.cloudlearning.basewebview.aliyun.UploadAudioPresenter
import com.elbevio.cloudlearning.basewebview.aliyun.UploadContract
import com.elbevio.cloudlearning.basewebview.bean.NativeUrlData
import com.elbevio.cloudlearning.basewebview.listener.WebToNativeListener
import com.elbevio.cloudlearning.basewebview.util.BaseWebPermissionRequestUitl
import com.elbevio.cloudlearning.basewebview.util.DialogNewUtils
import com.elbevio.cloudlearning.basewebview.util.JsInvokeNativeUtil
import com.elbevio.cloudlearning.basewebview.util.NativeInvokeJsUtil
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.LoadingHelper
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.talvoice.TalEvalResultListener
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2
import java.io.File
import java.io.IOException
import java.lang.ref.WeakReference
import java.util.UUID
import org.json.JSONObject

/**
 * A process-wide singleton. init must run before any bridge call, and each init replaces the view,
 * players, presenter and listeners of the previous page. onDestroy drops the view and the presenter.
 */
object EnSpeechEvaluationUtil : UploadContract.View {

    /**
     * Tells mFeedPlayerListener why the feedback player is playing. Only FEED_RECORD_AUDIO_START
     * makes a finished cue start recording; FEED_RECORD_AUDIO_FINISH and AUDIO_FROM_H5 lead to no
     * follow-up.
     */
    private var mAudioType = 2

    /**
     * Set by audioPlayStopJsCallBack and called with an empty string when the page player
     * finishes. While it is null, the finish is not reported.
     */
    private var startAudioRegister: CallBackFunction? = null
    /**
     * Set by aliyunUploadCallBack and used only by submitToJs. It must be registered before a
     * submit, or the upload result reaches no page callback.
     */
    private var aliyunUploadJsCallback: CallBackFunction? = null

    internal var mWebView: BridgeWebView? = null


    internal var activityRefrecence: WeakReference<Activity>? = null

    /**
     * Evaluated once, when the object is first touched, so BcmptInitor.context must already be set
     * by then. Recordings go to "<external files dir>/englishWorkbook/LOCALPATH/<uuid>.wav".
     */
    private val xes_en_island = BcmptInitor.context.getExternalFilesDir(null).toString() + File.separator + "englishWorkbook" + File.separator
    internal var mVoiceCommonUtils: TalVoiceEvalUtilV2? = null
    /**
     * Copied from the start request when recording begins, attached to the scored result, then
     * reset to empty after the result is sent.
     */
    private var audioSentenceId = ""
    private var mUploadAudioPresenter: UploadAudioPresenter? = null
    private var mAudioPlayer: EnComAudioPlayer? = null
    private var mFeedBackPlayer: EnComAudioPlayer? = null
    private var mRecordStart: Long = 0
    private var mRecordEnd: Long = 0
    //综合
    private const val MY_SOUND_TYPE = 1
    private const val FOLLOW_AUDIO_TYPE = 2
    //录音开始/结束提示音
    private const val FEED_RECORD_AUDIO_START = 3
    private const val FEED_RECORD_AUDIO_FINISH = 4

    private const val AUDIO_FROM_H5 = 5
    /**
     * The JSON string from the page's last startRecord call, kept until the start cue finishes and
     * parsed only then.
     */
    private var data: String? = ""

    /**
     * Holds only the latest submitted list, because each submit clears it before adding. It is
     * passed by reference to the presenter.
     */
    private val sentenceList = ArrayList<NativeUrlData>()

    private val webToNativeListener = object : WebToNativeListener() {

        // The request JSON is only stored here; the permission and network checks and the start
        // cue run before it is parsed.
        override fun startRecord(datas: String?) {
            data = datas
            checkPermission()
        }

        // Stops the engine directly, with no stop cue and no mRecordEnd stamp, unlike the stop
        // branch of recordState.
        override fun stopRecord(data: String?) {
            mVoiceCommonUtils?.stopRecordAudio()
        }


        override fun startAudio(url: String?) {
            url ?: return
            if (url.startsWith("nativeSoundEffect:///")) {
                val split = url.split("///")
                val voiceUrl = split[split.size - 1]
                mAudioType = AUDIO_FROM_H5
                setFeedAudio(voiceUrl)
                return
            }
            // Plays on the page player. When playback finishes, audioPlayJsCallBack notifies the
            // page.
            mAudioPlayer?.toggleAudio(url)
        }

        override fun stopAudio() {
            mAudioPlayer?.stop()
        }

        // Stores the page's callback so submitToJs can answer later.
        override fun aliyunUploadCallBack(function: CallBackFunction) {
            this@EnSpeechEvaluationUtil.aliyunUploadJsCallback = function
        }

        // The payload is an object whose "list" field holds a JSON array string of NativeUrlData.
        // It replaces sentenceList entirely before the upload starts.
        override fun submitCallBack(data: String) {
            sentenceList.clear()
            //h5兼容返回值
            val list = JSONObject(data).optString("list")
            val responseBeans =
                GsonUtil.gson().fromJson<ArrayList<NativeUrlData>>(
                    list,
                    //将json转为NativeUrlData对象
                    object : TypeToken<ArrayList<NativeUrlData>>() {}.type
                )
            sentenceList.addAll(responseBeans)
            uploadAnswer()
        }

        override fun cancelRecord() {
            super.cancelRecord()
            mVoiceCommonUtils?.cancelRecordAudio("")
        }


        // Keeps the latest page callback, so a later registration replaces an earlier one.
        override fun audioPlayStopJsCallBack(function: CallBackFunction) {
            super.audioPlayStopJsCallBack(function)
            startAudioRegister = function
        }


    }

    /**
     * Attached to the feedback player only. This is where a finished start cue actually begins
     * recording.
     */
    private var mFeedPlayerListener: EnComAudioPlayer.OnEnAudioPlayerListener = object : EnComAudioPlayer.OnEnAudioPlayerListener {
        override fun play(url: String?) {

        }

        override fun onPauseListener(url: String?) {

        }

        override fun onAudioFinished(url: String?) {
            if (mAudioType == FEED_RECORD_AUDIO_START) {
                // Fields read from the start request: audioSentenceId, content as the reference
                // text, coreType as the eval type, and grade_tight, which defaults to 1 when
                // absent.
                val datas = JSONObject(data)
                audioSentenceId = datas.optString("audioSentenceId")
                val ref_text = datas.optString("content")
                val eval_type = datas.optString("coreType")
                val grade = datas.optInt("grade_tight", 1)
                // A fresh random name per recording, so files from earlier attempts are never
                // overwritten.
                val file =
                    File(
                        xes_en_island + "LOCALPATH",
                        UUID.randomUUID().toString() + ".wav"
                    )
                saveFilePath = file.toString()
                mRecordStart = System.currentTimeMillis()
                // With no reference text, nothing is recorded and the page is told the recording
                // was cancelled. mRecordStart and saveFilePath are already set by this point.
                if (TextUtils.isEmpty(ref_text)) {
                    NativeInvokeJsUtil.cancelRecord(mWebView)
                    return
                }
                // coreType must be a decimal integer string, because Kotlin's toInt throws
                // NumberFormatException otherwise.
                mVoiceCommonUtils?.setEvalType(eval_type.toInt())
                mVoiceCommonUtils?.startRecordAndEval(ref_text, saveFilePath, grade)
            }
        }

        override fun onAudioReady(url: String?) {

        }

        override fun onAudioPreparing(url: String?) {

        }

        override fun stop() {

        }

        override fun onErrorListener(url: String?) {

        }
    }

    /**
     * The Activity must be an AppCompatActivity, because the presenter construction casts it. Only
     * a weak reference to it is kept, so later steps return early once it is collected.
     */
    fun init(mActivity: Activity, mWebView: BridgeWebView) {
        activityRefrecence = WeakReference(mActivity)
        this.mWebView = mWebView
        // All five handlers share webToNativeListener. startAudioRegister also receives it a
        // second time for the audio stop callback.
        JsInvokeNativeUtil.aliyunUploadRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.startRecordRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.stopRecordRegister(mWebView, webToNativeListener)
        JsInvokeNativeUtil.startAudioRegister(mWebView, webToNativeListener, webToNativeListener)
        JsInvokeNativeUtil.stopAudioRegister(mWebView, webToNativeListener)
        //初始化语音测评,参数为语言类型
        mVoiceCommonUtils = TalVoiceEvalUtilV2.getInstance()
        //在调用前需要进行授权调用
        mVoiceCommonUtils?.authHandle()
        // Every scoring result is delivered to mRecordResultListener. The fixed "en.snt.score"
        // type set here can later be changed per recording from coreType.
        mVoiceCommonUtils?.initEngine(TalLanguageType.LANG_TYPE_EN)?.setTalEvalResultListener(mRecordResultListener)
            ?.setEvalFrontVadTime(3f)?.setEvalBackVadTime(5f)?.setEvalType("en.snt.score")

        // The page player plays H5 audio URLs. When it finishes, it notifies the page through
        // audioPlayJsCallBack.
        mAudioPlayer = EnComAudioPlayer()
        mAudioPlayer?.setAudioPlayerListener(object : EnComAudioPlayer.OnEnAudioPlayerListener {
            override fun play(url: String?) {

            }

            override fun onPauseListener(url: String?) {

            }

            override fun onAudioFinished(url: String?) {
                audioPlayJsCallBack()
            }

            override fun onAudioReady(url: String?) {

            }

            override fun onAudioPreparing(url: String?) {

            }

            override fun stop() {

            }

            override fun onErrorListener(url: String?) {

            }
        })

        // The feedback player plays the asset cues and H5 sound effects. Its listener drives the
        // start of recording.
        mFeedBackPlayer = EnComAudioPlayer()
        mFeedBackPlayer?.setAudioPlayerListener(mFeedPlayerListener)

        // The presenter reports back through this object's UploadContract.View methods, mainly
        // submitToJs.
        mUploadAudioPresenter = UploadAudioPresenter(mActivity as AppCompatActivity)
        mUploadAudioPresenter?.attachView(this)
    }


    /**
     * 检查权限
     */
    private fun checkPermission() {
        // The callback only runs once RECORD_AUDIO is granted. On denial, requestAudioPermission
        // cancels the record on the page instead.
        requestAudioPermission(object : AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                activityRefrecence?.let {
                    val activity: Activity = activityRefrecence?.get() ?: return

                    // A network connection is required only to start recording. Example: offline
                    // while recording, the check passes and recordState stops the recording;
                    // offline while idle, a toast appears and nothing starts.
                    if (!CommonUtils.isNetWorkAvailable(activity) && !mVoiceCommonUtils!!.isRecording()) {
                        showMapSimpleTextToast(activity.getString(R.string.bcm__net_error))
                        return
                    }
                    // Acts as a toggle, so the same startRecord call either starts or stops
                    // recording depending on the engine state.
                    recordState()
                }
            }
        })
    }


    /**
     * 测评
     */
    internal val mRecordResultListener: TalEvalResultListener = object : TalEvalResultListener {
        override fun evalBegin() {

        }

        // The result counts only if the WAV file exists. Otherwise it becomes evalFailed(-1),
        // which shows a toast and cancels the record on the page.
        override fun evalSuccess(resultStr: String?, type: Int) {
            if (FileUtil.isFileExists(saveFilePath)) {
                if (mVoiceCommonUtils != null && mVoiceCommonUtils?.isRecording()!!) {
                    mVoiceCommonUtils?.cancelRecordAudio(null)
                }
                startConvert(resultStr, type)
            } else {
                evalFailed(-1, "录音数据保存失败，请重新评测")
            }
        }

        // Every failure path, including the conversion and missing-file paths, ends here, so the
        // page always gets cancelRecord after the toast.
        override fun evalFailed(errCode: Int, msg: String?) {
            ToastUtil.showToastShort(BcmptInitor.context, msg ?: "测评失败")
            NativeInvokeJsUtil.cancelRecord(mWebView)
        }

        // Does nothing once the activity is gone or finishing. A non-empty message is shown before
        // the page is told to cancel.
        override fun evalCancel(message: String?) {
            activityRefrecence?.let {
                val activity = activityRefrecence!!.get() ?: return
                if (activity.isFinishing) {
                    return
                }
                if (!StringUtils.isNullOrEmpty(message)) {
                    ToastDialog.getInstance().showSimpleTextToast(activity, message)
                }
                NativeInvokeJsUtil.cancelRecord(mWebView)
            }
        }

        override fun evalVolumeUpdate(volumeDB: Int) {

        }

        override fun evalRecordLengthOut() {

        }

        override fun evalRealTimeResult(currentText: String?) {

        }
    }


    /**
     * Stopping the page player first keeps H5 audio from playing over the cue and the recording.
     */
    internal fun recordState() {
        stopRead()
        mVoiceCommonUtils?.let {
            if (it.isRecording()) {//结束录音
                mRecordEnd = System.currentTimeMillis()
                it.stopRecordAudio()
                mAudioType = FEED_RECORD_AUDIO_FINISH
                setFeedAudio("recordStop.mp3")
            } else {//开始录音
                // Recording does not start here. It starts in mFeedPlayerListener.onAudioFinished
                // once this cue ends.
                mAudioType = FEED_RECORD_AUDIO_START
                setFeedAudio("recordStart.mp3")
            }
        }
    }

    /**
     * Reads assets under "sound/". A missing asset, or a collected activity, means no cue plays,
     * and so no recording starts after a start cue.
     */
    private fun setFeedAudio(fileName: String) {
        try {
            val activity = activityRefrecence?.get() ?: return
            val fileDescriptor =
                activity.assets.openFd("sound/$fileName")
            mFeedBackPlayer?.toggleAudio(fileDescriptor)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    private fun stopRead() {
        mAudioPlayer?.realStop()
    }

    /**
     * 上传答案
     */
    private fun uploadAnswer() {
        // Any playing page audio is stopped before the upload.
        if (mAudioPlayer?.isPlaying()!!) {
            mAudioPlayer?.stop()
        }
        val activity = activityRefrecence?.get() ?: return
        // An offline submit shows a toast and returns, leaving sentenceList filled but not
        // uploaded.
        if (!CommonUtils.isNetWorkAvailable(activity)) {
            showMapSimpleTextToast("提交失败")
            return
        }
        // The presenter uploads the files and later calls submitToJs with the resulting beans.
        mUploadAudioPresenter?.upLoadAliYunThenUpload(
            "audio",

            "english_workbook",
            sentenceList
        )
    }


    /**
     * Uses the callback registered most recently by audioPlayStopJsCallBack.
     */
    internal fun audioPlayJsCallBack() {
        startAudioRegister?.onCallBack("")
    }

    internal fun showMapSimpleTextToast(tips: String) {
        val activity = activityRefrecence?.get() ?: return
        DialogNewUtils.getInstance()
            .showSimpleMutipleLineTextToast(activity, tips) { }
    }

    /**
     * 音频格式转换
     */
    internal fun startConvert(resultStr: String?, type: Int) {
        // The null path, the missing-file path and the collected-activity path all report
        // evalFailed(-3), which cancels the record on the page.
        if (saveFilePath == null) {
            mRecordResultListener.evalFailed(-3, "测评文件为空")
            return
        }
        if (FileUtil.isFileExists(saveFilePath)) {
            val activity = activityRefrecence?.get()
            if (activity == null) {
                mRecordResultListener.evalFailed(-3, "测评文件为空")
                return
            }
            AudioConvertUtils.getInstance().convertAudio(File(saveFilePath), object :
                AudioConvertUtils.AudioConverterListener {
                // The original WAV is deleted and saveFilePath switches to the converted file, so
                // the page gets the converted path.
                override fun onSuccess(convertedFile: File?) {
                    FileUtil.deleteFile(saveFilePath)
                    saveFilePath = convertedFile.toString()
                    audioConvertResult(type, resultStr)
                }

                // The failure is reported, yet the result is still sent, with saveFilePath still
                // pointing at the unconverted WAV.
                override fun onFailure(error: Exception?) {
                    LoadingHelper.getInstance().hideLoading(activity)
                    mRecordResultListener.evalFailed(
                        -1,
                        "录音格式转换失败，仅可在本手机播放"
                    )
                    audioConvertResult(type, resultStr)
                }
            })
        } else {
            mRecordResultListener.evalFailed(-3, "测评文件为空")
        }
    }

    /**
     * type is the value the engine passed to evalSuccess, not mAudioType. A value other than 1 or
     * 2 sends nothing to the page. resultStr must be JSON whose "data" field holds the engine
     * result.
     */
    internal fun audioConvertResult(type: Int, resultStr: String?) {
        when (type) {
            MY_SOUND_TYPE -> {//综合
                val talSentEvalResult =
                    TalResultConvertUtil.convertSentEvalResult(JSONObject(resultStr).optString("data"))
                talSentEvalResult.result.url = saveFilePath
                talSentEvalResult.result.audioSentenceId = audioSentenceId
                Logger.e(GsonUtil.gson().toJson(talSentEvalResult))
                NativeInvokeJsUtil.recordResult(
                    mWebView,
                    GsonUtil.gson().toJson(talSentEvalResult)
                )
                NativeInvokeJsUtil.cancelRecord(mWebView)
                // Cleared after sending, so a later result without a new start request carries an
                // empty id.
                audioSentenceId = ""
            }
            FOLLOW_AUDIO_TYPE -> {//个人录音
                val talPredEvalResult =
                    TalResultConvertUtil.convertPredEvalResult(JSONObject(resultStr).optString("data"))
                talPredEvalResult.result.url = saveFilePath
                talPredEvalResult.result.audioSentenceId = audioSentenceId
                Logger.e(GsonUtil.gson().toJson(talPredEvalResult))
                NativeInvokeJsUtil.recordResult(
                    mWebView,
                    GsonUtil.gson().toJson(talPredEvalResult)
                )
                NativeInvokeJsUtil.cancelRecord(mWebView)
                audioSentenceId = ""
            }
        }
    }


    /**
     * Serialises the presenter's beans to JSON for the page. Nothing is sent if no callback was
     * registered.
     */
    override fun submitToJs(recordBeans: ArrayList<NativeUrlData>) {
        aliyunUploadJsCallback?.onCallBack(GsonUtil.gson().toJson(recordBeans))
    }

    /**
     * This method, the loading and state callbacks below, and uploadFailure all have empty bodies,
     * so the presenter's UI requests change nothing on screen here.
     */
    override fun showErrorMsg(msg: String?) {

    }

    override fun showLoadingDialog() {

    }

    override fun showLoadingDialog(msg: String?) {

    }

    fun showLoadingDialogNoBack(msg: String?) {

    }

    override fun hideLoadingDialog() {

    }

    override fun delayShowLoadingDialog(time: Long) {

    }

    override fun delayShowLoadingDialog(msg: String?, time: Long) {

    }

    override fun delayShowLoadingDialogNoBack(msg: String?, time: Long) {

    }

    override fun delayHideLoadingDialog() {

    }

    override fun stateLoading() {

    }

    override fun stateLoading(msg: String?) {

    }

    override fun delayStateLoading(time: Long) {

    }

    override fun delayStateLoading(msg: String?, time: Long) {

    }

    override fun delayStateMain() {

    }

    override fun stateEmpty() {

    }

    override fun stateEmpty(msg: String?, resourceId: Int) {

    }

    override fun stateError() {

    }

    override fun stateError(msg: String?, resourceId: Int, title: String?) {

    }

    override fun stateError(
        msg: String?,
        resourceId: Int,
        title: String?,
        listener: View.OnClickListener?
    ) {

    }

    override fun stateMain() {

    }

    override fun uploadFailure(string: String) {

    }


    /**
     * Path of the current recording. startConvert replaces it with the converted file's path when
     * conversion succeeds.
     */
    internal var saveFilePath: String? = null

    interface AllPermissionsGrantCallback {
        fun onAllPermissionsGranted()
    }

    /**
     * Only pauses page audio. A recording in progress and the feedback player are left running.
     */
    fun onStop() {
        if (mAudioPlayer?.isPlaying() == true) {
            mAudioPlayer?.stop()
        }
    }

    /**
     * Releases both players and the engine and drops the page callbacks, the web view and the
     * presenter. Any running conversion is cancelled, and the upload helper is released.
     */
    fun onDestroy() {
        mAudioPlayer?.destroy()
        mAudioPlayer = null
        mFeedBackPlayer?.destroy()
        mFeedBackPlayer = null
        mVoiceCommonUtils?.release()
        mVoiceCommonUtils = null
        startAudioRegister = null
        aliyunUploadJsCallback = null
        mUploadAudioPresenter?.detachView()
        mUploadAudioPresenter = null
        mWebView = null
        AudioConvertUtils.getInstance().cancelConvertAudio()
        AliYunFileHelper.getInstance().release()
    }


    /**
     * 申请录音权限
     */
    private fun requestAudioPermission(allPermissionsGrantCallback: AllPermissionsGrantCallback) {
        // A denial cancels the record on the page. If the activity is already gone, neither
        // callback runs and the page gets no reply.
        val grantedCallback = XesPermissionGrantedCallback { allPermissionsGrantCallback.onAllPermissionsGranted() }
        val deniedCallback = XesPermissionDeniedCallback {
            NativeInvokeJsUtil.cancelRecord(mWebView)
        }
        val permissions = arrayOf(Manifest.permission.RECORD_AUDIO)
        val activity = activityRefrecence?.get() ?: return
        BaseWebPermissionRequestUitl.request(activity,
            String.format(activity!!.getResources()
                .getString(R.string.basewebview_permission_to_apply_for),
                activity!!.getResources().getString(R.string.basewebview_permission_record_audio)),
            "语音测评功能需要录制音频权限",
            permissions,
            activity!!.getResources().getString(R.string.basewebview_permission_record_audio),
            grantedCallback, deniedCallback, true, true, 0
        )
    }

}
