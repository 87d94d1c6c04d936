package com.elbevio.jazhanghui.activity.utils;

import android.text.TextUtils;

import com.garrora.xes.app.common.ktx.constant.XesApplicationUtil;
import com.garrora.xes.app.common.utils.ecryption.MD5Utils;

import java.io.File;

public class AppFileUtils {
    /**
     * Resolved once at class load. XesApplicationUtil.application must already be set when this
     * class is first touched.
     */
    public static final String CACHE = XesApplicationUtil.application.getFilesDir().getAbsolutePath();
    public static final String ROOTPATH = CACHE + "/jzh";
    public static final String TEMP_PATH = ROOTPATH + "/temp";

    public static String getFeedSavePath(String fileName) {
        File file = new File(TEMP_PATH);
        boolean isSuccess = false;
        if (!file.exists()) {
            isSuccess = file.mkdirs();
        } else {
            isSuccess = true;
        }
        // An empty string, not null, means the temp directory could not be created. Callers must
        // check for it.
        if (isSuccess) {
            return TEMP_PATH + "/" + fileName + ".tmp";
        }
        return "";
    }

    /**
     * The same URL always maps to the same file name. For example, ".../a.mp4" becomes "<md5 of
     * url>.mp4". Empty or null input returns null.
     */
    public static String getLearningFilePath(String url) {
        if (TextUtils.isEmpty(url)) {
            return null;
        } else {
            // The extension is the text after the last dot of the last path segment, with any
            // query or fragment removed. If that segment has no dot, the whole segment is used.
            String path = url.split("[?#]", 2)[0];
            String name = path.substring(path.lastIndexOf("/") + 1);
            String type = name.substring(name.lastIndexOf(".") + 1);
            return XesApplicationUtil.application.getExternalFilesDir("").getAbsolutePath() +  "/jzh/" + MD5Utils.getStringMD5(url) + "." + type;
        }
    }
}
