/*
 * Adds spacing between the cells of a RecyclerView grid: each column gets left and right insets
 * sized so that every gap between columns is about the same, and half the spacing goes above and
 * below each inner row. The outer edges get no spacing.
 */
package com.tormetra.lele.interact.interact.previewworksrank.compoment.subview;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridSpacingItemDecoration extends RecyclerView.ItemDecoration {

    private int spanCount;
    private int spacing;
    private boolean includeEdge;

    public GridSpacingItemDecoration(int spanCount, int spacing) {
        this.spanCount = spanCount;
        this.spacing = spacing;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view); // item position
        // A negative position means the view has no adapter position yet or is being removed, so
        // it gets no offsets.
        if (position < 0) {
            return;
        }
        int column = position % spanCount; // item column
        int row = position / spanCount; // item row

        // 计算总共有多少行
        int totalRow = (int) Math.ceil((double) parent.getAdapter().getItemCount() / spanCount);

        // For example, with spanCount 3 and spacing 30, columns 0, 1 and 2 get left 0, 10, 20 and
        // right 20, 10, 0, so each inner gap is 20+10 = 30. With 7 items, totalRow is ceil(7/3) =
        // 3, so rows 0 and 1 get bottom 15 and rows 1 and 2 get top 15.
        int left = spacing * column / spanCount;
        int right = spacing - (spacing * (column + 1) / spanCount);
        int bottom = (row < totalRow - 1) ? spacing / 2 : 0;
        int top = (row > 0) ? spacing / 2 : 0;

        outRect.set(left, top, right, bottom);

    }
}
