package com.garrora.xol.base.business.utility;

import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.provider.Settings;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.WindowInsets;
import android.view.WindowManager;

/**
 * Unit conversions (dp, sp, px) and screen sizes.
 */
public class DensityUtil {

    public static int dip2px(Context context, float dpValue) {
        return (int) (dpValue * context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int dp2px(Context context, float dpValue) {
        return dip2px(context, dpValue);
    }

    public static int px2dip(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().density + 0.5f);
    }

    public static int sp2px(Context context, float spValue) {
        return (int) (spValue * context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static int px2sp(Context context, float pxValue) {
        return (int) (pxValue / context.getResources().getDisplayMetrics().scaledDensity + 0.5f);
    }

    public static float getDeviceDensity(Context context) {
        return context.getResources().getDisplayMetrics().density;
    }

    /** Width in px of the area apps draw in. */
    public static int getScreenWidth(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    /** Height in px of the area apps draw in (without a navigation bar). */
    public static int getScreenHeight(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    public static int getStatusBarHeight(Context context) {
        int id = context.getResources().getIdentifier("status_bar_height", "dimen", "android");
        return id > 0 ? context.getResources().getDimensionPixelSize(id) : 0;
    }

    /**
     * On Xiaomi phones with full-screen gestures on ("force_fsg_nav_bar"), the hidden navigation
     * bar's height is not counted in the screen height: this is the px to add back, else 0.
     */
    public static int getMiSupplementHeight(Context context) {
        if (!"Xiaomi".equalsIgnoreCase(Build.MANUFACTURER)
                || Settings.Global.getInt(context.getContentResolver(), "force_fsg_nav_bar", 0) == 0) {
            return 0;
        }
        WindowManager wm = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        if (wm == null) {
            return 0;
        }
        DisplayMetrics real = new DisplayMetrics();
        wm.getDefaultDisplay().getRealMetrics(real);
        return Math.max(0, real.heightPixels - getScreenHeight(context));
    }

    /** The screen height with the Xiaomi supplement added. */
    public static int getMiSupplementScreenHeight(Context context) {
        return getScreenHeight(context) + getMiSupplementHeight(context);
    }

    /** The screen's size in dp and its density. */
    public static ScreenPropertyBean getAndroidScreenProperty(Context context) {
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        return new ScreenPropertyBean((int) (dm.widthPixels / dm.density), (int) (dm.heightPixels / dm.density),
                dm.density, dm.densityDpi);
    }

    /** Whether the activity's window has a display cutout (notch or punch hole). */
    public static boolean hasNotchInScreen(Activity activity) {
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.P || activity == null || activity.getWindow() == null) {
            return false;
        }
        View decor = activity.getWindow().getDecorView();
        WindowInsets insets = decor.getRootWindowInsets();
        return insets != null && insets.getDisplayCutout() != null;
    }
}
