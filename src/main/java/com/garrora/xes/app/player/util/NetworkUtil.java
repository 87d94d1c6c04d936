/*
 * Maps the active connection, read through the deprecated NetworkInfo API, to one of the three
 * codes below.
 */
package com.garrora.xes.app.player.util;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

/** The network a player streams over. Values chosen: NONE 0, WIFI 1, MOBILE 4 (the players warn before streaming on 4). */
public class NetworkUtil {
    public static final int NETWORK_NONE = 0;
    public static final int NETWORK_WIFI = 1;
    public static final int NETWORK_MOBILE = 4;

    @SuppressWarnings("deprecation")
    public static int getNetworkType(Context context) {
        // A null context, a missing manager or no connected network all give NETWORK_NONE.
        ConnectivityManager manager = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = manager == null ? null : manager.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return NETWORK_NONE;
        }
        // Any connected type other than Wi-Fi, such as Ethernet or Bluetooth, counts as
        // NETWORK_MOBILE.
        return info.getType() == ConnectivityManager.TYPE_WIFI ? NETWORK_WIFI : NETWORK_MOBILE;
    }
}
