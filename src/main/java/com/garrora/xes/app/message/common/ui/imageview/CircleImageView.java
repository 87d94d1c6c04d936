package com.garrora.xes.app.message.common.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The message module's round avatar image (the user center's QR card shows the user's head in it): the app's round
 * image view (resource.widget.CircleImageView).
 */
public class CircleImageView extends com.garrora.xes.app.resource.widget.CircleImageView {
    public CircleImageView(Context context) {
        super(context);
    }

    public CircleImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public CircleImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
