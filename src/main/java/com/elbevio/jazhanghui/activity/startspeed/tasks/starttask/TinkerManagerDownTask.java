/*
 * Main-thread launch task whose run only delegates to XesAppInitHelper.INSTANCE.initTinkerManager.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class TinkerManagerDownTask extends MainTask {

    @Override
    public void run() {
        //下载补丁
        XesAppInitHelper.INSTANCE.initTinkerManager();
    }
}
