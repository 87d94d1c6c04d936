package com.garrora.xes.app.common.utils.storeage;

import android.content.Context;
import android.os.StatFs;

import java.io.File;

/** Storage the app can write to. */
public class StorageUtil {

    /** A folder of this name in the app's cache folder (made when missing). */
    public static File getIndividualCacheDirectory(Context context, String name) {
        File dir = new File(context.getCacheDir(), name);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }

    /** Bytes free for the app in its files folder (0 when it can't be read). */
    public static long getAvailableSize(Context context) {
        File dir = context == null ? null : context.getFilesDir();
        if (dir == null) {
            return 0;
        }
        try {
            return new StatFs(dir.getAbsolutePath()).getAvailableBytes();
        } catch (IllegalArgumentException e) {
            return dir.getUsableSpace();
        }
    }
}
