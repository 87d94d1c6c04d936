/*
 * Startup task that registers named base URLs with RetrofitUrlManager. Two upload hosts and the
 * APM host are fixed strings. The two live-server entries are looked up from the application under
 * the same names they are registered with. It then records a timing tag.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.net.retrofit_url.RetrofitUrlManager;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorConfig;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;

import java.util.ArrayList;
import java.util.List;

public class InItRetrofitUrlsTask extends MainTask {
    @Override
    public void run() {
        RetrofitUrlManager.getInstance().putDomain("qiniu_upload", "https://upload.qiniu.com");
        RetrofitUrlManager.getInstance().putDomain("oss_upload", "https://upload.platform.example");
        // getCurrentLiveServerHost depends on the server lists stored by InitServersTask, hence
        // the dependency declared below.
        RetrofitUrlManager.getInstance().putDomain("xes_live", XesAPP.getInstance().getCurrentLiveServerHost("xes_live"));
        RetrofitUrlManager.getInstance().putDomain("xes_live_zk", XesAPP.getInstance().getCurrentLiveServerHost("xes_live_zk"));
        RetrofitUrlManager.getInstance().putDomain("xes_apm", "https://apm.platform.example");
        TimeMonitorManager.getInstance().getTimeMonitor(TimeMonitorConfig.TIME_MONITOR_ID_APPLICATION_START).recordingTimeTag("Time-Application-初始化retorfit---");
    }

    @Override
    public List<Class<? extends Task>> dependsOn() {
        List<Class<? extends Task>> tasks = new ArrayList<>();
        tasks.add(InitServersTask.class);
        return tasks;
    }
}
