package com.garrora.saas.ledupush;

import com.garrora.xes.app.common.utils.PreferenceUtil;

/**
 * The app's push binding (missing from the tree; written from its callers: the login SPI starts it in the main
 * process, logout and a student change unbind the user). The push service itself is not here: the binding is kept
 * in this process, for the user the app has logged in ("uid", as the app stores it).
 */
public class TalPushConfig {
    private static volatile String appVersion;
    private static volatile String boundUser;

    public static synchronized void startPush(String version) {
        appVersion = version;
        boundUser = PreferenceUtil.getStr("uid");
    }

    public static synchronized void unBindUser() {
        boundUser = null;
    }

    /** The user the push is bound to, null before startPush or after unBindUser. */
    public static String getBoundUser() {
        return boundUser;
    }

    public static boolean isStarted() {
        return appVersion != null;
    }
}
