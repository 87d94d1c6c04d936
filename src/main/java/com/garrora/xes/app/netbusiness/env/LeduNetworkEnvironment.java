package com.garrora.xes.app.netbusiness.env;

/**
 * The server environment the app talks to; {@link #mode} is the number kept under "current_mode" when a developer
 * switches servers (nothing kept reads as RELEASE), in the cloud library's numbering (ClConfig: 1 test, 3 online) that
 * the start hands it and the subjects.
 */
public enum LeduNetworkEnvironment {
    RELEASE(3, "release"),
    DEBUG(1, "test");

    public final int mode;
    /**
     * The lele SDK's environment of this one (its Constant.Env values; InitOnline hands it to the SDK). Values
     * chosen: the tree pairs them nowhere; the debug servers are the SDK's test ones.
     */
    public final String leleOnlineMode;

    LeduNetworkEnvironment(int mode, String leleOnlineMode) {
        this.mode = mode;
        this.leleOnlineMode = leleOnlineMode;
    }

    /** The environment of a kept mode; an unknown one is RELEASE. */
    public static LeduNetworkEnvironment fromMode(int mode) {
        for (LeduNetworkEnvironment env : values()) {
            if (env.mode == mode) {
                return env;
            }
        }
        return RELEASE;
    }
}
