package com.garrora.xol.newclass.online.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

/**
 * Grid spacing for the keyboards and the photo wall: rowNum is the span count of the grid. Items
 * in the first row get no top gap, and items in the last column get no right gap. The same
 * decoration as ChatInputView's nested GridItemDecoration, which stays for the chat input.
 */
public class GridItemDecoration extends RecyclerView.ItemDecoration {

    public int space;
    private int row;
    private int endColum;

    public GridItemDecoration(int space, int rowNum) {
        this.space = space;
        this.row = rowNum;
        endColum = rowNum - 1;
    }

    public void setRow(int row) {
        this.row = row;
        endColum = this.row - 1;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        outRect.top = space;
        outRect.right = space;
        int itemPosition = parent.getChildAdapterPosition(view);
        if (itemPosition < row) {
            outRect.top = 0;
        }
        if (itemPosition % row == endColum) {
            outRect.right = 0;
        }
    }
}
