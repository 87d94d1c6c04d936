/*
 * A broadcast receiver that forwards connectivity-change intents to the ReceiverCallback set
 * through setCallback and ignores every other action.
 */
package com.garrora.xol.newclass.newclassroom.network;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;

import com.garrora.xol.base.business.utility.LogUtil;

/**
 * 广播接收者（监听网络状态变化）
 */
public class NetworkReceiver extends BroadcastReceiver {
    private ReceiverCallback callback;

    public void setCallback(ReceiverCallback callback) {
        this.callback = callback;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        if (ConnectivityManager.CONNECTIVITY_ACTION.equals(intent.getAction())) {
            LogUtil.d("network", () -> "---- 广播网络变化 ----");
            // Copied to a local so that a concurrent setCallback cannot swap the callback out
            // between the null check and the call.
            ReceiverCallback callback = this.callback;
            if (callback != null) {
                callback.onChange();
            }
        }
    }
}
