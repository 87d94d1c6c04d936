/*
 * Reads the running app's version name from the package manager, answering an empty string for a
 * null context, an unknown package or a manifest without a versionName.
 */
package com.tormetra.lele.lib_base.business.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

public class AppInfoUtil {

    private AppInfoUtil() {
    }

    /** The app's versionName from its package info, "" when it can't be read. */
    public static String getVersionName(Context context) {
        if (context == null) {
            return "";
        }
        try {
            // Flags 0 asks for no extra package details, only the basic fields.
            PackageInfo info = context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
            return info.versionName == null ? "" : info.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            LogUtil.e("AppInfoUtil", "getVersionName: " + e);
            return "";
        }
    }
}
