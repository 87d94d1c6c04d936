package com.garrora.xes.xesapm.utils;

import java.io.File;

/** The APM's log files on disk. */
public class LogFileUtil {

    /** Deletes the file (or folder with its content); true when nothing is left. */
    public static boolean delete(String path) {
        if (path == null) return false;
        return delete(new File(path));
    }

    private static boolean delete(File file) {
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                delete(child);
            }
        }
        return !file.exists() || file.delete();
    }
}
