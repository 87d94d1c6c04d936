/*
 * Drives a pre-class waiting page that decides whether the next button shows, which image it
 * carries and which tip is passed to mIPrepareProtocol. It uses three inputs: the arrival status
 * in the global class status, the time difference published by the activity-scoped
 * PrepareViewModel, and the isCourseWareDownloaded flag. onViewCreated may first replace the wait
 * limit with a server value. It then observes the time difference and sets up the button and the
 * first view by arrival status. Signed or attended students get an enter-classroom button and
 * ignore time updates. Others get pick-team states, each applied at most once per view until
 * onDestroyView clears the flags.
 */
package com.tormetra.lele.classbefore.prepare.fragment;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDestination;

import com.tormetra.lele.basic_business.newclassroom.courseware.load2.ResourcesLs;
import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.DakuanTip;
import com.tormetra.lele.classbefore.prepare.model.DakuanTipDataUtil;
import com.tormetra.lele.classbefore.prepare.viewModel.PrepareViewModel;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

public class DownloadWaitingFragment extends NavPageFragment {
    private static final String TAG = "DownloadWaitingFragment";

    private static final String CONDITION_OBSERVE_TIME_LIMIT = "observeTimeLimit";
    private static final String CONDITION_OBSERVE_DOWNLOAD = "observeDownload";
    /**
     * Wait limit in milliseconds, 3 * 60 * 1000 = 180000 by default. It is not final because
     * onViewCreated can overwrite it, so despite its name it may hold another length.
     */
    private long TIME_LIMIT_THREE_MINUTES = 3 * 60 * 1000L;

    private static final String ARRIVE_STATUS_SIGNED = "signed";
    private static final String ARRIVE_STATUS_ATTENDED = "attended";
    private static final String ARRIVE_STATUS_UNSIGNED = "unsigned";

    /**
     * Each flag is independent, so each of the three time-driven states runs its update at most
     * once, and the states can follow one another.
     */
    private boolean mIsThreeMinuteObserved = false;    //是否已经处理过时间限制条件
    private boolean mIsDownloadHandled = false;        //是否已经处理过课件下载完成状态
    private boolean mIsDownloadingHandled = false;     //是否已经处理过课件下载中状态

    /**
     * Both tips are built once per fragment instance, and handleProtocolActions picks between
     * them.
     */
    private final DakuanTip mWaitingFinishTip = DakuanTipDataUtil.downloadWaitingFinishTip();
    private final DakuanTip mWaitingTip = DakuanTipDataUtil.downloadWaitingTip();

    @Override
    protected int contentLayoutResID() {
        return R.layout.lele_fragment_content_load;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        LogUtil.d(TAG, "onViewCreated");
        super.onViewCreated(view, savedInstanceState);
        loadWaitingLottieView = view.findViewById(R.id.load_waiting_lottie_view);

        // 服务端配置了X分钟（且不为3）时，修改等待时间标准为X分钟
        if (AppGlobal.getInstance().getServerConfig() != null
                && AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc != null) {
            // For example, a configured 5 gives 5 * 60L * 1000 = 300000 ms. Zero, negatives and 3
            // leave the limit at 180000. The 60L keeps the multiplication in long.
            int coursewareForceDownload = AppGlobal.getInstance().getServerConfig().leleCommon.stuFunc.coursewareForceDownload;
            if (coursewareForceDownload > 0 && coursewareForceDownload != 3) {
                TIME_LIMIT_THREE_MINUTES = coursewareForceDownload * 60L * 1000;
            }
        }
        // 初始化视图
        initLoadView();
        initViewModel();
        setupClassStatusLogic();
    }

    private void initViewModel() {
        // Scoping to the activity shares one view model with the other prepare pages. Observing
        // with the view lifecycle owner stops callbacks once this view is destroyed.
        PrepareViewModel prepareViewModel = ViewModelProviders.of(requireActivity()).get(PrepareViewModel.class);
        prepareViewModel.getDiffTime().observe(getViewLifecycleOwner(), this::handleTimeDifference);
    }

    /**
     * 设置班级状态相关逻辑
     */
    private void setupClassStatusLogic() {
        ClassStatusAndConf classStatus = getClassStatus();
        // With no class status, the next button gets no click listener and no initial view state.
        // Only a log is written.
        if (classStatus == null || classStatus.classStatus == null) {
            PrepareAliLog.log(TAG, "班级状态数据异常");
            return;
        }
        String arriveStatus = classStatus.classStatus.arriveStatus;
        PrepareAliLog.log(TAG, "签到状态:" + arriveStatus);
        // Any status other than these two, null included, counts as neither signed nor attended.
        boolean isSigned = ARRIVE_STATUS_SIGNED.equals(arriveStatus);
        boolean isAttended = ARRIVE_STATUS_ATTENDED.equals(arriveStatus);
        // 根据签到状态设置按钮的点击事件和视图
        setupNextButtonClickListener(isSigned, isAttended);
        updateViewByArriveStatus(isSigned, isAttended);
    }

    /**
     * 获取班级状态
     *
     * @return 班级状态和配置
     */
    private ClassStatusAndConf getClassStatus() {
        return AppGlobal.getInstance().getClassStatus();
    }

    /**
     * 设置“下一步”按钮的点击监听器
     *
     * @param isSigned 是否已签到
     * @param isAttended 是否已上课
     */
    private void setupNextButtonClickListener(boolean isSigned, boolean isAttended) {
        if (mNextImage == null) {
            return;
        }
        // The flags are captured now, so every later click acts on the status read at view
        // creation, not on a newer one.
        mNextImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                handleNextButtonClick(isSigned, isAttended);
            }
        });
    }

    /**
     * 处理“下一步”按钮的点击事件
     *
     * @param isSigned 是否已签到
     * @param isAttended 是否已上课
     */
    private void handleNextButtonClick(boolean isSigned, boolean isAttended) {
        if (mIPrepareProtocol == null) {
            return;
        }
        // 上课中直接进教室
        if (isAttended) {
            mIPrepareProtocol.gotoRoom();
        } else if (isSigned) {
            // 已签到，执行相关操作
            mIPrepareProtocol.goAttend();
        } else {
            // 未签到，执行下一步操作
            nextStep();
        }
    }

    // 更新视图根据到达教室的状态
    private void updateViewByArriveStatus(boolean isSigned, boolean isAttended) {
        if (isAttended || isSigned) {
            showEnterClassroomButton();
        } else {
            // This first pass sets none of the once-only flags. A later handleDownloadComplete or
            // handleDownloading can repeat the same update.
            updateViewByDownloadStatus(CONDITION_OBSERVE_DOWNLOAD, isCourseWareDownloaded);
        }
    }

    /**
     * 显示“进入教室”按钮
     */
    private void showEnterClassroomButton() {
        if (mNextImage == null) {
            return;
        }
        mNextImage.setVisibility(View.VISIBLE);
        mNextImage.setImageResource(isPhoneDevice ?
                R.drawable.lele_go_class_room_btn_phone :
                R.drawable.lele_go_class_room_btn);
        // Passes false, the same value handleProtocolActions passes while downloading is not done.
        handleJumpBtn(false);
    }

    public void handleTimeDifference(long diffTime) {
        // Class status is read again on every tick. Once a student signs in, later time changes
        // stop driving the page.
        ClassStatusAndConf classStatus = getClassStatus();
        if (classStatus == null || classStatus.classStatus == null) {
            PrepareAliLog.log(TAG, "班级状态数据异常");
            return;
        }
        String arriveStatus = classStatus.classStatus.arriveStatus;
        LogUtil.d(TAG, "签到状态:" + arriveStatus);
        // 已签到或已上课时不处理时间变化
        if (ARRIVE_STATUS_SIGNED.equals(arriveStatus) || ARRIVE_STATUS_ATTENDED.equals(arriveStatus)) {
            return;
        }
        // 否则需要根据时间差驱动页面变化
        processTimeLogic(diffTime);
    }

    /**
     * 处理时间逻辑
     *
     * @param diffTime 时间差
     */
    private void processTimeLogic(long diffTime) {
        // The first two branches behave the same. With a 180000 limit, diffTime -5000 or 120000
        // takes the time-limit path, while 200000 falls to the download path.
        if (diffTime <= 0) {
            handleThreeMinuteCondition();
        } else if (diffTime <= TIME_LIMIT_THREE_MINUTES) {
            handleThreeMinuteCondition();
        } else {
            handleDownloadCondition();
        }
    }

    /**
     * 处理下载条件
     */
    private void handleDownloadCondition() {
        if (isCourseWareDownloaded) {
            handleDownloadComplete();
        } else {
            handleDownloading();
        }
    }

    /**
     * 时间差在限制时间内时的处理，只处理一次
     */
    private void handleThreeMinuteCondition() {
        if (mIsThreeMinuteObserved) {
            return;
        }
        // Passing true shows the button whether or not the courseware has finished. Because the
        // condition is the time limit, the tip is mWaitingTip.
        updateViewByDownloadStatus(CONDITION_OBSERVE_TIME_LIMIT, true);
        // The flag is set only after the update, so later ticks inside the limit do nothing. Ticks
        // beyond the limit still reach the separate download handlers.
        mIsThreeMinuteObserved = true;
    }

    /**
     * 时间差超出限制时间且课件下载完成时的处理，只处理一次
     */
    private void handleDownloadComplete() {
        if (mIsDownloadHandled) {
            return;
        }
        // Runs the first time a tick beyond the limit sees downloading complete, even if
        // handleDownloading already ran for an earlier tick.
        updateViewByDownloadStatus(CONDITION_OBSERVE_DOWNLOAD, true);
        mIsDownloadHandled = true;
    }

    /**
     * 时间差超出限制时间且课件下载中时的处理，只处理一次
     */
    private void handleDownloading() {
        if (mIsDownloadingHandled) {
            return;
        }
        updateViewByDownloadStatus(CONDITION_OBSERVE_DOWNLOAD, false);
        mIsDownloadingHandled = true;
    }

    /**
     * 根据课件下载状态更新视图
     *
     * @param condition 更新按钮状态的条件
     * @param done 是否下载完成
     */
    private void updateViewByDownloadStatus(String condition, boolean done) {
        PrepareAliLog.log(TAG, "condition: " + condition + " -- done: " + done);
        // The button update comes before the protocol step, so it still happens when
        // mIPrepareProtocol is null.
        updateNextButtonVisibility(done);
        handleProtocolActions(condition, done);
    }

    /**
     * 更新“下一步”按钮的可见性
     *
     * @param done 是否下载完成
     */
    private void updateNextButtonVisibility(boolean done) {
        if (mNextImage == null) {
            return;
        }
        // When done is false the button is GONE and its image is left untouched.
        mNextImage.setVisibility(done ? View.VISIBLE : View.GONE);
        if (mNextImage.getVisibility() == View.VISIBLE) {
            mNextImage.setImageResource(isPhoneDevice ?
                    R.drawable.lele_phone_go_pick_team_btn :
                    R.drawable.lele_go_pick_team_btn);
        }
    }

    /**
     * 根据协议动作处理按钮和提示
     *
     * @param condition 判断状态
     * @param done 是否下载完成
     */
    private void handleProtocolActions(String condition, boolean done) {
        if (mIPrepareProtocol == null) {
            return;
        }
        // 处理跳过按钮的显示逻辑
        handleJumpBtn(done);
        // With no courseware bound, the tip is closed instead of chosen, after the jump button has
        // already been updated.
        if (ResourcesLs.getInstance().isNoneBindCourseware()) {
            mIPrepareProtocol.handleDaKuanCloseTip();
            return;
        }
        // 根据状态选择合适的提示内容
        DakuanTip tipData;
        // Download condition with done gives the finish tip. Time-limit condition with done gives
        // the waiting tip. Not done always gives the waiting tip.
        if (done) {
            tipData = CONDITION_OBSERVE_DOWNLOAD.equals(condition) ?
                    mWaitingFinishTip :
                    mWaitingTip;
        } else {
            // 下载中时提示等待文案
            tipData = mWaitingTip;
        }
        // 执行协议动作
        mIPrepareProtocol.actionDakuanData(tipData);
    }

    @Override
    protected int titleResourceID(boolean isPhone) {
        return isPhone ? R.drawable.lele_download_title_phone : R.drawable.lele_download_title;
    }

    @Override
    protected int nextResourceID(boolean isPhone) {
        return isPhone ? R.drawable.lele_phone_go_pick_team_btn : R.drawable.lele_go_pick_team_btn;
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clearing the flags lets a recreated view apply each state again. The fragment instance,
        // including the wait limit, survives view destruction.
        resetState();
    }

    @Override
    public void nextStep() {
        // Navigating only from courseDownloadFragment avoids running this action from another
        // destination. NavController rejects an action it cannot resolve there with an
        // IllegalArgumentException, and a repeated call after leaving is ignored.
        NavDestination destination = getCurrentDestination();
        if (destination != null && destination.getId() == R.id.courseDownloadFragment) {
            navController.navigate(R.id.action_courseDownloadFragment_to_teamFragment);
        }
    }

    /**
     * 重置状态变量
     */
    private void resetState() {
        mIsThreeMinuteObserved = false;
        mIsDownloadHandled = false;
        mIsDownloadingHandled = false;
    }
}
