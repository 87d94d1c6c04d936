package com.elbevio.jazhanghui.activity.common.widget.flowlayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The app shell's flow layout (labels, hot words, tags): its children left to right, wrapping to a new line when one
 * no longer fits. The same layout as common/ktx's FlowLayout, which it is.
 */
public class FlowLayout extends com.garrora.xes.app.common.ktx.widget.FlowLayout {

    public FlowLayout(Context context) {
        super(context);
    }

    public FlowLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public FlowLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
