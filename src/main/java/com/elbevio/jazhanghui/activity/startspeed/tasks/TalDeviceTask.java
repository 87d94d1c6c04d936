/*
 * Launch task whose run only delegates to XesAppInitHelper.INSTANCE.initTalDeviceSdk.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.utils.XesAppInitHelper;

public class TalDeviceTask extends Task {

    @Override
    public void run() {
        XesAppInitHelper.INSTANCE.initTalDeviceSdk();
    }
}
