package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

/**
 * The load-more row that loads the next page when tapped: the business module's footer, under the name the app's
 * lists give it.
 */
public class LoadMoreClickToAddMoreFooter extends com.elbevio.business.widget.LoadMoreClickToAddMoreFooter {

    public LoadMoreClickToAddMoreFooter(Context context) {
        super(context);
    }

    public LoadMoreClickToAddMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
