/*
 * Adds mSpace pixels of empty space above every list item, the first included, so the list also
 * begins with a gap; nothing is drawn in it.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;


    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
    }

    public VerticalSpaceItemDecoration(int space){
        this.mSpace = space;
    }
}
