/*
 * Connects the class-level view model's LiveData to three sub-view-models (navigation, full
 * screen, message) and reacts to teacher channel messages. Most streams flow from
 * getClassViewModel() into the navigation view model, while a few flow back: line change, clearing
 * lines, navigation refresh, attention mode and interact acts. The three setters have to be called
 * before initClassViewListener registers its observers, because most observers dereference these
 * fields without a null check. Every observer is bound to the given LifecycleOwner. End-of-class
 * settlement is chosen from the liveStatus message, the live type and its settlementVersion.
 */
package com.garrora.xol.newclass.ldclassroom.layer.system;

import android.app.Application;
import android.text.TextUtils;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.LiveInfo;
import com.garrora.xol.base.business.global.TitleUpdateStrategyInfo;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.interact.handwriting.utils.HandwrithingWebViewUrlUtil;
import com.garrora.xol.newclass.interact.subjective.subjectbox.ISubjectboxService;
import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseFullScreenViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseMessageViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.system.sub.BaseNavigationViewModel;
import com.garrora.xol.newclass.newclassroom.bean.AttentationEnable;
import com.garrora.xol.online.incentive.newclass.messagebean.MessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;

/**
 * Holds no data of its own; it only relays values between LiveData owned by the class view model
 * and the injected sub-view-models.
 */
public class BaseLiveSystemLayerVM extends LiveLayerViewModel {
    /**
     * Target of most forwarded streams and source of the reverse ones; it must be set before
     * observers are registered.
     */
    private BaseNavigationViewModel navigationViewModel;
    /**
     * Receives settlement requests from the video-complete and liveStatus paths; its
     * isFinishSettlement flag gates noteSeal answers.
     */
    private BaseFullScreenViewModel fullScreenViewModel;
    /**
     * Receives toast models, cell-grid state and class bell type.
     */
    private BaseMessageViewModel messageViewModel;
    private static final String TAG = "BaseLiveSystemLayerVM";

    public BaseLiveSystemLayerVM(Application application) {
        super(application);
    }

    public void setNavigationViewModel(BaseNavigationViewModel navigationViewModel) {
        this.navigationViewModel = navigationViewModel;
    }

    public void setFullScreenViewModel(BaseFullScreenViewModel fullScreenViewModel) {
        this.fullScreenViewModel = fullScreenViewModel;
    }

    public void setMessageViewModel(BaseMessageViewModel messageViewModel) {
        this.messageViewModel = messageViewModel;
    }

    /**
     * Registers every relay in one pass, including the interaction, full-screen and message groups
     * at the end, so calling it twice for the same owner would deliver each value twice.
     */
    @Override
    protected void initClassViewListener(LifecycleOwner owner) {
        // A null chat is skipped, so the private-chat attention state only changes when a real
        // chat object arrives.
        getClassViewModel().getPrivateChatLiveData().observe(owner, chat -> {
            if (chat != null) {
                navigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.PRIVATE_CHAT, chat.isHasPrivateChat()));
            }
        });
        // Cell-grid state is forwarded here as an attention switch and again in initMessageLayer
        // to the message view model.
        getClassViewModel().getCellGridIsOpen().observe(owner, value -> {
            navigationViewModel.attentionModeEnableLiveData.setValue(new AttentationEnable(AttentationEnable.EnableType.CELL_GRID, value));
        });
        // Only point messages are handled. The list is searched for the current student, whose
        // numeric stuId is turned into a String for comparison (for example 1024 becomes "1024").
        // The first match sets the total gold, and the return stops the scan.
        getClassViewModel().encourageLiveData.observe(owner, bean -> {
            if (bean instanceof PointMessageBean) {
                if (bean.getMessageType() == MessageType.MSG_TYPE_POINT) {
                    PointMessageBean pointMessageBean = (PointMessageBean) bean;
                    if (pointMessageBean.stuList != null && pointMessageBean.stuList.size() > 0) {
                        for (int i = 0; i < pointMessageBean.stuList.size(); i++) {
                            if (TextUtils.equals(pointMessageBean.stuList.get(i).getStuId(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                                navigationViewModel.updateStudentNavigationTotalGold.setValue(pointMessageBean.stuList.get(i).getPointTotal());
                                return;
                            }
                        }
                    }
                }
            }
        });
        getClassViewModel().subjectAnswerSuccessLiveData.observe(owner, v -> {
            navigationViewModel.subjectAnswerSuccessLiveData.setValue(v);
        });
        getClassViewModel().getNavMoreSettinginteractLiveData().observe(owner, b -> {
            navigationViewModel.getBaseClassNavMoreSettinginteractLiveData().setValue(b);
        });
        // A teachMode message updates the global lecturer mode before forwarding, so navigation
        // observers see the new mode. Every message type, including excitationSync and unknown
        // ones, is still forwarded afterwards.
        getClassViewModel().getChannelMsgLiveData().observe(owner, message -> {
            switch (message.type) {
                case "excitationSync":
                    break;
                case "teachMode":
                    setLiveType(message);
                    break;
            }
            navigationViewModel.getBaseClassChannelMsgLiveData().setValue(message);
        });

        // Reverse path: a line change picked in navigation is written back to the class view
        // model.
        navigationViewModel.getBaseClassChangeLineLiveData().observe(owner, integer -> {
            getClassViewModel().getChangeLineLiveData().setValue(integer);
        });
        getClassViewModel().getCourseWarePosLiveData().observe(owner, f -> {
            navigationViewModel.getBaseClassCourseWarePosLiveData().setValue(f);
        });

        // Null lists are not forwarded. Together with the reverse observer below this avoids an
        // echo loop: navigation clearing to null sets the class value to null, and that null stops
        // here.
        getClassViewModel().getLinesLiveData().observe(owner, lineMessagesBeanList -> {
            if (lineMessagesBeanList != null) {
                navigationViewModel.getBaseClassLinesLiveData().setValue(lineMessagesBeanList);

            }
        });
        // Only a cleared (null) list travels back; non-null values set in navigation are not
        // copied to the class view model.
        navigationViewModel.getBaseClassLinesLiveData().observe(owner, lineMessagesBeanList -> {
            if (lineMessagesBeanList == null) {
                getClassViewModel().getLinesLiveData().setValue(null);
            }
        });

        getClassViewModel().interactStatusLiveData.observe(owner, status -> {
            navigationViewModel.getBaseClassInteractStatusLiveData().setValue(status);
        });

        getClassViewModel().courseModeLiveData.observe(owner, integer -> {
            navigationViewModel.getBaseClassCourseModeLiveData().setValue(integer);
        });

        getClassViewModel().superClassTimeLD().observe(owner,aBoolean -> {
            navigationViewModel.superclassLD.setValue(aBoolean);
        });

        // Only the signal matters here; the payload is dropped and null is posted.
        navigationViewModel.getBaseClassNavigationRefreshLiveData().observe(owner, o -> {
            getClassViewModel().getNavigationRefreshLiveData().setValue(null);
        });

        initInteractionAction(owner);
        getClassViewModel().getTeachingTypeMutableLiveData().observe(owner, teachingType -> {
            navigationViewModel.getTeachingTypeMutableLiveData().setValue(teachingType);
        });

        // Attention mode chosen in navigation is applied through a method on the class view model
        // rather than by setting a LiveData.
        navigationViewModel.getCommonAttentionEnableLiveData().observe(owner, attentionType -> getClassViewModel().setCommonAttentionMode(attentionType));

        initFullScreenViewAction(owner);

        fullScreenViewModel.getClassSettlementLiveData().observe(owner, tag -> {
            navigationViewModel.getBaseClassSettlementLiveData().setValue(tag);
        });

        getClassViewModel().getClassBellType().observe(owner, integer -> {
            messageViewModel.getClassBellType().setValue(integer);
        });

        initMessageLayer(owner);
    }

    /**
     * Reads the "mode" entry of the message body into the global class status. A missing body or a
     * non-String mode throws, and the catch leaves the previous mode in place.
     */
    private void setLiveType(TeacherPomeloManager.ChatMessage message) {
        try {
            AppGlobal.getInstance().getClassStatus().classStatus.lecturerTeachMode = (String) message.body.get("mode");
            // The supplier form builds the string only when debug logging runs.
            LogUtil.d(() -> {
                return "updateMode:" + AppGlobal.getInstance().getClassStatus().classStatus.lecturerTeachMode;
            });
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    /**
     * Feeds the message layer; the cell-grid state also goes to navigation in
     * initClassViewListener.
     */
    private void initMessageLayer(LifecycleOwner owner) {
        getClassViewModel().getToastModelMutableLiveData().observe(owner, model -> {
            messageViewModel.getToastModelMutableLiveData().setValue(model);
        });
        getClassViewModel().getCellGridIsOpen().observe(owner, value -> {
            messageViewModel.getCellGridIsOpen().setValue(value);
        });
    }

    /**
     * interactStatusLiveData is observed here as well as in initClassViewListener, so each status
     * reaches navigation through two observers.
     */
    private void initInteractionAction(LifecycleOwner owner) {
        getClassViewModel().interactStatusLiveData.observe(owner, status -> {
            navigationViewModel.getBaseClassInteractStatusLiveData().setValue(status);
        });
        getClassViewModel().getWhiteInteractEventBeanMutableLiveData().observe(owner, bean -> {
            navigationViewModel.getWhiteInteractEventBeanMutableLiveData().setValue(bean);
        });

        // Acts as a plain event: whatever the class side emits, navigation receives null.
        getClassViewModel().getHandCloseInteractListenerNoInteractEvent().observe(owner, v -> {
            navigationViewModel.getHandCloseInteractListenerNoInteractEvent().setValue(null);
        });

        getClassViewModel().getHandCloseInteractListenerOpenDialog().observe(owner, type -> {
            navigationViewModel.getHandCloseInteractListenerOpenDialog().setValue(type);
        });

        // Reverse path: interact acts raised in navigation go back to the class view model.
        navigationViewModel.getInteractMessageActMutableLiveData().observe(owner, bean -> {
            getClassViewModel().getInteractMessageActIDMutableLiveData().setValue(bean);
        });


    }

    /**
     * A second observer on the channel messages is added here, separate from the one in
     * initClassViewListener; each message reaches both.
     */
    private void initFullScreenViewAction(LifecycleOwner owner) {
        // Settlement after video completion only applies to super classes and only once the server
        // time has passed the start by at least the video length. For example, a start of 1000000,
        // a server time of 1600000 and a length of 600000 give 600000 >= 600000, so settlement is
        // requested; a shorter elapsed time is only logged.
        getClassViewModel().getVideoCpmplete().observe(owner, aBoolean -> {
            if (aBoolean) {
                if (AppGlobal.getInstance().isSuperClass()) {
                    long beginTime = AppGlobal.getInstance().getmLiveInfo().liveStarttime;
                    long serviceTime = SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp();
                    LogUtil.e(TAG, () -> {
                        return "serviceTime:" + serviceTime + " classStartTime:" + beginTime + " videoLength:" + AppGlobal.getInstance().superClassVideoLength;
                    });
                    if (serviceTime - beginTime >= AppGlobal.getInstance().superClassVideoLength) {
                        aliYunLog("体验课视频播放完成-调用下课结算接口", "serviceTime:" + serviceTime + " classStartTime:" + beginTime + " videoLength:" + AppGlobal.getInstance().superClassVideoLength);
                        if (fullScreenViewModel != null) {
                            fullScreenViewModel.getFinishSettlementInfo(true);
                        }
                    } else {
                        aliYunLog("体验课视频播放完成-异常情况-不调用下课结算接口", "serviceTime:" + serviceTime + " classStartTime:" + beginTime + " videoLength:" + AppGlobal.getInstance().superClassVideoLength);
                    }
                }
            }
        });
        getClassViewModel().getChannelMsgLiveData().observe(owner, new Observer<TeacherPomeloManager.ChatMessage>() {

            @Override
            public void onChanged(TeacherPomeloManager.ChatMessage message) {
                switch (message.type) {
                    // Judge results are only passed on once the full-screen side has finished
                    // settlement. Any value other than "successful", including a missing one,
                    // counts as not ok. The answer service is looked up by ARouter path and cast
                    // to ISubjectboxService.
                    case "noteSeal": {
                        if (fullScreenViewModel.isFinishSettlement) {
                            boolean isOk = ( "successful").equals(message.body.get("judgeResult"));
                            String token = (String) message.body.get("token");
                            String actId = (String) message.body.get("actId");
                            ((ISubjectboxService) ARouter.getInstance().build("/online_new/interaction/answer")
                                    .navigation()).answer(actId,isOk,token);
                        }
                        break;
                    }
                    case "liveStatus": {
                        aliYunLog("liveStatus", "课堂状态通知 :" + message.body);
                        LogUtil.d(TAG, () -> "课堂状态通知 :" + message.body);
                        if (message.body != null) {
                            String status = (String) message.body.get("status");
                            Object versionValue = message.body.get("settlementVersion");
                            // The version arrives as a boxed Double and is truncated to an int
                            // string, so 1.0 becomes "1". A missing entry gives null, which fails
                            // the later "1" check.
                            String currVersion = versionValue != null ? ((int)(double)versionValue)+"" : null;
                            // A message without a status is logged and dropped without any
                            // settlement.
                            if (status == null) {
                                String finalStatus = status;
                                LogUtil.d(TAG, () -> "课堂状态通知 error:" + finalStatus);
                                return;
                            }
                            String finalStatus1 = status;
                            LogUtil.d(TAG, () -> "课堂状态通知 :" + finalStatus1);
                            // Only "end" triggers settlement. Exam courses return early, before
                            // the handwriting path is saved. For all others the path is saved
                            // before any settlement starts.
                            if (status.equals("end")) {
                                if (AppGlobal.getInstance().isExamCourse()) {
                                    LogUtil.d(TAG, () -> "考试课不处理");
                                    aliYunLog("liveStatus", "考试课不处理");
                                    return;
                                } else {
                                    HandwrithingWebViewUrlUtil.INSTANCE.saveHandwritingLocalPath();
                                }
                                LiveInfo.LiveType liveType = AppGlobal.getInstance().getmLiveInfo().getLiveType();
                                // For small, combined-small and group classes the message is first
                                // stored on the full-screen view model. Version "1" goes straight
                                // to settlement: group classes use large-class handling and the
                                // others use the finish-settlement call. Any other version uses
                                // the title flow when useNewWin is 1, and otherwise the same split
                                // as version "1".
                                if (liveType == LiveInfo.LiveType.SMALL_CLASS || liveType == LiveInfo.LiveType.COMBINE_SMALL_CLASS_MODE || liveType == LiveInfo.LiveType.GROUP_CLASS) {
                                    fullScreenViewModel.setChatMessage(message);
                                    if(TextUtils.equals("1",currVersion)){
                                        if (liveType == LiveInfo.LiveType.GROUP_CLASS) {//大班课+
                                            fullScreenViewModel.dealLargeClassSettlement(message);
                                        }else {
                                            fullScreenViewModel.getFinishSettlementInfo(true);
                                        }
                                    }else {
                                        TitleUpdateStrategyInfo titleUpdateStrategyInfo = AppGlobal.getInstance().getmTitleUpgradeInfo();
                                        if (titleUpdateStrategyInfo != null && titleUpdateStrategyInfo.useNewWin == 1) {
                                            fullScreenViewModel.getCurrentTitleInfo(message);
                                        } else {
                                            if (liveType == LiveInfo.LiveType.GROUP_CLASS) {//大班课+
                                                fullScreenViewModel.dealLargeClassSettlement(message);
                                            }else {
                                                fullScreenViewModel.getFinishSettlementInfo(true);
                                            }
                                        }
                                    }


                                } else {
                                    // All other live types always use large-class settlement,
                                    // whatever the version.
                                    fullScreenViewModel.dealLargeClassSettlement(message);
                                }
                            }
                        }

                        break;
                    }
                }
            }
        });
    }

    /**
     * Each log record uses TAG as its main module, so records from this class can be grouped
     * together.
     */
    private void aliYunLog(String subModule, String content) {
        AliyunLogModel model = new AliyunLogModel();
        model.mainModule = TAG;
        model.subModule = subModule;
        model.content = content;
        AliyunLogManager.log(model);
    }

}
