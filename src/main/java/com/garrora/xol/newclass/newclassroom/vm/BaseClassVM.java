/*
 * Abstract view model behind the classroom screens. At construction it hands itself to a channel
 * dispatcher, so incoming Pomelo chat, kick, reconnect, connection-state and course-mode callbacks
 * become LiveData values that views observe. init(Activity) must be called after construction. It
 * starts the recorder, upload, incentive, answer-upload and recovery helpers, chooses how
 * teaching-type changes are followed for the current live type, builds the seat-area repository
 * and finally calls the subclass hook initChild. onStart and onStop pause and resume live audio as
 * the class screen enters and leaves the foreground, and onCleared undoes the global setup through
 * release(). Much of the shared state lives in singletons such as AppGlobal and LiveDataBus rather
 * than in fields here.
 */
package com.garrora.xol.newclass.newclassroom.vm;

import android.app.Activity;
import android.app.Application;
import android.graphics.RectF;
import android.text.TextUtils;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online.graffiti.mode.GraffitiAuthorizeMode;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.AliyunUploadManager;
import com.garrora.xol.base.business.classdispatch.model.logics.PemissionTrackLogic;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ClassStatusAndConf;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.log.OnlineLog;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.templatedata.TemplateDataManager;
import com.garrora.xol.base.business.utility.ActivityFrontBackHelper;
import com.garrora.xol.base.business.utility.ClassTypeUtil;
import com.garrora.xol.base.business.utility.ComponentsSizeAdapterUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.MediaPlayerHelper;
import com.garrora.xol.base.business.utility.TeachingTypeLog;
import com.garrora.xol.base.business.utility.Toasty;
import com.garrora.xol.newclass.R;
import com.garrora.xol.newclass.business.base.model.FragmentTag;
import com.garrora.xol.newclass.business.base.view.FragmentTagManager;
import com.garrora.xol.newclass.business.classroom.submodules.classassembly.view.ClassAssemblyFragment;
import com.garrora.xol.newclass.business.classroom.submodules.customerservice.view.CustomServiceManager;
import com.garrora.xol.newclass.business.classroom.submodules.lecturelive.view.LectureLiveViewBundle;
import com.garrora.xol.newclass.business.classroom.submodules.messageboxgray.MessageBoxKeyboardManager;
import com.garrora.xol.newclass.interact.asyncpost.AsyncUploadAnswerManager;
import com.garrora.xol.newclass.interact.base.manager.InteractFragmentManager;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch.ChannelPomeloDispatchManager;
import com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch.IChannelDispatchPomeloAction;
import com.garrora.xol.newclass.newclassroom.channeldispatch.pomelodispatch.IChannelPomeloDispatch;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadManager;
import com.garrora.xol.newclass.newclassroom.courseware.load.DownLoadResource;
import com.tormetra.lele.basic_business.newclassroom.courseware.model.OperationCourseWareStudentBean;
import com.garrora.xol.newclass.newclassroom.incentive.IIncentiveManagerService;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.repository.InitDataRepository;
import com.garrora.xol.newclass.newclassroom.seat.SeatBusBean;
import com.garrora.xol.newclass.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.AreasMicState;
import com.garrora.xol.newclass.newclassroom.seat.model.SeatToastModel;
import com.tormetra.lele.lele_sdk.layer.tools.operate.speak.mode.MicStateMode;
import com.garrora.xol.newclass.online.base.ClassStateRecover;
import com.garrora.xol.newclass.online.functionlist.WhiteListManager;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.garrora.xol.newclass.online.live.LiveManager;
import com.garrora.xol.newclass.online.model.ClassStateMessage;
import com.garrora.xol.newclass.online.model.GetRecoveryMessageResult;
import com.tormetra.lele.lib_base.model.InitResult;
import com.tormetra.lele.lib_base.model.TeacherViewBeen;
import com.tormetra.lele.lib_base.model.TeachingType;
import com.garrora.xol.newclass.online.recorder.recording.VoiceManager;
import com.garrora.xol.newclass.online.synscreen.SynScreenStateRecover;
import com.garrora.xol.newclass.online.viewmodel.BaseViewModel;
import com.garrora.xol.newclass.online.voiceeval.TALVoiceEvalService;
import com.garrora.xol.newclass.utility.TeachingTypeHelper;
import com.garrora.xol.online.incentive.newclass.messagebean.BaseMessageBean;

import java.util.Arrays;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Subclasses supply initChild, which init runs last, after the teaching-type helper and the seat
 * repository exist.
 */
public abstract class BaseClassVM extends BaseViewModel implements IChannelDispatchPomeloAction {
    private static final String TAG = "BaseClassVM";
    /**
     * Package-private, so subclasses in this package can post seat toasts straight into it; views
     * read it through getToastModelMutableLiveData.
     */
    MutableLiveData<SeatToastModel> toastModelMutableLiveData = new MutableLiveData<>();
    /**
     * Exposed only through superClassTimeLD(); no code in this class sets a value on it.
     */
    MutableLiveData<Boolean> superLD = new MutableLiveData<>();
    public MutableLiveData<Integer> courseModeLiveData = new MutableLiveData<>();
    private MutableLiveData<List<LectureLiveViewBundle>> linesLiveData = new MutableLiveData<>();
    private MutableLiveData<Integer> changeLineLiveData = new MutableLiveData<>();
    private MutableLiveData<RectF> courseWarePosLiveData = new MutableLiveData<>();
    private MutableLiveData<RectF> studentAreaPosLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> attentionModeLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> videoCpmplete = new MutableLiveData<>();
    private MutableLiveData<FragmentTag> classSettlementLiveData = new MutableLiveData<>();
    private MutableLiveData<Void> navigationRefreshLiveData = new MutableLiveData<>();
    private MutableLiveData<TeachingType> teachingTypeMutableLiveData = new MutableLiveData<>();
    /**
     * Receives teaching-type changes from postChangeTypeMessage, which skips a type equal to the
     * one already held. teachingTypeMutableLiveData beside it is never written in this class.
     */
    private MutableLiveData<TeachingType> dealBeforeteachingTypeMutableLiveData = new MutableLiveData<>();
    private MutableLiveData<String> restartTeacherLiveData = new MutableLiveData<>();
    private MutableLiveData<List<GraffitiAuthorizeMode>> graffitiAuthorizeUser = new MutableLiveData<>();
    private MutableLiveData<Boolean> graffitiState = new MutableLiveData<>();
    public MutableLiveData<Void> subjectAnswerSuccessLiveData = new MutableLiveData<>();
    public final MutableLiveData<BaseMessageBean> encourageLiveData = new MutableLiveData<>();
    public final MutableLiveData<EnergyInfo> energyLiveData = new MutableLiveData<>();
    MutableLiveData<Void> clickEvent = new MutableLiveData<>();
    private MutableLiveData<Boolean> teacherRoleChangeLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ClassStateMessage.WhiteBoardStudent>> whiteBoardLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ClassStateMessage.CourseWareStudents>> courseWareStudentsLiveData = new MutableLiveData<>();
    public MutableLiveData<List<OperationCourseWareStudentBean>> operationCourseWareStudentLiveData = new MutableLiveData<>();
    public MutableLiveData<Boolean> courseOperationState = new MutableLiveData<>();
    /**
     * Void-typed LiveData here is a plain signal: only the arrival of a value matters, so any
     * value posted to it carries no data.
     */
    private final MutableLiveData<Void> ReinitializeLiveData = new MutableLiveData<>();
    private final MutableLiveData<Void> sendRecoverySeatLiveData = new MutableLiveData<>();
    private MutableLiveData<TeacherViewBeen> teacherViewLiveData = new MutableLiveData<>();
    private MutableLiveData<ClassStateMessage.PrivateChat> privateChatLiveData = new MutableLiveData<>();
    public MutableLiveData<Integer> seatInfoUpdateLiveData = new MutableLiveData<>();
    public MutableLiveData<List<ClassStateMessage.BoardGraffitiData>> boardGraffitiLiveData = new MutableLiveData<>();
    public MutableLiveData<InteractStatus> interactStatusLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> navMoreSettinginteractLiveData = new MutableLiveData<>();
    private MutableLiveData<Boolean> openTeacherMic = new MutableLiveData<>();
    /**
     * Set together with interactStatusLiveData by setInteractStatus, and read synchronously by
     * isBreakTime when the screen goes to the background.
     */
    private InteractStatus currentInteractStatus;
    public MutableLiveData<MicStateMode> myMicStatusLiveData = new MutableLiveData<>();
    public MutableLiveData<AreasMicState> getOpenMicNumber = new MutableLiveData<>();
    public MutableLiveData<Boolean> isShareRtc = new MutableLiveData<>();//判断人数变化时是否需要分流
    public MutableLiveData<InitResult> initResultMutableLiveData = new MutableLiveData<>();//初始化数据
    public MutableLiveData<GetRecoveryMessageResult> recoveryMessageMutableLiveData = new MutableLiveData<>();//恢复数据
    /**
     * Stays null until init() reaches initData, so refreshBtnClick, refreshSeat and release all
     * check it before use.
     */
    private InitDataRepository initDataRepository;
    /**
     * Created only for small, attend-large, local and combine-small class types. It stays null for
     * the new large class, and in that case Pomelo messages are not forwarded to it.
     */
    private TeachingTypeHelper mTeachingTypeHelper;

    MutableLiveData<TeacherPomeloManager.ChatMessage> channelMsgLiveData = new MutableLiveData<>();
    MutableLiveData<Void> pomeloKick = new MutableLiveData<>(); // 被踢回调
    MutableLiveData<Void> pomeloReconnect = new MutableLiveData<>(); //重连回调
    public MutableLiveData<Boolean> pomeloConnectState = new MutableLiveData<>(); //连接回调
    private MutableLiveData<Boolean> cellGridIsOpen = new MutableLiveData<>();
    public static final String TAG_CLASS_OVER = "classOver";
    /**
     * Created in the constructor with this view model as its action target, and released in
     * release() when the view model is cleared.
     */
    private IChannelPomeloDispatch<TeacherPomeloManager.ChatMessage> channelPomeloDispatch; //pomelo分发

    public MutableLiveData<List<LectureLiveViewBundle>> getLinesLiveData() {
        return linesLiveData;
    }

    public MutableLiveData<SeatToastModel> getToastModelMutableLiveData() {
        return toastModelMutableLiveData;
    }
    
    public MutableLiveData<Boolean> superClassTimeLD() {
        return superLD;
    }

    public MutableLiveData<Integer> getChangeLineLiveData() {
        return changeLineLiveData;
    }

    public MutableLiveData<String> getRestartTeacherLiveData() {
        return restartTeacherLiveData;
    }
    public MutableLiveData<Void> getClickEvent() {
        return clickEvent;
    }

    public MutableLiveData<Boolean> getTeacherRoleChangeLiveData() {
        return teacherRoleChangeLiveData;
    }

    public MutableLiveData<List<GraffitiAuthorizeMode>> getGraffitiAuthorizeUser() {
        return graffitiAuthorizeUser;
    }

    public MutableLiveData<TeacherViewBeen> getTeacherViewLiveData() {
        return teacherViewLiveData;
    }

    public MutableLiveData<ClassStateMessage.PrivateChat> getPrivateChatLiveData() {
        return privateChatLiveData;
    }

    public MutableLiveData<Boolean> getOpenTeacherMic() {
        return openTeacherMic;
    }

    public MutableLiveData<Boolean> getGraffitiState() {
        return graffitiState;
    }

    /**
     * The dispatcher is created and registered before init() runs. A message that arrives early
     * still reaches actionPomeloMessage, where the null check on mTeachingTypeHelper skips the
     * teaching-type step.
     */
    public BaseClassVM(@NonNull Application application) {
        super(application);

        channelPomeloDispatch = ChannelPomeloDispatchManager.createDispatchPomelo(this);
        channelPomeloDispatch.registerPomelo(); // 注册pomelo 消息

        getInteractionTemplate(); //下载活动模板
        permissionReport();

    }

    /**
     * Called only from init, after initTeachingType; the log line records live type, user info and
     * live info at the moment the class starts.
     */
    private void initData() {
        SeatLog.infoMain(TAG, "=========课堂初始化 课堂类型 [ " + ClassTypeUtil.getLiveType() + " ] 用户信息 【 "
                    + AppGlobal.getInstance().getUserInfo() + " 】 直播讲信息 【 " + AppGlobal.getInstance().getmLiveInfo() + " 】==========");
        initDataRepository = new InitDataRepository(this);
        initDataRepository.init(); // 初始化座位区数据
    }

    public MutableLiveData<Boolean> getVideoCpmplete() {
        return videoCpmplete;
    }

    /**
     * Positions are pushed before the mode flag, so an observer of attentionModeLiveData already
     * finds matching rectangles in the courseware and student-area LiveData.
     */
    public void setAttendMode(boolean isAttendMode) {
        setFramePosition(isAttendMode);
        attentionModeLiveData.setValue(isAttendMode);
    }

    /**
     * LiveData.setValue must run on the main thread, so callers have to switch there first; the
     * plain field keeps the same status for isBreakTime.
     */
    public void setInteractStatus(InteractStatus status) {
        currentInteractStatus = status;
        interactStatusLiveData.setValue(status);
    }

    public InteractStatus getInteractStatus() {
        return currentInteractStatus;
    }

    public MutableLiveData<Boolean> getNavMoreSettinginteractLiveData() {
        return navMoreSettinginteractLiveData;
    }

    /**
     * Same effect as refreshSeat, with an extra log line marking that the refresh came from a user
     * action. Before init() it does nothing.
     */
    public void refreshBtnClick(){
        SeatLog.infoMain(TAG,"收到刷新动作");
        if(initDataRepository!=null){
            initDataRepository.refresh();
        }
    }

    /**
     * Asks the seat repository to reload; it does nothing when called before init() has created
     * the repository.
     */
    public void refreshSeat(){
        if(initDataRepository!=null){
            initDataRepository.refresh();
        }
    }

    //切换到前台
    public void onStart(){
        // The flag is set first so helpers reading it during the calls below already see the class
        // as foregrounded.
        ActivityFrontBackHelper.getInstance().isLiveClassFronted = true;

        // 切换到前台，用于恢复 RTC 声音
        LiveManager.getInstance().backForeground();
        // Both the single-stream LiveManager and the group RTC manager are resumed, mirroring the
        // pair paused in onStop.
        GroupLiveManager.getInstance().liveManager().onResume();

        // 当没有踢出的时候上报才用前台，
        boolean isKickOut = AppGlobal.getInstance().kickOut();
        LogUtil.e(TAG, () -> "onStart() ... isKickOut = " + isKickOut);
        // A kicked-out user does not report a foreground mode; onStop applies the same rule to the
        // backend report.
        if(!isKickOut){
            ActivityFrontBackHelper.getInstance().reportClassMode("frontend");
        }

        SeatLog.info(TAG,"课堂恢复前台 -> LiveManager backForeground");

        // 如果后台时播放了语音，则需要停止
        MediaPlayerHelper.get().stop();

        SeatLog.info(TAG,"课堂恢复前台 -> 停止播放语音");

    }

    //切换到后台
    public void onStop(){

        // Cleared before the checks below so helpers see the class as backgrounded whatever branch
        // is taken.
        ActivityFrontBackHelper.getInstance().isLiveClassFronted = false;
        // 是否是课间休息
        boolean isBreak = isBreakTime();
        SeatLog.info(TAG,"课堂切到后台 -> isBreakTime: " + isBreak);

        // 是否是被踢下线
        boolean isKickOut = AppGlobal.getInstance().kickOut();
        SeatLog.info(TAG,"课堂切到后台 -> isKickOut: " + isKickOut);

        LogUtil.e(TAG, () -> "onStop ... isKickOut = " + isKickOut);
        if(!isKickOut){
            ActivityFrontBackHelper.getInstance().reportClassMode("backend");
        }

        boolean isClassOver = isAfterClass(); // 是否下课时间
        SeatLog.info(TAG,"课堂切到后台 -> isAfterClass: " + isClassOver);

        //  当没有被踢，并且是上课期间，关闭，直播流
        if(isKickOut == false && isBreak == false && isClassOver == false ){

            // 在后台关闭 rtc
            GroupLiveManager.getInstance().liveManager().puller().pausePullAllAudio();
            SeatLog.info(TAG,"课堂切到后台 -> 关闭 RTC声音 GroupLiveManager");

            LiveManager.getInstance().goBackground();
            GroupLiveManager.getInstance().liveManager().onPause();

            SeatLog.info(TAG,"课堂切到后台 -> 关闭 RTMP声音 LiveManager");

            // 当学生在后台的时候，鉴于用户体验，播放提示语音
            MediaPlayerHelper.get().play(OnlineApplication.APPLICATION, R.raw.lecture_absentminded);
            SeatLog.info(TAG,"课堂切到后台 -> 播放提示语音 MediaPlayerHelper");
        }
    }

    /**
     * 是否是课间休息时间 ?
     */
    private boolean isBreakTime() {
        // True only when the current status is non-null, started, and its actType equals the
        // RESTCLASS type. A null status or a stopped rest gives false.
        boolean isBreakTime = false;
        InteractStatus interactStatus1 = currentInteractStatus;

        if(interactStatus1 != null){
            if(interactStatus1.isStart){
                if(InteractEventType.RESTCLASS.getType().equals(interactStatus1.actType)){
                    isBreakTime = true;
                }
            }
        }

        return isBreakTime;
    }

    /**
     * 是否是下课时间 ?
     */
    private boolean isAfterClass() {

        // Reads the global class status; a missing config or classStatus counts as not ended.
        // TextUtils.equals also gives false when liveStatus is null.
        boolean justClassOver = false; // 是否是下课以后的课间休息时间

        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();

        if(classStatusAndConf != null && classStatusAndConf.classStatus != null){
            justClassOver = TextUtils.equals(classStatusAndConf.classStatus.liveStatus , "end");
        }

        return justClassOver;
    }

    /**
     * Releases the media player first, then tears down the dispatcher, managers, global fields and
     * seat data in release().
     */
    @Override
    protected void onCleared() {
        super.onCleared();
        MediaPlayerHelper.get().release();
        SeatLog.info(TAG,"释放 MediaPlayer");

        release();

        SeatLog.infoMain(TAG,"===========退出课堂============");
    }

    /**
     * In attend mode the courseware gets the attend-mode rectangle and the student area an
     * all-zero RectF. Otherwise both take their normal rectangles. The courseware rectangle always
     * goes both to local LiveData and to the bus.
     */
    public void setFramePosition(boolean isAttendMode) {
        if (isAttendMode) {
            //这个图是计算出来的有可能有问题
            RectF attendModeCourseWareRectF = ComponentsSizeAdapterUtil.getInstance().getAttendModeCourseWareRectF();
            getCourseWarePosLiveData().setValue(attendModeCourseWareRectF);
            getStudentAreaPosLiveData().setValue(new RectF(0, 0, 0, 0));
            sendCourseWarePosition(attendModeCourseWareRectF);
        } else {
            RectF couesewareRectF = ComponentsSizeAdapterUtil.getInstance().getCouesewareRectF();
            getCourseWarePosLiveData().setValue(couesewareRectF);
            getStudentAreaPosLiveData().setValue(ComponentsSizeAdapterUtil.getInstance().getStudentAreaRectF());
            sendCourseWarePosition(couesewareRectF);
        }
    }

    /**
     * Posts the rectangle on the LiveDataBus sticky channel under the key "courseware_position",
     * for consumers outside this view model; subclasses may override it.
     */
    protected void sendCourseWarePosition(RectF rectF) {
        LogUtil.d(TAG,() -> "课件坐标设置 " + rectF);
        LiveDataBus.get().withSticky("courseware_position")
            .setValue(rectF);
    }

    public MutableLiveData<TeacherPomeloManager.ChatMessage> getChannelMsgLiveData() {
        return channelMsgLiveData;
    }

    public MutableLiveData<Void> getPomeloKick() {
        return pomeloKick;
    }

    public MutableLiveData<Void> getPomeloReconnect() {
        return pomeloReconnect;
    }

    /**
     * Undoes what the constructor and init set up: dispatcher, template loading, incentive,
     * uploads, voice evaluation, fragment managers, recovery helpers and seat data. It also resets
     * AppGlobal's mode to -1 and its course, study course and page ids to null.
     */
    private void release() {
        if (channelPomeloDispatch != null) {
            channelPomeloDispatch.release();
        }
        TemplateDataManager.getInstance().stopLoadTemplateFile();
        TemplateDataManager.getInstance().release();
        WhiteListManager.getInstance().clearWhiteData();
        VoiceManager.clearTemporaryWavFiles();
        AsyncUploadAnswerManager.getInstance().destroy();//异步上传课堂答案，而退出课堂，停止上传
        // 课堂结束阿里上传参数信息
        AliyunUploadManager.getInstance().destroy();
        TALVoiceEvalService.getTalVoiceService().destroy();
        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager")
                .navigation()).destroy();
        InteractFragmentManager.getInstance().destroy();
        FragmentTagManager.getInstance().destroy();
        CustomServiceManager.getInstance().onRelease();
        MessageBoxKeyboardManager.getInstance().onRecycle();
        //需要清除数据
        AppGlobal.getInstance().setCurrentMode(-1);
        AppGlobal.getInstance().setCourseId(null);
        AppGlobal.getInstance().setStudyCourseId(null);
        AppGlobal.getInstance().setPageId(null);


        //课堂数据清理
        ClassStateRecover.getInstance().onRelease();
        // Runs only when user info exists and stuId is non-zero. For stuId 1024 the call is
        // loadResource("1024", "").
        if (AppGlobal.getInstance().getUserInfo() != null && AppGlobal.getInstance().getUserInfo().stuId != 0)
            CourseWareLoadManager.getInstance().loadResource(String.valueOf(AppGlobal.getInstance().getUserInfo().stuId), "");
        SynScreenStateRecover.getInstance().onRelease();
        //座位区数据清理
        if (initDataRepository != null) {
            initDataRepository.release();
        }

    }

    /**
     * Refreshes both the tutor and the lecturer Pomelo managers, then logs the attempt to Aliyun
     * with empty content.
     */
    public void reconnectPomelo() {
        TutorPomeloManager.getInstance().refreshPomelo();
        LecturerPomeloManager.getInstance().refreshPomelo();
        aliLog("reconnectPomelo", null);
    }

    /**
     * A null msg is logged as an empty string; TAG is always the main module and subModule names
     * the caller.
     */
    private void aliLog(String subModule, String msg) {
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule(subModule)
                .addContent(msg == null ? "" : msg)
                .log();
    }

    public MutableLiveData<RectF> getCourseWarePosLiveData() {
        return courseWarePosLiveData;
    }

    public MutableLiveData<RectF> getStudentAreaPosLiveData() {
        return studentAreaPosLiveData;
    }

    public MutableLiveData<FragmentTag> getClassSettlementLiveData() {
        return classSettlementLiveData;
    }

    public MutableLiveData<Void> getNavigationRefreshLiveData() {
        return navigationRefreshLiveData;
    }

    public MutableLiveData<TeachingType> getTeachingTypeMutableLiveData() {
        return teachingTypeMutableLiveData;
    }

    public MutableLiveData<TeachingType> getDealBeforeteachingTypeMutableLiveData() {
        return dealBeforeteachingTypeMutableLiveData;
    }

    public MutableLiveData<Boolean> getAttentionModeLiveData() {
        return attentionModeLiveData;
    }

    /**
     * Call once from the hosting Activity after construction. Steps run in order: recorder source,
     * OSS config, incentive, answer upload, customer service, cancelling stale downloads, recovery
     * helpers, teaching type, seat data, then initChild.
     */
    public void init(Activity activity) {
        LogUtil.e(TAG, () -> "init");
        VoiceManager.changeRecorderSource(VoiceManager.RecorderSource.TAL);
        AliyunUploadManager.getInstance().getOssConfig(getApplication(), null);
        ((IIncentiveManagerService) ARouter.getInstance().build("/online_incentive/incentive/incentivemanager")
                .navigation()).init();
        AsyncUploadAnswerManager.getInstance().init();
        CustomServiceManager.getInstance().onCreate(activity);
        // 取消未完成的课件下载
        if (DownLoadResource.loadArrayList != null) {
            String[] urls = new String[DownLoadResource.loadArrayList.size()];
            for (int i = 0; i < DownLoadResource.loadArrayList.size(); i++) {
                urls[i] = DownLoadResource.loadArrayList.get(i);
            }
            LogUtil.d(TAG, () -> "init str " + Arrays.toString(urls));
            DownloadEngine.getInstance().cancel(urls);
            CourseWareLoadManager.getInstance().cancelXDownLoad();
        }
        ClassStateRecover.getInstance().init();
        SynScreenStateRecover.getInstance().init();
        // Teaching type is set up before initData, so the helper may exist by the time the seat
        // repository starts and Pomelo messages arrive.
        initTeachingType();
        initData();
        initChild();
    }

    protected abstract void initChild();

    /**
     * The ClassTypeUtil instance is not kept. Only its overridden callbacks act, and each one ends
     * up feeding postChangeTypeMessage.
     */
    private void initTeachingType() {
        new ClassTypeUtil() {//判断直播类型
            @Override
            public void onSmallClass(LiveInfo liveInfo) {
                //小班课
                if (mTeachingTypeHelper == null) {
                    // The null guard means a helper is built only once; if a callback fires again,
                    // the existing helper is kept and not reconfigured.
                    mTeachingTypeHelper = new TeachingTypeHelper();
                    mTeachingTypeHelper.setCurLiveType(TeachingTypeHelper.liveType.SMALL_CLASS);
                    mTeachingTypeHelper.setOutListener(new TeachingTypeHelper.OnTeachingTypeRefreshListener() {
                        @Override
                        public void onRefresh(TeachingType roomType) {
                            postChangeTypeMessage(roomType);
                        }

                        @Override
                        public void onRoleChanged(boolean isLecture) {
                            //小班课不处理角色切换
                        }
                    });
                    // Called after the listener is attached, so any type the helper reports right
                    // away already reaches postChangeTypeMessage.
                    mTeachingTypeHelper.changeTeachingType();
                    //通用课堂创建工具类，处理切换消息
                    TeachingTypeLog.logI(TAG, "onSmallClass 小班课: 通用课堂创建工具类，处理切换消息");
                }
            }

            @Override
            public void onNewLargeClass(LiveInfo liveInfo) {
                //新大班课 默认RTMP
                TeachingType type = new TeachingType();
                // The new large class gets a fixed RTMP type and no helper, so later Pomelo
                // messages never change its teaching type here.
                type.setType(TeachingType.Type.RTMP);
                postChangeTypeMessage(type);
                TeachingTypeLog.logI(TAG, "onNewLargeClass: 小组课 默认 -》 RTMP , 不监听任何切换消息");

            }

            @Override
            public void onNewAttendLargeClass(LiveInfo liveInfo) {
                if (mTeachingTypeHelper == null) {
                    mTeachingTypeHelper = new TeachingTypeHelper();
                    // Same setup as the small class except for the live type passed to the helper;
                    // role changes are ignored here too.
                    mTeachingTypeHelper.setCurLiveType(TeachingTypeHelper.liveType.New_AttendLarge_Class);
                    mTeachingTypeHelper.setOutListener(new TeachingTypeHelper.OnTeachingTypeRefreshListener() {
                        @Override
                        public void onRefresh(TeachingType roomType) {
                            postChangeTypeMessage(roomType);
                        }

                        @Override
                        public void onRoleChanged(boolean isLecture) {
                            //不处理角色切换
                        }
                    });
                    mTeachingTypeHelper.changeTeachingType();
                    TeachingTypeLog.logI(TAG, "onNewAttendLargeClass: 通用课堂创建工具类，处理切换消息");
                }
            }

            @Override
            public void onLocalClass(LiveInfo liveInfo) {
                //同城课堂
                if (mTeachingTypeHelper == null) {
                    mTeachingTypeHelper = new TeachingTypeHelper();
                    // Local class: the helper follows type-switch messages and ignores role
                    // changes.
                    mTeachingTypeHelper.setCurLiveType(TeachingTypeHelper.liveType.LOCAL_CLASS);
                    mTeachingTypeHelper.setOutListener(new TeachingTypeHelper.OnTeachingTypeRefreshListener() {
                        @Override
                        public void onRefresh(TeachingType roomType) {
                            postChangeTypeMessage(roomType);
                        }

                        @Override
                        public void onRoleChanged(boolean isLecture) {
                            //同城课不处理角色切换
                        }
                    });
                    mTeachingTypeHelper.changeTeachingType();
                    TeachingTypeLog.logI(TAG, "onLocalClass: 同城课，处理切换消息");
                }
            }

            @Override
            public void onCombineSmallClass(LiveInfo liveInfo) {
                //组合小班课
                if (mTeachingTypeHelper == null) {
                    mTeachingTypeHelper = new TeachingTypeHelper();
                    // Combine small class is the only type whose role changes are forwarded,
                    // through sendTeacherRoleChangedLiveData.
                    mTeachingTypeHelper.setCurLiveType(TeachingTypeHelper.liveType.COMBINE_SMALL_CLASS);
                    mTeachingTypeHelper.setOutListener(new TeachingTypeHelper.OnTeachingTypeRefreshListener() {
                        @Override
                        public void onRefresh(TeachingType roomType) {
                            postChangeTypeMessage(roomType);
                        }

                        @Override
                        public void onRoleChanged(boolean isLecture) {
                            sendTeacherRoleChangedLiveData(isLecture);
                        }
                    });
                    mTeachingTypeHelper.changeTeachingType();
                    TeachingTypeLog.logI(TAG, "onCombineSmallClass 组合小班: 组合小班课堂创建工具类，处理切换消息");
                }
            }

            // Posts only when no value is held yet or the value differs. If the current value is
            // true and isLecture is true, nothing is posted; if isLecture is false, false is
            // posted.
            private void sendTeacherRoleChangedLiveData(boolean isLecture) {
                //发送是不是老师的livedata
                if (getTeacherRoleChangeLiveData().getValue() == null ||
                        getTeacherRoleChangeLiveData().getValue() != isLecture) {
                    getTeacherRoleChangeLiveData().setValue(isLecture);
                }
            }

            // A null roomType is ignored. A type equal to the held one is logged and dropped: if
            // RTMP is held and RTMP arrives, it returns; if a different type arrives, it is set.
            private void postChangeTypeMessage(TeachingType roomType) {
                //监听切换
                if (roomType != null && getDealBeforeteachingTypeMutableLiveData() != null) {
                    if (getDealBeforeteachingTypeMutableLiveData().getValue() != null && getDealBeforeteachingTypeMutableLiveData().getValue().getType() == roomType.getType()) {
                        TeachingTypeLog.logI(TAG, "当前已经是该模式 =》 " +
                                getDealBeforeteachingTypeMutableLiveData().getValue().getType());
                        return;
                    }
                    getDealBeforeteachingTypeMutableLiveData().setValue(roomType);
                    TeachingTypeLog.logI(TAG, "发送切换消息 =》 " + roomType.getType());
                }
            }
        };
    }

    /**
     * Starts loading the class template data; release() stops this loading and releases the
     * manager.
     */
    private void getInteractionTemplate() {
        //下载活动模板
        TemplateDataManager.getInstance().initClassTemplateData();
    }

    /**
     * Runs once at construction; nothing here reads a result from it.
     */
    private void permissionReport() {
        PemissionTrackLogic.permissionState(); //音频权限打点
    }

    /**
     * A liveStatus message first updates the global liveStatus and the break-button bus flag. A
     * start on a non-small class then goes to dealAssemblyMsg and stops there. Any other message
     * is posted to channelMsgLiveData, forwarded to the teaching-type helper, checked for
     * classOver and used to refresh the class status.
     */
    @Override
    public void actionPomeloMessage(TeacherPomeloManager.ChatMessage chatMessage) {

        if(chatMessage.type != null && "liveStatus".equals(chatMessage.type)){
            OnlineLog.logD(TAG, "上下课消息发送");
            // A missing body or missing status ends handling at once, so nothing further, not even
            // channelMsgLiveData, sees the message.
            String status = chatMessage.body == null ? null : (String)chatMessage.body.get("status");

            if (status == null) {
                LogUtil.d(TAG, () -> "课堂状态通知 error:" + status);
                return;
            }
            LogUtil.d(TAG, () -> "课堂状态通知 :" + status);
            if (status.equals("start")) {
                OnlineLog.logD(TAG, "上课消息发送");
                // Start posts false on "comment_breakbetweenclasses_isclick" and end posts true.
                // Any other status string changes neither the flag nor liveStatus.
                LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean.class).setValue(false);
                if (AppGlobal.getInstance().getClassStatus() != null
                        && AppGlobal.getInstance().getClassStatus().classStatus != null)
                    AppGlobal.getInstance().getClassStatus().classStatus.liveStatus = "start";
            } else if (status.equals("end")) {
                OnlineLog.logD(TAG, "下课消息发送");
                LiveDataBus.get().with("comment_breakbetweenclasses_isclick", Boolean.class).setValue(true);
                if (AppGlobal.getInstance().getClassStatus() != null
                        && AppGlobal.getInstance().getClassStatus().classStatus != null)
                    AppGlobal.getInstance().getClassStatus().classStatus.liveStatus = "end";
            }
        }


        //检查上下课消息
        boolean dealMsg = dealAssemblyMsg(chatMessage);
        // When dealAssemblyMsg returns true the rest is skipped, so observers of
        // channelMsgLiveData and the teaching-type helper never see that start message.
        if (dealMsg) {
            OnlineLog.logD(TAG, "actionPomeloMessage: dealMsg is true return");
            return;
        }

        // 业务过滤 ...
        if(chatMessage.body != null && chatMessage.body.get("origin") != null && !(Objects.equals(chatMessage.body.get("origin") , "autoSync"))){
            OnlineLog.logD( TAG,"base -> actionPomeloMessage: " + chatMessage); // 可能有点频繁flag
        }


        // Pomelo回调后分发
        channelMsgLiveData.setValue(chatMessage);
        if (mTeachingTypeHelper != null) {
            mTeachingTypeHelper.actionPomeloMessage(chatMessage);
        }

        //课程结束后离开直播间
        classAfterAction(chatMessage);

        // 更新 课堂课程状态信息接口
        toRefreshClassStatus(chatMessage);
    }

    /**
     * 通知座位区离开直播间，并离开直播间但不释放
     */
    public void leaveLiveRoomNoRelease() {
        SeatBusBean bean = new SeatBusBean();
        bean.type = SeatBusBean.ActionType.LEAVE_LIVE_ROOM;
        LiveDataBus.get().with("student_area_actions").setValue(bean);
        GroupLiveManager.getInstance().liveManager().leaveRoomNoRelease(null);
    }

    private void classAfterAction(TeacherPomeloManager.ChatMessage chatMessage) {
        // Acts only on type "classOver": it logs to Aliyun, shows the class-over toast and leaves
        // the room without releasing.
        if (chatMessage != null && TextUtils.equals(chatMessage.type, TAG_CLASS_OVER)) {
            aliLog("classAfterAction", "课程结束: " + chatMessage);
            Toasty.showToast(AppGlobal.application, R.string.online_xolsc_class_over);
            GroupLiveManager.getInstance().liveManager().leaveRoomNoRelease(null);//处理视频流消失但音频流还存在的情况

        }
    }

    //更新课堂状态
    private void toRefreshClassStatus(TeacherPomeloManager.ChatMessage chatMessage) {
        // Runs after actionPomeloMessage has already set liveStatus. This step also writes the
        // config back through setClassStatus, and only for "start" or "end" when both the config
        // and classStatus exist.
        if (null == chatMessage) {
            return;
        }
        String msgType = chatMessage.type;
        Map msgBody = chatMessage.body;
        if (msgType != null && msgBody != null) {
            if (msgType.equals("liveStatus")) {
                String status = (String) msgBody.get("status");
                OnlineLog.logD(TAG, "toRefreshClassStatus 课堂状态：" + status);
                ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
                if (classStatusAndConf != null && classStatusAndConf.classStatus != null) {
                    if ("start".equals(status)) {
                        classStatusAndConf.classStatus.liveStatus = "start";
                        AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                    } else if ("end".equals(status)) {
                        classStatusAndConf.classStatus.liveStatus = "end";
                        AppGlobal.getInstance().setClassStatus(classStatusAndConf);
                    }
                }
            }
        }
    }

    private boolean dealAssemblyMsg(TeacherPomeloManager.ChatMessage chatMessage) {
        // Small classes never take this path, so their start messages reach channelMsgLiveData
        // like any other.
        if (AppGlobal.getInstance().getmLiveInfo().getLiveType() == LiveInfo.LiveType.SMALL_CLASS) {
            return false;
        }
        if (null != chatMessage.type && "liveStatus".equals(chatMessage.type)) {
            if (isLiveStatusStart(chatMessage)) {
                // On a non-small class's start message the keyboard is hidden first, then the
                // assembly fragment is started.
                MessageBoxKeyboardManager.getInstance().hideKeyBoard();//开始上课时第一时间隐藏键盘
                //如果上课，需要通知assemblefragment那边开始数据刷新
                FragmentTagManager.getInstance().setOnFragmentStatusChangeListener((fragmentTag) -> {
                    if (fragmentTag instanceof ClassAssemblyFragment) {
                        ((ClassAssemblyFragment) fragmentTag).start();
                    }
                });
                FragmentTagManager.getInstance().setFragmentStart(FragmentTag.Assembly.getTag());
                // Returning true tells actionPomeloMessage to stop, so the start message goes no
                // further.
                return true;
            }
        }
        return false;
    }

    private boolean isLiveStatusStart(TeacherPomeloManager.ChatMessage chatMessage) {
        // False when the body is missing or its status is anything but "start"; "start".equals
        // also covers a null status.
        Map body = chatMessage.body;
        if (body != null) {
            String status = (String) body.get("status");
            return "start".equals(status);
        }
        return false;
    }

    @Override
    public void actionKickMessage() {
        // Posts null as a signal; observers of getPomeloKick react to the call itself, since the
        // value carries nothing.
        pomeloKick.setValue(null);
        OnlineLog.logD(TAG, "actionKickMessage: ");
    }

    @Override
    public void actionReconnectMessage() {
        // Same signal pattern as the kick callback, observed through getPomeloReconnect.
        pomeloReconnect.setValue(null);
        OnlineLog.logD(TAG, "actionReconnectMessage: ");
    }

    @Override
    public void actionPomeloConnectState(boolean isConnect) {
        //连接回调
        pomeloConnectState.setValue(isConnect);
        OnlineLog.logD(TAG, "isConnect: ",isConnect);
    }

    @Override
    public void actionCourseModeMessage(Integer mode) {
        //课件模式回调
        OnlineLog.logD(TAG, "actionCourseModeMessage() mode: ", mode);
        // The mode is stored in AppGlobal before it is posted, so an observer that reads AppGlobal
        // during the callback sees the new mode.
        AppGlobal.getInstance().setCourseMode(mode);
        courseModeLiveData.setValue(mode);
    }

    /**
     * Returns ReinitializeLiveData despite the getter's name; this class posts nothing to it.
     */
    public MutableLiveData<Void> getSendReinitializeLiveData() {
        return ReinitializeLiveData;
    }

    /**
     * Only exposed here; this class posts nothing to it.
     */
    public MutableLiveData<Void> getSendRecoverySeatLiveData() {
        return sendRecoverySeatLiveData;
    }

    /**
     * Exposed for views; this class posts nothing to it.
     */
    public MutableLiveData<Boolean> getCellGridIsOpen() {
        return cellGridIsOpen;
    }

}
