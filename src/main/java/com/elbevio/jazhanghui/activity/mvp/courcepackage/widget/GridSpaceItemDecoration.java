/*
 * Item decoration for a grid whose items form sections by item type. For each item it counts the
 * items of each type in the data list and turns the adapter position into an index inside the
 * item's own section. From that index and the section's row count it sets top and bottom offsets.
 * Each item view must carry its type as an Integer tag, and the data list must follow the
 * adapter's order for the arithmetic to line up.
 */
package com.elbevio.jazhanghui.activity.mvp.courcepackage.widget;

import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.cloudlearning.bcmpt.utils.Logger;
import com.elbevio.jazhanghui.activity.mvp.courcepackage.model.SelectMultiItemBean;

import java.util.List;

public class GridSpaceItemDecoration<T extends SelectMultiItemBean> extends RecyclerView.ItemDecoration {
    /**
     * getItemOffsets reassigns this to 3 or 4 depending on the item type, and the new value stays
     * for later calls, including the type-1 branch and the zero check.
     */
    private int spanCount;
    private int space;
    private List<T> dataList;
    /** showClose 为true 时部分类型每排3个*/
    private boolean showClose;
    private int bottomSpace;

    GridSpaceItemDecoration(int spanCount, int space, List<T> dataList, int bottomSpace,boolean showClose) {
        this.spanCount = spanCount;
        this.space = space;
        this.dataList = dataList;
        this.bottomSpace = bottomSpace;
        this.showClose = showClose;
    }

    public void setDataList(List<T> list){
        dataList = list;
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        // 这个类主要的逻辑是根据当前item的类型去处理，相当高的耦合，想要设置此类 须同时配合setTag()
        try {
            // With no data list, no adapter or a zero span count, the offsets stay as super left
            // them, which is all zero.
            if (spanCount == 0 || parent.getAdapter() == null || dataList == null) {
                return;
            }
            int lessonSize = getTypeSize(2); // 课程包中类型为2是课
            int faceTeacherSize = getTypeSize(4) + getTypeSize(3); // 面授
            int onLineTeacherSize = getTypeSize(6) + getTypeSize(5); // 在线课
            int levelLessonSize = getTypeSize(7); // 级别课程
            int position = parent.getChildLayoutPosition(view);

            /** 通过tag获取当前item的类型*/
            int currentType = -1;
            // Without an Integer tag the type stays -1, so the item falls to the final else branch
            // and gets no offsets.
            if (view.getTag() instanceof Integer) {
                currentType = (int) view.getTag();
            }

            int lineSize = getTypeSize(1);
            int totalLine = (position - 1) / spanCount;
            int rowCount = 0;// 总共多少排【总共有多少行】
            if (currentType == 8 || currentType == 3) {
                spanCount = showClose?3:4;
                totalLine = (position - lineSize + (onLineTeacherSize==0?0:1)) - lessonSize;
                // An empty section still counts as one row: for a size of 0, (0 - 1) / 3 + 1
                // truncates to 0 + 1 = 1.
                rowCount = (faceTeacherSize - 1) / spanCount + 1;
                Logger.e("itemType:" + currentType + " View位置：" + totalLine
                        + " 行数:" + rowCount
                        + " 所在行数" + totalLine / spanCount);
            } else if (currentType == 4) {
                spanCount = showClose?3:4;
                totalLine = (position - lineSize + (onLineTeacherSize==0?0:1)) - lessonSize;
                rowCount = (faceTeacherSize - 1) / spanCount + 1;
                Logger.e("itemType:" + currentType + " View位置：" + totalLine
                        + " 行数:" + rowCount
                        + " 所在行数" + totalLine / spanCount);
            } else if (currentType == 5 || currentType == 6) {
                spanCount = showClose?3:4;
                totalLine = (position - lineSize + (levelLessonSize==0?0:1)) - lessonSize - faceTeacherSize;
                rowCount = (onLineTeacherSize - 1) / spanCount + 1;
                Logger.e("itemType:" + currentType + " View位置：" + totalLine
                        + " 行数:" + rowCount
                        + " 所在行数" + totalLine / spanCount);
            } else if (currentType == 7) {
                spanCount = 4;
                totalLine = (position - lineSize) - lessonSize - faceTeacherSize - onLineTeacherSize;
                rowCount = (levelLessonSize - 1) / spanCount + 1;
                Logger.e("itemType:" + currentType + " View位置：" + totalLine
                        + " 行数:" + rowCount
                        + " 所在行数" + totalLine / spanCount);
            } else if (currentType == 2) {
                spanCount = 4;
                // Example: with one type-1 item and six type-2 items, position 5 gives index 4.
                // With 4 columns that is row 1 of rowCount (6 - 1) / 4 + 1 = 2, so it is the last
                // row and gets top space/2 and bottom bottomSpace.
                totalLine = (position - lineSize);
                rowCount = (lessonSize - 1) / spanCount + 1;
                Logger.e("itemType:" + currentType + " View位置：" + totalLine
                        + " 行数:" + rowCount
                        + " 所在行数" + totalLine / spanCount);
            } else if (currentType == 1) {
                // Type-1 items get space/2 on both sides in every column and return before the
                // vertical step, so their top and bottom stay 0.
                if (position % spanCount == 0) {
                    outRect.left = space / 2;
                    outRect.right = space / 2;
                } else if (position % spanCount == spanCount - 1) {
                    outRect.left = space / 2;
                    outRect.right = space / 2;
                } else {
                    outRect.left = space / 2;
                    outRect.right = space / 2;
                }
                return;
            } else {
                // 其他类型不处理
                return;
            }

            // totalLine / spanCount is the row inside the section; the first row gets no top gap,
            // and the last row gets bottomSpace below it.
            if (rowCount != 1) {   // 多行时
                if (totalLine / spanCount == 0) {  //第一排
                    outRect.top = 0;
                    outRect.bottom = space / 2;
                } else if (totalLine / spanCount == (rowCount - 1)){     // 最后一排
                    outRect.top = space / 2;
                    outRect.bottom = bottomSpace;
                } else {
                    outRect.top = space / 2;
                    outRect.bottom = space / 2;
                }
            } else {  // 一行
                outRect.bottom = bottomSpace;
                outRect.top = 0;
            }

            // Left and right come out as space/2 in all three column cases, so only the vertical
            // offsets depend on the item's place.
            if (totalLine % spanCount == 0) {
                outRect.left = space / 2;
                outRect.right = space / 2;
            } else if (totalLine % spanCount == (spanCount - 1)) {
                outRect.right = space / 2;
                outRect.left = space / 2;
            } else {
                outRect.left = space / 2;
                outRect.right = space / 2;
            }
        } catch (Exception e) {
            // Any exception is printed and swallowed, leaving whatever offsets were set before it.
            e.printStackTrace();
        }
    }

    /**
     * Counts items whose getItemType equals type by a full scan, returning 0 for a null or empty
     * list; getItemOffsets calls it seven times per item.
     */
    private int getTypeSize(int type) {
        int size = 0;
        if (dataList != null && !dataList.isEmpty()) {
            for (T bean : dataList) {
                if (type == bean.getItemType()) {
                    size++;
                }
            }
        }
        return size;
    }
}
