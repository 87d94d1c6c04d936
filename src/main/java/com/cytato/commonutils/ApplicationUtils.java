package com.cytato.commonutils;

import android.annotation.SuppressLint;
import android.app.Application;

/**
 * The running Application, for code that has no Context at hand; found through the process's ActivityThread.
 */
public class ApplicationUtils {
    @SuppressLint("StaticFieldLeak")
    private static Application application;

    public static synchronized Application getApplication() {
        if (application == null) {
            try {
                application = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                return null;
            }
        }
        return application;
    }
}
