package com.elbevio.jazhanghui.activity.common.widget.viewpagerindicator;

import android.content.Context;
import android.util.AttributeSet;

/**
 * A pager that changes pages without the sliding animation: the app's widget of that name, under the package the
 * discount package list (its indicator's package) names.
 */
public class ViewPagerNoAnim extends com.elbevio.jazhanghui.activity.widget.ViewPagerNoAnim {

    public ViewPagerNoAnim(Context context) {
        super(context);
    }

    public ViewPagerNoAnim(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
