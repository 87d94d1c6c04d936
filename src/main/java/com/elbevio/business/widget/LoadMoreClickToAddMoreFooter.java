/*
 * Footer for a RecyclerView list that shows a progress indicator beside a text line and changes
 * with load state. initView replaces any existing children with its own indicator container and
 * text. setState then sets visibility, text and click handling for each state. Only the complete
 * state makes the text clickable: a click switches the footer to loading and then calls the
 * registered listener.
 */
package com.elbevio.business.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.common.utils.ScreenUtil;
import com.garrora.xes.app.resource.widget.xrecyclerview.LoadingMoreFooter;
import com.garrora.xes.app.resource.widget.xrecyclerview.SimpleViewSwitcher;
import com.garrora.xes.app.resource.widget.xrecyclerview.progressindicator.AVLoadingIndicatorView;
import com.elbevio.basedatasupport.asm.MethodAgent;
import com.elbevio.business.Business;

/**
 * 点击下面的加载更多,默认不加载
 */

public class LoadMoreClickToAddMoreFooter extends LoadingMoreFooter {
    public static final int STATE_LOADING = 0;
    public static final int STATE_COMPLETE = 1;
    public static final int STATE_NOMORE = 2;
    public static final int STATE_NONE = 3;
    /**
     * Starts at STATE_NONE without calling setState, so getCurState reports NONE until the first
     * setState.
     */
    private int curState = 3;

    protected TextView mText;

    private SimpleViewSwitcher progressCon;

    private ClickToloadMoreListener mClickToloadMoreListener;
    public LoadMoreClickToAddMoreFooter(Context context) {
        super(context);
        initView();
    }

    public LoadMoreClickToAddMoreFooter(Context context, AttributeSet attrs) {
        super(context, attrs);
        initView();
    }

    @Override
    public void initView() {
        // Clears children already present so the footer holds only the container and text built
        // here.
        removeAllViews();
        setGravity(Gravity.CENTER);
        setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        progressCon = new SimpleViewSwitcher(getContext());
        progressCon.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
        progressView.setIndicatorColor(0xffB5B5B5);
        progressView.setIndicatorId(22);
        progressCon.setView(progressView);
        addView(progressCon);
        mText = new TextView(getContext());
        mText.setText("正在加载...");
        addView(mText);
        // Uses the layout params set just above, which is why they must come first. The height is
        // fixed at 50dp converted to pixels.
        getLayoutParams().height = ScreenUtil.dip2px(Business.getInstance().getApplication(),50);
    }

    @Override
    public void setProgressStyle(int style) {
        // -1 selects the system progress bar
        if (style == -1) {
            progressCon.setView(new ProgressBar(getContext(), null, android.R.attr.progressBarStyle));
        } else {
            // Any style other than -1 is passed through as the indicator id.
            AVLoadingIndicatorView progressView = new AVLoadingIndicatorView(getContext());
            progressView.setIndicatorColor(0xffB5B5B5);
            progressView.setIndicatorId(style);
            progressCon.setView(progressView);
        }
    }

    @Override
    public void setState(int state) {
        // The state is stored even when it matches no case; an unknown state changes nothing else.
        this.curState = state;
        switch (state) {
            case STATE_LOADING://正在加载
                progressCon.setVisibility(View.VISIBLE);
                mText.setText("加载中...");
                // The click listener is cleared in every state but COMPLETE, so only that state
                // reacts to taps.
                mText.setOnClickListener(null);
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_COMPLETE://完成
                progressCon.setVisibility(View.GONE);
                mText.setText("点击或上拉加载更多");
                mText.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        MethodAgent.onViewClicked(v);
                        MethodAgent.visualizedOnViewClicked(v);
                        // When this flag is true the tap is only reported to MethodAgent and no
                        // load starts.
                        if (MethodAgent.trackSwitch) {
                            return;
                        }
                        if (mClickToloadMoreListener != null) {
                            // The footer switches to loading before the callback, which removes
                            // this listener and blocks a second tap. A setState made inside the
                            // callback then takes effect last. With no listener the tap does
                            // nothing and the footer stays in the complete state.
                            LoadMoreClickToAddMoreFooter.this.setState(STATE_LOADING);
                            mClickToloadMoreListener.clicktoLoadmore();
                        }
                    }
                });
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_NOMORE://没有更多数据
                mText.setText("受益一生的能力");
                progressCon.setVisibility(View.GONE);
                mText.setOnClickListener(null);
                this.setVisibility(View.VISIBLE);
                break;
            case STATE_NONE://默认隐藏
                mText.setText("");
                progressCon.setVisibility(View.GONE);
                mText.setOnClickListener(null);
                // GONE hides the whole footer so it takes no space in the list.
                this.setVisibility(View.GONE);
                break;
            default:
                break;
        }
    }

    public ClickToloadMoreListener getClickToloadMoreListener() {
        return mClickToloadMoreListener;
    }

    public void setClickToloadMoreListener(ClickToloadMoreListener clickToloadMoreListener) {
        mClickToloadMoreListener = clickToloadMoreListener;
    }

    public int getCurState() {
        return curState;
    }

    /**
     * Called on a tap in the complete state, after the footer has shown loading. The footer stays
     * in loading until setState is called again.
     */
    public interface ClickToloadMoreListener {
        void clicktoLoadmore();
    }
}
