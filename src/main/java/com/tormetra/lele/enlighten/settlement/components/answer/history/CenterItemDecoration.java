/*
 * Spaces items in a RecyclerView by adding a right-hand gap after every item except the last. Once
 * the parent has a width, the gap is that width times the given fraction.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.history;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;

public class CenterItemDecoration extends RecyclerView.ItemDecoration {
    private int spacing;
    private final float spacingPercentage;

    public CenterItemDecoration(Context context, float spacingPercentage) {
        this.spacingPercentage = spacingPercentage;
        // This fixed dp gap (4 on phones, 30 otherwise), converted to pixels, is used only while
        // the parent has not been measured yet.
        this.spacing = (int) (TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                AppGlobal.getInstance().isPhoneDevice() ? 4 : 30,
                context.getResources().getDisplayMetrics()
        ));
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state) {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int parentWidth = parent.getWidth();
        // For example, a parent 1000 px wide with 0.0947 gives (int) 94.7 = 94 px. A width of 0
        // keeps the previous gap.
        if (parentWidth > 0) {
            spacing = (int) (parentWidth * spacingPercentage);
        }
        EnlightenLog.logD("parentWidth", "parentWidth :" + parentWidth);
        // 设置左边距
        if (position == 0) {
            outRect.left = 0; // 第一个 item 不需要左边距
        }
        // 设置右边距
        outRect.right = spacing;

        // The last item gets no gap, so the row ends flush. Left offsets are not changed here, so
        // items have no gap on their left.
        if (position == itemCount - 1) {
            outRect.right = 0; // 最后一个 item 不需要右边距
        }
    }

}
