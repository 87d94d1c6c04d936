/*
 * Keeps space under each row but the last and draws the divider drawable in that space. The
 * drawable is loaded once, on first use. Its height sets both the gap and the strip that is drawn.
 */
package com.tormetra.lele.interact.interact.preassessment.compoment.view;

import android.graphics.Canvas;
import android.graphics.Rect;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.interact.R;

/** The divider (lele_pre_class_user_result_div) drawn under each row of the pre-class assessment rank but the last. */
public class PreClassItemDecoration extends RecyclerView.ItemDecoration {
    private Drawable divider;

    private Drawable getDivider(RecyclerView parent) {
        // Loaded lazily because a context comes only with the RecyclerView passed to each
        // callback. If loading gives null, it is tried again on the next call.
        if (divider == null) {
            divider = ContextCompat.getDrawable(parent.getContext(), R.drawable.lele_pre_class_user_result_div);
        }
        return divider;
    }

    private int dividerHeight(RecyclerView parent) {
        Drawable d = getDivider(parent);
        // At least 1 px, so a drawable with no intrinsic height still gets a one-pixel line. A
        // missing drawable gives 0.
        return d == null ? 0 : Math.max(1, d.getIntrinsicHeight());
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        // A view being removed has position NO_POSITION (-1), and the check below then gives it no
        // space.
        boolean last = position == state.getItemCount() - 1;
        outRect.set(0, 0, 0, position >= 0 && !last ? dividerHeight(parent) : 0);
    }

    @Override
    public void onDraw(@NonNull Canvas c, @NonNull RecyclerView parent, @NonNull RecyclerView.State state) {
        Drawable d = getDivider(parent);
        if (d == null) {
            return;
        }
        int height = dividerHeight(parent);
        int left = parent.getPaddingLeft();
        int right = parent.getWidth() - parent.getPaddingRight();
        for (int i = 0; i < parent.getChildCount(); i++) {
            View child = parent.getChildAt(i);
            int position = parent.getChildAdapterPosition(child);
            if (position < 0 || position == state.getItemCount() - 1) {
                continue;
            }
            // The strip starts at the child's layout bottom, inside the gap from getItemOffsets.
            // Translation of an animating child is not added.
            int top = child.getBottom();
            d.setBounds(left, top, right, top + height);
            d.draw(c);
        }
    }
}
