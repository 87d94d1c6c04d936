/*
 * Accepts every priority and tag and prints each line to logcat unchanged.
 */
package com.elbevio.ps.psplayer.logger;

import android.util.Log;

/** Sends the player's log to logcat. */
public class AndroidLogAdapter implements LogAdapter {

    @Override
    public boolean isLoggable(int priority, String tag) {
        return true;
    }

    @Override
    public void log(int priority, String tag, String message) {
        Log.println(priority, tag, message);
    }
}
