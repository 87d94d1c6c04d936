/*
 * Startup task that initializes online components once the app safe policy is agreed. It is
 * ordered after the Bcmpt and device tasks.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.InitOnline;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import java.util.ArrayList;
import java.util.List;

public class InitOnlineTask extends MainTask {

    @Override
    public void run() {
        // Without policy agreement this task completes without initializing anything.
        if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            InitOnline.initOnlineComponents(XesAPP.getApplicationInstance(), true);
        }
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(BcmptInitorTask.class);
        tasks.add(TalDeviceTask.class);
        return tasks;
    }
}
