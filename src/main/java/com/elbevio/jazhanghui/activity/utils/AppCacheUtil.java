package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.text.format.Formatter;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;

/**
 * The app's cache helper, joined from its two versions in the tree: the device id kept for a guest is the business
 * modules' ({@link com.elbevio.business.util.AppCacheUtil#getCacheDeviceId()}, inherited here), emptying the cache
 * folders is the download module's ({@link com.garrora.xes.app.download.util.AppCacheUtil#clearCache(Context)}).
 * The app shell's callers also keep small cached strings by key (put/getString, the preference store) and show the
 * size of the cache folders.
 */
public class AppCacheUtil extends com.elbevio.business.util.AppCacheUtil {

    /** The device id the web pages are given for a guest: the same cached device id. */
    public static String getWebCacheDeviceId() {
        return getCacheDeviceId();
    }

    public static void put(String key, String value) {
        PreferenceUtil.put(key, value);
    }

    public static String getString(String key) {
        return PreferenceUtil.getStr(key);
    }

    public static void clearCache(Context context) {
        com.garrora.xes.app.download.util.AppCacheUtil.clearCache(context);
    }

    /** The size of the folders clearCache empties, for showing ("1.2 MB"). */
    public static String getCacheSize(Context context) {
        long size = FileUtil.getFileSize(context.getCacheDir());
        if (context.getExternalCacheDir() != null) {
            size += FileUtil.getFileSize(context.getExternalCacheDir());
        }
        return Formatter.formatFileSize(context, size);
    }
}
