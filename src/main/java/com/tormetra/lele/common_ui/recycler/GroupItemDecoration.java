/*
 * Adds spacing between the cells of a RecyclerView that uses a GridLayoutManager; other layout
 * managers get no offsets. The spacing is split across the columns so every gap between neighbours
 * equals it, while the outer edges of the first and last column stay flush. Every row after the
 * first gets the spacing on top.
 */
package com.tormetra.lele.common_ui.recycler;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

/**
 * 功能说明: recycler 每个item间的间隔
 */
public class GroupItemDecoration extends RecyclerView.ItemDecoration {
    private static final String TAG = "StudentGroupItemDecoration";
    private float verticalSpacing = 0;
    private float horizontalSpacing = 0;

    public GroupItemDecoration(float spacing) {
        //统一间距
        initSpacing(spacing, spacing);
    }

    private void initSpacing(float verticalSpacing, float horizontalSpacing) {
        this.horizontalSpacing = horizontalSpacing;
        this.verticalSpacing = verticalSpacing;
    }


    // 1.初始化的漂移量为0
    // 2.从第1列开始漂移, 到最后一列
    // 3.每次漂移时, 漂移量递增 left = left + 1份的间距
    // 4.到最后一列, 漂移量为 left = 最多份的间距

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        int itemPosition = parent.getChildAdapterPosition(view);


        RecyclerView.LayoutManager layoutManager = parent.getLayoutManager();
        if (layoutManager instanceof GridLayoutManager){
            int spanCount = ((GridLayoutManager) layoutManager).getSpanCount();
            // The column comes from the adapter position alone, so it matches the grid only when
            // each item fills one span.
            int column = itemPosition % spanCount; // item 在 第几列 ,  从 第 0 开始;
            int ALL_SPANS = (int)horizontalSpacing; // 总共份数

            // With 3 spans and spacing 30, column 0 gets right 20, column 1 gets left 10 and right
            // 10, and column 2 gets left 20. Each gap is then 20+10 or 10+20 = 30, and every cell
            // gives up 20 in total.
            if (column != spanCount - 1) {  // 计算非 最后一列的 分配间距, 靠右边
                outRect.right = (int) ((spanCount - 1 - column) * 1.0f * ALL_SPANS / spanCount);
            }
            if (column != 0){ // 计算非第一列分配间距, 靠左边
                outRect.left = (int) ((column * 1.0f * ALL_SPANS) / spanCount);
            }

            if (column !=  spanCount - 1) { // 计算非 最后一列的 偏移量
                outRect.right += (int)((column * 2 - (spanCount - 2)) * 1.0f * 0 / spanCount);
            }
            if(column != 0){ // 计算非第一列偏移量
                outRect.left += (int)(( -2 * column + spanCount) * 1.0f * 0 /spanCount);
            }
            // Pins the outer edges to zero, whatever the steps above produced.
            if(column == spanCount -1){ // 最后一列不能出现分割线
                outRect.right = 0;
            }
            if(column == 0){ // 第一列左边不能出现分割线
                outRect.left = 0;
            }

            // 只有行距
            if (itemPosition >= spanCount) {
                outRect.top = (int)horizontalSpacing; // item top

            }
        }

    }
}
