package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.wifi.WifiInfo;
import android.net.wifi.WifiManager;

/**
 * The classroom's network check. The tree holds its twin as lele's
 * {@code com.tormetra.lele.lib_base.business.utility.NetworkUtil}; this class asks it.
 */
public class NetworkUtil {

    private NetworkUtil() {
    }

    /** Whether a network is connected. */
    public static boolean isNetAvailable(Context context) {
        return com.tormetra.lele.lib_base.business.utility.NetworkUtil.isNetAvailable(context);
    }

    /**
     * The network's class as the class-readiness report names it: 1 2G, 2 3G, 3 4G, 4 5G, 10 Wi-Fi,
     * 0 none or unknown (the app's common NetworkUtil counts them so).
     */
    public static int getNetworkClass(Context context) {
        return com.garrora.xes.app.common.utils.NetworkUtil.getNetworkClass(context);
    }

    /**
     * The name of the network the device is on, as the cast panel shows it: the Wi-Fi's name (SSID,
     * without quotes), "有线网络" for Ethernet, "移动网络" for mobile data, "网络错误" when none is
     * connected.
     */
    public static String getNetWorkName(Context context) {
        ConnectivityManager cm = context == null ? null
                : (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo info = cm == null ? null : cm.getActiveNetworkInfo();
        if (info == null || !info.isConnected()) {
            return "网络错误";
        }
        switch (info.getType()) {
            case ConnectivityManager.TYPE_ETHERNET:
                return "有线网络";
            case ConnectivityManager.TYPE_WIFI:
                WifiManager wifi = (WifiManager) context.getApplicationContext().getSystemService(Context.WIFI_SERVICE);
                WifiInfo wifiInfo = wifi == null ? null : wifi.getConnectionInfo();
                String ssid = wifiInfo == null ? null : wifiInfo.getSSID();
                return ssid == null ? "" : ssid.replace("\"", "");
            default:
                return "移动网络";
        }
    }
}
