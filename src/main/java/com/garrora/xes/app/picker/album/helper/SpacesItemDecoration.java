/*
 * Sets spacing around each item of a RecyclerView grid: items on the grid's edges get the outer
 * margins, and inner sides get half the centre gap, so two neighbours add up to the full gap. The
 * constructors fix the margins, gaps, column count and number of leading header items.
 * getItemOffsets finds an item's column and row from its adapter position minus the headers. Rows
 * are only split by a vertical gap when one is set; otherwise every item gets both the top and
 * bottom margins.
 */
package com.garrora.xes.app.picker.album.helper;

import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

public class SpacesItemDecoration extends RecyclerView.ItemDecoration {

    private int spaceTop;
    private int spaceLeft;
    private int spaceRight;
    private int spaceBottom;
    private int spaceCenterHORIZONTAL;//水平的中间间距
    private int spaceCenterVERTICAL;//垂直的中间间距
    /**
     * Horizontal offsets are only set when this is above zero.
     */
    private int column = 1;//列数  最少1列
    /**
     * Row count, recomputed on every getItemOffsets call and forced to 1 when there is no vertical
     * centre gap.
     */
    private int len = 1;
    /**
     * Subtracted from adapter positions so the first item after the headers counts as position 0.
     */
    private int headerCount = 0;
    /**
     *
     * @param left  item左边间距
     * @param top   item上边间距
     * @param right item右边间距
     * @param bottom item下边间距
     * @param spaceCenterHorizontal 每个item最中间的水平间距
     * @param column 列数
     */
    public SpacesItemDecoration(int left, int top, int right, int bottom, int spaceCenterHorizontal, int column){
        this.spaceLeft = left;
        this.spaceTop = top;
        this.spaceRight = right;
        this.spaceBottom = bottom;
        // This constructor leaves spaceCenterVERTICAL at 0, so items get only spaceTop and
        // spaceBottom vertically.
        this.spaceCenterHORIZONTAL = spaceCenterHorizontal;
        this.column = column;
    }

    public SpacesItemDecoration(int left, int top, int right, int bottom, int spaceCenterVertical, int spaceCenterHorizontal, int column){
        this.spaceLeft = left;
        this.spaceTop = top;
        this.spaceRight = right;
        this.spaceBottom = bottom;
        this.spaceCenterVERTICAL = spaceCenterVertical;
        this.spaceCenterHORIZONTAL = spaceCenterHorizontal;
        this.column = column;
    }

    public SpacesItemDecoration(int left, int top, int right, int bottom, int spaceCenterVertical, int spaceCenterHorizontal, int column, int headerCount){
        this.spaceLeft = left;
        this.spaceTop = top;
        this.spaceRight = right;
        this.spaceBottom = bottom;
        this.spaceCenterVERTICAL = spaceCenterVertical;
        this.spaceCenterHORIZONTAL = spaceCenterHorizontal;
        this.column = column;
        this.headerCount = headerCount;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, RecyclerView parent, @NonNull RecyclerView.State state) {

        // Any exception is printed and swallowed, leaving outRect with whatever sides were already
        // set.
        try{

            if(parent.getAdapter() == null){
                return;
            }

            final int pos = parent.getChildAdapterPosition(view) - headerCount; //当前绑定item的position
            if(column > 0){                         //左右，只要列大于0就有，
                if(column == 1){                    //如果只有1列的话，那么只有左右边
                    outRect.left = spaceLeft;
                    outRect.right = spaceRight;
                }else{
                    // pos % column is the column index. With 3 columns and pos 4, 4 % 3 = 1 is a
                    // middle column, so a gap of 10 gives 5 on each side.
                    if(pos % column == 0){                  //最左侧
                        outRect.left = spaceLeft;
                        outRect.right = spaceCenterHORIZONTAL / 2;
                    }else if(pos % column == (column - 1)){ //最右侧
                        outRect.left = spaceCenterHORIZONTAL / 2;
                        outRect.right = spaceRight;
                    }else {                                 //中间的
                        outRect.left = spaceCenterHORIZONTAL / 2;
                        outRect.right = spaceCenterHORIZONTAL / 2;
                    }
                }
            }

            //有垂直中间间距时按列数计算总行数
            if(spaceCenterVERTICAL != 0){
                // Rounds up the item count over columns. With 7 items and 3 columns, (7 - 1) / 3 +
                // 1 = 3 rows.
                len = (parent.getAdapter().getItemCount() - headerCount - 1) / column + 1;
            }else{
                len = 1;
            }
            if(len > 0){//上下，只要行大于0就有，默认行是1
                if(len == 1){//如果只有1行的话，那么只有上下边
                    outRect.top = spaceTop;
                    outRect.bottom = spaceBottom;
                }else{//否则就是分上中下
                    // pos / column is the row index. With 3 columns and 3 rows, pos 6 is row 2 =
                    // len - 1, so it gets spaceBottom.
                    if(pos / column == 0){                      //最上层（非行）
                        outRect.top = spaceTop;
                        outRect.bottom = spaceCenterVERTICAL / 2;
                    }else if(pos / column == (len - 1)){        //最下层（非行）
                        outRect.top = spaceCenterVERTICAL / 2;
                        outRect.bottom = spaceBottom;
                    }else {                                     //中间的（非行）
                        outRect.top = spaceCenterVERTICAL / 2;
                        outRect.bottom = spaceCenterVERTICAL / 2;
                    }
                }

            }
        }catch (Exception ignore){
            ignore.printStackTrace();
        }
    }
}
