/*
 * Background startup task that runs deferred initialisation according to whether the privacy
 * policy has been agreed. It then sets up the web manager with the debug flag, adds the code
 * branch to crash messages, and logs the channel name.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.web.XesWebManager;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.performance.PerformanceLoadManager;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class InitializeServiceTask extends Task {
    private final static String ACTION_INIT = "initApplication";
    public static final String KDXF_APP_ID = "YOUR_KDXF_APP_ID";


    @Override
    public void run() {
        initApplication();
    }

    private void initApplication() {

        //根据是否同意隐私政策执行延迟初始化
        XesAppInitHelper.INSTANCE.initOnDelayServer(XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
        // The returned value is not used here.
        PreferenceUtil.getBoolTrue("webview_ssl_onoff_local");
        XesWebManager.getInstance().init(XesApplicationUtil.application, XesApplicationUtil.INSTANCE.getDEBUG(), true);
        // Attaches the build's branch name as a user crash-message entry.
        PerformanceLoadManager.INSTANCE.setUserCrashMessage("App代码分支",XesApplicationUtil.INSTANCE.getCURRENT_BRANCH());
        LogUtil.e("market", XesApplicationUtil.INSTANCE.getCHANNEL_NAME());
    }

}
