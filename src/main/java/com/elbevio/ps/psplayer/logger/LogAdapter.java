package com.elbevio.ps.psplayer.logger;

/** Where the player's log lines go. */
public interface LogAdapter {
    boolean isLoggable(int priority, String tag);

    void log(int priority, String tag, String message);
}
