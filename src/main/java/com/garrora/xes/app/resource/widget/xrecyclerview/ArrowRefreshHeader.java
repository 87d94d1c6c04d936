/*
 * Draws the pull-to-refresh header and keeps its state. The list's touch handling passes finger
 * movement to onMove, which grows an inner container and switches between the normal and release
 * states around mMeasuredHeight. releaseAction then either starts refreshing and animates to that
 * height, or folds the header to zero. refreshComplete shows the done state and, through reset,
 * animates it closed and returns to normal. The container's layout height is also the visible
 * height, and a single ValueAnimator at a time drives the animations.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview;

import android.animation.ValueAnimator;
import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.garrora.xes.app.resource.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/**
 * The default pull-to-refresh header: a container whose height follows the pull. Pulled past its
 * measured height it offers "release to refresh"; released there it refreshes and stays open
 * until refreshComplete, then folds back.
 */
public class ArrowRefreshHeader extends LinearLayout implements BaseRefreshHeader {
    protected LinearLayout mContainer;
    /**
     * The container's natural height, measured once in initView. A pull must pass it to offer a
     * refresh, and the header is held at it while refreshing.
     */
    protected int mMeasuredHeight;
    /**
     * The states are ordered: onMove compares with <= and releaseAction and the list compare with
     * <, so the numeric order of the STATE_ constants matters.
     */
    protected int mState = STATE_NORMAL;
    private TextView mStatusTextView;
    private SimpleViewSwitcher mProgressBar;
    private ValueAnimator animator;

    public ArrowRefreshHeader(Context context) {
        this(context, null);
    }

    public ArrowRefreshHeader(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        mContainer = new LinearLayout(getContext());
        mContainer.setOrientation(HORIZONTAL);
        mContainer.setGravity(Gravity.CENTER);
        int pad = (int) (15 * getResources().getDisplayMetrics().density);
        mContainer.setPadding(0, pad, 0, pad);
        mProgressBar = new SimpleViewSwitcher(getContext());
        AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
        progressView.setIndicatorColor(0xffB5B5B5);
        progressView.setIndicatorId(ProgressStyle.BallSpinFadeLoader);
        mProgressBar.setView(progressView);
        mProgressBar.setVisibility(GONE);
        mContainer.addView(mProgressBar, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        mStatusTextView = new TextView(getContext());
        mStatusTextView.setText("下拉刷新");
        mContainer.addView(mStatusTextView, new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setLayoutParams(new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        setPadding(0, 0, 0, 0);
        // The container starts at height 0, so the header stays collapsed until pulled. This
        // layout height is what getVisibleHeight reads back.
        addView(mContainer, new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
        setGravity(Gravity.BOTTOM);
        // The container is measured without limits before it is attached, so mMeasuredHeight is
        // the padded content height, unaffected by the zero layout height set above.
        mContainer.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
        mMeasuredHeight = mContainer.getMeasuredHeight();
    }

    public void setProgressStyle(int style) {
        if (mProgressBar == null) {
            return;
        }
        if (style == ProgressStyle.SysProgress) {
            mProgressBar.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            mProgressBar.setView(progressView);
        }
    }

    public void setState(int state) {
        // A repeated state is ignored, so texts and visibility change only when the state really
        // changes.
        if (state == mState) {
            return;
        }
        if (mStatusTextView != null) {
            switch (state) {
                case STATE_NORMAL:
                    mStatusTextView.setText("下拉刷新");
                    mProgressBar.setVisibility(GONE);
                    break;
                case STATE_RELEASE_TO_REFRESH:
                    mStatusTextView.setText("释放立即刷新");
                    break;
                case STATE_REFRESHING:
                    mStatusTextView.setText("正在刷新...");
                    mProgressBar.setVisibility(VISIBLE);
                    break;
                case STATE_DONE:
                    mStatusTextView.setText("刷新完成");
                    mProgressBar.setVisibility(GONE);
                    break;
                default:
                    break;
            }
        }
        mState = state;
    }

    public int getState() {
        return mState;
    }

    @Override
    public void refreshComplete() {
        setState(STATE_DONE);
        // The done text shows for 200 ms before reset starts folding. reset waits another 500 ms,
        // after its 300 ms animation, before the normal text returns, so the header reads done
        // while it closes.
        postDelayed(new Runnable() {
            @Override
            public void run() {
                reset();
            }
        }, 200);
    }

    public void setVisibleHeight(int height) {
        // Negative heights are clamped to 0, so an upward drag cannot shrink the header below
        // collapsed.
        if (height < 0) {
            height = 0;
        }
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        lp.height = height;
        mContainer.setLayoutParams(lp);
    }

    public int getVisibleHeight() {
        LayoutParams lp = (LayoutParams) mContainer.getLayoutParams();
        return lp.height;
    }

    @Override
    public void onMove(float delta) {
        // It moves only when the header is already open or the drag is downward; an upward drag on
        // a closed header is ignored. Example: visible 40, measured 60 and delta 30 give 70, which
        // is past 60, so the state becomes release-to-refresh.
        if (getVisibleHeight() > 0 || delta > 0) {
            setVisibleHeight((int) delta + getVisibleHeight());
            // Once refreshing or done, a drag still changes the height but not the state.
            if (mState <= STATE_RELEASE_TO_REFRESH) {
                setState(getVisibleHeight() > mMeasuredHeight ? STATE_RELEASE_TO_REFRESH : STATE_NORMAL);
            }
        }
    }

    @Override
    public boolean releaseAction() {
        boolean isOnRefresh = false;
        int height = getVisibleHeight();
        if (height == 0) {
            isOnRefresh = false;
        }
        // Only a release past the threshold from the normal or release state starts a refresh. A
        // release during a refresh returns false, so onRefresh is not called again.
        if (height > mMeasuredHeight && mState < STATE_REFRESHING) {
            setState(STATE_REFRESHING);
            isOnRefresh = true;
        }
        int destHeight = 0;
        // While refreshing, whether just started or already running, the header returns to its
        // full measured height; otherwise it closes to 0.
        if (mState == STATE_REFRESHING) {
            destHeight = mMeasuredHeight;
        }
        smoothScrollTo(destHeight);
        return isOnRefresh;
    }

    public void reset() {
        smoothScrollTo(0);
        postDelayed(new Runnable() {
            @Override
            public void run() {
                setState(STATE_NORMAL);
            }
        }, 500);
    }

    private void smoothScrollTo(int destHeight) {
        // Cancelling first keeps two animators from setting heights at once. The new one starts
        // from whatever height the cancelled one reached.
        if (animator != null) {
            animator.cancel();
        }
        animator = ValueAnimator.ofInt(getVisibleHeight(), destHeight);
        animator.setDuration(300);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                setVisibleHeight((int) animation.getAnimatedValue());
            }
        });
        animator.start();
    }

    /**
     * Stops a running animation so it no longer sets heights on the container.
     */
    public void destroy() {
        if (animator != null) {
            animator.cancel();
            animator = null;
        }
    }
}
