/*
 * Makes a RecyclerView measure to the full height of its content rather than the height its parent
 * offers.
 */
package com.elbevio.jazhanghui.activity.mvp.buycourse.view;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

public class ExpandedRecyclerView extends RecyclerView {
    public ExpandedRecyclerView(Context context) {
        super(context);
    }

    public ExpandedRecyclerView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
    }
    @Override
    protected void onMeasure(int widthSpec,int heightSpec){
        // Replaces the parent's height limit with AT_MOST and a very large size that still fits
        // the size bits of a MeasureSpec, so all items are measured and none are clipped.
        heightSpec=MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec,heightSpec);
    }
}
