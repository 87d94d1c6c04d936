/*
 * Centres one ProgressBar, built in code and kept in mLoading so setLoadingVisible can toggle it;
 * GONE also frees the space it took.
 */
package com.garrora.xol.newclass.online.ui.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/**
 * The message list's pull-to-refresh header: a small loading wheel shown while older messages
 * load, which its owner may hide.
 */
public class CustomRefreshHeader extends LinearLayout implements RefreshHeader {
    private final ProgressBar mLoading;

    public CustomRefreshHeader(Context context) {
        this(context, null);
    }

    public CustomRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        mLoading = new ProgressBar(context);
        // 20 dp in pixels, e.g. 60 px at density 3, used for both width and height.
        int size = (int) (20 * context.getResources().getDisplayMetrics().density);
        addView(mLoading, new LayoutParams(size, size));
    }

    public void setLoadingVisible(boolean visible) {
        mLoading.setVisibility(visible ? View.VISIBLE : View.GONE);
    }
}
