// Stand-in for SmartRefreshLayout's ClassicsFooter (com.scwang.smartrefresh): a "load more" text row. Its title is
// the row itself; the stand-in draws no arrow (mArrowView is a view of its own, never shown). The texts follow the
// load state and the no-more-data mark as the library's footer words them.
package com.scwang.smartrefresh.layout.footer;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.scwang.smartrefresh.layout.api.RefreshFooter;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;

public class ClassicsFooter extends TextView implements RefreshFooter {
    private SpinnerStyle mSpinnerStyle = SpinnerStyle.Translate;
    protected String mTextPulling = "Pull up to load more";
    protected String mTextRelease = "Release to load more";
    protected String mTextLoading = "Loading...";
    protected String mTextRefreshing = "Wait for refreshing...";
    protected String mTextFinish = "Load finish";
    protected String mTextNothing = "No more data";
    protected boolean mNoMoreData = false;
    protected int mFinishDuration = 500;
    protected TextView mTitleText;
    protected View mArrowView;

    public ClassicsFooter(Context context) {
        this(context, null);
    }

    public ClassicsFooter(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public ClassicsFooter(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setGravity(Gravity.CENTER);
        mTitleText = this;
        mArrowView = new View(context);
        setText(mTextPulling);
    }

    /** How long (ms) the "finished" text stays before the footer goes back; kept, the stand-in shows no such text. */
    public ClassicsFooter setFinishDuration(int delay) {
        mFinishDuration = delay;
        return this;
    }

    public ClassicsFooter setSpinnerStyle(SpinnerStyle style) {
        mSpinnerStyle = style;
        return this;
    }

    public SpinnerStyle getSpinnerStyle() {
        return mSpinnerStyle;
    }

    /** Marks (or clears) that there is nothing more to load; true: this footer shows that state itself. */
    public boolean setNoMoreData(boolean noMoreData) {
        if (mNoMoreData != noMoreData) {
            mNoMoreData = noMoreData;
            mTitleText.setText(noMoreData ? mTextNothing : mTextPulling);
        }
        return true;
    }

    public void onStateChanged(RefreshLayout refreshLayout, RefreshState oldState, RefreshState newState) {
        if (mNoMoreData) {
            return;
        }
        switch (newState) {
            case None:
            case PullUpToLoad:
                mTitleText.setText(mTextPulling);
                break;
            case Loading:
            case LoadReleased:
                mTitleText.setText(mTextLoading);
                break;
            case ReleaseToLoad:
                mTitleText.setText(mTextRelease);
                break;
            case Refreshing:
                mTitleText.setText(mTextRefreshing);
                break;
            default:
                break;
        }
    }
}
