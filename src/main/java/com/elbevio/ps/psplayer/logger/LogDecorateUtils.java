package com.elbevio.ps.psplayer.logger;

/** Logs the player's steps through Logger, each line marked with the thread it came from. */
public final class LogDecorateUtils {

    private static final LogDecorateUtils INSTANCE = new LogDecorateUtils();

    private LogDecorateUtils() {
    }

    public static LogDecorateUtils getInstance() {
        return INSTANCE;
    }

    public void log(String message) {
        Logger.d("[" + Thread.currentThread().getName() + "] " + message);
    }
}
