/*
 * Connects the classroom seat area to the rest of the app. It builds the seat view model and views
 * inside the given container, and its SeatService methods mostly pass calls on to SeatViewModel.
 * Server signals reach the same view model through six consumers registered in the constructor.
 * LiveData observers push seat changes out to the tools, incentive, system, screen-share,
 * highlight and concentration services, which are looked up by type. Study-room courses also get a
 * StudyHallManager that switches streams on teacher takeover and private chat. The container's
 * context must be a FragmentActivity, because it serves as both the view-model scope and the
 * lifecycle owner.
 */
package com.tormetra.lele.seats.service;

import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.google.gson.Gson;
import com.tormetra.lele.basic_business.newclassroom.seat.SeatBusBean;
import com.tormetra.lele.basic_business.newclassroom.seat.event.ControlSeatMicDataBus;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.newclassroom.seat.model.SeatItemInfo;
import com.tormetra.lele.basic_business.online.live.GroupLiveManager;
import com.tormetra.lele.basic_business.online.live.IStreamLiveManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.tormetra.lele.lib_base.business.global.CourseStatusType;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.model.ClassStateFunctionInfo;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult;
import com.tormetra.lele.lib_base.model.InitResult;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.seats.config.SeatConfig;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.item.viewmodel.SeatMyItemVM;
import com.tormetra.lele.seats.studyhall.StudyHallManager;
import com.tormetra.lele.seats.ui.assembler.SeatViewAssembler;
import com.tormetra.lele.seats.viewmodel.SeatSameGroupStageHelper;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;
import com.synenix.services.api.abs.InteractService;
import com.synenix.services.api.incentive.IncentivePKPanelService;
import com.synenix.services.api.incentive.IncentiveService;
import com.synenix.services.api.interact.IHighlightMomentService;
import com.synenix.services.api.interact.InteractScreenShareService;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.system.IConcentrationTipService;
import com.synenix.services.api.system.SystemService;
import com.synenix.services.api.tools.ToolsService;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Set;

/**
 * 教室座位服务，供其他模块实现逻辑交互
 */
public class SeatServiceImpl extends AbsSeatServiceImpl implements SeatService {
    private static final String TAG = SeatServiceImpl.class.getSimpleName();
    /**
     * Scoped to the activity, so any other caller that asks ViewModelProviders for SeatViewModel
     * from the same activity gets this same instance.
     */
    private final SeatViewModel seatViewModel;
    private final ViewGroup container;

    private SeatSignalConsumer seatSignalConsumer;
    private StageSignalConsumer stageSignalConsumer;
    private SeatInteractSignalConsumer interactSignalConsumer;
    private UserStatusSignalConsumer userStatusSignalConsumer;
    private SeatKickOutSignalConsumer seatKickOutSignalConsumer;
    private ChatMessageSignalConsumer mChatMessageConsumer;
    /**
     * Becomes true once setSeatConfig has loaded the seat and stage views, after which every later
     * setSeatConfig call returns at once.
     */
    private boolean isLoaded;

    private SeatViewAssembler seatViewAssembler;

    private StudyHallManager mStudyHallManager;

    /**
     * Pending room-entry listener created during recovery, kept so it can be removed when a newer
     * recovery replaces it or when release runs.
     */
    private IStreamLiveManager.SimpleLiveRoomStatusListener mLiveRoomStatusListener;

    /**
     * Order matters: seatViewModel is assigned before initConsumers because the consumers reach it
     * through getSeatViewModel when signals arrive, and before setObserve, which observes its
     * LiveData. The FragmentActivity casts throw ClassCastException if the container's context is
     * any other type.
     */
    public SeatServiceImpl(ViewGroup container) {
        this.container = container;
        this.seatViewModel = ViewModelProviders.of((FragmentActivity) container.getContext()).get(SeatViewModel.class);
        this.seatViewAssembler = new SeatViewAssembler((FragmentActivity) container.getContext());
        initConsumers();
        setObserve();
        initStudyHallManager();
    }

    public SeatViewModel getSeatViewModel() {
        return seatViewModel;
    }

    private void initStudyHallManager() {
        // Only study-room courses get a manager, and every study-hall path in this class returns
        // early while it stays null.
        if (AppGlobal.getInstance().getCourseStatusType() == CourseStatusType.STUDY_ROOM) {
            mStudyHallManager = new StudyHallManager(seatViewModel);
        }
    }

    @Override
    public void setSeatConfig(boolean isDoManOrMore, boolean isH5Teaching) {
        // The guard makes loading one-time, so the container never receives the seat and stage
        // views twice, whatever the arguments of later calls.
        if (isLoaded) return;
        InitResult initResult = new InitResult(isDoManOrMore);
        SeatConfig seatConfig = new SeatConfig(isH5Teaching);
        // The init status derived from isDoManOrMore is stored in the config before the config is
        // handed to onBaseInit.
        seatConfig.setInitStatus(initResult.getStatus());
        SeatLog.infoMain(TAG, "开始加载座位席 SeatConfig【" + seatConfig + "】");
        // The view model is initialised before the views are loaded and added, and isLoaded flips
        // only after all three steps have returned.
        seatViewModel.onBaseInit(seatConfig);
        seatViewAssembler.loadSeatsView(container);
        seatViewAssembler.addStageView(container);
        isLoaded = true;
    }

    @Override
    public void handleSameGroupStage(boolean isStage, String json) {
        // Both inputs are checked now: with no stage model or an empty json, nothing is scheduled.
        SeatStageMessageModel stageModel = seatViewModel.getMessageProcessor().getStageModel();
        if (stageModel != null && !TextUtils.isEmpty(json)) {
            SeatSameGroupStageHelper seatSameGroupStageHelper = new SeatSameGroupStageHelper(container, seatViewModel);
            // Runs 500 ms later on the container's message queue with the stage model captured at
            // call time, even if the processor holds a different one by then.
            container.postDelayed(new Runnable() {
                @Override
                public void run() {
                    seatSameGroupStageHelper.realHandleSameGroupStage(isStage, stageModel, json);
                }
            }, 500);
        }
    }

    @Override
    public LinkedList<UserInfo> getSeatStuInfo() {
        // Returns a freshly built list (see getSeatAllStuInfo), so callers can change it without
        // touching seat state.
        return getSeatAllStuInfo();
    }

    @Override
    public void handleRobotEnterAnimation() {
        // Each seat that has info gets its own student role pushed to its robot-enter LiveData,
        // and setValue requires this to run on the main thread.
        Map<String, SeatItemVM> seatStudents = seatViewModel.getVmHelper().getSeatStudents();
        for (SeatItemVM seatItemVM : seatStudents.values()) {
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                seatItemVM.showRobotEnterLiveData.setValue(seatItemVM.getSeatItemInfo().stuRole);
            }
        }
    }

    @Override
    public void updateAttentionIntervalTime() {
        // The interval is updated only when the server config and its attention section both
        // exist; otherwise nothing changes here.
        if (AppGlobal.getInstance().getServerConfig() != null && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.attention != null) {
            int intervalTime = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.attention.intervalTime;
            seatViewModel.getSeatModelRoom().updateAttentionIntervalTime(intervalTime);
        }
    }

    @Override
    public void setAttentionRemind(boolean focus) {
        // Uses the same start and stop calls as onStart and onStop, so focus can toggle attention
        // checking between lifecycle events.
        if (focus) {
            seatViewModel.getSeatModelRoom().requestAttentionCheckStart();
        } else {
            seatViewModel.getSeatModelRoom().stopAttentionCheckTask();
        }
    }

    @Override
    public void handleSeatsMvpStatus(String stuId) {
        LogUtil.d(TAG, "[handleSeatsMvpStatus] stuId == " + stuId);
        // An empty id returns before anything changes, so the stored MVP id keeps its previous
        // value.
        if (TextUtils.isEmpty(stuId)) return;
        SeatItemVM seatItemVm;
        // The user's own seat has its own view model type, so it is looked up separately from the
        // other students.
        if (seatViewModel.getVmHelper().isMy(stuId)) {
            seatItemVm = seatViewModel.getVmHelper().getMyItemVM();
        } else {
            seatItemVm = seatViewModel.getVmHelper().getStuVM(stuId);
        }
        LogUtil.d(TAG, "[handleSeatsMvpStatus] seatItemVm == " + seatItemVm);
        // The global MVP id is stored before the null check, so it is recorded even when no seat
        // view model exists yet for that student.
        AppGlobal.getInstance().setStageMvpStuId(stuId);
        if (seatItemVm == null) return;
        seatItemVm.showMvpIconLiveData.setValue(stuId);
    }

    /**
     * Adds the own seat to the seat-student map, turns each seat with info into a UserInfo keyed
     * by student id in map order, then drops every entry whose id is some seat's replaceRobotId.
     * Example: seat A has replaceRobotId 9 and seat 9 is also present, so key 9 is collected and
     * removed, leaving A alone.
     */
    private LinkedList<UserInfo> getSeatAllStuInfo() {
        LinkedHashMap<String, SeatItemVM> students = seatViewModel.getVmHelper().getSeatStudents();
        SeatMyItemVM myItemVM = seatViewModel.getVmHelper().getMyItemVM();
        // A put under the own stuId replaces any entry with the same key, so the own seat appears
        // only once.
        students.put(myItemVM.getStuId(), myItemVM);
        LogUtil.e(TAG, "[getSeatAllStuInfo] students == " + students);
        Set<String> replaceRobotKeys = new HashSet<>();
        LinkedHashMap<String, UserInfo> users = new LinkedHashMap<>(students.size());
        for (SeatItemVM seatItemVM : students.values()) {
            if (seatItemVM != null && seatItemVM.getSeatItemInfo() != null) {
                SeatItemInfo seatItemInfo = seatItemVM.getSeatItemInfo();
                String replaceRobotId = String.valueOf(seatItemInfo.replaceRobotId);
                // The string form of replaceRobotId is matched against the map keys, and those
                // keys include the own seat.
                if (students.containsKey(replaceRobotId)) {
                    //如果当前学生的替身id同一个房间里，则这替身是无效的，所以需要移除
                    replaceRobotKeys.add(replaceRobotId);
                }
                UserInfo info = new UserInfo();
                info.avatar = seatItemInfo.avatar;
                // stuId must be a decimal integer string, because Integer.parseInt throws
                // NumberFormatException otherwise.
                info.stuId = Integer.parseInt(seatItemInfo.stuId);
                info.userName = seatItemInfo.stuName;
                users.put(seatItemVM.getStuId(), info);
            }
        }
        for (String key : replaceRobotKeys) {
            users.remove(key);
        }
        LogUtil.e(TAG, "[getSeatAllStuInfo] users.values() == " + users.values());
        // Copying the values into a new LinkedList keeps the map's insertion order.
        return new LinkedList<>(users.values());
    }

    /**
     * Each consumer receives this service and is registered at once, and release unregisters the
     * same six.
     */
    private void initConsumers() {
        seatSignalConsumer = new SeatSignalConsumer(this);
        seatSignalConsumer.register();
        stageSignalConsumer = new StageSignalConsumer(this);
        stageSignalConsumer.register();
        interactSignalConsumer = new SeatInteractSignalConsumer(this);
        interactSignalConsumer.register();
        userStatusSignalConsumer = new UserStatusSignalConsumer(this);
        userStatusSignalConsumer.register();
        seatKickOutSignalConsumer = new SeatKickOutSignalConsumer(this);
        seatKickOutSignalConsumer.register();
        mChatMessageConsumer = new ChatMessageSignalConsumer(this);
        mChatMessageConsumer.register();
    }

    /**
     * Every observer uses the activity as its lifecycle owner, so LiveData stops delivering to
     * them once the activity is destroyed. Most observers look up their target service at delivery
     * time and skip the update when that service is absent.
     */
    private void setObserve() {
        seatViewModel.getMyMicStatus().observe((LifecycleOwner) container.getContext(), itemMic -> {
            LogUtil.d(TAG, "[setObserve] itemMic == " + itemMic);
            if (itemMic == null) return;
            ToolsService service = findService(ToolsService.class);
            if (service == null) return;
            // Passes the own mic state, together with who opened it, to the tools service.
            service.setMicStateMode(itemMic.isMicOpen(), itemMic.openBy);
        });
        seatViewModel.getTeacherMicStatus().observe((LifecycleOwner) container.getContext(), isOpen -> {
            if (isOpen == null) return;
            InteractScreenShareService service = findService(InteractScreenShareService.class);
            if (service != null) {
                service.handleTeacherMicStatus(isOpen);
            }
        });
        seatViewModel.liveDatas().getToastLiveData().observe((LifecycleOwner) container.getContext(), toastModel -> {
            if (toastModel == null) return;
            SystemService service = findService(SystemService.class);
            if (service != null) {
                service.handleToastMessage(toastModel.getToastType(), toastModel.msg);
            }
        });
        seatViewModel.liveDatas().getPrivateChatLiveData().observe((LifecycleOwner) container.getContext(), privateChat -> {
            LogUtil.e(TAG, "[getPrivateChatLiveData] privateChat == " + privateChat);
            if (privateChat == null) return;
            // Study-hall audio is switched first, so it still changes when no ToolsService is
            // found.
            handleStudyHallPrivateChatStatus(privateChat);
            ToolsService service = findService(ToolsService.class);
            if (service == null) return;
            service.setForbiddenState(3, privateChat.isHasPrivateChat());
        });
        seatViewModel.getSeatsInnerLiveDatas().getSeatGroupInfoEvent().observe((LifecycleOwner) container.getContext(), seatItemInfo -> {
            LogUtil.e(TAG, "[getSeatGroupInfoEvent] seatItemInfo == " + seatItemInfo);
            if (seatItemInfo == null || TextUtils.isEmpty(seatItemInfo.stuId)) return;
            // The same UserInfo instance goes to both incentive services.
            UserInfo info = new UserInfo();
            info.groupId = seatItemInfo.itemAutoGroup.groupId;
            // Parsing has the same decimal-string rule as in getSeatAllStuInfo.
            info.stuId = Integer.parseInt(seatItemInfo.stuId);
            info.avatar = seatItemInfo.avatar;
            info.userName = seatItemInfo.stuName;
            IncentiveService incentiveService = findService(IncentiveService.class);
            if (incentiveService != null) {
                incentiveService.handleCurrentStudentInfo(info);
            }
            IncentivePKPanelService incentivePKPanelService = findService(IncentivePKPanelService.class);
            if (incentivePKPanelService != null) {
                incentivePKPanelService.setCurrentStudentInfo(info);
            }

        });
        seatViewModel.getSeatsInnerLiveDatas().getSameGroupDataMatchEvent().observe((LifecycleOwner) container.getContext(), stuIds -> {
            // Only the first InteractService in provider order receives the ids, because the loop
            // breaks after it.
            List<AbsService> services = ServiceProvider.getInstance().getAllServices();
            for (AbsService service : services) {
                if (service instanceof InteractService) {
                    ((InteractService) service).setStuIds(stuIds);
                    break;
                }
            }
        });
        seatViewModel.liveDatas().getSeatHandUpStateEvent().observe((LifecycleOwner) container.getContext(), handUpState -> {
            if (handUpState == null) return;
            ToolsService toolsService = findService(ToolsService.class);
            if (toolsService == null) return;
            // The hand-up state is serialized to a JSON string with Gson before the tools service
            // receives it.
            toolsService.updateHandUpState(new Gson().toJson(handUpState));
        });
        seatViewModel.liveDatas().getRealUserLiveData().observe((LifecycleOwner) container.getContext(), seatItemInfo -> {
            if (seatItemInfo == null) return;
            IncentivePKPanelService incentivePKPanelService = findService(IncentivePKPanelService.class);
            if (incentivePKPanelService != null) {
                // Any real-user change rebuilds the whole student list through getSeatAllStuInfo,
                // rather than sending only the seat that changed.
                incentivePKPanelService.handleTeamStudentList(getSeatAllStuInfo());
            }
        });

        seatViewModel.getSeatStudyHallLiveData().getTeacherTakeOverLiveData().observe((LifecycleOwner) container.getContext(), isTakeOver -> {
            if (mStudyHallManager == null) return;
            // The takeover flag is stored globally before the stream switch, as the recovery path
            // also does.
            AppGlobal.getInstance().setTakeOverStudyHall(isTakeOver);
            mStudyHallManager.changeStudyHallStream(isTakeOver);
        });

        seatViewModel.getSeatStudyHallLiveData().getTeacherStudyHallLiveData().observe((LifecycleOwner) container.getContext(), itemVideo -> {
            if (mStudyHallManager == null) return;
            mStudyHallManager.setTeacherStudyHallVideoView(itemVideo);
        });

        seatViewModel.getSeatStudyHallLiveData().getTeacherOnlineLiveData().observe((LifecycleOwner) container.getContext(), isTeacherOnline -> {
            if (mStudyHallManager == null) return;
            mStudyHallManager.handleTeacherOnlineStatus(isTeacherOnline);
        });

        seatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().observe((LifecycleOwner) container.getContext(), actionModel -> {
            IHighlightMomentService service = findService(IHighlightMomentService.class);
            if (service != null) {
                service.setHighlightMomentStageInfo(actionModel);
            }
        });

        seatViewModel.getSeatsInnerLiveDatas().getAttentionTipsEvent().observe((LifecycleOwner) container.getContext(), status -> {
            IConcentrationTipService service = findService(IConcentrationTipService.class);
            if (service != null) {
                service.showConcentrationTips(status);
            }
        });
    }

    /**
     * Only the first id in the private-chat list is checked. When it is this user, the two audio
     * streams get opposite values: with hasPrivateChat true, study-hall audio status becomes false
     * and private-chat audio status becomes true.
     */
    private void handleStudyHallPrivateChatStatus(ClassStateMessage.PrivateChat privateChat) {
        if (mStudyHallManager == null) return;
        if (privateChat.getStuList() == null || privateChat.getStuList().size() < 1) return;
        String stuId = String.valueOf(privateChat.getStuList().get(0));
        if (seatViewModel.isMy(stuId)) {
            mStudyHallManager.setStudyHallAudioStreamStatus(!privateChat.isHasPrivateChat());
            mStudyHallManager.setPrivateChatAudioStreamStatus(privateChat.isHasPrivateChat());
        }
    }

    @Override
    public void handleAttentionModeChanged(AttentionType type) {
        seatViewModel.onAttentionModeChanged(type);
    }

    @Override
    public void handleDemotionModeChanged(Boolean isDemotion) {
        seatViewModel.onDemotionModeChanged(isDemotion);
    }

    @Override
    public void handleSafeCourseWareChanged(RectF facePlayerRect, RectF courseWareRect) {
        // Both rects travel as one Pair, so the view model receives them in a single update.
        seatViewModel.onCourseWarePosChanged(new Pair<>(facePlayerRect, courseWareRect));
    }

    @Override
    public void handleCameraChanged(int turnOffCamera) {
        seatViewModel.handleDeviceSetEvent(turnOffCamera);
    }

    @Override
    public void handleHandleUp(String str) {
        seatViewModel.handleHandUpEvent(str);
    }

    @Override
    public void handleAnswerState(boolean switchStu) {
        seatViewModel.handleAnswerEvent(switchStu);
    }

    @Override
    public void handleVisibleMyPreview(boolean visible) {
        seatViewModel.handleTakeMyStreamEvent(visible);
    }

    @Override
    public void handleFromIncentivePointsInfo(int changedPoint, int allPoints, String stuId, String coinType, int addPointType, boolean isMuteAudio) {
        seatViewModel.handleStudentEvent(changedPoint, allPoints, stuId, coinType, addPointType, isMuteAudio);
    }

    @Override
    public void handleFromIncentiveStudentTitleLevel(String stuId, String totalWinPinYin, int totalWinStepSize, int totalWinCurrentStepSize) {
        // The title-level update is posted 1000 ms later on the container's queue, using the
        // arguments captured at call time.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                seatViewModel.handleIncentiveStudentTitleLevel(stuId, totalWinPinYin, totalWinStepSize, totalWinCurrentStepSize);
            }
        }, 1000);
    }

    @Override
    public void handleRecoveryMessages(GetRecoveryMessageResult result) {
        seatViewModel.processingRecoveryMessages(result);
    }

    /**
     * Restores the study-hall takeover state from class-state info. It returns at once for courses
     * without a manager or for info without takeover data. The stream is switched immediately if
     * the room is already entered; otherwise the switch waits for the first successful entry.
     */
    @Override
    public void handleRecoveryMessages(ClassStateFunctionInfo info) {
        if (mStudyHallManager == null) return;
        if (info == null || info.getTakeOverInfo() == null) return;
        boolean isTakeOver = info.getTakeOverInfo().isStatus();
        // The global flag is set right away in both branches, even when the stream switch is
        // deferred.
        AppGlobal.getInstance().setTakeOverStudyHall(isTakeOver);
        IStreamLiveManager streamLiveManager = GroupLiveManager.getInstance().liveManager();
        if (streamLiveManager.isEnterRoom()) {
            LogUtil.d(TAG, "[handleRecoveryMessages] 自习室恢复已进房");
            mStudyHallManager.changeStudyHallStream(isTakeOver);
        } else {
            // The room is not entered yet, so the switch is deferred to the first successful
            // entry. The listener is kept in a field so it can be removed on release or when
            // replaced, and it unregisters itself after that one run.
            if (mLiveRoomStatusListener != null) {
                // Removing the earlier pending listener means only the latest recovery's takeover
                // value is applied on entry.
                streamLiveManager.removeLiveRoomStatusListener(mLiveRoomStatusListener);
            }
            streamLiveManager.registLiveRoomStatusListener(mLiveRoomStatusListener = new IStreamLiveManager.SimpleLiveRoomStatusListener() {

                @Override
                public void enterRoomSuccess() {
                    SeatLog.info(TAG, "[handleRecoveryMessages] 自习室恢复未进房间，回调进房成功");
                    // Rechecked because release may have destroyed the manager before the room was
                    // entered.
                    if (mStudyHallManager != null) {
                        mStudyHallManager.changeStudyHallStream(isTakeOver);
                    }
                    // Removing itself makes the listener run only once, although
                    // mLiveRoomStatusListener keeps referring to it until it is replaced or
                    // release runs.
                    streamLiveManager.removeLiveRoomStatusListener(this);

                }
            });
        }
    }

    @Override
    public void handleStuMic(boolean micOpen, String stuId, String openBy) {
        // Packs the mic command into a CONTROL_SEAT_MIC bus bean and hands it to
        // handleStudentAreaEvent.
        SeatBusBean openMicSeatBusBean = new SeatBusBean();
        openMicSeatBusBean.type = SeatBusBean.ActionType.CONTROL_SEAT_MIC;
        ControlSeatMicDataBus controlSeatMicDataBus = new ControlSeatMicDataBus();
        controlSeatMicDataBus.isOpen = micOpen;
        controlSeatMicDataBus.stuId = stuId;
        controlSeatMicDataBus.OpenBy = openBy;
        openMicSeatBusBean.ext = controlSeatMicDataBus;
        seatViewModel.handleStudentAreaEvent(openMicSeatBusBean);
    }

    @Override
    public void release() {
        // The parent release runs first, then the six consumers are unregistered. The null checks
        // allow release after partial setup, and nulling the fields makes a second call skip the
        // view, manager and listener steps.
        super.release();
        for (AbsSignalMessageConsumer consumer : new AbsSignalMessageConsumer[]{seatSignalConsumer, stageSignalConsumer,
                interactSignalConsumer, userStatusSignalConsumer, seatKickOutSignalConsumer, mChatMessageConsumer}) {
            if (consumer != null) consumer.unregister();
        }
        if (seatViewAssembler != null) {
            seatViewAssembler.release();
            seatViewAssembler = null;
        }
        if (mStudyHallManager != null) {
            mStudyHallManager.destroy();
            mStudyHallManager = null;
        }
        if (mLiveRoomStatusListener != null) {
            // A listener is present only if recovery deferred a stream switch and it has not yet
            // been replaced or cleared.
            GroupLiveManager.getInstance().liveManager().removeLiveRoomStatusListener(mLiveRoomStatusListener);
            mLiveRoomStatusListener = null;
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // The view model rechecks permissions each time the screen resumes.
        seatViewModel.checkPermissionOnResume();
    }

    @Override
    public void onStart() {
        super.onStart();
        // Attention checking runs only between onStart and onStop unless setAttentionRemind
        // changes it in between.
        seatViewModel.getSeatModelRoom().requestAttentionCheckStart();
    }

    @Override
    public void onStop() {
        super.onStop();
        seatViewModel.getSeatModelRoom().stopAttentionCheckTask();
    }
}
