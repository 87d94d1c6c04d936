/*
 * Startup task that initializes performance monitoring on the application instance. It is listed
 * to follow the server-host, Retrofit-domain and device tasks, and BcmptInitorTask in turn lists
 * it as a prerequisite.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.performance.PerformanceLoadManager;

import java.util.ArrayList;
import java.util.List;

public class ApmTask extends MainTask {
    @Override
    public void run() {
        apmInit();
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        // These classes are the tasks this one is ordered after. The host and domain tables they
        // fill are set before monitoring starts.
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);
        tasks.add(InItRetrofitUrlsTask.class);
        tasks.add(TalDeviceTask.class);
        return tasks;
    }

    private void apmInit(){
        //性能监控初始化
        PerformanceLoadManager.INSTANCE.doInit(XesAPP.getApplicationInstance(), false);
    }

}
