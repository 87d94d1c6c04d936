/*
 * Classifies the active connection from ConnectivityManager's network info as none, Wi-Fi
 * (Ethernet counted too), or a mobile generation chosen by the network subtype. Subtypes not
 * listed give MOBILE. isWifi and isNetAvailable are shortcuts over the same info.
 */
package com.garrora.xes.xesapm.utils

import android.content.Context
import android.net.ConnectivityManager
import android.telephony.TelephonyManager

/** The device's network as the APM reports it ("access" of a packet's header). */
object NetworkUtil {

    enum class NetworkType(val value: String) {
        NONE("none"), WIFI("wifi"), MOBILE_2G("2g"), MOBILE_3G("3g"), MOBILE_4G("4g"), MOBILE_5G("5g"), MOBILE("mobile")
    }

    @JvmStatic
    fun isNetAvailable(context: Context): Boolean {
        // A null manager or no active network counts as unavailable.
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm?.activeNetworkInfo
        return info != null && info.isConnected
    }

    @JvmStatic
    fun isWifi(context: Context): Boolean = getNetworkType(context) == NetworkType.WIFI

    @JvmStatic
    fun getNetworkType(context: Context): NetworkType {
        val cm = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager?
        val info = cm?.activeNetworkInfo
        if (info == null || !info.isConnected) return NetworkType.NONE
        // Ethernet is reported as WIFI, so isWifi is true on a wired connection too.
        if (info.type == ConnectivityManager.TYPE_WIFI || info.type == ConnectivityManager.TYPE_ETHERNET) return NetworkType.WIFI
        // The subtype decides only for connections that are not Wi-Fi or Ethernet.
        // NETWORK_TYPE_HSPA gives "3g", and any subtype not listed gives "mobile".
        return when (info.subtype) {
            TelephonyManager.NETWORK_TYPE_GPRS, TelephonyManager.NETWORK_TYPE_EDGE, TelephonyManager.NETWORK_TYPE_CDMA,
            TelephonyManager.NETWORK_TYPE_1xRTT, TelephonyManager.NETWORK_TYPE_IDEN -> NetworkType.MOBILE_2G
            TelephonyManager.NETWORK_TYPE_UMTS, TelephonyManager.NETWORK_TYPE_EVDO_0, TelephonyManager.NETWORK_TYPE_EVDO_A,
            TelephonyManager.NETWORK_TYPE_HSDPA, TelephonyManager.NETWORK_TYPE_HSUPA, TelephonyManager.NETWORK_TYPE_HSPA,
            TelephonyManager.NETWORK_TYPE_EVDO_B, TelephonyManager.NETWORK_TYPE_EHRPD, TelephonyManager.NETWORK_TYPE_HSPAP -> NetworkType.MOBILE_3G
            TelephonyManager.NETWORK_TYPE_LTE -> NetworkType.MOBILE_4G
            TelephonyManager.NETWORK_TYPE_NR -> NetworkType.MOBILE_5G
            else -> NetworkType.MOBILE
        }
    }
}
