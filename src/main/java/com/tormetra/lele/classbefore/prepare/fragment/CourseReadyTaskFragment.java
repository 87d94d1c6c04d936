/*
 * Runs the pre-class device check page: it shows camera, microphone, network and hardware items,
 * fills them from LiveData on an activity-scoped PrepareViewModel, and stores each item's
 * CheckResult in allResultMap under "audio", "camera", "hardware" or "net". In live or study hall
 * lessons, once all four keys are present, a pass or no-pass voice tip plays after a delay. When
 * the user goes on, failed items are counted and confirmed in a dialog. navNext then uses the
 * class arrive status and the courseware flag to go to the room, attendance, the download wait
 * page or the next setup page. In live lessons a countdown reveals the next button; in other
 * lesson types it appears only once courseware is ready and the network animation has ended.
 */
package com.tormetra.lele.classbefore.prepare.fragment;

import android.os.Bundle;
import android.view.View;
import android.view.animation.Animation;

import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDestination;
import androidx.navigation.NavGraph;

import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.logic.ReportDevicePermissionLogic;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.classbefore.prepare.model.DakuanTipDataUtil;
import com.tormetra.lele.classbefore.prepare.model.FirstRewardModel;
import com.tormetra.lele.classbefore.prepare.view.CheckTaskItemView;
import com.tormetra.lele.classbefore.prepare.viewModel.PrepareViewModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.utility.LogUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 课前检测
 */
public class CourseReadyTaskFragment extends NavPageFragment {

    public static String TAG = "CourseReadyTaskFragment";

    /**
     * Item views are looked up in initView and set to null in onDestroyView, so observers and
     * callbacks check them for null before use.
     */
    private CheckTaskItemView checkCamera;
    private CheckTaskItemView checkMike;
    private CheckTaskItemView checkNet;
    private CheckTaskItemView checkHardware;
    private PrepareViewModel mCourseReadyTaskViewModel;
    /**
     * Holds the latest result per item under "audio", "camera", "hardware" and "net". A repeat
     * result for a key replaces the old one, so the size never exceeds four. Cleared in
     * onDestroyView.
     */
    private Map<String, CheckResult> allResultMap = new HashMap<>();
    /**
     * Set once the first reward tip is scheduled. onDestroyView does not reset it, so the tip is
     * scheduled at most once per fragment instance.
     */
    private boolean isFirstReward;
    /**
     * Written by the courseware and single-resource observers, where the latest emission wins, and
     * read by navNext and showNextImageWithPlayback.
     */
    private boolean courseWareIsPass;//课件下载配置没问题
    /**
     * Set when the network item's animation ends in playback, record or study hall lessons;
     * showNextImageWithPlayback needs it together with courseWareIsPass.
     */
    private boolean callAnimationIsFinish;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Order matters: the views must exist before the observers from initViewModel write into
        // them, and the view model must be set before initData calls checkDevice on it.
        initView(view);
        initViewModel();
        initData();
        handleFetch();

        viewTrack("3");
    }

    private void initView(View view) {
        checkCamera = view.findViewById(R.id.check_camera);
        checkMike = view.findViewById(R.id.check_mike);
        checkHardware = view.findViewById(R.id.check_hardware);
        checkNet = view.findViewById(R.id.check_net);
        // The network result reaches allResultMap only here, after the animation ends, not when
        // the network LiveData changes.
        checkNet.setCallAnimationListener(new CheckTaskItemView.CallAnimationListener() {
            @Override
            public void onAnimationEnd(Animation animation, CheckResult animationResult) {
                LogUtil.d(TAG, "-checkNet -onAnimationEnd-");
                // Live lessons show the next button as soon as the animation ends. Playback,
                // record and study hall lessons only mark the animation done and still wait for
                // courseware readiness.
                if (AppGlobal.getInstance().getCourseStatusType().isLiveLesson()) {
                    mNextImage.setVisibility(View.VISIBLE);
                } else if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson() || AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
                    callAnimationIsFinish = true;
                    showNextImageWithPlayback();
                }
                addResultMap("net", animationResult);
            }
        });

        mNextImage.setVisibility(View.GONE);
        handleJumpBtn(true);
    }

    /**
     * Phone devices get a separate layout from other devices.
     */
    @Override
    protected int contentLayoutResID() {
        if (AppGlobal.getInstance().isPhoneDevice()) {
            return R.layout.lele_fragment_content_check_tesk_phone;
        }
        return R.layout.lele_fragment_content_check_tesk;
    }

    @Override
    protected int titleResourceID(boolean isPhoneDevice) {
        if (isPhoneDevice) {
            return R.drawable.lele_phone_check_first_title;
        }
        return R.drawable.lele_check_first_title;
    }

    @Override
    protected int nextResourceID(boolean isPhoneDevice) {
        if (isPhoneDevice) {
            return R.drawable.lele_phone_check_first_finish;
        }
        return R.drawable.lele_check_first_finish;
    }

    protected void initData() {

        checkRecordPermission();

        initClick();

        if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            if (mIPrepareProtocol != null) {
                mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.spaceshipInspection());
            }

            //直播课：倒计时5秒后显示下一步按钮
            if (AppGlobal.getInstance().getCourseStatusType().isLiveLesson()) {
                mHandler.post(checkCountdownRunnable);
            }

        }

        // Starts the device check, whose results arrive through the LiveData observed in
        // initViewModel.
        mCourseReadyTaskViewModel.checkDevice();
    }

    /**
     * Seconds left before the live lesson next button appears. It is never reset, so the countdown
     * runs once per fragment instance.
     */
    private int checkCountdown = 5;
    private Runnable checkCountdownRunnable = new Runnable() {
        @Override
        public void run() {
            // Each run decrements and reposts after 1000 ms. Posted at 0 s, the counter goes from
            // 5 to 4 at 0 s and reaches 0 at 4 s, and the run at 5 s shows the button, about five
            // seconds after initData.
            if (checkCountdown > 0) {
                checkCountdown--;
                mHandler.postDelayed(this, 1000);
            } else {
                if (mNextImage != null)
                    mNextImage.setVisibility(View.VISIBLE);
            }
        }
    };

    private void initClick() {
        mNextImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                //埋点-进入下一步
                clickTrack("2");

                // In live or study hall lessons that have not begun, going on is replaced by a
                // dialog whose only action leaves the classroom.
                if (!mIPrepareProtocol.alreadyBegun() && AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                    show30ConfirmationDialog();
                    return;
                }

                next();
            }
        });

        //摄像头校验点击
        checkCamera.setCallBack(result -> {
            // Opens system settings only when the permission is missing or the user chose not to
            // be asked again. Tapping a granted item does nothing.
            if (result.permissionResult.noNeedRemind || !result.permissionResult.hasPermisson) {
                PermissionUtil.gotoSetActivity();
                //埋点-检测摄像头
                clickTrack("3");
            }
        });

        //话筒校验点击
        checkMike.setCallBack(result -> {
            if (result.permissionResult.noNeedRemind || !result.permissionResult.hasPermisson) {
                PermissionUtil.gotoSetActivity();
                //埋点-检测话筒
                clickTrack("4");
            }
        });

        //网络
        checkNet.setCallBack(result -> {
            // Taps within 2000 ms of the last accepted one start no new check: taps at 0 s and 1.5
            // s run a single check. The tracking call still fires on every tap.
            if ((System.currentTimeMillis() - checkItemClickTime) > 2000) {
                checkItemClickTime = System.currentTimeMillis();
                mCourseReadyTaskViewModel.checkNetwork();
            }
            //埋点-检测网络
            clickTrack("5");
        });
    }

    private long checkItemClickTime = 0L;

    private void next() {

        // Only items that have reported so far are counted; an item with no entry yet counts as
        // passing.
        int noPassNum = collectCheckNoPassNum(allResultMap);
        if (noPassNum > 0) {
            // Failed items do not block navigation, because the dialog's confirm button calls
            // navNext anyway.
            showCheckConfirmationDialog(noPassNum);
        } else {
            navNext();
        }
        LogUtil.d(TAG, "courseWareIsPass == " + courseWareIsPass);

        ReportDevicePermissionLogic.reportDevicePermissionLogic("课前点击准备好了");

    }

    private void navNext() {
        // Stops a click that arrives before the view exists or after the fragment is detached from
        // navigating.
        if (getView() == null || !isAdded() || isDetached()) {
            PrepareAliLog.log(TAG, "点击太快了,源码中有 onCreateView() 还未执行完");
            return;
        }
        ClassStatusAndConf classStatusAndConf = AppGlobal.getInstance().getClassStatus();
        if (classStatusAndConf == null || classStatusAndConf.classStatus == null) {
            PrepareAliLog.log(TAG, "班级状态数据异常: classStatusAndConf=" + classStatusAndConf);
            return;
        }
        String arriveStatus = classStatusAndConf.classStatus.arriveStatus;
        PrepareAliLog.log(TAG, "签到状态:" + arriveStatus);

        // Any status other than "attended" or "signed", including null, takes the unsigned path.
        boolean signed = "signed".equals(arriveStatus);
        boolean attended = "attended".equals(arriveStatus);
        // Attended goes to the room and signed goes to attendance, but only when courseware is
        // ready; otherwise the download wait path is taken.
        if (attended) {
            if (courseWareIsPass) {
                if (mIPrepareProtocol != null) {
                    mIPrepareProtocol.gotoRoom();
                }
            } else {
                handleDownWaitingNavigation(arriveStatus);
            }
        } else if (signed) {
            if (courseWareIsPass) {
                if (mIPrepareProtocol != null) {
                    mIPrepareProtocol.goAttend();
                }
            } else {
                handleDownWaitingNavigation(arriveStatus);
            }
        } else {
            handleUnsignedNavigation();
        }
    }

    /**
     * 处理未签到状态的导航
     */
    private void handleUnsignedNavigation() {
        NavDestination detectDestination = getCurrentDestination();
        // Navigating only while the current destination is detectFragment keeps a repeated tap
        // from firing an action the Navigation library would reject from a different destination.
        // Lesson types outside both groups stay on this page.
        if (detectDestination != null && detectDestination.getId() == R.id.detectFragment
                && detectDestination.getParent() != null) {
            if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                navController.navigate(R.id.action_detectFragment_to_authenticationFragment);
            } else if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                navController.navigate(R.id.action_detectFragment_to_teamFragment);
            }
        }
    }

    /**
     * 处理下载等待页面的导航
     */
    private void handleDownWaitingNavigation(String arriveStatus) {
        NavDestination mCurrentDestination = getCurrentDestination();
        // Uses the same current-destination guard as handleUnsignedNavigation.
        if (mCurrentDestination != null && mCurrentDestination.getId() == R.id.detectFragment) {
            NavGraph graph = mCurrentDestination.getParent();
            if (graph != null) {
                String destinationDisPlayName = graph.getDisplayName();
                LogUtil.e(TAG, "handleDownWaitingNavigation: displayName = " + destinationDisPlayName);
                //只有在直播和直播自习室情况下，才跳转下载等待页面
                if (AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
                    PrepareAliLog.log(TAG, "nextStep 下载等待页");
                    navController.navigate(R.id.action_detectFragment_to_courseDownloadFragment);
                }
            }
        }
    }

    /**
     * 存在未通过的校验项目，提示用户确认
     *
     * @param noPassNum 未通过的校验项目数量
     */
    private void showCheckConfirmationDialog(int noPassNum) {
        PadCustomDialog.Builder builder;
        String title = getString(R.string.lele_show_check_confirmation_title);
        // The failed count fills the message's format argument, so two failed items put 2 in the
        // text.
        String msg = getString(R.string.lele_show_check_confirmation_msg, noPassNum);
        // The dialog is skipped while the host activity is finishing.
        if (!getActivity().isFinishing()) {
            builder = new PadCustomDialog.Builder(getActivity());
            builder.setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("确认", (dialog, which) -> navNext())
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        }
    }

    /**
     * 课程尚未开始时的提示，可选择退出教室
     */
    private void show30ConfirmationDialog() {
        PadCustomDialog.Builder builder;
        String title = getString(R.string.lele_30_tip_title);
        String msg = getString(R.string.lele_30_tip_content);
        if (!getActivity().isFinishing()) {
            builder = new PadCustomDialog.Builder(getActivity());
            builder.setTitle(title)
                    .setMessage(msg)
                    .setPositiveButton("退出教室", (dialog, which) -> getActivity().finish())
                    .setNegativeButton("取消", (dialog, which) -> {
                    })
                    .setCanceledOnTouchOutside(false)
                    .create()
                    .show();
        }
    }

    /**
     * Kept as fields so onDestroyView can remove these same Runnable instances from mHandler.
     */
    private Runnable collectDakuanData = () -> collectDakuanData();

    private Runnable firstRewordRunnable = () -> {
        if (mIPrepareProtocol != null)
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.firstReword());
    };

    private void addResultMap(String key, CheckResult result) {
        LogUtil.d(TAG, "addResultMap size " + allResultMap.size());
        allResultMap.put(key, result);

        // Four means every key is present, so the summary tip waits for all items. A repeat result
        // keeps the size at four, so each later update posts the summary again after 3000 ms, for
        // example the permission recheck in onResume.
        if (allResultMap.size() == 4
                && AppGlobal.getInstance().getCourseStatusType().isLiveOrStudyHallLesson()) {
            LogUtil.d(TAG, "addResultMap size =" + allResultMap.size());
            mHandler.postDelayed(collectDakuanData, 3000);
        }
    }

    protected void initViewModel() {
        // Scoped to the activity, so this PrepareViewModel instance is shared with other fragments
        // of the same activity.
        mCourseReadyTaskViewModel = ViewModelProviders.of(requireActivity()).get(PrepareViewModel.class);

        // Observers are bound to the view lifecycle and stop delivering after onDestroyView.
        mCourseReadyTaskViewModel.getPermissionLiveData().observe(getViewLifecycleOwner(), new Observer<List<CheckResult>>() {
            @Override
            public void onChanged(List<CheckResult> checkResults) {
                for (CheckResult checkResult : checkResults) {
                    if (checkResult.permissionResult != null) {
                        // Results are matched by permission name; any other permission in the list
                        // is ignored.
                        if (checkResult.permissionResult.permissionName.equals("android.permission.RECORD_AUDIO")) {
                            if (checkMike != null) {
                                checkMike.setData(checkResult);
                                addResultMap("audio", checkResult);
                            }
                        } else if (checkResult.permissionResult.permissionName.equals("android.permission.CAMERA")) {
                            if (checkCamera != null) {
                                checkCamera.setData(checkResult);
                                addResultMap("camera", checkResult);
                            }
                        }
                    }
                }
            }
        });

        mCourseReadyTaskViewModel.getHardwareLiveData().observe(getViewLifecycleOwner(), new Observer<CheckResult>() {
            @Override
            public void onChanged(CheckResult result) {
                if (checkHardware != null) {
                    checkHardware.setData(result);
                    addResultMap("hardware", result);
                }
            }
        });

        // Only updates the view. The result is recorded in allResultMap by the animation listener
        // set in initView.
        mCourseReadyTaskViewModel.getNetworkLiveData().observe(getViewLifecycleOwner(), new Observer<CheckResult>() {
            @Override
            public void onChanged(CheckResult checkResult) {
                if (checkNet != null) {
                    checkNet.setData(checkResult);
                }
            }
        });

        mCourseReadyTaskViewModel.getFirstRewardModel().observe(getViewLifecycleOwner(), new Observer<FirstRewardModel>() {
            @Override
            public void onChanged(FirstRewardModel firstRewardModel) {
                if (firstRewardModel != null) {
                    int addNum = firstRewardModel.excitationIncrement;
                    // Schedules the reward tip 2000 ms later, and only for a positive increment
                    // seen for the first time.
                    if (addNum > 0 && !isFirstReward) {
                        LogUtil.e(TAG, " 首次奖励播报 ");
                        isFirstReward = true;
                        mHandler.postDelayed(firstRewordRunnable, 2000);
                    }
                }
            }
        });
        //直播回放课件
        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson() || AppGlobal.getInstance().getCourseStatusType().isLiveLesson()) {
            mCourseReadyTaskViewModel.getCourseWareLiveData().observe(getViewLifecycleOwner(), checkResult -> {
                // A download failure leaves courseWareIsPass unchanged; otherwise the flag follows
                // isPass.
                if (!checkResult.courseWareResult.downloadFail) {
                    if (checkResult.courseWareResult.isPass()) {
                        courseWareIsPass = true;
                        if (AppGlobal.getInstance().getCourseStatusType().isPlaybackOrRecordLesson()) {
                            showNextImageWithPlayback();
                        }
                    } else {
                        courseWareIsPass = false;
                    }
                }
            });
        }

        //直播自习室课件
        if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
            mCourseReadyTaskViewModel.getCourseWareLiveData().observe(getViewLifecycleOwner(), checkResult -> {
                // For study hall lessons only a result with downloadFail set changes state, and it
                // marks courseware as passed.
                if (checkResult.courseWareResult.downloadFail) {
                    courseWareIsPass = true;
                    showNextImageWithPlayback();
                }
            });
        }

        // Registered for every lesson type. true marks courseware ready and false clears it,
        // overriding what the courseware observers set earlier.
        mCourseReadyTaskViewModel.getIsSignalResourcesDownload().observe(getViewLifecycleOwner(), aBoolean -> {
            LogUtil.d(TAG, "isSignalDownload " + aBoolean);
            if (aBoolean) {
                courseWareIsPass = true;
                showNextImageWithPlayback();
            } else {
                courseWareIsPass = false;
            }
        });
    }

    /**
     * 将所有结果检测结果放入收集到map 进行统计未通过项目
     *
     * @param allResultMap 所有检测结果
     * @return 未通过的项目
     */
    private int collectCheckNoPassNum(Map<String, CheckResult> allResultMap) {

        int noPassCount = 0;
        // Camera denied, network failed and microphone granted gives 2. An entry that carries
        // neither a permission result nor a network result never counts.
        for (String name : allResultMap.keySet()) {
            CheckResult result = allResultMap.get(name);
            if ((result.permissionResult != null && !result.permissionResult.hasPermisson)
                    || (result.netWorkResult != null && !result.netWorkResult.isPass())) {
                noPassCount++;
            }
        }
        return noPassCount;
    }

    private void collectDakuanData() {
        List<CheckResult> checkResults = new ArrayList<>();
        // Applies the same pass rule as collectCheckNoPassNum, but only to choose between the
        // all-passed tip and the not-passed tip.
        for (HashMap.Entry<String, CheckResult> entry : allResultMap.entrySet()) {
            String name = entry.getKey();
            CheckResult result = entry.getValue();
            LogUtil.d(TAG, "allResultMap " + name);
            if (result.permissionResult != null && !result.permissionResult.hasPermisson) {
                checkResults.add(result);
            } else if (result.netWorkResult != null && !result.netWorkResult.isPass()) {
                checkResults.add(result);
            }
        }

        if (checkResults.size() == 0) {
            LogUtil.d(TAG, "--大宽在播 -inspectionPassAll");
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.inspectionPassAll());

        } else {
            LogUtil.d(TAG, "--大宽在播 -inspectionNoPass");
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.inspectionNoPass());
        }

        //埋点-语音播报
        viewTrack("4");
    }

    @Override
    public void onResume() {
        super.onResume();

        LogUtil.e(TAG, "onResume ");
        // Rechecking on every resume refreshes the camera and microphone items after the user
        // returns from system settings.
        mCourseReadyTaskViewModel.checkPermissions();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();

        LogUtil.e(TAG, "onDestroyView ");

        // Clearing the map lets the four-item count start over if the view is created again.
        if (allResultMap != null) {
            allResultMap.clear();
        }
        if (mHandler != null) {
            // Removing the pending runnables stops the summary tip, the countdown and the reward
            // tip from running after the view is destroyed.
            mHandler.removeCallbacks(collectDakuanData);//定时检查收集检测数据播报
            mHandler.removeCallbacks(checkCountdownRunnable);
            mHandler.removeCallbacks(firstRewordRunnable);
        }
        if (checkNet != null) {
            // Listeners are detached and views set to null so the item views no longer hold
            // callbacks that reference this fragment.
            checkNet.setCallAnimationListener(null);
            checkNet.setCallBack(null);
            checkNet = null;
        }
        if (checkCamera != null) {
            checkCamera.setCallBack(null);
            checkCamera = null;
        }
        if (checkMike != null) {
            checkMike.setCallBack(null);
            checkMike = null;
        }
        if (checkHardware != null) {
            checkHardware = null;
        }
    }

    /**
     * 权限检测 -录音权限
     */
    public void checkRecordPermission() {
        if (getActivity() == null) {
            return;
        }

        // Asks for the microphone first and starts the camera check from the dialog's callback,
        // whatever its result, so the two requests come one after the other.
        if (!PermissionUtil.hasPermission("android.permission.RECORD_AUDIO")) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(), new PadCustomDialog.Builder(getActivity()), PermissionRequestDialog.PermissionType.MIKE,
                    success -> checkCameraPermission());
        } else {
            checkCameraPermission();
        }

    }

    /**
     * 权限检测 -摄像头权限
     */
    public void checkCameraPermission() {
        if (getActivity() == null) {
            return;
        }
        if (!PermissionUtil.hasPermission("android.permission.CAMERA")) {
            // The callback is empty, so this request's result is not handled here.
            XesGuardianPermissionUtils.requestGuardianPmsDialog(getActivity(), new PadCustomDialog.Builder(getActivity()), PermissionRequestDialog.PermissionType.CAMERA, success -> {
            });
        }
    }

    /**
     * Runs the same path as tapping the next button, but without the not-yet-begun dialog.
     */
    @Override
    public void nextStep() {

        //埋点-进入课程准备
        clickTrack("1");

        next();
    }

    private void showNextImageWithPlayback() {
        PrepareAliLog.log(TAG, "showNextImageWithPlayback courseWareIsPass："
                + courseWareIsPass + "  callAnimationIsFinish ："
                + callAnimationIsFinish);
        // Courseware readiness and the network animation can finish in either order, so whichever
        // sets its flag last shows and enables the button.
        if (courseWareIsPass && callAnimationIsFinish) {
            mNextImage.setSelected(true);
            mNextImage.setEnabled(true);
            mNextImage.setVisibility(View.VISIBLE);
        }
    }

}
