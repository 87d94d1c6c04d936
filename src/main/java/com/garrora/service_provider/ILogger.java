package com.garrora.service_provider;

import android.util.Log;

/**
 * Where ServiceProvider's log lines go, set through config(ILogger). Warnings go to the system log
 * unless the app's logger takes them too.
 */
public interface ILogger {
    void d(String tag, String msg);

    void e(String tag, String msg);

    void i(String tag, String msg);

    default void w(String tag, String msg) {
        Log.w(tag, msg);
    }
}
