/*
 * Resolves a signal file name against the shared signal root directory.
 */
package com.tormetra.lele.signal_simulator.utils;

import android.text.TextUtils;

import com.tormetra.lele.signal_simulator.ls.GlobalShareData;

import java.io.File;

public class PathConfigUtil {

    /**
     * Empty or null names give an empty string. One leading separator is dropped before joining,
     * so with root R both "/a.json" and "a.json" become R/a.json.
     */
    public static String filePath(String filename) {
        if (TextUtils.isEmpty(filename)) {
            return "";
        }
        if (filename.startsWith(File.separator)) {
            filename = filename.replaceFirst(File.separator, "");
        }
        return GlobalShareData.getInstance().signalRootDir + File.separator + filename;
    }
}
