package com.garrora.xes.app.message.common.util.sys;

import android.content.Context;
import android.os.Environment;
import android.text.TextUtils;

import java.io.File;

/** Where the IM kit keeps its files, and whether there is room for more. */
public class StorageUtil {

    private static File root;

    /** Sets the IM storage root: rootPath, or without one the app's external files folder (else its files folder). */
    public static synchronized void init(Context context, String rootPath) {
        File dir = null;
        if (!TextUtils.isEmpty(rootPath)) {
            dir = new File(rootPath);
        } else if (context != null) {
            dir = context.getExternalFilesDir(null);
            if (dir == null) {
                dir = context.getFilesDir();
            }
        }
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        root = dir;
    }

    /** The IM storage root set by init (null before). */
    public static synchronized File getRoot() {
        return root;
    }

    /** Whether shared external storage is mounted and writable. */
    public static boolean isExternalStorageExist() {
        return Environment.MEDIA_MOUNTED.equals(Environment.getExternalStorageState());
    }

    /** Whether the IM storage root (once set) has room for a file, else whether the device has room for a picture. */
    public static boolean hasEnoughSpace(Context context) {
        File dir = root;
        if (dir != null && dir.exists()) {
            return dir.getUsableSpace() > com.garrora.xes.app.picker.album.helper.storeage.StorageUtil.THRESHOLD_MIN_SPACE;
        }
        return com.garrora.xes.app.picker.album.helper.storeage.StorageUtil.hasEnoughSpace(context);
    }
}
