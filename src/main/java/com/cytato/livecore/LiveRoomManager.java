package com.cytato.livecore;

import android.app.Application;

import com.cytato.logger.log.LogConfig;

/**
 * Start of the live-room module: the application, the environment (API host) and its log switches.
 */
public class LiveRoomManager {

    private static volatile Application application;
    private static volatile URL.ENVIRONMENT_VARIABLE environment = URL.ENVIRONMENT_VARIABLE.ONLINE;
    private static volatile boolean uploadLowLevelLog;

    public static void init(Application app, URL.ENVIRONMENT_VARIABLE env) {
        application = app;
        environment = env;
        URL.APIHOSTURL = env.apiHost;
    }

    /** The room's log lines also go to logcat (LogConfig.openLog). */
    public static void setOpenLog(boolean open) {
        LogConfig.openLog = open;
    }

    public static void setIsUploadLowLevelLog(boolean upload) {
        uploadLowLevelLog = upload;
    }

    /** The environment the room SDK was started in (ONLINE until init says otherwise). */
    public static URL.ENVIRONMENT_VARIABLE getEnvironment() {
        return environment;
    }
}
