package com.elbevio.cloudlearning.basewebview.util;

import java.io.File;

/**
 * Files the web pages write and read in the app's sandbox.
 */
public class FileUtil {

    /** The file's size in bytes; 0 when the path is empty or names no file. */
    public static long getFileSize(String path) {
        if (path == null || path.isEmpty()) {
            return 0;
        }
        File file = new File(path);
        return file.isFile() ? file.length() : 0;
    }
}
