package com.garrora.xes.plugin.classgroup.avchatkit.common.util;

import android.content.res.Resources;
import android.util.DisplayMetrics;

/**
 * The call kit's screen helper: its callers convert dp without a Context and read the screen
 * width as a field, so both come from the device's display metrics.
 */
public class ScreenUtil {

    public static int screenWidth = metrics().widthPixels;

    private static DisplayMetrics metrics() {
        return Resources.getSystem().getDisplayMetrics();
    }

    public static int dip2px(float dipValue) {
        return (int) (dipValue * metrics().density + 0.5f);
    }
}
