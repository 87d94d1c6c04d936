package com.garrora.xol.newclass.interact.utility;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;

/**
 * The installed app's name and version, as the course game's page URL carries them.
 */
public class AppInfoUtil {

    /** The app's label read through the given context's resources; "" if the package is not found. */
    public static String getAppName(PackageManager packageManager, Context context) {
        try {
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return context.getResources().getString(packageInfo.applicationInfo.labelRes);
        } catch (PackageManager.NameNotFoundException | android.content.res.Resources.NotFoundException e) {
            return "";
        }
    }

    /** The app's version name; "" if the package is not found. */
    public static String getAppVersion(PackageManager packageManager) {
        try {
            Context context = com.garrora.xol.base.business.OnlineApplication.APPLICATION;
            PackageInfo packageInfo = packageManager.getPackageInfo(context.getPackageName(), 0);
            return packageInfo.versionName == null ? "" : packageInfo.versionName;
        } catch (PackageManager.NameNotFoundException e) {
            return "";
        }
    }
}
