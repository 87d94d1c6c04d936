/*
 * Holds small helpers for screen metrics, bitmap rotation, connectivity, dp conversion and URL
 * checks, plus two flows tied to the theme and web screens. parseThemeStyle turns a map into a
 * ThemeBean and stores it through ThemeInfoProvider. It then notifies the service's theme
 * provider, so ResUtils getters see the new values. startWeb hands download-scheme URLs to
 * WebUtils and opens all other URLs in TalWebActivity through the "url_param" extra.
 */
package com.garrora.photo.util;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Matrix;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.text.TextUtils;
import android.util.DisplayMetrics;

import com.garrora.photo.QZPhotoService;
import com.garrora.photo.ui.activity.TalWebActivity;
import com.garrora.photo.ui.bean.ThemeBean;

import java.util.Map;

public class Utils {

    public static DisplayMetrics getScreenWH(Context context) {
        // The freshly created object is replaced at once. The result is the resources' own
        // DisplayMetrics, so callers should treat it as read-only.
        DisplayMetrics dm = new DisplayMetrics();
        dm = context.getResources().getDisplayMetrics();
        return dm;
    }

    /**
     * Rotate an image if required.
     *
     * @param img    The image bitmap
     * @param degree Rotation in degrees
     * @return The resulted Bitmap after manipulation
     */
    public static Bitmap rotate(Bitmap img, int degree) {
        if (degree != 0 && img != null) {
            Matrix matrix = new Matrix();
            // Rotates about the center with filtering on, and createBitmap sizes the output to
            // fit. For example, 90 degrees on a 400x300 bitmap yields 300x400.
            matrix.setRotate(degree, img.getWidth() / 2.0f, img.getHeight() / 2.0f);
            try {
                Bitmap rotatedImg = Bitmap.createBitmap(img, 0, 0, img.getWidth(), img.getHeight(), matrix, true);
                // The input is recycled only when a new bitmap was produced, so callers must use
                // the returned bitmap, not the one they passed. On OutOfMemoryError the original
                // is returned untouched.
                if (img != rotatedImg) {
                    img.recycle();
                    img = rotatedImg;
                }
            } catch (OutOfMemoryError ex) {
                // rotated image not swap with the original one
            }
        }
        return img;
    }

    /**
     * 获取屏幕像素高度
     */
    public static final int getHeightInPx(Context context) {
        return context.getResources().getDisplayMetrics().heightPixels;
    }

    /**
     * 获取屏幕像素宽度
     */
    public static final int getWidthInPx(Context context) {
        return context.getResources().getDisplayMetrics().widthPixels;
    }

    public static boolean isConnected(Context context) {
        if (context == null) {
            // A null context is reported as connected rather than offline.
            return true;
        }
        final ConnectivityManager connMgr = (ConnectivityManager) context
                .getSystemService(Context.CONNECTIVITY_SERVICE);

        final NetworkInfo activeNetwork = connMgr.getActiveNetworkInfo();

        // No active network gives false; a network that is still connecting already counts as
        // connected.
        if (activeNetwork != null) {
            return activeNetwork.isConnectedOrConnecting();
        }
        return false;
    }

    /**
     * dp转为px
     */
    public static int dp2px(Context context, float dpValue) {
        float density = context.getResources().getDisplayMetrics().density;
        // Adding 0.5 before the int cast rounds to the nearest pixel. For example, 10dp at density
        // 2.75 gives 27.5 + 0.5 = 28.0, which becomes 28.
        return (int) (dpValue * density + 0.5f);
    }

    public static boolean isNetUrl(String url) {
        if (TextUtils.isEmpty(url)) {
            return false;
        }
        if (url.startsWith("http:") || url.startsWith("https")) {
            return true;
        }
        return false;
    }


    public static void parseThemeStyle(Map<String, Object> themeStyleMap, String url) {
        ThemeBean themeBean = new ThemeBean();
        // Non-string values for "version" or "skin", or non-string color entries, throw
        // ClassCastException. A missing "colors" entry makes colorMap null, so the first
        // colorMap.get throws NullPointerException. Nothing here catches either.
        String version = (String) themeStyleMap.get("version");
        String skin = (String) themeStyleMap.get("skin");


        Map<String, String> colorMap = (Map<String, String>) themeStyleMap.get("colors");
        String mainColor = colorMap.get("mainColor");
        String textColor = colorMap.get("textColor");
        String tipColor = colorMap.get("tipColor");
        String darkTextColor = colorMap.get("darkTextColor");
        String viewTextColor = colorMap.get("viewTextColor");
        String lineColor = colorMap.get("lineColor");
        String seperatrorColor = colorMap.get("seperatrorColor");
        String bgColor = colorMap.get("bgColor");
        // The "addupColor" key ends up in supplementaryColor, which ResUtils.getCornerColor reads.
        String addupColor = colorMap.get("addupColor");
        themeBean.tppUrl = url;
        themeBean.version = version;
        themeBean.skin = skin;
        ThemeBean.ThemeColorBean colorBean = new ThemeBean.ThemeColorBean();
        colorBean.mainColor = mainColor;
        colorBean.textColor = textColor;
        colorBean.tipColor = tipColor;
        colorBean.darkTextColor = darkTextColor;
        colorBean.viewTextColor = viewTextColor;
        colorBean.lineColor = lineColor;
        colorBean.seperatrorColor = seperatrorColor;
        colorBean.bgColor = bgColor;
        colorBean.supplementaryColor = addupColor;
        themeBean.colors = colorBean;

        LogUtils.d("TtSy", "tppUrl:" + url);
        // The theme is saved before the notification, so listeners that re-read ResUtils getters
        // get the new values.
        ThemeInfoProvider.getInstance().saveThemeInfo(themeBean);
        QZPhotoService.getInstance().getThemeProvider().notifyThemeChanged();
    }


    public static void startWeb(Context context, String url) {
        if (TextUtils.isEmpty(url)) {
            return;
        }

        if (context == null) {
            return;
        }

        // URLs with this scheme never reach the web screen; WebUtils opens or installs the target
        // app instead.
        if (url.startsWith("xiaosouti://download")) {
            WebUtils.handleWxApp(context, url);
            return;
        }


        Intent intent = new Intent(context, TalWebActivity.class);
        intent.putExtra("url_param", url);
        context.startActivity(intent);

    }
}
