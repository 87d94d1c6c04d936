/*
 * Launch task that reads local slim info through ResourceUpdateHelper with false, then starts
 * resource updating through XesAppInitHelper, in that order.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.download.util.ResourceUpdateHelper;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class ResourceUpdateHelperTask extends Task {

    @Override
    public void run() {
        ResourceUpdateHelper.getInstance().getLocalSlimInfo(false);

        //初始化资源更新
        XesAppInitHelper.INSTANCE.initResourceUpdate();
    }

}
