/*
 * Horizontal banner carousel built on a RecyclerView with a PagerSnapHelper, auto-advancing one
 * item per interval through a Handler message loop and driving an optional page indicator.
 * Positions are treated as a loop with edge items: position 0 stands for the last page and the
 * last position for the first, and when scrolling settles on either edge the list jumps to the
 * matching inner position. setPlaying is the single auto-play switch, called from touch, scroll,
 * attach, detach and visibility callbacks. It acts only after setAdapter has run and while
 * auto-play is enabled.
 */
package com.garrora.xes.business.course.mvvm.nationwidehome.view;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

import com.elbevio.business.recyclerview.track.ScrollableViewTrackHelper;

public class BannerLayout extends FrameLayout {

    private static final int WHAT_AUTO_PLAY = 1000;
    private RecyclerView mRecyclerView;
    private LinearLayoutManager mLayoutManager;

    private boolean mIsPlaying = false;
    private boolean mIsAutoPlaying = true;

    /**
     * Delay in milliseconds between auto-advance messages; a new value applies to the next message
     * scheduled.
     */
    private int mAutoPlayDuration = 3000;

    private NationBannerIndicatorView indicator;

    /**
     * Stays false until setAdapter finishes, so setPlaying ignores calls made before an adapter
     * exists or during its setup.
     */
    private boolean mHasInit;

    /**
     * Adapter item count; when above 1 the indicator shows this minus 2 pages, and 1 or less
     * disables looping, indicator updates and auto-play.
     */
    private int mBannerSize = 1;


    public BannerLayout(Context context) {
        this(context, null);
    }

    public BannerLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public BannerLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        initView(context);
    }


    protected void initView(Context context) {
        mRecyclerView = new RecyclerView(context);
        ScrollableViewTrackHelper.trackViewScroll(mRecyclerView);
        LayoutParams lp = new LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        addView(mRecyclerView, lp);
        mLayoutManager = new LinearLayoutManager(getContext(), LinearLayoutManager.HORIZONTAL, false);
        mRecyclerView.setLayoutManager(mLayoutManager);

        PagerSnapHelper snapHelper = new PagerSnapHelper();
        snapHelper.attachToRecyclerView(mRecyclerView);

        mRecyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {

            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    if (mBannerSize <= 1) return;
                    LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                    int position = layoutManager.findFirstVisibleItemPosition();
                    // Example with 5 items: settling on 0 jumps to 3 and settling on 4 jumps to 1,
                    // so swiping can continue either way; auto-play resumes after any settle.
                    if (position == 0) {

                        recyclerView.scrollToPosition(mBannerSize - 2);
                    } else if (position == mBannerSize - 1) {
                        recyclerView.scrollToPosition(1);
                    }
                    setPlaying(true);
                }
            }

            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);

                if (mBannerSize <= 1) return;
                if (indicator == null) return;

                // Any horizontal movement, by a finger or by auto-play, pauses auto-play until the
                // scroll goes idle.
                if (dx != 0) {
                    setPlaying(false);
                }
                LinearLayoutManager layoutManager = (LinearLayoutManager) mRecyclerView.getLayoutManager();
                int position = layoutManager.findFirstVisibleItemPosition();
                // With 5 items, positions 1 to 3 become pages 0 to 2, position 0 becomes page 2
                // and position 4 becomes page 0.
                if (position == 0) {
                    indicator.onPageScrolled(mBannerSize - 3, 0, 0);
                } else if (position == mBannerSize - 1) {
                    indicator.onPageScrolled(0, 0, 0);
                } else {
                    indicator.onPageScrolled(position - 1, 0, 0);
                }
            }

        });
    }

    public BannerLayout setAutoPlaying(boolean autoPlaying) {
        // Stops playback while mIsAutoPlaying is still true, because setPlaying does nothing once
        // auto-play is off.
        if (!autoPlaying) setPlaying(false);
        mIsAutoPlaying = autoPlaying;
        setPlaying(autoPlaying);
        return this;
    }

    public boolean isPlaying() {
        return mIsPlaying;
    }

    public BannerLayout setAutoPlayDuration(int autoPlayDuration) {
        mAutoPlayDuration = autoPlayDuration;
        return this;
    }

    public BannerLayout setOrientation(int orientation) {
        mLayoutManager.setOrientation(orientation);
        return this;
    }

    /**
     * 开始或停止自动播放
     */
    protected synchronized void setPlaying(boolean playing) {
        // mIsPlaying keeps a second start from posting a duplicate message and lets a stop remove
        // the pending one.
        if (mIsAutoPlaying && mHasInit) {
            if (!mIsPlaying && playing && mBannerSize > 1) {
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPlayDuration);
                mIsPlaying = true;
            } else if (mIsPlaying && !playing) {
                mHandler.removeMessages(WHAT_AUTO_PLAY);
                mIsPlaying = false;
            }
        }
    }

    public void setAdapter(RecyclerView.Adapter adapter) {
        // Cleared during setup so setPlaying calls made while the adapter and position change are
        // ignored.
        mHasInit = false;
        mRecyclerView.setAdapter(adapter);
        mBannerSize = adapter.getItemCount();
        // Starts at position 1 when there is more than one item; the indicator gets size minus 2
        // pages, or 1 for a single item.
        mRecyclerView.scrollToPosition(mBannerSize <= 1 ? 0 : 1);

        if (indicator != null) {
            indicator.initIndicatorCount(mBannerSize == 1 ? 1 : mBannerSize - 2, 0);
            indicator.onPageScrolled(0, 0, 0);
        }
        mHasInit = true;
        setPlaying(true);
    }

    /**
     * 按下时暂停自动播放，抬起或取消时恢复
     */
    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Pausing on down and resuming on up or cancel keeps auto-play from scrolling under a
        // finger.
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                setPlaying(false);
                break;
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                setPlaying(true);
                break;
        }
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        setPlaying(true);
    }

    @Override
    protected void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        setPlaying(false);
    }

    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        if (visibility == View.VISIBLE) {
            setPlaying(true);
        } else {
            setPlaying(false);
        }
    }

    /**
     * Created with the constructing thread's Looper. Each message scrolls smoothly to the next
     * position and posts the next message, so the loop runs until setPlaying(false) removes the
     * pending one.
     */
    protected Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == WHAT_AUTO_PLAY) {
                int cur = ((LinearLayoutManager) mRecyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                mRecyclerView.smoothScrollToPosition(cur + 1);
                mHandler.sendEmptyMessageDelayed(WHAT_AUTO_PLAY, mAutoPlayDuration);
            }
            return false;
        }
    });

    public void addIndicator(NationBannerIndicatorView indicator) {
        this.indicator = indicator;
    }

    public interface OnIndicatorIndexChangedListener {
        void onIndexChanged(int index);
    }

    public interface OnBannerItemClickListener {
        void onItemClick(int position);
    }
}
