package com.garrora.xes.app.common.utils.storeage;

import java.io.File;
import java.io.IOException;

/**
 * Files in the app's storage.
 */
public class FileUtil {

    /** Makes the folder when missing; true when it is a folder afterwards. */
    public static boolean createOrExistsDir(File dir) {
        return dir != null && (dir.isDirectory() || (!dir.exists() && dir.mkdirs()));
    }

    /** Makes the file (and its folders) when missing; true when it exists afterwards. */
    public static boolean create(String path) {
        if (path == null) {
            return false;
        }
        File file = new File(path);
        if (file.exists()) {
            return file.isFile();
        }
        File parent = file.getParentFile();
        if (parent != null && !parent.exists() && !parent.mkdirs()) {
            return false;
        }
        try {
            return file.createNewFile() || file.isFile();
        } catch (IOException e) {
            return false;
        }
    }
}
