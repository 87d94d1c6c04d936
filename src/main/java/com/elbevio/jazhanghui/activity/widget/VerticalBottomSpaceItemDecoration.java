/*
 * Adds mSpace pixels of empty space above every list item except the one at adapter position 0, so
 * gaps appear only between items and nothing is drawn in them.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalBottomSpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }

    }

    public VerticalBottomSpaceItemDecoration(int space) {
        this.mSpace = space;
    }

}
