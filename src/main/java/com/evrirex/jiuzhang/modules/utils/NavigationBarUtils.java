/*
 * Static helpers that set status bar and navigation bar colors and system UI visibility flags
 * through an Activity's or Window's decor view. setStatusBarColor picks light or dark status bar
 * icons from the luminance test in isColorDark. transparentNavigationBar colors the navigation bar
 * and then calls setNavigationBarBtnColor to toggle the light-navigation flag. Some methods
 * overwrite the whole visibility flag set while others add to it, so the order of calls decides
 * which flags remain.
 */
package com.evrirex.jiuzhang.modules.utils;

import android.app.Activity;
import android.graphics.Color;
import android.os.Build;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

public class NavigationBarUtils {

    /**
     * Weights the 0–255 channels by the Rec. 709 luma coefficients and calls the color dark below
     * 0.5. Pure red scores 0.2126 and counts as dark, pure green scores 0.7152 and does not, and
     * mid gray 128 scores about 0.502 and does not.
     */
    public static boolean isColorDark(int color) {
        return (0.2126 * Color.red(color) / 255.0)
                + (0.7152 * Color.green(color) / 255.0)
                + (0.0722 * Color.blue(color) / 255.0) < 0.5;
    }

    public static void setNavigationStatusColor(Activity activity, int color) {
        // The flag is added first because the window paints a navigation bar color only when it
        // draws the system bar backgrounds itself.
        activity.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        activity.getWindow().setNavigationBarColor(color);
    }

    /**
     * 设置状态栏颜色
     *
     * @param activity
     * @param color
     */
    public static void setStatusBarColor(Activity activity, int color) {
        Window window = activity.getWindow();

        // A dark color clears every visibility flag, giving light icons. A light color sets only
        // the light-status-bar flag, giving dark icons. Either way any flag set earlier is
        // dropped.
        if (isColorDark(color)) {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_VISIBLE);
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
        }

        window.setStatusBarColor(color);
    }


    /**
     * 全屏模式
     *
     * @param activity
     */
    public static void setStatusBarFullScreenAndTranslate(Activity activity, boolean isImmerse, boolean isDarkFont) {
        // Layout always extends under the system bars with stable insets. isImmerse false also
        // hides the status bar, and isDarkFont false hides the navigation bar. For example, false
        // and true give sticky immersive, layout fullscreen, layout stable, fullscreen, low
        // profile and light status bar.
        int statusTransparent = View.SYSTEM_UI_FLAG_IMMERSIVE_STICKY
                | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                | View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        if (!isImmerse) {
            statusTransparent |= View.SYSTEM_UI_FLAG_FULLSCREEN;
        }

        if (!isDarkFont) {
            statusTransparent |= View.SYSTEM_UI_FLAG_HIDE_NAVIGATION;
        }
        // LOW_PROFILE and LIGHT_STATUS_BAR are added in every case, whatever the two arguments
        // are.
        statusTransparent = statusTransparent | View.SYSTEM_UI_FLAG_LOW_PROFILE | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR;
        activity.getWindow().getDecorView().setSystemUiVisibility(statusTransparent);
        NavigationBarUtils.setNavigationStatusColor(activity, Color.TRANSPARENT);
        activity.getWindow().setStatusBarColor(Color.TRANSPARENT);
    }


    /**
     * ORs in LAYOUT_STABLE and keeps whatever flags are already set, unlike setStatusBarColor,
     * which overwrites them.
     */
    public static void setCompatNavigation(Activity activity) {
        int ui = activity.getWindow().getDecorView().getSystemUiVisibility();
        ui |= View.SYSTEM_UI_FLAG_LAYOUT_STABLE;
        activity.getWindow().getDecorView().setSystemUiVisibility(ui);
    }




    /**
     * @param window            window
     * @param navigationBarColor 底部导航栏颜色
     * @param isLightNavigationBarBtn 做导航栏按钮颜色
     */
    public static void transparentNavigationBar(Window window, int navigationBarColor,boolean isLightNavigationBarBtn) {
        // setNavigationBarContrastEnforced exists only from API 29, hence the guard. Turning it
        // off stops the system from drawing a scrim behind the navigation bar, so a transparent
        // color stays transparent.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            window.setNavigationBarContrastEnforced(false);
        }

        // Translucent navigation is cleared because a window with that flag does not use the color
        // set below.
        window.clearFlags( WindowManager.LayoutParams.FLAG_TRANSLUCENT_NAVIGATION);
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setNavigationBarColor(navigationBarColor);
        setNavigationBarBtnColor(window,isLightNavigationBarBtn);
    }


    /**
     * 改变导航栏按钮的颜色
     * @param isLight
     */
    private static void setNavigationBarBtnColor(Window window,boolean isLight) {
        // LIGHT_NAVIGATION_BAR exists from API 26, so below that this does nothing. isLight true
        // clears the flag, which gives light buttons; false sets it, which gives dark buttons.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            int origin_vis = window.getDecorView().getSystemUiVisibility();
            int out_vis;
            if (isLight) {
                out_vis = origin_vis & (~View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR);
            } else {
                out_vis = origin_vis | View.SYSTEM_UI_FLAG_LIGHT_NAVIGATION_BAR;
            }
            window.getDecorView().setSystemUiVisibility(out_vis);
        }
    }

}
