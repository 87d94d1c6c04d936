/*
 * Drives the avatar check step of class preparation: it checks camera permission, runs a
 * three-second countdown before taking a selfie, uploads the photo through AuthViewModel and
 * reacts to the judgement that comes back. Control goes from the camera button to
 * countdownRunnable, then to CameraReadyView's photo callback and into authIng, which uploads; the
 * view model's judge response then calls authSuccess or authFail and deletes the cached photo. The
 * status constants pick the title image, while exchangeBtnVisible and exchangeTipAnima switch
 * between the take-photo state and the has-avatar state. isLastHasPicture tells onResume whether
 * to restart the camera preview, and onDestroyView stops animators, pending countdown ticks and
 * listeners, because the fragment instance can outlive its view.
 */
package com.tormetra.lele.classbefore.prepare.fragment;

import android.Manifest;
import android.animation.ObjectAnimator;
import android.animation.ValueAnimator;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AccelerateInterpolator;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;
import androidx.navigation.NavDestination;

import com.tormetra.lele.basic_business.online.listener.FastClickListener;
import com.tormetra.lele.basic_business.online.utility.OpenSettingUtil;
import com.tormetra.lele.basic_business.online.utility.XesGuardianPermissionUtils;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.prepare.PermissionUtil;
import com.tormetra.lele.classbefore.prepare.logics.PrepareAliLog;
import com.tormetra.lele.classbefore.prepare.model.CheckResult;
import com.tormetra.lele.classbefore.prepare.model.DakuanTipDataUtil;
import com.tormetra.lele.classbefore.prepare.service.PreClassSignalConsumer;
import com.tormetra.lele.classbefore.prepare.view.CameraReadyView;
import com.tormetra.lele.classbefore.prepare.view.CheckTaskItemView;
import com.tormetra.lele.classbefore.prepare.viewModel.AuthViewModel;
import com.tormetra.lele.lib_base.business.dialog.PermissionRequestDialog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.FileUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;

public class AuthenticationFragment extends NavPageFragment {

    private static final String TAG = "AuthenticationFragment";

    private ImageView mCameraBtn; // 拍摄按钮
    private ImageView mUpdateAvatarBtn; // 更新拍摄按钮
    private CameraReadyView mCameraReadyView; // 照相模块
    private AuthViewModel mViewModel; // 数据中心
    private TALLottieAnimationView mCameraDecoration;

    private CheckTaskItemView mCameraTaskView;
    private ImageView mTipLeft;
    private ImageView mTipRight;
    private TextView tvCountdown; // 倒计时控件
    // 左右提示图标的摆动动画，持有引用以便取消
    private ObjectAnimator tipLeftAnimator;
    private ObjectAnimator tipRightAnimator;
    // 状态
    private final int AUTH_INIT = 0; // 启动
    private final int AUTH_ING = 1; // 鉴定中
    private final int AUTH_SUC = 2; // 鉴定成功
    private final int AUTH_FAI = 3; // 鉴定失败
    /**
     * Only written by the next button's click, from CameraReadyView.getAvatarPath; an empty value
     * blocks navigation there.
     */
    private String avatarPath;
    /**
     * Created and registered in onViewCreated and released in onDestroyView, so each consumer
     * lives for one view.
     */
    private PreClassSignalConsumer mPreClassSignalConsumer;
    /**
     * Seconds left to show; startCountdown resets it to 3 and each countdown tick shows it and
     * then decrements it, so it runs 3, 2, 1, 0.
     */
    private int currentCount = 3; // 定义倒计时的秒数
    /**
     * Set once a photo has been taken, so that onResume does not restart the camera preview over
     * it. Cleared when camera permission is missing on resume or when the view is recreated.
     */
    private boolean isLastHasPicture = false;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return super.onCreateView(inflater, container, savedInstanceState);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        LogUtil.d(TAG, "onActivityCreated");
        // The view lifecycle observer must be registered again for every new view.
        createViewModel();
    }

    /**
     * 创建ViewModel
     */
    private void createViewModel() {
        // Scoped to the fragment rather than its view, so the same AuthViewModel is returned when
        // the view is recreated, while the observer below is bound to the view lifecycle.
        mViewModel = ViewModelProviders.of(this).get(AuthViewModel.class);
        mViewModel.getJudgeResponse().observe(getViewLifecycleOwner(), judgeResult -> {
            // 自定义的鉴定逻辑
            if (mCameraReadyView != null) {
                mCameraReadyView.stopScan();// 关闭人脸检测框
            }
            // A non-empty response is the avatar address and counts as success; null or empty
            // counts as failure. The photo is deleted after either branch, so the file is kept
            // only until the answer arrives.
            if (!TextUtils.isEmpty(judgeResult)) {
                // 鉴定成功
                authSuccess(judgeResult);
            } else {
                // 鉴定失败
                authFail();
            }
            //不管什么都要删除自拍图片的缓存文件
            delMyPhoto();
        });
    }

    /**
     * 鉴定成功
     *
     * @param judgeResult 头像地址
     */
    private void authSuccess(String judgeResult) {
        // Picks the next button image and the assistant tip from isCourseWareDownloaded before
        // exchangeBtnVisible below makes that button visible.
        changeNextViewByDownloadStatue(isCourseWareDownloaded);
        AppGlobal.getInstance().putLeleAvatar(judgeResult);
        if (mCameraReadyView != null) {
            mCameraReadyView.hideJudgeErr(); // 隐藏失败 无大脸了
        }
        changeTitleFun(AUTH_SUC);
        // Passing the non-empty address switches to the has-avatar state: update and next buttons
        // shown, camera button hidden, tips swinging.
        exchangeBtnVisible(judgeResult);
        viewTrack("14");

    }

    /**
     * 鉴定失败
     */
    private void authFail() {
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.authentication_reject());
        }
        if (mCameraReadyView != null) {
            mCameraReadyView.showJudgeErr(); // 显示失败 无大脸了
            mCameraReadyView.showAvatarFrane(false);
        }
        // Unlike success, only the retake button is offered; the camera and next buttons stay
        // hidden, so the user can only retake the photo from here.
        if (mUpdateAvatarBtn != null) {
            mUpdateAvatarBtn.setVisibility(View.VISIBLE);
        }
        if (mCameraBtn != null) {
            mCameraBtn.setVisibility(View.GONE);
        }
        if (mNextImage != null) {
            mNextImage.setVisibility(View.GONE);
        }
        changeTitleFun(AUTH_FAI);
        // Tips are started directly rather than through exchangeBtnVisible, which would also show
        // the next button.
        exchangeTipAnima(true);
    }

    /**
     * 正在鉴定
     *
     * @param picPath 照片路径
     */
    private void authIng(String picPath) {
        if (mCameraReadyView != null) {
            mCameraReadyView.showAvatarFrane(false);
        }
        // Set before the upload so that an onResume during the upload, with permission still
        // granted, keeps the photo instead of restarting the preview.
        isLastHasPicture = true;
        // A non-empty path hides the scanning decoration while the photo is judged.
        cameraDecorationFun(picPath);
        changeTitleFun(AUTH_ING);
        if (mViewModel != null) {
            mViewModel.ossUploadImage(picPath);
        }
    }

    /**
     * 鉴定前的拍照提示
     */
    private void authTakePhotoTip() {
        if (mIPrepareProtocol != null) {
            mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.authTakePhotoTip());
        }
    }

    /**
     * 开始倒计时
     */
    private void startCountdown() {
        // 确保先移除之前的所有回调
        mHandler.removeCallbacks(countdownRunnable);

        // 初始化界面
        if (tvCountdown != null) {
            // Earlier callbacks were removed just above, so a second start cannot leave two
            // runnables decrementing the shared currentCount.
            tvCountdown.setText(""); // 重置文本
            tvCountdown.setVisibility(View.VISIBLE); // 显示TextView
        }
        // Timeline from a tap at 0 s: nothing shown until 1 s, then "3" at 1 s, "2" at 2 s, "1" at
        // 3 s, and the photo at 4 s.
        currentCount = 3; // 开始从3开始倒计时

        // 开始第一秒的倒计时
        mHandler.postDelayed(countdownRunnable, 1000);
    }

    /**
     * 倒计时完成后
     */
    private void onCountdownFinished() {
        // 此处执行倒计时完成后的操作
        if (mCameraReadyView != null) {
            // The result comes back through the camera callback set in onViewCreated, which passes
            // a non-empty path on to authIng.
            mCameraReadyView.takePhoto();  // 拍照
        }
        // The shutter sound plays with the capture; its player is released in onDestroyView.
        playMediaWithIO(R.raw.lele_camera_click);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        LogUtil.d(TAG, "onViewCreated");

        tvCountdown = view.findViewById(R.id.tv_take_phone_count_time);

        // 初始化拍摄按钮
        mCameraBtn = view.findViewById(R.id.iv_camera_btn);
        mCameraBtn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // Hiding the button at once means one tap starts one countdown; it reappears
                // through exchangeBtnVisible or checkSelfResult.
                mCameraBtn.setVisibility(View.GONE);
                startCountdown();
                clickTrack("13");
            }
        });
        // 跳转下一步界面的图标 默认隐藏
        mNextImage.setVisibility(View.GONE);
        mNextImage.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // 去下一步界面 以及保存当前数据
                if (mCameraReadyView != null) {
                    // The path is read from the camera view at click time; an empty one shows a
                    // retake toast and stays on this page. When the camera view is gone the check
                    // is skipped and navigation goes ahead.
                    avatarPath = mCameraReadyView.getAvatarPath();
                    if (TextUtils.isEmpty(avatarPath)) {
                        Toasty.showToast(requireView().getContext(), "请重新拍照");
                        return;
                    }
                }
                goSelectedGroup();
            }
        });
        // 更新图像按钮
        mUpdateAvatarBtn = view.findViewById(R.id.iv_update_avatar);
        mUpdateAvatarBtn.setOnClickListener(new FastClickListener() {
            @Override
            public void onViewClick() {
                // Resets to the take-photo state and restarts the preview without asking for
                // permission again.
                rePhoto();
                clickTrack("13");
            }
        });
        // 左右提示图标
        mTipLeft = view.findViewById(R.id.iv_camera_l);
        mTipRight = view.findViewById(R.id.iv_camera_r);
        // 拍摄控件
        mCameraReadyView = view.findViewById(R.id.camera_read_view);
        mCameraReadyView.setCameraCallBack(picPath -> {
            // Empty paths from the camera view are ignored, so no upload starts and the screen
            // stays as it was.
            if (!TextUtils.isEmpty(picPath)) {
                authIng(picPath);
            }
        });
        // 权限检测回调
        mCameraTaskView = view.findViewById(R.id.check_camera_view);
        mCameraTaskView.setCallBack(checkResult -> {
            // Only the missing-permission case reacts: the user is sent to the system settings and
            // the click is tracked.
            if (!checkResult.permissionResult.hasPermisson) { // 未通过打开设置
                OpenSettingUtil.gotoSetActivity();
                clickTrack("15");
            }
        });
        // 扫描装饰动画
        mCameraDecoration = view.findViewById(R.id.lottie_camera_view);
        mCameraDecoration.setVisibility(View.VISIBLE); // 默认显示
        mCameraDecoration.setCacheComposition(false);
        // Devices for which isDemotionDevice returns true get a static background instead of the
        // looping Lottie scan, and view track "13" is sent only when the animation runs.
        if (!AppGlobal.getInstance().isDemotionDevice()) {
            mCameraDecoration.setRepeatCount(ValueAnimator.INFINITE);
            startInLottieView(mCameraDecoration, "lele_camera_scan/images", "lele_camera_scan/data.json");
            viewTrack("13");
        } else {
            mCameraDecoration.setBackground(getResources().getDrawable(R.drawable.lele_camera_decora_bg));
        }
        // 注册数据监听
        mPreClassSignalConsumer = new PreClassSignalConsumer(this);
        mPreClassSignalConsumer.register();
        // Every new view starts in the take-photo state: no picture, camera button shown, update
        // and next buttons and tips hidden.
        isLastHasPicture = false;
        exchangeBtnVisible("");
        handleJumpBtn(true);
    }

    /**
     * 监听下载状态
     *
     * @param isDownload 是否已下载
     */
    @Override
    public void observeDownload(boolean isDownload) {
        super.observeDownload(isDownload);
        LogUtil.d(TAG, "监听 isDownload = " + isDownload);
    }

    @Override
    protected int contentLayoutResID() {
        // Chooses the phone or pad layout from the inherited isPhoneDevice field.
        return isPhoneDevice ? R.layout.lele_fragment_content_authentication_phone : R.layout.lele_fragment_content_authentication;
    }

    @Override
    protected int titleResourceID(boolean isPhone) {
        if (isPhone) {
            return R.drawable.lele_phone_authentication_title;
        } else {
            return R.drawable.lele_authentication_title;
        }
    }

    @Override
    protected int nextResourceID(boolean isPhone) {
        return isPhone ? R.drawable.lele_auth_next_phone : R.drawable.lele_auth_next;
    }

    @Override
    public void nextStep() {
        // The click is tracked even when the view is gone and nothing else happens.
        clickTrack("12");
        if (getView() == null) {
            return;
        }
        PrepareAliLog.log(TAG, "nextStep");

        navToTeamFragment();
    }

    /**
     * 点击最近进行的那个组
     */
    private void goSelectedGroup() {
        clickTrack("14");
        // 下一步 加入 team
        navToTeamFragment();
    }

    /**
     * NEXT 去team页面
     */
    private void navToTeamFragment() {
        if (getView() == null) {
            return;
        }
        NavDestination destination = getCurrentDestination();

        if (destination != null) {
            // Navigates only while this fragment is the current destination; a second click after
            // the first navigation finds another destination and does nothing, since the
            // navigation library rejects an action the current destination lacks. Courseware not
            // yet downloaded leads to the download page first.
            if (destination.getId() == R.id.authenticationFragment) {
                if (isCourseWareDownloaded) {
                    navController.navigate(R.id.action_authenticationFragment_to_teamFragment);
                }else {
                    navController.navigate(R.id.action_authenticationFragment_to_courseDownloadFragment);
                }
            }
        }
    }

    /**
     * 交换按钮显示
     *
     * @param picPath 照片路径
     */
    private void exchangeBtnVisible(String picPath) {
        // An empty or null path means the take-photo state, any text means a picture exists; for
        // example authSuccess passes the avatar address and rePhoto passes an empty string.
        boolean isAvatar = !TextUtils.isEmpty(picPath);
        mUpdateAvatarBtn.setVisibility(isAvatar ? View.VISIBLE : View.GONE);
        mNextImage.setVisibility(isAvatar ? View.VISIBLE : View.GONE);
        mCameraBtn.setVisibility(isAvatar ? View.GONE : View.VISIBLE);
        exchangeTipAnima(isAvatar);
        if (mCameraReadyView != null) {
            mCameraReadyView.setAvtarFrane(isAvatar);
        }
    }

    /**
     * 交换提示动画
     *
     * @param isAvatar 是否有头像
     */
    private void exchangeTipAnima(boolean isAvatar) {
        mTipLeft.setVisibility(isAvatar ? View.VISIBLE : View.GONE);
        mTipRight.setVisibility(isAvatar ? View.VISIBLE : View.GONE);

        // 启动左侧提示动画
        if (mTipLeft.getVisibility() == View.VISIBLE) {
            // Posting defers the animation so getWidth is read after the view has been made
            // visible; a width of 0 would give no movement. The left tip gets direction 1 and
            // moves toward positive X, the right tip the opposite way.
            mTipLeft.post(() -> animateTip(mTipLeft, 1));
        }

        // 启动右侧提示动画
        if (mTipRight.getVisibility() == View.VISIBLE) {
            mTipRight.post(() -> animateTip(mTipRight, -1));
        }
    }

    private void cameraDecorationFun(String file) {
        // Visible only while there is no picture file; clearAnimation is skipped on demotion
        // devices, which show a static background instead of the scan.
        mCameraDecoration.setVisibility(TextUtils.isEmpty(file) ? View.VISIBLE : View.GONE);
        if (mCameraDecoration.getVisibility() == View.GONE) {
            if (!AppGlobal.getInstance().isDemotionDevice()) {
                mCameraDecoration.clearAnimation();
            }
        }
    }

    /**
     * 动态调整title
     *
     * @param status 状态
     */
    private void changeTitleFun(int status) {
        // -1 marks an unknown status, which leaves the current title image untouched.
        int resId = -1;
        if (status == AUTH_INIT) {
            resId = isPhoneDevice() ? R.drawable.lele_phone_authentication_title : R.drawable.lele_authentication_title;
        } else if (status == AUTH_ING) {
            resId = isPhoneDevice() ? R.drawable.lele_phone_authentication_ing_title : R.drawable.lele_authentication_ing_title;
        } else if (status == AUTH_SUC) {
            resId = isPhoneDevice() ? R.drawable.lele_phone_authentication_ok_title : R.drawable.lele_authentication_ok_title;
        } else if (status == AUTH_FAI) {
            resId = isPhoneDevice() ? R.drawable.lele_phone_authentication_fail_title : R.drawable.lele_authentication_fail_title;
        }
        if (mTitleImage != null && resId != -1) {
            // 设置图片
            mTitleImage.setImageResource(resId);
        }
    }

    /**
     * 提示动画
     *
     * @param view      动画控件
     * @param direction 动画方向: 1右边，-1左边
     */
    private void animateTip(View view, float direction) {
        // 计算偏移距离，基于视图宽度
        float quarterOfWidth = view.getWidth() * 1f * 1f / 4;
        // The swing distance is a quarter of the view width on pads: a 120 px wide icon moves 30
        // px, and about 32 px with the phone ratio.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            quarterOfWidth = view.getWidth() * 1f * 0.26666668f; // 手机上使用单独的比例
        }
        // 关闭上一个ObjectAnimator动画
        cancelExistingAnimator(view);

        // 创建并启动新的ObjectAnimator动画
        ObjectAnimator animator = ObjectAnimator.ofFloat(view, "translationX", 0, direction * quarterOfWidth);
        animator.setInterpolator(new AccelerateInterpolator()); // 设置加速度插值器
        animator.setDuration(1000); // 动画持续时间1秒
        // REVERSE with INFINITE swings from 0 to the offset and back, one second each way, until
        // cancelled.
        animator.setRepeatMode(ValueAnimator.REVERSE); // 动画重复模式
        animator.setRepeatCount(ValueAnimator.INFINITE); // 动画重复无限次
        animator.start(); // 开始动画

        // 保存动画的引用
        if (view == mTipLeft) {
            // The reference is kept per icon so cancelExistingAnimator and onDestroyView can stop
            // it; without the cancel above, each call to exchangeTipAnima would add another
            // endless animator to the same view.
            tipLeftAnimator = animator;
        } else if (view == mTipRight) {
            tipRightAnimator = animator;
        }
    }

    /**
     * 关闭上一个ObjectAnimator动画
     *
     * @param view 上一个动画的控件
     */
    private void cancelExistingAnimator(View view) {
        // 判断是左侧还是右侧的动画，并关闭对应的动画
        if (view == mTipLeft && tipLeftAnimator != null) {
            // Only the animator belonging to the given view is cancelled; any other view passes
            // through untouched.
            tipLeftAnimator.cancel(); // 关闭动画
            tipLeftAnimator = null; // 清空引用，以便垃圾收集
        } else if (view == mTipRight && tipRightAnimator != null) {
            tipRightAnimator.cancel(); // 关闭动画
            tipRightAnimator = null; // 清空引用，以便垃圾收集
        }
    }

    /**
     * Picks the assistant tip for a successful check: one when courseware is downloaded, a waiting
     * one otherwise; nothing happens without an mIPrepareProtocol.
     */
    private void changeDakuanTipByDownloadStatue(boolean isDownload) {
        if (mIPrepareProtocol != null) {
            if (isDownload) {
                mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.authenticationReviewSuccess());
            } else {
                mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.authenticationReviewSuccessWaiting());
            }
        }
    }

    /**
     * Called on success with isCourseWareDownloaded; a downloaded course shows the go-pick-team
     * image, otherwise the plain next image, matching where navToTeamFragment will lead.
     */
    private void changeNextViewByDownloadStatue(boolean isDownload) {
        PrepareAliLog.log(TAG, "changeNextViewDownloadStatue isDownload == " + isDownload);
        if (mNextImage != null) {
            if (isDownload) {
                mNextImage.setImageResource(isPhoneDevice ? R.drawable.lele_phone_go_pick_team_btn : R.drawable.lele_go_pick_team_btn);
            } else {
                mNextImage.setImageResource(isPhoneDevice ? R.drawable.lele_auth_next_phone : R.drawable.lele_auth_next);
            }
        }
        changeDakuanTipByDownloadStatue(isDownload);
    }

    @Override
    public void onResume() {
        super.onResume();
        LogUtil.d(TAG, "onResume");
        // Three cases: without camera permission the picture flag is cleared and the permission
        // dialog is shown, whose answer drives the result view and preview; with permission and no
        // picture the preview starts; with permission and a picture already taken nothing is done,
        // so the photo stays on screen.
        if (getActivity() == null) {
            return;
        }

        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            isLastHasPicture = false;
            XesGuardianPermissionUtils.requestGuardianPmsDialog(
                    getActivity(),
                    new PadCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.CAMERA,
                    value -> {
                        checkSelfResult(value);
                        // 启动相机
                        startPreviewCamera(value);
                    });
        } else if (!isLastHasPicture) {
            checkCameraPermission();
        }
    }

    /**
     * 相机权限检测
     */
    private void checkCameraPermission() {
        // Rechecks permission; the granted branch starts the preview at once without a dialog.
        // onResume calls this only after finding permission, so there the granted branch is the
        // usual one.
        if (!PermissionUtil.hasPermission(Manifest.permission.CAMERA)) {
            XesGuardianPermissionUtils.requestGuardianPmsDialog(
                    getActivity(),
                    new PadCustomDialog.Builder(getActivity()),
                    PermissionRequestDialog.PermissionType.CAMERA,
                    value -> {
                        checkSelfResult(value);
                        // 启动相机
                        startPreviewCamera(value);
                    });
        } else {
            checkSelfResult(true);
            // 启动相机
            startPreviewCamera(true);
        }
    }

    /**
     * 权限检测
     *
     * @param value 是否有相机权限
     */
    private void checkSelfResult(boolean value) {
        // 权限失败后，需要隐藏拍照按钮
        if (mCameraDecoration != null) {
            // On false the decoration and camera button are hidden and the permission task view is
            // shown instead; the tips and tracking below run only when the task view exists.
            mCameraDecoration.setVisibility(value ? View.VISIBLE : View.GONE);
        }
        if (mCameraBtn != null) {
            mCameraBtn.setVisibility(value ? View.VISIBLE : View.GONE);
        }
        if (mCameraTaskView != null) {
            mCameraTaskView.setVisibility(value ? View.GONE : View.VISIBLE);
            if (!value) {
                // May be null when the permission list has no camera entry; it is passed on to the
                // task view as is.
                CheckResult checkResult = checkCameraPermissions();
                mCameraTaskView.setData(checkResult);
                if (mIPrepareProtocol != null) {
                    mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.authentication_camera_permission());
                }
                // 权限未开启埋点
                viewTrack("15");
            } else {
                if (mIPrepareProtocol != null) {
                    mIPrepareProtocol.actionDakuanData(DakuanTipDataUtil.authTip());
                }
            }
        }

    }

    /**
     * 检测软件权限，找出相机
     *
     * @return 相机权限的检测结果，没找到返回null
     */
    private CheckResult checkCameraPermissions() {
        // Returns the first entry whose permission name equals the camera permission; entries
        // without a permission result are skipped.
        for (CheckResult checkResult : PermissionUtil.checkPermissions()) {
            if (checkResult.permissionResult != null
                    && checkResult.permissionResult.permissionName.equals(Manifest.permission.CAMERA)) {
                //找到相机的权限状态
                return checkResult;
            }
        }
        //没找到相机
        return null;
    }

    /**
     * 初始化相机
     */
    private void startPreviewCamera(boolean isPer) {
        // 相机
        if (mCameraReadyView != null) {
            mCameraReadyView.checkSelfPermission(isPer);
        }
        // View track "12" is sent only on granted permission, while the camera view receives the
        // flag either way.
        if (isPer) {
            viewTrack("12");
        }
    }

    /**
     * 重新拍照
     */
    private void rePhoto() {
        // Returns to the initial state in this order: hide the error, switch buttons to the
        // take-photo state, show the camera button and decoration, restart the preview, reset the
        // title.
        PrepareAliLog.log(TAG, "重新拍照");
        if (mCameraReadyView != null) {
            mCameraReadyView.hideJudgeErr(); // 隐藏失败 无大脸了
        }
        exchangeBtnVisible("");
        checkSelfResult(true);
        startPreviewCamera(true);
        changeTitleFun(AUTH_INIT);
    }

    /**
     * 去掉自拍框的拍摄图片
     */
    private void delMyPhoto() {
        if (mCameraReadyView != null) {
            // Deletes the whole parent directory of the current photo, not just the file; both the
            // file and its parent must be non-null.
            if (mCameraReadyView.getCurrentFile() != null && mCameraReadyView.getCurrentFile().getParentFile() != null) {
                FileUtil.deleteFile(mCameraReadyView.getCurrentFile().getParentFile());
            }
        }
    }

    @Override
    public void onDestroyView() {
        // Several fields are nulled because the fragment instance outlives its view; onViewCreated
        // reassigns them for the next view.
        super.onDestroyView();
        LogUtil.d(TAG, "onDestroyView");
        // 注销数据监听
        if (mPreClassSignalConsumer != null) {
            mPreClassSignalConsumer.release();
            mPreClassSignalConsumer = null;
        }

        if (mCameraReadyView != null) {
            mCameraReadyView.stopScan();// 页面销毁后，关闭人脸检测框
            mCameraReadyView = null;
        }

        if (mCameraDecoration != null) {
            mCameraDecoration.releaseLottieBitmap(true);
            mCameraDecoration = null;
        }
        if (tipLeftAnimator != null) {
            tipLeftAnimator.cancel(); // 结束动画
            tipLeftAnimator.removeAllListeners(); // 移除所有监听器
            tipLeftAnimator = null; // 清理引用
        }
        if (tipRightAnimator != null) {
            tipRightAnimator.cancel(); // 结束动画
            tipRightAnimator.removeAllListeners(); // 移除所有监听器
            tipRightAnimator = null; // 清理引用
        }
        if (mTipLeft != null) {
            mTipLeft.clearAnimation(); // 清除所有动画
            mTipLeft.animate().cancel(); // 取消所有动画
        }
        if (mTipRight != null) {
            mTipRight.clearAnimation(); // 清除所有动画
            mTipRight.animate().cancel(); // 取消所有动画
        }
        //解绑mCameraBtn点击事件
        if (mCameraBtn != null) {
            mCameraBtn.setOnClickListener(null);
            mCameraBtn = null;
        }

        // Released here because onCountdownFinished, the only place that plays this sound, cannot
        // run once the pending tick is removed below.
        MediaPlayUtil.getInstance().releasePlayer(R.raw.lele_camera_click);

        if (countdownRunnable != null) {
            // Removing the pending tick keeps a countdown in progress from firing after the view
            // is gone.
            mHandler.removeCallbacks(countdownRunnable);
        }
    }

    // 创建一个Runnable来处理倒计时
    private Runnable countdownRunnable = new Runnable() {
        // Each tick shows currentCount and reschedules itself one second later; the tick that
        // finds 3 also pushes the take-photo tip. When currentCount reaches 0 the counter is
        // hidden and the photo is taken, so a full countdown runs four ticks.
        @Override
        public void run() {
            if (currentCount > 0) { // 如果倒计时未结束
                if (currentCount == 3) {
                    authTakePhotoTip();
                }
                if (tvCountdown != null) {
                    tvCountdown.setText(String.valueOf(currentCount)); // 更新倒计时数字
                }
                currentCount--; // 减少计数

                // 安排下一秒执行自己
                mHandler.postDelayed(this, 1000);
            } else { // 倒计时结束
                tvCountdown.setVisibility(View.GONE); // 隐藏TextView
                onCountdownFinished(); // 执行倒计时结束后的操作
            }
        }
    };
}
