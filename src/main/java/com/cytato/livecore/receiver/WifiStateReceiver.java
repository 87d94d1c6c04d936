package com.cytato.livecore.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.cytato.livecore.WcrContext;
import com.cytato.livecore.model.WcrClassJoinInfo;
import com.cytato.livecore.utils.CoreLog;

/**
 * Registered while the user is in a room: writes each change of the device's network (its type and whether it
 * is connected) to the room's log, with the user and class it happened in.
 */
public class WifiStateReceiver extends BroadcastReceiver {
    private final WcrContext wcrContext;

    public WifiStateReceiver(WcrContext wcrContext) {
        this.wcrContext = wcrContext;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        String network = info == null ? "none" : info.getTypeName();
        boolean connected = info != null && info.isConnected();
        WcrClassJoinInfo join = wcrContext == null ? null : wcrContext.getClassJoinInfo();
        String user = join != null && join.getUser() != null ? join.getUser().getUserId() : "-";
        String room = join != null && join.getClassInfo() != null ? join.getClassInfo().getRealClassID() : "-";
        CoreLog.logInfo("network changed: %s connected=%s (user %s, class %s)", network, connected, user, room);
    }
}
