/*
 * Startup task that sets up the Business module and then login. It chains the current server host,
 * an app business implementation and a tracker into the Business singleton with debug off. It then
 * initializes XesLogin and records a timing tag.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.garrora.xes.xeslogin.XesLogin;
import com.elbevio.business.Business;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.login.login.XesTracker;
import com.elbevio.jazhanghui.activity.startspeed.tasks.impl.AppBusinessImpl;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorConfig;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;

import java.util.ArrayList;
import java.util.List;

public class BusinessTask extends Task {
    @Override
    public void run() {
        // getCurrentServerHost reads the servers that InitServersTask stores, which is why that
        // task is listed as a prerequisite.
        Business.getInstance()
                .host(XesAPP.getInstance().getCurrentServerHost())
                .appBusiness(new AppBusinessImpl())
                .tracker(new XesTracker())
                .debug(false)
                .init(XesAPP.application);
        // Login is initialized only after Business.init has returned in the chain above.
        XesLogin.getInstance().init();
        TimeMonitorManager.getInstance().getTimeMonitor(TimeMonitorConfig.TIME_MONITOR_ID_APPLICATION_START).recordingTimeTag("Time-Application-登陆---");
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        // Needs hosts, Retrofit domains and HTTP DNS set up before it runs.
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);
        tasks.add(InItRetrofitUrlsTask.class);
        tasks.add(HttpDNSUtilTask.class);
        return tasks;
    }
}
