/*
 * Reads the device's current network state from the application object's ConnectivityManager and
 * returns it either as a boolean or as a NetType value. getType looks only at the active network's
 * transport and returns a mode flag alone, never a generation. getType2 uses the older NetworkInfo
 * API and can add 2G to 5G bits for cellular networks. NetworkHelper calls getType whenever it
 * needs a fresh type.
 */
package com.garrora.xol.newclass.newclassroom.network;

import android.content.Context;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.telephony.TelephonyManager;

import com.garrora.xol.base.business.OnlineApplication;

public class NetworkUtil {

    /**
     * 是否有网络连接
     *
     * @param context 上下文
     * @return true，有连接；false，没连接
     */
    public static boolean isConnected(Context context) {
        // The context is only null-checked; the service itself is taken from the application
        // object.
        if (context == null) {
            return false;
        }
        ConnectivityManager connectivityManager = (ConnectivityManager) OnlineApplication.APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return false;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        if (activeNetworkInfo == null) {
            return false;
        }
        // Both conditions are required, so a network that exists but is still connecting counts as
        // not connected.
        return activeNetworkInfo.isAvailable() && activeNetworkInfo.isConnected();
    }


    /**
     * 获取网络类型
     *
     * @return 见 NetType
     */
    public static int getType() {
        try {
            ConnectivityManager connectivityManager = (ConnectivityManager) OnlineApplication.APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE);
            if (connectivityManager == null) {
                return NetType.NONE;
            }

            // A null result means there is no active network, and control falls through to the
            // NONE at the end.
            Network network = connectivityManager.getActiveNetwork();
            if (network != null) {
                NetworkCapabilities capabilities = connectivityManager.getNetworkCapabilities(network);
                if (capabilities != null) {
                    // The first matching transport wins, so a network that reports both WiFi and
                    // cellular transports gives WIFI.
                    if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return NetType.WIFI;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return NetType.CELLULAR;
                    } else if (capabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return NetType.ETHERNET;
                    } else {
                        return NetType.UNKNOWN;
                    }
                } else {
                    // An active network that has no capabilities is treated as no network.
                    return NetType.NONE;
                }
            }
        } catch (Exception e) {
            // Any exception while querying gives UNKNOWN rather than NONE, so callers see a
            // network of unknown kind instead of a disconnect.
            return NetType.UNKNOWN;
        }
        return NetType.NONE;
    }


    /**
     * 获取网络类型
     * - 2G
     * - 3G
     * - 4G
     * - 5G
     * - WIFI
     * - NONE 没网
     * - UNKNOWN 未知网络类型
     *
     * @param context 上下文
     * @return 见 NetType
     */
    @Deprecated
    public static int getType2(Context context) {
        // Used only by the final isConnected call.
        final Context appContext = context.getApplicationContext();

        ConnectivityManager connectivityManager = (ConnectivityManager) OnlineApplication.APPLICATION.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager == null) {
            return NetType.NONE;
        }

        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        // Returns NONE before any transport check when the active network is missing or not
        // available.
        if (activeNetworkInfo == null || !activeNetworkInfo.isAvailable()) {
            return NetType.NONE;
        }

        {// handle the WiFi network
            NetworkInfo wifiNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            if (wifiNetworkInfo != null) {
                NetworkInfo.State state = wifiNetworkInfo.getState();
                // A WiFi network that is connected or still connecting takes priority over
                // cellular.
                if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                    return NetType.WIFI;
                }
            }
        }

        // handle the cellular network
        NetworkInfo mobileNetworkInfo = connectivityManager.getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
        if (mobileNetworkInfo != null) {
            NetworkInfo.State state = mobileNetworkInfo.getState();
            if (state == NetworkInfo.State.CONNECTED || state == NetworkInfo.State.CONNECTING) {
                int subtype = mobileNetworkInfo.getSubtype();
                String subtypeName = mobileNetworkInfo.getSubtypeName();

                switch (subtype) {
                    case TelephonyManager.NETWORK_TYPE_1xRTT: // ~ 50-100 kbps 2G
                    case TelephonyManager.NETWORK_TYPE_GPRS: // ~ 100 kbps 2G
                    case TelephonyManager.NETWORK_TYPE_EDGE: // ~ 50-100 kbps 2G
                    case TelephonyManager.NETWORK_TYPE_IDEN: // ~ 25 kbps 2G
                    case TelephonyManager.NETWORK_TYPE_CDMA: // ~ 14-64 kbps 2G
                    case TelephonyManager.NETWORK_TYPE_GSM: // 2G
                        // UNKNOWN is 0, so OR-ing it in changes nothing. The result is the
                        // cellular mode bit plus one generation bit, e.g. 131072 | 1 = 131073 for
                        // 2G, which getName reports as "Mobile 2G"; LTE likewise gives 131072 | 4
                        // = 131076.
                        return NetType.UNKNOWN | NetType.CELLULAR | NetType.MOBILE_2G;

                    //3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_0: // ~ 400-1000 kbps 3G
                    case TelephonyManager.NETWORK_TYPE_UMTS: // ~ 400-7000 kbps 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_A: // ~ 600-1400 kbps 3G
                    case TelephonyManager.NETWORK_TYPE_HSDPA: // ~ 2-14 Mbps 3G
                    case TelephonyManager.NETWORK_TYPE_HSUPA: // ~ 1-23 Mbps 3G
                    case TelephonyManager.NETWORK_TYPE_HSPA: // ~ 700-1700 kbps 3G
                    case TelephonyManager.NETWORK_TYPE_EVDO_B: // ~ 5 Mbps 3G
                    case TelephonyManager.NETWORK_TYPE_EHRPD: // ~ 1-2 Mbps 3G
                    case TelephonyManager.NETWORK_TYPE_HSPAP: // ~ 10-20 Mbps 3G
                    case TelephonyManager.NETWORK_TYPE_IWLAN:
                        return NetType.UNKNOWN | NetType.CELLULAR | NetType.MOBILE_3G;

                    //4G
                    case TelephonyManager.NETWORK_TYPE_LTE: // ~ 10+ Mbps 4G
                        return NetType.UNKNOWN | NetType.CELLULAR | NetType.MOBILE_4G;

                    //5G
                    case TelephonyManager.NETWORK_TYPE_NR: // 5G
                        return NetType.UNKNOWN | NetType.CELLULAR | NetType.MOBILE_5G;

                    // Unknown
                    case TelephonyManager.NETWORK_TYPE_UNKNOWN:
                    default:
                        // Unknown or unlisted subtypes are matched by name, ignoring case, against
                        // three 3G names. Anything else is reported as cellular with no generation
                        // bit, which getName shows as "Mobile".
                        if (subtypeName.equalsIgnoreCase("TD-SCDMA")
                                || subtypeName.equalsIgnoreCase("WCDMA")
                                || subtypeName.equalsIgnoreCase("CDMA2000")) {
                            return NetType.UNKNOWN | NetType.CELLULAR | NetType.MOBILE_3G;
                        } else {
                            return NetType.UNKNOWN | NetType.CELLULAR;
                        }
                }
            }
        }

        // Reached when neither WiFi nor cellular is connected or connecting, for example on
        // ethernet. A connected active network is then reported as UNKNOWN, and anything else as
        // NONE.
        if (isConnected(appContext)) {
            return NetType.UNKNOWN;
        }
        return NetType.NONE;
    }
}
