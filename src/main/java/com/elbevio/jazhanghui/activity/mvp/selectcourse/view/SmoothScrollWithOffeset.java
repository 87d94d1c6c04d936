/*
 * Smooth scroller for RecyclerView that aligns the target item to the list top, then shifts the
 * scroll distance by a fixed offset given at construction.
 */
package com.elbevio.jazhanghui.activity.mvp.selectcourse.view;

import android.content.Context;
import android.view.View;

import androidx.recyclerview.widget.LinearSmoothScroller;

public class SmoothScrollWithOffeset extends LinearSmoothScroller {

    private int offset;

    public SmoothScrollWithOffeset(Context context,  int itemoffset) {
        super(context);
        this.offset = itemoffset;

    }


    @Override

    public int calculateDyToMakeVisible(View view, int snapPreference) {
        int dy = super.calculateDyToMakeVisible(view, snapPreference);

        // A positive offset shortens the scroll, so the item stops that many pixels below the top.
        dy += offset;//加上额外的偏移量

        return dy;
    }
    @Override
    protected int getVerticalSnapPreference() {
        //将列表项对齐到顶部
        return LinearSmoothScroller.SNAP_TO_START;
    }
}
