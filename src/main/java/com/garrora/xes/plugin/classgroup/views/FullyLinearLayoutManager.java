package com.garrora.xes.plugin.classgroup.views;

import android.content.Context;

import androidx.recyclerview.widget.LinearLayoutManager;

/**
 * A list layout for a list inside a scrolling page: the list measures all its rows (wrap content) and
 * leaves the scrolling to the page.
 */
public class FullyLinearLayoutManager extends LinearLayoutManager {

    public FullyLinearLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    @Override
    public boolean isAutoMeasureEnabled() {
        return true;
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
