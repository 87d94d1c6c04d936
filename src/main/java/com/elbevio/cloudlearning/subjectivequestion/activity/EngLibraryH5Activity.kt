/*
 * Hosts the English picture-book web pages in a bridge web view and answers their calls for native
 * recording, speech scoring, audio playback, uploads, sharing, screen rotation, video playback and
 * JSON file storage. onCreate works out the start URL from the intent and registers the bridge
 * handlers. It then starts the page request through initView, and getWebViewHeadEnd loads the
 * page. A recording request flows from startRecord through checkPermission and recordState into
 * the speech evaluator. mRecordResultListener then converts the saved audio, and
 * audioConvertResult sends the score back to the page. Several bridge callbacks are stored in
 * fields when the page registers them and are invoked later from lifecycle or player events, so
 * those calls reach the page only after it has registered.
 */
package com.elbevio.cloudlearning.subjectivequestion.activity

import android.Manifest
import android.content.Intent
import android.content.res.Configuration
import android.os.Bundle
import android.os.Handler
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.WindowManager
import android.widget.Button
import android.widget.EditText
import android.widget.Toast
import com.google.gson.reflect.TypeToken
import com.garrora.speech.entity.TalLanguageType
import com.garrora.xes.app.common.utils.GsonUtil.gson
import com.garrora.xes.app.common.utils.LogUtil
import com.garrora.xes.app.common.utils.storeage.FileUtil
import com.garrora.xes.app.permission.XesPermissionDeniedCallback
import com.garrora.xes.app.permission.XesPermissionGrantedCallback
import com.garrora.xes.app.resource.widget.webview.jsbridge.BridgeWebView
import com.garrora.xes.app.resource.widget.webview.jsbridge.CallBackFunction
import com.garrora.xes.app.share.util.XesShareType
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
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig
import com.elbevio.cloudlearning.bcmpt.manager.AliYunFileHelper
import com.elbevio.cloudlearning.bcmpt.manager.CLLogReportManager
import com.elbevio.cloudlearning.bcmpt.route.RouteManager
import com.elbevio.cloudlearning.bcmpt.utils.CommonUtils
import com.elbevio.cloudlearning.bcmpt.utils.Logger
import com.elbevio.cloudlearning.bcmpt.utils.StringUtils
import com.elbevio.cloudlearning.bcmpt.utils.ToastDialog
import com.elbevio.cloudlearning.bcmpt.utils.ToastUtil
import com.elbevio.cloudlearning.subjectivequestion.R
import com.elbevio.cloudlearning.subjectivequestion.bean.LibJumpFmParamBean
import com.elbevio.cloudlearning.subjectivequestion.bean.WriteJsonToSandboxBean
import com.elbevio.cloudlearning.subjectivequestion.constant.EnVueConstant
import com.elbevio.cloudlearning.subjectivequestion.constant.EngPicBookConstant
import com.elbevio.cloudlearning.subjectivequestion.constant.EnglishConfig
import com.elbevio.cloudlearning.subjectivequestion.listener.EnAudioPlayerListenerAdapter
import com.elbevio.cloudlearning.subjectivequestion.listener.EnRecordResultListenerAdapter
import com.elbevio.cloudlearning.subjectivequestion.util.AudioBroadcastUtil
import com.elbevio.cloudlearning.subjectivequestion.util.AudioConvertUtils
import com.elbevio.cloudlearning.englishtools.utills.utils.EnComAudioPlayer
import com.elbevio.cloudlearning.subjectivequestion.util.EnJsInvokeNativeUtil
import com.elbevio.cloudlearning.subjectivequestion.util.EnNativeInvokeJsUtil
import com.elbevio.cloudlearning.englishtools.utills.utils.EnglishCommonUtils
import com.elbevio.cloudlearning.subjectivequestion.util.H5BookWebToNativeCallback
import com.elbevio.cloudlearning.subjectivequestion.util.JsonCallback
import com.elbevio.cloudlearning.subjectivequestion.util.WriteJsonToSandboxBeanCallback
import com.elbevio.cloudlearning.subjectivequestion.view.SharePopWindow
import com.elbevio.cloudlearning.talvoice.TalResultConvertUtil
import com.elbevio.cloudlearning.talvoice.TalVoiceEvalUtilV2
import java.io.File
import java.io.IOException
import java.util.ArrayList
import java.util.UUID
import org.json.JSONException
import org.json.JSONObject

class EngLibraryH5Activity : BaseWebViewActivity(), UploadContract.View, H5BookWebToNativeCallback {
    /**
     * Used both as the local log tag and as the sub-module name in reportLog.
     */
    private val TAG = "[英语绘本]"
    /**
     * Start URL: the horizontal Home route by default, replaced by an intent url or by the routes
     * getIntentData builds for jumpType home or cover.
     */
    private var h5Url = ""

    /**
     * Stored when the page registers for rotation events; onConfigurationChanged calls it with an
     * empty string on every configuration change.
     */
    var screenOrientationJsCallback: CallBackFunction? = null
    /**
     * Set by aliyunUploadCallBack; submitToJs passes the uploaded records through it as JSON.
     */
    var aliyunUploadJsCallback: CallBackFunction? = null
    /**
     * Set by startPicbookVideoH5Callback and fired from onActivityResult after the video screen
     * returns OK.
     */
    var startPicbookVideoJsCallback: CallBackFunction? = null

    /**
     * Picks the start route in getIntentData: home or cover; any other value keeps h5Url as it is.
     */
    private var jumpType = ""
    private var mLibraryId = ""

    private lateinit var mUploadAudioPresenter: UploadAudioPresenter
    /**
     * Holds only the sentences of the latest submission, because submitCallBack clears it before
     * refilling it.
     */
    private val sentenceList = ArrayList<NativeUrlData>()

    private var mVoiceCommonUtils: TalVoiceEvalUtilV2? = null
    private var mAudioPlayer: EnComAudioPlayer? = null

    /**
     * Id of the sentence being recorded. It is read from the startRecord payload, attached to the
     * result, and reset to empty after each result is sent.
     */
    private var audioSentenceId = ""
    /**
     * Path of the current recording. After a successful format conversion it points at the
     * converted file instead.
     */
    private var saveFilePath: String? = null
    /**
     * Last startRecord payload. recordState parses it, so it has to be JSON with the recording
     * fields.
     */
    private var data: String? = ""

    /**
     * 0 by default, 1 when a cover jump carries a contentDetailId; sent to the page as isFromTask.
     */
    private var mIsFromTask = 0

    /**
     * Callback the page registers to be told that playback ended; see audioPlayJsCallBack.
     */
    private var startAudioRegister: CallBackFunction? = null

    private lateinit var baseH5Url: String  // 请求地址

    /**
     * Request code for the video screen, matched in onActivityResult.
     */
    private val REVIDEO_PLAY_REQUEST = 100

    /**
     * Only filled for cover jumps that carry a jsonString; otherwise the URL gets an empty cla_id.
     */
    private var cla_id = ""

    override fun getLayout(): Int  = R.layout.subjective_envue_activity_library

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // baseH5Url has to be set before getIntentData, which builds its routes from it. The
        // default h5Url is derived from it the same way.
        baseH5Url = EnglishConfig.ENGLISH_LIBRARY_H5 + "/index.html#/"
        h5Url = "${baseH5Url}horizontal/Home"
        // The presenter is created and attached before any page can submit, because submitCallBack
        // hands uploads to it; this activity is the view side, implementing submitToJs and
        // uploadFailure.
        mUploadAudioPresenter = UploadAudioPresenter(this)
        mUploadAudioPresenter.attachView(this)
        getIntentData()
        // Bridge handlers are registered before initView starts the page request, so they exist by
        // the time the page is loaded.
        registerWebToNative()

        initView()
        initData()

    }

    private fun initData() {
    }

    override fun onStart() {
        super.onStart()
    }
    override fun onResume() {
        super.onResume()
        // The evaluation listener is set again on every resume, so recording results go to
        // mRecordResultListener whenever this screen comes back to the front.
        mVoiceCommonUtils?.setTalEvalResultListener(mRecordResultListener)
        AudioBroadcastUtil.sendMediaBeginPlayBroadcast()
    }

    /**
     * intent跳转携带的数据
     */
    private fun getIntentData() {
        // A non-empty url extra replaces the default start page; the home and cover jumps below
        // can override it again.
        val url = intent.getStringExtra("url")?.toString()
        if (!TextUtils.isEmpty(url)) {
            h5Url = url.toString()
        }
        reportLog("绘本加载URL：$h5Url")
        jumpType = intent.getStringExtra("jumpType")?:""

        // Type and level are used only by the home route.
        var libType = EngPicBookConstant.getLibType()
        var libLevel = EngPicBookConstant.getLibLevel()
        if(jumpType == "home") {
            // When ClConfig.isXesPhone is set, the vertical Home layout is used, otherwise the
            // horizontal one.
            if(ClConfig.isXesPhone){
                h5Url = "${baseH5Url}vertical/Home?libraryTypeId=${libType}&libraryLevelId=${libLevel}"
            }else {
                h5Url = "${baseH5Url}horizontal/Home?libraryTypeId=${libType}&libraryLevelId=${libLevel}"
            }
        }
        // Worked case: libraryId L1 with jsonString {"contentDetailId":"C9"} gives mLibraryId C9
        // and isFromTask 1. If the JSON lacks contentDetailId or cannot be parsed, a toast shows
        // and L1 with isFromTask 0 is kept; with no jsonString there is no toast.
        if (jumpType == "cover") {
            mLibraryId = intent.getStringExtra("libraryId") ?: ""
            val jsonString = intent.getStringExtra("jsonString")
            if (!TextUtils.isEmpty(jsonString)) {
                try {
                    cla_id = intent?.getStringExtra("cla_id") ?: ""
                    val contentDetailId = JSONObject(jsonString).optString("contentDetailId", "")
                    if (!StringUtils.isNullOrEmpty(contentDetailId)) {
                        mLibraryId = contentDetailId
                        mIsFromTask = 1
                    } else {
                        ToastUtil.showMessage(this, "数据异常", Toast.LENGTH_SHORT)
                    }
                } catch (e: JSONException) {
                    ToastUtil.showMessage(this, "数据异常", Toast.LENGTH_SHORT)
                }
            }
            // When ClConfig.isXesPhone is set, the introduction route is used, otherwise the other
            // introduction route.
            if(ClConfig.isXesPhone){
                h5Url = "${baseH5Url}introduction?libraryId=${mLibraryId}&isFromTask=$mIsFromTask&&cla_id=${cla_id}"
            }else {
                h5Url = "${baseH5Url}IntroductionPageiPad?libraryId=${mLibraryId}&isFromTask=$mIsFromTask&&cla_id=${cla_id}"
            }
        }
    }

    private fun initView() {
        // The engine is set up for English with 20 as both front and back VAD time and a default
        // eval type; recordState calls setEvalType again with each request's coreType.
        mVoiceCommonUtils = TalVoiceEvalUtilV2.getInstance()
        mVoiceCommonUtils?.authHandle()
        mVoiceCommonUtils?.initEngine(TalLanguageType.LANG_TYPE_EN)
                ?.setEvalFrontVadTime(20f)
                ?.setEvalBackVadTime(20f)
                ?.setEvalType("en.pred.score")
        // Every way playback can end (stop, pause, finish or error) notifies the page through
        // audioPlayJsCallBack, so the page hears about the end whatever caused it.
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

            override fun onErrorListener(url: String?) {
                super.onErrorListener(url)
                audioPlayJsCallBack()
            }
        })
        // The page itself is loaded in getWebViewHeadEnd, which is overridden below.
        getWebViewHead(h5Url)
    }

    /**
     * Loads h5Url once the base class signals that the head step has ended.
     */
    override fun getWebViewHeadEnd() {
        super.getWebViewHeadEnd()
        loadWeb()
    }

    /**
     * 点击提交按钮，提交填写的URL
     */
    private fun onLoadWebClick(view: View?) {
        CommonUtils.setMySP(
                this@EngLibraryH5Activity, "sp_login_xes", "h5SPet",
                findViewById<EditText>(R.id.et_url).getText().toString()
        )
        findViewById<EditText>(R.id.et_url).setVisibility(View.GONE)
        findViewById<Button>(R.id.btn_go).setVisibility(View.GONE)
        if (findViewById<EditText>(R.id.et_url).getText().toString().length > 0) {
            val pathUrl =
                    "http://" + findViewById<EditText>(R.id.et_url).getText().toString()
            loadUrl(pathUrl)
            Logger.e(pathUrl)
        } else {
            loadUrl(h5Url)
        }
    }

    private fun loadWeb() {
        // An empty h5Url loads nothing.
        if (h5Url!!.isNotEmpty()) {
            loadUrl(h5Url)
        }
    }

    /**
     * Wires each page-side handler name to native code. The same webToNativeListener receives the
     * recording, playback, upload and navigation calls. Rotation and video calls reach this
     * activity through H5BookWebToNativeCallback, and share requests go to checkPermission with
     * share set to true.
     */
    private fun registerWebToNative() {
        // 注册native信息给h5
        JsInvokeNativeUtil.nativeInfoRegister(
            mWebView as BridgeWebView,
            ExtendInfo(null),
            0
        )
        // 注册开始录音回调函数
        JsInvokeNativeUtil.startRecordRegister(mWebView as BridgeWebView, webToNativeListener)
        // 注册取消录音回调函数
        JsInvokeNativeUtil.cancelAudioRegister(mWebView as BridgeWebView, webToNativeListener)
        // 注册停止录音回调函数
        JsInvokeNativeUtil.stopRecordRegister(mWebView as BridgeWebView, webToNativeListener)
        // 注册开始播放回调函数
        JsInvokeNativeUtil.startAudioRegister(mWebView as BridgeWebView, webToNativeListener, webToNativeListener)
        // 注册播放完成回调函数
        JsInvokeNativeUtil.stopAudioRegister(mWebView as BridgeWebView, webToNativeListener)
        // 注册阿里云信息
        JsInvokeNativeUtil.aliyunUploadRegister(
            mWebView as BridgeWebView,
            webToNativeListener
        )
        //分享
        JsInvokeNativeUtil.shareRegister(this, mWebView as BridgeWebView) { data -> checkPermission(true, data) }
        // 横竖屏旋转
        EnJsInvokeNativeUtil.screenOrientationRegister(
                mWebView as BridgeWebView,
                this,
                this
        )

        // 注册打开原生页面监听
        JsInvokeNativeUtil.openNativeViewRegister(mWebView as BridgeWebView, webToNativeListener)
        // 解决录音资源冲突问题
        EnJsInvokeNativeUtil.fixAudioConflictRegister(mWebView as BridgeWebView)
        // 注册播放视频回调
        EnJsInvokeNativeUtil.startPicbookVideoRegister(mWebView as BridgeWebView, this)

        // Stores each entry of jsonList as its own file. The entry's json is serialized and
        // written under xes_en_exercise_native_answer with a random UUID plus -android.json as its
        // name. The page gets back the jsonId with the full path for each entry, and an empty
        // jsonList is answered with an empty list.
        val handlerName = "xesApp_nativeAbility_writeJsonToSandbox"
        mWebView.registerHandler(handlerName) { data, function ->
            val writeJsonToSandboxBean = gson().fromJson(data, WriteJsonToSandboxBean::class.java)
            val jsonCallbacks = ArrayList<JsonCallback>()
            for (bean in writeJsonToSandboxBean.jsonList) {
                val fileContent = gson().toJson(bean.json)
                val fileName = UUID.randomUUID().toString() + "-android.json"
                EnglishCommonUtils._instance.writeTxtToFile(
                    fileContent,
                    EnVueConstant.xes_en_exercise_native_answer,
                    fileName
                )
                jsonCallbacks.add(
                    JsonCallback(
                        bean.jsonId,
                        EnVueConstant.xes_en_exercise_native_answer + fileName
                    )
                )
            }
            function.onCallBack(gson().toJson(WriteJsonToSandboxBeanCallback(jsonCallbacks)))
        }
        // Removes the answer directory that the write handler fills, through FileUtil.deleteDir.
        val deleteHandlerName = "xesApp_nativeAbility_deleteJsonFromSandbox"
        mWebView.registerHandler(deleteHandlerName
        ) { data, function ->
            FileUtil.deleteDir(
                    EnVueConstant.xes_en_exercise_native_answer
            )
        }

    }

    /**
     * 监听横竖屏切换
     *
     * @param newConfig
     */
    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        // The page is told of any configuration change, not only rotation, before the window flags
        // change.
        screenOrientationJsCallback?.onCallBack("")
        // Landscape hides the status bar with FLAG_FULLSCREEN and any other orientation clears it;
        // both changes are posted to the main looper to run after the current message.
        if (newConfig.orientation == Configuration.ORIENTATION_LANDSCAPE) {
            Handler(mainLooper).post {
                    window.setFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN,
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
        } else {
            Handler(mainLooper).post {
                    window.clearFlags(
                            WindowManager.LayoutParams.FLAG_FULLSCREEN
                    )
                }
        }
    }

    /**
     * Receives evaluation results. evalSuccess converts the saved recording before handing the
     * score to audioConvertResult, while cancel or failure tells the page to end its recording
     * state.
     */
    private val mRecordResultListener =
        object : EnRecordResultListenerAdapter() {
            override fun evalSuccess(
                    result: String?,
                    mode: Int
            ) {
                super.evalSuccess(result, mode)
                // If no file was written at saveFilePath, the result is dropped and reported as
                // failure -1.
                if (FileUtil.isFileExists(saveFilePath)) {
                    showLoadingDialog()
                    // A loading dialog covers the conversion, and every branch hides it.
                    AudioConvertUtils.getInstance().convertAudio(
                            File(saveFilePath), object : AudioConvertUtils.AudioConverterListener {
                        override fun onSuccess(file: File?) {
                            hideLoadingDialog()
                            // When the converted file exists, the original is deleted and the
                            // converted path is sent. Otherwise the result is still sent with the
                            // original path, after a toast saying it plays only on this phone.
                            if (FileUtil.isFileExists(file?.absolutePath)) {
                                // 删除原文件
                                FileUtil.delete(saveFilePath)
                                saveFilePath = file?.absolutePath
                                audioConvertResult(mode, result)
                            } else {
                                ToastUtil.showToastShort(
                                        BcmptInitor.context,
                                        "录音格式转换失败，仅可在本手机播放"
                                )
                                audioConvertResult(mode, result)
                            }
                        }

                        // Conversion errors are handled like a missing output: a toast shows, then
                        // the unconverted path is reported.
                        override fun onFailure(error: Exception?) {
                            hideLoadingDialog()
                            ToastUtil.showToastShort(
                                    BcmptInitor.context, "录音格式转换失败，仅可在本手机播放"
                            )
                            audioConvertResult(mode, result)
                        }
                        })
                } else {
                    evalFailed(-1, "录音数据保存失败，请重新评测")
                }
            }

            override fun evalCancel(msg: String?) {
                super.evalCancel(msg)
                NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
                // Null or empty messages cancel without a toast.
                if (msg != null && !TextUtils.isEmpty(msg)) {
                    ToastUtil.showShortToast(this@EngLibraryH5Activity, msg)
                }
            }

            override fun evalFailed(errCode: Int, errMsg: String?) {
                super.evalFailed(errCode, errMsg)
                NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
            }
        }

    /**
     * Receives page calls. Upload and playback-end callbacks are stored for later, and the other
     * calls act at once.
     */
    private val webToNativeListener: WebToNativeListener =
        object : WebToNativeListener() {
            override fun aliyunUploadCallBack(registerFunction: CallBackFunction) {
                super.aliyunUploadCallBack(registerFunction)
                aliyunUploadJsCallback = registerFunction
            }

            override fun startRecord(datas: String?) {
                super.startRecord(datas)
                // The payload is kept in the data field because recordState reads it after the
                // permission prompt returns.
                data = datas
                checkPermission(false, data)
            }

            override fun stopRecord(data: String?) {
                super.stopRecord(data)
                mVoiceCommonUtils?.stopRecordAudio()
            }

            override fun cancelRecord() {
                super.cancelRecord()
                mVoiceCommonUtils?.cancelRecordAudio("")
                // The page is told to cancel right away, without waiting for an evaluator
                // callback.
                NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
            }

            override fun stopAudio() {
                super.stopAudio()
                mAudioPlayer?.stop()
            }

            override fun openNativeView(
                    title: String?,
                    name: String?,
                    url: String?,
                    data: String?,
                    needPush: String?
            ) {
                super.openNativeView(title, name, url, data, needPush)
                // The listen list route takes typed extras from LibJumpFmParamBean, and
                // jumpFromLibrary is true only for the string 1. Any other url is routed with data
                // passed unchanged as one string extra.
                if (url == "/englishPassiveListen/listenListActivity") {
                    val bean = gson().fromJson(data, LibJumpFmParamBean::class.java)
                    RouteManager.build("/englishPassiveListen/listenListActivity")
                            .withString("listenListId", bean?.listenListId)
                            .withString("targetAudioId", bean?.targetAudioId)
                            .withBoolean("jumpFromLibrary", bean?.jumpFromLibrary == "1")
                            .navigation(this@EngLibraryH5Activity)
                } else {
                    RouteManager.build(url).withString("data", data).navigation(this@EngLibraryH5Activity)
                }
            }

            override fun audioPlayStopJsCallBack(registerFunction: CallBackFunction) {
                super.audioPlayStopJsCallBack(registerFunction)
                startAudioRegister = registerFunction
            }

            override fun startAudio(url: String?) {
                super.startAudio(url)
                if (url != null) {
                    if (url.startsWith("nativeSoundEffect:///")) {
                        playAssetAudio(url.replace("nativeSoundEffect:///", ""))
                    } else {
                        mAudioPlayer?.toggleAudio(url)
                    }
                }
            }

            override fun submitCallBack(data: String) {
                super.submitCallBack(data)
                // The list is cleared first so that a repeated submit uploads only the new
                // sentences.
                sentenceList.clear()
                // Reads the list field as a JSON string and parses it into NativeUrlData entries.
                val list = JSONObject(data).optString("list")
                val type = object : TypeToken<List<NativeUrlData>>() {}.type
                val beans: List<NativeUrlData> = gson().fromJson(list, type)
                sentenceList.addAll(beans)
                mUploadAudioPresenter.upLoadAliYunThenUpload(
                    "audio",
                    "english-library",
                    sentenceList
                )
                reportLog("英语绘本提交数据：$data")
            }
        }

    /**
     * Mode 1 uses the sentence conversion and mode 2 the pred conversion. Both attach saveFilePath
     * and audioSentenceId, send the result, end the page's recording state and clear the id. Any
     * other mode sends nothing.
     */
    protected fun audioConvertResult(mode: Int, result: String?) {
        if (mode == 1) {
            val bean = TalResultConvertUtil.convertSentEvalResult(JSONObject(result).optString("data"))
            bean.getResult().setUrl(saveFilePath)
            bean.getResult().setAudioSentenceId(audioSentenceId)
            Logger.e(gson().toJson(bean))
            NativeInvokeJsUtil.recordResult(mWebView as BridgeWebView, gson().toJson(bean))
            NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
            audioSentenceId = ""
        } else if (mode == 2) {
            val bean = TalResultConvertUtil.convertPredEvalResult(JSONObject(result).optString("data"))
            bean.getResult().setUrl(saveFilePath)
            bean.getResult().setAudioSentenceId(audioSentenceId)
            Logger.e(gson().toJson(bean))
            NativeInvokeJsUtil.recordResult(mWebView as BridgeWebView, gson().toJson(bean))
            NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
            audioSentenceId = ""
        }
    }

    /**
     * 播放app assets 文件夹下音频
     *
     * @param name
     */
    private fun playAssetAudio(name: String?) {
        // If the asset cannot be opened, the error is only printed and nothing is played.
        try {
            val afd = assets.openFd("sound/$name")
            mAudioPlayer?.toggleAudio(afd)
        } catch (e: IOException) {
            e.printStackTrace()
        }
    }

    /**
     * Lets checkPermission choose the step that runs after the audio grant.
     */
    interface AllPermissionsGrantCallback {
        /**
         * 数据权限申请全部通过
         */
        fun onAllPermissionsGranted()
    }

    /**
     * Counterpart for the storage grant, used by sharing.
     */
    interface StoragePermissionGrantCallback {
        fun onStoragePermissionGranted()
    }

    /**
     * With share true, storage permission is requested and then data is shared. With share false,
     * audio permission is requested and recordState toggles recording, reading the data field
     * rather than this parameter.
     */
    private fun checkPermission(share: Boolean, data: String?) {
        val recordCallback = object : AllPermissionsGrantCallback {
            override fun onAllPermissionsGranted() {
                // Offline with no recording running blocks the start. Offline while a recording is
                // running still reaches recordState, which then stops that recording.
                if (!CommonUtils.isNetWorkAvailable(this@EngLibraryH5Activity)) {
                    if (!mVoiceCommonUtils!!.isRecording()) {
                        ToastUtil.showShortToast(
                                BcmptInitor.context, getString(R.string.bcm__net_error)
                        )
                        return
                    }
                }
                recordState()
            }
        }
        val saveCallback = object : StoragePermissionGrantCallback {
            override fun onStoragePermissionGranted() {
                // The same network check runs before the share popup is shown.
                if (!CommonUtils.isNetWorkAvailable(this@EngLibraryH5Activity)) {
                    if (!mVoiceCommonUtils!!.isRecording()) {
                        ToastUtil.showShortToast(
                                BcmptInitor.context, getString(R.string.bcm__net_error)
                        )
                        return
                    }
                }
                this@EngLibraryH5Activity.share(data)
            }
        }
        if(share) {
            requestStoragePermission(saveCallback)
        }else{
            requestAudioPermission(recordCallback)
        }
    }

    /**
     * Toggles recording: a running recording is stopped, otherwise a new one is started from the
     * stored payload.
     */
    private fun recordState() {
        if (mVoiceCommonUtils == null) {
            return
        }
        if (mVoiceCommonUtils!!.isRecording()) {
            mVoiceCommonUtils!!.stopRecordAudio()
        } else {
            val json = JSONObject(data)
            audioSentenceId = json.optString("audioSentenceId")
            val content = json.optString("content")
            val coreType = json.optString("coreType")
            // grade_tight defaults to 1 when it is missing.
            val grade = json.optInt("grade_tight", 1)
            // Each take gets a fresh UUID wav path under the library directory, and the
            // exists-then-delete step clears any file already there.
            saveFilePath = File(
                    EnVueConstant.xes_en_library + "LOCALPATH", UUID.randomUUID()
                    .toString() + ".wav"
            ).toString()
            if (FileUtil.isFileExists(saveFilePath)) {
                FileUtil.delete(saveFilePath)
            }
            mVoiceCommonUtils!!.setEvalType(coreType.toInt())
            // Empty content cancels on the page before any recording starts; by then the eval type
            // has already been set.
            if (TextUtils.isEmpty(content)) {
                NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
                return
            }
            mVoiceCommonUtils!!.startRecordAndEval(content, saveFilePath, grade)
        }
    }

    override fun onWindowFocusChanged(hasFocus: Boolean) {
        super.onWindowFocusChanged(hasFocus)
    }

    private fun audioPlayJsCallBack() {
        // Sends an empty string; nothing happens until the page has registered through
        // audioPlayStopJsCallBack.
        startAudioRegister?.onCallBack("")
    }

    /**
     * 上传完成后API回调
     *
     * @param recordBeans
     */
    override fun submitToJs(recordBeans: ArrayList<NativeUrlData>) {
        // Passes the uploaded records as JSON to the callback stored by aliyunUploadCallBack;
        // nothing is sent if the page never registered one.
        aliyunUploadJsCallback?.onCallBack(gson().toJson(recordBeans))
    }

    override fun uploadFailure(msg: String) {
        ToastUtil.showToastShort(BcmptInitor.context, msg)
    }

    override fun startPicbookVideoH5Callback(registerCallBack: CallBackFunction) {
        this.startPicbookVideoJsCallback = registerCallBack
    }

    override fun startPicbookVideo(url: String, title: String) {
        RouteManager.build("/englishVue/EngVideoPicbookPlay")
            .withString("videoUrl", url)
            .withString("videoTitle", title)
            .navigation(this, REVIDEO_PLAY_REQUEST)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        if (requestCode == REVIDEO_PLAY_REQUEST && resultCode == RESULT_OK) {
            // The page is notified 100 ms after an OK return from the video screen; any other
            // result sends nothing.
            Handler(mainLooper).postDelayed({ startPicbookVideoJsCallback?.onCallBack("") }, 100)
        }
    }

    override fun screenOrientationH5Callback(registerCallBack: CallBackFunction) {
        screenOrientationJsCallback = registerCallBack
    }

    override fun onDestroy() {
        // The player, evaluator, converter and upload helper are released before super.onDestroy
        // runs.
        mAudioPlayer?.destroy()
        mVoiceCommonUtils?.release()
        AudioConvertUtils.getInstance().cancelConvertAudio()
        AliYunFileHelper.getInstance().release()
        super.onDestroy()
    }

    private fun requestStoragePermission(callback: StoragePermissionGrantCallback) {
        val grantedCallback = XesPermissionGrantedCallback {
                callback.onStoragePermissionGranted()
            }
        val deniedCallback = XesPermissionDeniedCallback {
                // A denial only shows a toast that points to the app's permission settings.
                ToastDialog.getInstance().showSimpleTextToast(
                        this@EngLibraryH5Activity, "请在设置－应用－乐读－权限中打开存储权限"
                )
            }
        BaseWebPermissionRequestUitl.request(
                this@EngLibraryH5Activity,
                String.format(
                        resources.getString(R.string.basewebview_permission_to_apply_for),
                        resources.getString(R.string.basewebview_permission_write_external_storage)
                ),
                "英语绘本分享需要存储权限",
                arrayOf(Manifest.permission.WRITE_EXTERNAL_STORAGE),
                resources.getString(R.string.basewebview_permission_write_external_storage),
                grantedCallback,
                deniedCallback,
                true, true, 0
        )
    }
    private fun requestAudioPermission(callback: AllPermissionsGrantCallback) {
        val grantedCallback = XesPermissionGrantedCallback {
                callback.onAllPermissionsGranted()
            }
        val deniedCallback = XesPermissionDeniedCallback {
            // A denial ends the page's recording state so the page does not wait for a recording.
            NativeInvokeJsUtil.cancelRecord(mWebView as BridgeWebView)
        }

        BaseWebPermissionRequestUitl.request(this@EngLibraryH5Activity,
                String.format(
                    resources.getString(R.string.basewebview_permission_to_apply_for),
                    resources.getString(R.string.basewebview_permission_record_audio)
                ),
            "英语绘本需要录制音频权限",
            arrayOf(Manifest.permission.RECORD_AUDIO),
            resources.getString(R.string.basewebview_permission_record_audio),
            grantedCallback,
            deniedCallback,
            true,
            true,
            0)


    }

    /**
     * 分享
     */
    private fun share(data: String?) {
        // Reads url, title, shareDescription and remoteCoverUrl. Missing keys become empty
        // strings, so a missing url ends in the failure toast.
        val json = JSONObject(data)
        val url = json.optString("url")
        val title = json.optString("title")
        val shareDescription = json.optString("shareDescription")
        val remoteCoverUrl = json.optString("remoteCoverUrl")
        share(url, title, shareDescription, remoteCoverUrl, mWebView)
    }

    private fun share(
            url: String?,
            title: String?,
            shareDescription: String?,
            remoteCoverUrl: String?,
            rootId: View
    ) {
        if (!StringUtils.isNullOrEmpty(url)) {
            // The popup offers two share types and is anchored to the bottom of the web view.
            val sharePopWindow = SharePopWindow.Builder(this)
                    .setTitle(title)
                    .setDescription(shareDescription)
                    .setThumbNetImageUrl(remoteCoverUrl)
                    .setUrl(url)
                    .addShareType(XesShareType.Type.WEIXIN, XesShareType.Type.WEIXINCIRCLE)
                    .builder()
            sharePopWindow.showAtLocation(rootId, Gravity.BOTTOM, 0, 0)
        } else {
            ToastUtil.showToastShort(BcmptInitor.context, "获取分享 id 失败 ")
        }
    }

    private fun reportLog(msg: String) {
        // Logs the message locally and also reports it to the server under TAG as the sub-module.
        LogUtil.d(TAG, msg)
        // 上报信息到服务器
        CLLogReportManager.log()
            .addSubModule(TAG)
            .addContent(msg).report()
    }

    override fun onRestart() {
        super.onRestart()
        // H5项目返回前台通知
        EnNativeInvokeJsUtil.handleNativeAppActiveBack(mWebView as BridgeWebView)
    }

    override fun onStop() {
        super.onStop()
        // H5项目暂停通知
        EnNativeInvokeJsUtil.handleNativeAppInActiveBack(mWebView as BridgeWebView)
        // 停止音频播放
        if (mAudioPlayer?.isPlaying == true) {
            mAudioPlayer?.stop()
        }
    }

}
