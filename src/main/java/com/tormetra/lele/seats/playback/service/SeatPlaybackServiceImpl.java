/*
 * Runs the seat area in playback and recorded lessons, implementing SeatPlaybackService on top of
 * an activity-scoped SeatViewModel. The constructor attaches LiveData observers and registers two
 * signal consumers. setSeatConfig then builds the seat views once, loads the seat data over the
 * network and configures the video player. Later handler calls patch the cached SeatPlaybackEntity
 * in LiveData or pass events to the view model, often posted to the container's UI thread. release
 * undoes the observers, the assembler and the consumers.
 */
package com.tormetra.lele.seats.playback.service;

import android.graphics.RectF;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ViewGroup;

import androidx.fragment.app.FragmentActivity;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.GroupInfo;
import com.tormetra.lele.lib_base.business.global.LeLeCommonStuFuncInfo;
import com.tormetra.lele.lib_base.business.utility.GsonUtils;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.InitResult;
import com.tormetra.lele.lib_base.model.stage.ActionModel;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.videoplayer.LeleVideoPlayerConfig;
import com.tormetra.lele.seats.config.SeatConfig;
import com.tormetra.lele.seats.item.viewmodel.SeatItemVM;
import com.tormetra.lele.seats.playback.logics.SeatPlaybackNetLogic;
import com.tormetra.lele.seats.playback.model.SeatPlaybackEntity;
import com.tormetra.lele.seats.service.AbsSeatServiceImpl;
import com.tormetra.lele.seats.ui.assembler.SeatViewAssembler;
import com.tormetra.lele.seats.viewmodel.SeatSameGroupStageHelper;
import com.tormetra.lele.seats.viewmodel.SeatStageMessageModel;
import com.tormetra.lele.seats.viewmodel.SeatViewModel;
import com.synenix.services.api.interact.IHighlightMomentService;
import com.synenix.services.api.playback.IVideoPlayerService;
import com.synenix.services.api.seats.SeatPlaybackService;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

public class SeatPlaybackServiceImpl extends AbsSeatServiceImpl implements SeatPlaybackService {

    /**
     * Fetched from the activity's ViewModelProvider, so it is the same instance other components
     * of that activity get, and both signal consumers reach it through getSeatViewModel.
     */
    private final SeatViewModel mSeatViewModel;
    /**
     * Set to null in release once it is released.
     */
    private SeatViewAssembler mSeatViewAssembler;
    private final ViewGroup container;
    private static final String TAG = "SeatPlaybackServiceImpl";
    private StagePbSignalConsumer mStageSignalConsumer;
    private SeatPbInteractSignalConsumer mInteractSignalConsumer;
    /**
     * Set once setSeatConfig has built the views, so later calls return early and neither the
     * views nor the data request are created twice.
     */
    private boolean isLoaded;


    // 播放器
    private final Observer<ViewGroup> bindPlayerViewObserver = viewGroup -> {
        // The player service is looked up on every emission; when it is missing, the view is
        // simply not bound.
        IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
        if(videoPlayerService != null) {
            videoPlayerService.bingView(viewGroup);
        }
    };

    // 悄悄话
    private final Observer<ClassStateMessage.PrivateChat> privateChatObserver = privateChat -> {
        IVideoPlayerService videoPlayerService = findService(IVideoPlayerService.class);
        if(videoPlayerService == null) {
            return;
        }
        // Player audio follows the private chat flag taken from the emitted message.
        videoPlayerService.setPlayerAudioStatus(privateChat.isHasPrivateChat());
    };

    // 高光时刻的舞台模型
    private final Observer<ActionModel> actionModelObserver = actionModel -> {
        // Passes each stage action model on to the highlight moment service when that service is
        // available.
        IHighlightMomentService highlightMomentService = findService(IHighlightMomentService.class);
        if(highlightMomentService != null) {
            highlightMomentService.setHighlightMomentStageInfo(actionModel);
        }
    };


    /**
     * The container's context must be a FragmentActivity and a LifecycleOwner, because it is cast
     * to both here and in setObserve.
     */
    public SeatPlaybackServiceImpl(ViewGroup container) {
        this.container = container;
        mSeatViewModel = ViewModelProviders.of((FragmentActivity) container.getContext()).get(SeatViewModel.class);
        mSeatViewAssembler = new SeatViewAssembler((FragmentActivity) container.getContext());
        setObserve();
        initConsumers();
    }

    /**
     * Registers both consumers so that stage and interaction signals reach the view model right
     * after construction; release unregisters them.
     */
    private void initConsumers() {
        mStageSignalConsumer = new StagePbSignalConsumer(this);
        mStageSignalConsumer.register();

        mInteractSignalConsumer = new SeatPbInteractSignalConsumer(this);
        mInteractSignalConsumer.register();
    }

    public SeatViewModel getSeatViewModel() {
        return mSeatViewModel;
    }

    /**
     * The observers follow the activity's lifecycle, and removeObserver detaches the same
     * instances explicitly on release.
     */
    private void setObserve() {
        // 播放器设置
        mSeatViewModel.getSeatPlaybackLiveData().bindPlayerViewLiveData.observe((LifecycleOwner) container.getContext(), bindPlayerViewObserver);

        // 悄悄话打开关闭
        mSeatViewModel.liveDatas().getPrivateChatLiveData().observe((LifecycleOwner) container.getContext(), privateChatObserver);
        // 高光时刻
        mSeatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().observe((LifecycleOwner) container.getContext(), actionModelObserver);
    }

    private void removeObserver() {
        // 播放器设置
        mSeatViewModel.getSeatPlaybackLiveData().bindPlayerViewLiveData.removeObserver(bindPlayerViewObserver);

        // 悄悄话打开关闭
        mSeatViewModel.liveDatas().getPrivateChatLiveData().removeObserver(privateChatObserver);
        // 高光时刻
        mSeatViewModel.getSeatsInnerLiveDatas().getStageActionModelLiveData().removeObserver(actionModelObserver);
    }

    @Override
    public void handleSafeCourseWareChanged(RectF safeRect, RectF courseWareRect) {
        // Packs both rectangles into one Pair, safe area first, for the view model.
        mSeatViewModel.onCourseWarePosChanged(new Pair<>(safeRect, courseWareRect));
    }

    @Override
    public void setSeatConfig(boolean isAuditionClass, boolean hasNewRTC) {
        if(isLoaded) {
            return;
        }
        // The initial seat status comes from the audition flag, through InitResult.
        InitResult initResult = new InitResult(isAuditionClass);
        SeatConfig seatConfig = new SeatConfig(hasNewRTC);
        seatConfig.setInitStatus(initResult.getStatus());

        SeatLog.infoMain(TAG, "开始加载座位席 SeatConfig【" + seatConfig + "】");
        // The order matters: the view model gets its config before the playback and stage views
        // are added, and data loading and player setup come last.
        mSeatViewModel.onBaseInit(seatConfig);
        mSeatViewAssembler.loadSeatPlaybackView(container);
        mSeatViewAssembler.addStageView(container);
        isLoaded = true;
        loadData();

        // 配置播放器
        configVideoPlayer();
    }

    @Override
    public void handleFromIncentivePointsInfo(int point, int allPoint, String stuId, String infoGroup, int leaveType, boolean isMute) {
        // The view model handles every call; only playback or recorded lessons also update the
        // cached record.
        mSeatViewModel.handleStudentEvent(point, allPoint, stuId, infoGroup, leaveType, isMute);

        if(AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
            // 设置回看数据中能量值的数据
            SeatPlaybackEntity seatPlaybackEntity = mSeatViewModel.getSeatPlaybackLiveData().querySeatLiveData.getValue();
            if(seatPlaybackEntity == null) {
                return;
            }
            LogUtil.d(TAG, "[handleFromIncentivePointsInfo] allPoints == " + allPoint + ", entity.getPoints() == " + seatPlaybackEntity.getPoints());
            // Replaces the cached total in place without a new setValue, so observers are not
            // told; only later reads such as getSeatsData see it.
            seatPlaybackEntity.setPoints(allPoint);
        }
    }

    @Override
    public void handleFromIncentiveStudentTitleLevel(String stuIdAndUuid, String playTypeText, int playCurrentLevelSize, int playcurrentLevel) {

        // Runs on the container's UI thread after 1000 ms, and the view model handling and the
        // title patch both happen inside the delay.
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                mSeatViewModel.handleIncentiveStudentTitleLevel(stuIdAndUuid, playTypeText, playCurrentLevelSize, playcurrentLevel);

                if(AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                    // 设置回看数据中称号的数据
                    SeatPlaybackEntity seatPlaybackEntity = mSeatViewModel.getSeatPlaybackLiveData().querySeatLiveData.getValue();
                    if(seatPlaybackEntity == null) {
                        return;
                    }
                    SeatPlaybackEntity.StatisticsDTO statistics = seatPlaybackEntity.getStatistics();
                    // With no statistics object, nothing is updated; setStatistics then writes the
                    // same reference back.
                    if(statistics != null) {
                        statistics.setTotalWinPinYin(playTypeText);
                    }
                    seatPlaybackEntity.setStatistics(statistics);
                }
            }
        }, 1000l);
    }

    @Override
    public void handleSameGroupStage(final boolean isStage, String data) {
        final SeatStageMessageModel stageModel = mSeatViewModel.getMessageProcessor().getStageModel();
        // Needs a stage model and non-empty data; otherwise the event is ignored.
        if(stageModel == null || TextUtils.isEmpty(data)) {
            return;
        }
        // The helper and stage model are captured now and used after the 500 ms delay.
        final SeatSameGroupStageHelper stageHelper = new SeatSameGroupStageHelper(container, mSeatViewModel);
        container.postDelayed(new Runnable() {
            @Override
            public void run() {
                stageHelper.realHandleSameGroupStage(isStage, stageModel, data);
            }
        }, 500);
    }

    @Override
    public void handleSameGroupStageAlignment(final boolean isStage) {
        final SeatStageMessageModel stageModel = mSeatViewModel.getMessageProcessor().getStageModel();
        if(stageModel == null) {
            return;
        }
        final SeatSameGroupStageHelper helper = new SeatSameGroupStageHelper(container, mSeatViewModel);
        container.postDelayed(()->{
            // The payload is built from the cached entity; if no data has loaded by then, nothing
            // runs.
            SeatPlaybackEntity value = mSeatViewModel.getSeatPlaybackLiveData().querySeatLiveData.getValue();
            if(value == null) {
                return;
            }
            SeatPlaybackEntity.StuInfoDTO stuInfo = value.getStuInfo();
            SeatPlaybackEntity.StatisticsDTO statistics = value.getStatistics();

            // Gives {"studentList":[{"stuId":…,"stuName":…,"avatar":…,"totalWinPinYin":…}]};
            // putOpt leaves out a key whose value is null, so a present stuInfo with a null name
            // has no stuName entry.
            JSONObject object = new JSONObject();
            try {
                JSONArray array = new JSONArray();
                JSONObject studentObj = new JSONObject();
                studentObj.putOpt("stuId", null == stuInfo ? "" : stuInfo.getStuId());
                studentObj.putOpt("stuName", null == stuInfo ? "" : stuInfo.getStuName());
                studentObj.putOpt("avatar", null == stuInfo ? "" : stuInfo.getAvatar());
                studentObj.putOpt("totalWinPinYin", statistics != null ? statistics.getTotalWinPinYin() : "");
                array.put(studentObj);
                object.putOpt("studentList", array);
            } catch (JSONException e) {
                LogUtil.d(TAG, "构建 数据 JSONException");
            }
            String data = object.toString();
            helper.realHandleSameGroupStageAlignment(isStage, stageModel, data);
        }, 500);
    }

    @Override
    public void handleSeatsMvpStatus(String data) {
        LogUtil.d(TAG, "[handleSeatsMvpStatus] stuId == " + data);
        if(TextUtils.isEmpty(data)) {
            return;
        }
        // The MVP id is stored globally before the seat lookup, so it is kept even when no seat
        // item matches.
        AppGlobal.getInstance().setStageMvpStuId(data);
        SeatItemVM stuVM = mSeatViewModel.getVmHelper().getStuVM(data);
        LogUtil.d(TAG, "[handleSeatsMvpStatus] seatItemVm == " + stuVM);
        if(stuVM == null) {
            return;
        }
        stuVM.showMvpIconLiveData.setValue(data);
    }

    @Override
    public void handleForceStageOff(String data) {
        LogUtil.d(TAG, "[handleForceStageOff] bizId == " + data);
        if(TextUtils.isEmpty(data)) {
            return;
        }
        // The off-stage request is posted so it runs on the container's UI thread.
        container.post(()->{
            mSeatViewModel.getMessageProcessor().offStageByUserId(data);
        });
    }

    @Override
    public void handleForceClosedTeacherCamera() {
        container.post(()->{
            mSeatViewModel.getMessageProcessor().getSeatModelInteraction().handleForceClosedCamera();
        });
    }

    @Override
    public void handleForceClosedPrivateChat() {
        container.post(()->{
            mSeatViewModel.getMessageProcessor().getSeatModelInteraction().handleForceClosedPrivateChat();
        });
    }

    @Override
    public void handlePlayerStatus(boolean status) {
        // Passes the player readiness flag to the teacher seat's LiveData.
        mSeatViewModel.getVmHelper().getTeacherItemVM().getPlayerStatusReady().setValue(status);
    }

    @Override
    public String getSeatsData() {
        SeatPlaybackEntity value = mSeatViewModel.getSeatPlaybackLiveData().querySeatLiveData.getValue();
        // Serializes the cached entity with null fields kept, so other services receive the same
        // JSON shape the server sent.
        return GsonUtils.toJsonWithSerializeNulls(value);
    }

    @Override
    public void handleRefresh(String data) {
        // Fetches the seat data again; the data argument is not used.
        loadData();
    }

    // 配置播放器
    private void configVideoPlayer() {
        IVideoPlayerService videoPlayerService = this.findService(IVideoPlayerService.class);
        if(videoPlayerService != null) {
            // Progress interval in ms: a low-performance device uses lowPerfRetrievalTime, others
            // use retrievalTime; a value of 0 or less, or a missing simulator, gives 300. For
            // example, retrievalTime = 0 gives 300.
            int newRetrievalTime = 0;
            int DEFAULT_CONFIG_TIME = 300;
            try {
                // Any exception while reading this config chain, such as a null link, also falls
                // back to 300.
                LeLeCommonStuFuncInfo.Simulator simulator = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.simulator;
                if (simulator != null) {
                    if (AppGlobal.getInstance().isDemotionDevice()) {
                        newRetrievalTime = simulator.lowPerfRetrievalTime;
                    } else {
                        newRetrievalTime = simulator.retrievalTime;
                    }
                }
                if (newRetrievalTime <=0) {
                    newRetrievalTime = 300;
                }
            } catch (Exception e) {
                newRetrievalTime = DEFAULT_CONFIG_TIME;
            }

            LeleVideoPlayerConfig leleVideoPlayerConfig = new LeleVideoPlayerConfig();
            leleVideoPlayerConfig.progressTimeInterval = newRetrievalTime;
            videoPlayerService.initPlayerWithConfig(leleVideoPlayerConfig);
        }
    }

    // 加载座位播放数据
    private void loadData() {
        // The result goes into LiveData only on success with a non-null entity; the global group
        // info is replaced first, when the response has a group.
        SeatPlaybackNetLogic.querySeatsData(new SeatPlaybackNetLogic.NetWorkCallBack<SeatPlaybackEntity>() {
            @Override
            public void onSuccess(SeatPlaybackEntity seatPlaybackEntity) {
                LogUtil.d(TAG, "[loadData] entity == " + seatPlaybackEntity);
                if(seatPlaybackEntity == null) {
                    return;
                }
                SeatPlaybackEntity.GroupInfoDTO groupInfo = seatPlaybackEntity.getGroupInfo();
                if(groupInfo != null) {
                    GroupInfo appInfo = new GroupInfo();
                    // Concatenation turns the boxed id into a String; a null id becomes "null".
                    appInfo.mGroupId = "" + groupInfo.getGroupId();
                    appInfo.mGroupName = groupInfo.getGroupName();
                    AppGlobal.getInstance().setmGroupInfo(appInfo);
                }
                mSeatViewModel.getSeatPlaybackLiveData().querySeatLiveData.setValue(seatPlaybackEntity);
            }

            @Override
            public void onError(String msg) {
                // Errors are only logged, and the previously cached entity stays in LiveData.
                LogUtil.d(TAG, "[loadData] message == " + msg);
            }
        });
    }

    @Override
    public void release() {
        // Base cleanup runs first, then the observers, views and both signal consumers are
        // released.
        super.release();
        removeObserver();
        if(mSeatViewAssembler != null) {
            mSeatViewAssembler.release();
            mSeatViewAssembler = null;
        }
        mStageSignalConsumer.unregister();
        mInteractSignalConsumer.unregister();
    }
}
