/*
 * Reads facts about the app's own package and process from the platform. Version name and code
 * come from one PackageManager lookup, mapped to "" or 0 when it fails. The process name comes
 * from Application.getProcessName on API 28 and later, and otherwise from the running-process
 * entry whose pid matches this process. inMainProcess builds on that name. isAppInBackground scans
 * the running processes for a foreground one of this package.
 */
package com.garrora.xes.app.common.utils;

import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.os.Process;

import java.util.List;

/** The app's package, version and process facts. */
public class AppUtils {

    /**
     * Null only when the package lookup throws; the public getters turn it into defaults.
     */
    private static PackageInfo packageInfo(Context context) {
        try {
            return context.getPackageManager().getPackageInfo(context.getPackageName(), 0);
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getAppVersionName(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null || info.versionName == null ? "" : info.versionName;
    }

    public static int getAppVersionCode(Context context) {
        PackageInfo info = packageInfo(context);
        return info == null ? 0 : info.versionCode;
    }

    public static String getPackageName(Context context) {
        return context.getPackageName();
    }

    /**
     * Looks up any installed package by name; null when it is not found.
     */
    public static String getAppName(Context context, String packageName) {
        try {
            PackageManager pm = context.getPackageManager();
            ApplicationInfo ai = pm.getApplicationInfo(packageName, 0);
            return String.valueOf(pm.getApplicationLabel(ai));
        } catch (PackageManager.NameNotFoundException e) {
            return null;
        }
    }

    public static String getProcessName(Context context) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
            return Application.getProcessName();
        }
        // Before API 28, finds this process's entry by pid; null when the manager, the list or a
        // matching entry is absent.
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        if (am != null) {
            List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
            if (list != null) {
                int pid = Process.myPid();
                for (ActivityManager.RunningAppProcessInfo p : list) {
                    if (p.pid == pid) {
                        return p.processName;
                    }
                }
            }
        }
        return null;
    }

    /** True in the process named after the package (not in ":remote" and the like). */
    public static boolean inMainProcess(Context context) {
        String name = getProcessName(context);
        // An unknown name (null) counts as the main process, so main-only work still runs when the
        // name cannot be found.
        return name == null || name.equals(context.getPackageName());
    }

    /** True when none of this app's processes is in the foreground. */
    public static boolean isAppInBackground(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        // No manager or no process list is taken as background.
        if (am == null) {
            return true;
        }
        List<ActivityManager.RunningAppProcessInfo> list = am.getRunningAppProcesses();
        if (list == null) {
            return true;
        }
        for (ActivityManager.RunningAppProcessInfo p : list) {
            // The prefix match also takes processes such as "pkg:remote", so any foreground
            // process of the package counts.
            if (p.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND
                    && p.processName.startsWith(context.getPackageName())) {
                return false;
            }
        }
        return true;
    }

    public static boolean isApkDebuggable(Context context) {
        return (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
