/*
 * Runs the launch screen. It saves any push payload and, once the safety policy is agreed, starts
 * the user, guest, IM config, splash ad and home tab requests. Response callbacks and a 2-second
 * timeout message all go to check2Go, which moves on only when the home tab config exists or has
 * responded; for callback calls it also needs both the IM config and the ad request to have
 * returned. It then either overlays a cached splash ad or calls letsGoAndFinishThisActivity, which
 * opens login or the safety policy screen and finishes. The flags isConfigBack, isAdBacked and
 * isSplashAdShow hold the shared state, and the first window focus posts the deferred startup task
 * chain.
 */
package com.elbevio.jazhanghui.activity.mvp.start;

import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.os.Trace;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.AppLinkManager;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.im.support.storeage.StorageUtil;
import com.garrora.xes.app.message.utils.PushChannelData;
import com.garrora.xes.app.netbusiness.model.BaseResponse;
import com.garrora.xes.app.resource.statusbar.StatusBarCompat;
import com.garrora.xes.app.talaccsdk.manager.TalUserCenterManger;
import com.garrora.xes.app.trackersdk.TrackAgent;
import com.garrora.xes.app.xeslaunchstarter.TaskDispatcher;
import com.garrora.xes.xeslogin.config.ImConfig;
import com.garrora.xes.xeslogin.model.GuestBean;
import com.elbevio.basedatasupport.annotation.ApmAdMethod;
import com.elbevio.basedatasupport.annotation.ApmStartPage;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.abstraction.feedback.IAPPEvaluationGuidanceManager;
import com.elbevio.business.abstraction.home.IHomeBaseInfoManager;
import com.elbevio.business.abtet.ABTestConfig;
import com.elbevio.business.spi.ISPIExtKt;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.base.MvpActivity;
import com.elbevio.jazhanghui.activity.common.prefs.PrefKey;
import com.elbevio.jazhanghui.activity.mvp.navigator.model.HomeActivityInfo;
import com.elbevio.jazhanghui.activity.mvp.navigator.widget.SplashAdView;
import com.elbevio.jazhanghui.activity.mvp.start.model.SplashAd;
import com.elbevio.jazhanghui.activity.mvp.start.presenter.StartContract;
import com.elbevio.jazhanghui.activity.mvp.start.presenter.StartPresenter;
import com.elbevio.jazhanghui.activity.mvp.ucenter.config.ClassConfig;
import com.elbevio.jazhanghui.activity.startspeed.tasks.InitializeServiceTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.LoadLanguageTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.OldPreferencesChangeToNewTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.ResourceUpdateHelperTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.StartProtectTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.TinkerManagerDownTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.TrackUtilAbtestTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.XesSecurityManagerTask;
import com.elbevio.jazhanghui.activity.startspeed.tasks.XesisDebugTask;
import com.elbevio.jazhanghui.activity.utils.AppCacheUtil;
import com.elbevio.jazhanghui.activity.utils.HomeAdDialogHelper;
import com.elbevio.jazhanghui.activity.utils.IntentUtil;
import com.elbevio.jazhanghui.activity.utils.SignatureUtils;
import com.elbevio.jazhanghui.activity.utils.SplashAdHelper;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import java.io.File;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * description : 这个Activity优化为没有任何UI的Activity在真正的首页Activity未出来之前这里加载闪屏页
 */
@ApmStartPage
public class StartActivity extends MvpActivity<StartPresenter> implements StartContract.View, IHomeBaseInfoManager.OnTabConfigResponseListener {
    /**
     * Bound to the looper of the thread that builds the activity. Its only message is the timeout
     * from initUserInfo, and any message it gets calls check2Go(false), so a slow IM config or ad
     * response stops blocking navigation.
     */
    private final Handler mHandler = new Handler(Looper.myLooper()) {
        @Override
        public void handleMessage(Message msg) {
            check2Go(false);
        }
    };

    /**
     * Set in getLayout and cleared on the first focus gain, so the startup task chain in
     * onWindowFocusChanged is posted once per layout inflation.
     */
    private boolean onCreateFlag;

    /**
     * Milliseconds before the timeout lets check2Go stop waiting for the IM config and ad
     * responses.
     */
    private static final long splashAdDelayTime = 2000;

    /**
     * Set only when the ad response has a locally cached image; when it is non-null, check2Go
     * shows the ad instead of leaving.
     */
    private SplashAd mSplashAd; // 闪屏图
    /**
     * Set from any non-null ad response, even one without a cached file, so onDestroy can report
     * an ad that was returned but never shown.
     */
    private String adverId; //闪屏图id
    /**
     * Static main-looper handler, used here only to post the startup task chain.
     */
    private static final Handler sHandler = new Handler(Looper.getMainLooper());

    /**
     * Becomes true when ImConfig.getConfigInfo calls back. If initImConfig never runs it stays
     * false, and only the timeout path can pass the wait.
     */
    private boolean isConfigBack = false;

    /**
     * Starts true so a session without a token, which never requests an ad, does not wait for one;
     * initUserInfo sets it false just before the request.
     */
    private boolean isAdBacked = true;

    /**
     * Set once the ad view is added. It keeps check2Go from showing the ad again or navigating
     * while the ad is on screen, and it suppresses the no-show report.
     */
    private boolean isSplashAdShow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Trace markers bracket super.onCreate. The same timing call is repeated with a different
        // last argument in onWindowFocusChanged, showSplashAd and onDestroy.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onCreate", true);
        MethodAgent.startTimeCount(this, false, 2);
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onCreate", false);
    }

    @Override
    protected int getLayout() {
        // Set here because getLayout runs during creation; onWindowFocusChanged reads it to detect
        // the first focus gain.
        onCreateFlag = true;
        setTheme(R.style.AppTheme);
        return R.layout.activity_start;
    }

    @Override
    protected void initEventAndData() {
        // The push payload is stored only when the extra is present and non-empty.
        if (getIntent().hasExtra("com.ixlatra.push.MESSAGE_PAYLOAD")) {
            Bundle bundle = getIntent().getExtras();
            String msg = bundle.getString("com.ixlatra.push.MESSAGE_PAYLOAD");
            if (!TextUtils.isEmpty(msg)) {
                PushChannelData.getInstance().setPushData(msg);
            }
        }

        // Seeds grade id "3" and its name only when no grade id is stored, so an existing choice
        // is never overwritten.
        if (TextUtils.isEmpty(PreferenceUtil.getStr("default_user_grade_id"))) {
            PreferenceUtil.put("default_user_grade_id", "3", true);
            PreferenceUtil.put("default_user_grade_name", "三年级", true);
        }
        // When the intent has FLAG_ACTIVITY_BROUGHT_TO_FRONT, an existing task was only brought
        // forward, so the activity finishes without running the launch flow again.
        if ((getIntent().getFlags() & Intent.FLAG_ACTIVITY_BROUGHT_TO_FRONT) != 0) {
            finish();
            return;
        }
        setHasToolBar(false);
        setToolbarLineVisibility(View.GONE);  // 隐藏底部线
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            StatusBarCompat.setLightStatusBar(this, true);
        }

        // Requests and the timeout start only after the safety policy is agreed; without agreement
        // none of them start here.
        if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            initUserInfo();
            mPresenter.getDefaultGrade();
        }
        SignatureUtils.isOwnerApp();


    }

    @Override
    protected void initInject() {
        getActivityComponent().inject(this);
    }

    @Override
    protected void setListener() {
        // Registers for onTabConfigResponse; the listener is removed in onDestroy.
        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).addOnTabConfigResponseListener(this);
    }

    @Override
    public void onGuestInfoResponse(BaseResponse<GuestBean> guest) {
        // On valid data, stores the guest and starts IM config. On a null response or null data,
        // the guest info is cleared and IM config is not started from here.
        if (guest != null && guest.getData() != null) {
            GuestBean.guestInfo(guest.getData());
            ImConfig.getGroupId();
            initImConfig(null);
            LogUtil.i(getClass().getName(), "同步游客信息完成");
        } else {
            GuestBean.guestInfo((GuestBean) null);
        }
    }

    /**
     * Called when the splash ad request returns, possibly with null data. An ad object is built
     * only when the image is already cached on disk.
     */
    @Override
    public void onSplashAdResponse(final HomeActivityInfo data) {
        if (data != null) {
            adverId = data.id;
            File file = SplashAdHelper.getInstance().getCacheSplashAdFile(data.image_url);
            if (file != null) {
                SplashAd ad = new SplashAd();
                ad.id = data.id;
                ad.material_url = data.material_url;
                ad.time = data.time;
                ad.file = file;
                ad.btnText = data.button_text;
                mSplashAd = ad;
            }
        }
        // Marked as returned whether or not an ad or a cached file exists, so a missing ad never
        // blocks check2Go.
        isAdBacked = true;
        check2Go(true);
    }

    @Override
    protected void onDestroy() {
        MethodAgent.startTimeCount(this, false, 5);

        //移除首页配置监听
        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).removeOnTabConfigResponseListener(this);
        // 当activity关闭后，首页没有显示闪屏图，上报没有显示
        if (!TextUtils.isEmpty(adverId) && !isSplashAdShow) {
            LogUtil.d("---startActivity--");
            mPresenter.trackSplashAdNoShow(adverId);
        }

        // Cancels a pending timeout so check2Go is not called after destruction.
        mHandler.removeCallbacksAndMessages(null);
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    protected void onPause() {
        super.onPause();

        // On every pause after policy agreement, logs the launch intent's URL, data and extras and
        // hands the intent to AppLinkManager.
        if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            if (getIntent() != null) {
                String dataStr = getIntent().getData() != null ? getIntent().getData().toString() : "";
                String extraStr = getIntent().getExtras() != null ? getIntent().getExtras().toString() : "";
                LogUtil.d("[Scheme分发]", "[StartActivity]-收到Scheme数据 url:" + getIntent().getStringExtra("xes_url")
                        + "Data:" + dataStr + "  extras:" + extraStr);
            }
            AppLinkManager.INSTANCE.setIntent(getIntent());
        }
    }

    /**
     * 获取用户信息
     */
    private void initUserInfo() {
        // Ads are requested only when a token is stored; without one, isAdBacked stays true.
        if (!TextUtils.isEmpty(PrefKey.getToken())) {
            //发起Splash请求
            isAdBacked = false;
            mPresenter.requestSplashAd();
            //请求首页启动广告
            SplashAdHelper.getInstance().fetchCacheSplashAds();
            //请求独立于首页事务
            HomeAdDialogHelper.getInstance().requestHomeActivity();
        }
        int loginStatus = TalUserCenterManger.getInstance().getTalAccSessionApi().getLoginStatus();
        HashMap<String, Object> params = new HashMap<>();
        params.put("Cfunction", "initUserInfo");
        params.put("CloginStatus", loginStatus);
        params.put("CuserName", PreferenceUtil.getStr("user_name"));
        TrackAgent.getInstance().track("tec_StartActivity", params);
        // Any login status other than 1 counts as not logged in, so the session is logged out
        // before the guest sync.
        if (loginStatus != 1) {
            //非登录成功则登出
            TalUserCenterManger.getInstance().getTalAccSessionApi().logout(0);
        }
        // Starts the 2-second timeout after the requests above; check2Go cancels it when it
        // proceeds.
        mHandler.sendEmptyMessageDelayed(0, splashAdDelayTime);


        if (loginStatus == 1) {
            //登录成功
            mPresenter.getUserInfo(TalUserCenterManger.getInstance().getTalAccSessionApi().getToken());
            String imUserId = PreferenceUtil.getStr("uid");
            initImConfig(imUserId);
            LogUtil.i(getClass().getName(), "登录用户直接请求");
        } else {
            //获取游客信息
            guestSyc();
        }

        // Its answer arrives through onTabConfigResponse and gates every check2Go call.
        ISPIExtKt.getImplementation(IHomeBaseInfoManager.class).requestHomeTabConfig(false);

        //请求应用评价引导信息
        ISPIExtKt.getImplementation(IAPPEvaluationGuidanceManager.class).requestGuidanceInfo();

    }

    /**
     * 同步游客信息
     */
    private void guestSyc() {
        // Guest info is fetched only when have_login is false or absent. guest_token is copied
        // into token either way, and IM config starts here only if PrefKey.getToken() is then
        // non-empty.
        boolean isAgree = PreferenceUtil.getBoolFalse("have_login");
        HashMap<String, Object> params = new HashMap<>();
        params.put("Cfunction", "guestSyc");
        params.put("CisAppSafePolicyAgreed", isAgree);
        TrackAgent.getInstance().track("tec_StartActivity_gs", params);
        if (!isAgree) {
            mPresenter.getGuestInfo(AppCacheUtil.getCacheDeviceId());
        }
        //设置游客用户信息。
        PreferenceUtil.put("token", PreferenceUtil.getStr("guest_token"));
        GuestBean.initUserCenterGuest(null);
        if (!TextUtils.isEmpty(PrefKey.getToken())) {
            ImConfig.getGroupId();
            initImConfig(null);
        }

    }

    private void initImConfig(String uid) {
        // The callback marks the IM config as returned and retries check2Go with the full wait;
        // the AB test and classroom config requests do not gate navigation.
        ImConfig.getConfigInfo(() -> {
            isConfigBack = true;
            check2Go(true);
        });
        ImConfig.getABTestConfigInfo(uid);
        ClassConfig.getClassRoomConfig(true);
    }

    /**
     * Shows the cached ad full-screen over contentLayout, and the ad view's listener later
     * navigates with the ad id. If contentLayout is null or not a ViewGroup, nothing is added and
     * isSplashAdShow stays false.
     */
    @ApmAdMethod
    private void showSplashAd() {
        MethodAgent.startTimeCount(null, false, 4);

        setFullScreen(true);
        SplashAdView adView = new SplashAdView(this, mSplashAd);
        if (null != contentLayout) {
            if (contentLayout instanceof ViewGroup) {
                // A tracking failure is ignored so it cannot stop the ad from being added.
                try {
                    HashMap<String, String> params = new HashMap<>();
                    params.put("adver_id", mSplashAd.id);
                    TrackUtil.track("view", "129-744", params);
                } catch (Exception ignored) {
                }
                ((ViewGroup) contentLayout).addView(adView);


                isSplashAdShow = true;
                HomeAdDialogHelper.getInstance().requestPopupClick(mSplashAd.id, HomeAdDialogHelper.ClickType.CLICK_VIEW);

            }
        }
        adView.setOnSplashAdListener(adverId -> letsGoAndFinishThisActivity(adverId));
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onWindowFocusChanged", true);
        MethodAgent.startTimeCount(this, hasFocus, 3);

        super.onWindowFocusChanged(hasFocus);

        // Runs once, on the first focus gain after getLayout. Posting defers the task chain until
        // after the current main-thread message.
        if (onCreateFlag && hasFocus) {
            //reset
            onCreateFlag = false;
            sHandler.post(() -> {
                TaskDispatcher.init(XesApplicationUtil.application);

                TaskDispatcher.createInstance().addTask(new StartProtectTask()).addTask(new TrackUtilAbtestTask()).addTask(new LoadLanguageTask(this)).addTask(new OldPreferencesChangeToNewTask()).addTask(new XesSecurityManagerTask(this)).addTask(new ResourceUpdateHelperTask()).addTask(new XesisDebugTask()).addTask(new TinkerManagerDownTask()).addTask(new InitializeServiceTask()).start();
            });
        }

        // Ends the most recent trace section begun on this thread, on every focus change.
        Trace.endSection();
    }

    @Override
    public void onTabConfigResponse() {
        // Tab config arrival retries navigation with the full IM config and ad wait.
        check2Go(true);
    }

    /**
     * needConfigAndAd is true from callbacks and false from the timeout. Example: with
     * isConfigBack true and isAdBacked false, a callback computes backed=false and waits, while
     * the timeout computes backed=true and proceeds if the tab config exists or has responded. If
     * the tab config is still missing, nothing happens and the timeout is not sent again.
     */
    private void check2Go(boolean needConfigAndAd) {
        IHomeBaseInfoManager iHomeBaseInfoManager = ISPIExtKt.getImplementation(IHomeBaseInfoManager.class);
        boolean backed = !needConfigAndAd || (isConfigBack && isAdBacked);
        if (!isFinishing() && backed
                && (iHomeBaseInfoManager.getTabConfigBean() != null || iHomeBaseInfoManager.isTabConfigResponse())) {
            // Cancels the timeout so it cannot trigger navigation a second time.
            mHandler.removeCallbacksAndMessages(null);
            if (!isSplashAdShow) {
                if (mSplashAd != null) {
                    showSplashAd();
                } else {
                    letsGoAndFinishThisActivity(null);
                }
            }
        }
    }

    /**
     * Sets the home strategy defaults on every call. Navigation runs once, because after finish()
     * later calls skip the block.
     */
    public void letsGoAndFinishThisActivity(String adverId) {
        //初始化当前首页显示版块策略
        ABTestConfig.INSTANCE.setLOCAL_HOME_COURSE_STRATEGY_STATUS(1);
        //给定默认样式
        ABTestConfig.HomeStrategy.INSTANCE.setLOCAL_HOME_STRATEGY_STATUS("2");
        if (!isFinishing()) {
            mHandler.removeCallbacksAndMessages(null);
            StorageUtil.init(XesApplicationUtil.application, null);

            //判断是否签署安全协议。
            if (PreferenceUtil.getBoolFalse("is_app_safe_policy_shown")) {
                // With the policy already shown, goes to login with the ad id; otherwise it opens
                // SafePolicyActivity with the ad id as intentStr.
                IntentUtil.toLogin(this, true, adverId, "");
            } else {
                // 没有签署安全协议。
                Intent intent = new Intent(this, SafePolicyActivity.class);
                intent.putExtra("intentStr", adverId);
                startActivity(intent);
            }
            finish();
        }
    }

    @Override
    public void onRestart() {
        // These lifecycle overrides only wrap the super call between start and end trace markers.
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onRestart", false);
    }

    @Override
    public void onResume() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onResume", true);
        super.onResume();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onResume", false);
    }

    @Override
    public void onStart() {
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.elbevio.jazhanghui.activity.mvp.start.StartActivity", "onStart", false);
    }
}
