/*
 * Gives every RecyclerView item except the one at adapter position 0 a bottom gap of mSpace
 * pixels. The first item gets none.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class BottomtemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;

    @Override // androidx.recyclerview.widget.RecyclerView.ItemDecoration
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // A view with no adapter position reports -1 and so still receives the gap.
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.bottom = 0;
        } else {
            outRect.bottom = this.mSpace;
        }
    }

    public BottomtemDecoration(int space) {
        this.mSpace = space;
    }
}
