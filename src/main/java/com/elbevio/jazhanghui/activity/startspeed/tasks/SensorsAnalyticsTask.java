/*
 * Launch task whose run does nothing, so scheduling it performs no work.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;

public class SensorsAnalyticsTask extends Task {

    @Override
    public void run() {
    }

}
