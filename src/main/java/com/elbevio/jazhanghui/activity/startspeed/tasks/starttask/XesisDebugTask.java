/*
 * Launch task that writes false to the XESisDebug preference each time it runs.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks.starttask;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;

public class XesisDebugTask extends Task {

    @Override
    public void run() {
        //false即重置配置
        PreferenceUtil.put("XESisDebug", false);
    }

}
