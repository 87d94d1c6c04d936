package com.elbevio.cloudlearning.subjectivequestion.util;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.io.File;

/**
 * Where the course-look page keeps the lesson pages it downloads: the app's files folder, sub-folder
 * courselook/html/ (Folder chosen: the tree names none). Both paths end with a separator, so the caller joins them.
 */
public class CourseLookCacheUtils {

    private CourseLookCacheUtils() {
    }

    public static String getDataPath() {
        return BcmptInitor.context.getFilesDir().getAbsolutePath() + File.separator;
    }

    public static String getHtmlPath() {
        return "courselook" + File.separator + "html" + File.separator;
    }
}
