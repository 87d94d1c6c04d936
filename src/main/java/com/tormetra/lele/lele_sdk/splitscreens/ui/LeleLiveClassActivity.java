/*
 * Live class page built on BaseLiveClassActivity. onCreate reconnects Pomelo before the base
 * setup. The overridden BaseActivity hooks inflate the binding with a device-specific background
 * and register back handling and the class-state recovery listener. They also install the scaffold
 * service, plus a signal simulator for study-hall lessons, and create InitServiceImpl and
 * LiveClassVM. Recovery results from ClassStateRecover are forwarded to InitServiceImpl. Lifecycle
 * callbacks fan out to every service registered in ServiceProvider, and onDestroy detaches the
 * recovery listener and closes the class log after the base teardown.
 */
package com.tormetra.lele.lele_sdk.splitscreens.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.tormetra.lele.basic_business.newclassroom.seat.log.SeatLog;
import com.tormetra.lele.basic_business.online.base.ClassStateRecover;
import com.tormetra.lele.basic_business.online.base.IClassRoomCallback;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleActivityLiveClassBinding;
import com.tormetra.lele.lele_sdk.layer.service.ScaffoldServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lele_sdk.service.InitServiceImpl;
import com.tormetra.lele.lele_sdk.splitscreens.viewmodel.LiveClassVM;
import com.tormetra.lele.lib_base.business.aliyun.LeleAliyunLogManager;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.model.ClassStateMessage;
import com.tormetra.lele.lib_base.model.GetRecoveryMessageResult;
import com.tormetra.lele.playback.signal.service.SignalSimulatorServiceImpl;
import com.tormetra.lele.sdk.api.LeleStepPage;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

/**
 * 直播课页面
 */
@LeleStepPage(name = "MainClassPage", subName = "likeLiving")
public class LeleLiveClassActivity extends BaseLiveClassActivity<LeleActivityLiveClassBinding, LiveClassVM> {

    private final static String TAG = "LeleLiveClassActivity";
    /**
     * Assigned in initData; both callbacks of mCallBack use it, so recovery results can be
     * forwarded only after initData has run.
     */
    private InitServiceImpl mInitService;

    /**
     * Maps recovery outcomes to GetRecoveryMessageResult: a failure becomes (false, null) and a
     * received state becomes (true, message).
     */
    private final IClassRoomCallback mCallBack = new IClassRoomCallback() {
        @Override
        public void onError() {
            SeatLog.infoMain(TAG, "=====Pomelo 恢复出错======== ");
            GetRecoveryMessageResult result = new GetRecoveryMessageResult(false, null);
            mInitService.sendRecoveryMessages(result);
        }

        @Override
        public void onReceiveNewState(ClassStateMessage finalClassStateMessage) {
            SeatLog.infoMain(TAG, " 收到pomelo 恢复消息: " + finalClassStateMessage);
            GetRecoveryMessageResult result = new GetRecoveryMessageResult(true, finalClassStateMessage);
            mInitService.sendRecoveryMessages(result);
        }
    };

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // ActivityAgent.onTrace brackets this method, true on entry and false on exit.
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onCreate", true);
        // A non-null bundle means the system is recreating the page; this is logged and reported,
        // and finish() is requested, but finish() does not return early, so reconnectPomelo and
        // super.onCreate still run.
        if (savedInstanceState != null) {
            LogUtil.d(TAG, "[onCreate] savedInstanceState === " + savedInstanceState);
            uploadAliLog(TAG, "[savedInstanceState]直播页面异常销毁!!!");
            finish();
        }
        // Called before super.onCreate, so the base onCreate's release of ServiceProvider and
        // SignalMessageDispatcher comes after the connection attempt; the Pomelo starter itself is
        // not released there.
        reconnectPomelo();
        super.onCreate(savedInstanceState);
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onCreate", false);
    }

    /***
     * 初始化action 与 服务接入层
     */
    @Override
    protected void initView() {
        //初始化返回键主动发起实现
        initBackPress();
        // Registers mCallBack on the ClassStateRecover singleton; onDestroy removes it again.
        ClassStateRecover.getInstance().setClassStateListener(mCallBack);
        //教室样式与服务接入层
        new ScaffoldServiceImpl(binding.classRootView).install();
        //若为录直播，则需初始化录直播信令模拟器
        if (AppGlobal.getInstance().getCourseStatusType().isStudyHallLesson()) {
            // Installed, with a null argument, only when the course status type is a study-hall
            // lesson; other live lessons get no simulator.
            new SignalSimulatorServiceImpl(null).install();
        }

    }
    
    /***
     * 初始化接入层
     */
    @Override 
    protected void initData() {
        // Gets the whole root view, while the scaffold service in initView gets only
        // classRootView.
        mInitService = new InitServiceImpl(binding.getRoot());
        mInitService.install();
    }

    /***
     * 初始化View Model
     */
    @Override
    protected void initViewModel() {
        // Scoped to this activity through ViewModelProviders.of(this), so onStart and onStop can
        // reach it once this hook has run.
        mViewModel = ViewModelProviders.of(this).get(LiveClassVM.class);
    }


    /***
     * 加载布局并设置教室背景
     */
    @Override
    protected LeleActivityLiveClassBinding getViewBinding() {
        LeleActivityLiveClassBinding binding = LeleActivityLiveClassBinding.inflate(getLayoutInflater());

        //添加live场景下直播间背景
        ImageView bgImg = binding.getRoot().findViewById(R.id.iv_class_main_bg);
        // Phone devices get the phone background and all others the pad one, both loaded through
        // ImageManager's compressed path.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ImageManager.getInstance(LeleLiveClassActivity.this).setCompressImageView(bgImg, R.drawable.lele_class_main_bg_phone);
        } else {
            ImageManager.getInstance(LeleLiveClassActivity.this).setCompressImageView(bgImg, R.drawable.lele_class_main_bg_pad);
        }

        return binding;
    }
    
    /***
    *自定义返回键主动实现类
    */
    private void initBackPress() {
        // An enabled callback on this activity's dispatcher, so the default back handling does not
        // run.
        getOnBackPressedDispatcher().addCallback(new OnBackPressedCallback(true) {
            @Override
            public void handleOnBackPressed() {
                actionBackPress();
            }
        });
    }

    /**
     * 主动触发退出
     */
    private void actionBackPress() {
        // Back only sets dealExit to true on the activity-scoped NavigationViewModel; the actual
        // exit depends on whatever observes that LiveData. setValue is called on the main thread
        // here, since back dispatch happens there.
        NavigationViewModel navigationViewModel=ViewModelProviders.of(this).get(NavigationViewModel.class);
        navigationViewModel.getDealExit().setValue(true);
    }

    /**
     * 获取焦点
     */
    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onResume", true);
        super.onResume();
        // Each registered service is resumed after the base onResume has kept the screen on and
        // reported permissions.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onResume();
        }
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onResume", false);
    }

    /**
     * 失去焦点
     */
    @Override
    protected void onPause() {
        super.onPause();

        // Services are paused after super.onPause, in the order getAllServices returns them.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onPause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Runs after super.onDestroy, which has already released ServiceProvider and the signal
        // dispatcher; the listener is removed before onRelease is called.
        ClassStateRecover.getInstance().removeListener(mCallBack);
        ClassStateRecover.getInstance().onRelease();
        LeleAliyunLogManager.getInstance().destroyClassLog();
    }

    /**
     * 不可见
     */
    @Override
    protected void onStop() {
        super.onStop();
        // Null-checked because mViewModel is assigned only in initViewModel.
        if (mViewModel != null) {
            mViewModel.onStop();
        }

        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onStop();
        }
    }

    /**
     * 可见
     */
    @Override
    protected void onStart() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onStart", true);
        super.onStart();
        if (mViewModel != null) {
            mViewModel.onStart();
        }

        // Services get onStart after the view model, mirroring the order used in onStop.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onStart();
        }
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onStart", false);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onRestart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LeleLiveClassActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
