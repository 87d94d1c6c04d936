/*
 * Startup task that calls TrackUtil.abtest with true when the launcher runs it.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

public class TrackUtilAbtestTask extends Task {

    @Override
    public void run() {
        TrackUtil.abtest(true);
    }
}
