package com.garrora.xol.newclass.miracast.manager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Tells the cast panel when the network changes (connectivity or the Wi-Fi hotspot), so that it
 * shows the Wi-Fi the device is on; the panel registers it for those broadcasts.
 */
public class NetworkReceiver extends BroadcastReceiver {

    private IUIUpdateListener mUIListener;

    public void setUIListener(IUIUpdateListener listener) {
        mUIListener = listener;
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        IUIUpdateListener listener = mUIListener;
        if (listener != null) {
            listener.onNetChanged();
        }
    }
}
