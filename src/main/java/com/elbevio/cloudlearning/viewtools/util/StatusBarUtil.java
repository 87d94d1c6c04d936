package com.elbevio.cloudlearning.viewtools.util;

import android.app.Activity;
import android.graphics.Color;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

/** The cloud screens' status bar: made transparent over the screen's own content. */
public final class StatusBarUtil {

    private StatusBarUtil() {
    }

    /** The status bar becomes transparent and the screen's content runs under it. */
    public static void setTransparent(Activity activity) {
        if (activity == null) {
            return;
        }
        Window window = activity.getWindow();
        window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.getDecorView().setSystemUiVisibility(window.getDecorView().getSystemUiVisibility()
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
    }

    /** For a dark screen: the status bar's text and icons turn light (the light-status-bar look is cleared). */
    public static void setDarkMode(Activity activity) {
        if (activity == null) {
            return;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() & ~View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    /**
     * Dark status bar icons over a light screen; true when the platform could set them (Android 6 and later), so
     * callers fall back to a darker bar otherwise.
     */
    public static boolean setLightMode(Activity activity) {
        if (activity == null || android.os.Build.VERSION.SDK_INT < android.os.Build.VERSION_CODES.M) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        return true;
    }

    /**
     * A view of the status bar's height and black at the given alpha (0-255) laid over the top of the screen, where
     * the light-status-bar look can't be set: the light icons stay readable over a light screen.
     */
    public static void addTranslucentView(Activity activity, int statusBarAlpha) {
        if (activity == null) {
            return;
        }
        android.view.ViewGroup decor = (android.view.ViewGroup) activity.getWindow().getDecorView();
        View fake = decor.findViewWithTag("StatusBarUtil_translucent");
        if (fake == null) {
            int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
            int height = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
            fake = new View(activity);
            fake.setTag("StatusBarUtil_translucent");
            decor.addView(fake, new android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.MATCH_PARENT, height));
        }
        fake.setBackgroundColor(Color.argb(statusBarAlpha, 0, 0, 0));
        fake.setVisibility(View.VISIBLE);
    }

    /**
     * For a screen whose top is an image or a bar of its own: the status bar becomes transparent over it, and that
     * view (needOffsetView) starts below the status bar (its top margin is the bar's height).
     */
    public static void setTransparentForImageView(Activity activity, View needOffsetView) {
        setTransparent(activity);
        if (activity == null || needOffsetView == null) {
            return;
        }
        int id = activity.getResources().getIdentifier("status_bar_height", "dimen", "android");
        android.view.ViewGroup.MarginLayoutParams params = (android.view.ViewGroup.MarginLayoutParams) needOffsetView.getLayoutParams();
        params.topMargin = id > 0 ? activity.getResources().getDimensionPixelSize(id) : 0;
        needOffsetView.setLayoutParams(params);
    }
}
