package com.garrora.xes.app.common.utils;

import android.content.Context;
import android.content.SharedPreferences;
import android.provider.Settings;
import android.content.res.Configuration;
import android.os.Build;

import com.garrora.xes.app.common.utils.ecryption.AES;

import java.util.UUID;

/**
 * Device and system facts read once per process ("app only") and handed out from then on, plain
 * or encrypted for sending. Encryption is AES with the app's key (JNIUtil.getAesKey).
 */
public class XesSafeSystemUtils {

    private static volatile String manufacturer;
    private static volatile String model;
    private static volatile String release;
    private static volatile String osBuild;

    /** The text AES-encrypted with the app's key (Base64); null stays null. */
    public static String getAesStr(String plain) {
        return plain == null ? null : AES.encrypt(plain, JNIUtil.getAesKey());
    }

    /** The maker (Build.MANUFACTURER). */
    public static String xesAppOnlySm(Context context, boolean encrypt) {
        if (manufacturer == null) {
            manufacturer = Build.MANUFACTURER;
        }
        return encrypt ? getAesStr(manufacturer) : manufacturer;
    }

    /** The model (Build.MODEL). */
    public static String xesAppOnlyDb(Context context, boolean encrypt) {
        if (model == null) {
            model = Build.MODEL;
        }
        return encrypt ? getAesStr(model) : model;
    }

    /** The Android version (Build.VERSION.RELEASE). */
    public static String xesAppOnlyV(Context context, boolean encrypt) {
        if (release == null) {
            release = Build.VERSION.RELEASE;
        }
        return encrypt ? getAesStr(release) : release;
    }

    /** The system build's name (Build.DISPLAY). */
    public static String xesAppOnlyVn(Context context, boolean encrypt) {
        if (osBuild == null) {
            osBuild = Build.DISPLAY;
        }
        return encrypt ? getAesStr(osBuild) : osBuild;
    }

    public static boolean isEmui() {
        return "HUAWEI".equalsIgnoreCase(Build.MANUFACTURER) || "HONOR".equalsIgnoreCase(Build.MANUFACTURER);
    }

    public static boolean isMiui() {
        return "Xiaomi".equalsIgnoreCase(Build.MANUFACTURER);
    }

    /** A large or extra-large screen. */
    public static boolean isTablet(Context context) {
        return (context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK)
                >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }

    private static volatile String deviceId;
    private static volatile String androidId;

    /** Request text encrypted for the API (as getAesStr). */
    public static String encryptByAes(String plain) {
        return getAesStr(plain);
    }

    /** What getAesStr made, back as plain text; null when it is not such a text. */
    public static String decryptByAes(String encrypted) {
        return encrypted == null ? null : AES.decrypt(encrypted, JNIUtil.getAesKey());
    }

    /** This install's device id: a random UUID made on first use and kept in private storage. */
    public static String xesAppOnlyDv(Context context, boolean encrypt) {
        if (deviceId == null) {
            synchronized (XesSafeSystemUtils.class) {
                if (deviceId == null) {
                    SharedPreferences sp = context.getApplicationContext().getSharedPreferences("xes_device", Context.MODE_PRIVATE);
                    String id = sp.getString("dv", null);
                    if (id == null) {
                        id = UUID.randomUUID().toString().replace("-", "");
                        sp.edit().putString("dv", id).commit();
                    }
                    deviceId = id;
                }
            }
        }
        return encrypt ? getAesStr(deviceId) : deviceId;
    }

    public static String xesAppOnlyDv(Context context) {
        return xesAppOnlyDv(context, false);
    }

    public static String xesAppOnlySm(Context context) {
        return xesAppOnlySm(context, false);
    }

    public static String xesAppOnlyV(Context context) {
        return xesAppOnlyV(context, false);
    }

    /** The brand (Build.BRAND). */
    public static String xesAppOnlyBm(Context context, boolean encrypt) {
        return encrypt ? getAesStr(Build.BRAND) : Build.BRAND;
    }

    /** Settings.Secure.ANDROID_ID. */
    public static String xesAppOnlyAd(Context context, boolean encrypt) {
        if (androidId == null) {
            androidId = Settings.Secure.getString(context.getContentResolver(), Settings.Secure.ANDROID_ID);
        }
        return encrypt ? getAesStr(androidId) : androidId;
    }

    /** The network now: "wifi", "2G", "3G", "4G", "5G" or "none". */
    public static String xesAppOnlyNs(Context context, boolean encrypt) {
        String ns;
        switch (NetworkUtil.getNetworkClass(context)) {
            case NetworkUtil.NETWORK_WIFI:
                ns = "wifi";
                break;
            case NetworkUtil.NETWORK_CLASS_2_G:
                ns = "2G";
                break;
            case NetworkUtil.NETWORK_CLASS_3_G:
                ns = "3G";
                break;
            case NetworkUtil.NETWORK_CLASS_4_G:
                ns = "4G";
                break;
            case NetworkUtil.NETWORK_CLASS_5_G:
                ns = "5G";
                break;
            default:
                ns = NetworkUtil.isNetAvailable(context) ? "unknown" : "none";
                break;
        }
        return encrypt ? getAesStr(ns) : ns;
    }

    public static String xesAppOnlyNs(Context context) {
        return xesAppOnlyNs(context, false);
    }
}
