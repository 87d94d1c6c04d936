package com.tormetra.lele.interact.interact.calculate.compoment.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

/** The gap between the rows of the class rank: each row but the last keeps a space below it (smaller on phones). */
public class CalculateRowItemDecoration extends RecyclerView.ItemDecoration {
    private final int rowSpace;

    public CalculateRowItemDecoration(Context context) {
        rowSpace = DensityUtil.dip2px(context, AppGlobal.getInstance().isPhoneDevice() ? 4 : 8);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        int count = state.getItemCount();
        outRect.set(0, 0, 0, position >= 0 && position < count - 1 ? rowSpace : 0);
    }
}
