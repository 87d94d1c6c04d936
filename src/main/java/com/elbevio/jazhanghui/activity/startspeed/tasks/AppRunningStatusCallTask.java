/*
 * Startup task with no declared prerequisites. It registers the shared AppRunningStatusCallbacks
 * singleton for activity lifecycle events on the application, then records a timing tag on the
 * application-start monitor.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.mvp.update.appstatus.AppRunningStatusCallbacks;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorConfig;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;

public class AppRunningStatusCallTask extends Task {
    @Override
    public void run() {
        //注册App前后台变更监听
        XesAPP.getInstance().registerActivityLifecycleCallbacks(AppRunningStatusCallbacks.getInstance());
        //时间埋点
        TimeMonitorManager.getInstance().getTimeMonitor(TimeMonitorConfig.TIME_MONITOR_ID_APPLICATION_START).recordingTimeTag("Time-Application-前后监听---");
    }
}
