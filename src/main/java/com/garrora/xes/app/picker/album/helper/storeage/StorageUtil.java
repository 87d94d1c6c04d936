package com.garrora.xes.app.picker.album.helper.storeage;

import android.content.Context;

import com.garrora.xes.app.common.utils.storeage.FileUtil;

import java.io.File;

/** Room on the device for saving pictures. */
public class StorageUtil {

    /** Below this much free space (10 MB) a picture is not saved. */
    public static final long THRESHOLD_MIN_SPACE = 10L * 1024 * 1024;

    /** Whether the public pictures folder (or, without one, the app's files) has room to save a picture. */
    public static boolean hasEnoughSpace(Context context) {
        File dir = FileUtil.getDCIMDirectory();
        if (dir == null || !dir.exists()) {
            dir = context.getFilesDir();
        }
        return com.garrora.xes.app.common.utils.storeage.StorageUtil.getAvailableSize(context) > THRESHOLD_MIN_SPACE
                || (dir != null && dir.getUsableSpace() > THRESHOLD_MIN_SPACE);
    }
}
