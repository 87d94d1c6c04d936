/*
 * Builds GradientDrawable backgrounds in code: a solid fill, optionally with a corner radius and a
 * stroke, or a linear gradient with a corner radius. It can also apply a rounded solid background
 * to a view. Each call creates a new drawable, so no two calls share one.
 */
package com.tormetra.lele.common_ui.utils;

import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Build;
import android.view.View;

/**
 * 功能说明: shape 生成背景
 */
public class LeleShapeBgUtil {

    public static Drawable getDrawable(int solidColor) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        return shape;
    }

    public static Drawable getDrawable(int solidColor, float conrner) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setCornerRadius(conrner);
        return shape;
    }

    public static Drawable getDrawable(int solidColor, float conrner, int strokeColor, int strokeWidth) {
        GradientDrawable shape = new GradientDrawable();
        shape.setColor(solidColor);
        shape.setCornerRadius(conrner);
        // GradientDrawable takes the width before the color, the reverse of this method's
        // parameters. Width and radius are in pixels.
        shape.setStroke(strokeWidth, strokeColor);
        return shape;
    }

    /**
     * 获取渐变的 shape 背景
     * @param colors    渐变的 颜色数组
     * @param orientation   渐变方向
     * @param conrner   shape 的角度
     * @return  Drawable
     */
    public static Drawable getDrawableGradient(GradientDrawable.Orientation orientation, int[] colors, float conrner) {
        // An empty color array yields null instead of a drawable, so callers must handle a null
        // background.
        if (colors.length == 0){
            return null;
        }
        GradientDrawable shape = new GradientDrawable(orientation, colors);
        shape.setCornerRadius(conrner);
        return shape;
    }

    public static void setBackground(View view, int solidColor, float conrner) {
        // API 16 and later use setBackground, and older versions fall back to
        // setBackgroundDrawable.
        if (Build.VERSION.SDK_INT >= 16) {
            view.setBackground(getDrawable(solidColor, conrner));
        } else {
            view.setBackgroundDrawable(getDrawable(solidColor, conrner));
        }
    }
}
