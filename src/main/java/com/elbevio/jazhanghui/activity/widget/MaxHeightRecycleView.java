/*
 * Caps a RecyclerView's measured height at a maximum read from a custom layout attribute, and
 * leaves measurement unchanged when no positive maximum is set.
 */
package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;

import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.jazhanghui.activity.R;

public class MaxHeightRecycleView extends RecyclerView {

    /**
     * Zero means no cap. The one-argument constructor never reads the attribute, so the value
     * stays zero there.
     */
    private int mMaxHeight;

    public MaxHeightRecycleView(final Context context) {

        super(context);

    }

    public MaxHeightRecycleView(final Context context, final AttributeSet attrs) {

        super(context, attrs);

        initialize(context, attrs);

    }

    public MaxHeightRecycleView(final Context context, final AttributeSet attrs,

                                final int defStyle) {

        super(context, attrs, defStyle);

        initialize(context, attrs);

    }

    private void initialize(final Context context, final AttributeSet attrs) {

        // 自定义最大高度属性

        final TypedArray a =

                context.obtainStyledAttributes(attrs, R.styleable.MaxHeightRecyclerView);

        // getLayoutDimension also accepts match_parent or wrap_content, which come back negative
        // and so disable the cap just like the zero default.
        mMaxHeight = a.getLayoutDimension(0, mMaxHeight);

        a.recycle();

    }

    @Override
    protected void onMeasure(final int widthMeasureSpec, final int heightMeasureSpec) {

        // 自己计算HeightMeasureSpec，确保高度只能越来越小

        int heightMeasureSpecCustom = heightMeasureSpec;

        if (mMaxHeight > 0) {

            // The parent's height spec is replaced, not combined: with a 400 px maximum the list
            // is measured AT_MOST 400 even if the parent offered less.
            heightMeasureSpecCustom =

                    MeasureSpec.makeMeasureSpec(mMaxHeight, MeasureSpec.AT_MOST);

        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpecCustom);

    }

}
