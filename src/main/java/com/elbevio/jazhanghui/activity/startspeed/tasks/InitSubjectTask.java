/*
 * Startup task that initializes subject components. It is ordered after BcmptInitorTask.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.InitSubject;
import com.elbevio.jazhanghui.activity.app.XesAPP;

import java.util.ArrayList;
import java.util.List;

public class InitSubjectTask extends Task {
    @Override
    public void run() {
        InitSubject.initSubjectComponents();
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(BcmptInitorTask.class);
        return tasks;
    }
}
