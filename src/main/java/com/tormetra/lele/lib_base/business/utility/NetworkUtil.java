/*
 * Answers whether the device is online, and whether over Wi-Fi, from the connectivity service's
 * active network.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.tormetra.lele.lib_base.business.OnlineApplication;

public class NetworkUtil {

    private NetworkUtil() {
    }

    /**
     * A null context, a missing connectivity service and no active network all give null, which
     * each caller reads as offline.
     */
    private static NetworkInfo activeNetwork(Context context) {
        if (context == null) {
            return null;
        }
        ConnectivityManager cm = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        return cm == null ? null : cm.getActiveNetworkInfo();
    }

    /** Whether a network is connected. */
    public static boolean isNetAvailable(Context context) {
        NetworkInfo info = activeNetwork(context);
        // An active network can still be connecting, so isConnected is required.
        return info != null && info.isConnected();
    }

    /** Whether a network is connected, asked through the lele SDK's application. */
    public static boolean isNetAvailable() {
        // If the application is not set yet, the null context gives false.
        return isNetAvailable(OnlineApplication.APPLICATION);
    }

    /** Whether the connected network is Wi-Fi. */
    public static boolean isWifi(Context context) {
        NetworkInfo info = activeNetwork(context);
        return info != null && info.isConnected() && info.getType() == ConnectivityManager.TYPE_WIFI;
    }
}
