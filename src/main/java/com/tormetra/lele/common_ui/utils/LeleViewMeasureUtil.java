package com.tormetra.lele.common_ui.utils;

import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

/**
 * 功能说明: view 大小工具类
 */
public class LeleViewMeasureUtil {

    /**
     * 测量文字宽度
     * @param tv    textView
     * @param text  待测量的字符串
     * @return      宽度
     */
    public static float measureText(TextView tv, String text){
        // tv must not be null. A null paint or text yields 0.
        return measureText(tv.getPaint(), text);
    }

    public static float measureText(Paint paint, String text){
        if (paint == null || text == null){
            return 0;
        }
        return paint.measureText(text);
    }

    /**
     * 获取 text 的 textview, 的宽
     * @param textView
     * @return
     */
    public static float measureText(TextView textView){
        // Measures the current text as one line with the view's paint, ignoring padding and
        // wrapping. textView must not be null.
        return measureText(textView, textView.getText().toString());
    }

    /**
     * 获取左边 margin
     * @param view   需要的view
     * @return       具体数值
     */
    public static int getViewLeftMargin(View view) {
        // Returns 0 for a null view, missing layout params, or params without margins.
        if (null != view && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).leftMargin;
        }
        return 0;
    }

    /**
     * 获取右边 margin
     * @param view   需要的view
     * @return       具体数值 px
     */
    public static int getViewRightMargin(View view) {
        if (null != view && view.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
            return ((ViewGroup.MarginLayoutParams) view.getLayoutParams()).rightMargin;
        }
        return 0;
    }

    public static int getViewLrMargin(View view){
        return getViewLeftMargin(view) + getViewRightMargin(view);
    }

    /**
     * 获取右边 padding
     */
    public static int getViewRightPadding(View view) {
        if (null == view) {
            return 0;
        }
        return view.getPaddingRight();
    }

    /**
     * 获取左边 padding
     */
    public static int getViewLeftPadding(View view) {
        if (null == view) {
            return 0;
        }
        return view.getPaddingLeft();
    }

    /**
     * 获取左右 padding
     */
    public static int getViewLrPadding(View view) {
        // Each side counts as 0 when view is null.
        return getViewRightPadding(view) + getViewLeftPadding(view);
    }

}
