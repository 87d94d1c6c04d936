package com.elbevio.jazhanghui.activity.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;

import com.elbevio.business.widget.LoadMoreClickToAddMoreFooter;

/**
 * The load-more footer of the feed-like lists (notices, orders, coupons): the click-to-load footer
 * with its text in the feed's small grey type. Size and colour chosen (the tree names them nowhere).
 */
public class HomeFeedMoreFooter extends LoadMoreClickToAddMoreFooter {

    public HomeFeedMoreFooter(Context context) {
        super(context);
    }

    public HomeFeedMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void initView() {
        super.initView();
        mText.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        mText.setTextColor(0xff9ba1b0);
    }
}
