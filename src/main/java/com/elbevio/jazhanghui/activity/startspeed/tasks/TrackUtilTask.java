/*
 * Main-thread launch task that initializes TrackUtil after InitServersTask has run. It does so
 * only if the user has agreed to the safety policy; otherwise run does nothing.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

import java.util.ArrayList;
import java.util.List;

public class TrackUtilTask extends MainTask {

    @Override
    public void run() {
        if (XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed()) {
            // The agreement flag is read again here, so it is true unless it changed since the
            // check above.
            TrackUtil.init(XesAPP.getApplicationInstance(), false, XesAppInitHelper.INSTANCE.isAppSafePolicyAgreed());
        }
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);
        return tasks;
    }
}
