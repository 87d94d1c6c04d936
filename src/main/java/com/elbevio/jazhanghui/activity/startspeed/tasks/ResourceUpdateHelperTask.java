/*
 * Startup task that reads local slim resource info through ResourceUpdateHelper, then starts
 * resource updating.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.download.util.ResourceUpdateHelper;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class ResourceUpdateHelperTask extends Task {

    @Override
    public void run() {
        ResourceUpdateHelper.getInstance().getLocalSlimInfo(false);

        /*
         * 启动资源更新
         */
        XesAppInitHelper.INSTANCE.initResourceUpdate();
    }
}
