/*
 * Sets up app-wide online-class state, plays an in/idle/out Lottie sequence, and routes the
 * student to the next screen based on what DispatchPresenter reports back. initData wires the
 * global singletons and starts the presenter with the launching Intent. The presenter then calls
 * back through the DispatchViewable methods, such as onInitSuccess, the upgrade prompts, gotoSign,
 * gotoClassroom, gotoPlayback or onError. After onInitSuccess, the out animation starts, and
 * roughly three-quarters of the way through it dispatchInitData asks the presenter to pick a
 * destination. Most routing methods start another activity or show a dialog and then finish this
 * one, so the screen lives only for the dispatch step. onDestroy clears mHandler's pending steps,
 * the Lottie manager and the server-config listener.
 */
package com.garrora.online_new_phone.classdispatch.view;

import android.animation.Animator;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.online_new_phone.OnlinePhoneInit;
import com.garrora.online_new_phone.R;
import com.garrora.online_new_phone.courseready.CourseReadyActivity;
import com.garrora.online_new_phone.newclassroom.countdown.view.CountdownActivity;
import com.garrora.online_new_phone.newclassroom.wiget.PhoneCustomDialog;
import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.base.business.aliyun.AliyunLogManager;
import com.garrora.xol.base.business.classdispatch.model.DispatchAuthMode;
import com.garrora.xol.base.business.classdispatch.model.logics.ReportDevicePermissionLogic;
import com.garrora.xol.base.business.classdispatch.presenter.DispatchPresenter;
import com.garrora.xol.base.business.classdispatch.presenter.DispatchPresenterable;
import com.garrora.xol.base.business.classdispatch.view.DispatchLottieHolder;
import com.garrora.xol.base.business.classdispatch.view.DispatchLottieListener;
import com.garrora.xol.base.business.classdispatch.view.DispatchViewable;
import com.garrora.xol.base.business.global.AppGlobal;
import com.garrora.xol.base.business.global.ServerConfig;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.garrora.xol.base.business.http.Constant;
import com.garrora.xol.base.business.pomelo.LecturerPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorPomeloManager;
import com.garrora.xol.base.business.pomelo.TutorSoloPomeloManager;
import com.garrora.xol.base.business.track.TrackManager;
import com.garrora.xol.base.business.utility.AppInfoUtil;
import com.garrora.xol.base.business.utility.LogUtil;
import com.garrora.xol.base.business.utility.OnlineToastUtil;
import com.garrora.xol.base.business.webview.ParentWebViewActivity;
import com.garrora.xol.newclass.business.base.view.BaseBusinessActivity;
import com.garrora.xol.newclass.business.courseready.CourseReadyLog;
import com.tormetra.lele.basic_business.online.signal.model.ArriveModel;
import com.tormetra.lele.basic_business.online.signal.model.AttendModel;
import com.garrora.xol.newclass.business.signin.model.logics.SignInNetWorkLogic;
import com.garrora.xol.newclass.newclassroom.courseware.load.CourseWareLoadCheck;
import com.garrora.xol.newclass.online.notice.log.LottieLogWatcher;
import com.garrora.xol.newclass.online.notice.lottie.LottieManager;
import com.garrora.xol.newclass.online.ui.prompt.dialog.DialogManager;

import java.util.HashMap;

public class DispatchActivity extends BaseBusinessActivity<DispatchPresenter> implements DispatchViewable {
    private final String TAG = "DispatchActivity";
    /**
     * Pause in ms before the out animation begins. startDelayOutIntent also adds it to AppGlobal's
     * current time.
     */
    private static final int OUT_ANIMAL_DELAY_TIME = 1500;
    /**
     * Interface view of the presenter built by createPresenter. It is assigned in initData before
     * any callback can use it.
     */
    private DispatchPresenterable mDispatchPresenter;
    private Handler mHandler;
    /**
     * Holds the three Lottie views (in, idle, out) found in the layout.
     */
    private DispatchLottieHolder mDispatchLottieHolder;

    /**
     * Static, so it keeps no reference to an activity instance. It is registered in initData and
     * set back to null in onDestroy. On each server config change it passes the class emblem list
     * to LottieManager for loading.
     */
    private static final AppGlobal.OnServerConfigChange onServerConfigChange = new AppGlobal.OnServerConfigChange() {
        @Override
        public void onChange(ServerConfig serverConfig) {
            //班徽
            LottieManager.Companion.getInstance().toLoadEmblemResource(serverConfig.mClassConfig.emblemList);
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A non-null bundle means the system recreated the page, so it is closed. finish() only
        // schedules the close, and the setup below still runs for this instance.
        if (savedInstanceState != null) {
            // 页面被系统重建时直接关闭
            finish();
        }
        setContentView(R.layout.online_xolsc_phone_activity_dispatch);
        initData();
    }

    @Override
    public void onBackPressed() {
        super.onBackPressed();
    }

    private void initData() {
        // This must be set before OnlinePhoneInit.init and AppInfoUtil.getVersionName, which both
        // receive it.
        OnlineApplication.APPLICATION = this.getApplication();
        OnlinePhoneInit.init(OnlineApplication.APPLICATION, Constant.ENV);
        AppGlobal.getInstance().setOnlineAarVersion(getResources().getString(com.garrora.online_new_phone.R.string.online_aar_version));
        String onlineAppVersion = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION);
        AppGlobal.getInstance().setOnlineAppVersion(onlineAppVersion);
        AppGlobal.getInstance().setRemote(getResources().getBoolean(R.bool.isRemote));
        // The log watcher is attached before init, so init runs with the watcher in place.
        LottieManager.Companion.getInstance().setLogWatcher(new LottieLogWatcher()).init(this);
        AppGlobal.getInstance().setOnServerConfigChange(onServerConfigChange);
        mDispatchPresenter = (DispatchPresenterable) getPresenter();
        // Starts the presenter with the launching Intent and the same isRemote flag stored in
        // AppGlobal above. Results come back through the view callbacks in this class.
        mDispatchPresenter.start(getIntent(), getResources().getBoolean(R.bool.isRemote));

        mHandler = new Handler();
        mDispatchLottieHolder = new DispatchLottieHolder(
                findViewById(R.id.lottie_in_view),
                findViewById(R.id.lottie_idle_view),
                findViewById(R.id.lottie_out_view));
        // The in animation plays while the presenter works. The out animation is started later
        // from onInitSuccess.
        mDispatchLottieHolder.startInLottieView();
    }

    /**
     * Called by the presenter when initial data is ready. It waits OUT_ANIMAL_DELAY_TIME on
     * mHandler, then plays the out animation. Routing is triggered from the animation's start, not
     * its end, so the next screen opens before the animation finishes.
     */
    @Override
    public void onInitSuccess() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                if (mDispatchLottieHolder != null) {
                    mDispatchLottieHolder.startOutLottieView(new DispatchLottieListener() {
                        @Override
                        public void onAnimationStart(Animator animation) {
                            super.onAnimationStart(animation);
                            // Example: a 2000 ms animation gives 2000 - (2000 >> 2) = 2000 - 500 =
                            // 1500 ms, so dispatch fires at 75% of the animation. Durations of 100
                            // ms or less are used whole.
                            long delayShift = animation.getDuration();
                            if (delayShift > 100) {
                                delayShift -= delayShift >> 2;
                            }
                            startDelayOutIntent((int) delayShift);
                        }

                        @Override
                        public void onAnimationEnd(Animator animation) {
                        }
                    });
                }
            }
        }, OUT_ANIMAL_DELAY_TIME);
    }

    /**
     * @param delayTime 延迟时间
     */
    private void startDelayOutIntent(int delayTime) {
        // Moves AppGlobal's current time forward by the time this screen spends before dispatch.
        // With delayTime 1500, it grows by 1500 + 1500 = 3000 ms.
        AppGlobal.getInstance().setCurrentTime(AppGlobal.getInstance().getCurrentTime() + delayTime + OUT_ANIMAL_DELAY_TIME);
        // dispatchInitData runs on mHandler, so onDestroy's removeCallbacksAndMessages cancels it
        // if the page closes first.
        mHandler.postDelayed(() -> mDispatchPresenter.dispatchInitData(), delayTime);
    }

    @Override
    public DispatchPresenterable createPresenter() {
        return new DispatchPresenter();
    }

    @Override
    public void onForceUpgrade(final UpgradeInfo upgradeInfo) {
        // With no button config, no dialog is shown and nothing is logged or tracked.
        if (upgradeInfo == null || upgradeInfo.buttonConfigList == null || upgradeInfo.buttonConfigList.size() <= 0) {
            return;
        }
        DialogManager dialogManager = new DialogManager(this);
        // The two-button dialog uses buttons 0 and 1 only; any further entries are ignored.
        dialogManager.setCancelable(false); // 手工点关闭才能关闭，点空白处不关闭
        boolean isSingleBtn = upgradeInfo.buttonConfigList.size() == 1;
        // Button 0 always fills the cancel slot, even when it is the only button.
        UpgradeInfo.BtnInfo cancelBtn = upgradeInfo.buttonConfigList.get(0);
        if (isSingleBtn) {
            dialogManager.showUpgradeDialog(
                    upgradeInfo.titleText,
                    upgradeInfo.bodyText,
                    cancelBtn.text,
                    view -> dealBtnAction(dialogManager, cancelBtn, upgradeInfo));
        } else {
            UpgradeInfo.BtnInfo okBtn = upgradeInfo.buttonConfigList.get(1);
            dialogManager.showUpgradeDialog(
                    upgradeInfo.titleText,
                    upgradeInfo.bodyText,
                    cancelBtn.text,
                    view -> dealBtnAction(dialogManager, cancelBtn, upgradeInfo),
                    okBtn.text,
                    view -> dealBtnAction(dialogManager, okBtn, upgradeInfo));
        }

        // 阿里日志
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("onForceUpgrade")
                .log();

        // 埋点
        HashMap<String, String> sensorsParams = new HashMap<>();
        // pop_type is "2" when the upgrade type is "1", and "1" for any other type, including
        // null.
        sensorsParams.put("pop_type", "1".equals(upgradeInfo.getUpgradeType()) ? "2" : "1");
        TrackManager.viewTrackNew("view_classin_updatewindow", sensorsParams, null ,false);
    }

    /**
     * Forced-upgrade overload. It calls the full version with a null auth mode.
     */
    private void dealBtnAction(DialogManager dialogManager, UpgradeInfo.BtnInfo button, UpgradeInfo upgradeInfo) {
        dealBtnAction(dialogManager, button, null, upgradeInfo);
    }

    /**
     * Acts on button.action. BACK dismisses and finishes, value "1". ENTER resumes dispatch, value
     * "3". HREF opens the browser but leaves the dialog up, value "2" for upgrade type "1", else
     * "4". An unmatched action only records pop_type.
     */
    private void dealBtnAction(DialogManager dialogManager, UpgradeInfo.BtnInfo button, DispatchAuthMode dispatchAuthMode, UpgradeInfo upgradeInfo) {
        HashMap<String, String> sensorsParams = new HashMap<>();
        if (UpgradeInfo.BtnAction.BACK.value().equals(button.action)) {
            dialogManager.dismiss();
            finish();
            sensorsParams.put("value", "1");
        } else if (UpgradeInfo.BtnAction.ENTER.value().equals(button.action)) {
            // Returning here skips the click tracking below, so ENTER on the forced dialog records
            // no click event.
            if (dispatchAuthMode == null) return;
            // Dispatch continues with the auth mode the presenter supplied to onPromptUpgrade.
            mDispatchPresenter.dispatchFromPromptUpgrade(dispatchAuthMode);
            dialogManager.dismiss();
            sensorsParams.put("value", "3");
        } else if (UpgradeInfo.BtnAction.HREF.value().equals(button.action)) {
            gotoBrowseActivity(button.href);
            sensorsParams.put("value", "1".equals(upgradeInfo.getUpgradeType()) ? "2" : "4");
        }
        sensorsParams.put("pop_type", "1".equals(upgradeInfo.getUpgradeType()) ? "2" : "1");
        TrackManager.clickTrackNew("click_classin_updatewindow", sensorsParams, null, false);
    }

    @Override
    public void onPromptUpgrade(UpgradeInfo upgradeInfo, DispatchAuthMode dispatchAuthMode) {
        if (upgradeInfo == null || upgradeInfo.buttonConfigList == null || upgradeInfo.buttonConfigList.size() <= 0) {
            return;
        }
        DialogManager dialogManager = new DialogManager(this);
        dialogManager.setCancelable(false); // 手工点关闭才能关闭，点空白处不关闭
        boolean isSingleBtn = upgradeInfo.buttonConfigList.size() == 1;
        UpgradeInfo.BtnInfo cancelBtn = upgradeInfo.buttonConfigList.get(0);
        if (isSingleBtn) {
            dialogManager.showUpgradeDialog(
                    upgradeInfo.titleText,
                    upgradeInfo.bodyText,
                    cancelBtn.text,
                    view -> dealBtnAction(dialogManager, cancelBtn, dispatchAuthMode, upgradeInfo));
        } else {
            UpgradeInfo.BtnInfo okBtn = upgradeInfo.buttonConfigList.get(1);
            dialogManager.showUpgradeDialog(
                    upgradeInfo.titleText,
                    upgradeInfo.bodyText,
                    cancelBtn.text,
                    view -> dealBtnAction(dialogManager, cancelBtn, dispatchAuthMode, upgradeInfo),
                    okBtn.text,
                    view -> dealBtnAction(dialogManager, okBtn, dispatchAuthMode, upgradeInfo));
        }

        // 阿里日志
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("onPromptUpgrade")
                .log();

        // 埋点
        HashMap<String, String> sensorsParams = new HashMap<>();
        sensorsParams.put("pop_type", "1".equals(upgradeInfo.getUpgradeType()) ? "2" : "1");
        TrackManager.viewTrackNew("view_classin_updatewindow", sensorsParams, null, false);
    }

    private void gotoBrowseActivity(String url) {
        try {
            Uri uri = Uri.parse(url);
            // An ACTION_VIEW intent for the URL. If startActivity throws, for example when no app
            // can handle it, the error is logged and a toast asks the user to install a browser.
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.d(e::getMessage);
            OnlineToastUtil.toastShort("请您先下载浏览器，然后进行升级");
        }
    }

    @Override
    public void gotoCountDown() {
        // V2 mix mode goes straight to CountdownActivity. Otherwise a non-cancellable notice is
        // shown, and its only button closes this screen.
        if (AppGlobal.getInstance().getmLiveInfo().isV2MixMode()) {
            Intent intent = new Intent(this, CountdownActivity.class);
            startActivity(intent);
            finish();
        } else {
            DialogManager dialogManager = new DialogManager(this);
            dialogManager.setCancelable(false); // 手工点关闭才能关闭，点空白处不关闭
            dialogManager.show("开始前30分钟才可以进入学习哦~", "我知道了", view -> {
                dialogManager.dismiss();
                finish();
            });
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (mHandler != null) {
            // Passing null removes every pending post on mHandler, including the delayed out
            // animation and dispatchInitData.
            mHandler.removeCallbacksAndMessages(null);
        }
        if (mCourseWareLoadCheck != null) {
            // Releases a courseware check that may still be waiting on its result.
            mCourseWareLoadCheck.release();
        }
        LottieManager.Companion.getInstance().release();
        // Unregisters the static emblem listener set in initData.
        AppGlobal.getInstance().setOnServerConfigChange(null);
    }

    @Override
    public void gotoSign() {
        // V2 mix mode opens the ARouter route and closes this screen. Otherwise it sends the
        // arrive request now, the attend request after 1000 ms, and enters the classroom at once
        // without a courseware check. Both requests' results are ignored.
        if (AppGlobal.getInstance().getmLiveInfo().isV2MixMode()) {
            ARouter.getInstance().build("/online/pmsStatsuActivity")
                    .navigation();
            finish();
        } else {
            SignInNetWorkLogic.arrive(new SignInNetWorkLogic.ArriveNetWorkCallBack() {
                @Override
                public void onSuccess(ArriveModel mArriveModel) {
                }

                @Override
                public void onError(String message) {
                }
            });
            // A fresh Handler rather than mHandler, so onDestroy's cleanup does not cancel this
            // post.
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    SignInNetWorkLogic.gotoClass(new SignInNetWorkLogic.AttendNetWorkCallBack() {
                        @Override
                        public void onSuccess(AttendModel mAttendModel) {

                        }

                        @Override
                        public void onError(String errorMsg) {

                        }
                    });
                }
            }, 1000);//在去教室之初，做签到、(1000ms)上课请求
            gotoClassroom(false);
        }
    }

    /**
     * Kept as a field so onDestroy can release it.
     */
    private CourseWareLoadCheck mCourseWareLoadCheck;

    @Override
    public void gotoClassroom(boolean isHasCheckCourseWareState) {
        // True means the courseware state is checked before entering. The result arrives
        // asynchronously through the callback below.
        if (isHasCheckCourseWareState) {
            CourseReadyLog.alilog("DispatchActivity", "gotoClassroom");
            mCourseWareLoadCheck = new CourseWareLoadCheck();
            mCourseWareLoadCheck.setiCourseWareStateCheck((isExist, isDownloaded) -> {
                CourseReadyLog.alilog("DispatchActivity", "课件是否存在：" + isExist + " 课件是否下载完成：" + isDownloaded);
                // Only "exists but not fully downloaded" leads to the preparation page. A missing
                // courseware or a finished download both go straight to the classroom.
                if (isExist && !isDownloaded) { //课件存在且未下载完成，进入准备页
                    gotoClassPrepare();
                } else {
                    DispatchHelp.dispatchClassRoom(DispatchActivity.this, false);
                    finish();
                }
            });
            // The check is keyed by the student id, as a string, and the current live id.
            mCourseWareLoadCheck.getCourseWareLoad(String.valueOf(AppGlobal.getInstance().getUserInfo().stuId), AppGlobal.getInstance().getmLiveInfo().liveId);
        } else {
            DispatchHelp.dispatchClassRoom(this, false);
            finish();
        }
    }

    @Override
    public void gotoUnknownDataTip(String msg) {
        // Dismissing the tip tears down the Pomelo connections and closes the page.
        showUnKnowClassTip(view -> dealExceptionFinish());
    }

    @Override
    public void gotoPlayback(String dataSource) {
        // The target screen is chosen by the live type in DispatchHelp, and this page finishes
        // afterwards.
        DispatchHelp.dispatchPlayBack(this, dataSource);
        finish();
        // 阿里日志
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("gotoPlayback")
                .log();
    }

    @Override
    public void gotoAudit(String title, String url) {
        ParentWebViewActivity.Companion.start(this,title,url);
        finish();
    }

    @Override
    public void showKickDialog() {
        // The dialog cannot be dismissed by touching outside or pressing back, so the student must
        // pick one of the two buttons.
        new PhoneCustomDialog.Builder(this)
                .setTitle("我们发现你的帐号在其他设备上登录，请重新登录")
                .setNegativeButton("退出学习", new DialogInterface.OnClickListener() {
                    public void onClick(DialogInterface dialog, int which) {
                        finish();
                    }
                }).setPositiveButton("重新登录", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                // "Re-login" reconnects Pomelo through the presenter and reports device
                // permissions. This page stays open.
                mDispatchPresenter.reconnectPomelo();
                ReportDevicePermissionLogic.reportDevicePermissionLogic();
            }
        })
                .setCanceledOnTouchOutside(false).setCancelable(false).create().show();
        // 阿里日志
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("showKickDialog")
                .log();
    }

    @Override
    public void onError(String errorMsg) {
        // Super-class V2 shows the server's error text as-is. Every other mode shows a fixed retry
        // message. Both then close Pomelo and finish, and the raw errorMsg is logged.
        if (AppGlobal.getInstance().isSuperClassV2()) {
            //错误信息透传
            OnlineToastUtil.toastShort(errorMsg);
        } else {
            OnlineToastUtil.toastShort("进入失败，请稍后重试");
        }
        dealExceptionFinish();
        // 阿里日志
        AliyunLogManager.logger()
                .addMainModule(TAG)
                .addSubModule("onPageError")
                .addContent(errorMsg)
                .log();
    }

    @Override
    public void gotoClassPrepare() {
        // Opens the courseware preparation page. gotoClassroom also calls this when the courseware
        // is not fully downloaded.
        Intent classPrepare = new Intent(this, CourseReadyActivity.class);
        startActivity(classPrepare);
        finish();
    }

    /**
     * Dismisses the lecturer, tutor and solo-tutor Pomelo managers before closing, so each error
     * exit leaves none of them connected.
     */
    private void dealExceptionFinish() {
        LogUtil.d(() -> "BaseBusinessActivity:dismissPomelo");
        LecturerPomeloManager.getInstance().dismissPomelo();
        TutorPomeloManager.getInstance().dismissPomelo();
        TutorSoloPomeloManager.getInstance().dismissPomelo();
        finish();
    }
}
