/*
 * Startup task that initializes ARouter with the application instance. BcmptInitorTask lists it as
 * a prerequisite.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.alibaba.android.arouter.launcher.ARouter;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.app.XesAPP;

public class InitARouterTask extends MainTask {

    @Override
    public void run() {
        //初始化ARouter
        ARouter.init(XesAPP.getApplicationInstance());
    }
}
