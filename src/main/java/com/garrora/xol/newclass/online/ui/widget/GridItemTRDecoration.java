/*
 * Spaces a RecyclerView grid so that every column gets the same total horizontal inset, and items
 * after the first row get a top gap.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class GridItemTRDecoration extends RecyclerView.ItemDecoration {
    int mTopSpace;
    int mRightSpace;
    int mCloum;

    public GridItemTRDecoration(int top_space, int right_space, int cloum) {
        mTopSpace = top_space;
        mRightSpace = right_space;
        mCloum = cloum;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);

        // 按所在列均分间距，左右间距之和为 mRightSpace * (列数-1) / 列数
        int column = position % mCloum;
        outRect.left = mRightSpace * column / mCloum;
        outRect.right = mRightSpace - (column + 1) * mRightSpace / mCloum;

        //item 顶部第一行顶部不加
        if (position >= mCloum) {
            outRect.top = mTopSpace;
        }

    }
}
