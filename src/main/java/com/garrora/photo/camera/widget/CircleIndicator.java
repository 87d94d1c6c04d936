/*
 * Draws one dot per ViewPager page and rebuilds every dot from scratch when the colour is set, a
 * pager is attached or a page is selected. The page count is read from the adapter at each
 * rebuild, so a change in the count shows only at the next rebuild.
 */
package com.garrora.photo.camera.widget;

import android.content.Context;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;

import androidx.viewpager.widget.PagerAdapter;
import androidx.viewpager.widget.ViewPager;

import com.garrora.photo.util.CommonUtil;

/**
 * A row of dots, one per page of a ViewPager; the current page's dot has the selected colour.
 */
public class CircleIndicator extends LinearLayout {
    private static final int UNSELECTED_COLOR = 0xFFCCCCCC;
    /**
     * Colour of the current page's dot; all other dots use UNSELECTED_COLOR.
     */
    private int selectedColor = 0xFF333333;
    private ViewPager viewPager;

    public CircleIndicator(Context context) {
        this(context, null);
    }

    public CircleIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER);
    }

    public void setIndicatorSelectedBackground(int color) {
        selectedColor = color;
        refresh();
    }

    public void setViewPager(ViewPager pager) {
        viewPager = pager;
        pager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // Only a page selection triggers a rebuild; adapter data changes do not.
                refresh();
            }
        });
        refresh();
    }

    private void refresh() {
        // Old dots are removed first, so with no pager or no adapter the row ends up empty.
        removeAllViews();
        if (viewPager == null) {
            return;
        }
        PagerAdapter adapter = viewPager.getAdapter();
        int count = adapter == null ? 0 : adapter.getCount();
        // Each dot is 6 dp square with 3 dp of margin on each side, so neighbouring dots sit 6 dp
        // apart.
        int size = CommonUtil.dpToPx(6);
        for (int i = 0; i < count; i++) {
            View dot = new View(getContext());
            GradientDrawable shape = new GradientDrawable();
            shape.setShape(GradientDrawable.OVAL);
            shape.setColor(i == viewPager.getCurrentItem() ? selectedColor : UNSELECTED_COLOR);
            dot.setBackground(shape);
            LayoutParams params = new LayoutParams(size, size);
            params.leftMargin = size / 2;
            params.rightMargin = size / 2;
            addView(dot, params);
        }
    }
}
