/*
 * Playback page on BaseLiveClassActivity, sharing its Pomelo reconnect and teardown. onCreate
 * reports and requests finish when the page is being recreated, reconnects Pomelo before the base
 * setup, and registers the back callback after super.onCreate. The BaseActivity hooks install the
 * scaffold service on the root view, then PlaybackInitServiceImpl and a signal simulator, with no
 * condition on lesson type. onResume, onPause and onStop forward to every service in
 * ServiceProvider after calling super.
 */
package com.tormetra.lele.lele_sdk.splitscreens.ui;

import android.os.Bundle;
import android.widget.ImageView;

import androidx.activity.OnBackPressedCallback;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProviders;

import com.bytedance.apm.agent.v2.instrumentation.ActivityAgent;
import com.tormetra.lele.basic_business.online.img.ImageManager;
import com.tormetra.lele.lele_sdk.R;
import com.tormetra.lele.lele_sdk.databinding.LeleActivityPlaybackBinding;
import com.tormetra.lele.lele_sdk.layer.service.ScaffoldServiceImpl;
import com.tormetra.lele.lele_sdk.layer.system.navigation.viewmodel.NavigationViewModel;
import com.tormetra.lele.lele_sdk.splitscreens.viewmodel.LiveClassVM;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.playback.init.PlaybackInitServiceImpl;
import com.tormetra.lele.playback.signal.service.SignalSimulatorServiceImpl;
import com.tormetra.lele.sdk.api.LeleStepPage;
import com.garrora.service_provider.AbsService;
import com.garrora.service_provider.ServiceProvider;

/**
 * 回放页面
 */
@LeleStepPage(name = "MainClassPage", subName = "likePlayback")
public class LelePlaybackActivity extends BaseLiveClassActivity<LeleActivityPlaybackBinding, LiveClassVM> {
    /**
     * Passed as the sub module to uploadAliLog; the main module stays the base class TAG.
     */
    private final static String TAG = "PlaybackActivity";

    /***
     * 生命周期 创建
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onCreate", true);
        // finish() only requests closing, so reconnectPomelo and super.onCreate still run for a
        // recreated page.
        if (savedInstanceState != null) {
            LogUtil.d(TAG, "[onCreate] savedInstanceState === " + savedInstanceState);
            uploadAliLog(TAG, "[savedInstanceState]回放页面异常销毁!!!");
            finish();
        }
        reconnectPomelo();
        // Back handling is registered after super.onCreate here, whereas the live page registers
        // it from initView.
        super.onCreate(savedInstanceState);

        //初始化返回键主动发起实现
        initBackPress();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onCreate", false);
    }

    /***
     * 初始化样式View
     */
    @Override
    protected void initView() {
        // The scaffold gets the whole root view as its container.
        new ScaffoldServiceImpl(binding.getRoot()).install();
    }

    /***
     * 初始化数据
     */
    @Override
    protected void initData() {
        new PlaybackInitServiceImpl(binding.getRoot()).install();
        // Unlike the live page, the simulator is installed for every playback, after the init
        // service.
        new SignalSimulatorServiceImpl(null).install();
    }

    /**
     * Left empty, so this class obtains no LiveClassVM itself.
     */
    @Override
    protected void initViewModel() {
    }

    @Override
    protected void onResume() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onResume", true);
        super.onResume();

        // Each registered service is resumed after the base onResume has kept the screen on and
        // reported permissions.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onResume();
        }
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onResume", false);
    }

    @Override 
    protected void onPause() {
        super.onPause();

        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onPause();
        }
    }

    @Override
    protected void onStop() {
        super.onStop();

        // Services are stopped after super.onStop, in the order getAllServices returns them.
        for (AbsService service : ServiceProvider.getInstance().getAllServices()) {
            service.onStop();
        }
    }

    @Override
    protected LeleActivityPlaybackBinding getViewBinding() {
        LeleActivityPlaybackBinding binding = LeleActivityPlaybackBinding.inflate(getLayoutInflater());
        //添加背景
        ImageView bgImg = binding.getRoot().findViewById(R.id.iv_class_main_bg);
        // Phones load the phone background through ImageManager's compressed path; other devices
        // set the pad drawable directly with setImageResource.
        if (AppGlobal.getInstance().isPhoneDevice()) {
            ImageManager.getInstance(LelePlaybackActivity.this).setCompressImageView(bgImg, R.drawable.lele_class_main_bg_phone);
        } else {
            bgImg.setImageResource(R.drawable.lele_class_main_bg_pad);
        }
        return binding;
    }

    /***
     *自定义返回键主动实现类
     */
    private void initBackPress() {
        // An enabled callback, so back never reaches the default handling and only calls
        // actionBackPress.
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
        NavigationViewModel navigationViewModel=ViewModelProviders.of(this).get(NavigationViewModel.class);
        // Exit is signalled by setting dealExit on the activity-scoped NavigationViewModel;
        // whatever observes that LiveData carries it out.
        navigationViewModel.getDealExit().setValue(true);
    }

    @Override
    public void onRestart() {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onRestart", true);
        super.onRestart();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onRestart", false);
    }

    @Override
    public void onStart() {
        // Only traced; the registered services are not notified of start here.
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onStart", true);
        super.onStart();
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onStart", false);
    }

    @Override
    public void onWindowFocusChanged(boolean hasFocus) {
        ActivityAgent.onTrace("com.tormetra.lele.lele_sdk.splitscreens.ui.LelePlaybackActivity", "onWindowFocusChanged", true);
        super.onWindowFocusChanged(hasFocus);
    }
}
