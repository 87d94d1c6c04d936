/*
 * Receives broadcasts and reports, through a settable callback, whether an active network is
 * connected. Each broadcast queues one task on the IO task service. That task reads the
 * connectivity state and calls onNetworkConnect or onNetorkDisconnect. Without a callback, the
 * result is dropped.
 */
package com.garrora.xol.newclass.business.courseready;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.garrora.xol.base.business.OnlineApplication;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

public class NetWorkChangeReceiver extends BroadcastReceiver {

    private NetWorkStateCallback callback;

    @Override
    public void onReceive(Context context, Intent intent) {
        // The check runs as a task on the IO task service, so callbacks are not called from
        // onReceive itself. No active network, or one not yet connected, counts as disconnected.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask("NetWorkStateReceiver") {
            @Override
            public void runTask() {
                ConnectivityManager connectivityManager = (ConnectivityManager) OnlineApplication.APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE);
                NetworkInfo activeNetInfo = connectivityManager.getActiveNetworkInfo();
                // Read once into a local, so the null check and the call use the same reference
                // even if setCallback runs in between.
                NetWorkStateCallback cb = callback;

                if (activeNetInfo == null || !activeNetInfo.isConnected()) {
                    if (cb!=null){
                        cb.onNetorkDisconnect();
                    }
                } else {
                    if (cb!=null){
                        cb.onNetworkConnect();
                    }
                }
            }
        });
    }

    /**
     * Accepts null, which leaves later checks running but reporting nothing.
     */
    public void setCallback(NetWorkStateCallback callback) {
        this.callback = callback;
    }

    public interface NetWorkStateCallback{
        void onNetworkConnect();
        void onNetorkDisconnect();
    }
}
