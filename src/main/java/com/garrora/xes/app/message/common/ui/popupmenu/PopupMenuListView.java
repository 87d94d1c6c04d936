/*
 * Before the list measures itself, every adapter row is measured with no width limit, and unless
 * the parent fixed the width exactly, the width becomes exact at the widest row (capped by an
 * at-most limit) plus horizontal padding.
 */
package com.garrora.xes.app.message.common.ui.popupmenu;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * The list of a popup menu's items: as wide as its widest row, so the popup wraps its items.
 */
public class PopupMenuListView extends ListView {

    public PopupMenuListView(Context context) {
        super(context);
    }

    public PopupMenuListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int widest = 0;
        if (getAdapter() != null) {
            int unbounded = MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
            for (int i = 0; i < getAdapter().getCount(); i++) {
                // Passing no recycled view makes the adapter build a new row for each item on
                // every measure, so the cost grows with the item count.
                android.view.View row = getAdapter().getView(i, null, this);
                row.measure(unbounded, unbounded);
                widest = Math.max(widest, row.getMeasuredWidth());
            }
        }
        if (widest > 0 && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int limit = MeasureSpec.getSize(widthMeasureSpec);
            // For example, a widest row of 300 under an at-most limit of 250 gives 250, and under
            // an unspecified spec gives 300; padding is added after the cap, so the result can
            // exceed the limit.
            int width = MeasureSpec.getMode(widthMeasureSpec) == MeasureSpec.AT_MOST ? Math.min(widest, limit) : widest;
            widthMeasureSpec = MeasureSpec.makeMeasureSpec(width + getPaddingLeft() + getPaddingRight(), MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }
}
