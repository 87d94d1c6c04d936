package com.elbevio.jazhanghui.activity.mvp.servicecenter.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.widget.ListView;

/**
 * ListView meant to sit inside a scrolling parent. It measures to the full height of all its rows,
 * so all rows are laid out at once rather than scrolled within the list.
 */
public class SubListView extends ListView {

    public SubListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * Integer.MAX_VALUE >> 2 is 536870911 (2^29 - 1). That fits in the size bits of a MeasureSpec,
     * whose top two bits carry the mode.
     */
    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Measure with the largest possible height so every item is laid out inside a scrolling parent
        heightMeasureSpec = View.MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, View.MeasureSpec.AT_MOST);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
