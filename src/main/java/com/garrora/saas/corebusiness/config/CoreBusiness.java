/*
 * Static facade over AppConfigManager for the application, debug flag, device type and client
 * identity, and it also picks the access key and id. That pick depends on both the debug flag and
 * the current environment mode from LeduEnvConfigManager. Both are read on every call and nothing
 * is cached.
 */
package com.garrora.saas.corebusiness.config;

import android.app.Application;

import com.garrora.xes.app.common.utils.AppConfigManager;
import com.garrora.xes.app.netbusiness.env.LeduEnvConfigManager;
import com.garrora.xes.app.netbusiness.env.LeduNetworkEnvironment;

/**
 * description：基础业务配置类
 */

public class CoreBusiness {

    private static final String RELEASE_ACCESS_KEY = "RELEASE_ACCESS_KEY_PLACEHOLDER";
    private static final String RELEASE_ACCESS_ID = "RELEASE_ACCESS_ID_PLACEHOLDER";

    private static final String DEBUG_ACCESS_KEY = "123456";
    private static final String DEBUG_ACCESS_ID = "123456";


    public static Application getApplication() {
        return AppConfigManager.getApplication();
    }

    public static boolean isDebug() {
        return AppConfigManager.isDebug();
    }

    /**
     * True only for DeviceType.PHONE; any other device type gives false.
     */
    public static boolean isPhone() {
        return AppConfigManager.getDeviceType() == AppConfigManager.DeviceType.PHONE;
    }

    public static String getClientType() {
        return AppConfigManager.getClientType();
    }

    public static String getClientId() {
        return AppConfigManager.getClientId();
    }

    /**
     * A non-debug build always gets the release key. A debug build gets the release key only when
     * the current environment mode is RELEASE. Example: with isDebug true and any other mode,
     * DEBUG_ACCESS_KEY is returned.
     */
    public static String getAccessKey() {
        if (isDebug()) {
            if (LeduEnvConfigManager.getInstance().getCurrentConfig()
                    .getCurrentEnvMode() == LeduNetworkEnvironment.RELEASE) {
                return RELEASE_ACCESS_KEY;
            }
            return DEBUG_ACCESS_KEY;
        }
        return RELEASE_ACCESS_KEY;
    }

    /**
     * Uses the same branching as getAccessKey, so for any given debug flag and environment mode
     * the id comes from the same release or debug pair as the key.
     */
    public static String getAccessId() {
        if (isDebug()) {
            if (LeduEnvConfigManager.getInstance().getCurrentConfig()
                    .getCurrentEnvMode() == LeduNetworkEnvironment.RELEASE) {
                return RELEASE_ACCESS_ID;
            }
            return DEBUG_ACCESS_ID;
        }
        return RELEASE_ACCESS_ID;
    }
}
