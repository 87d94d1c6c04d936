/*
 * Abstract base activity for class playback screens, with subclasses supplying the views, the
 * playback controller, the point view and the settlement view. onCreate finishes at once if the
 * activity is being restored. Otherwise it picks the view model from the live type, registers the
 * pomelo channel, starts playback with the intent's data source, builds the playback layer and the
 * settlement flow, and starts the SDK and logging services. Pomelo messages go to the view model
 * through actionPomeloMessage, and the end of playback runs through iPlayBackEndListener into the
 * settlement controller. onDestroy releases the controllers, the shared singletons and the
 * LiveDataBus.
 */
package com.garrora.xol.online.playback.common

import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.text.TextUtils
import android.util.Log
import android.view.Gravity
import android.view.SurfaceHolder
import android.view.TextureView
import android.view.View
import android.view.WindowManager
import android.widget.FrameLayout

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProviders

import com.garrora.xes.app.common.utils.toast.ToastUtil
import com.garrora.xol.base.business.aliyun.AliyunLogManager
import com.garrora.xol.base.business.aliyun.AliyunUploadManager
import com.garrora.xol.base.business.aliyun.fulllink.base.FullLinkLogManager
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel
import com.garrora.xol.base.business.databus.LiveDataBus
import com.tormetra.lele.lib_base.business.eyesprotect.EyesProtectUtil
import com.garrora.xol.base.business.global.AppGlobal
import com.garrora.xol.base.business.global.DeviceType
import com.garrora.xol.base.business.global.LiveInfo
import com.garrora.xol.base.business.http.AnyNetWorkManager
import com.tormetra.lele.lib_base.business.mvp.Presenter.IBasePresenter
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager
import com.garrora.xol.base.business.templatedata.TemplateDataManager
import com.garrora.xol.base.business.utility.DensityUtil
import com.garrora.xol.base.business.utility.GsonUtils
import com.garrora.xol.base.business.utility.LogUtil
import com.garrora.xol.base.business.utility.MediaPlayUtil
import com.garrora.xol.base.business.utility.Toasty
import com.garrora.xol.base.business.utility.split.LayerSizeAdapterUtil
import com.garrora.xol.newclass.business.base.view.BaseBusinessActivity
import com.garrora.xol.newclass.business.base.view.IPlayBackEndListener
import com.garrora.xol.newclass.business.classroom.submodules.finishsettlement.view.AbstractFinishSettlementView
import com.garrora.xol.newclass.interact.base.manager.InteractLisenter
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil
import com.garrora.xol.newclass.interact.base.view.BaseTransactionFragment
import com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch.ChannelPomeloDispatchManager
import com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch.IChannelDispatchPomeloAction
import com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch.IChannelPomeloDispatch
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType
import com.garrora.xol.newclass.online.base.ClassStateRecover
import com.garrora.xol.newclass.online.playback.view.subview.PlaybackToastDialog
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager
import com.garrora.xol.newclass.online.ui.prompt.PopupManager
import com.garrora.xol.newclass.online.utility.PlaybackChatMessagesUtil
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalKeyUtil
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService
import com.garrora.xol.online.incentive.newclass.logic.DealMessageLogic
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager
import com.garrora.xol.online.incentive.newclass.ranklist.viewmodel.IncentiveVm
import com.garrora.xol.online.incentive.newclass.tutorbubble.viewmodel.TutorBubbleManager
import com.garrora.xol.online.playback.common.layer.PlaybackClassController
import com.garrora.xol.online.playback.common.layer.PlaybackClassVM
import com.garrora.xol.online.playback.common.model.PlayBackInteractionTimesModel
import com.garrora.xol.online.playback.common.model.logics.PlaybackLog
import com.garrora.xol.online.playback.common.model.logics.PlaybackNetLogic
import com.garrora.xol.online.playback.common.model.logics.PlaybackTrackLogic
import com.garrora.xol.online.playback.common.settlement.FinishSettlementController
import com.garrora.xol.online.playback.common.video.interfaces.IPlayBackRootControl
import com.garrora.xol.online.playback.common.view.CloseInteractTipsView
import com.garrora.xol.online.playback.common.view.PointView
import com.garrora.xol.online.playback.common.vm.AIRecordVM
import com.garrora.xol.online.playback.common.vm.PlayBackVM
import com.garrora.xol.online.playback.common.vm.SelfStudyVM
import com.cytato.commonutils.io.PreferenceUtils

import okhttp3.ResponseBody

import per.goweii.anylayer.PopupLayer

import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * Implements IChannelDispatchPomeloAction so the channel dispatcher created in onCreate can
 * deliver teacher messages here, and InteractLisenter for interaction stop and view callbacks.
 */
abstract class BaseBusinessPlayBackActivity : BaseBusinessActivity<IBasePresenter<*>>(),
        IChannelDispatchPomeloAction, InteractLisenter {
    /**
     * Used as the log tag and as the main module name in aliyunLog.
     */
    val TAG = "BaseBusinessPlayBackActivity"
    /**
     * Assigned only in initLiveData, which onCreate calls after initBindingView, so a subclass's
     * initBindingView must not read it or it throws UninitializedPropertyAccessException.
     */
    protected lateinit var viewModel: BasePlayBackVm
    /**
     * onCreate overwrites this with the "dataSource" extra; getStringExtra returns null when the
     * extra is absent, so the default string does not survive in that case.
     */
    protected var mDataSource: String? = "YUNXUEXI" //数据来源
    /**
     * Reached only in initPointView to get the video's bottom frame; while it is null the point
     * view is never attached.
     */
    protected var mIPlayBackRootControl: IPlayBackRootControl? = null

    // ----------- 互动是否需要使用到的？？？-----------//
    /**
     * 存放互动条目的 id 和 对应的互动页面（Fragment）
     */
    protected val supportInteractMap = HashMap<String, Class<out BaseTransactionFragment<*, *>>>()

    /**
     * 存放互动条目的 id 对应的互动条目白名单类型
     */
    protected val whiteInteractList = ArrayList<String>()
    var hasCameraPermission = false//相机权限
    var hasMicPermission = false//录音权限
    var hasStoragePermission = false //存储权限
    // ------------ 互动结束---------------//
    private var finishSettlementController: FinishSettlementController? = null
    /**
     * Supplied by the subclass; started and stopped with the activity's onStart/onStop, then torn
     * down in onDestroy with onDestroy() followed by release().
     */
    private var playbackClassController: PlaybackClassController? = null
    private var mPlayBackInteractHelper: PlayBackInteractHelper? = null
    /**
     * Created with this activity as the action target, so every channel message ends in
     * actionPomeloMessage; released in onDestroy.
     */
    private var channelPomeloDispatch: IChannelPomeloDispatch<TeacherPomeloManager.ChatMessage>? = null
    private var isChange: Boolean = false
    /**
     * Created lazily on the main looper in onCreate; onDestroy removes all its callbacks and nulls
     * it, so the delayed ready report cannot run after exit.
     */
    private var handler: Handler? = null
    /**
     * Anchor view for the close-tips popup shown by showCloseTips.
     */
    private var mSkipInteractView: View? = null

    private var incentiveVm: IncentiveVm? = null
    private var mPointView: PointView? = null
    /**
     * Coin total shown in the bottom point view. A successful total request replaces it, and
     * accompany point messages add to it before the next refresh.
     */
    internal var mPointCount: Int = 0
    private var popupLayer: PopupLayer? = null
    private var popupManager: PopupManager? = null
    /**
     * Set in initFinishSettlement; onBackPressed and the type-4 button event both call onEnd on
     * it, except in self-study classes.
     */
    var iPlayBackEndListener: IPlayBackEndListener? = null
        set(iPlayBackEndListener) {
            // Logs every assignment, including null, to trace who replaced the end listener.
            LogUtil.d(TAG) { "setIPlayBackEndListener $iPlayBackEndListener" }
            field = iPlayBackEndListener
        }

    /**
     * Order matters here: the view model must exist before the pomelo dispatcher, startV2,
     * initListener and the playback controller use it, and mDataSource must be read before startV2
     * and initPlaybackController consume it.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        //状态被杀 状态丢失
        if (savedInstanceState != null) {
            finish()
            return
        }
        val map = HashMap<String, Any>()
        // The view event carries content_type 2 for real playback and 1 otherwise.
        if (AppGlobal.getInstance().isRealPlayback) {
            map["content_type"] = 2
        } else {
            map["content_type"] = 1
        }
        PlaybackTrackLogic.trackView("playback_view", map)
        AppGlobal.getInstance().setAccompanyAudioVideoChating(false)
        // initBindingView runs before initLiveData, so the subclass binds its layout before
        // viewModel is assigned.
        initBindingView()
        initLiveData()
        channelPomeloDispatch = ChannelPomeloDispatchManager.createDispatchPomelo(this)
        channelPomeloDispatch?.registerPomelo()
        //注册录音数据源
        VoiceManager.changeRecorderSource(VoiceManager.RecorderSource.SYSTEM)
        // The extra lookup is guarded so that a failure leaves the default data source in place
        // instead of crashing creation.
        try {
            mDataSource = intent.getStringExtra("dataSource")
        } catch (e: Exception) {
            e.printStackTrace()
        }

        PlaybackLog.entryPlayBack()

        // startV2 receives whatever mDataSource now holds, which may be null.
        viewModel.startV2(mDataSource)
        initView()
        initListener()
        // initPlaybackController must precede initFinishSettlement only loosely, but both need
        // getRootLayout() already inflated by initBindingView and initView.
        initPlaybackController()
        initFinishSettlement()
        try {
            val eyesProtect = EyesProtectUtil.isEyesProtectOpen()
            PlaybackTrackLogic.tracePlaybackEnter(eyesProtect.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        AliyunUploadManager.getInstance().getOssConfig(this, null)
        // The voice evaluation service is initialised with the pad key pair on pads and the phone
        // key pair on every other device type.
        if (DeviceType.PAD == AppGlobal.getInstance().getmDeviceType()) {
            //平板
            TALVoiceEvalService.getTalVoiceService().init(applicationContext, TALVoiceEvalKeyUtil.getAppId(true), TALVoiceEvalKeyUtil.getAppKey(true))
        } else {
            //手机
            TALVoiceEvalService.getTalVoiceService().init(applicationContext, TALVoiceEvalKeyUtil.getAppId(false), TALVoiceEvalKeyUtil.getAppKey(false))
        }

        // Any "play_back_evaluate_show" event hides the close-interaction tips popup; the posted
        // string itself is ignored.
        LiveDataBus.get().with("play_back_evaluate_show", String::class.java).observe(this, androidx.lifecycle.Observer {
            disMissCloseTips()
        })

        InteractMessageUtil.initCheckVersion()

        incentiveVm = ViewModelProviders.of(this).get(IncentiveVm::class.java)
        // In accompany mode during an active session, 2 is posted once on entry to report a
        // cleared hand-up state; onDestroy sends the matching network report.
        if (AppGlobal.getInstance().companylearn && AppGlobal.getInstance().companylearnDuring) {
            LogUtil.d(TAG) {
                "伴学进入默认上报一次取消举手状态"
            }
            LiveDataBus.get().with("nim_hand_up_screenshot").postValue(2)//默认上报一次取消举手
        }
        FullLinkLogManager.getInstance().initClassLog()

        PreferenceUtils.getInstance(this)
                .getBooleanValue("is_first_playback_" + AppGlobal.getInstance().getmLiveInfo().liveId, true)
        if (handler == null) {
            handler = Handler(Looper.getMainLooper())
        }
        // Tells the server, one second after creation, that the accompany playback is ready;
        // onDestroy cancels this if the screen closes sooner.
        handler?.postDelayed({
            PlaybackNetLogic.playBackAccompanyReadyNow()
        }, 1000L)
    }

    /**
     * Connects the settlement controller to the subclass's settlement view. interactClickEnable is
     * set true while the settlement view is shown and false once it closes. The end listener makes
     * every onEnd call open the settlement through dealFinishSettlement(true).
     */
    private fun initFinishSettlement() {
        finishSettlementController = FinishSettlementController(this)
        finishSettlementController?.init(getRootLayout(), object : FinishSettlementController.SettlementViewProvider {

            override fun getFinishSettlementView(): AbstractFinishSettlementView {
                return getSettlementView()
            }

            override fun showFinishSettlementView() {
                viewModel.interactClickEnable?.value = true
            }

            override fun closeFinishSettlementView() {
                viewModel.interactClickEnable?.value = false
            }
        })
        iPlayBackEndListener = IPlayBackEndListener {
            Log.e(TAG, "IPlayBackEndListener")
            finishSettlementController?.dealFinishSettlement(true)
        }
    }


    /**
     * The helper is built on the current viewModel and its initData runs before the helper is
     * handed to the playback layer; if the subclass returns no controller, the helper is still
     * created but no layer is set up.
     */
    private fun initPlaybackController() {
        playbackClassController = getPlayBackClassController()
        mPlayBackInteractHelper = PlayBackInteractHelper(viewModel).also {
            it.initData()
        }
        playbackClassController?.initPlaybackLayer(getRootLayout(), mPlayBackInteractHelper, viewModel, mDataSource)
    }

    /**
     * Fills the bottom frame, centred vertically with a 20 px end margin, because setMarginEnd
     * takes pixels. It then schedules the first coin total request.
     */
    private fun initPointView() {
        mPointView = getPointView()
        val layoutParams = FrameLayout.LayoutParams(
                FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT)
        layoutParams.gravity = Gravity.CENTER_VERTICAL
        layoutParams.setMarginEnd(20)
        mIPlayBackRootControl?.iPlaybackVideo?.getBottomFrameView()?.addView(mPointView, layoutParams)
        initBottomPointNum()
    }

    /**
     * 1100毫秒延迟请求获取金币数
     */
    private fun initBottomPointNum() {
        // Scheduled on the point view itself, so nothing runs if mPointView is null. With 1100 ms
        // of delay, a point message at t=0 triggers a fetch at about t=1.1 s.
        mPointView?.postDelayed({
            PlaybackNetLogic.getAllCountPoint(object : PlaybackNetLogic.NetWorkCallBack<Int> {
                // A null result keeps the previous count. Errors and network failures redraw the
                // current count as well, so the view always shows mPointCount after a request.
                override fun onSuccess(t: Int?) {
                    t?.let {
                        mPointCount = it
                    }
                    LogUtil.e(TAG) { "收到金币总数接口回调：$mPointCount" }
                    setPointNum(mPointCount)
                }

                override fun onError(message: String?) {
                    setPointNum(mPointCount)
                }

                override fun onNetErr() {
                    setPointNum(mPointCount)
                }
            })
        }, 1100L)
    }


    internal fun setPointNum(point: Int) {
        mPointView?.setPoint(point)
    }

    /**
     * Record-type lives (SKU, real record, V2 mode) get AIRecordVM, self-study gets SelfStudyVM,
     * and every other type gets PlayBackVM. ViewModelProviders scopes each one to this activity.
     */
    private fun initLiveData() {
        val liveType = AppGlobal.getInstance().getmLiveInfo().liveType
        viewModel = when (liveType) {
            LiveInfo.LiveType.RECORD_CLASS_SKU,
            LiveInfo.LiveType.REAL_RECORD_CLASS,
            LiveInfo.LiveType.RECORD_V2_MODE -> ViewModelProviders.of(this).get(AIRecordVM::class.java)
            LiveInfo.LiveType.SELF_STUDY_CLASS -> ViewModelProviders.of(this).get(SelfStudyVM::class.java)
            else -> ViewModelProviders.of(this).get(PlayBackVM::class.java)
        }
        viewModel.buttonClickLiveData.observe(this, androidx.lifecycle.Observer {
            // Button type 4 is handled as leaving playback: pomelo is dismissed, the end listener
            // runs unless the class is self-study, and the exit is logged with the timing and
            // evaluation flags.
            if (it.buttonType == 4) {
                dismissPomelo()
                iPlayBackEndListener?.let { listener ->
                    if (AppGlobal.getInstance().getmLiveInfo().liveType != LiveInfo.LiveType.SELF_STUDY_CLASS) {
                        listener.onEnd()
                    }
                }
                // The log call is wrapped so that a logging failure cannot block the exit path.
                try {
                    AliyunLogManager.logger().addMainModule("PlaybackPhoneActivity")
                            .addSubModule("onActivityExit")
                            .addObjContent(" isTimed ${isTimed} isHaveEvaluateShow $isHaveEvaluateShow")
                            .log()
                } catch (ignored: Exception) {}

            }
        })

        // Fires when the view model reports that the account was taken over elsewhere; the dialog
        // closes the screen.
        viewModel.showPomeloKickLD.observe(this, androidx.lifecycle.Observer {
            showPomeloKickDialog()
        })
    }


    /**
     * This activity works through its view models and needs no presenter.
     */
    override fun createPresenter(): IBasePresenter<*>? {
        return null
    }

    /**
     * Shows the tips view below mSkipInteractView with 20 dp and 3 dp offsets. A new PopupManager
     * is created on each call, and popupLayer keeps only the latest popup.
     */
    private fun showCloseTips() {
        val closeInteractTipsView: View = CloseInteractTipsView(this)
        popupManager = PopupManager()

        popupLayer = popupManager?.showSingle(mSkipInteractView, closeInteractTipsView,
                PopupManager.Dirextion.BOTTOM,
                DensityUtil.dip2px(this, 20f),
                DensityUtil.dip2px(this, 3f),
                true,
                30000000L)
    }

    /**
     * Dismisses only the most recent popup; if no tips were shown, both fields are null and the
     * call passes null through.
     */
    private fun disMissCloseTips() {
        popupManager?.dismissSingle(popupLayer)
    }

    /**
     * With an end listener and a class that is not self-study, back opens the settlement flow
     * instead of closing the activity; otherwise the default back behaviour applies.
     */
    override fun onBackPressed() {
        val listener = iPlayBackEndListener
        if (listener != null && AppGlobal.getInstance().getmLiveInfo().liveType != LiveInfo.LiveType.SELF_STUDY_CLASS) {
            listener.onEnd()
        } else {
            super.onBackPressed()
        }
    }

    abstract fun getSettlementView(): AbstractFinishSettlementView

    abstract fun getPlayBackClassController(): PlaybackClassController?

    abstract fun getPointView(): PointView?

    abstract fun initBindingView()

    abstract fun initView()

    abstract fun getRootLayout(): ConstraintLayout?

    abstract fun getSkipInteractLayoutResId(): Int

    /**
     * Each answer-state map posted on the bus is passed to the view model unchanged.
     */
    private fun initListener() {
        LiveDataBus.get().with("playback_interact_answer_state", Map::class.java).observe(this, androidx.lifecycle.Observer {
            viewModel.updateInteractAnswerState(it as Map<*, *>)
        })
    }

    fun showToast(content: String?) {
        // Uses the shared toast dialog singleton, which onDestroy cancels.
        PlaybackToastDialog.getInstance().showToast(this, content, 14)
    }

    /**
     * Teardown releases the controllers first, then the process-wide singletons and cached state.
     * The LiveDataBus goes last, after the hand-up report and the other calls that may still touch
     * it.
     */
    override fun onDestroy() {
        super.onDestroy()
        PlaybackToastDialog.getInstance().cancelToast()
        // Resets the first-playback flag for this live to true when the screen closes; a failure
        // here is ignored so that teardown continues.
        try {
            PreferenceUtils.getInstance(this).setBooleanValue("is_first_playback_" + AppGlobal.getInstance().getmLiveInfo().liveId, true)
        } catch (e: Exception) {
        }

        handler?.let {
            it.removeCallbacksAndMessages(null)
            handler = null
        }

        isHaveEvaluateShow = false
        LayerSizeAdapterUtil.destroyInstance()
        playbackClassController?.onDestroy()
        finishSettlementController?.release()
        PlaybackLog.exitPlayback(System.currentTimeMillis().toString(), "")
        channelPomeloDispatch?.release()
        try {
            val eyesProtect = EyesProtectUtil.isEyesProtectOpen()
            PlaybackTrackLogic.tracePlaybackQuit(eyesProtect.toString())
        } catch (e: Exception) {
            e.printStackTrace()
        }

        PlayBackVideoTimeConvertUtil.clear()

        playbackClassController?.release()

        TutorBubbleManager.getInstance().destroy()
        aliyunLog("onDestroy", "onDestroy")
        AliyunUploadManager.getInstance().destroy()
        TALVoiceEvalService.getTalVoiceService().destroy()

        IncentiveStrategiesSmallClassManager.getInstance().destroy()

        ClassStateRecover.getInstance().onRelease()
        AppGlobal.getInstance().setAccompanyAudioVideoChating(false)
        AppGlobal.getInstance().setmMultiHostConfigBean(null)
        TemplateDataManager.getInstance().stopLoadTemplateFile()
        TemplateDataManager.getInstance().release()
        // Mirrors the hand-up reset sent on entry: the cancel is reported over the network when
        // leaving during an accompany session.
        if (AppGlobal.getInstance().companylearn && AppGlobal.getInstance().companylearnDuring) {
            LogUtil.d(TAG) {
                "退出伴学时上报一次取消举手状态"
            }
            reportCancelHandsUp()//上报一次取消举手
        }
        PlaybackChatMessagesUtil.clearMessages()
        Toasty.destroyView()
        MediaPlayUtil.getInstance().releaseMediaPlayer()
        LiveDataBus.get().destroy()
    }

    /**
     * Sends an asynchronous "handsUp off" status. Accompany and teacher ids fall back to empty
     * strings when no accompany bean is set. Any HTTP response, including error codes, reaches
     * onResponse and is logged as success; only transport failures are logged as fail.
     */
    fun reportCancelHandsUp() {
        val map = HashMap<String, String>()
        if (AppGlobal.getInstance().getmCompanyLearningInfo()?.imInfo?.netease != null) {
            val lecturerAccid = AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.lecturerAccid
            val accid = AppGlobal.getInstance().getmCompanyLearningInfo().imInfo.netease.accid
        }
        map["accompanyId"] = if (AppGlobal.getInstance().accompanyInfoBean != null) AppGlobal.getInstance().accompanyInfoBean.accompanyId else ""
        map["accompanyTeacherId"] = if (AppGlobal.getInstance().accompanyInfoBean != null) AppGlobal.getInstance().accompanyInfoBean.accompanyTeacherId else ""
        map["action"] = "handsUp"
        map["state"] = "off"
        AnyNetWorkManager.getInstance().api.reportStudentStatus(map).enqueue(object : Callback<ResponseBody?> {
            override fun onResponse(call: Call<ResponseBody?>, response: Response<ResponseBody?>) {
                AliyunLogManager.logger().addMainModule("BasePlaybackVideoView").addSubModule("handUp:success")
                        .addObjContent(GsonUtils.mapToJson(map)).log()
            }

            override fun onFailure(call: Call<ResponseBody?>, t: Throwable?) {
                AliyunLogManager.logger().addMainModule("BasePlaybackVideoView").addSubModule("handUp:fail")
                        .addObjContent(if (t != null) t.message else "").log()
            }
        })
    }

    /**
     * Builds a log model with this class's TAG as the main module and sends it to the Aliyun
     * logger.
     */
    private fun aliyunLog(subModule: String, content: String) {
        val model = AliyunLogModel()
        model.mainModule = TAG
        model.subModule = subModule
        model.content = content
        AliyunLogManager.log(model)
    }


    /**
     * 账号在其他设备登录 提示被顶并退出课堂
     */
    private fun showPomeloKickDialog() {
        // Shows the kicked-out notice on the application context so that it outlives the activity
        // being finished.
        ToastUtil.show(applicationContext, "你的账号已在其他设备上登录")
        finish()
    }

    override fun onStop() {
        super.onStop()
        // The playback controller follows visibility: stopped in onStop, started again in onStart.
        playbackClassController?.stop()
    }

    override fun onStart() {
        super.onStart()
        playbackClassController?.start()
    }

    /**
     * Forwards every channel message to the view model's channel LiveData. This requires viewModel
     * to be a PlaybackClassVM and must run on the main thread, because it sets value directly.
     */
    override fun actionPomeloMessage(chatMessage: TeacherPomeloManager.ChatMessage) {
        LogUtil.e(TAG) { "消息类型：${chatMessage.type}" + "chatMessage===$chatMessage" + "currentTime====" + System.currentTimeMillis() }
        (viewModel as PlaybackClassVM).channelMsgLiveData?.value = chatMessage
    }


    /**
     * Handles accompany reward messages. Both "type" and "scene" must be strings, or the casts
     * throw. An empty or missing excitationChanges list ends handling. "point" needs the accompany
     * scene; "accompanyArrive" and "recordSettlement" are matched on type alone.
     */
    private fun dealAccompanyPoint(chatMessage: TeacherPomeloManager.ChatMessage) {
        val body = chatMessage.body as? Map<*, *> ?: return
        val type = body["type"] as String
        val scene = body["scene"] as String
        when {
            TextUtils.equals(scene, "accompany") && TextUtils.equals(type, "point") -> {
                val excitationChanges = body["excitationChanges"] as? List<*>
                if (excitationChanges.isNullOrEmpty()) {
                    return
                }
                val curGetPoint: Int = getChatMessagePoint(excitationChanges)
                val pointMessageBean = DealMessageLogic.dealAddPointData(curGetPoint)
                pointMessageBean?.pointScene = PointMessageType.POINT_MSG_TYPE_ACCOMPANY
                // The local count is bumped right away so the top-right change can show. The
                // refresh 1100 ms later then replaces it with the server total if that request
                // succeeds.
                mPointCount += pointMessageBean.pointChangeNum
                showTopRightPointView(pointMessageBean)
                initBottomPointNum()
            }
            TextUtils.equals(type, "accompanyArrive") -> {
                val excitationChanges = body["excitationChanges"] as? List<*>
                if (excitationChanges.isNullOrEmpty()) {
                    return
                }
                val curGetPoint = getChatMessagePoint(excitationChanges)
                val pointMessageBean = DealMessageLogic.dealAddPointData(curGetPoint)
                pointMessageBean?.pointScene = PointMessageType.POINT_MSG_TYPE_ACCOMPANY_ARRIVE
                initBottomPointNum()
                // An arrival also reloads the classmate seat info before the reward is shown.
                viewModel.getPlaybackClassmateSeatInfo()
                showTopRightPointView(pointMessageBean)
            }
            TextUtils.equals(type, "recordSettlement") -> {
                val excitationChanges = body["excitationChanges"] as? List<*>
                if (excitationChanges.isNullOrEmpty()) {
                    return
                }
                val curGetPoint = getChatMessagePoint(excitationChanges)
                // For settlement the three values are only logged; the displayed count does not
                // change.
                val totalGotPoint = getChatMessageTotalPoint(excitationChanges)
                val remainPoint = getChatMessageRemainPoint(excitationChanges)
                LogUtil.e(TAG) { "recordSettlement: curGetPoint=$curGetPoint, totalGotPoint=$totalGotPoint, remainPoint=$remainPoint" }

            }
        }

    }

    /**
     * 获取总金币数
     */
    private fun getChatMessageTotalPoint(excitationChanges: List<*>): Int {
        // Scans all entries, and the last one whose stuId equals the current user's wins; with no
        // match the result is 0. Numbers arrive as Double, so each is cast and truncated with
        // toInt().
        val size: Int = excitationChanges.size
        var totalGotPoint = 0
        for (i in 0 until size) {
            val r_map: Map<*, *> = excitationChanges.get(i) as Map<*, *>
            val stuId: Int = ((r_map["stuId"]) as Double).toInt()
            if (AppGlobal.getInstance().userInfo.stuId == stuId) {
                // 命中当前用户，获取总数
                totalGotPoint = (r_map.get("excitationTotal") as Double).toInt()
            }
        }
        return totalGotPoint
    }


    /**
     * 获取剩余获得美币
     */
    private fun getChatMessageRemainPoint(excitationChanges: List<*>): Int {
        // Same scan as the total, reading excitationRemain. For example, [{stuId:7.0,
        // excitationRemain:30.0}] for user 7 gives 30.
        val size: Int = excitationChanges.size
        var remainPoint = 0
        for (i in 0 until size) {
            val r_map: Map<*, *> = excitationChanges.get(i) as Map<*, *>
            val stuId: Int = ((r_map["stuId"]) as Double).toInt()
            if (AppGlobal.getInstance().userInfo.stuId == stuId) {
                // 命中当前用户，获取剩余数
                remainPoint = (r_map.get("excitationRemain") as Double).toInt()
            }
        }
        return remainPoint
    }


    /**
     * 获取当前用户美币
     */
    private fun getChatMessagePoint(excitationChanges: List<*>): Int {
        // Reads excitationIncrement for the current user. For
        // [{stuId:5.0,excitationIncrement:3.0},{stuId:7.0,excitationIncrement:10.0}] and user 7 it
        // returns 10; a list with no entry for the user gives 0.
        val size: Int = excitationChanges.size
        var curGetPoint = 0
        for (i in 0 until size) {
            val r_map: Map<*, *> = excitationChanges.get(i) as Map<*, *>
            val stuId: Int = ((r_map["stuId"]) as Double).toInt()
            if (AppGlobal.getInstance().userInfo.stuId == stuId) {
                // 命中当前用户，获取加了多少钱
                curGetPoint = (r_map.get("excitationIncrement") as Double).toInt()
            }
        }
        return curGetPoint
    }


    /**
     * 显示右上角美币变化
     */
    private fun showTopRightPointView(pointMessageBean: PointMessageBean?) {
        // The change animation is posted only in big classes or when classmate seats are hidden;
        // otherwise nothing is shown here.
        if (AppGlobal.getInstance().isBigClass || !ClassmateSeatUtil.shouldShowClassmateSeat()) {
            incentiveVm?.baseMessageBeanLiveData?.value = pointMessageBean
        }
    }

    /**
     * 观看回放加美币
     */
    private fun getPoint(body: Map<*, *>?) {
        // Missing points or stuId read as 0, so a reward is shown only for a positive amount
        // addressed to the current student; zero or negative points are ignored.
        if (body == null) return
        val points: Int = (body["points"] as Double?)?.toInt() ?: 0
        val stuId: Int = (body["stuId"] as Double?)?.toInt() ?: 0
        if (points > 0 && AppGlobal.getInstance().userInfo.stuId == stuId) {
            PlaybackTrackLogic.trackPlaybackPoint()
            val pointMessageBean = DealMessageLogic.dealAddPointData(points)
            pointMessageBean?.pointScene = PointMessageType.POINT_MSG_TYPE_WATCH_PLAYBACK
            showTopRightPointView(pointMessageBean)
        }
    }


    override fun onResume() {
        super.onResume()
        // The screen is kept on only while the activity is resumed; onPause clears the flag.
        window.addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onPause() {
        super.onPause()
        window.clearFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON)
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Every attached fragment receives the result before the activity's own handling, so
        // interaction fragments that started activities see their results.
        if (supportFragmentManager.fragments.size > 0) {
            val fragments = supportFragmentManager.fragments
            for (fragment in fragments) {
                fragment.onActivityResult(requestCode, resultCode, data)
            }
        }
        super.onActivityResult(requestCode, resultCode, data)
    }


    /**
     * The data of the START event an interaction's fragment gets (AddInteractFragmentTemplateInfoCall):
     * the segment's activity info, as the playback interaction controller sends it. "ext" is an empty
     * string when the info has no ext; "pause" is true only for pause 1.
     */
    internal fun processInteractModel(model: PlayBackInteractionTimesModel): Map<*, *> {
        val actInfo = model.actInfo
        val dataMap = HashMap<String, Any?>()
        dataMap["actId"] = actInfo.actId
        dataMap["queIds"] = actInfo.queIds
        dataMap["actTempId"] = actInfo.actTempId
        dataMap["actTime"] = actInfo.actTime
        val ext = actInfo.ext
        if (ext != null) {
            dataMap["ext"] = hashMapOf(
                "analysisNecessary" to ext.analysisNecessary,
                "timerMode" to ext.timerMode,
                "pointNecessary" to ext.pointNecessary,
                "answerTime" to ext.answerTime,
                "actMode" to ext.actMode,
                "queSource" to ext.queSource
            )
        } else {
            dataMap["ext"] = ""
        }
        dataMap["online_client_tutor"] = "1"
        // The time of building this map, stored as a Double.
        dataMap["timestamp"] = System.currentTimeMillis().toDouble()
        dataMap["actType"] = actInfo.actType
        dataMap["pause"] = model.pause == 1
        dataMap["unlimited"] = model.unlimited
        return dataMap
    }

    /**
     * No texture view is used in playback, so this callback does nothing.
     */
    override fun addTextureView(textureView: TextureView?) {

    }

    override fun stop(type: InteractEventType?) {
        // Posting an empty string is only a signal to interactStop observers; the value carries no
        // data and the event type is not passed on.
        viewModel.interactStop?.value = ""
    }

    override fun addSurfaceViewHolder(surfaceHolder: SurfaceHolder?) {
    }

}
