/*
 * Item decoration for a grid of mCloum columns: equal mRightSpace gaps between columns, no outer
 * left or right edge, and a top gap of mTopSpace above every row but the first.
 */
package com.tormetra.lele.basic_business.online.wiget;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class GridItemTRDecoration extends RecyclerView.ItemDecoration {

    int mTopSpace;
    int mRightSpace;
    int mCloum;

    public GridItemTRDecoration(int topSpace, int rightSpace, int cloum) {
        this.mTopSpace = topSpace;
        this.mRightSpace = rightSpace;
        this.mCloum = cloum;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);
        int column = itemPosition % mCloum; // item column

        // spread the horizontal spacing across the columns
        outRect.left = column * mRightSpace / mCloum;
        // Example with mRightSpace 30 and mCloum 3: columns 0, 1 and 2 get left/right 0/20, 10/10
        // and 20/0, so each gap between columns sums to 30.
        outRect.right = mRightSpace - (column + 1) * mRightSpace / mCloum;

        if (itemPosition >= mCloum) {
            outRect.top = mTopSpace;
        }
    }
}
