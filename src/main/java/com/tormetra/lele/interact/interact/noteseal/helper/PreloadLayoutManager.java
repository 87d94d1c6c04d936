/*
 * Lays items out in a line while keeping extra off-screen items laid out on both sides, and
 * scrolls smoothly at a fixed per-pixel speed. The extra space is derived from the courseware
 * width held by LayerSizeAdapterUtil. smoothScrollToPosition builds its own scroller for each
 * call.
 */
package com.tormetra.lele.interact.interact.noteseal.helper;

import android.content.Context;
import android.util.DisplayMetrics;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;

import com.tormetra.lele.lib_base.business.utility.split.LayerSizeAdapterUtil;

/**
 * 预加载额外布局空间，并可调整平滑滚动速度的LinearLayoutManager
 */
public class PreloadLayoutManager extends LinearLayoutManager {
    // 滚动速度参数，值越小，滚动越快
    private static final float MILLISECONDS_PER_INCH = 10f;

    public PreloadLayoutManager(Context context, int orientation, boolean reverseLayout) {
        super(context, orientation, reverseLayout);
    }

    /**
     * 额外布局空间为课件宽度的6倍
     */
    @Override
    protected void calculateExtraLayoutSpace(RecyclerView.State state, int[] extraLayoutSpace) {
        // The width is truncated to int before multiplying, so a width of 300.7 gives 300 * 6 =
        // 1800 px of extra space before and after the visible area.
        extraLayoutSpace[0] = (int) (LayerSizeAdapterUtil.getInstance().getCourseWareRectF().width()) * 6;
        extraLayoutSpace[1] = extraLayoutSpace[0];
    }

    /**
     * 设置滚动速度，调整滚动时间
     */
    @Override
    public void smoothScrollToPosition(RecyclerView recyclerView, RecyclerView.State state, int position) {
        LinearSmoothScroller linearSmoothScroller = new LinearSmoothScroller(recyclerView.getContext()) {
            /**
             * 控制滚动时间
             */
            @Override
            protected float calculateSpeedPerPixel(DisplayMetrics displayMetrics) {
                // The result is milliseconds per pixel: 10 divided by the screen dpi. At 320 dpi
                // that is 0.03125 ms, so a 1000 px scroll takes about 32 ms.
                return MILLISECONDS_PER_INCH / displayMetrics.densityDpi;
            }
        };
        linearSmoothScroller.setTargetPosition(position);
        startSmoothScroll(linearSmoothScroller);
    }
}
