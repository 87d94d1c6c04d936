/*
 * Empties the app's internal and external cache folders; a null context does nothing.
 */
package com.garrora.xes.app.download.util;

import android.content.Context;

import com.garrora.xes.app.common.utils.storeage.FileUtil;

/** Frees storage for a download by emptying the app's cache folders. */
public class AppCacheUtil {

    public static void clearCache(Context context) {
        if (context == null) {
            return;
        }
        // Each cache folder is checked on its own, because getExternalCacheDir returns null when
        // shared storage is unavailable.
        if (context.getCacheDir() != null) {
            FileUtil.deleteDir(context.getCacheDir().getPath(), false);
        }
        if (context.getExternalCacheDir() != null) {
            FileUtil.deleteDir(context.getExternalCacheDir().getPath(), false);
        }
    }
}
