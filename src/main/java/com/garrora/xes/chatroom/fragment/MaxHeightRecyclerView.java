package com.garrora.xes.chatroom.fragment;

import android.content.Context;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;

/**
 * The chat room's message list: a RecyclerView no taller than its maximum height, given in dp (the fragment
 * passes 130 or 170 by orientation, or what is left of its layout's height after the notice banner).
 */
public class MaxHeightRecyclerView extends RecyclerView {
    private int maxHeightDp;

    public MaxHeightRecyclerView(Context context) {
        super(context);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MaxHeightRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    public void setMaxHeight(int maxHeightDp) {
        this.maxHeightDp = maxHeightDp;
        requestLayout();
    }

    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        if (maxHeightDp > 0) {
            heightSpec = MeasureSpec.makeMeasureSpec(ScreenUtil.dip2px(getContext(), maxHeightDp), MeasureSpec.AT_MOST);
        }
        super.onMeasure(widthSpec, heightSpec);
    }
}
