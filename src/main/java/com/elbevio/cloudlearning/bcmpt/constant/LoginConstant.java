package com.elbevio.cloudlearning.bcmpt.constant;

import com.elbevio.cloudlearning.bcmpt.base.BcmptInitor;

import java.io.File;

/**
 * The cloud-learning pages' folders in the app's files: SD_SAVE_PATH for pictures a page saves (the little lecturer's
 * video covers), xes for downloaded page packages. Both end with a separator. Folders chosen: the tree names none.
 */
public class LoginConstant {
    public static final String SD_SAVE_PATH = root() + "images" + File.separator;
    public static final String xes = root() + "xes" + File.separator;

    private static String root() {
        return BcmptInitor.context.getFilesDir().getAbsolutePath() + File.separator + "cloudlearning" + File.separator;
    }
}
