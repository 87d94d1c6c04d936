package com.garrora.photo.util;

import android.graphics.drawable.GradientDrawable;

/**
 * Solid rounded backgrounds in the theme's colours.
 */
public class DrawableUtils {
    /**
     * A rectangle of the colour with corners of radiusDp.
     */
    public static GradientDrawable getDrawable(int color, int radiusDp) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        drawable.setColor(color);
        drawable.setCornerRadius(CommonUtil.dpToPx(radiusDp));
        return drawable;
    }
}
