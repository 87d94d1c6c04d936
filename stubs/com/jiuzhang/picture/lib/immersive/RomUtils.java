/*
 * Stand-in for the picture-selector library's RomUtils (com.jiuzhang.picture, not served by any registry):
 * only the member the app calls, telling the device maker from android.os.Build.
 */
package com.jiuzhang.picture.lib.immersive;

import android.os.Build;

public class RomUtils {
    public static boolean isSamsung() {
        return Build.MANUFACTURER != null && Build.MANUFACTURER.toLowerCase(java.util.Locale.ROOT).contains("samsung");
    }
}
