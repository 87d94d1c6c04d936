/*
 * Wires a live classroom's content sub-view-models (interaction, video, courseware, chat, seats,
 * media interaction, study room) to the shared class view model and to LiveDataBus keys, mostly by
 * observing one LiveData and copying its value into another. The sub-view-models are held in
 * fields filled by setters, and the class view model's channel-message stream is split across
 * them, with a study-room filter deciding which interaction messages reach the interaction, video
 * and study consumers. The setters must all run before initClassViewListener, because the
 * observers read the fields. The interaction, courseware and media-interaction init steps also
 * dereference their sub-view-models directly. Subclasses supply only the white-list interaction
 * config.
 */
package com.garrora.xol.newclass.ldclassroom.layer.content;

import android.app.Application;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Observer;

import com.google.gson.internal.LinkedTreeMap;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AttentionType;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.base.config.InteractWhiteConfig;
import com.garrora.xol.newclass.interact.base.manager.IWhiteInteractEventListener;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageManager;
import com.garrora.xol.newclass.interact.base.manager.InteractMessageUtil;
import com.garrora.xol.newclass.interact.base.model.InteractEventState;
import com.garrora.xol.newclass.interact.base.model.InteractStatus;
import com.garrora.xol.newclass.ldclassroom.bean.InteractEventBean;
import com.garrora.xol.newclass.ldclassroom.bean.VideoAllResourceModel;
import com.garrora.xol.newclass.ldclassroom.bean.WhiteInteractEventBean;
import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseChatViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseCourseWareViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseMediaInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseStudyInteractionViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.BaseVideoViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.BaseSeatViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.content.sub.seat.LivedataLoader;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.newclassroom.player.LiveCutPlayer;
import com.garrora.xol.newclass.newclassroom.seat.viewmodel.SeatVMInterface;
import com.tormetra.lele.lib_base.model.InitResult;
import com.tormetra.lele.lib_base.model.TeachingType;

import java.util.Map;

import org.json.JSONObject;

/**
 * 内容ViewModel (课件ppt/互动/视频/聊天/麦位)
 */
public abstract class BaseLiveContentLayerVM extends LiveLayerViewModel {
    /**
     * Each sub-view-model below stays null until its setter is called; most forwarding observers
     * check for null, so a missing one simply drops that route.
     */
    private static final String TAG = "BaseLiveContentLayerVM";
    private BaseInteractionViewModel interactionViewModel;
    private BaseVideoViewModel videoViewModel;
    private BaseCourseWareViewModel courseWareViewModel;
    private BaseChatViewModel chatViewModel;
    private BaseSeatViewModel seatViewModel;
    private BaseMediaInteractionViewModel mediaInteractionViewModel;
    /**
     * Holds the attention mode in force when the media grid opened, so closing the grid can
     * restore it; null means nothing is pending.
     */
    private AttentionType attentionType;
    private BaseStudyInteractionViewModel studyInteractionViewModel;

    public BaseLiveContentLayerVM(Application app) {
        super(app);
    }

    /**
     * Raised with true each time the video view model reports a take-over animation event; the
     * value received from the video side is not passed on.
     */
    private MutableLiveData<Boolean> showStudyRoomTakeOverLottie = new MutableLiveData<>();

    public MutableLiveData<Boolean> getShowStudyRoomTakeOverLottie() {
        return showStudyRoomTakeOverLottie;
    }

    /**
     * Study-room page sync payloads relayed unchanged from the video view model's
     * syncStudyRoomItsPageVM.
     */
    private MutableLiveData<JSONObject> syncStudyRoomItsPage = new MutableLiveData<>();

    public MutableLiveData<JSONObject> getSyncStudyRoomItsPage() {
        return syncStudyRoomItsPage;
    }

    public void setInteractionViewModel(BaseInteractionViewModel viewModel) {
        this.interactionViewModel = viewModel;
    }

    public void setVideoViewModel(BaseVideoViewModel videoViewModel) {
        this.videoViewModel = videoViewModel;
    }

    public void setStudyInteractionViewModel(BaseStudyInteractionViewModel viewModel) {
        this.studyInteractionViewModel = viewModel;
    }

    public void setCourseWareViewModel(BaseCourseWareViewModel viewModel) {
        this.courseWareViewModel = viewModel;
    }

    public void setChatViewModel(BaseChatViewModel chatViewModel) {
        this.chatViewModel = chatViewModel;
    }

    public BaseChatViewModel getChatViewModel() {
        return chatViewModel;
    }

    public void setSeatViewModel(BaseSeatViewModel seatViewModel) {
        this.seatViewModel = seatViewModel;
    }

    public void setMediaInteractionViewModel(BaseMediaInteractionViewModel mediaInteractionViewModel) {
        this.mediaInteractionViewModel = mediaInteractionViewModel;
    }

    /**
     * Registers every observer for the given owner; call it once per owner after all setters,
     * since each observer captures the fields as they are when it fires, not when it registers.
     */
    @Override
    public void initClassViewListener(LifecycleOwner lifecycleOwner) {
        //麦位逻辑
        initSeatAction(lifecycleOwner);
        //互动逻辑
        initInteractionAction(lifecycleOwner);
        initCourseWareAction(lifecycleOwner);
        //自习室
        initStudyRoom(lifecycleOwner);
        //媒体联动互动
        initMediaInteract(lifecycleOwner);

        //上课下课事件处理
        if (videoViewModel != null) {
            // Class bell events (class start and end) flow from the video side up to the class
            // view model.
            videoViewModel.classBellTypeMutableLiveData.observe(lifecycleOwner, classBellType -> getClassViewModel().getClassBellType().setValue(classBellType));
        }


        // A navigation refresh re-runs interaction recovery, pushes a null value as a bare signal
        // to the courseware refresh LiveData, and lets the video side refresh itself.
        getClassViewModel().getNavigationRefreshLiveData().observe(lifecycleOwner, (aBoolean) -> {//刷新
                    if (interactionViewModel != null) {
                        interactionViewModel.getMessageManager().recoverInteract(false);
                    }
                    if (courseWareViewModel != null) {
                        courseWareViewModel.getNavigationRefreshLiveData().setValue(null);
                    }
                    if (videoViewModel != null) {
                        videoViewModel.onRefresh();
                    }
                }
        );

        // The String payload is ignored; any post on this key retries interaction recovery after a
        // study-room take-over.
        LiveDataBus.get().with("study_classroom_takeover_recover_interact", String.class).observe(lifecycleOwner, (aBoolean) -> {
                    //自习室接管触发互动
                    if (interactionViewModel != null) {
                        interactionViewModel.getMessageManager().recoverInteract(false);
                    }
                }
        );

        // Switching from handwriting to keyboard closes the current interaction and recovers it,
        // so its mount point is re-triggered under the new input mode.
        LiveDataBus.get().with("handwriting_mode_close_during_interact", String.class).observe(lifecycleOwner, new Observer<String>() {
            @Override
            public void onChanged(String s) {
                //手写模式状态的变化，会影响互动点触发挂载
                LogUtil.e(TAG, () -> "手写模式转键盘，互动恢复");
                if (interactionViewModel != null) {
                    interactionViewModel.getMessageManager().closeCurInteractAndRecover();
                }

            }
        });


        // Chat always receives every channel message; the filter only gates the interaction, video
        // and study consumers. Courseware and media interaction observe the same stream separately
        // and are not filtered.
        getClassViewModel().getChannelMsgLiveData().observe(lifecycleOwner, chatMessage -> {
            //聊天

            if (chatViewModel != null) {
                chatViewModel.onChannelMsgLiveData(chatMessage);
            }

            // true means keep the message; false means it was a study-room interaction whose
            // template the video side already handles, so it must not reach the interaction panel.
            boolean interactFiltered = filterInteractMsg(chatMessage);
            if (!interactFiltered) {
                //过滤、不进一步往下处理
                return;
            }

            //过滤了 自习室派发包含在 右侧内容集合里 的互动后。自习室当前页主动发起的互动消息就不会在干扰右侧了
            if (interactionViewModel != null) {
                interactionViewModel.onChannelMsgLiveData(chatMessage);
            }

            if (videoViewModel != null) {
                videoViewModel.onChannelMsgLiveData(chatMessage);
            }
            if (studyInteractionViewModel != null) {
                studyInteractionViewModel.chatMsgLd.setValue(chatMessage);
            }
        });

        // After a Pomelo reconnect only the interaction side resyncs.
        getClassViewModel().getPomeloReconnect().observe(lifecycleOwner, (data) -> {
            LogUtil.d(TAG, () -> "getPomeloReconnect()");
            //断网重连
            if (interactionViewModel != null) {
                interactionViewModel.onPomeloReconnect();
            }
        });

        getClassViewModel().getAttentionModeLiveData().observe(lifecycleOwner, (attention) -> {
            //专注模式
            if (videoViewModel != null) {
                videoViewModel.attentionModeLiveData.setValue(attention);
            }
        });


        // A crashed WebView is handled by clearing interaction state and recovering it; the
        // Boolean value itself is not read.
        LiveDataBus.get().with("recover_crashed_webview", Boolean.class).observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                if (interactionViewModel != null) {
                    interactionViewModel.clearInteractAndRecover();
                }

            }
        });
    }

    /**
     * 过滤掉自习室的互动消息，即将分发给h5的互动
     */
    private boolean filterInteractMsg(TeacherPomeloManager.ChatMessage chatMessage) {
        // Outside the study room every message passes. Inside it, coinBank ANSWER messages are
        // also copied to the red-answer bus, but only an interaction START can be dropped.
        if (AppGlobal.getInstance().isStudyRoom()) {
            //自习室过滤
            if (TextUtils.equals(chatMessage.type, "coinBank")) {
                // 自习课 抢答红包、答题信息
                if (TextUtils.equals(chatMessage.module, "ANSWER")) {
                    // The answer body is posted to "study_room_red_answer" only when its template
                    // is one of the video's attaches; the message itself still returns true unless
                    // it also matches the branch below.
                    if (isContain(InteractMessageUtil.getTempId(chatMessage.body))) {
                        LiveDataBus.get().with("study_room_red_answer", Map.class).setValue((Map) chatMessage.body);
                    }

                }
            }

            //自习室授课端发起的互动
            if (TextUtils.equals(chatMessage.parentType, "interaction") && TextUtils.equals(chatMessage.module, "START")) {
                String templateId = InteractMessageUtil.getTempId(chatMessage.body);
                String actId = InteractMessageUtil.getActId(chatMessage.body);
                LogUtil.e(TAG, () -> "自习室授课端发起互动消息，互动id = " + actId);
                // Every teacher-started interaction in the study room is reported, whether or not
                // it is then filtered; the request's result and errors are ignored.
                reportInteractStart(actId);
                // Example: templateId "t1" is found in mAttachesList, so isContain is true and
                // this returns false, and the interaction, video and study view models never see
                // the START.
                return !isContain(templateId);
            }
        }

        return true;
    }

    /**
     * Linear scan of the video view model's attaches list, stopping at the first equal templateId;
     * false when there is no video view model or the list is empty. TextUtils.equals treats two
     * nulls as equal.
     */
    private boolean isContain(String templateId) {
        boolean contain = false;
        if (videoViewModel != null) {
            if (videoViewModel.mAttachesList.size() > 0) {
                for (VideoAllResourceModel.Attaches attaches : videoViewModel.mAttachesList) {
                    if (TextUtils.equals(templateId, attaches.templateId)) {
                        contain = true;
                        break;
                    }
                }
            }
        }
        return contain;

    }

    /**
     * 上报，发起了互动
     */
    private void reportInteractStart(String actId) {
        // Fire-and-forget: both callbacks are empty, so a failed report is silent and nothing
        // waits for it.
        AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().reportInteractStart(actId), new CustomResourceSubscriber<String>() {
            @Override
            public void onErr(Throwable t) {
            }

            @Override
            public void onResponse(String data) {
            }
        });
    }

    private void initStudyRoom(LifecycleOwner lifecycleOwner) {
        if (studyInteractionViewModel != null) {
            // An answer from the study side is relayed as an empty-string signal to the video
            // side, only when both the interaction and video view models exist.
            studyInteractionViewModel.answerListener.observe(lifecycleOwner, (data) -> {//发答案
                if (interactionViewModel != null && videoViewModel != null) {
                    videoViewModel.answerListener.postValue("");
                }
            });
        }
        if (videoViewModel == null) {
            return;
        }
        // A study interaction without attaches or with an empty actId is ignored. Otherwise it is
        // forwarded to the study view model, and an InteractStatus is built whose started flag is
        // true only for interactState "start". It is published both on the class view model and on
        // "interact_state_boolean", the same pair that initInteractionAction updates.
        videoViewModel.interactMsg.observe(lifecycleOwner, (studyInteract) -> {
                    if (studyInteractionViewModel != null) {
                        if (studyInteract.attaches == null || TextUtils.isEmpty(studyInteract.attaches.actId)) {
                            return;
                        }
                        studyInteractionViewModel.startMsg.postValue(studyInteract);
                        long actId = Long.parseLong(studyInteract.attaches.actId);
                        InteractStatus interactStatus = new InteractStatus(TextUtils.equals(studyInteract.interactState, "start"), studyInteract.attaches.interactionType, actId);
                        getClassViewModel().setInteractStatus(interactStatus);
                        LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).setValue(interactStatus);
                    }
                }
        );

        videoViewModel.interactStatus.observe(lifecycleOwner, (aBoolean) -> {//当前是否正在互动（在答题中）
        });
        videoViewModel.courseShowVm.observe(lifecycleOwner, (aBoolean) -> {
            if (courseWareViewModel != null) {
                courseWareViewModel.getCourseShowVm().setValue(aBoolean);
            }
        });
        videoViewModel.courseVm.observe(lifecycleOwner, (courseWareBean) -> {
            if (courseWareViewModel != null) {
                courseWareViewModel.getCourseVm().setValue(courseWareBean);
            }
        });
        videoViewModel.takeOverVm.observe(lifecycleOwner, (takeOverState) -> {
            LogUtil.d(TAG, () -> "takeOverVm:" + takeOverState);
            // The raw take-over state is kept globally, while the seat view model gets a boolean
            // that is true only for state 1; any other value, including 0, means not taken over.
            AppGlobal.getInstance().setStudyRoomTakeOverState(takeOverState);
            if (seatViewModel != null) {
                seatViewModel.getTakeOverClassroomLiveData().setValue(takeOverState == 1);
            }
        });
        videoViewModel.showTakeOverLottieVM.observe(lifecycleOwner, (takeOverState) -> {
            showStudyRoomTakeOverLottie.setValue(true);
        });
        videoViewModel.syncStudyRoomItsPageVM.observe(lifecycleOwner, (jsonObject) -> {
            syncStudyRoomItsPage.setValue(jsonObject);
        });
    }

    private void initSeatAction(LifecycleOwner lifecycleOwner) {
        if (seatViewModel == null) {
            return;
        }
        //初始化
        getClassViewModel().initResultMutableLiveData.observe(lifecycleOwner, new Observer<InitResult>() {
            @Override
            public void onChanged(InitResult initResult) {
                // H5 teaching is true only when a teaching type is already set and its type is H5;
                // a null teaching type counts as not H5.
                boolean isH5Teaching = getClassViewModel().getTeachingTypeMutableLiveData().getValue() != null && getClassViewModel().getTeachingTypeMutableLiveData().getValue().getType() == TeachingType.Type.H5 ? true : false;
                seatViewModel.startLoad(initResult,isH5Teaching);//麦位相关初始化

            }
        });

        //建立SeatVMInterface
        seatViewModel.getSeatVMInterfaceMutableLiveData().observe(lifecycleOwner, new Observer<SeatVMInterface>() {
            @Override
            public void onChanged(SeatVMInterface seatVMInterface) {
                // A new loader is created for each SeatVMInterface emitted, binding seat views to
                // the class view model for this owner.
                LivedataLoader livedataLoader = new LivedataLoader();
                livedataLoader.loaded(seatVMInterface, getClassViewModel(), lifecycleOwner);//加载麦位view
            }
        });
        //给当前播放器设置播放id
        seatViewModel.getCurrentVideoPlayID().observe(lifecycleOwner, new Observer<LiveCutPlayer>() {
            @Override
            public void onChanged(LiveCutPlayer liveCutPlayer) {
                if (videoViewModel != null && liveCutPlayer != null) {
                    // The seat's current player takes its play id from the video view model; a
                    // null player or a missing video view model leaves the id unchanged.
                    liveCutPlayer.playId = videoViewModel.getCurrentPlayId();
                    LogUtil.d("SeatBaseFreeTeacherRTCV", () -> "currentPlayId:" + liveCutPlayer.playId);
                }
            }
        });
    }

    private void initInteractionAction(LifecycleOwner lifecycleOwner) {
        //设置互动状态监听
        interactionViewModel.getMessageManager().setInteractStateListener((aBoolean) -> {//互动状态监听
                    // Null states are ignored. A real state is stored on the class view model and
                    // broadcast on "interact_state_boolean" for listeners outside this class.
                    if (aBoolean == null) {
                        return;
                    }
                    getClassViewModel().setInteractStatus(aBoolean);
                    LiveDataBus.get().with("interact_state_boolean", InteractStatus.class).setValue(aBoolean);
                }
        );
        // The white-list config comes from the subclass; events for listed interactions are
        // wrapped into a WhiteInteractEventBean for the class view model.
        interactionViewModel.getMessageManager().setInteractWhiteListener(getInteractWhiteConfig(), new IWhiteInteractEventListener() {
            @Override
            public void onWhiteInteractEvent(String curentActiveId, InteractEventType curIeventType, InteractEventState ieventState) {
                try {
                    // LiveData.setValue may only run on the main thread, so building and setting
                    // the bean is posted to the main Looper whatever thread calls the listener.
                    new Handler(Looper.getMainLooper()).post(() -> {
                        WhiteInteractEventBean whiteInteractEventBean = new WhiteInteractEventBean(curentActiveId, curIeventType, ieventState);
                        getClassViewModel().getWhiteInteractEventBeanMutableLiveData().setValue(whiteInteractEventBean);
                    });
                } catch (Exception e) {
                    AliyunLogManager.logger().addMainModule("BaseLiveContentLayerVM").addSubModule("onWhiteInteractEvent")
                            .addObjContent("Exception " + e)
                            .log();
                }

            }
        });

        // The hand-close flow either asks the class view model to open a confirm dialog for the
        // event type, or signals with a null value that there is no interaction to recover.
        interactionViewModel.getMessageManager().setHandConfirmRecoverInteractListener(new InteractMessageManager.IHandCloseInteractListener() {
            @Override
            public void openDialog(InteractEventType interactEventType) {
                getClassViewModel().getHandCloseInteractListenerOpenDialog().setValue(interactEventType);
            }

            @Override
            public void noInteractEvent() {
                getClassViewModel().getHandCloseInteractListenerNoInteractEvent().setValue(null);
            }
        });

        interactionViewModel.getTakeMySeatSteam().observe(lifecycleOwner, new Observer<Boolean>() {
            @Override
            public void onChanged(Boolean aBoolean) {
                getClassViewModel().getTakeMySeatSteam().setValue(aBoolean);
            }
        });


        // Interaction events are dispatched by EventType: "Recovery" recovers by the id as a long,
        // "Remove" and "Cancel" pass the id through, and any other type or a null bean does
        // nothing.
        getClassViewModel().getInteractMessageActIDMutableLiveData().observe(lifecycleOwner, new Observer<InteractEventBean>() {
            @Override
            public void onChanged(InteractEventBean interactEventBean) {
                if (interactEventBean != null && interactionViewModel != null) {
                    if (TextUtils.equals(interactEventBean.EventType, "Recovery")) {
                        interactionViewModel.getMessageManager().recoverInteract(interactEventBean.InteractId.longValue());
                    } else if (TextUtils.equals(interactEventBean.EventType, "Remove")) {
                        interactionViewModel.getMessageManager().removeInteract(interactEventBean.InteractId);
                    } else if (TextUtils.equals(interactEventBean.EventType, "Cancel")) {
                        interactionViewModel.getMessageManager().cancelRecoverInteract(interactEventBean.InteractId);
                    }
                }
            }
        });
    }

    private void initCourseWareAction(LifecycleOwner lifecycleOwner) {
        // Courseware position and channel messages only flow down into the courseware view model.
        getClassViewModel().getCourseWarePosLiveData().observe(lifecycleOwner, courseWarePos -> {
            courseWareViewModel.getCourseWarePosLiveData().setValue(courseWarePos);
        });

        getClassViewModel().getChannelMsgLiveData().observe(lifecycleOwner, chatMessage -> { //实时消息
            courseWareViewModel.getChannelMsgLiveData().setValue(chatMessage);
        });


        // Whiteboard authorization, operation lists and toasts flow the other way, from courseware
        // up to the class view model.
        courseWareViewModel.getGraffitiAuthorizeUser().observe(lifecycleOwner, list -> {//白板授权
            getClassViewModel().getGraffitiAuthorizeUser().setValue(list);
        });

        courseWareViewModel.getOperationCourseWareStudentLiveData().observe(lifecycleOwner, list -> {//授权白板
            getClassViewModel().operationCourseWareStudentLiveData.setValue(list);
        });

        courseWareViewModel.getToastModelMutableLiveData().observe(lifecycleOwner, seatToastModel -> {
            getClassViewModel().getToastModelMutableLiveData().setValue(seatToastModel);
        });

        getClassViewModel().whiteBoardLiveData.observe(lifecycleOwner, (listPage) -> {//白板
            courseWareViewModel.getWhiteBoardLiveData().setValue(listPage);
        });

        courseWareViewModel.getGraffitiState().observe(lifecycleOwner, (aBoolean) -> {//涂鸦
            getClassViewModel().getGraffitiState().setValue(aBoolean);

        });
        // Teaching type travels down through the "deal before" LiveData and back up through a
        // different one, so a change made here does not echo into its own source.
        getClassViewModel().getDealBeforeteachingTypeMutableLiveData().observe(lifecycleOwner, (teachingType) -> {//切换网课我要发言状态
            courseWareViewModel.getDealBeforeteachingTypeMutableLiveData().setValue(teachingType);
        });
        courseWareViewModel.getTeachingTypeMutableLiveData().observe(lifecycleOwner, (teachingType) -> { //切换网课我要发言状态
            getClassViewModel().getTeachingTypeMutableLiveData().setValue(teachingType);
        });

        getClassViewModel().getOpenTeacherMic().observe(lifecycleOwner, (open) -> {
            courseWareViewModel.getOpenTeacherMic().setValue(open);
        });

        courseWareViewModel.getIsShareRtc().observe(lifecycleOwner, (open) -> {//双师
            getClassViewModel().isShareRtc.setValue(open);
        });

        // Line data is split by value: the class side passes down only null, a reset, and the
        // courseware side passes up only non-null values. Forwarding both ways unconditionally
        // would let each setValue re-trigger the other observer.
        getClassViewModel().getLinesLiveData().observe(lifecycleOwner, (value) -> {//双线直播
            if (value == null) {
                courseWareViewModel.getLinesLiveData().setValue(null);
            }
        });


        courseWareViewModel.getLinesLiveData().observe(lifecycleOwner, (value) -> {//双线直播
            if (value != null) {
                getClassViewModel().getLinesLiveData().setValue(value);
            }
        });

        getClassViewModel().getChangeLineLiveData().observe(lifecycleOwner, (value) -> {//双线直播
            courseWareViewModel.getChangeLineLiveData().setValue(value);
        });
        // Restart-live content is forwarded unchanged to the courseware view model.
        getClassViewModel().getRestartTeacherLiveData().observe(lifecycleOwner, (content) -> {//网课激活重开直播
            courseWareViewModel.getRestartTeacherLiveData().setValue(content);
        });

    }

    /**
     * 媒体联动互动
     */
    private void initMediaInteract(LifecycleOwner lifecycleOwner) {
        //======================大屏互动相关的开始=====================================
        //媒体消息接收
        getClassViewModel().getChannelMsgLiveData().observe(lifecycleOwner, (msg) -> {
            if (msg != null) {
                // For "grid" messages, body.recoverStatus is read as a Gson LinkedTreeMap. A
                // status entry of "on" or "off" opens or closes the cell grid, and other values
                // are ignored. Cast or parse errors are caught and only logged.
                Map<String, Object> body = (Map<String, Object>) msg.body;
                if ("grid".equals(msg.type) && body != null) {
                    try {
                        LinkedTreeMap<String, Object> map1 = (LinkedTreeMap) body.get("recoverStatus");
                        if (map1 != null && map1.size() > 0) {
                            for (Map.Entry<String, Object> entry : map1.entrySet()) {
                                String key = entry.getKey();
                                Object value = entry.getValue();
                                if (key.equals("status") && value.equals("on")) {
                                    mediaInteractionViewModel.getCellGridIsOpen().setValue(true);
                                } else if (key.equals("status") && value.equals("off")) {
                                    mediaInteractionViewModel.getCellGridIsOpen().setValue(false);
                                }
                            }
                        }
                    } catch (Exception e) {
                        LogUtil.e("AbstractCellInteractionView", () -> "解析异常" + e.toString());
                    }
                }
            }
        });
        // 监听麦位信息变化，告知观察者，观察者主动拉取
        getClassViewModel().seatInfoUpdateLiveData.observe(lifecycleOwner, (open) -> {
            // Any seat-info change makes the media view model pull cell recovery info again; the
            // emitted value is not used.
            mediaInteractionViewModel.optionCellRecoverInfo();
            LogUtil.e("AnyNetWorkManager", () -> "initData");
        });

        //=====================媒体联动互动 专注模式处理 开始=============================
        mediaInteractionViewModel.getCellGridIsOpen().observe(lifecycleOwner, (open) -> {
            // Skips when the class view model already holds this state. Without it, a second true
            // would overwrite attentionType with the NORMAL that the first pass forced, and
            // closing would restore NORMAL instead of the user's mode.
            if (getClassViewModel().getCellGridIsOpen().getValue() == open) {
                return;
            }
            // Opening the grid saves the current common attention mode (if any), clears the global
            // attention flag and forces NORMAL. Closing restores the saved mode and clears it, so
            // the saved mode is restored at most once.
            if (open) {
                if (getClassViewModel().getCommonAttentionModelLiveData().getValue() != null) {
                    attentionType = getClassViewModel().getCommonAttentionModelLiveData().getValue();
                    AppGlobal.getInstance().setAttention(false);
                }
                getClassViewModel().setCommonAttentionMode(AttentionType.NORMAL);
            } else {
                if (attentionType != null) {
                    //解决 大窗口降级 切 媒体 回退时 （注意：但是非高配机 会从大窗口 切成 小窗口 不应该回退为 降级窗口）
                    if ((attentionType == AttentionType.DOWNGRADING && !AppGlobal.getInstance().isDemotionDevice())) {
                        attentionType = AttentionType.NORMAL;
                    }
                    getClassViewModel().setCommonAttentionMode(attentionType);
                    AppGlobal.getInstance().setAttention(attentionType == AttentionType.ATTENTION);
                }
                attentionType = null;
            }
            // Written last so the early-return check above sees the new state on the next
            // emission.
            getClassViewModel().getCellGridIsOpen().setValue(open);
        });
        // The global attention flag mirrors whether the common attention mode is ATTENTION; any
        // other mode, or null, clears it.
        getClassViewModel().getCommonAttentionModelLiveData().observe(lifecycleOwner, (attentionType) -> {
            AppGlobal.getInstance().setAttention(attentionType == AttentionType.ATTENTION);
        });
        //=====================媒体联动互动 专注模式处理 结束=============================
        courseWareViewModel.getIsShareRtc().observe(lifecycleOwner, (isShow) -> {
            if (!isShow) {//关闭大班直播需要关闭 视频互动 播放
                mediaInteractionViewModel.getCellViewGridIsOpen().setValue(isShow);
            } else {
                if (getClassViewModel().getPrivateChatLiveData().getValue() != null
                        && getClassViewModel().getPrivateChatLiveData().getValue().isHasPrivateChat()) {
                    //大班直播打开后 不需要考虑网络
                    mediaInteractionViewModel.getCellViewGridIsOpen().setValue(isShow);
                }
            }
        });
        // Non-null private-chat state is copied to both the video and courseware view models; a
        // null value reaches neither.
        getClassViewModel().getPrivateChatLiveData().observe(lifecycleOwner, (privateChat) -> {
            if (privateChat != null) {
                if (videoViewModel != null) {
                    videoViewModel.privateChatLD.setValue(privateChat);
                }
            }
            if (privateChat != null) {
                if (courseWareViewModel != null) {
                    courseWareViewModel.getPrivateChatLiveData().setValue(privateChat);
                }
            }
        });
        //======================大屏互动相关的结束=====================================
    }

    /**
     * Supplied by the subclass and read once, when initInteractionAction registers the white-list
     * listener.
     */
    protected abstract InteractWhiteConfig getInteractWhiteConfig();
}
