package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;

import com.garrora.xes.app.resource.widget.xrecyclerview.LoadingMoreFooter;

/**
 * The app's load-more row under its lists (XRecyclerView's footer): loading, done, or no more (setState with the
 * footer's STATE_* values).
 */
public class AppLoadMoreFooter extends LoadingMoreFooter {

    public AppLoadMoreFooter(Context context) {
        super(context);
    }

    public AppLoadMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
