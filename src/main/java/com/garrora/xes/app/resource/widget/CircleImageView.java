package com.garrora.xes.app.resource.widget;

import android.content.Context;
import android.util.AttributeSet;

/** An image shown as a circle. */
public class CircleImageView extends RoundImageView {
    public CircleImageView(Context context) {
        this(context, null);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setType(TYPE_CIRCLE);
    }
}
