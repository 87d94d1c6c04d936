/*
 * Main-thread launch task whose run only delegates to XesAppInitHelper.INSTANCE.initNim.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class NimConfigInitTask extends MainTask {

    @Override
    public void run() {
        //网易云信
        XesAppInitHelper.INSTANCE.initNim();
    }

}
