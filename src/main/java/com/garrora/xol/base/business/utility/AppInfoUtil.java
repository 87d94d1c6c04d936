package com.garrora.xol.base.business.utility;

import android.content.Context;
import android.content.pm.PackageManager;

/**
 * The installed app's own facts.
 */
public class AppInfoUtil {

    /** The app's version name, "" when it cannot be read. */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            String name = context.getPackageManager().getPackageInfo(context.getPackageName(), 0).versionName;
            return name == null ? "" : name;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
