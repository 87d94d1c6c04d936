/*
 * A ViewPager whose height follows its current page. Selecting a page requests a new layout.
 * onMeasure then re-measures the view whose id equals the current item index and takes its height
 * unless the parent fixes the height exactly. Pages must carry ids equal to their positions to be
 * found here.
 */
package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import com.elbevio.basedatasupport.asm.MethodAgent;

public class AutoHeightViewPager extends ViewPager {
    private static final String TAG = "AutoHeightViewPager";

    public AutoHeightViewPager(Context context) {
        this(context, null);
    }

    public AutoHeightViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float arg1, int arg2) {}

            @Override
            public void onPageScrollStateChanged(int arg0) {}

            @Override
            public void onPageSelected(int position) {
                MethodAgent.onViewPagerPageSelected(position);
                // Without this call the pager would keep the height of the page shown before.
                requestLayout();
            }
        });
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        int height = 0;
        // Looks up the page by an id equal to the current position; when nothing matches, child is
        // null and measureHeight falls back to 0 unless the spec is exact.
        View child = findViewById(getCurrentItem());
        if (child != null) {
            child.measure(widthMeasureSpec, heightMeasureSpec);
        }
        height = measureHeight(heightMeasureSpec, child);
        setMeasuredDimension(getMeasuredWidth(), height);
    }

    /**
     * EXACTLY returns the spec size. AT_MOST returns the smaller of the child height and the
     * limit, so a 600 px page under a 400 px limit gives 400. UNSPECIFIED returns the child
     * height.
     */
    private int measureHeight(int measureSpec, View view) {
        int result = 0;
        int specMode = MeasureSpec.getMode(measureSpec);
        int specSize = MeasureSpec.getSize(measureSpec);
        if (specMode == MeasureSpec.EXACTLY) {
            result = specSize;
        } else {
            result = view == null ? 0 : view.getMeasuredHeight();
            if (specMode == MeasureSpec.AT_MOST) {
                result = Math.min(result, specSize);
            }
        }
        return result;
    }
}
