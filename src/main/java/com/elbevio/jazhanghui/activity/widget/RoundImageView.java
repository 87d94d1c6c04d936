package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app shell's round-cornered picture (its layouts and adapters name it here): the resource module's
 * RoundImageView, which the plugin's RoundImageView also extends.
 */
public class RoundImageView extends com.garrora.xes.app.resource.widget.RoundImageView {

    public RoundImageView(Context context) {
        super(context);
    }

    public RoundImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
