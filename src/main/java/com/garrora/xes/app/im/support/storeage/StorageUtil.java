package com.garrora.xes.app.im.support.storeage;

import android.content.Context;

import java.io.File;

/**
 * Where the IM kit writes a file: in the folder of its kind (StorageType) under the IM storage root (the message
 * kit's StorageUtil, set up by NimHelper), the folder made when missing.
 */
public class StorageUtil extends com.garrora.xes.app.message.common.util.sys.StorageUtil {

    /** The path for fileName in the folder of type; null when the IM storage has not been set up. */
    public static String getWritePath(String fileName, StorageType type) {
        File root = getRoot();
        if (root == null) {
            return null;
        }
        File dir = new File(root, type.getStoragePath());
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return new File(dir, fileName).getPath();
    }

    /** The same, setting up the IM storage in the app's files first when it is not yet. */
    public static String getWritePath(Context context, String fileName, StorageType type) {
        if (getRoot() == null) {
            init(context, null);
        }
        return getWritePath(fileName, type);
    }
}
