package com.garrora.xes.plugin.classgroup.utils;

import android.content.Context;

import java.io.File;

/**
 * The plugin's file folders.
 */
public class FileUtil {

    /**
     * The folder of the plugin's images (jiazhanghui/images, JzhConstants' image folder) in the app's files, made when
     * missing. JzhConstants' own static setup calls this before its IMAGE_DIR is set, so the path is made here.
     */
    public static File getImageDir(Context context) {
        File root = context.getExternalFilesDir(null);
        if (root == null) {
            root = context.getFilesDir();
        }
        File dir = new File(root, JzhConstants.ROOT_DIR + File.separator + "images");
        if (!dir.exists()) {
            dir.mkdirs();
        }
        return dir;
    }
}
