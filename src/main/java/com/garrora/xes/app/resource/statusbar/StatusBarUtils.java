package com.garrora.xes.app.resource.statusbar;

import android.app.Activity;

/** Status bar look of a screen: its colour and whether its icons are dark (light mode). */
public class StatusBarUtils {

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    /** light: dark icons, for a light status bar. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        StatusBarCompat.setLightStatusBar(activity, light);
    }
}
