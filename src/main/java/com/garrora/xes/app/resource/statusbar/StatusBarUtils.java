package com.garrora.xes.app.resource.statusbar;

import android.app.Activity;
import android.view.WindowManager;

/**
 * The status bar of a screen: shown or hidden, see-through over the content (as {@link StatusBarCompat} makes
 * it), its colour and whether its icons are dark (light mode).
 */
public class StatusBarUtils {

    /** visible: the status bar is shown; else the screen goes full screen without it. */
    public static void setStatusBarVisibility(Activity activity, boolean visible) {
        if (visible) {
            activity.getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        } else {
            activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
        }
    }

    /** The content is drawn behind a transparent status bar. */
    public static void transparentStatusBar(Activity activity) {
        StatusBarCompat.setStatusBarTranslucent(activity);
    }

    public static void setStatusBarColor(Activity activity, int color) {
        StatusBarCompat.setStatusBarColor(activity, color);
    }

    /** light: dark icons, for a light status bar. */
    public static void setStatusBarLightMode(Activity activity, boolean light) {
        StatusBarCompat.setLightStatusBar(activity, light);
    }
}
