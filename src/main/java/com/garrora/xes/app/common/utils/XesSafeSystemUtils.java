package com.garrora.xes.app.common.utils;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;

import com.garrora.xes.app.common.utils.ecryption.AES;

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

    /** Request text encrypted for the API (as getAesStr). */
    public static String encryptByAes(String plain) {
        return getAesStr(plain);
    }

    /** A response encryptByAes made, decrypted; null when it is not such a text. */
    public static String decryptByAes(String encrypted) {
        return encrypted == null ? null : AES.decrypt(encrypted, JNIUtil.getAesKey());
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
}
