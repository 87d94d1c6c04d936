package com.elbevio.jazhanghui.activity.app;

import android.content.Context;

import com.cytato.logger.exception.DefaultExceptionHandlerUitils;

/**
 * The app's crash catcher (started by NoDependChildTask): the logger's default exception handler, which records an
 * uncaught exception and hands it on to the handler that was there before.
 */
public class CrashHandler {
    private static final CrashHandler INSTANCE = new CrashHandler();
    private boolean started;

    public static CrashHandler getInstance() {
        return INSTANCE;
    }

    public synchronized void init(Context context) {
        if (started || context == null) {
            return;
        }
        started = true;
        DefaultExceptionHandlerUitils.registerCrash(context.getApplicationContext());
    }
}
