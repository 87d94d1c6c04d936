package com.garrora.xes.xesapm.utils;

import android.annotation.SuppressLint;
import android.os.Build;
import android.provider.Settings;

import com.garrora.xes.xesapm.ApmInstance;

/**
 * Device facts the APM reports, read in one place: brand, model, Android version and an id for
 * the device (ANDROID_ID, read once).
 */
public class PrivacyUtils {
    private static String deviceId;

    public static String getDeviceBrand() {
        return Build.BRAND;
    }

    public static String getSystemModel() {
        return Build.MODEL;
    }

    public static String getSystemVersion() {
        return Build.VERSION.RELEASE;
    }

    @SuppressLint("HardwareIds")
    public static synchronized String getDeviceId() {
        if (deviceId == null) {
            String id = Settings.Secure.getString(ApmInstance.INSTANCE.application.getContentResolver(),
                    Settings.Secure.ANDROID_ID);
            deviceId = id == null ? "" : id;
        }
        return deviceId;
    }
}
