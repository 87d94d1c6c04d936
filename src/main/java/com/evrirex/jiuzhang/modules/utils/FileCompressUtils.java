/*
 * Holds a size constant, a log tag, a private resolver for an internal cache directory, and a
 * callback type that receives the path of a compressed file. The two lubanCompress overloads
 * accept either a content Uri or a File together with that callback.
 */
package com.evrirex.jiuzhang.modules.utils;

import app.context.AppContextHolder;

import android.app.Application;
import android.net.Uri;
import android.os.Build;

import java.io.File;

public class FileCompressUtils {
    public static final int MAX_SIZE = 300;
    public static final String TAG = "FileCompressUtils";

    /**
     * Below N it returns the app data directory. From N on it always returns the internal cache
     * directory and never external storage, unlike FileCacheUtils.getAppCacheDirPath.
     */
    private static String getInternalAppCacheDirPath() {
        String cacheDir;
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            Application application;
            synchronized (AppContextHolder.class) {
                application = AppContextHolder.instance.application;
            }
            cacheDir = application.getApplicationInfo().dataDir;
        } else {
            Application application;
            synchronized (AppContextHolder.class) {
                application = AppContextHolder.instance.application;
            }
            cacheDir = application.getCacheDir().getAbsolutePath();
        }
        return cacheDir;
    }

    public static void lubanCompress(Uri contentUri, OnFileCompressListener listener) {
    }

    public static void lubanCompress(File originalFile, OnFileCompressListener listener) {
    }

    /**
     * Callback invoked with the file system path of the compressed output.
     */
    public interface OnFileCompressListener {
        void OnCompressComplete(String filePath);
    }
}
