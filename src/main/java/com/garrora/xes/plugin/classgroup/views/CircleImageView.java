/*
 * Passes each constructor form straight to the app's round image view and adds no behaviour, so
 * the plugin's layouts can name a view in this package.
 */
package com.garrora.xes.plugin.classgroup.views;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The plugin's round avatar image: the app's round image view (resource.widget.CircleImageView).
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
