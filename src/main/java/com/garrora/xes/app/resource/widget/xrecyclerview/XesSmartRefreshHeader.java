package com.garrora.xes.app.resource.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;

/** The app's pull-to-refresh header for SmartRefreshLayout: a status line under the list's top. */
public class XesSmartRefreshHeader extends LinearLayout implements RefreshHeader {
    private final TextView tvStatus;
    private int finishDuration;

    public XesSmartRefreshHeader(Context context) {
        this(context, null);
    }

    /** The form a layout inflates (the cart's page names the header in its layout). */
    public XesSmartRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        tvStatus = new TextView(context);
        tvStatus.setText("Pull down to refresh");
        addView(tvStatus);
    }

    /** How long (ms) the header stays after a refresh ends. */
    public XesSmartRefreshHeader setFinishDuration(int finishDuration) {
        this.finishDuration = finishDuration;
        return this;
    }

    public int getFinishDuration() {
        return finishDuration;
    }
}
