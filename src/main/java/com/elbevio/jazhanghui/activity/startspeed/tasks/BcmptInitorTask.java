/*
 * Startup task that configures and initializes the BcmptInitor singleton. It runs after server
 * hosts, performance monitoring and ARouter are set up, and InitOnlineTask and InitSubjectTask
 * both list it as a prerequisite.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.picker.photo.widget.TakePhotoUtils;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;
import com.elbevio.cloudlearning.bcmpt.constant.ClConfig;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import java.util.ArrayList;
import java.util.List;

public class BcmptInitorTask extends MainTask {
    @Override
    public void run() {
        init();
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);
        tasks.add(ApmTask.class);
        tasks.add(InitARouterTask.class);
        return tasks;
    }

    /**
     * Public and static, so it can also be called outside the task graph. It returns at once,
     * changing nothing, until the app safe policy has been agreed.
     */
    public static void init() {
        if (!XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            return;
        }

        // The phone flag, file provider name and base URL are set on the singleton before init is
        // called on the next statement.
        BcmptInitor.getInstance().setXesPhone(true)
                .setXesFileProvider(TakePhotoUtils.getFileProviderName(XesAPP.getApplicationInstance()))
                .setXesBaseUrl(ClConfig.initXESHost(3));
        BcmptInitor.getInstance().init(XesAPP.getApplicationInstance(), 3);

    }
}
