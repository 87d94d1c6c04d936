package com.garrora.xol.newclass.online.ui.messagebox.chatshow.view;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Puts the given space in pixels above every row of a message list, the first one included.
 */
public class VerticalSpaceItemDecoration extends RecyclerView.ItemDecoration {
    private final int mSpace;

    public VerticalSpaceItemDecoration(int space) {
        mSpace = space;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
    }
}
