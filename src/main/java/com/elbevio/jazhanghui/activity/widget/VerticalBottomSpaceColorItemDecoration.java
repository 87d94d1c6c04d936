/*
 * Leaves a gap of mSpace pixels above every list item except the one at adapter position 0, and
 * paints each gap in the given color. getItemOffsets reserves the band and onDraw fills it from
 * the parent's left padding to its width minus right padding.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

public class VerticalBottomSpaceColorItemDecoration extends RecyclerView.ItemDecoration {
    int mSpace;
    int mColor;
    private Paint mPaint;

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        outRect.top = mSpace;
        if (parent.getChildAdapterPosition(view) == 0) {
            outRect.top = 0;
        }

    }

    public VerticalBottomSpaceColorItemDecoration(int space, int color) {
        this.mColor = color;
        this.mSpace = space;
        mPaint = new Paint();
        mPaint.setAntiAlias(true);
        mPaint.setColor(color);
    }

    @Override
    public void onDraw(Canvas c, RecyclerView parent, RecyclerView.State state) {
        super.onDraw(c, parent, state);
        int childCount = parent.getChildCount();
        // Only attached children are visited, so gaps are drawn just for items currently on
        // screen.
        for (int i = 0; i < childCount; i++) {
            View child = parent.getChildAt(i);
            int childAdapterPosition = parent.getChildAdapterPosition(child);
            if (childAdapterPosition != 0) {
                // The band spans mSpace pixels ending at the child's top; a child at top 120 with
                // mSpace 8 gets a rectangle from y 112 to 120, the same area getItemOffsets
                // reserved.
                float top = child.getTop() - mSpace;
                float left = parent.getPaddingLeft();
                float bottom = child.getTop();
                float right = parent.getWidth() - parent.getPaddingRight();
                c.drawRect(left, top, right, bottom, mPaint);
            }
        }
    }

}
