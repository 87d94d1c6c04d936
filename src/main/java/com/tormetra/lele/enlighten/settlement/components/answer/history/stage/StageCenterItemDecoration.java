/*
 * Spaces items in the horizontal list used when there are more than four items. The first item
 * gets a fixed left margin, each item gets a right gap set to a fraction of the RecyclerView's
 * width, and the last item gets a fixed right margin in place of that gap.
 */
package com.tormetra.lele.enlighten.settlement.components.answer.history.stage;

import android.content.Context;
import android.graphics.Rect;
import android.util.TypedValue;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.enlighten.log.EnlightenLog;
import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

public class StageCenterItemDecoration extends RecyclerView.ItemDecoration
{
    private int spacing; // item之间的固定间隔 (pixel)

    private float spacingPercentage;

    /**
     * @param context
     * @param spacingPercentage item之间的间隔占RecyclerView宽度的比例
     */
    public StageCenterItemDecoration(Context context, float spacingPercentage)
    {
        this.spacingPercentage = spacingPercentage;

        // A fallback gap of 4dp on phones or 30dp otherwise, used only until the parent has a
        // measured width.
        this.spacing = (int) TypedValue.applyDimension(
                TypedValue.COMPLEX_UNIT_DIP,
                AppGlobal.getInstance().isPhoneDevice() ? 4 : 30,
                context.getResources().getDisplayMetrics()
        );
    }

    @Override
    public void getItemOffsets(Rect outRect, View view, RecyclerView parent, RecyclerView.State state)
    {
        super.getItemOffsets(outRect, view, parent, state);
        int position = parent.getChildAdapterPosition(view);
        int itemCount = state.getItemCount();
        int parentWidth = parent.getWidth();

        if (parentWidth > 0) {
            // Example: a width of 1000 px with a fraction of 0.0789 gives a gap of 78 px after
            // truncation. The field is overwritten on each call, so a zero width keeps the last
            // measured value.
            spacing = (int) (parentWidth * spacingPercentage);
        }
        EnlightenLog.logD("parentWidth", "parentWidth :" + parentWidth);
        // 处理第一个item：添加左侧边距
        if (position == 0) {
            // The left margin is 14dp on phones and 36dp otherwise.
            outRect.left = AppGlobal.getInstance().isPhoneDevice() ? DensityUtil.dip2px( view.getContext(), 14):DensityUtil.dip2px( view.getContext(), 36);
        }

        // 统一设置右侧间隔（最后一个item右侧适当留白）
        outRect.right = spacing;
        // The last item overrides the gap; a single item gets both the first-item left margin and
        // the last-item right margin.
        if (position == itemCount - 1) {
            outRect.right = AppGlobal.getInstance().isPhoneDevice() ? DensityUtil.dip2px( view.getContext(), 14):DensityUtil.dip2px( view.getContext(), 20);
        }
    }
}
