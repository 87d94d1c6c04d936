/*
 * Sets item offsets so that cells in a GridLayoutManager grid are mSpace apart and equally wide,
 * with the same space on the outer edges when mIncludeEdge is set. The column is taken as position
 * % spanCount, which matches the grid only when every item takes one span.
 */
package com.garrora.online.graffiti.view.adapter;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为GridView添加边间距
 */
public class GridMeanItemDecoration extends RecyclerView.ItemDecoration {
    /**
     * 边间距
     */
    protected int mSpace = 10;
    private boolean mIncludeEdge = true;

    public GridMeanItemDecoration(int space) {
        this.mSpace = space;
    }

    public GridMeanItemDecoration(int space, boolean includeEdge) {
        this.mSpace = space;
        this.mIncludeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        // The cast requires the RecyclerView to use a GridLayoutManager.
        GridLayoutManager layoutManager = (GridLayoutManager) parent.getLayoutManager();
        int spanCount = layoutManager.getSpanCount();
        int position = parent.getChildLayoutPosition(view);
        int column = position % spanCount;
        // Example, spanCount 3, mSpace 12: the columns get left/right 12/4, 8/8 and 4/12, so
        // neighbouring cells are 4 + 8 = 12 apart.
        if (mIncludeEdge) {
            // spacing - column * ((1f / spanCount) * spacing)
            outRect.left = mSpace - column * mSpace / spanCount;

            // (column + 1) * ((1f / spanCount) * spacing)
            outRect.right = (column + 1) * mSpace / spanCount;
            if (position < spanCount) {
                outRect.top = mSpace;
            }
            outRect.bottom = mSpace;
        } else {
            // Without edges, the same example gives 0/8, 4/4 and 8/0, still 12 between cells. Only
            // rows after the first get top space.
            outRect.left = mSpace * column / spanCount;
            outRect.right = mSpace - (column + 1) * mSpace / spanCount;
            if (position >= spanCount) {
                outRect.top = mSpace;
            }
        }
    }
}
