package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The classroom's slashed progress bar. Its twin in the tree is lele's
 * {@code com.tormetra.lele.basic_business.online.ui.widget.SlashProgressBar}; this is that bar under the
 * classroom's package.
 */
public class SlashProgressBar extends com.tormetra.lele.basic_business.online.ui.widget.SlashProgressBar {
    public SlashProgressBar(Context context) {
        super(context);
    }

    public SlashProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SlashProgressBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
}
