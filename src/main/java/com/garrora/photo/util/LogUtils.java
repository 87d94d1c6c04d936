package com.garrora.photo.util;

import android.util.Log;

import com.garrora.photo.QZPhotoService;

/**
 * The photo SDK's log: written only when the app turned the SDK's log on (QZConfigOptions.setmInvokeLog).
 */
public class LogUtils {
    private static boolean enabled() {
        return QZPhotoService.getInstance().getConfigOptions().ismInvokeLog();
    }

    public static void d(String tag, String msg) {
        if (enabled()) {
            Log.d(tag, String.valueOf(msg));
        }
    }

    public static void i(String tag, String msg) {
        if (enabled()) {
            Log.i(tag, String.valueOf(msg));
        }
    }
}
