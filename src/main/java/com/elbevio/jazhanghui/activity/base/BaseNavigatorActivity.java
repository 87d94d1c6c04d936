/*
 * Base home-screen activity that runs the startup sequence of prompts and helpers that a navigator
 * screen needs. loadingView is the entry point: it shows the promotional and group-buy dialogs,
 * then showPolicyDialog picks the tourist, privacy-policy or youth-mode path and requests
 * location. Other public methods are called on demand by subclasses: the account-safety check, the
 * classroom guide overlay, calendar sync, the update-event subscription, the floating call window
 * and the camera scan. State is shared through PreferenceUtil keys and a few fields, such as
 * isShownGuide and isGuideHaveShowed, that keep one-time prompts from repeating.
 */
package com.elbevio.jazhanghui.activity.base;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.graphics.Color;
import android.graphics.PixelFormat;
import android.hardware.Camera;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.IBinder;
import android.provider.Settings;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.message.service.AVCallFloatingWindowService;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.dialog.CustomDialog;
import com.elbevio.business.calendar.bean.CalendarRequestBean;
import com.elbevio.business.calendar.manager.PYCalendarTaskManager;
import com.elbevio.classroom.mvp.room.view.ClassRoomFragment;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.login.dialog.AccountSafeDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.NavigatorActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectCityDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.DialogCallback;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PinTuanDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PolicyDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PolicySecondDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.YoungModeDialogUtil;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.hometrcker.HomeTrack;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;
import com.elbevio.jazhanghui.activity.utils.XesLocationUtil;
import com.elbevio.jazhanghui.activity.utils.XesRequestPermissionHelper;

import io.reactivex.Observable;
import io.reactivex.Observer;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.concurrent.TimeUnit;

/**
 * Subclasses supply contentLayout, setNavigationText and setHasCutline through FullScreenActivity
 * and BaseHomeInterface, and must set mSessionID before startFloatService runs.
 */
public abstract class BaseNavigatorActivity extends FullScreenActivity implements BaseHomeInterface {

    public static final int FIRST = 0;
    public static final int SECOND = 1;
    public static final int THIRD = 2;
    public static final int FOURTH = 3;

    public int mPosition;

    /**
     * Passed to the floating window service as the contact id in startFloatService, so it should
     * hold the current session id before that call.
     */
    protected String mSessionID;

    /**
     * Created anew by each onlineUpdateListener call and holds that call's update-bus subscription
     * so the owner can dispose it.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * Created lazily and reused by every requestFloatingWindowPermission call.
     */
    private CommonDialog requestFloatingWindowPermissionDialog;


    // 隐私政策弹窗、青少年模式弹窗及定位权限
    public void showPolicyDialog() {
        // Tourist first-launch path: goes straight to grade or city selection and skips the policy
        // dialog, the youth-mode dialog and requestLocation.
        if ("tourist_first".equals(getIntent().getStringExtra("activity_from"))) {
            boolean isGrade = getIntent().getBooleanExtra("activity_page", false);
            if (isGrade) {
                SelectGradDialogActivity.intentGradActivityForNav(this, null, "", 10);
            } else {
                SelectCityDialogActivity.intentCityActivityForNav(this);
            }
        } else {
            // A stored refusal of "no" re-arms policy_dialog_show, so the policy dialog comes back
            // on the next call after an earlier refusal.
            if ("no".equals(PreferenceUtil.getStr("is_app_safe_policy_agreed"))) {
                PreferenceUtil.put("policy_dialog_show", true);
            }

            // When SafePolicyActivity.hasShowen is true the policy dialog is skipped even if the
            // flag is set; the youth-mode branch is then checked instead.
            if (PreferenceUtil.getBoolFalse("policy_dialog_show") && !SafePolicyActivity.hasShowen) {
                PolicyDialog policyDialog = new PolicyDialog(this);
                policyDialog.setIPolicy(new PolicyDialog.IPolicy() {
                    @Override
                    public void sure() {
                        // Agreeing clears the show flag and records "yes", so the re-arming check
                        // at the top does not fire on later calls.
                        PreferenceUtil.put("policy_dialog_show", false);
                        PreferenceUtil.put("is_app_safe_policy_agreed", "yes");
                    }

                    @Override
                    public void notagree() {// 点击不同意
                        // Refusing the first dialog opens a second one that offers either
                        // accepting or leaving the app.
                        PolicySecondDialog policySecondDialog = new PolicySecondDialog(BaseNavigatorActivity.this);
                        policySecondDialog.setIPolicy(new PolicySecondDialog.IPolicy() {
                            @Override
                            public void sure() { // 第二次弹框我已知晓
                                policySecondDialog.dismiss();
                                PreferenceUtil.put("policy_dialog_show", false);
                                PreferenceUtil.put("is_app_safe_policy_agreed", "yes");
                            }

                            @Override
                            public void exit() {// 第二次弹框啊退出
                                policySecondDialog.dismiss();
                                // Leaving resets agreement to "no" and clears the shown flag and
                                // change time, so the next launch asks again; the process exits
                                // 500 ms after initAfterAgreePrivacy is called with false.
                                PreferenceUtil.put("is_app_safe_policy_agreed", "no");
                                PreferenceUtil.put("is_app_safe_policy_shown",false);
                                PreferenceUtil.put("policy_change_time","");
                                XesAppInitHelper.INSTANCE.initAfterAgreePrivacy(BaseNavigatorActivity.this,false);
                                new Handler().postDelayed(() -> System.exit(0),500);
                            }
                        });
                        policySecondDialog.show();
                    }
                });
                policyDialog.show();
            } else if (PreferenceUtil.getBoolTrue("is_need_show_young_mode")) {
                YoungModeDialogUtil.INSTANCE.getFirstYoungModeDialog(BaseNavigatorActivity.this, new DialogCallback() {
                    @Override
                    public void onOk() {
                        ToastUtil.show(BaseNavigatorActivity.this, getString(R.string.young_mode_dialog_thank));
                        // Accepting clears the flag so the youth-mode dialog is not offered again;
                        // for a non-tourist startToTouristActivity then calls requestLocation
                        // again.
                        PreferenceUtil.put("is_need_show_young_mode", false);
                        startToTouristActivity();
                    }

                    @Override
                    public void onCancel() {
                        YoungModeDialogUtil.INSTANCE.getSecondYoungModeDialog(BaseNavigatorActivity.this, new DialogCallback() {
                            @Override
                            public void onOk() {
                                startToTouristActivity();
                            }

                            @Override
                            public void onCancel() {
                                // Declining the second youth-mode dialog closes every activity
                                // tracked by ActivityManager.
                                ActivityManager.getInstance().finishAllActivities();
                            }
                        }).show();
                    }
                }).show();
            }
            // Runs on every non-tourist call right after a dialog is shown, not after it closes,
            // so the location prompt can appear while a dialog is still open.
            requestLocation();
        }
    }

    /**
     * Both permission callbacks are empty, so the result is ignored here; request code 3 tags the
     * permission request.
     */
    public void requestLocation() {
        XesLocationUtil xesLocationUtil = new XesLocationUtil(this, false, false);
        xesLocationUtil.setiPermission(new XesLocationUtil.IPermission() {
            @Override
            public void accepte() {

            }

            @Override
            public void refuse() {

            }
        });
        int requestCode = 3;
        xesLocationUtil.getPermission(requestCode);
    }

    /**
     * Repeats the tourist branch of showPolicyDialog; any other caller only gets the location
     * request.
     */
    public void startToTouristActivity() {
        if ("tourist_first".equals(getIntent().getStringExtra("activity_from"))) {
            boolean isGrade = getIntent().getBooleanExtra("activity_page", false);
            if (isGrade) {
                SelectGradDialogActivity.intentGradActivityForNav(this, null, "", 10);
            } else {
                SelectCityDialogActivity.intentCityActivityForNav(this);
            }
        } else {
            requestLocation();
        }
    }


    /**
     * Makes showActivities run once, whichever of loadingView or stopPlaybackVideo gets there
     * first.
     */
    private boolean isShownGuide;

    /**
     * 显示温馨提示
     */
    public void showBindPhone() {
        // Only signed-in users are checked; guests skip the network request.
        if (!GuestBean.isGuest()) {
            TalUserCenterManger.getInstance().getTalAccRequestsApi()
                    .getUserSafeInfo(new TalAccApiCallBack<TalAccResp.SafeInfoResp>() {
                        @Override
                        public void onSuccess(TalAccResp.SafeInfoResp response) {
                            // The callback can arrive after the activity is destroyed, and showing
                            // a dialog on a destroyed activity would fail, so the result is
                            // dropped.
                            if (isDestroyed()) {
                                return;
                            }
                            // A phone value of "0" is the only case that opens the account safety
                            // dialog; any other value does nothing.
                            if (response.phone.equals("0")) {
                                AccountSafeDialog.showAccountSafeDialog(BaseNavigatorActivity.this);
                            }
                        }

                        @Override
                        public void onError(TalAccErrorMsg errorMsg) {
                            super.onError(errorMsg);
                        }
                    });
        }
    }

    /**
     * 显示活动
     */
    public void showActivities() {

        // Requires a non-empty student id and a non-guest user; the per-student flag is stored
        // under a preference key equal to the student id itself.
        String studentId = PreferenceUtil.getStr("student_id");
        if (!"".equals(studentId) && !GuestBean.isGuest()) {
            boolean toastFlag = PreferenceUtil.getBoolFalse("toastFlag");

            if (toastFlag && PreferenceUtil.getBoolTrue(studentId)) {
                HomeTrack.activitiesTracker();
                final CustomDialog customDialog = new CustomDialog(this);
                String imageUrl = PreferenceUtil.getStr("imageUrl");
                // Re-reads the same key, so the net effect is that an empty value becomes "" while
                // any other value is kept.
                imageUrl = TextUtils.isEmpty(imageUrl) ? "" : PreferenceUtil.getStr("imageUrl");
                customDialog.setImageUrl(imageUrl);
                String title = PreferenceUtil.getStr("title");
                title = TextUtils.isEmpty(title) ? "" : PreferenceUtil.getStr("title");
                customDialog.setTitle(title);
                String subTitle = PreferenceUtil.getStr("subTitle");
                subTitle = TextUtils.isEmpty(subTitle) ? "" : PreferenceUtil.getStr("subTitle");
                customDialog.setContent(subTitle);
                // The dialog is shown before its button texts and click handler are set, so those
                // are applied to an already visible dialog.
                customDialog.show();
                String cancelButton = PreferenceUtil.getStr("cancelButton");
                // Empty stored button texts fall back to string resources; for example, an empty
                // cancelButton shows R.string.hk_cancel.
                cancelButton = TextUtils.isEmpty(cancelButton) ? getResources().getString(R.string.hk_cancel) : PreferenceUtil.getStr("cancelButton");
                customDialog.setCancelBtnText(cancelButton);
                String okButton = PreferenceUtil.getStr("okButton");
                okButton = TextUtils.isEmpty(okButton) ? getResources().getString(R.string.dire_use) : PreferenceUtil.getStr("okButton");
                customDialog.setOkBtnText(okButton);
                customDialog.setItemClick(new CustomDialog.ItemClick() {
                    @Override
                    public void ok() {
                        // An empty jumpUrl sends the user to the home page; otherwise the web view
                        // route opens with the stored title and url.
                        if (TextUtils.isEmpty(PreferenceUtil.getStr("jumpUrl"))) {
                            IntentUtil.toHomePage(BaseNavigatorActivity.this);
                        } else {
                            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                                    .withString("title", PreferenceUtil.getStr("title"))
                                    .withString("url", PreferenceUtil.getStr("jumpUrl"))
                                    .navigation();
                        }
                        // The tracker gets false for the ok button and true for cancel.
                        HomeTrack.activitiesTrackerClick(false);
                    }

                    @Override
                    public void cancel() {
                        HomeTrack.activitiesTrackerClick(true);
                    }
                });
                // Setting the student-id key to false stops the dialog from showing again for this
                // student while the key stays false.
                PreferenceUtil.put(studentId, false);
            }


        }
    }

    public void showPintuan() {

        // PrefKey alone decides whether the group-buy dialog is shown.
        if (PrefKey.isShouldShowPinTuanDialog()) {
            PinTuanDialog dialog = new PinTuanDialog(this);
            dialog.show();
        }
    }

    /*********************************
     * 首页和欢迎页切换
     ********************************/
    public void loadingView() {
        // With show_loading_view true the activities dialog goes through stopPlaybackVideo;
        // otherwise it is shown here and isShownGuide is set first so stopPlaybackVideo will not
        // repeat it.
        Intent intent = getIntent();
        if (intent != null) {
            boolean showLoadingView = intent.getBooleanExtra("show_loading_view", false);
            if (showLoadingView) {
                stopPlaybackVideo();
            } else {
                isShownGuide = true;
                showActivities();
            }
            showPintuan();
        }
        // Runs even when there is no intent, but showPolicyDialog itself reads getIntent again.
        showPolicyDialog();
    }

    @Override
    public void stopPlaybackVideo() {
        // Sets the navigation text from the stored city name on every call; the activities dialog
        // is shown only on the first.
        setNavigationText(PreferenceUtil.getStr("user_city_name"));
        if (!isShownGuide) {
            isShownGuide = true;
            showActivities();
        }
    }

    /**
     * Overlay added straight to the WindowManager by studyGuide and removed by its button.
     */
    protected View classRoomGuideView;

    /**
     * Tri-state cache: null until loaded from preferences, then the stored value, then true once
     * the guide button is tapped.
     */
    private Boolean isGuideHaveShowed = null;


    @Override
    protected void onPause() {
        super.onPause();
        // Setting the field to null after dispose stops later code from seeing a stale
        // subscription.
        if (studyGuideDelayDisposable != null) {
            studyGuideDelayDisposable.dispose();
            studyGuideDelayDisposable = null;
        }
    }

    private Disposable studyGuideDelayDisposable = null;

    /**
     * 学业引导引导
     */
    public synchronized void studyGuide(Fragment fragment) {
        // Preferences are read only once; later calls use the in-memory value that the guide
        // button updates.
        if (isGuideHaveShowed == null) {
            isGuideHaveShowed = PreferenceUtil.getBoolFalse("new_classroom_guid_second");
        }
        // 第二次引导未初始化好
        if (isGuideHaveShowed == null) {
            return;
        }
        // 游客
        if (GuestBean.isGuest()) {
            return;
        }
        // 第二次引导已显示，展示课表引导
        if (isGuideHaveShowed) {
            // Once the classroom guide has been seen, only the schedule guide is shown, and only
            // for a ClassRoomFragment.
            if (fragment instanceof ClassRoomFragment) {
                ((ClassRoomFragment) fragment).showScheduleGuide();
            }
            return;
        }
        // 未初始化好，延迟显示
        if (fragment == null || fragment.getView() == null) {
            // If the fragment or its view is not ready, the method retries every 1000 ms on the
            // main thread; for example, a view still null at 0 ms and 1000 ms but ready at 2000 ms
            // shows the overlay on the third call. onPause cancels the retry.
            studyGuideDelayDisposable = Observable.timer(1000, TimeUnit.MILLISECONDS).observeOn(AndroidSchedulers.mainThread()).subscribe(aLong -> {
                studyGuide(fragment);
            });
            return;
        }

        // Posting to contentLayout defers the overlay until pending work on the UI thread has run.
        contentLayout.post(() -> {
            // 显示课堂引导
            classRoomGuideView = LayoutInflater.from(BaseNavigatorActivity.this).inflate(R.layout.guide_classroom_guid, null);
            WindowManager windowManager = getWindowManager();
            View mView = classRoomGuideView;
            mView.setVisibility(View.VISIBLE);
            // A full-screen application window with a translucent status bar and a translucent
            // pixel format, so the screen below shows through.
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.TYPE_APPLICATION, WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS, PixelFormat.TRANSLUCENT);
            params.gravity = Gravity.TOP;
            windowManager.addView(mView, params);

            classRoomGuideView.findViewById(R.id.classroom_second_tips_btn).setOnClickListener(v -> {
                // Persists true and updates the cache in one assignment, so later calls skip the
                // overlay and go to the schedule guide.
                PreferenceUtil.put("new_classroom_guid_second", isGuideHaveShowed = true);
                // WindowManager.removeView throws for a view that is not attached, so removal is
                // guarded.
                if (classRoomGuideView != null && classRoomGuideView.isAttachedToWindow()) {
                    windowManager.removeView(classRoomGuideView);
                }
                TrackUtil.track("click", "129-3262", null);
                if (fragment instanceof ClassRoomFragment) {
                    ((ClassRoomFragment) fragment).showScheduleGuide();
                }
            });
        });

    }

    /**
     * 同步系统日历
     */
    public synchronized void check2SyncCalendar() {
        // Guests never trigger a calendar sync.
        if (GuestBean.isGuest()) {
            return;
        }
        // Enqueues a sync with an empty request list through the application context, so it does
        // not hold this activity.
        PYCalendarTaskManager.Companion
                .getInstance()
                .enqueueSync(getApplicationContext(), new CalendarRequestBean(new ArrayList<>()));
    }

    /**
     * 在线升级观察
     */
    protected void onlineUpdateListener() {
        // Each call replaces the field with a new container; onSubscribe adds the bus subscription
        // to it.
        compositeDisposable = new CompositeDisposable();
        Rx2Bus.getInstance().tObservable(UpdateEventBusBean.class).subscribe(new Observer<UpdateEventBusBean>() {
            @Override
            public void onSubscribe(@NonNull Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(@NonNull UpdateEventBusBean updateEventBusBean) {
                // Only events with code 1004 start the update flow; the type is set to "1" before
                // the update dialog opens with the application context.
                if (updateEventBusBean != null && updateEventBusBean.getCode() == 1004) {
                    DownloadApk.getInstance().setType("1");
                    Log.e("wally", "Nav-onlineUpdateListener: ");
                    DownloadApk.getInstance().startUpdateServiceDialog(XesAPP.getApplicationInstance().getApplicationContext(), updateEventBusBean);
                }
            }

            // Bus errors and completion are ignored, and after either one no further update events
            // arrive.
            @Override
            public void onError(@NonNull Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * Notification taps open NavigatorActivity; the notification vibrates, is not folded and
     * blinks a green LED for 1000 ms on and 1500 ms off.
     */
    protected StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig statusBarNotificationConfig = new StatusBarNotificationConfig();

        statusBarNotificationConfig.notificationEntrance = NavigatorActivity.class;
        statusBarNotificationConfig.notificationSmallIconId = R.mipmap.ic_xes_launcher;
        statusBarNotificationConfig.vibrate = true;
        statusBarNotificationConfig.notificationFolded = false;
        statusBarNotificationConfig.ledARGB = Color.GREEN;
        statusBarNotificationConfig.ledOnMs = 1000;
        statusBarNotificationConfig.ledOffMs = 1500;
        return statusBarNotificationConfig;
    }

    /**
     * 申请悬浮窗权限
     */
    public void requestFloatingWindowPermission() {
        // Below API 23 this method does nothing: neither the dialog nor the service starts.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!Settings.canDrawOverlays(this)) {
                if (requestFloatingWindowPermissionDialog == null) {
                    requestFloatingWindowPermissionDialog = new CommonDialog(this);
                }
                // A reused dialog that is already showing is dismissed before it is configured
                // again.
                if (requestFloatingWindowPermissionDialog.isShowing()) {
                    requestFloatingWindowPermissionDialog.dismiss();
                }
                requestFloatingWindowPermissionDialog.setTitle(getResources().getString(R.string.request_window_permission_title));
                requestFloatingWindowPermissionDialog.setContent(getString(R.string.request_window));
                requestFloatingWindowPermissionDialog.setNegativeButton(getString(R.string.cancel), view -> {
                    requestFloatingWindowPermissionDialog.dismiss();
                });
                requestFloatingWindowPermissionDialog.setPositiveButton(getString(R.string.hk_toopen), view -> {
                    // Opens the overlay-permission settings for this package; the result comes
                    // back through onActivityResult with request code 1001, and the dialog stays
                    // open.
                    startActivityForResult(new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION, Uri.parse("package:" + getApplicationContext().getPackageName())), 1001);
                });
                // Back and outside taps cannot close the dialog; only its two buttons do.
                requestFloatingWindowPermissionDialog.setCancelable(false);
                requestFloatingWindowPermissionDialog.show();
            } else {
                startFloatService();
            }
        }
    }

    /**
     * 开启悬浮窗服务
     */
    protected void startFloatService() {
        // startService keeps the service running after the bind below is dropped.
        Intent intent = new Intent(BaseNavigatorActivity.this, AVCallFloatingWindowService.class);
        startService(intent);
        // The bind exists only to pass adviser type 8, a visible contact view and mSessionID
        // through the binder, then this connection unbinds itself at once.
        bindService(intent, new ServiceConnection() {
            @Override
            public void onServiceConnected(ComponentName componentName, IBinder iBinder) {
                ((AVCallFloatingWindowService.MyBinder) iBinder).setAdviserType(8); // 顾问类型
                ((AVCallFloatingWindowService.MyBinder) iBinder).setContractViewShow(View.VISIBLE);
                ((AVCallFloatingWindowService.MyBinder) iBinder).bindContactId(mSessionID); // 网易云会话id
                if (BaseNavigatorActivity.this != null) {
                    BaseNavigatorActivity.this.unbindService(this);
                }
            }

            @Override
            public void onServiceDisconnected(ComponentName componentName) {

            }
        }, Context.BIND_AUTO_CREATE);
    }

    /**
     * 扫一扫权限申请
     */
    @Override
    public void setToolbarLineVisibility(int visibility) {
        // As BaseHomeActivity: only VISIBLE shows the cutline; INVISIBLE and GONE both hide it.
        setHasCutline(visibility == View.VISIBLE);
    }

    @Override
    public void openPermissionCamera() {
        // Once the camera permission is granted, the scanner opens only if the camera can actually
        // be opened, using UserCenterFragment.requestCam as the request code; the rationale
        // callback does nothing.
        XesRequestPermissionHelper.INSTANCE.requestScanCamera(this, () -> {
            boolean isCameraCanUse = isCameraUseable();
            if (isCameraCanUse) {
                ARouter.getInstance().build("/xesscan/RichScanActivity").navigation(BaseNavigatorActivity.this, UserCenterFragment.requestCam);
            }
        }, showRationale -> {
        });
    }

    /**
     * 判断相机权限是否开启
     *
     * @return true 可以使用  false禁止使用
     */
    private boolean isCameraUseable() {
        // Opens the default camera and writes back its own parameters; any exception, such as
        // Camera.open failing when access is blocked, gives false.
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        // A camera that was opened is released before returning so other code can open it.
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }
}
