/*
 * Launch task that calls TrackUtil.abtest with true and does nothing else.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.xeslaunchstarter.Task;
import com.elbevio.jazhanghui.activity.utils.TrackUtil;

public class TrackUtilAbtestTask extends Task {

    @Override
    public void run() {
        TrackUtil.abtest(true);
    }

}
