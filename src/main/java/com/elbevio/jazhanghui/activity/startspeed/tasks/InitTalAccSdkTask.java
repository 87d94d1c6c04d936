/*
 * Startup task that initializes the accelerator SDK through XesAppInitHelper. It is ordered after
 * InitServersTask, so the server configuration is stored first.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import java.util.ArrayList;
import java.util.List;

public class InitTalAccSdkTask extends Task {

    @Override
    public void run() {
        XesAppInitHelper.INSTANCE.initTalAccSDK();
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);
        return tasks;
    }
}
