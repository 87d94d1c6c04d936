/*
 * Launch task that initializes the live-pull manager with the application context. It then logs a
 * line and records a timing tag on time monitor 1, marking how far startup has got at this point.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.common.utils.LogUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;
import com.garrora.xes.library.livepull.XesLivePullManager;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.startspeed.TimeMonitorManager;

public class XesLivePullManagerTask extends Task {
    @Override
    public void run() {
        XesLivePullManager.init(XesAPP.getApplicationInstance(), true);
        LogUtil.i("XesLivePullManagerTask","直播初始化");
        TimeMonitorManager.getInstance().getTimeMonitor(1).recordingTimeTag("Time-Application-直播---");
    }
}
