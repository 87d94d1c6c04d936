package com.garrora.xes.app.common.utils;

import android.annotation.SuppressLint;
import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.res.Configuration;

import com.garrora.xes.app.netbusiness.utils.NetUtil;

/** The running Application and what it is: debug build, phone or tablet, client type and id. */
public class AppConfigManager {
    public enum DeviceType { PHONE, TABLET }

    /** client_type sent to the app's servers by an Android phone. */
    public static final String CLIENT_TYPE_PHONE = "2";

    private static Application application;

    /** The process's Application (ActivityThread's current one). */
    @SuppressLint("PrivateApi")
    public static Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (Exception e) {
                return null;
            }
        }
        return application;
    }

    public static boolean isDebug() {
        Application app = getApplication();
        return app != null && (app.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    /** TABLET when the smallest screen width is 600dp or more. */
    public static DeviceType getDeviceType() {
        Application app = getApplication();
        if (app != null) {
            Configuration c = app.getResources().getConfiguration();
            if (c.smallestScreenWidthDp >= 600) {
                return DeviceType.TABLET;
            }
        }
        return DeviceType.PHONE;
    }

    public static String getClientType() {
        return CLIENT_TYPE_PHONE;
    }

    public static String getClientId() {
        return NetUtil.getClientId();
    }
}
