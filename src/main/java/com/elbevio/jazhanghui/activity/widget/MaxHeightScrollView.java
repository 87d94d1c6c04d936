/*
 * Limits a ScrollView's height to two thirds of the display height, or to a size taken from a
 * custom attribute, by measuring the content with an AT_MOST height spec.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.app.Activity;
import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Display;
import android.widget.ScrollView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.elbevio.jazhanghui.activity.R;

public class MaxHeightScrollView extends ScrollView {
    private Context mContext;
    private int maxMostHeight;

    public MaxHeightScrollView(Context context) {
        this(context, null);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MaxHeightScrollView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mContext = context;
        TypedArray ta = context.obtainStyledAttributes(attrs,
                R.styleable.MaxHeightScrollView);
        // Zero, the default, keeps the two-thirds screen limit.
        maxMostHeight = ta.getInt(0, 0);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // The context must be an Activity; otherwise the cast throws, the exception is caught, and
        // the parent's spec passes through unchanged.
        try {
            //获取屏幕大小
            Display display = ((Activity) mContext).getWindowManager().getDefaultDisplay();
            //通过屏幕分辨率对象获取屏幕大小
            DisplayMetrics dm = new DisplayMetrics();
            //把屏幕大小数据保存到dm对象
            display.getMetrics(dm);
            //手机高度
            int height = dm.heightPixels;
            //高度的2/3
            int maxHeight = height / 3 * 2;
            // The screen height is divided before it is doubled, so 2340 px gives 780 * 2 = 1560,
            // and 2341 px gives the same. A positive attribute value replaces this limit after
            // conversion by ScreenUtil.dip2px.
            if (maxMostHeight > 0) {
                maxHeight = ScreenUtil.dip2px(mContext, maxMostHeight);
            }
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(maxHeight, MeasureSpec.AT_MOST);
            Log.e("maxHeight:", maxHeight + "");
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
