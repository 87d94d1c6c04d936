package com.garrora.xes.app.web;

import android.content.Context;

import com.garrora.xes.app.common.utils.PreferenceUtil;
import com.garrora.xes.app.common.utils.storeage.FileUtil;
import com.garrora.xes.app.download.util.ZipUtils;

import java.io.File;
import java.io.IOException;

/**
 * The H5 pages' offline packages (the resource updates of the slim build): each package, by its name without suffix,
 * is unpacked into the app's files (h5res/NAME). assemblyData checks the packages the app uses: one unpacked before
 * whose folder is gone (the cache was cleared) is told to the redownload listener, which fetches it again.
 */
public class H5ResourceUtil {
    private static final String DIR = "h5res";
    private static final String KEY_UNPACKED = "h5res_unpacked_";
    private static volatile RedownloadListener redownloadListener;

    public static void setRedownloadListener(RedownloadListener listener) {
        redownloadListener = listener;
    }

    /** The folder the package of this name is unpacked into. */
    public static File getResourceDir(Context context, String fileName) {
        return new File(new File(context.getFilesDir(), DIR), fileName);
    }

    public static void assemblyData(Context context, String... fileNames) {
        if (context == null || fileNames == null) {
            return;
        }
        for (String name : fileNames) {
            if (PreferenceUtil.getBoolFalse(KEY_UNPACKED + name) && !getResourceDir(context, name).isDirectory()) {
                PreferenceUtil.put(KEY_UNPACKED + name, false);
                RedownloadListener listener = redownloadListener;
                if (listener != null) {
                    listener.onRedownload(name);
                }
            }
        }
    }

    /** Unpacks the package's zip in place of its old files; true when it is unpacked. */
    public static boolean dealH5Resource(Context context, String zipPath, String fileName) {
        if (context == null || zipPath == null || !new File(zipPath).isFile()) {
            return false;
        }
        File dir = getResourceDir(context, fileName);
        FileUtil.deleteDir(dir.getPath(), true);
        try {
            ZipUtils.decompressFile(zipPath, dir.getPath());
        } catch (IOException e) {
            FileUtil.deleteDir(dir.getPath(), true);
            return false;
        }
        PreferenceUtil.put(KEY_UNPACKED + fileName, true);
        return true;
    }
}
