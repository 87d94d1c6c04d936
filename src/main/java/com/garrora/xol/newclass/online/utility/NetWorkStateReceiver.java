/*
 * Receives connectivity broadcasts and hands the work to AppTaskServiceMan's IO task service. The
 * task sorts the network into none, Wi-Fi or other and passes that code to netStatus, which is
 * empty here and can be overridden by a subclass.
 */
package com.garrora.xol.newclass.online.utility;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tormetra.lele.lib_base.business.utility.NetworkUtil;
import com.garrora.xol.thread.AppTaskServiceMan;
import com.garrora.xol.thread.task.RunnableTask;

/**
 * 注册网络广播监听
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    public static final String TAG = "NetWorkStateReceiver";
    public static final String NET_CHANGE = "net_change";
    public static final String NET_TYPE = "net_type";
    public static final String NET_CHANGE_ACTION = "android.net.conn.CONNECTIVITY_CHANGE";

    @Override
    public void onReceive(final Context context, Intent intent) {
        // Because the check runs in a task on the IO service, netStatus runs on whatever thread
        // that service uses, not inside onReceive.
        AppTaskServiceMan.getInstance().getIOTaskService().execute(new RunnableTask(TAG) {
            @Override
            public void runTask() {
                // 0：无网络，10：wifi，11：非wifi
                int netState;
                // Codes are 0 for no network, 10 for Wi-Fi and 11 for any other connection.
                // Availability is tested first, so an unavailable Wi-Fi link still gives 0.
                if (!NetworkUtil.isNetAvailable(context)) {
                    netState = 0;
                } else if (NetworkUtil.isWifi(context)) {
                    netState = 10;
                } else {
                    netState = 11;
                }
                netStatus(netState);
            }
        });
    }

    /**
     * 网络监听
     *
     * @param netType 网络类型
     */
    public void netStatus(int netType) {

    }
}
