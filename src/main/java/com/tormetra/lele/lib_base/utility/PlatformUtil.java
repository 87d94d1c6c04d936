package com.tormetra.lele.lib_base.utility;

import android.content.Context;
import android.content.res.Configuration;

public class PlatformUtil {

    private PlatformUtil() {
    }

    /** Whether the device is a tablet: its screen layout is large or bigger. */
    public static boolean isPad(Context context) {
        int size = context.getResources().getConfiguration().screenLayout & Configuration.SCREENLAYOUT_SIZE_MASK;
        return size >= Configuration.SCREENLAYOUT_SIZE_LARGE;
    }
}
