/*
 * Drives the home screen's startup dialogs and background checks. On first entry, loadingView
 * optionally stops playback, shows the per-student activity popup once, shows the group-buy
 * dialog, then may start a chain: privacy policy dialog, then young-mode dialog, then the grade
 * picker for a tourist launch. Separately it checks for forced updates, phone binding and calendar
 * sync, probes the camera before opening the scanner, and turns a located city into stored city
 * prefs and home tab layout. The two Rx2Bus listeners put their subscriptions in one shared
 * CompositeDisposable, and onDestroy disposes it along with the young-mode dialog and the location
 * helper.
 */
package com.elbevio.jazhanghui.activity.base;

import android.content.Intent;
import android.graphics.Color;
import android.hardware.Camera;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.alibaba.android.arouter.launcher.ARouter;
import com.netease.nimlib.sdk.StatusBarNotificationConfig;
import com.garrora.saas.corebusiness.eventbus.compileInfo.EventCompileInfoJump;
import com.garrora.saas.corebusiness.eventbus.home.EventHomeCityGradeChange;
import com.garrora.saas.corebusiness.utils.AppLogReportManager;
import com.garrora.user.fusion.entity.TalAccErrorMsg;
import com.garrora.user.fusion.entity.TalAccResp;
import com.garrora.user.fusion.http.TalAccApiCallBack;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.ktx.mvvm.location.CommonXesLocationUtil;
import com.garrora.xes.app.common.ktx.mvvm.location.model.CityInfoBean;
import com.elbevio.jazhanghui.activity.utils.XesRequestPermissionHelper;
import com.garrora.xes.app.common.utils.AppUtils;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.XesCityUtils;
import com.garrora.xes.app.common.utils.manager.ActivityManager;
import com.garrora.xes.app.common.utils.toast.ToastUtil;
import com.garrora.xes.app.net.NetHelper;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.base.BaseFullScreenActivity;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.xesapm.TalApm;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.garrora.xes.xeslogin.view.dialog.CustomDialog;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abstraction.home.TabConfigBean;
import com.elbevio.business.calendar.bean.CalendarRequestBean;
import com.elbevio.business.calendar.manager.PYCalendarTaskManager;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.classroom.mvp.room.view.ClassRoomFragment;
import com.elbevio.cloudlearning.bcmpt.bean.EventBusBean;
import com.elbevio.cloudlearning.bcmpt.bean.UpdateEventBusBean;
import com.elbevio.cloudlearning.bcmpt.utils.Rx2Bus;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPPComponent;
import com.elbevio.jazhanghui.activity.common.http.NetSubscriber;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.mvp.home.HomeActivity;
import com.elbevio.jazhanghui.activity.mvp.login.dialog.AccountSafeDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.activity.SelectGradDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.DialogCallback;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PinTuanDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PolicyDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.PolicySecondDialog;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.dialog.YoungModeDialogUtil;
import com.elbevio.jazhanghui.activity.mvp.navigator.view.hometrcker.HomeTrack;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.ucenter.view.fragment.UserCenterFragment;
import com.elbevio.jazhanghui.activity.mvp.update.activity.UpdateDialogActivity;
import com.elbevio.jazhanghui.activity.mvp.update.downloadutil.DownloadApk;
import com.elbevio.jazhanghui.activity.mvp.update.model.AppVersionModel;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.UserInfoAuditManager;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import io.reactivex.Observer;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Abstract, so a concrete home screen extends it; of BaseHomeInterface it implements
 * stopPlaybackVideo, openPermissionCamera and setToolbarLineVisibility here.
 */
public abstract class BaseHomeActivity extends BaseFullScreenActivity implements BaseHomeInterface {

    /**
     * Assigned just before the dialog is shown and cleared by its dismiss listener, so non-null
     * means the dialog is on screen; policySecondDialog follows the same rule.
     */
    private PolicyDialog policyDialog;
    private PolicySecondDialog policySecondDialog;
    private Boolean isGuideHaveShowed = null;
    private Disposable studyGuideDelayDisposable = null;

    /**
     * Set by loadingView's direct branch and by stopPlaybackVideo, so stopPlaybackVideo shows the
     * activity popup only if it has not been shown yet.
     */
    private boolean isShownGuide;  //记录是否显示了首页引导浮层

    /**
     * Created on first need by onlineUpdateListener or onEventListener and shared by both;
     * onDestroy disposes and nulls it.
     */
    protected CompositeDisposable compositeDisposable;

    /**
     * Replaced on every getUserLocationInfo call; onDestroy releases whichever instance is held
     * last.
     */
    CommonXesLocationUtil commonXesLocationUtil;

    /**
     * True while either privacy dialog is visible, because each field is set only when its dialog
     * is shown and nulled on dismiss.
     */
    protected boolean isPolicyDialogShowing() {
        return policyDialog != null || policySecondDialog != null;
    }

    /**
     * Picks one branch: the privacy dialog if its show flag is set and SafePolicyActivity has not
     * shown it, else the young-mode dialog if flagged, else straight on. Every accepting path ends
     * in startToTouristActivity with the same isRetrieveLocation.
     */
    public void showPolicyDialog(boolean isRetrieveLocation) {

        //  用户之前未同意隐私政策时，重新展示隐私政策弹框
        if ("no".equals(PreferenceUtil.getStr("is_app_safe_policy_agreed"))) {
            // A stored refusal ("no") forces the privacy dialog to show again even if its show
            // flag had been cleared.
            PreferenceUtil.put("policy_dialog_show", true);
        }

        if (PreferenceUtil.getBoolFalse("policy_dialog_show") && !SafePolicyActivity.hasShowen) {
            PolicyDialog tempPolicyDialog = new PolicyDialog(this);
            // Clearing the field on dismiss keeps isPolicyDialogShowing accurate whichever button
            // closed the dialog.
            tempPolicyDialog.setOnDismissListener(dialog -> policyDialog = null);
            tempPolicyDialog.setIPolicy(new PolicyDialog.IPolicy() {
                @Override
                public void sure() {
                    // Agreeing clears the show flag and stores "yes", so a later call skips the
                    // privacy branch.
                    PreferenceUtil.put("policy_dialog_show", false);
                    PreferenceUtil.put("is_app_safe_policy_agreed", "yes");
                    startToTouristActivity(isRetrieveLocation);
                }

                @Override
                public void notagree() {

                    // Declining the first dialog opens a second confirmation instead of exiting at
                    // once.
                    PolicySecondDialog tempPolicySecondDialog = new PolicySecondDialog(BaseHomeActivity.this);
                    tempPolicySecondDialog.setOnDismissListener(dialog -> policySecondDialog = null);
                    tempPolicySecondDialog.setIPolicy(new PolicySecondDialog.IPolicy() {
                        @Override
                        public void sure() {
                            tempPolicySecondDialog.dismiss();
                            PreferenceUtil.put("policy_dialog_show", false);
                            PreferenceUtil.put("is_app_safe_policy_agreed", "yes");
                            startToTouristActivity(isRetrieveLocation);
                        }

                        @Override
                        public void exit() {
                            tempPolicySecondDialog.dismiss();
                            // Exiting stores "no" so the next showPolicyDialog call reopens the
                            // privacy dialog, and clears the three stored policy version keys.
                            PreferenceUtil.put("is_app_safe_policy_agreed", "no");
                            PreferenceUtil.put("is_app_safe_policy_shown", false);
                            PreferenceUtil.clearKey(new String[]{"config_privacy_policy_version", "config_children_privacy_policy_version", "config_personal_information_collection_version"});
                            XesAppInitHelper.INSTANCE.initAfterAgreePrivacy(BaseHomeActivity.this, false);
                            // The process is killed 500 ms later through a Handler on this thread,
                            // after the dismissal and preference writes above have run.
                            new Handler().postDelayed(new Runnable() {
                                @Override
                                public void run() {
                                    System.exit(0);
                                }
                            }, (long) 500);
                        }
                    });
                    // Not shown on a finishing activity; the field then stays null so
                    // isPolicyDialogShowing reports false.
                    if (!isFinishing()) {
                        policySecondDialog = tempPolicySecondDialog;
                        tempPolicySecondDialog.show();
                    }
                }
            });
            if (!isFinishing()) {
                policyDialog = tempPolicyDialog;
                tempPolicyDialog.show();
            }
        } else if (PreferenceUtil.getBoolTrue("is_need_show_young_mode")) {
            CommonDialog firstYoungModeDialog = YoungModeDialogUtil.INSTANCE.getFirstYoungModeDialog(this, new DialogCallback() {
                @Override
                public void onOk() {
                    ToastUtil.show(BaseHomeActivity.this,getString(R.string.young_mode_dialog_thank));
                    // Only this OK clears the young-mode flag; the second dialog's OK continues
                    // without clearing it, so the prompt returns on a later call.
                    PreferenceUtil.put("is_need_show_young_mode", false);
                    startToTouristActivity(isRetrieveLocation);
                }

                @Override
                public void onCancel() {
                    // Second chance after cancel: OK proceeds to the grade picker, cancel finishes
                    // every activity through ActivityManager.
                    CommonDialog secondYoungModeDialog = YoungModeDialogUtil.INSTANCE.getSecondYoungModeDialog(BaseHomeActivity.this, new DialogCallback() {
                        @Override
                        public void onOk() {
                            startToTouristActivity(isRetrieveLocation);
                        }

                        @Override
                        public void onCancel() {
                            ActivityManager.getInstance().finishAllActivities();
                        }
                    });
                    secondYoungModeDialog.show();
                }
            });
            // The dialog is built either way but shown only on a live activity; onDestroy
            // dismisses it through YoungModeDialogUtil.
            if (!isFinishing() && !isDestroyed()) {
                firstYoungModeDialog.show();
            }
        } else {
            startToTouristActivity(isRetrieveLocation);
        }
    }

    /**
     * 跳转到选择年级页面
     *
     * @param isRetrieveLocation
     */
    public void startToTouristActivity(boolean isRetrieveLocation) {

        // Acts only when the intent came from "tourist_first" with activity_page true; removing
        // the extra makes later calls on the same intent do nothing, so the grade dialog opens at
        // most once.
        if ("tourist_first".equals(getIntent().getStringExtra("activity_from")) && getIntent().getBooleanExtra("activity_page", false)) {
            getIntent().removeExtra("activity_page");
            SelectGradDialogActivity.intentGradActivityForNav(this, null, "", 10);
        }

    }

    public void showBindPhone() {
        // Guests are skipped; for others the safe-info request is asynchronous and may return
        // after the activity is gone.
        if (!GuestBean.isGuest()) {
            /*
             *   判断是否有手机号, 如果0为没有手机号
             * */
            TalUserCenterManger.getInstance().getTalAccRequestsApi().getUserSafeInfo(new TalAccApiCallBack<TalAccResp.SafeInfoResp>() {
                @Override
                public void onSuccess(TalAccResp.SafeInfoResp safeInfoResp) {
                    // The callback can arrive after destruction, when showing a dialog would fail,
                    // so it returns early.
                    if (isDestroyed()) {
                        return;
                    }
                    if (safeInfoResp.phone.equals("0")) {                        //0代表没有手机号
                        //   没有手机号,显示手机号绑定的dialog
                        AccountSafeDialog.showAccountSafeDialog(BaseHomeActivity.this);
                    }
                }

                @Override
                public void onError(TalAccErrorMsg talAccErrorMsg) {
                    super.onError(talAccErrorMsg);
                }
            });
        }
    }


    //配合 PolicyDialog  activity跳转
    public void showActivities() {
        // 过滤是根据studentID     过滤 有先后顺序   先过滤dialog  再判断浮层
        String studentId = PreferenceUtil.getStr("student_id");
        //活动浮层
        if (!"".equals(studentId)) {
            //没过  不弹
            if (!GuestBean.isGuest() && PreferenceUtil.getBoolFalse("toastFlag") && PreferenceUtil.getBoolTrue(studentId)) {
                //上报活动弹框曝光
                HomeTrack.activitiesTracker();
                // Reaching here needs a non-empty student id, a logged-in user, toastFlag set and
                // the flag stored under that student id reading true.
                CustomDialog customDialog = new CustomDialog(this);
                //图片地址
                customDialog.setImageUrl(TextUtils.isEmpty(PreferenceUtil.getStr("imageUrl")) ? "" : PreferenceUtil.getStr("imageUrl"));
                //标题
                customDialog.setTitle(TextUtils.isEmpty(PreferenceUtil.getStr("title")) ? "" : PreferenceUtil.getStr("title"));
                //文案
                customDialog.setContent(TextUtils.isEmpty(PreferenceUtil.getStr("subTitle")) ? "" : PreferenceUtil.getStr("subTitle"));
                // Shown before the button texts and click handler are set; empty stored strings
                // fall back to string resources for the buttons and to empty text for image, title
                // and content.
                customDialog.show();
                //按钮
                customDialog.setCancelBtnText(TextUtils.isEmpty(PreferenceUtil.getStr("cancelButton")) ? getResources().getString(R.string.hk_cancel) : PreferenceUtil.getStr("cancelButton"));
                customDialog.setOkBtnText(TextUtils.isEmpty(PreferenceUtil.getStr("okButton")) ? getResources().getString(R.string.dire_use) : PreferenceUtil.getStr("okButton"));
                customDialog.setItemClick(new CustomDialog.ItemClick() {
                    @Override
                    public void ok() {
                        // With no jumpUrl the OK button goes to the home page; otherwise it opens
                        // the web view route with the stored title and URL.
                        if (TextUtils.isEmpty(PreferenceUtil.getStr("jumpUrl"))) {
                            IntentUtil.toHomePage(BaseHomeActivity.this);
                        } else {
                            ARouter.getInstance().build("/xes/app/AppWebViewActivity")
                                    .withString("title", PreferenceUtil.getStr("title")).withString("url", PreferenceUtil.getStr("jumpUrl")).navigation();
                        }
                        // The click tracker gets false for OK and true for cancel.
                        HomeTrack.activitiesTrackerClick(false);
                    }

                    @Override
                    public void cancel() {
                        HomeTrack.activitiesTrackerClick(true);
                    }
                });
                // Storing false under the student id limits the popup to once per student: after
                // student "123" has seen it, "123" reads false, while a different student id still
                // reads true.
                PreferenceUtil.put(studentId, false);
            }
        }
    }

    public void showPintuan(){
        // PrefKey alone decides; the dialog gets no callbacks here.
        boolean shouldShowPinTuanDialog = PrefKey.isShouldShowPinTuanDialog();
        if(shouldShowPinTuanDialog){
            PinTuanDialog pinTuanDialog = new PinTuanDialog(this);
            pinTuanDialog.show();
        }
    }

    //遍历完成之后 调用
    public void loadingView(boolean isRetrieveLocation,boolean isSafePolicyShowing) {


        Intent intent = getIntent();
        if (intent != null) {
            // The loading-view branch goes through stopPlaybackVideo, which also sets the city
            // title and shows the popup only if not yet shown; the other branch marks it shown and
            // calls showActivities directly.
            if (intent.getBooleanExtra("show_loading_view", false)) {
                stopPlaybackVideo();
            } else {
                isShownGuide = true;
                showActivities();
            }
            showPintuan();
        }

        // The policy and young-mode chain starts only after the popups above have been shown.
        if(isSafePolicyShowing){
            showPolicyDialog(isRetrieveLocation);
        }
    }

    @Override
    public void stopPlaybackVideo() {
        // The navigation text is refreshed with the user's city on every call; the activity popup
        // is shown only on the first.
        setNavigationText(XesCityUtils.getUserCity().getCityName());

        if (!isShownGuide) {
            isShownGuide = true;
            showActivities();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Any subscription held here is disposed and dropped on pause, so nothing it carries runs
        // while the activity is paused.
        if (studyGuideDelayDisposable != null) {
            studyGuideDelayDisposable.dispose();
            studyGuideDelayDisposable = null;
        }
    }

    /**
     * Only a ClassRoomFragment gets the schedule guide; other fragments are ignored. synchronized
     * locks on the activity instance.
     */
    public synchronized void studyGuide(Fragment fragment) {
        if (fragment instanceof ClassRoomFragment)
            ((ClassRoomFragment) fragment).showScheduleGuide();
    }

    public synchronized void check2SyncCalendar() {
        if (GuestBean.isGuest()) {       //判断学生是游客 return；
            return;
        }
        // Guests return early; others enqueue a sync with an empty request list, passing the
        // application context rather than the activity.
        PYCalendarTaskManager.Companion.getInstance().enqueueSync(getApplicationContext(), new CalendarRequestBean(new ArrayList<>()));
    }

    protected void onlineUpdateListener() {
        // Both listener methods add their subscription (in onSubscribe) to the one CompositeDisposable that
        // onDestroy() disposes.
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        // The subscription lasts until onDestroy disposes the shared container.
        Rx2Bus.getInstance().tObservable(UpdateEventBusBean.class).subscribe(new Observer<UpdateEventBusBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(UpdateEventBusBean eventBusBean) {
                if (eventBusBean == null) return;
                int code = eventBusBean.getCode();
                // Only code 1004 is handled: the download type is set to "1" and the update dialog
                // starts from the application context; other codes are ignored.
                if (code == 1004) {
                    DownloadApk.getInstance().setType("1");
                    Log.e("wally", "onlineUpdateListener: ");
                    DownloadApk.getInstance().startUpdateServiceDialog(XesApplicationUtil.application.getApplicationContext(), eventBusBean);

                }
            }

            // Errors and completion are ignored; by RxJava's rules, no further events reach this
            // observer after either.
            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    protected void onEventListener() {
        if (compositeDisposable == null) {
            compositeDisposable = new CompositeDisposable();
        }
        Rx2Bus.getInstance().tObservable(EventBusBean.class).subscribe(new Observer<EventBusBean>() {

            @Override
            public void onSubscribe(Disposable d) {
                compositeDisposable.add(d);
            }

            @Override
            public void onNext(EventBusBean eventBusBean) {
                if (eventBusBean == null) return;
                HashMap<String, String> params = new HashMap<>();
                params.put("page", "BaseHomeActivity");
                int code = eventBusBean.getCode();
                // Only code 100001 acts: the audit status is refreshed with the event's tips, then
                // a real-time log tagged with this page is reported.
                if (code == 100001) {//刷新用户审核信息
                    UserInfoAuditManager.getAuditStatus(eventBusBean.getTips());
                    params.put("msg", "在线课堂-课前检测-刷新用户信息--->主项目接收到了刷新用户信息申请");
                    TalApm.reportRealTimeLog(params);
                }
            }

            @Override
            public void onError(Throwable e) {

            }

            @Override
            public void onComplete() {

            }
        });
    }

    /**
     * A new config is built on each call: tapping a notification opens HomeActivity, with
     * vibration, unfolded display and a green LED on 1000 ms and off 1500 ms.
     */
    protected StatusBarNotificationConfig loadStatusBarNotificationConfig() {
        StatusBarNotificationConfig config = new StatusBarNotificationConfig();
        config.notificationEntrance = HomeActivity.class; // 点击通知栏跳转到该Activity
        config.notificationSmallIconId = R.mipmap.xesapp_ic_xes_launcher;
        config.vibrate = true;
        config.notificationFolded = false;
        //通知呼吸灯颜色及亮灭时长
        config.ledARGB = Color.GREEN;
        config.ledOnMs = 1000;
        config.ledOffMs = 1500;
        return config;
    }

    /*
     * 判断是否有升级,
     * */
    public void checkUpdate() {
        // Sends the current version name; all the decision logic is in onDataWithoutView, and the
        // other overrides only call super.
        NetHelper.getInstance().request(XesAPPComponent.appComponent.retrofitHelper().getAppVersion(AppUtils.getAppVersionName(this)), new NetSubscriber<BaseResponse<AppVersionModel>>(null) {

            @Override
            public void onDataWithoutView(BaseResponse<AppVersionModel> response) {
                super.onDataWithoutView(response);
                if (response != null) {
                    try {
                        AppVersionModel model = response.getData();
                        if (model == null) return;
                        // Prompts only when is_new is "0" and list.is_force equals ForceType: it
                        // logs, stores app_is_force_update as "1" and opens UpdateDialogActivity.
                        // Non-forced updates do nothing here.
                        if ("0".equals(model.is_new)) {
                            if (model.list == null) return;
                            if (ValueMap.UpdateType.ForceType.equals(model.list.is_force)) {
                                AppLogReportManager.log().addSubModule("APP升级").addContent("强升").report();
                                PreferenceUtil.put("app_is_force_update", "1");
                                Intent intent = new Intent(BaseHomeActivity.this, UpdateDialogActivity.class);
                                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("update", model);
                                // setFlags replaces the flags set by addFlags, leaving NEW_TASK
                                // alone, the same result.
                                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                                intent.putExtra("type", ValueMap.UpdateFrom.NormalFrom);
                                startActivity(intent);
                            }
                        }
                    } catch (Exception e) {
                    }
                }
            }

            @Override
            public void onDataSuccess(BaseResponse<AppVersionModel> appVersionModelBaseResponse) {
                super.onDataSuccess(appVersionModelBaseResponse);
            }

            @Override
            public void onDataFailWithoutView(BaseResponse<AppVersionModel> appVersionModelBaseResponse) {
                super.onDataFailWithoutView(appVersionModelBaseResponse);
            }

            @Override
            public void onDataFailed(BaseResponse baseResponse) {
                super.onDataFailed(baseResponse);
            }

        });
    }

    @Override
    public void openPermissionCamera() {
        // The scanner opens only after permission is granted and the camera probe succeeds; its
        // result returns to this activity under UserCenterFragment.requestCam. The denial callback
        // does nothing.
        XesRequestPermissionHelper.INSTANCE.requestScanCamera(this, new Function0<Unit>() {
            @Override
            public Unit invoke() {
                if (isCameraUseable()) {
                    ARouter.getInstance().build("/xesscan/RichScanActivity")
                            .navigation(BaseHomeActivity.this, UserCenterFragment.requestCam);

                }
                return Unit.INSTANCE;
            }

        }, new Function1<Boolean, Unit>() {
            @Override
            public Unit invoke(Boolean aBoolean) {
                return Unit.INSTANCE;
            }
        });

    }

    /**
     * Probes by opening the default camera and writing its parameters back; any exception counts
     * as unusable. The camera is released in both outcomes, so the probe does not keep it when the
     * scanner later opens it.
     */
    private boolean isCameraUseable() {
        boolean canUse = true;
        Camera mCamera = null;
        try {
            mCamera = Camera.open();
            Camera.Parameters mParameters = mCamera.getParameters();
            mCamera.setParameters(mParameters);
        } catch (Exception e) {
            canUse = false;
        }
        if (mCamera != null) {
            mCamera.release();
        }
        return canUse;
    }


    /**
     * 加载定位，
     */
    protected void getUserLocationInfo() {
        // A granted location and an IP lookup both feed updateTabData; errors and refusal do
        // nothing.
        commonXesLocationUtil = new CommonXesLocationUtil(this);
        commonXesLocationUtil.setPermissionCallback(new CommonXesLocationUtil.IPermissionNew() {
            @Override
            public void getInfoError() {

            }

            @Override
            public void acceptLocation(CityInfoBean location) {
                updateTabData(location);
            }

            @Override
            public void refuse() {

            }

            @Override
            public void getLocationByIP(CityInfoBean locationInfo) {
                updateTabData(locationInfo);
            }
        });
        // After a previous refusal the city comes from an IP lookup without asking again;
        // otherwise permission is requested with "4".
        if (commonXesLocationUtil.isLocationPermissionRefused()) {
            commonXesLocationUtil.getCityInfoByIP();
        } else {
            commonXesLocationUtil.getPermissionNew("4");
        }
    }

    /**
     * As a sticky subscriber it also receives the last such event posted before it registered, and
     * each event reruns the location lookup.
     */
    @Subscribe(sticky = true, threadMode = ThreadMode.MAIN)
    public void onUserCancelCompleteInfo(EventCompileInfoJump bean) {
        getUserLocationInfo();
    }

    //重构定位更新内容
    private void updateTabData(CityInfoBean locationInfo) {

        //更新底部tab数据，否则会造成定位城市错乱问题
        if (XesCityUtils.isDefault()) {
            // The located city overwrites both the user and local city prefs only while the stored
            // city is still the default one.
            Map<String, Object> param = new HashMap<>();
            param.put("user_city_code", locationInfo.getCityCode());
            param.put("user_city_name", locationInfo.getCity());
            param.put("local_city", locationInfo.getCityCode());
            param.put("local_city_name", locationInfo.getCity());
            PreferenceUtil.put(param, true);
        }

        // With no registered implementation nothing more happens beyond the prefs update above.
        IHomeBaseInfoManager iHomeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
        if (iHomeBaseInfoManager != null) {
            TabConfigBean tabConfigBean = iHomeBaseInfoManager.getTabConfigBean();
            if (tabConfigBean != null) {
                // A special city sets the specific-type city and posts (0, 0); any other sets the
                // nationwide type and posts (0, 1). Null city code or name become empty strings.
                if (iHomeBaseInfoManager.isSpecialCity(locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode())) {
                    iHomeBaseInfoManager.setUserSelectedSpecificTypeCity(
                            new XesCityUtils.City(
                                    locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode(),
                                    locationInfo.getCity() == null ? "" : locationInfo.getCity(),
                                    locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode()
                            )
                    );
                    //切换Tab
                    EventBus.getDefault().post(new EventHomeCityGradeChange(0, 0));
                    // Tabs are rebuilt only for a single-tab config: a count of 1 becomes four
                    // tabs (recommend, classroom, AI, mine); any other count keeps the current
                    // tabs.
                    if (tabConfigBean.getTabCount() == 1) {
                        iHomeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_SPECIFIC_CITY_CLASS_RECOMMEND,
                                IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                    }
                } else {
                    iHomeBaseInfoManager.setUserSelectedNationwideTypeCity(
                            new XesCityUtils.City(
                                    locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode(),
                                    locationInfo.getCity() == null ? "" : locationInfo.getCity(),
                                    locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode()
                            )
                    );
                    //切换Tab
                    EventBus.getDefault().post(new EventHomeCityGradeChange(0, 1));
                    if (tabConfigBean.getTabCount() == 1) {
                        iHomeBaseInfoManager.setHomeTabs(new IHomeBaseInfoManager.HomeTab[]{IHomeBaseInfoManager.HomeTab.TAB_NATIONWIDE_CLASS_RECOMMEND,
                                IHomeBaseInfoManager.HomeTab.TAB_CLASSROOM, IHomeBaseInfoManager.HomeTab.TAB_AI, IHomeBaseInfoManager.HomeTab.TAB_MINE});
                    }
                }
            } else {
                //当抢单表没有获取到的时候
                iHomeBaseInfoManager.setUserSelectedSpecificTypeCity(
                        new XesCityUtils.City(
                                locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode(),
                                locationInfo.getCity() == null ? "" : locationInfo.getCity(),
                                locationInfo.getCityCode() == null ? "" : locationInfo.getCityCode()
                        )
                );
                // With no tab config the city is treated as specific type and the tabs stay
                // unchanged.
                EventBus.getDefault().post(new EventHomeCityGradeChange(0, 0));
            }

        }

    }


    @Override
    public void setToolbarLineVisibility(int visibility) {
        // Only VISIBLE shows the cutline; INVISIBLE and GONE both hide it.
        setHasCutline(visibility == View.VISIBLE);
    }

    @Override
    protected void onDestroy() {
        // Dismissed and removed from the util, so the young-mode dialog is not left attached to
        // this destroyed activity.
        if (YoungModeDialogUtil.INSTANCE.getFirstDialog() != null) {
            YoungModeDialogUtil.INSTANCE.getFirstDialog().dismiss();
            YoungModeDialogUtil.INSTANCE.setFirstDialog(null);
        }
        // Disposing ends both bus subscriptions; nulling lets a later listener call create a fresh
        // container.
        if (compositeDisposable != null && !compositeDisposable.isDisposed()) {
            compositeDisposable.dispose();
            compositeDisposable.clear();
            compositeDisposable = null;
        }
        if (commonXesLocationUtil != null) {
            commonXesLocationUtil.release();
        }
        super.onDestroy();
    }
}
