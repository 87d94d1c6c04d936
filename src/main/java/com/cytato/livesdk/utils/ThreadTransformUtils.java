/*
 * Posts a Runnable to the shared main-thread executor. The one-argument form passes toMain as
 * true.
 */
package com.cytato.livesdk.utils;

import com.cytato.commonutils.MainThreadExecutor;

public class ThreadTransformUtils {
    public static void transform(Runnable runnable) {
        transform(true, runnable);
    }

    /**
     * With toMain false, the runnable is neither run nor queued here.
     */
    public static void transform(boolean toMain, Runnable runnable) {
        if (toMain) {
            transformToMainUI(runnable);
        }
    }

    private static void transformToMainUI(Runnable runnable) {
        MainThreadExecutor.getInstance().execute(runnable);
    }
}
