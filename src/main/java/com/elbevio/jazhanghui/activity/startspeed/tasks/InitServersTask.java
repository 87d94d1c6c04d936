/*
 * Startup task that picks the app and H5 server configuration before most other tasks run. Several
 * tasks list it as a prerequisite. It parses two JSON strings saved in preferences into
 * ChangeServers objects and stores them on the application. If nothing saved parses, or reading or
 * parsing throws, it stores defaults built from the init_server string resource and two fixed
 * URLs. A timing tag is recorded in every case.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.common.utils.GsonUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.business.model.ChangeServers;
import com.elbevio.jazhanghui.activity.R;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorConfig;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;

public class InitServersTask extends MainTask {

    @Override
    public void run() {
        try {
            String serversJson = PreferenceUtil.getStr("current_servers");
            ChangeServers changeServers = GsonUtil.gson().fromJson(serversJson, ChangeServers.class);
            String h5ServersJson = PreferenceUtil.getStr("h5_current_servers");
            ChangeServers changeH5Servers = GsonUtil.gson().fromJson(h5ServersJson, ChangeServers.class);
            // Only the app server value decides which branch runs. If it parsed, the H5 value is
            // stored as parsed, with no separate null check.
            if (changeServers != null) {
                XesAPP.getInstance().setTaskCurrentServers(changeServers);
                XesAPP.getInstance().setH5CurrentServers(changeH5Servers);
            } else {
                XesAPP.getInstance().setTaskCurrentServers(new ChangeServers(XesAPP.getApplicationInstance().getResources().getString(R.string.init_server), "https://app.service.example"));
                XesAPP.getInstance().setH5CurrentServers(new ChangeServers(XesAPP.getApplicationInstance().getResources().getString(R.string.init_server), "https://mobile.service.example"));
            }
        } catch (Exception e) {
            e.printStackTrace();
            // The fallback reads resources through the task's inherited mContext rather than
            // XesAPP.getApplicationInstance().
            XesAPP.getInstance().setTaskCurrentServers(new ChangeServers(mContext.getResources().getString(R.string.init_server), "https://app.service.example"));
            XesAPP.getInstance().setH5CurrentServers(new ChangeServers(mContext.getResources().getString(R.string.init_server), "https://mobile.service.example"));
        }
        TimeMonitorManager.getInstance().getTimeMonitor(TimeMonitorConfig.TIME_MONITOR_ID_APPLICATION_START).recordingTimeTag("Time-Application-初始化host---");
    }

}
