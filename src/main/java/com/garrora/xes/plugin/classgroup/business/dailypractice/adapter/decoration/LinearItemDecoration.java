/*
 * Reserves a trailing offset after every item but the last in getItemOffsets and paints a strip of
 * the same thickness into that space in onDraw. Both use isLast, so the final item never gets a
 * line.
 */
package com.garrora.xes.plugin.classgroup.business.dailypractice.adapter.decoration;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.OrientationHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A line of one thickness and colour after each row of a list (below it in a vertical list, to its right in a
 * horizontal one), none after the last.
 */
public class LinearItemDecoration extends RecyclerView.ItemDecoration {

    private final int orientation;
    private final int thickness;
    private final Paint paint = new Paint();

    public LinearItemDecoration(Context context, int orientation, int thickness, int color) {
        this.orientation = orientation;
        this.thickness = thickness;
        paint.setColor(color);
    }

    /**
     * An item is last when its adapter position equals itemCount - 1, for example position 4 of 5
     * items. With no adapter set, nothing counts as last.
     */
    private boolean isLast(View view, RecyclerView parent) {
        RecyclerView.Adapter<?> adapter = parent.getAdapter();
        return adapter != null && parent.getChildAdapterPosition(view) == adapter.getItemCount() - 1;
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
            @NonNull RecyclerView.State state) {
        if (isLast(view, parent)) {
            return;
        }
        // Any orientation value other than vertical is treated as horizontal.
        if (orientation == OrientationHelper.VERTICAL) {
            outRect.bottom = thickness;
        } else {
            outRect.right = thickness;
        }
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            // Skipped so that no line is painted where no offset was reserved.
            if (isLast(child, parent)) {
                continue;
            }
            if (orientation == OrientationHelper.VERTICAL) {
                // The line spans the list's width inside its padding, from the row's bottom down
                // by thickness, filling the offset.
                c.drawRect(parent.getPaddingLeft(), child.getBottom(), parent.getWidth() - parent.getPaddingRight(),
                        child.getBottom() + thickness, paint);
            } else {
                // The line runs the list's height inside its padding, just to the right of the
                // item.
                c.drawRect(child.getRight(), parent.getPaddingTop(), child.getRight() + thickness,
                        parent.getHeight() - parent.getPaddingBottom(), paint);
            }
        }
    }
}
