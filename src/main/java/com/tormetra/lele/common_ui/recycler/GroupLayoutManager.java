package com.tormetra.lele.common_ui.recycler;

import android.content.Context;

import androidx.recyclerview.widget.GridLayoutManager;

/**
 * The grid of one group (a group's students, a page of works): spanCount columns, all rows laid out at once, so the
 * grid itself never scrolls; the page around it does.
 */
public class GroupLayoutManager extends GridLayoutManager {

    public GroupLayoutManager(Context context, int spanCount) {
        super(context, spanCount);
    }

    @Override
    public boolean canScrollVertically() {
        return false;
    }
}
