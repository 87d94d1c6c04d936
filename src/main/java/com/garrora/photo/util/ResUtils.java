/*
 * Resolves theme colors and strings for native views and for H5 pages. Each getter first asks
 * ThemeInfoProvider for a value from the saved online theme. When that value is empty, or
 * Color.parseColor rejects it, the getter falls back to a bundled color resource or a fixed hex
 * string. Several of those fallbacks are chosen by the QZTheme in QZPhotoService's config options.
 * The int getters return parsed ARGB ints, while the H5 getters pass the stored strings through
 * unparsed. Nothing is cached here, so every call goes back through the provider singleton.
 */
package com.garrora.photo.util;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.garrora.photo.QZConfigOptions;
import com.garrora.photo.QZPhotoService;
import com.garrora.photo.R;

public class ResUtils {
    /**
     * Main and indicator colors both delegate to getAppColor, so changing that one method changes
     * all three results.
     */
    public static int getMainColor(Context context) {
        return getAppColor(context);
    }

    public static int getCornerColor(Context context) {
        // Reads the supplementary color. A malformed string makes parseColor throw; that exception
        // is caught and printed, and the white resource is returned instead, as it is when the
        // string is empty.
        String text = ThemeInfoProvider.getInstance().getAppendColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(context, R.color.psdk_white);
    }

    public static int getIndicatorColor(Context context) {
        return getAppColor(context);
    }

    public static int getAppColor(Context context) {
        //获取线上资源的颜色
        int colorValue = getAppColorInner();
        // getAppColorInner returns -1 to mean "no usable online color"; any other int is returned
        // directly and skips the theme lookup.
        if (colorValue != -1) {
            return colorValue;
        }

        QZConfigOptions.QZTheme qzTheme = QZPhotoService.getInstance().getConfigOptions().getQZTheme();
        int appColor;
        // Red is the starting value, so any theme other than BLUE or YELLOW, including a null
        // theme, keeps the red resource.
        appColor = ContextCompat.getColor(context, R.color.psdk_main_color_red);
        if (qzTheme == QZConfigOptions.QZTheme.BLUE) {
            appColor = ContextCompat.getColor(context, R.color.psdk_main_color_blue);
        } else if (qzTheme == QZConfigOptions.QZTheme.YELLOW) {
            appColor = ContextCompat.getColor(context, R.color.psdk_main_color_yellow);
        }
        return appColor;
    }


    /**
     * Wraps the resolved app color in a ColorDrawable. Every theme branch builds it from the same
     * color value, so the result depends only on getAppColor.
     */
    public static Drawable getDrawable(Context context) {
        int color = getAppColor(context);
        QZConfigOptions.QZTheme qzTheme = QZPhotoService.getInstance().getConfigOptions().getQZTheme();
        Drawable drawable = new ColorDrawable(color);
        if (qzTheme == QZConfigOptions.QZTheme.BLUE) {
            drawable = new ColorDrawable(color);
        } else if (qzTheme == QZConfigOptions.QZTheme.YELLOW) {
            drawable = new ColorDrawable(color);
        }
        return drawable;
    }

    /**
     * Parses the online main color. Returns -1 when the string is empty or parseColor throws.
     */
    public static int getAppColorInner() {
        String text = ThemeInfoProvider.getInstance().getMainColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return -1;
    }

    /**
     * Same parse-or-fallback pattern as getCornerColor: the online textColor if it parses,
     * otherwise the bundled psdk_color_333333 resource.
     */
    public static int getTitleColor(Context context) {
        String text = ThemeInfoProvider.getInstance().getTextColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(context, R.color.psdk_color_333333);
    }

    public static int getSubTitleColor(Context context) {
        String text = ThemeInfoProvider.getInstance().getTipColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return ContextCompat.getColor(context, R.color.psdk_color_999999);
    }


    public static int getBgColor(Context context) {
        String text = ThemeInfoProvider.getInstance().getBgColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }

        }

        return ContextCompat.getColor(context, R.color.psdk_white);
    }


    public static int getButtonTextColor(Context context) {
        String text = ThemeInfoProvider.getInstance().getViewTextColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(context, R.color.psdk_white);
    }

    public static int getDividerColor(Context context) {
        String text = ThemeInfoProvider.getInstance().getDividerColor();
        if (!TextUtils.isEmpty(text)) {
            try {
                return Color.parseColor(text);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return ContextCompat.getColor(context, R.color.psdk_color_divider);
    }

    /**
     * Each null view is skipped on its own, so a caller may style only the title or only the root
     * view.
     */
    public static void setTitleAndBg(Context context, TextView tv, View rootView) {
        if (tv != null) {
            tv.setTextColor(getTitleColor(context));
        }

        if (rootView != null) {
            rootView.setBackgroundColor(getBgColor(context));
        }

    }

    public static void setButtonTextColor(Context context, TextView text) {
        if (text != null) {
            text.setTextColor(getButtonTextColor(context));
        }
    }

    /**
     * Prefers the version stored with the online theme; an empty or null value falls back to the
     * service's own version.
     */
    public static String getVersion() {

        String version = ThemeInfoProvider.getInstance().getVersion();
        if (!TextUtils.isEmpty(version)) {
            return version;
        }

        return QZPhotoService.getInstance().getVersion();
    }

    /**
     * Order matters here. A saved skin wins first. Next, when online resources are enabled, "red"
     * is returned whatever the QZTheme is. Only after both checks does the theme map to "blue",
     * "yellow" or "red".
     */
    public static String getKey() {
        String skin = ThemeInfoProvider.getInstance().getChannel();
        if (!TextUtils.isEmpty(skin)) {
            return skin;
        }

        if (QZPhotoService.getInstance().getConfigOptions().ismEnableOnlineResources()) {
            return "red";
        }

        QZConfigOptions.QZTheme qzTheme = QZPhotoService.getInstance().getConfigOptions().getQZTheme();


        if (qzTheme == QZConfigOptions.QZTheme.BLUE) {
            return "blue";
        } else if (qzTheme == QZConfigOptions.QZTheme.YELLOW) {
            return "yellow";
        } else {
            return "red";
        }
    }

    /**
     * Returns the tppUrl saved with the theme, or "" when no theme is stored.
     */
    public static String getTppUrl() {
        return ThemeInfoProvider.getInstance().getTppUrl();
    }

    /**
     * Returns the saved main color string without validating it. The fallback is picked by the
     * same theme rule as getAppColor, but as hex literals rather than resources.
     */
    public static String getThemeColorH5(Context context) {
        String text = ThemeInfoProvider.getInstance().getMainColor();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }

        QZConfigOptions.QZTheme qzTheme = QZPhotoService.getInstance().getConfigOptions().getQZTheme();
        String color;
        if (qzTheme == QZConfigOptions.QZTheme.BLUE) {
            color = "#09B7FF";
        } else if (qzTheme == QZConfigOptions.QZTheme.YELLOW) {
            color = "#FFA80C";
        } else {
            color = "#FF5940";
        }

        return color;

    }

    /**
     * Title, subtitle and divider H5 colors each return the saved string if it is non-empty,
     * otherwise a fixed hex default.
     */
    public static String getTitleColorH5(Context context) {
        String text = ThemeInfoProvider.getInstance().getTextColor();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }

        return "#333333";
    }

    public static String getSubtitleColorH5(Context context) {
        String text = ThemeInfoProvider.getInstance().getTipColor();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }
        return "#999999";
    }

    public static String getDividerColorH5(Context context) {
        String text = ThemeInfoProvider.getInstance().getDividerColor();
        if (!TextUtils.isEmpty(text)) {
            return text;
        }

        return "#f8f8f8";
    }

}
