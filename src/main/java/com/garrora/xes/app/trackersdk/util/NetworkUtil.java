package com.garrora.xes.app.trackersdk.util;

import android.content.Context;

/** The tracker's view of the connection (the app's NetworkUtil). */
public class NetworkUtil {
    public static boolean isWifi(Context context) {
        return com.garrora.xes.app.common.utils.NetworkUtil.isWifi(context);
    }

    /** 1 2G, 2 3G, 3 4G, 4 5G, 10 wifi, 0 none. */
    public static int getNetworkClass(Context context) {
        return com.garrora.xes.app.common.utils.NetworkUtil.getNetworkClass(context);
    }
}
