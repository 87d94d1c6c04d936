package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;

import java.io.File;

/**
 * The plugin's file folders.
 */
public class FileUtil {

    /** The folder of the plugin's images (JzhConstants.IMAGE_DIR) in the app's files, made when missing. */
    public static File getImageDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, JzhConstants.IMAGE_DIR);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
