/*
 * Startup task that copies the app's DEBUG flag into the XESisDebug preference, overwriting the
 * stored value on each run.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.xeslaunchstarter.Task;

public class XesisDebugTask extends Task {

    @Override
    public void run() {
        PreferenceUtil.put("XESisDebug", XesApplicationUtil.INSTANCE.getDEBUG());
    }
}
