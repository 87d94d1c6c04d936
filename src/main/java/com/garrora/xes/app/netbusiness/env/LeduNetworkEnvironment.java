package com.garrora.xes.app.netbusiness.env;

/**
 * The server environment the app talks to; {@link #mode} is the number kept under "current_mode" when a developer
 * switches servers (nothing kept reads as RELEASE).
 */
public enum LeduNetworkEnvironment {
    RELEASE(0),
    DEBUG(1);

    public final int mode;

    LeduNetworkEnvironment(int mode) {
        this.mode = mode;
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
