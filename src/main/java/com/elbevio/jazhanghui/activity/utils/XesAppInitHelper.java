/*
 * Sets up the app's SDKs and in-house components once the user accepts the privacy policy, through
 * a single enum instance. Entry points such as initAfterAgreePrivacy call grouped stages:
 * application-level, delayed and per-activity. Nearly every step re-checks isAppSafePolicyAgreed,
 * which reads stored preference flags, so the agreement must be saved before these calls or they
 * return without doing anything. The only shared mutable state is talAccSDKInitState, which stops
 * the account SDK from being initialised again after it has succeeded.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;

import com.garrora.user.device.entity.TalDeviceSdkConfig;
import com.garrora.user.device.openapi.TalDeviceSdk;
import com.garrora.user.fusion.config.TalAccSdkConfig;
import com.garrora.user.fusion.config.TalAccTouristConfig;
import com.garrora.user.fusion.manager.TalAccSdk;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.SystemUtil;
import com.garrora.xes.app.common.utils.httpdns.OkHttpDns;
import com.garrora.xes.app.download.operation.DownloadEngine;
import com.garrora.xes.app.hotfix.TinkerManager;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;
import com.garrora.xes.app.netbusiness.env.LeduNetworkEnvironment;
import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xes.app.resource.dialog.CommonDialog;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.web.H5ResourceUtil;
import com.garrora.xes.app.web.WXLaunchMiniUtil;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.tencent.smtt.sdk.QbSdk;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.jazhanghui.activity.app.InitOnline;
import com.elbevio.jazhanghui.activity.common.config.ClientId;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.constant.ValueMap;
import com.elbevio.jazhanghui.activity.download.util.H5Redownload;
import com.elbevio.jazhanghui.activity.download.util.ResourceUpdateHelper;
import com.elbevio.jazhanghui.activity.download.util.SoUtil;
import com.elbevio.jazhanghui.activity.mvp.login.loginout.LoginOut;
import com.elbevio.jazhanghui.activity.mvp.start.SafePolicyActivity;
import com.elbevio.jazhanghui.activity.mvp.start.StartActivity;
import com.elbevio.jazhanghui.activity.performance.PerformanceLoadManager;

import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * app启动初始化管理类
 */
public enum XesAppInitHelper {

    INSTANCE;

    public static final int INTENT_TO_SETTING = 16;

    /**
     * Holds the last return value of the TalAccSdk init call. It starts at -1, and initTalAccSDK
     * skips re-running only once it is 0, so any other result lets a later call try again. It is
     * volatile so that a value written on one thread is seen by others.
     */
    private static volatile int talAccSDKInitState = -1; // 0-成功初始化

    /**
     * Runs the three init stages in order, then records the choice for tracking. With agreed
     * false, the first two stages return at once and the third gets a null StartActivity, so it
     * also returns; only setCanGetPrivacy(activity, false) takes effect.
     */
    public void initAfterAgreePrivacy(Activity activity, boolean agreed) {
        initOnApplication(agreed);
        initOnDelayServer(agreed);
        initOnStartActivity(null, activity, agreed);
        TrackUtil.setCanGetPrivacy(activity, agreed);
    }

    /**
     * Delayed-stage work, skipped entirely when agreed is false. It loads the X5 web kernel, sets
     * the mini-program app id, initialises tracking with the stored agreement, and sends the two
     * one-time install events.
     */
    public void initOnDelayServer(boolean agreed) {
        if (!agreed) {
            return;
        }

        initX5(XesApplicationUtil.application);
        WXLaunchMiniUtil.appId = ValueMap.WECHAT_APPID;
        TrackUtil.init(XesApplicationUtil.application, XesApplicationUtil.INSTANCE.getDEBUG(),
                INSTANCE.isAppSafePolicyAgreed());
        sensorMarket();
        sensorAppInstalled();
    }

    /**
     * 同意隐私协议后初始化的组件
     */
    public void initOnApplication(boolean agreed) {
        if (!agreed) {
            return;
        }
        Log.d("隐私后续流程", "initOnApplication: " + System.currentTimeMillis());

        // Steps run in this fixed order: device SDK, performance loader, download/DNS, Bcmpt,
        // tracking, account SDK, then online components. Each step that has its own
        // stored-agreement check can still return early even when agreed is true.
        initTalDeviceSdk();
        PerformanceLoadManager.INSTANCE.doInit(
                XesApplicationUtil.application,
                XesApplicationUtil.INSTANCE.getDEBUG());
        initHttpDNSUtilTask();
        initBcmptInitorTask();
        TrackUtil.init(XesApplicationUtil.application, XesApplicationUtil.INSTANCE.getDEBUG(),
            INSTANCE.isAppSafePolicyAgreed());
        initTalAccSDK();
        InitOnline.initOnlineComponents(XesApplicationUtil.application, INSTANCE.isAppSafePolicyAgreed());
        Log.d("隐私后续流程", "initOnApplication: " + System.currentTimeMillis());
    }

    public void initBcmptInitorTask() {
        if (!INSTANCE.isAppSafePolicyAgreed()) {
            return;
        }

        String buildType = XesApplicationUtil.INSTANCE.getBUILD_TYPE();
        // release包始终开启SSL，其他包读取本地开关
        boolean openSSL = TextUtils.equals(buildType, "release")
                || PreferenceUtil.getBoolTrue("webview_ssl_onoff_local");
        // The numeric env mode from the current network config is used both to build the base host
        // URL and for init, so both see the same environment.
        int env = LeduEnvConfigManager.getInstance().getCurrentConfig()
                .getCurrentEnvMode().mode;

        BcmptInitor.getInstance().setXesPhone(true)
                .setXesFileProvider(TakePhotoUtils.getFileProviderName(XesApplicationUtil.application))
                .setSSLEncrypted(openSSL)
                .setXesBaseUrl(ClConfig.initXESHost(env))
                .init(XesApplicationUtil.application, env);
    }

    public void initHttpDNSUtilTask() {
        if (!INSTANCE.isAppSafePolicyAgreed()) {
            return;
        }

        // Sets up the shared download engine with the application and a fixed key string, then
        // routes its host lookups through the OkHttpDns instance.
        DownloadEngine.getInstance().init(
                XesApplicationUtil.application,
                "MIGfMA0GCSqGSIb3DQEBAQUAA4GNADCBiQKBgQDr/c87UrZhINBko/6YbvYfv8DWX5SyojgCfnfK9MYxq81EpnxBItw61iA6Jn7N6wwb41u671jL5Bz3jp/X7S/o2OiRnqceedtcuYUEk2CwiOyUsi9oDGbl2yHSlCWXWwUbkRlYlDKxg72vkw12LKqbg46fOnVZDoRc/OxrCHCCjQIDAQAB"
        );
        DownloadEngine.getInstance().setDns(OkHttpDns.getInstance(XesApplicationUtil.application));
    }

    /**
     * @param startActivity nullable，判断是否是StartActivity
     */
    public void initOnStartActivity(StartActivity startActivity,
                                Activity activity, boolean agreed) {
        // When agreed, the activity passed in must still be alive. Only a SafePolicyActivity
        // triggers patch download, the A/B test flag and resource updates; any other activity
        // passes through with nothing done.
        if (agreed) {// 同意隐私流程
            if (activity.isFinishing() || activity.isDestroyed()) {
                return;
            }

            if (activity instanceof SafePolicyActivity) {
                initTinkerManager();
                TrackUtil.abtest(true);
                initResourceUpdate();
            }
        } else {// 不同意隐私流程
            // Refusal path: only a live StartActivity moves on, via
            // letsGoAndFinishThisActivity(null). A null one, which is what initAfterAgreePrivacy
            // passes, makes this a no-op.
            if (startActivity == null || startActivity.isFinishing() ||
                startActivity.isDestroyed()) {
                return;
            }

            startActivity.letsGoAndFinishThisActivity(null);
        }
    }

    /**
     * Returns true when the shown flag is set; otherwise it returns true only when the stored
     * agreement value is "none" or "yes". Any other stored value, or none at all, gives false.
     * Example: shown is false and the stored value is "no", so the result is false.
     */
    public boolean isAppSafePolicyAgreed() {
        String SAFE_POLICY_AGREED = "is_app_safe_policy_agreed";
        boolean isAppSafePolicyShown = PreferenceUtil.getBoolFalse("is_app_safe_policy_shown");
        if (isAppSafePolicyShown) {
            return Boolean.TRUE;
        }
        return "none".equals(PreferenceUtil.
                get(SAFE_POLICY_AGREED, ""))
                || "yes".equals(PreferenceUtil.
                get(SAFE_POLICY_AGREED, ""));
    }

    /**
     * Builds a dialog that ignores both the back key and outside taps, shows it, and returns it.
     * The title is set only when it is non-empty.
     */
    public CommonDialog showCommonDialog(Context context, String title, String msg,
                                         String positive, String negative,
                                         View.OnClickListener positiveListener,
                                         View.OnClickListener negativeListener,
                                         boolean isPrivacyDialog) {
        CommonDialog commonDialog = new CommonDialog(context);
        if (!TextUtils.isEmpty(title)) {
            commonDialog.setTitle(title);
        }
        commonDialog.setCancelable(false);
        commonDialog.setCanceledOnTouchOutside(false);
        commonDialog.setContent(msg);
        commonDialog.setPositiveButton(positive, positiveListener);
        commonDialog.setNegativeButton(negative, negativeListener);

        commonDialog.show();

        // For non-privacy dialogs, the button views get new click handlers after show(), replacing
        // whatever setPositiveButton and setNegativeButton attached. The left button calls
        // negativeListener and the right calls positiveListener, each only when non-null.
        if (!isPrivacyDialog) {
            commonDialog.getLeftBtnView().setOnClickListener(v -> {
                if (negativeListener != null) {
                    negativeListener.onClick(v);
                }
            });
            commonDialog.getRightBtnView().setOnClickListener(v -> {
                if (positiveListener != null) {
                    positiveListener.onClick(v);
                }
            });
        }

        return commonDialog;
    }

    /**
     * 腾讯X5内核加载
     */
    public void initX5(Context context) {
        // Any exception from the preference read or the SDK calls is caught and dropped, so an X5
        // failure does not stop the rest of initOnDelayServer.
        try {
            // A stored config_use_x5 of "0" resets the kernel and skips init. An empty value, or
            // any other value, goes on to initialise it.
            String useX5 = PreferenceUtil.getStr("config_use_x5");
            if (!TextUtils.isEmpty(useX5) && (TextUtils.equals(useX5, "0"))) {
                LogUtil.d("[腾讯X5]", "不初始化X5内核，卸载内核");
                QbSdk.reset(context);
                return;
            }

            LogUtil.d("[腾讯X5]", "开始初始化X5内核");
            QbSdk.PreInitCallback cb = new QbSdk.PreInitCallback() {
                @Override
                public void onViewInitFinished(boolean arg) {
                    LogUtil.e("[腾讯X5]", "X5内核加载：" + arg);
                    LogUtil.e("[腾讯X5]", "X5内核版本：" +
                            QbSdk.getTbsVersion(context.getApplicationContext()));
                }

                @Override
                public void onCoreInitFinished() {}
            };
            // onViewInitFinished only logs the load result and the TBS version. The three canGet
            // calls that follow turn off the SDK's reading of the device id, Android id and
            // subscriber id.
            QbSdk.initX5Environment(context.getApplicationContext(), cb);
            QbSdk.canGetDeviceId(false);
            QbSdk.canGetAndroidId(false);
            QbSdk.canGetSubscriberId(false);
        } catch (Exception ignore) {
        }
    }

    /**
     * sensor 记录market下载方式
     */
    public void sensorMarket() {
        // Sends AppInstall at most once per install. The market_upload_ flag is written only after
        // track returns, so an exception thrown by track leaves the flag unset and the event is
        // tried again next time.
        boolean isReported = PreferenceUtil.getBoolFalse("market_upload_");
        if (isReported) {
            return;
        }

        String channelName = XesApplicationUtil.INSTANCE.getCHANNEL_NAME();
        // An empty channel name is reported as "default". This event uses the "$utm_source" key,
        // while sensorAppInstalled uses plain "utm_source".
        channelName = TextUtils.isEmpty(channelName) ? "default" : channelName;
        Map<String, Object> properties = new HashMap<>();
        properties.put("$utm_source", channelName);

        TrackUtil.track("AppInstall", properties);
        PreferenceUtil.put("market_upload_", true);
    }

    /**
     * sensor 上报渠道，只上报一次
     */
    private void sensorAppInstalled() {
        // Same once-only pattern as sensorMarket, but guarded by the separate market_upload_self
        // flag, so the two events are tracked independently.
        boolean isReported2 = PreferenceUtil.getBoolFalse("market_upload_self");
        if (isReported2) {
            return;
        }

        String channelName = XesApplicationUtil.INSTANCE.getCHANNEL_NAME();
        channelName = TextUtils.isEmpty(channelName) ? "default" : channelName;
        Map<String, Object> map = new HashMap<>();
        map.put("utm_source", channelName);

        TrackUtil.track("4$0.0.4", map);
        PreferenceUtil.put("market_upload_self", true);
    }

    public void initTalDeviceSdk() {
        if (!isAppSafePolicyAgreed()) {
            return;
        }

        // Debug mode is on only when the current network env is exactly DEBUG. The isInitialized
        // check keeps repeated calls from initialising the device SDK again.
        boolean isDebug = LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode()
                == LeduNetworkEnvironment.DEBUG;
        if (!TalDeviceSdk.getInstance().isInitialized()) {
            TalDeviceSdk.getInstance().initialize(XesApplicationUtil.application,
                    new TalDeviceSdkConfig().setDebug(isDebug).setBusinessType(1), ClientId.getTalClientId());
        }
    }

    public void initTalAccSDK() {
        if (!isAppSafePolicyAgreed()){
            return;
        }
        if (talAccSDKInitState == 0) {
            return;
        }
        boolean isDebug = LeduEnvConfigManager.getInstance().getCurrentConfig().getCurrentEnvMode()
                == LeduNetworkEnvironment.DEBUG;

        // client_id is stored before the account SDK init runs. The init result goes straight into
        // talAccSDKInitState, which decides whether later calls return early.
        PreferenceUtil.put("client_id", ClientId.getXesClientId());
        talAccSDKInitState = TalAccSdk.getInstance().init(ClientId.getTalClientId(),
                XesApplicationUtil.application, new TalAccSdkConfig()
                        .setDebug(isDebug).setLog(isDebug).setBusinessType(1),
                TalAccTouristConfig.getDefault());

        //注册登出广播
        TalAccSdk.getInstance().registLogoutBroadcast(new BroadcastReceiver() {
            @Override
            public void onReceive(Context context, Intent intent) {
                if (intent != null) {
                    // A logout broadcast forces a local logout only when its type extra is
                    // non-zero and the user is not a guest. A missing type extra counts as 0. The
                    // broadcast's msg is passed through to LoginOut.
                    int type = intent.getIntExtra("type", 0);
                    String msg = intent.getStringExtra("msg");
                    if (type != 0 && !GuestBean.isGuest()) {
                        LoginOut.loginOut(XesApplicationUtil.application, false, msg);
                    }
                }
            }
        });

        // With no saved language_id, the SYSTEM language id is used, which changeTalAccLanguage
        // turns into the device language.
        String guessId = PreferenceUtil.getStr("language_id");
        changeTalAccLanguage(TextUtils.isEmpty(guessId)?
                             SystemUtil.SupportLanguage.SYSTEM.getId():guessId);

    }

    /**
     * 支持跟随系统
     * @param guessId  选择的类型Id
     */
    private void changeTalAccLanguage(String guessId){
        // Resolves the id to a supported language, replaces SYSTEM with the actual system
        // language, and builds a Locale from its language and country for the account SDK held by
        // TalUserCenterManger.
        SystemUtil.SupportLanguage language = SystemUtil.SupportLanguage.getById(guessId);
        if (language == SystemUtil.SupportLanguage.SYSTEM){
            language = SystemUtil.getSystemLanguage();
        }
        Locale locale = new Locale(language.getLanguage(), language.getCountry());
        TalUserCenterManger.getInstance().getTalAccSdk().setLocale(locale);
    }

    public void initResourceUpdate() {
        if (!isAppSafePolicyAgreed()) {
            return;
        }

        // Status is reset on every agreed call. Loading and requesting happen only for slim builds
        // with a non-empty token: resources are loaded by name first, then the listener is
        // cleared, and all are requested with the "start" tag.
        ResourceUpdateHelper.resetStatus();
        if (XesApplicationUtil.INSTANCE.getBUILD_SLIME_APK() && !TextUtils.isEmpty(PrefKey.getToken())) {
            String[] resNames = SoUtil.ResSlim.getResNames();
            ResourceUpdateHelper.getInstance().loadResourceAll(resNames);
            ResourceUpdateHelper.getInstance().setListener("", null);
            ResourceUpdateHelper.getInstance().requestAll("start", resNames);
            // H5资源更新监听
            H5ResourceUtil.setRedownloadListener(new H5Redownload());
        }
    }

    /**
     * 集成tinker补丁框架
     */
    public void initTinkerManager() {
        if (!isAppSafePolicyAgreed()) {
            return;
        }

        // Within this class this step is reached only through initOnStartActivity for a
        // SafePolicyActivity. The build type it passes is the same value that decides SSL in
        // initBcmptInitorTask.
        TinkerManager.downLoadPatch(
                XesApplicationUtil.application,
                XesApplicationUtil.INSTANCE.getBUILD_TYPE());
    }

    /**
     * 网易云信: hands the SDK its login info and options (NimConfig.config) once the policy is agreed; the SDK's
     * own init runs later, where it is first needed (NimConfig.isNimSdkInitAndSet).
     */
    public void initNim() {
        if (!isAppSafePolicyAgreed()) {
            return;
        }

        NimConfig.getInstance().config(XesApplicationUtil.application);
    }

    public void initDownLoadResource() {
        if (!isAppSafePolicyAgreed()) {
            return;
        }

        // Loads course resources with true, behind the same stored-agreement gate as the other
        // steps.
        InitOnline.loadCourseRes(true);
    }
}
