package com.garrora.xes.plugin.classgroup.utils;

import android.os.Build;

/**
 * Which maker's system the phone runs: "sys_miui" on Xiaomi's MIUI (whose screenshots the observer finds in their
 * own folder), "sys_emui" on Huawei's, "sys_flyme" on Meizu's, else "sys_other".
 */
public class PhoneSystemUtil {

    public static final String SYS_MIUI = "sys_miui";
    public static final String SYS_EMUI = "sys_emui";
    public static final String SYS_FLYME = "sys_flyme";
    public static final String SYS_OTHER = "sys_other";

    public static String getSystem() {
        String maker = Build.MANUFACTURER == null ? "" : Build.MANUFACTURER.toLowerCase();
        if (maker.contains("xiaomi") || maker.contains("redmi")) {
            return SYS_MIUI;
        }
        if (maker.contains("huawei") || maker.contains("honor")) {
            return SYS_EMUI;
        }
        if (maker.contains("meizu")) {
            return SYS_FLYME;
        }
        return SYS_OTHER;
    }
}
