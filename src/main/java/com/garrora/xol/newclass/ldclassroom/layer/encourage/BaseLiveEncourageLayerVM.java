/*
 * Turns classroom channel messages, client-computed incentive callbacks and a periodic
 * online-presence upload into encouragement events for the live class UI. initClassViewListener
 * starts the upload timer and then registers observers. Channel messages are dispatched by type to
 * handlers that build point, win, energy, like, meme, rank and note-stamp beans. These beans are
 * posted to the class view model's encourageLiveData and energyLiveData, and to LiveData on the
 * injected encourageViewModel. A shared main-looper Handler delays some point posts by 500 ms or
 * one second, and release cancels both the handler's pending work and the timer.
 * setEncourageViewModel must be called before initClassViewListener, because that method observes
 * LiveData on encourageViewModel straight away.
 */
package com.garrora.xol.newclass.ldclassroom.layer.encourage;

import android.app.Application;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.Observer;

import com.garrora.xol.base.business.SyncTimerManager;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.aliyun.model.AliyunLogModel;
import com.garrora.xol.base.business.databus.LiveDataBus;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.EnergyInfo;
import com.garrora.xol.base.business.global.EnergyValueInfo;
import com.garrora.xol.base.business.global.TitleNameBean;
import com.garrora.xol.base.business.http.AnyNetWorkManager;
import com.garrora.xol.base.business.http.CustomResourceSubscriber;
import com.garrora.xol.base.business.pomelo.TeacherPomeloManager;
import com.garrora.xol.base.business.utility.GsonUtils;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.newclass.ldclassroom.layer.base.LiveLayerViewModel;
import com.garrora.xol.newclass.ldclassroom.layer.encourage.sub.BaseEncourageViewModel;
import com.garrora.xol.newclass.newclassroom.incentive.IncentiveBundle;
import com.garrora.xol.newclass.newclassroom.interact.InteractEventType;
import com.garrora.xol.newclass.online.functionlist.FunctionListManager;
import com.garrora.xol.online.incentive.newclass.logic.DealMessageLogic;
import com.garrora.xol.online.incentive.newclass.messagebean.AutoGroupPointModel;
import com.garrora.xol.online.incentive.newclass.messagebean.ClassBellType;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.PointMessageType;
import com.garrora.xol.online.incentive.newclass.messagebean.WinMessageBean;
import com.garrora.xol.online.incentive.newclass.messagebean.WinStuBean;
import com.garrora.xol.online.incentive.newclass.notestamp.bean.NoteStampFinishViewData;
import com.garrora.xol.online.incentive.newclass.ranklist.incentivemanager.IncentiveStrategiesSmallClassManager;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentListMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardSegmentMessageLogic;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.CardTotalMessageLogic;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.incentivelist.model.TotalMessage;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageBundle;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.like.model.LikeMessageLogic;
import com.garrora.xol.online.incentive.newclass.ranklist.submodule.meme.model.MemeMessageBundle;
import com.garrora.xol.online.incentive.newclass.titleupgrade.util.TitleUpgradeUtil;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Abstract layer view model. getClassViewModel comes from LiveLayerViewModel, and
 * initClassViewListener is the override that wires every listener in this class.
 */
public abstract class BaseLiveEncourageLayerVM extends LiveLayerViewModel {
    private static final String TAG = "BaseLiveEncourageLayerVM";
    /**
     * Delay in milliseconds before a liveStudentArrive point bean is posted.
     */
    private static final int ONE_SECOND = 1000;

    /**
     * Receives most of the beans derived here. It is read without a null check in most handlers;
     * only the restClass branch checks it.
     */
    private BaseEncourageViewModel encourageViewModel;
    /**
     * Drives the periodic uploadStudentPoint call. startTimer replaces it and release cancels it.
     */
    private CountDownTimer countDownTimer;

    public BaseLiveEncourageLayerVM(Application application) {
        super(application);
    }

    /**
     * Must run before initClassViewListener, which calls getClassBellType and
     * getNoteStampFinishViewClose on this object immediately.
     */
    public void setEncourageViewModel(BaseEncourageViewModel encourageViewModel) {
        this.encourageViewModel = encourageViewModel;
    }

    @Override
    protected void initClassViewListener(LifecycleOwner lifecycleOwner) {
        // The timer starts before any observer is attached. Because startTimer cancels an existing
        // timer first, a second call to initClassViewListener restarts uploads rather than running
        // two timers.
        startTimer();
        // "charge" bus events carry a current and a target title. The win bean built from them
        // goes to both the class view model and encourageViewModel; a null bean means nothing is
        // posted.
        LiveDataBus.get().with("charge", TitleNameBean.class).observe(lifecycleOwner, new Observer<TitleNameBean>() {
            @Override
            public void onChanged(TitleNameBean s) {
                WinMessageBean winMessageBeanByMessage = TitleUpgradeUtil.getWinMessageBeanByMessage(s.title, s.targetTitle);
                if (winMessageBeanByMessage != null) {
                    getClassViewModel().encourageLiveData.setValue(winMessageBeanByMessage);
                    encourageViewModel.getBaseMessageBeanLiveData().setValue(winMessageBeanByMessage);
                }
            }
        });
        this.getClassViewModel().getChannelMsgLiveData().observe(lifecycleOwner, new Observer<TeacherPomeloManager.ChatMessage>() {
            @Override
            public void onChanged(TeacherPomeloManager.ChatMessage message) {
                // The ranking check runs before and apart from the type switch, so a
                // TWO_IN_ONE_LIST message is still dispatched by its type below as well.
                boolean isRanking = parsingIsRanking(message);
                if (isRanking) {
                    dealRankingListMessage(message);
                }
                // Logging is skipped only for itsMessage messages whose body origin is autoSync.
                // Any exception thrown while reading type or body here is swallowed, so the log
                // check alone cannot stop the switch from running.
                try {
                    if (!message.type.equalsIgnoreCase("itsMessage") || message.body.get("origin") == null || !message.body.get("origin").equals("autoSync")) {
                        LogUtil.e(TAG, () -> "message====" + message.toString());
                    }
                } catch (Exception e) {

                }
                // Types not listed fall out of the switch with no action.
                switch (message.type) {
                    // Both types run the win handling first and then post energy tagged energyFrom
                    // 1.
                    case "TOTAL_WINS":
                    case "emblem":
                        LogUtil.d(TAG, () -> "收到累胜消息");
                        dealTiredOutMsg(message);
                        dealenergByUpdata(message);
                        break;
                    case "groupExcitationSync":
                        LogUtil.d(TAG, () -> "收到分组激励变化同步消息");
                        dealAutoGroupPointMsg(message);
                        break;
                    case "excitationSync":
                        dealNewPointMsg(message);
                        break;
                    // Energy from this message is tagged energyFrom 2. Win updates use 1 and the
                    // timer upload uses 0.
                    case "TOTAL_WINS_INTERACTION_RIGHT":
                        LogUtil.d(TAG, () -> "收到能量增加消息");
                        dealenergyMsg(message);
                        break;
                    case "rank":
                        LogUtil.d(TAG, () -> "收到排行消息");
                        // Only updates the local student's winNum in AppGlobal; no LiveData is
                        // posted.
                        refreshWinNum(message.body);
                        break;
                    case "like":
                        LogUtil.d(TAG, () -> "收到点赞消息");
                        LikeMessageBundle likeMessageBundle = LikeMessageLogic.dealLikeData(message);
                        if (likeMessageBundle != null) {
                            encourageViewModel.getLikeMsgLiveData().setValue(likeMessageBundle);
                        }
                        break;
                    case "meme":
                        LogUtil.d(TAG, () -> "收到表情包消息");
                        dealMemeMsg(message);
                        break;
                    case "restClass":
                        // Only the STOP module sets the rest bell. The observer registered further
                        // down copies it on to the class view model.
                        if (TextUtils.equals(message.module, "STOP")) {
                            if (encourageViewModel != null) {
                                encourageViewModel.getClassBellType().setValue(ClassBellType.CLASS_BELL_REST);
                            }
                        }
                        break;
                    case "interactionGame":
                        LogUtil.e(TAG, () -> "交互返回数据" + "====" + message.body);
                        aliyunLog(TAG, "交互返回数据" + "====" + message.body);
                        // Numeric body values are read as Double. Worked example: excitationValue
                        // 3.0 with excitationStatus 100.0 gives a 3-point CORRECT bean. With
                        // excitationStatus absent, status stays 10.0 and the scene is COMPLETE. A
                        // value of 0 or below posts nothing.
                        if (message.body != null && message.body.get("excitationType") != null) {
                            if (TextUtils.equals((CharSequence) message.body.get("excitationType"), "point") && message.body.get("excitationValue") != null) {
                                Double point = (Double) message.body.get("excitationValue");
                                Double status = 10.0;
                                if (message.body.get("excitationStatus") != null) {
                                    status = (Double) message.body.get("excitationStatus");
                                }
                                if (point.intValue() > 0) {
                                    PointMessageBean pointBean = DealMessageLogic.INSTANCE.dealAddPointData(point.intValue());
                                    if (status.intValue() == 100) {
                                        pointBean.setPointScene(PointMessageType.POINT_MSG_TYPE_CORRECT);
                                    } else {
                                        pointBean.setPointScene(PointMessageType.POINT_MSG_TYPE_COMPLETE);
                                    }
                                    LogUtil.e(TAG, () -> "pointBean===" + pointBean.getPointScene());
                                    getClassViewModel().encourageLiveData.setValue(pointBean);
                                    dealEncouragePointShowRule(pointBean);
                                }
                            }
                        }
                        break;
                    case "interactionSummary":
                        // Only the noteSeal scene is handled; other summaries are ignored.
                        if (message.body != null && message.body.containsKey("scene")
                                && message.body.get("scene").equals("noteSeal")) {
                            dealNoteStampEncourage(message);
                        }
                        break;
                    case "stageGame":
                        dealStageGameExcitation(message);
                        break;
                }
            }
        });
        // Receives points computed on the client instead of from a server message. The event type
        // decides the scene and whether posting is delayed.
        IncentiveStrategiesSmallClassManager.getInstance().setCallBack(new IncentiveStrategiesSmallClassManager.CallBack() {
            @Override
            public void addPoint(int point, IncentiveBundle.AnswerResult answerResult, InteractEventType interactEventType) {
                LogUtil.e(TAG, () -> "哈哈我是端上自己算的积分=====point==" + point + "====answerResult==" + answerResult + "InteractEventType==" + interactEventType);
                PointMessageBean dealAddPointData = DealMessageLogic.INSTANCE.dealAddPointData(point);
                // A null answer result is stored as NoAnswer, which the switch below maps to the
                // DONE scene.
                dealAddPointData.setAnswerResult(answerResult == null ? IncentiveBundle.AnswerResult.NoAnswer : answerResult);
                // Red-bag, praise and class-photo events post immediately and apply the show rule.
                // Every other event type falls to the answer-result branch.
                if (interactEventType == InteractEventType.RED_BAG) {
                    dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_RED_COIN);
                    getClassViewModel().encourageLiveData.setValue(dealAddPointData);
                    dealEncouragePointShowRule(dealAddPointData);
                } else if (interactEventType == InteractEventType.HOMEWORKPRAISE || interactEventType == InteractEventType.ATTENDANCEPRAISE ||
                        interactEventType == InteractEventType.TITLE_PRAISE || interactEventType == InteractEventType.COMPLETEPRAISE) {
                    dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_SERVER);
                    getClassViewModel().encourageLiveData.setValue(dealAddPointData);
                    dealEncouragePointShowRule(dealAddPointData);
                } else if (interactEventType == InteractEventType.CLASS_PHOTO) {
                    dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_CLASS_PHOTO);
                    getClassViewModel().encourageLiveData.setValue(dealAddPointData);
                    dealEncouragePointShowRule(dealAddPointData);
                } else {
                    switch (dealAddPointData.getAnswerResult()) {
                        case Correct:
                            dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_CORRECT);
                            break;
                        case Complete:
                            dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_COMPLETE);
                            break;
                        case Error:
                            dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_ERROR);
                            break;
                        default:
                            dealAddPointData.setPointScene(PointMessageType.POINT_MSG_TYPE_DONE);
                            break;
                    }
                    // COURSE_GAME posts straight to encourageViewModel's base LiveData and to the
                    // class view model, without the show rule. Other events post after 500 ms and
                    // then apply the show rule.
                    if (interactEventType == InteractEventType.COURSE_GAME) {
                        encourageViewModel.getBaseMessageBeanLiveData().setValue(dealAddPointData);
                        getClassViewModel().encourageLiveData.setValue(dealAddPointData);
                    } else {
                        // The handler is created lazily on the main looper. release sets it to
                        // null, so the next delayed post creates a fresh one.
                        if (mHanler == null) {
                            mHanler = new Handler(Looper.getMainLooper());
                        }
                        mHanler.postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                getClassViewModel().encourageLiveData.setValue(dealAddPointData);
                                dealEncouragePointShowRule(dealAddPointData);
                            }
                        }, 500);
                    }
                }
            }

            @Override
            public void addPoint(IncentiveBundle bundle, InteractEventType eventType) {
                // Only NOTE_SEAL bundles are forwarded, as note-submit success data; other event
                // types are ignored here.
                if (eventType == InteractEventType.NOTE_SEAL){
                    encourageViewModel.getNoteSubmitSuccessData().setValue(bundle);
                }
            }
        });
        // Mirrors bell changes made on encourageViewModel into the class view model, including the
        // rest bell set by restClass.
        encourageViewModel.getClassBellType().observe(lifecycleOwner, type -> {
            getClassViewModel().getClassBellType().setValue(type);
        });
        // When the note-stamp finish view closes with a positive point, a NOTE_SEAL point bean is
        // posted and the show rule is applied. Zero or negative points post nothing.
        encourageViewModel.getNoteStampFinishViewClose().observe(lifecycleOwner, data -> {
            if (data.getPoint() > 0) {
                PointMessageBean pointMessageBean = DealMessageLogic.INSTANCE.dealAddPointData(data.getPoint());
                pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_NOTE_SEAL);
                getClassViewModel().encourageLiveData.setValue(pointMessageBean);
                dealEncouragePointShowRule(pointMessageBean);
            }
        });
    }

    /**
     * Unlike dealTiredOutMsg, the win bean goes only to the class view model. A non-zero energy is
     * posted tagged 2, and zero energy is skipped.
     */
    private void dealenergyMsg(TeacherPomeloManager.ChatMessage message) {
        WinMessageBean winMessageBeanByMessage = TitleUpgradeUtil.getWinMessageBeanByMessage(message);
        if (winMessageBeanByMessage != null) {
            getClassViewModel().encourageLiveData.setValue(winMessageBeanByMessage);
        }
        int energyByMessage = TitleUpgradeUtil.getEnergyByMessage(message);
        if (energyByMessage != 0) {
            EnergyInfo energyInfo = new EnergyInfo();
            energyInfo.energy = energyByMessage;
            energyInfo.energyFrom = 2;
            getClassViewModel().energyLiveData.setValue(energyInfo);
        }
    }

    /**
     * Energy-only counterpart used after win messages. A non-zero energy is posted tagged
     * energyFrom 1.
     */
    private void dealenergByUpdata(TeacherPomeloManager.ChatMessage message) {
        int energyByMessage = TitleUpgradeUtil.getEnergyByMessage(message);
        if (energyByMessage != 0) {
            EnergyInfo energyInfo = new EnergyInfo();
            energyInfo.energy = energyByMessage;
            energyInfo.energyFrom = 1;
            getClassViewModel().energyLiveData.setValue(energyInfo);
        }
    }

    /**
     * Posts the win bean to both LiveData targets. It then looks for the current student in
     * stuList; on the first match, a non-empty pinyin title is published on the
     * "praise_my_title_upgraded" bus and the loop stops.
     */
    private void dealTiredOutMsg(TeacherPomeloManager.ChatMessage message) {
        WinMessageBean winMessageBeanByMessage = TitleUpgradeUtil.getWinMessageBeanByMessage(message);
        if (winMessageBeanByMessage != null) {
            getClassViewModel().encourageLiveData.setValue(winMessageBeanByMessage);
            encourageViewModel.getBaseMessageBeanLiveData().setValue(winMessageBeanByMessage);
            try {
                // stuId is concatenated with an empty string so it compares as text with
                // WinStuBean ids. Exceptions here are swallowed, so the win bean already posted is
                // kept.
                String myStuId = AppGlobal.getInstance().getUserInfo().stuId + "";
                if (!TextUtils.isEmpty(myStuId) && winMessageBeanByMessage.getStuList() != null) {
                    for (WinStuBean winStuBean : winMessageBeanByMessage.getStuList()) {
                        if (myStuId.equals(winStuBean.getStuId())) {
                            String totalWinPinYin = winStuBean.getTotalWinPinYin();
                            if (!TextUtils.isEmpty(totalWinPinYin)) {
                                LiveDataBus.get().with("praise_my_title_upgraded", String.class).setValue(totalWinPinYin);
                            }
                            break;
                        }
                    }
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * A "private" type reads lottieId and avatar. Any other type, including a missing one, reads
     * id instead. The finished bundle goes to encourageViewModel's meme LiveData.
     */
    private void dealMemeMsg(TeacherPomeloManager.ChatMessage message) {
        LogUtil.e(TAG, () -> "表情包消息 = " + message);
        MemeMessageBundle memeMessageBundle = new MemeMessageBundle();
        String type = (String) message.body.get("type");
        memeMessageBundle.type = type;
        if ("private".equals(type)) {
            // The Double is unboxed and truncated toward zero, so 12.0 becomes lottieId 12.
            int lottieId = (int) ((double) ((Double) message.body.get("lottieId")));
            String avatar = (String) message.body.get("avatar");
            memeMessageBundle.lottieId = lottieId;
            memeMessageBundle.avatar = avatar;
        } else {
            memeMessageBundle.id = (int) ((double) ((Double) message.body.get("id")));
        }
        encourageViewModel.getMemeLiveData().setValue(memeMessageBundle);
    }

    /**
     * Returns quietly when the body or excitationType is null. Only the point type with a positive
     * value posts anything, and any exception is written to the Android log.
     */
    private void dealStageGameExcitation(TeacherPomeloManager.ChatMessage message) {
        try {
            Map body = message.body;
            if (body == null) {
                return;
            }
            String excitationType = (String) body.get("excitationType");
            if (excitationType == null) {
                return;
            }
            Double excitationValue = (Double) body.get("excitationValue");
            Log.e("dealStageGameExcitation", message.toString());
            // Worked example: excitationValue 2.0 gives a 2-point bean with the COMPLETE scene,
            // posted and then passed to the show rule.
            if (TextUtils.equals(excitationType, "point") && excitationValue > 0) {
                PointMessageBean pointBean = DealMessageLogic.INSTANCE.dealAddPointData(excitationValue.intValue());
                pointBean.setPointScene(PointMessageType.POINT_MSG_TYPE_COMPLETE);
                getClassViewModel().encourageLiveData.setValue(pointBean);
                dealEncouragePointShowRule(pointBean);
            }
        } catch (Exception e) {
            Log.e("dealStageGameExcitation", e.toString());
        }
    }

    /**
     * True only when parentType is interaction, module is RANK and command is TWO_IN_ONE_LIST.
     * TextUtils.equals treats a null field as a mismatch.
     */
    private boolean parsingIsRanking(TeacherPomeloManager.ChatMessage message) {
        if (message == null) return false;
        if (!TextUtils.equals(message.parentType, "interaction")) {
            return false;
        }
        if (!TextUtils.equals(message.module, "RANK")) {
            return false;
        }
        if (!TextUtils.equals(message.command, "TWO_IN_ONE_LIST")) {
            return false;
        }
        LogUtil.d(TAG, () -> "收到榜单消息");
        return true;
    }

    /**
     * Group rank is refreshed first. The total list is then always posted, flagged true when no
     * segment bundle was parsed, and medal and segment handling run only when a bundle exists.
     */
    private void dealRankingListMessage(TeacherPomeloManager.ChatMessage message) {
        CardSegmentListMessageBundle segmentBundle = CardSegmentMessageLogic.getSegmentBundleV2(message);
        updateGroupRank(message.body);
        TotalMessage totalMessage = new TotalMessage(CardTotalMessageLogic.getCardTotalListV2(message), segmentBundle == null);
        encourageViewModel.getTotalMessageMutableLiveData().setValue(totalMessage);
        if (segmentBundle == null) {
            return;
        }
        dealGroupMedal(segmentBundle);
        handlePomeloSegment(segmentBundle);
    }

    /**
     * A null body is ignored. The degrade flag comes from FunctionListManager's plan for
     * groupExcitationSync, with "basic" passed alongside.
     */
    private void dealAutoGroupPointMsg(TeacherPomeloManager.ChatMessage message) {
        if (message.body == null) {
            return;
        }
        AutoGroupPointModel autoGroupPointModel = DealMessageLogic.INSTANCE.dealAutoGroupPointData(message);
        if (autoGroupPointModel != null) {
            autoGroupPointModel.setDegrade(FunctionListManager.dealServerPlan("groupExcitationSync", "basic"));
            encourageViewModel.getAutoGroupPointLiveData().setValue(autoGroupPointModel);
        }
    }

    /**
     * 根据小组信息刷新小组排名
     */
    private void updateGroupRank(Map body) {
        // Finds the first entry in bigGroupGeneralRankMessage.bigGroupGeneralRank whose groupId
        // equals the student's own group, passes that rank to the incentive manager and returns.
        // Worked example: a groupId of 7.0 becomes 7, which matches an mGroupId of "7".
        Map groupRankMessage = (Map) body.get("bigGroupGeneralRankMessage");
        if (groupRankMessage != null) {
            Object groupRankList = groupRankMessage.get("bigGroupGeneralRank");
            if (groupRankList != null && groupRankList instanceof List) {
                for (int i = 0; i < ((List) groupRankList).size(); i++) {
                    Object data = ((List) groupRankList).get(i);
                    if (data instanceof Map) {
                        //小组id
                        double groupId = (double) ((Map) data).get("groupId");
                        //小组id
                        int groupIdInt = new Double(groupId).intValue();
                        // mGroupId is parsed with Integer.valueOf and compared as an int with the
                        // truncated message id.
                        if (AppGlobal.getInstance().getmGroupInfo() != null
                                && Integer.valueOf(AppGlobal.getInstance().getmGroupInfo().mGroupId) == groupIdInt) {
                            //我所在小组的排名
                            double groupRank = (double) ((Map) data).get("groupRank");
                            //我所在小组的排名
                            int groupRankInt = new Double(groupRank).intValue();
                            IncentiveStrategiesSmallClassManager.getInstance().updateGroupRank(groupRankInt);
                            return;
                        }
                    }
                }
            }
        }
    }

    /**
     * The loop does not break, so every segment with the student's group id is posted. The
     * LiveData is left holding the last match.
     */
    private void dealGroupMedal(CardSegmentListMessageBundle message) {
        if (message == null || message.segmentList == null || message.segmentList.size() <= 0) {
            return;
        }
        for (int i = 0; i < message.segmentList.size(); i++) {
            String myGroupId = null;
            if (AppGlobal.getInstance().getmGroupInfo() != null) {
                myGroupId = AppGlobal.getInstance().getmGroupInfo().mGroupId;
            }
            if (myGroupId != null && TextUtils.equals(myGroupId, String.valueOf(message.segmentList.get(i).groupId))) {
                encourageViewModel.getGetMyGroupInfoLiveData().setValue(message.segmentList.get(i));
            }
        }
    }

    /**
     * Each stuId is turned from Number to int to String and compared with the current student. A
     * matching entry's winNum is written into AppGlobal's user info, and exceptions are logged
     * with their stack trace.
     */
    private void refreshWinNum(Map body) {
        try {
            Object o = body.get("info");
            if (o instanceof List) {
                List info = (List) o;
                for (int i = 0; i < info.size(); i++) {
                    Object infoObj = info.get(i);
                    if (infoObj instanceof Map) {
                        Map infoObjMap = (Map) infoObj;
                        if (isMy("" + ((Number) infoObjMap.get("stuId")).intValue())) {
                            AppGlobal.getInstance().getUserInfo().winNum = ((Number) infoObjMap.get("winNum")).intValue();
                        }
                    }
                }
            }
        } catch (Exception e) {
            LogUtil.e("StudentAreaPresenter ", () -> "rank = " + Log.getStackTraceString(e));
        }
    }

    /**
     * Compares string forms, so numeric ids must be rendered with no decimal part to match.
     */
    private boolean isMy(String stuId) {
        return TextUtils.equals(stuId, AppGlobal.getInstance().getUserInfo().stuId + "");
    }

    /**
     * Hands the parsed segment list to encourageViewModel unchanged.
     */
    private void handlePomeloSegment(CardSegmentListMessageBundle bundle) {
        encourageViewModel.getCardSegmentListMessageBundleLiveData().setValue(bundle);
    }


    /**
     * 处理服务端下发的积分同步消息
     */
    private void dealNewPointMsg(TeacherPomeloManager.ChatMessage message) {
        // Returns on a null body or type. The bean is built once from the whole message before the
        // switch; unknown types build it but post nothing.
        Map body = message.body;
        if (body == null) return;
        String type = (String) body.get("type");
        if (type == null) return;
        PointMessageBean pointMessageBean = DealMessageLogic.INSTANCE.dealPointData(message);
        switch (type) {
            // Posted after ONE_SECOND. If an interaction is running at that moment, the scene
            // becomes DONE and the show rule is skipped; otherwise it is LIVE_ARRIVE with the show
            // rule. The bean is posted in both cases.
            case "liveStudentArrive": {
                if (mHanler == null) {
                    mHanler = new Handler(Looper.getMainLooper());
                }
                mHanler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        if (getClassViewModel().getInteractStatus() != null && getClassViewModel().getInteractStatus().isStart) {
                            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_DONE);
                        } else {
                            pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_LIVE_ARRIVE);
                            dealEncouragePointShowRule(pointMessageBean);
                        }
                        getClassViewModel().encourageLiveData.setValue(pointMessageBean);
                    }
                }, ONE_SECOND);
                break;
            }
            case "lecturer_coinbank_pool":
            case "tutor_coinbank_pool": {
                pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_SERVER);
                // A stageScene of 1 or 2 delays the post by 500 ms; any other value or a missing
                // one posts at once. Worked example: 1.0 becomes 1, so the post is delayed.
                Double stageScene = (Double) body.get("stageScene");
                if (stageScene != null && (stageScene.intValue() == 1 || stageScene.intValue() == 2)) {
                    if (mHanler == null) {
                        mHanler = new Handler(Looper.getMainLooper());
                    }
                    mHanler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            getClassViewModel().encourageLiveData.setValue(pointMessageBean);
                        }
                    }, 500);
                } else {
                    getClassViewModel().encourageLiveData.setValue(pointMessageBean);
                }
                // The show rule runs at once, even when the post itself is delayed. For private
                // direct points it runs only when the current student is in stuList.
                if (DealMessageLogic.INSTANCE.isPrivateDirectPoint(message)) {
                    if (DealMessageLogic.INSTANCE.isContainMe(pointMessageBean.stuList)) {
                        dealEncouragePointShowRule(pointMessageBean);
                    }
                } else {
                    dealEncouragePointShowRule(pointMessageBean);
                }
                break;
            }
            case "microphone":
                pointMessageBean.setPointScene(PointMessageType.POINT_MSG_TYPE_ALL_MICROPHONE);
                getClassViewModel().encourageLiveData.setValue(pointMessageBean);
                dealEncouragePointShowRule(pointMessageBean);
                break;
            // These types post the bean as built, with no scene change and no show rule.
            case "interaction":
            case "ability_interactiveGame":
                getClassViewModel().encourageLiveData.setValue(pointMessageBean);
                break;
        }
    }

    /**
     * 积分展示规则
     */
    private void dealEncouragePointShowRule(PointMessageBean pointMessageBean) {
        // Passes a null event type to the two-argument overload.
        dealEncouragePointShowRule(pointMessageBean, null);
    }

    /**
     * 专注模式、手机设备或回放时，把积分消息交给全局展示
     */

    private void dealEncouragePointShowRule(PointMessageBean pointMessageBean, InteractEventType interactEventType) {
        // Boolean.TRUE.equals treats an unset attention mode as false. Outside attention mode,
        // phone devices and playback, the bean reaches only the class view model's
        // encourageLiveData.
        if (Boolean.TRUE.equals(getClassViewModel().getAttentionModeLiveData().getValue())
                || AppGlobal.getInstance().isPhoneDevice() || AppGlobal.getInstance().isPlayBack()) {
            encourageViewModel.getBaseMessageBeanLiveData().setValue(pointMessageBean);
        }
    }

    /**
     * The main module is always TAG; callers pass the sub-module and the content.
     */
    private void aliyunLog(String subModule, String message) {
        AliyunLogModel aliyunLogModel = new AliyunLogModel();
        aliyunLogModel.mainModule = TAG;
        aliyunLogModel.subModule = subModule;
        aliyunLogModel.content = message;
        AliyunLogManager.log(aliyunLogModel);
    }

    /**
     * Removes every pending delayed post so none fires after release, and sets the handler to null
     * so later use recreates it. It then cancels the upload timer.
     */
    public void release() {
        if (mHanler != null) {
            mHanler.removeCallbacksAndMessages(null);
            mHanler = null;
        }
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
    }

    /**
     * Shared by all delayed posts in this class and created only on first use.
     */
    private Handler mHanler;

    /**
     * Acts only when the body has a stuList key. Parse failures are sent to the remote log and
     * printed, and a null result posts nothing.
     */
    private void dealNoteStampEncourage(TeacherPomeloManager.ChatMessage chatMessage) {
        LogUtil.e("interactionSummary", () -> "dealNoteStampEncourage===" + chatMessage.body.toString());
        if (chatMessage.body.containsKey("stuList")) {
            try {
                NoteStampFinishViewData noteStampFinishViewData = DealMessageLogic.INSTANCE.dealNoteStampFinish(chatMessage);
                if (noteStampFinishViewData != null) {
                    encourageViewModel.getNoteStampFinishViewDataMutableLiveData().setValue(noteStampFinishViewData);
                }
            } catch (Exception e) {
                aliyunLog("dealNoteStampEncourage", "catch " + e.getMessage());
                e.printStackTrace();
            }
        }
    }

    /**
     * Cancels any earlier timer before creating a new one. The interval defaults to 20 seconds; a
     * non-empty duration in the title-upgrade info is read as seconds, so "30" gives 30000 ms.
     */
    private void startTimer() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
            countDownTimer = null;
        }
        aliyunLog("startTimer()", "定时器开启");
        int duration = 20 * 1000;
        if (AppGlobal.getInstance().getmTitleUpgradeInfo() != null && !TextUtils.isEmpty(AppGlobal.getInstance().getmTitleUpgradeInfo().duration)) {
            duration = Integer.parseInt(AppGlobal.getInstance().getmTitleUpgradeInfo().duration) * 1000;
        }
        // Given Long.MAX_VALUE as its total span, it calls uploadStudentPoint once per interval
        // until release cancels it. onFinish only logs.
        countDownTimer = new CountDownTimer(Long.MAX_VALUE, duration) {
            @Override
            public void onTick(long millisUntilFinished) {
                uploadStudentPoint();
            }

            @Override
            public void onFinish() {
                aliyunLog("onFinish", "定时器finish");
            }
        };
        countDownTimer.start();
    }

    /**
     * Sends the live id, the student id as text, the join time and the synchronized current time
     * in milliseconds as text. Exceptions while building the request are logged remotely and
     * printed.
     */
    private void uploadStudentPoint() {
        try {
            Map params = new HashMap<>();
            params.put("liveId", AppGlobal.getInstance().getmLiveInfo().liveId);
            params.put("stuId", AppGlobal.getInstance().getUserInfo().stuId + "");
            params.put("joinTime", AppGlobal.getInstance().getJoinTime());
            params.put("curTime", SyncTimerManager.getInstance().getCurrentMillSecondTimeStamp() + "");
            AnyNetWorkManager.getInstance().request(AnyNetWorkManager.getInstance().getApi().uploadStudentIsOnline(params),
                    new CustomResourceSubscriber<String>() {
                        @Override
                        public void onResponse(String bodyStr) {
                            // An empty response is ignored. Otherwise the JSON is parsed into
                            // EnergyValueInfo, and a non-zero energyValue is posted tagged
                            // energyFrom 0.
                            if (!TextUtils.isEmpty(bodyStr)) {
                                EnergyValueInfo energyValueInfo = GsonUtils.parseJsonWithGson(bodyStr
                                        , EnergyValueInfo.class);
                                if (energyValueInfo != null && energyValueInfo.energyValue != 0) {
                                    EnergyInfo energyInfo = new EnergyInfo();
                                    energyInfo.energy = energyValueInfo.energyValue;
                                    energyInfo.energyFrom = 0;
                                    getClassViewModel().energyLiveData.setValue(energyInfo);
                                }
                            }
                        }

                        // Request failures are ignored; the next timer tick sends a new upload.
                        @Override
                        public void onErr(Throwable e) {
                        }
                    });
        } catch (Exception e) {
            aliyunLog("uploadStudentPoint:error", "【" + e.getMessage() + "】");
            e.printStackTrace();
        }

    }
}
