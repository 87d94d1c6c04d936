/*
 * Initializes the SDK with the host Application in this order: toast support, the shared
 * application reference, core online setup with the chosen environment and device type, OSS
 * configuration, and front/background monitoring.
 */
package com.tormetra.lele.lele_sdk;

import android.app.Application;

import com.hjq.toast.Toaster;
import com.tormetra.lele.basic_business.base.global.ActivityFrontBackgroundMonitor;
import com.tormetra.lele.lele_sdk.service.LeleFrontBackgroundHelper;
import com.tormetra.lele.lib_base.business.OnlineApplication;
import com.tormetra.lele.lib_base.business.OnlineInit;
import com.tormetra.lele.lib_base.business.aliyun.AliyunUploadManager;
import com.tormetra.lele.lib_base.business.http.Constant;

/**
 * 乐乐sdk外层初始化
 */
public class LeleSDK {

    public static void init(Application app, Constant.Env env, int deviceType) {
        // 支持 吐司
        Toaster.init(app);

        // Must be assigned before monitorActivityFrontOrBackground runs, because that method reads
        // OnlineApplication.APPLICATION.
        OnlineApplication.APPLICATION = app;
        OnlineInit.init(app, env, deviceType);

        // oss初始化
        AliyunUploadManager.getInstance().getOssConfig(app, null);

        // 尽可能监听到乐乐页面前后台切换
        monitorActivityFrontOrBackground();

    }

    /**
     * 监听乐乐页面前后台切换
     */
    private static void monitorActivityFrontOrBackground() {
        LeleFrontBackgroundHelper.getInstance().init();
        // The class services' front/back listeners (InitServiceImpl and others) hear the switches through it.
        ActivityFrontBackgroundMonitor.getInstance().init(OnlineApplication.APPLICATION);
    }

}
