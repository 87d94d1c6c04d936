/*
 * Shared base activity for the live class and playback pages. onCreate turns off autofill,
 * attaches InteractTransactionWrapper to the lifecycle and fragment manager, and releases the
 * ServiceProvider and SignalMessageDispatcher singletons. After super.onCreate it sends
 * ServiceProvider logging to LogUtil. Subclasses call reconnectPomelo before super.onCreate to
 * start the Pomelo long connection from the class status config in AppGlobal. onResume keeps the
 * screen on and reports device permissions. onDestroy releases the same singletons plus the Pomelo
 * starter, LiveDataBus and media player. On phones a touch-down is passed to the registered
 * NavService.
 */
package com.tormetra.lele.lele_sdk.splitscreens.ui;

import android.os.Build;
import android.os.Bundle;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;

import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.tormetra.lele.basic_business.base.ui.BaseActivity;
import com.tormetra.lele.basic_business.base.viewmodel.BaseClassVM;
import com.tormetra.lele.basic_business.online.logic.ReportDevicePermissionLogic;
import com.tormetra.lele.interact.base.view.InteractTransactionWrapper;
import com.tormetra.lele.lib_base.business.aliyun.AliyunLogManager;
import com.tormetra.lele.lib_base.business.aliyun.fulllink.common.NetReportManager;
import com.tormetra.lele.lib_base.business.databus.LiveDataBus;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.global.ClassStatusAndConf;
import com.tormetra.lele.lib_base.business.utility.LogUtil;
import com.tormetra.lele.lib_base.business.utility.MediaPlayUtil;
import com.synenix.channel.api.pomelo.PomeloChannelStarter;
import com.synenix.channel.base.business.pomelo.TutorPomeloManager;
import com.synenix.services.api.system.NavService;
import com.synenix.signal.dispatcher.dispatcher.SignalMessageDispatcher;
import com.garrora.service_provider.ILogger;
import com.garrora.service_provider.ServiceProvider;

import java.util.List;

/**
 * desc   :   app 端直播课和回放基类
 */
public abstract class BaseLiveClassActivity <V extends ViewBinding, M extends BaseClassVM> extends BaseActivity<V, M> {
    /**
     * Private, so uploadAliLog always uses this base name as the main module, even when a subclass
     * calls it.
     */
    private final static String TAG = "BaseLiveClassActivity";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        initBaseContentBefore();
        initInteractTransactionWrapper();
        // Both singletons are process-wide and are also released in onDestroy, so releasing them
        // here too means a new page does not depend on the previous page's onDestroy having run.
        ServiceProvider.getInstance().release();
        SignalMessageDispatcher.getInstance().release();
        super.onCreate(savedInstanceState);
        // ServiceProvider's d, e and i logs go to LogUtil with tag and message unchanged.
        ServiceProvider.getInstance().config(new ILogger() {
            @Override
            public void d(String tag, String message) {
                LogUtil.d(tag, message);
            }

            @Override
            public void e(String tag, String message) {
                LogUtil.e(tag, message);
            }

            @Override
            public void i(String tag, String message) {
                LogUtil.i(tag, message);
            }
        });
        NetReportManager.getInstance().setJumpLiveClass(true);
    }

    /**
     * 重连pomelo
     */
    public void reconnectPomelo(){
        // A running PomeloChannelStarter is left as it is rather than reset; the log line reports
        // TutorPomeloManager's isStarted, not the starter state that was checked.
        if (PomeloChannelStarter.getInstance().isRunning()) {
            // 长链接已在运行时直接返回
            LogUtil.d(TAG, "[reconnectPomelo] isStarted == " + TutorPomeloManager.getInstance().isStarted());
            return;
        }

        ClassStatusAndConf.ServiceConfig.MessageConfig messageConf;
        List<ClassStatusAndConf.ServiceConfig.MessageConfig.Servers> serverConf;
        ClassStatusAndConf.ServiceConfig.MessageConfig.Channel channelConf;
        // Any exception here, including one from a missing class status or server config in the
        // chained getters, is caught and sent to uploadAliLog, so the caller's onCreate goes on
        // without a connection.
        try {
            messageConf = AppGlobal.getInstance().getClassStatus().getServerConfig().getMessageConf();
            serverConf = messageConf.getServers();
            channelConf = messageConf.getChannels();
            // A null or empty server list starts nothing; with two servers listed, only the one at
            // index 0 is connected.
            if (serverConf != null && serverConf.size() > 0) {
                ClassStatusAndConf.ServiceConfig.MessageConfig.Servers server = serverConf.get(0);
                // reset() comes first so the fresh starter's channels are wired to this server and
                // channel config, and run() is called only after connecting.
                PomeloChannelStarter starter = PomeloChannelStarter.getInstance().reset();
                starter.channelConnector().connectAllChannels(server,channelConf);
                starter.run();
            }
        } catch (Exception ex) {
            uploadAliLog("reconnectPomelo", ex.getMessage());
        }
    }

    private void initMessageListener(BaseClassVM baseClassVM){
    }

    private void initInteractTransactionWrapper() {
        getLifecycle().addObserver(InteractTransactionWrapper.getInstance());
        InteractTransactionWrapper.getInstance().setFragmentManager(getSupportFragmentManager());
    }

    /**
     * 禁止对界面及其子控件自动填充
     */
    private void initBaseContentBefore() {
        // setImportantForAutofill exists from API 26 on, so API 25 and below skip this; on API 26
        // and above the whole decor view tree is excluded.
        if(Build.VERSION.SDK_INT > 25){
            getWindow().getDecorView().setImportantForAutofill(View.IMPORTANT_FOR_AUTOFILL_NO_EXCLUDE_DESCENDANTS);
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Re-added on each resume so the display stays on while this window is visible.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        reportDevicePermissionLogic();
    }

    /**
     * Overridable hook; the fixed text names the scene as switching from background to foreground
     * during class.
     */
    protected void reportDevicePermissionLogic(){
        ReportDevicePermissionLogic.reportDevicePermissionLogic("课中从后台切到前台onResume");
    }



    @Override
    protected void onDestroy() {
        // super.onDestroy runs first, then the Pomelo starter is released before the services and
        // signal dispatcher.
        super.onDestroy();
        PomeloChannelStarter.getInstance().release();
        // 释放服务
        ServiceProvider.getInstance().release();
        // 释放分发器
        SignalMessageDispatcher.getInstance().release();
        InteractTransactionWrapper.getInstance().onDestroy();
        LiveDataBus.get().destroy();
        MediaPlayUtil.getInstance().stopMediaPlayer();
    }

    /**
     * 手机设备按下时处理顶部导航显示
     */
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // getAction is compared unmasked, so only a plain ACTION_DOWN takes the phone branch; all
        // other actions fall to super.
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
                if (AppGlobal.getInstance().isPhoneDevice()) {
                    handleTopNavigationVisible();
                    // On phones the touch-down is consumed and super is not called; on other
                    // devices it reaches super.onTouchEvent.
                    return true;
                }
                break;
            default:
                break;
        }
        return super.onTouchEvent(event);
    }

    /**
     * 通知导航服务处理顶部导航显示
     */
    private void handleTopNavigationVisible() {
        NavService navService = ServiceProvider.getInstance().findService(NavService.class);
        // Null when no NavService is registered, and then the touch does nothing.
        if (navService != null) {
            navService.handleTopNavigationVisible();
        }
    }

    /**
     * err may be null when the caught exception had no message.
     */
    void uploadAliLog(String subMode, String err){
        AliyunLogManager.logger().addMainModule(TAG)
                .addSubModule(subMode)
                .addContent(err).log();
    }
}
