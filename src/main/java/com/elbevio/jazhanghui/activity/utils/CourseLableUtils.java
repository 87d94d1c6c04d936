/*
 * Maps a course business type to a label background and can render a text label into a
 * bitmap-backed Drawable. getLableDrable inflates a label TextView and gives it the background
 * from getBgResId. It then sizes and lays the view out off screen and wraps its drawing cache,
 * while getLabelBgResId serves callers that need only the background.
 */
package com.elbevio.jazhanghui.activity.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.graphics.drawable.Drawable;
import android.view.View;
import android.widget.TextView;

import com.elbevio.jazhanghui.activity.R;

public class CourseLableUtils {

    public static final String BUSINESS_TYPE_ONE = "1";
    public static final String BUSINESS_TYPE_TWO = "2";
    public static final String BUSINESS_TYPE_THREE = "3";
    public static final String BUSINESS_TYPE_FOUR = "4";
    public static final String BUSINESS_TYPE_FIVE = "5";

    public static Drawable getLableDrable(Context context, String businessType, String lableName, boolean enable) {
        TextView tv_course_lable = (TextView) View.inflate(context, R.layout.view_course_lable, null);
        tv_course_lable.setBackgroundResource(getBgResId(businessType, enable));
        tv_course_lable.setText(lableName);
        // UNSPECIFIED lets the label take its natural text size; laying it out at that size is
        // needed before the drawing cache has anything to draw, since the view is never attached
        // to a window.
        int measureWidth = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        int measureHeight = View.MeasureSpec.makeMeasureSpec(0,
                View.MeasureSpec.UNSPECIFIED);
        tv_course_lable.measure(measureWidth, measureHeight);
        tv_course_lable.layout(0, 0, tv_course_lable.getMeasuredWidth(), tv_course_lable.getMeasuredHeight());
        tv_course_lable.setDrawingCacheEnabled(true);
        Bitmap drawingCache = tv_course_lable.getDrawingCache();
        Drawable lable = new BitmapDrawable(null, drawingCache);

        return lable;
    }

    private static int getBgResId(String businessType, boolean enable) {
        // Types 1 and 2 use the offline label, 3 and 4 the online one, and a disabled course of
        // those types gets the disabled label. Any other type, including "5" and null, keeps the
        // offline label even when enable is false; for example ("3", false) gives the disabled
        // label.
        int drawableResId = R.drawable.xesapp_new_course_offline_label;
        if (BUSINESS_TYPE_ONE.equals(businessType)) {
            drawableResId = enable ? R.drawable.xesapp_new_course_offline_label : R.drawable.xesapp_new_course_disable_label;
        } else if (BUSINESS_TYPE_TWO.equals(businessType)) {
            drawableResId = enable ? R.drawable.xesapp_new_course_offline_label : R.drawable.xesapp_new_course_disable_label;
        } else if (BUSINESS_TYPE_THREE.equals(businessType)) {
            drawableResId = enable ? R.drawable.xesapp_new_course_online_lable : R.drawable.xesapp_new_course_disable_label;
        } else if (BUSINESS_TYPE_FOUR.equals(businessType)) {
            drawableResId = enable ? R.drawable.xesapp_new_course_online_lable : R.drawable.xesapp_new_course_disable_label;
        }
        return drawableResId;
    }

    public static int getLabelBgResId(String businessType) {
        // Unlike getBgResId this ignores enabled state and gives type 5 its own rounded shape;
        // unknown types fall back to the offline label.
        int drawableResId = R.drawable.xesapp_new_course_offline_label;
        if (BUSINESS_TYPE_ONE.equals(businessType) || BUSINESS_TYPE_TWO.equals(businessType)) {
            drawableResId = R.drawable.xesapp_new_course_offline_label;
        } else if (BUSINESS_TYPE_THREE.equals(businessType) || BUSINESS_TYPE_FOUR.equals(businessType)) {
            drawableResId = R.drawable.xesapp_new_course_online_lable;
        } else if (BUSINESS_TYPE_FIVE.equals(businessType)) {
            drawableResId = R.drawable.shape_concern_radius_2_e8c28b;
        }
        return drawableResId;
    }

}
