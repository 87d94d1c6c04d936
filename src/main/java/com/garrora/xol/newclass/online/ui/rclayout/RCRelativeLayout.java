package com.garrora.xol.newclass.online.ui.rclayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The classroom's rounded-corner RelativeLayout. Its twin in the tree is lele's
 * {@code com.tormetra.lele.basic_business.online.ui.rclayout.RCRelativeLayout}; this is that layout under the
 * classroom's package.
 */
public class RCRelativeLayout extends com.tormetra.lele.basic_business.online.ui.rclayout.RCRelativeLayout {
    public RCRelativeLayout(Context context) {
        super(context);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCRelativeLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
