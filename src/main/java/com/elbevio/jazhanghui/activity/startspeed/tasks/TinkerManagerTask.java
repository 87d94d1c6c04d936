/*
 * Main-thread launch task whose run only calls TinkerManager.setReportLoadPatchOnCreate.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import com.garrora.xes.app.hotfix.TinkerManager;
import com.garrora.xes.app.xeslaunchstarter.MainTask;

public class TinkerManagerTask extends MainTask {

    @Override
    public void run() {
        //进来的话算加载成功
        TinkerManager.setReportLoadPatchOnCreate();
    }
}
