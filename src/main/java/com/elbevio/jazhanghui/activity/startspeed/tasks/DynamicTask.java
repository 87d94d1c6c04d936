/*
 * Startup task that initializes the dynamic resource manager with the application instance.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.dynamic.skin.DynamicResourceManager;
import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.app.XesAPP;

public class DynamicTask extends MainTask {
    @Override
    public void run() {
        DynamicResourceManager.init(XesAPP.getApplicationInstance());
    }
}
