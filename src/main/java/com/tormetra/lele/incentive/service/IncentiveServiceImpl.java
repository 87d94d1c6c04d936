/*
 * Builds the pad encouragement layer inside the given container and routes incentive data between
 * it and other services. The constructor first creates a BaseLiveEncourageLayerVM whose
 * DataRequest callbacks push point and win updates to the seat and nav services and pass task, box
 * and invert data to the team modules. It then registers a signal consumer that feeds socket
 * messages back through handlePomeloMessage into that view model. Next it inflates the layout and
 * adds the rank card fragment. For live or study-hall lessons it installs the team award grant,
 * and unless enlighten group mode is on, the team task and team PK modules. Later host calls are
 * forwarded to the view model or the task installer, and release tears these down.
 */
package com.tormetra.lele.incentive.service;

import android.graphics.RectF;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.ViewModelProviders;

import com.tormetra.lele.basic_business.online.view.CoursewareAreaView;
import com.tormetra.lele.incentive.BaseLiveEncourageLayerVM;
import com.tormetra.lele.incentive.PadEncourageViewModel;
import com.tormetra.lele.incentive.R;
import com.tormetra.lele.incentive.newclass.messagebean.BaseMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.MessageType;
import com.tormetra.lele.incentive.newclass.messagebean.PointMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.PointStuBean;
import com.tormetra.lele.incentive.newclass.messagebean.TeamBean;
import com.tormetra.lele.incentive.newclass.messagebean.WinMessageBean;
import com.tormetra.lele.incentive.newclass.messagebean.WinStuBean;
import com.tormetra.lele.incentive.newclass.ranklist.view.EncourageCardFragment;
import com.tormetra.lele.incentive.pkpanel.service.IncentivePKPanelServiceImpl;
import com.tormetra.lele.incentive.teamaward.IncentiveTeamAwardGrantInstaller;
import com.tormetra.lele.incentive.teamaward.model.TeamSettlementOpenBoxData;
import com.tormetra.lele.incentive.teamtask.IncentiveTeamTaskInstaller;
import com.tormetra.lele.incentive.teamtask.model.TeamRequestTaskListData;
import com.tormetra.lele.incentive.utils.IncentiveLogUtils;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.UserInfo;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.synenix.services.api.incentive.IncentiveService;
import com.synenix.services.api.seats.AbsSeatService;
import com.synenix.services.api.seats.SeatPlaybackService;
import com.synenix.services.api.seats.SeatService;
import com.synenix.services.api.system.NavService;
import com.synenix.signal.dispatcher.consumer.AbsSignalMessageConsumer;
import com.garrora.service_provider.AbsService;

import java.util.HashMap;
import java.util.List;

import org.json.JSONObject;

public class IncentiveServiceImpl extends AbsService implements IncentiveService {

    private static final String TAG = "IncentiveServiceImpl";

    /**
     * Host view that receives the inflated layer; its context is cast to FragmentActivity and
     * LifecycleOwner, so it must belong to such an activity.
     */
    private final ViewGroup container;

    /**
     * Created by init() before anything else, so socket and feedback messages can be forwarded to
     * it from the moment the consumer is registered.
     */
    private BaseLiveEncourageLayerVM encourageLayerVM;
    private FrameLayout encourageFragmentView;
    private FrameLayout encourageRightView;

    /**
     * Set in the constructor and cleared to null in release.
     */
    private IncentiveSignalConsumer incentiveSignalConsumer;

    /**
     * Only created for live or study-hall lessons; it stays null otherwise, so each use is
     * null-checked.
     */
    private IncentiveTeamAwardGrantInstaller incentiveTeamAwardGrantInstaller;

    /**
     * Null unless the lesson is live or study-hall and enlighten group mode is off; every method
     * that touches it checks for null first.
     */
    private IncentiveTeamTaskInstaller incentiveTeamTaskInstaller;

    public IncentiveServiceImpl(ViewGroup view) {
        // Must be assigned first because init() and the rest of the constructor read the context
        // from it.
        this.container = view;
        // 初始化 live vm
        init();
        // 监听socket
        incentiveSignalConsumer = new IncentiveSignalConsumer(this);
        // From here on, consumed signals reach handlePomeloMessage and then the view model built
        // by init().
        incentiveSignalConsumer.register();
        // 加载激励层布局
        View root = LayoutInflater.from(container.getContext()).inflate(R.layout.lele_pad_small_class_encourage_layer, view, true);
        // Inflating with attachToRoot true adds the layout to the container and returns the
        // container, so these lookups search its new children.
        encourageRightView = root.findViewById(R.id.encourage_right_view);
        // Must be found before loadEncourageFragment, which uses this view's id as the fragment's
        // host.
        encourageFragmentView = root.findViewById(R.id.fl_encourage_fragment);
        // 右侧榜单视图
        loadEncourageFragment();
        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {// 直播 || 晚自习
            incentiveTeamAwardGrantInstaller = new IncentiveTeamAwardGrantInstaller(view.getContext(), root.findViewById(R.id.fl_team_award_grant_content), root.findViewById(R.id.fl_team_award_full_screen));
            // 点亮海星模式不加载 课堂小队pk及任务系统模块
            if (AppGlobal.getInstance().isEnlightenGroupMode()) {
                // Returning here leaves incentiveTeamTaskInstaller null, which turns the task
                // callbacks and forwarding methods into no-ops and skips the PK panel.
                return;
            }
            // 课堂小队任务系统
            incentiveTeamTaskInstaller = new IncentiveTeamTaskInstaller(view.getContext(), encourageRightView);
            // 监听课堂小队任务系统  机器人入场动画结束 进行其他业务处理
            setTeamTaskAnimationObserve();
            // 课堂小队pk
            new IncentivePKPanelServiceImpl(root.findViewById(R.id.fl_team_pk_ranking)).install();
        }
    }

    /**
     * Does nothing when the task installer or its view model is missing; otherwise every emitted
     * animation-end value, true or false, triggers the seat service's robot entrance handling,
     * with the observer bound to the activity's lifecycle.
     */
    private void setTeamTaskAnimationObserve() {
        if (incentiveTeamTaskInstaller == null || incentiveTeamTaskInstaller.getTeamTaskViewModel() == null) {
            return;
        }
        incentiveTeamTaskInstaller.getTeamTaskViewModel().getTeamTaskAnimationEnd().observe((LifecycleOwner) container.getContext(), aBoolean -> {
            // 课堂小队任务系统机器人入场动画结束 通知座位服务
            findService(SeatService.class).handleRobotEnterAnimation();
        });
    }

    /**
     * The inner view model comes from the activity-scoped provider, so it is the same instance any
     * other caller gets from this activity; the callbacks route parsed data out to seats, nav and
     * team modules.
     */
    private void init() {
        FragmentActivity activity = (FragmentActivity) container.getContext();
        encourageLayerVM = new BaseLiveEncourageLayerVM(activity,
                ViewModelProviders.of(activity).get(PadEncourageViewModel.class),
                new BaseLiveEncourageLayerVM.DataRequest() {
                    @Override
                    public void notifyUpdateIncentiveData(BaseMessageBean messageBean) {
                        AbsSeatService seatService;
                        // Live and study-hall lessons use the live seat service, any other course
                        // status uses the playback one; either lookup may return null, which is
                        // checked per use.
                        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                            seatService = findService(SeatService.class);
                        } else {
                            seatService = findService(SeatPlaybackService.class);
                        }
                        MessageType messageType = messageBean.getMessageType();
                        // Point messages update each listed student's seat score and, for the
                        // current user, the nav bar totals.
                        if (MessageType.MSG_TYPE_POINT == messageType) {
                            if (messageBean instanceof PointMessageBean) {
                                PointMessageBean pointMessageBean = (PointMessageBean) messageBean;
                                List<PointStuBean> stuList = pointMessageBean.stuList;
                                if (stuList != null && !stuList.isEmpty()) {
                                    //更新座位上的积分
                                    NavService nav = findService(NavService.class);
                                    for (PointStuBean pointStuBean : stuList) {
                                        if (seatService != null) {
                                            seatService.handleFromIncentivePointsInfo(pointStuBean.getPointNum(), pointStuBean.getPointTotal(), pointStuBean.getStuId(), pointMessageBean.getPointScene(), pointStuBean.getAddPointType(), pointMessageBean.isMuteAudio());
                                        }
                                        // The user's numeric stuId is turned into text for the
                                        // comparison; for example stuId 1024 matches a bean id of
                                        // "1024".
                                        if (TextUtils.equals(pointStuBean.getStuId(), "" + AppGlobal.getInstance().getUserInfo().stuId)) {
                                            //若为自己的增加积分
                                            if (nav != null) {
                                                // The total is passed as both the second and third
                                                // arguments.
                                                nav.handleUpdatePoints(pointStuBean.getPointNum(), pointStuBean.getPointTotal(), pointStuBean.getPointTotal());
                                            }
                                        }
                                    }
                                } else {
                                    IncentiveLogUtils.alLog(TAG, "MessageType.MSG_TYPE_POINT", "stuList为空");
                                }
                                // 课堂小队pk
                                List<TeamBean> groupAllList = pointMessageBean.groupAllList;
                                // Team coins are read even when stuList is empty, so a message
                                // with only group data still updates the team totals.
                                if (null != groupAllList) {
                                    HashMap<Integer, Integer> pKData = new HashMap<>();
                                    for (TeamBean teamBean : groupAllList) {
                                        // Negative coins are skipped: groups (1,30), (2,-1), (3,0)
                                        // give the map {1:30, 3:0}; a repeated group id keeps the
                                        // later coin.
                                        if (teamBean.getGroupCoin() >= 0) {
                                            pKData.put(teamBean.getGroupId(), teamBean.getGroupCoin());
                                        }
                                    }

                                    // If every coin was negative the map is empty and nothing is
                                    // sent.
                                    if (incentiveTeamTaskInstaller != null && pKData.size() > 0) {
                                        incentiveTeamTaskInstaller.updateCurrentTeamPointData(pKData);
                                    }
                                }
                            }
                        } else if (MessageType.MSG_TYPE_WIN == messageType) {
                            // Win messages are dropped entirely when no seat service was found.
                            if (seatService != null && messageBean instanceof WinMessageBean) {
                                WinMessageBean winMessageBean = (WinMessageBean) messageBean;
                                List<WinStuBean> winStuBeanList = winMessageBean.getStuList();
                                for (WinStuBean winStuBean : winStuBeanList) {
                                    IncentiveLogUtils.alLog(TAG, "MSG_TYPE_WIN", winStuBean.toString());
                                    // Each winner's title level and step sizes are pushed to that
                                    // student's seat.
                                    seatService.handleFromIncentiveStudentTitleLevel(winStuBean.getStuId(), winStuBean.getTotalWinPinYin(), winStuBean.getTotalWinStepSize(), winStuBean.getTotalWinCurrentStepSize());
                                }
                            }
                        }
                    }

                    @Override
                    public void teamTaskPublishList(List<TeamRequestTaskListData> taskPublishList) {
                        // 加载课堂小队任务系统 view
                        if (incentiveTeamTaskInstaller != null) {
                            // The task list is shown only when the team task module was installed.
                            incentiveTeamTaskInstaller.addTeamTaskView(taskPublishList);
                        }
                    }

                    @Override
                    public void teamSettlementOpenBox(List<TeamSettlementOpenBoxData> openBoxData) {
                        if (incentiveTeamAwardGrantInstaller != null) {
                            // Box-opening data reaches the award module only for live or
                            // study-hall lessons, where it exists.
                            incentiveTeamAwardGrantInstaller.setData(openBoxData);
                        }
                    }

                    @Override
                    public void notifyPanelInvert(int invertAnimation) {
                        if (incentiveTeamTaskInstaller != null) {
                            // The invert value is passed unchanged to the task panel.
                            incentiveTeamTaskInstaller.notifyPanelInvert(invertAnimation);
                        }
                    }
                });

    }

    /**
     * Called by IncentiveSignalConsumer for each consumed signal; the message, type and source go
     * to the view model unchanged.
     */
    public void handlePomeloMessage(JSONObject dataObj, String signalType, String from) {
        if (encourageLayerVM != null) {
            encourageLayerVM.handlePomeloMessage(dataObj, signalType, from);
        }
    }

    @Override
    public void handleSafeCourseWareChanged(RectF safetyAreaRectF, RectF coursewareAreaRectF) {
        // Without a container there is nothing to lay out, so neither the views nor the view model
        // are updated.
        if (container == null) {
            return;
        }
        // 课件信息
        CoursewareAreaView coursewareArea = container.findViewById(R.id.encourage_layer_course_area);
        if (coursewareArea != null) {
            coursewareArea.updateCoursewareAreaRectF(coursewareAreaRectF);
        }
        // The right panel's left margin is derived from the safe-area width and the courseware
        // width by the shared size utility.
        int encourageRightSpaceLineWidth = LayerSizeAdapterUtil.getInstance().getSpaceLineWidth(safetyAreaRectF.width(), coursewareAreaRectF.width());
        // The cast assumes the right view sits directly in a ConstraintLayout.
        ConstraintLayout.LayoutParams rightLayoutParams = (ConstraintLayout.LayoutParams) encourageRightView.getLayoutParams();
        rightLayoutParams.leftMargin = encourageRightSpaceLineWidth;
        encourageRightView.setLayoutParams(rightLayoutParams);

        // The view model is told after the local layout has been adjusted.
        if (encourageLayerVM != null) {
            encourageLayerVM.handleSafeCourseWareChanged(safetyAreaRectF, coursewareAreaRectF);
        }
    }

    @Override
    public void handleCurrentStudentInfo(UserInfo userInfo) {
        if (incentiveTeamTaskInstaller != null) {
            // Student info only reaches the team task module.
            incentiveTeamTaskInstaller.getCurrentStudentInfo(userInfo);
        }
    }

    @Override
    public void handleTeamPanelVisibility(boolean isVisibility) {
        if (incentiveTeamTaskInstaller != null) {
            incentiveTeamTaskInstaller.setTeamPanelVisibility(isVisibility);
        }
    }

    @Override
    public void handleInteractFeedBackMsg(JSONObject dataObj) {
        if (encourageLayerVM != null) {
            encourageLayerVM.handleInteractFeedBackMsg(dataObj);
        }
    }

    /**
     * Adds a new EncourageCardFragment to the fragment frame each time it runs;
     * commitAllowingStateLoss lets the commit go through after the activity has saved its state,
     * at the risk of that change not being restored.
     */
    private void loadEncourageFragment() {
        FragmentActivity activity = (FragmentActivity) container.getContext();
        FragmentManager fragmentManager = activity.getSupportFragmentManager();
        EncourageCardFragment fragment = new EncourageCardFragment();
        fragmentManager.beginTransaction()
                .add(encourageFragmentView.getId(), fragment)
                .commitAllowingStateLoss();
    }

    @Override
    public void release() {
        // The base release runs first, then the consumer is released so no further signals are
        // forwarded.
        super.release();
        AbsSignalMessageConsumer[] consumer = new AbsSignalMessageConsumer[]{
                incentiveSignalConsumer
        };
        for (AbsSignalMessageConsumer anyConsumer : consumer) {
            anyConsumer.release();
        }
        // Drops the reference once the consumer has been released.
        incentiveSignalConsumer = null;
        // Each installer releases its own views only if it was created.
        if (incentiveTeamAwardGrantInstaller != null) {
            incentiveTeamAwardGrantInstaller.releaseView();
        }
        if (incentiveTeamTaskInstaller != null) {
            incentiveTeamTaskInstaller.releaseView();
        }
    }

    @Override
    public void handleRefresh(String source) {
        // The source is not inspected; any refresh reloads the team task data.
        if (incentiveTeamTaskInstaller != null) {
            incentiveTeamTaskInstaller.onRefreshData();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        // Returning to the foreground reloads task data, which may have changed while paused.
        if (incentiveTeamTaskInstaller != null) {
            IncentiveLogUtils.alLog("IncentiveServiceImpl", "onResume", "onRefreshData() is called～～～");
            incentiveTeamTaskInstaller.onRefreshData();
        }
    }
}
