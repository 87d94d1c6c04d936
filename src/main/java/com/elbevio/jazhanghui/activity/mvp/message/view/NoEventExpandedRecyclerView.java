package com.elbevio.jazhanghui.activity.mvp.message.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.recyclerview.widget.RecyclerView;

public class NoEventExpandedRecyclerView extends RecyclerView {



    public NoEventExpandedRecyclerView(Context context) {
        super(context);
    }

    public NoEventExpandedRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    // Measure with a very large AT_MOST height so every item is laid out.
    @Override
    protected void onMeasure(int widthSpec, int heightSpec) {
        int expandSpec = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2,
                MeasureSpec.AT_MOST);
        super.onMeasure(widthSpec, expandSpec);
    }

    // Consumes no touch events; they are left to the parent.
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        if (getParent() != null) {
            this.getParent().requestDisallowInterceptTouchEvent(false);
        }
        return false;
    }
}
