package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

/**
 * The load-more footer of the app's feed-like lists (the coupons, the dynamics, the orders to pay): the business
 * module's click-to-load-more footer (loading, complete, no more, none), as those lists hand it to their
 * XRecyclerView.
 */
public class HomeFeedMoreFooter extends LoadMoreClickToAddMoreFooter {

    public HomeFeedMoreFooter(Context context) {
        super(context);
    }

    public HomeFeedMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
