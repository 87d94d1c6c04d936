/*
 * Provides a base frame view for the commit-loading screen that inflates a subclass layout and
 * drives a LoadingView. The constructor inflates setLayout(), adds it as the only child and calls
 * initView(). Attaching to a window then starts the loading display, and detaching stops it.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

import com.garrora.xol.newclass.online.ui.loading.LoadingView;

public abstract class AbstractCommitLoadingView extends FrameLayout {
    protected Context       mContext;
    protected View          mRootView;
    protected LoadingView loadingView;

    public AbstractCommitLoadingView(Context context) {
        this(context, null);
    }

    public AbstractCommitLoadingView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCommitLoadingView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        mRootView = LayoutInflater.from(context)
                .inflate(setLayout(), this, false);
        addView(mRootView);
        // initView() must assign loadingView, because both window callbacks call it with no null
        // check and would throw on a view left unset.
        initView();
    }


    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // The loading animation starts each time the view enters the window, so a view attached
        // again after a detach animates again.
        loadingView.setLoadingShow(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        // Turning the loading display off on detach keeps it from running while the view is out of
        // the window.
        loadingView.setLoadingShow(false);
    }

    protected abstract void initView();

    protected abstract int setLayout();
}
