package com.garrora.xol.newclass.newclassroom.graffiti.itemdecoration;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 为RecycleView的Item设置相等间隔的ItemDecoration
 */
public class GridMeanItemDecoration extends RecyclerView.ItemDecoration {
    //横向整体间隔
    protected int mSpace = 10;
    /**
     * Defaults to true, so the two-argument constructor always includes the outer edges.
     */
    private boolean mIncludeEdge = true;
    //纵向间隔
    private int mTopSpace = 10;

    /**
     * 使用本方法包含边界
     *
     * @param topSpace 纵向间隔
     * @param space    横向间隔
     */
    public GridMeanItemDecoration(int topSpace, int space) {
        mSpace = space;
        mTopSpace = topSpace;
    }

    /**
     * @param space       横向间隔
     * @param topSpace    纵向间隔
     * @param includeEdge 是否包含边界
     */
    public GridMeanItemDecoration(int topSpace, int space, boolean includeEdge) {
        mSpace = space;
        mTopSpace = topSpace;
        mIncludeEdge = includeEdge;
    }

    /**
     * Assumes a GridLayoutManager with every item one column wide. Any other layout manager fails
     * the cast, and a missing one throws when reading the span count.
     */
    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent,
                               RecyclerView.State state) {
        GridLayoutManager manager = (GridLayoutManager) parent.getLayoutManager();
        //横向个数
        int spanCount = manager.getSpanCount();
        //获取item position
        int position = parent.getChildLayoutPosition(view);
        //获取item的列位置
        int column = position % spanCount;
        if (mIncludeEdge) {
            //左侧的间距
            outRect.left = mSpace - column * mSpace / spanCount;
            // Integer shares keep every gap between neighbours equal to mSpace. With spanCount 3
            // and space 10, the columns get left/right 10/3, 7/6 and 4/10, so each inner gap is
            // 3+7 or 6+4, which is 10.
            outRect.right = (column + 1) * mSpace / spanCount;

            //第一行和不是第一行的TOP间隔不同
            if (position < spanCount) { // top edge
                outRect.top = mTopSpace;
            }
            outRect.bottom = mTopSpace; // item bottom
        } else {
            // With no edge, space 10 and 3 columns, left/right are 0/7, 3/4 and 6/0, so each inner
            // gap is still 10.
            outRect.left = column * mSpace / spanCount; // column * ((1f / spanCount) * spacing)
            outRect.right = mSpace - (column + 1) * mSpace / spanCount; // spacing - (column + 1) * ((1f / spanCount) * spacing)
            //第一行和不是第一行的TOP间隔不同
            if (position >= spanCount) {
                outRect.top = mTopSpace; // item top
            }
        }
    }
}
