package com.jiuzhang.picture.lib.utils;

import android.os.Build;

/** Stand-in for the picture selector library's platform version checks. */
public class SdkVersionUtils {
    /** Android 13 (API 33) or later, where media reads need READ_MEDIA_IMAGES. */
    public static boolean isTIRAMISU() {
        return Build.VERSION.SDK_INT >= 33;
    }
}
