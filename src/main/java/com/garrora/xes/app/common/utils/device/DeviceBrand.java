package com.garrora.xes.app.common.utils.device;

import android.os.Build;

/** The maker of the device the app runs on. */
public class DeviceBrand {

    public static boolean isHuaWei() {
        return "huawei".equalsIgnoreCase(Build.MANUFACTURER) || "huawei".equalsIgnoreCase(Build.BRAND);
    }
}
