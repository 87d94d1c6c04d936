package com.cytato.logger.log;

import android.app.Application;

import com.cytato.commonutils.ApplicationUtils;

import java.io.File;

/**
 * The live room's log settings: whether lines also go to logcat (openLog, the room's log switch), whether log
 * files are encoded, each tag's folder (in the app's files, wcrlog/&lt;tag&gt;/) and whether a tag's lines are
 * written and uploaded.
 */
public class LogConfig {
    public static volatile boolean openLog;
    public static volatile boolean encrypt;

    /** The tag's log folder; null while the application is not known. */
    public static String getFolder(String tag) {
        Application app = ApplicationUtils.getApplication();
        if (app == null) {
            return null;
        }
        return new File(new File(app.getFilesDir(), "wcrlog"), tag).getAbsolutePath() + File.separator;
    }

    /** Every tag's lines are written to its file and uploaded with the logs. */
    public static boolean isWriteAndUpload(String tag) {
        return true;
    }
}
