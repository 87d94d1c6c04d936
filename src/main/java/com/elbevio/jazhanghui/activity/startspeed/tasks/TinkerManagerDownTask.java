/*
 * Main-task startup step that initialises the Tinker manager through XesAppInitHelper.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class TinkerManagerDownTask extends MainTask {

    @Override
    public void run() {
        XesAppInitHelper.INSTANCE.initTinkerManager();
    }

}
