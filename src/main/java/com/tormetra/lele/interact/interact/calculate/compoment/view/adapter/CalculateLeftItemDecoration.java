package com.tormetra.lele.interact.interact.calculate.compoment.view.adapter;

import android.content.Context;
import android.graphics.Rect;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.global.AppGlobal;
import com.tormetra.lele.lib_base.business.utility.DensityUtil;

/** The gap between the cards of one class-rank row: each card but the first keeps a space on its left (smaller on phones). */
public class CalculateLeftItemDecoration extends RecyclerView.ItemDecoration {
    private final int leftSpace;

    public CalculateLeftItemDecoration(Context context) {
        leftSpace = DensityUtil.dip2px(context, AppGlobal.getInstance().isPhoneDevice() ? 6 : 10);
    }

    @Override
    public void getItemOffsets(@NonNull Rect outRect, @NonNull View view, @NonNull RecyclerView parent,
                               @NonNull RecyclerView.State state) {
        int position = parent.getChildAdapterPosition(view);
        outRect.set(position > 0 ? leftSpace : 0, 0, 0, 0);
    }
}
