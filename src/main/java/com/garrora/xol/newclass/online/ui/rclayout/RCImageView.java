package com.garrora.xol.newclass.online.ui.rclayout;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The classroom's rounded-corner ImageView. Its twin in the tree is lele's
 * {@code com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView}; this is that view under the
 * classroom's package.
 */
public class RCImageView extends com.tormetra.lele.basic_business.online.ui.rclayout.RCImageView {
    public RCImageView(Context context) {
        super(context);
    }

    public RCImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RCImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
