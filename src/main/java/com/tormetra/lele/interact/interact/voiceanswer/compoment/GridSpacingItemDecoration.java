/*
 * Item decoration that spaces a fixed-column grid by deriving row and column from each item's
 * adapter position. With includeEdge it pads the outer edges too; without it, it only adds gaps
 * between items.
 */
package com.tormetra.lele.interact.interact.voiceanswer.compoment;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private final int spanCount;
    private final int horizontalSpacing;
    private final int verticalSpacing;
    private final boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int horizontalSpacing, int verticalSpacing, boolean includeEdge) {
        this.spanCount = spanCount;
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
        this.includeEdge = includeEdge;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // NO_POSITION (-1) means the view has no adapter position, so its offsets are left as they
        // are.
        if (position == -1) {
            return;
        }
        int column = position % spanCount; // 列索引
        int row = position / spanCount; // 行索引

        if (includeEdge) {
            // Edge mode gives every column the same total padding. Example with spanCount 2 and
            // spacing 36: column 0 gets left 36 and right 18, column 1 gets left 18 and right 36.
            // Integer division can drop remainders.
            outRect.left = horizontalSpacing - column * horizontalSpacing / spanCount;
            outRect.right = (column + 1) * horizontalSpacing / spanCount;

            if (row == 0) {
                outRect.top = verticalSpacing;
            }
            outRect.bottom = verticalSpacing;
        } else {
            // Inner mode gives each neighbour half the spacing, so adjacent columns sit
            // horizontalSpacing apart (less one pixel when it is odd). Only rows after the first
            // get verticalSpacing on top, and with one column both sides are 0.
            if (column > 0){
                outRect.left = horizontalSpacing / 2;
            } else {
                outRect.left = 0;
            }

            if (column < spanCount - 1) {
                outRect.right = horizontalSpacing / 2;
            } else {
                outRect.right = 0;
            }

            if (row > 0) {
                outRect.top = verticalSpacing;
            } else {
                outRect.top = 0;
            }
            outRect.bottom = 0;
        }
    }
}
