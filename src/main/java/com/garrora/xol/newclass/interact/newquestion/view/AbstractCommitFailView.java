/*
 * Provides a base frame view for the commit-failure screen, whose content layout comes from a
 * subclass. The constructor inflates the layout id from setLayout() without attaching it, adds it
 * as the single child, then calls initView() so the subclass can find its widgets in mRootView.
 */
package com.garrora.xol.newclass.interact.newquestion.view;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.FrameLayout;

public abstract class AbstractCommitFailView extends FrameLayout {

    protected Context mContext;
    protected View    mRootView;

    public AbstractCommitFailView(Context context) {
        this(context, null);
    }

    public AbstractCommitFailView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AbstractCommitFailView(Context context, AttributeSet attrs,
            int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        mContext = context;
        // Both abstract methods run inside the superclass constructor, so subclass field
        // initializers have not run yet when they execute.
        mRootView = LayoutInflater.from(context)
                .inflate(setLayout(), this, false);
        addView(mRootView);
        initView();
    }

    protected abstract void initView();

    protected abstract int setLayout();
}
