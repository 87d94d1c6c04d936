/*
 * Runs the start-up screen that authenticates the learner before a lesson and then hands off to
 * the prepare page. initData resets reporting, stores version strings and asks DispatchViewModel
 * to start from the launch intent. The model answers through the LiveData streams observed in
 * initViewModel. Each successful core API call moves the seek bar forward, and reaching 100
 * triggers dispatch. Errors, unknown data and forced or prompted upgrades each become a dialog
 * whose buttons finish the page, retry auth, continue dispatch or open a download link.
 * dispatchViewModel is assigned in initViewModel, and later methods skip their model calls while
 * it is still null.
 */
package com.tormetra.lele.classbefore.dispatch;

import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.SeekBar;

import androidx.lifecycle.ViewModelProviders;
import androidx.viewbinding.ViewBinding;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.basic_business.dialog.DialogUtil;
import com.tormetra.lele.basic_business.online.ui.prompt.dialog.DialogManager;
import com.tormetra.lele.basic_business.online.view.HorizontalSeekBar;
import com.tormetra.lele.basic_business.online.wiget.PadCustomDialog;
import com.tormetra.lele.classbefore.R;
import com.tormetra.lele.classbefore.dispatch.model.DispatchAuthMode;
import com.tormetra.lele.classbefore.dispatch.model.DispatchViewModel;
import com.tormetra.lele.classbefore.prepare.LelePrepareActivity;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.PerformanceReportManager;
import com.tormetra.lele.lib_base.business.aliyun.model.BusinessTypeEnum;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.AppGlobalUtil;
import com.tormetra.lele.lib_base.business.global.UpgradeInfo;
import com.tormetra.lele.lib_base.business.utility.AppInfoUtil;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.Toasty;
import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;
import com.tormetra.lele.lib_base.business.view.TALLottieAnimationView;
import com.tormetra.lele.lib_base.utility.PlatformUtil;
import com.tormetra.lele.lib_base.utility.ServerLog;
import com.tormetra.lele.sdk.api.LeleStepPage;
import com.elbevio.basedatasupport.asm.MethodAgent;

/**
 * 派发课，对学生端进行鉴权
 */

@LeleStepPage(name = "DispatchPage", subName = "dispatch")
public class LeleDispatchActivity extends BaseActivity<ViewBinding, DispatchViewModel> {
    private final String TAG = "DispatchActivity";
    private DispatchViewModel dispatchViewModel;
    private HorizontalSeekBar mSeekBar;
    private ViewGroup mainContainer;
    /**
     * Milliseconds added to the global current time each time dispatch is triggered, on top of the
     * caller's delay.
     */
    private static final int OUT_ANIMAL_DELAY_TIME = 1500;
    /**
     * Last value pushed to the seek bar, kept between 0 and 100 by apiOnSuccess.
     */
    private int progress = 0;
    //初始化时间统计
    private long startDelayedTime = 0;

    /**
     * Released and cleared in onDestroy so the animation composition is not kept after the page
     * closes.
     */
    private TALLottieAnimationView welcomeLottie;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onCreate", true);
        super.onCreate(savedInstanceState);

        // Fetches the storage-type upload configuration with the application context, so the
        // request does not hold a reference to this activity.
        AliyunUploadManager.getInstance().getOssConfig(this.getApplicationContext(), BusinessTypeEnum.STORAGE.getType(), null);
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onCreate", false);
    }

    @Override
    protected void initViewModel() {

        //全局的复位方法
        AppGlobalUtil.reset();

        // ViewModelProviders returns the same model instance for this activity, and the null check
        // avoids looking it up twice.
        if (dispatchViewModel == null) {
            dispatchViewModel = ViewModelProviders.of(this).get(DispatchViewModel.class);
        }
        // Each model stream maps to one handler; the payloads of onInitSuccess and onClassPrepare
        // are ignored, only the event matters.
        dispatchViewModel.unknownDataTip.observe(this, this::gotoUnknownDataTip);
        dispatchViewModel.onInitSuccess.observe(this, aBoolean -> {
            onInitSuccess();
        });
        dispatchViewModel.onClassPrepare.observe(this, s -> gotoClassPrepare());
        dispatchViewModel.forceUpgradeInfoLiveData.observe(this, this::onForceUpgrade);
        dispatchViewModel.promptUpgradeModeLiveData.observe(this, dispatchAuthMode -> onPromptUpgrade(dispatchAuthMode.mUpgradeInfo, dispatchAuthMode));
        dispatchViewModel.apiOnSuccess.observe(this, this::apiOnSuccess);
        dispatchViewModel.apiOnError.observe(this, this::onError);
    }


    @Override
    protected void initView() {
        mainContainer = findViewById(R.id.prepare_main_container);
        // 3.适配方案需要基于正式的屏幕宽高，这样才能保证等同

        if (mainContainer != null) {
            // Posting defers the size read until after layout; before that width and height are 0,
            // which the check below filters out.
            mainContainer.post(
                    () -> {
                        int width = mainContainer.getWidth();
                        int height = mainContainer.getHeight();
                        if (width > 0 && height > 0) {
                            LayerSizeAdapterUtil.getInstance().setScreenWidthHeight(width, height);
                        }
                    });
        }

        mSeekBar = findViewById(R.id.horizontal_seek_bar);
        mSeekBar.setSeekBarListener(new HorizontalSeekBar.SeekBarListener() {
            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
            }

            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                super.onProgressChanged(seekBar, progress, fromUser);
                LogUtil.d(TAG, "进度 progress " + progress);
                // Progress reaches 100 when apiOnSuccess sees the last core API or clamps the sum,
                // and dispatch then starts with no extra delay.
                if (progress == 100) {
                    //进入准备课页面
                    startDelayOutIntent(0);
                }
            }
        });
        welcomeLottie = findViewById(R.id.welcome_lottie);
    }

    @Override
    protected void initData() {

        LeleAliyunLogManager.getInstance().releaseLogId();

        PerformanceReportManager.getInstance().init();
        NetReportManager.getInstance().init();

        // The library version comes from a string resource, and the host app version is read from
        // the application, both stored globally for later reporting.
        String aarVersion = getResources().getString(R.string.lele_aar_version);
        AppGlobal.getInstance().setOnlineAarVersion(aarVersion);

        String appVersion = AppInfoUtil.getVersionName(OnlineApplication.APPLICATION);
        AppGlobal.getInstance().setOnlineAppVersion(appVersion);
        // Start of the init timing, turned into a duration by onInitSuccess.
        startDelayedTime = System.currentTimeMillis();
        if (dispatchViewModel != null) {
            dispatchViewModel.viewTrack();
            // When this check on the device type returns true, start is postponed until the user
            // taps continue in showMismatchedTip.
            if (AppGlobal.getInstance().isPackageMatchedWithDevice(PlatformUtil.isPad(this))) {
                //安装包和设备不匹配，弹出窗口给用户一个选择。
                showMismatchedTip();
            } else {
                dispatchViewModel.start(getIntent(), true);
            }
        }

    }

    @Override
    protected ViewBinding getViewBinding() {
        // ViewBinding has a single getRoot method, so this lambda inflates a fresh, unattached
        // layout each time getRoot is called.
        ViewBinding binding = () -> LayoutInflater.from(this)
                .inflate(R.layout.lele_activity_dispatch, null, false);
        return binding;
    }


    /**
     * Shows a non-cancelable dialog with one or two buttons taken from the first two configured
     * entries; further entries are ignored. Buttons go through dealBtnAction with no auth mode, so
     * an ENTER button does nothing here.
     */
    public void onForceUpgrade(UpgradeInfo info) {
        if (info != null && info.buttonConfigList != null && info.buttonConfigList.size() > 0) {
            DialogManager dialogManager = new DialogManager(this);
            dialogManager.setCancelable(false);
            boolean isShowSingleBtn = info.buttonConfigList.size() == 1;
            UpgradeInfo.BtnInfo btnInfo0 = info.buttonConfigList.get(0);
            if (isShowSingleBtn) {
                dialogManager.showUpgradeDialog(info.titleText, info.bodyText, btnInfo0.text, v -> {
                    dealBtnAction(dialogManager, btnInfo0, info);
                });
            } else {
                UpgradeInfo.BtnInfo btnInfo1 = info.buttonConfigList.get(1);
                dialogManager.showUpgradeDialog(info.titleText, info.bodyText, btnInfo0.text, v -> {
                    dealBtnAction(dialogManager, btnInfo0, info);
                }, btnInfo1.text, v -> {
                    dealBtnAction(dialogManager, btnInfo1, info);
                });
            }

            // Logs "2" when the upgrade type is "1", and "1" for every other type.
            ServerLog.log(TAG, "onForceUpgrade", "1".equals(info.getUpgradeType()) ? "2" : "1");
        }
    }

    /**
     * Same dialog as onForceUpgrade, but the auth mode is kept so an ENTER button can resume
     * dispatch from where the prompt interrupted it.
     */
    public void onPromptUpgrade(UpgradeInfo info, DispatchAuthMode dispatchAuthMode) {
        if (info == null || info.buttonConfigList == null || info.buttonConfigList.size() <= 0) {
            return;
        }

        DialogManager dialogManager = new DialogManager(this);
        dialogManager.setCancelable(false);

        boolean isShowSingleBtn = info.buttonConfigList.size() == 1;
        UpgradeInfo.BtnInfo btnInfo0 = info.buttonConfigList.get(0);

        if (isShowSingleBtn) {

            dialogManager.showUpgradeDialog(info.titleText, info.bodyText, btnInfo0.text, v -> {
                dealBtnAction(dialogManager, btnInfo0, dispatchAuthMode, info);
            });
        } else {

            UpgradeInfo.BtnInfo btnInfo1 = info.buttonConfigList.get(1);
            dialogManager.showUpgradeDialog(info.titleText, info.bodyText, btnInfo0.text, v -> {
                dealBtnAction(dialogManager, btnInfo0, dispatchAuthMode, info);
            }, btnInfo1.text, v -> {
                dealBtnAction(dialogManager, btnInfo1, dispatchAuthMode, info);
            });
        }

        ServerLog.log(TAG, "onPromptUpgrade", "1".equals(info.getUpgradeType()) ? "2" : "1");
    }

    /**
     * Overload used by the forced-upgrade path, passing a null auth mode.
     */
    private void dealBtnAction(DialogManager dialogManager, UpgradeInfo.BtnInfo btnInfo, UpgradeInfo info) {
        dealBtnAction(dialogManager, btnInfo, null, info);
    }

    /**
     * 更新对话框 点击操作
     *
     * @param dialogManager
     * @param btnInfo
     */
    private void dealBtnAction(DialogManager dialogManager, UpgradeInfo.BtnInfo btnInfo, DispatchAuthMode dispatchAuthMode, UpgradeInfo info) {
        //返回
        if (UpgradeInfo.BtnAction.BACK.value().equals(btnInfo.action)) {
            // Dismissing before finish keeps the dialog from outliving the closing activity.
            dialogManager.dismiss();
            finish();

        } else if (UpgradeInfo.BtnAction.ENTER.value().equals(btnInfo.action)) { //进入上课

            // Without an auth mode, as in the forced-upgrade path, ENTER returns early and leaves
            // the dialog open.
            if (dispatchAuthMode == null) {
                return;
            }
            if (dispatchViewModel != null) {
                dispatchViewModel.dispatchFromPromptUpgrade(dispatchAuthMode);
            }
            dialogManager.dismiss();

        } else if (UpgradeInfo.BtnAction.HREF.value().equals(btnInfo.action)) { //跳转到浏览器下载
            // The dialog is not dismissed here, so the user stays on the upgrade prompt after
            // returning from the browser.
            gotoBrowseActivity(btnInfo.href);
        }
    }

    /**
     * Finishing after the start removes this page from the back stack, so Back from the prepare
     * page does not return here.
     */
    public void gotoClassPrepare() {
        Intent intent = new Intent(this, LelePrepareActivity.class);
        startActivity(intent);
        finish();
    }

    /**
     * 错误信息提示
     *
     * @param msg
     */
    private void onError(String msg) {
        // The raw message is shown as a toast only when debug logging is on, and this happens even
        // when it is empty.
        if (LogUtil.isOpenLog()) {
            Toasty.showToast(this, msg);
        }
        if (TextUtils.isEmpty(msg)) {
            return;
        }
        String title;
        String content;
        // Matching is by substring, checked in order: "getAuth timeout" gives the auth title,
        // "getGeneralConfig failed" the classroom title, anything else the generic network title;
        // a message containing both names is treated as an auth error.
        if (msg.contains("getAuth")) {
            title = "认证连接出错啦";
            content = "请检查你的网络";
        } else if (msg.contains("getGeneralConfig")) {
            title = "出错啦";
            content = "连接在线教室时遇到了小插曲，别担心，点击【重试】就能重新发起连接哦！";
        } else {
            title = "网络连接出错啦";
            content = "请检查你的网络";
        }
        showApiErrDialog(title, content);
    }

    /**
     * 初始化成功，记录初始化时间
     */
    private void onInitSuccess() {
        // Example: a start of 10,000 and success at 12,500 leaves 2,500 ms here.
        startDelayedTime = System.currentTimeMillis() - startDelayedTime;
    }

    /**
     * Example: a global time of 1,000,000 with delayTime 0 becomes 1,001,500 before dispatch is
     * requested.
     */
    private void startDelayOutIntent(int delayTime) {

        long cTime = AppGlobal.getInstance().getCurrentTime();
        cTime = cTime + delayTime + OUT_ANIMAL_DELAY_TIME;

        AppGlobal.getInstance().setCurrentTime(cTime);
        if (dispatchViewModel != null) {
            dispatchViewModel.dispatch();
        }

    }

    /**
     * Each core API counts once. With four pending APIs worth 25 each and the bar at 50, a
     * non-last success gives 75. The model's last API always gives 100, and any sum above 100 is
     * clamped.
     */
    private void apiOnSuccess(String api) {
        LogUtil.d(TAG, "[当前核心请求 -api-是] " + api + " 回调 OnSuccess");

        // Progress cannot be shown or tracked without both the bar and the model, so the event is
        // dropped.
        if (mSeekBar == null || dispatchViewModel == null)
            return;

        if (dispatchViewModel.apiList.contains(api)) {
            // 删除一个场景值
            dispatchViewModel.apiList.remove(api);
            if (api.equals(dispatchViewModel.lastApi)) {
                progress = 100;
                LogUtil.d(TAG, "恢复时 当前核心请求是最后一个");
            } else {
                progress = mSeekBar.getProgress() + dispatchViewModel.getApiPercent();
                if (progress > 100) {
                    progress = 100;
                }
                LogUtil.d(TAG, "当前核心请求 " + api + "有效剩余API" + dispatchViewModel.apiList.toString());
            }
            mSeekBar.setProgressText(progress);
        } else {
            // Unknown names and repeats after removal are only logged and leave progress
            // unchanged.
            ServerLog.log(TAG, "apiOnSuccess", "不识别或重复请求 api  " + api);
            return;
        }

    }


    /**
     * Every state string leads to the same unsupported-lesson dialog, whose confirm button closes
     * this page.
     */
    private void gotoUnknownDataTip(String curState) {
        showUnKnowClassTip(view -> {
            MethodAgent.onViewClicked(view);
            closeFinish();
        });
    }

    private void gotoBrowseActivity(String url) {
        try {
            // A null or unhandled link throws, for example when no app can view it, and the catch
            // turns that into a toast asking the user to install a browser.
            Uri uri = Uri.parse(url);
            Intent intent = new Intent(Intent.ACTION_VIEW, uri);
            startActivity(intent);
        } catch (Exception e) {
            LogUtil.d(e.getMessage());
            if (OnlineApplication.APPLICATION != null) {
                Toasty.showToast(OnlineApplication.APPLICATION,
                        "请您先下载浏览器，然后进行升级");
            }
        }
    }

    @Override
    protected void onDestroy() {
        // The animation and the container's views and background are released before
        // super.onDestroy, and the upgrade bus subscriptions are cleared afterwards.
        if (welcomeLottie != null) {
            welcomeLottie.releaseLottieComposition(true);
            welcomeLottie = null;
        }
        if (mainContainer != null) {
            mainContainer.removeAllViews();
            mainContainer.setBackground(null);
        }
        super.onDestroy();
        UpdateProtocolService.getInstance().release();
    }


    /**
     * 未知数据提示
     *
     * @param listener
     */
    public void showUnKnowClassTip(View.OnClickListener listener) {
        // Showing a dialog on an activity that is already finishing can fail because its window is
        // going away, so the tip is skipped.
        if (isFinishing()) {
            return;
        }
        new PadCustomDialog.Builder(this)
                .setTitle("暂不支持本次学习")
                .setMessage("当前版本不支持本次学习，请尝试升级，或联系老师获取下载安装方式。")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        closeFinish();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }

    /**
     * 设备和安装包不匹配时弹窗提示
     */
    public void showMismatchedTip() {
        ServerLog.log(TAG, "showMismatchedTip", "pad安装了手机的包");
        // The "exit" button maps to onReload and the "continue" button to onFinish, as the
        // callbacks below show.
        DialogUtil.showDialogTip(this, "出错了!", getString(R.string.lele_app_mismatch_content), "退出学习", "继续", new DialogUtil.IDialogListener() {
            @Override
            public void onReload() {
                //说明是退出学习
                closeFinish();
            }

            @Override
            public void onFinish() {
                if (dispatchViewModel != null) {
                    // Continuing runs the same start call that initData makes when no dialog is
                    // needed.
                    dispatchViewModel.start(getIntent(), true);
                }
                ServerLog.log(TAG, "showMismatchedTip", "用户点击了继续按钮");
            }
        });
    }

    /**
     * 关闭页面
     */
    private void closeFinish() {
        ServerLog.log(TAG, "closeFinish", "s");
        finish();
    }

    /**
     * An empty title suppresses the dialog. Otherwise the positive button exits, the negative one
     * asks the model to retry auth, and touches outside the dialog do not close it.
     */
    private void showApiErrDialog(String title, String meg) {
        if (TextUtils.isEmpty(title)) {
            return;
        }
        if (isFinishing()) {
            return;
        }
        String positiveText = "退出学习";
        String negativeText = "重试";
        new PadCustomDialog.Builder(this).setTitle(title)
                .setMessage(meg)
                .setPositiveButton(positiveText, (dialog, which) -> closeFinish())
                .setNegativeButton(negativeText, (dialog, which) -> {
                    if (dispatchViewModel != null) {
                        dispatchViewModel.againGetAuth();
                    }
                })
                .setCanceledOnTouchOutside(false)
                .create()
                .show();
    }


    @Override
    public void onRestart() {
        // Lifecycle callbacks below are wrapped with start and end trace markers around the super
        // call.
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.classbefore.dispatch.LeleDispatchActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
