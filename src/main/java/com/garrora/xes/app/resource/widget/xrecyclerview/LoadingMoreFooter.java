/*
 * Shows the load-more footer as a centred row with a progress indicator and a hint text, switched
 * by setState between loading, complete and no-more. The hint setters only store the string, so a
 * new text appears at the next setState that uses it. In the complete state the whole footer is
 * hidden.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.resource.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;

/** The footer of an XRecyclerView: a spinner while loading more, a text when there is no more. */
public class LoadingMoreFooter extends LinearLayout {
    /**
     * These are the values setState acts on. Any other value leaves the footer as it is.
     */
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;

    public TextView mText;
    private SimpleViewSwitcher progressCon;
    private String loadingHint = "正在加载...";
    private String noMoreHint = "没有更多了";
    private String loadingDoneHint = "加载完成";

    public LoadingMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadingMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    public void initView() {
        setGravity(Gravity.CENTER);
        // RecyclerView.LayoutParams are used because the footer is placed in the list as an item
        // view.
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressCon = new SimpleViewSwitcher(getContext());
        progressCon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
        progressView.setIndicatorColor(0xffB5B5B5);
        progressView.setIndicatorId(ProgressStyle.BallSpinFadeLoader);
        progressCon.setView(progressView);
        addView(progressCon);
        mText = new TextView(getContext());
        mText.setText(loadingHint);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        // A 10 dp gap between indicator and text, converted to pixels by the screen density; at
        // density 2 it is 20 px.
        int margin = (int) (10 * getResources().getDisplayMetrics().density);
        lp.setMargins(margin, 0, 0, 0);
        mText.setLayoutParams(lp);
        addView(mText);
    }

    /**
     * This only stores the text; what is shown changes at the next setState(STATE_LOADING).
     */
    public void setLoadingHint(String hint) {
        loadingHint = hint;
    }

    public void setNoMoreHint(String hint) {
        noMoreHint = hint;
    }

    public void setLoadingDoneHint(String hint) {
        loadingDoneHint = hint;
    }

    /**
     * SysProgress swaps in the platform's small ProgressBar. Any other value is used as an
     * indicator id for a new AVLoadingIndicatorView that replaces the current one.
     */
    public void setProgressStyle(int style) {
        if (progressCon == null) {
            return;
        }
        if (style == ProgressStyle.SysProgress) {
            progressCon.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyleSmall));
        } else {
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            progressCon.setView(progressView);
        }
    }

    public void setState(int state) {
        switch (state) {
            case STATE_LOADING:
                // The indicator is shown again here because the no-more state hides it.
                progressCon.setVisibility(View.VISIBLE);
                mText.setText(loadingHint);
                setVisibility(View.VISIBLE);
                break;
            // The done text is set, but the footer is GONE, so it is not seen. The indicator's
            // visibility is left as it was.
            case STATE_COMPLETE:
                mText.setText(loadingDoneHint);
                setVisibility(View.GONE);
                break;
            // No-more hides only the indicator and keeps the footer visible with its text.
            case STATE_NOMORE:
                mText.setText(noMoreHint);
                progressCon.setVisibility(View.GONE);
                setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }
}
