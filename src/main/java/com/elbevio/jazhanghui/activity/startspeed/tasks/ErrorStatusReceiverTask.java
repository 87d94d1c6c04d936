/*
 * Startup task that registers an ErrorStatusReceiver on the application context for one custom
 * broadcast action.
 */
package com.elbevio.jazhanghui.activity.startspeed.tasks;

import android.content.IntentFilter;

import com.garrora.xes.app.xeslaunchstarter.MainTask;
import com.elbevio.jazhanghui.activity.app.XesAPP;
import com.elbevio.jazhanghui.activity.common.http.ErrorStatusReceiver;

public class ErrorStatusReceiverTask extends MainTask {

    @Override
    public void run() {
        //监听非正常业务
        IntentFilter filter = new IntentFilter();
        // Only broadcasts carrying exactly this action string reach the receiver.
        filter.addAction("com.garrora.xes.app.error_status_action");
        XesAPP.getApplicationInstance().registerReceiver(new ErrorStatusReceiver(), filter);
    }
}
