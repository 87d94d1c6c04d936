package com.garrora.xol.newclass.online.ui.imageview;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The classroom's RoundedImageView. Its twin in the tree is lele's
 * {@code com.tormetra.lele.basic_business.online.ui.imageview.RoundedImageView}; this is that view under the
 * classroom's package.
 */
public class RoundedImageView extends com.tormetra.lele.basic_business.online.ui.imageview.RoundedImageView {
    public RoundedImageView(Context context) {
        super(context);
    }

    public RoundedImageView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public RoundedImageView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
