/*
 * Adds refresh, header and load-more rows to a RecyclerView by wrapping the caller's adapter.
 * WrapAdapter puts the refresh header at row 0 when pull refresh is enabled, then the header
 * views, the caller's items, and the footer when loading more is enabled, shifting each position
 * and change notice by offset(). Drags at the top feed the header, and its release may fire
 * onRefresh. A scroll that comes to rest with the last row visible fires onLoadMore and sets
 * isLoadingData until loadMoreComplete or setNoMore clears it.
 */
package com.garrora.xes.app.resource.widget.xrecyclerview;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.StaggeredGridLayoutManager;

import java.util.ArrayList;
import java.util.List;

/**
 * A RecyclerView with a pull-to-refresh header, header views above the items and a load-more
 * footer. Pulling down past the header's height and releasing calls onRefresh; scrolling to the
 * last item calls onLoadMore, until setNoMore(true). The adapter set is wrapped; getAdapter gives
 * back the caller's own.
 */
public class XRecyclerView extends RecyclerView {
    public interface LoadingListener {
        void onRefresh();

        void onLoadMore();
    }

    /**
     * Finger travel is divided by this before it reaches the header, so a 90 px drag opens it by
     * 30 px.
     */
    private static final float DRAG_RATE = 3;
    /**
     * These are the view types of the added rows. The caller's adapter must not return 10000,
     * 10001, or a value from 10002 up to 10002 plus the header count minus one, or its items would
     * be built as these rows.
     */
    private static final int TYPE_REFRESH_HEADER = 10000;
    private static final int TYPE_FOOTER = 10001;
    private static final int HEADER_INIT_INDEX = 10002;

    /**
     * Set when onLoadMore fires and cleared by loadMoreComplete or setNoMore. While it is set, no
     * further load starts.
     */
    private boolean isLoadingData = false;
    private boolean isNoMore = false;
    private boolean pullRefreshEnabled = true;
    private boolean loadingMoreEnabled = true;
    private final ArrayList<View> mHeaderViews = new ArrayList<>();
    /**
     * Pull refresh and load more both do nothing while this list is empty.
     */
    private final List<LoadingListener> mLoadingListeners = new ArrayList<>();
    private ArrowRefreshHeader mRefreshHeader;
    private View mFootView;
    private WrapAdapter mWrapAdapter;
    /**
     * -1 means no finger is being tracked; onTouchEvent sets it back at the end of each gesture.
     */
    private float mLastY = -1;
    private String loadingHint;
    private String noMoreHint;

    public XRecyclerView(Context context) {
        this(context, null);
    }

    public XRecyclerView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public XRecyclerView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        mRefreshHeader = new ArrowRefreshHeader(getContext());
        mFootView = new LoadingMoreFooter(getContext());
        mFootView.setVisibility(GONE);
    }

    public boolean isLoadingData() {
        return isLoadingData;
    }

    public boolean isNoMore() {
        return isNoMore;
    }

    /**
     * Replaces all listeners. Passing null leaves none, which turns off both refresh and load
     * more.
     */
    public void setLoadingListener(LoadingListener listener) {
        mLoadingListeners.clear();
        if (listener != null) {
            mLoadingListeners.add(listener);
        }
    }

    /**
     * Null and duplicates are ignored.
     */
    public void addLoadingListener(LoadingListener listener) {
        if (listener != null && !mLoadingListeners.contains(listener)) {
            mLoadingListeners.add(listener);
        }
    }

    public void setPullRefreshEnabled(boolean enabled) {
        pullRefreshEnabled = enabled;
    }

    public boolean isLoadingMoreEnabled() {
        return loadingMoreEnabled;
    }

    /**
     * Turning this off hides the default footer. The adapter is notified because the footer row is
     * counted only while loading more is enabled.
     */
    public void setLoadingMoreEnabled(boolean enabled) {
        loadingMoreEnabled = enabled;
        if (!enabled && mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(LoadingMoreFooter.STATE_COMPLETE);
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public void setRefreshHeader(ArrowRefreshHeader refreshHeader) {
        mRefreshHeader = refreshHeader;
    }

    public ArrowRefreshHeader getRefreshHeader() {
        return mRefreshHeader;
    }

    public void setRefreshProgressStyle(int style) {
        if (mRefreshHeader != null) {
            mRefreshHeader.setProgressStyle(style);
        }
    }

    public void setLoadingMoreProgressStyle(int style) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setProgressStyle(style);
        }
    }

    /** Texts of the default footer while loading and when there is no more. */
    public void setFootViewText(String loading, String noMore) {
        // The texts are kept so that a footer set later through setFootView gets the same ones.
        loadingHint = loading;
        noMoreHint = noMore;
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setLoadingHint(loading);
            ((LoadingMoreFooter) mFootView).setNoMoreHint(noMore);
        }
    }

    /**
     * A footer that is not a LoadingMoreFooter is only shown or hidden by setFooterState.
     */
    public void setFootView(@NonNull View view) {
        mFootView = view;
        if (view instanceof LoadingMoreFooter) {
            if (loadingHint != null) {
                ((LoadingMoreFooter) view).setLoadingHint(loadingHint);
            }
            if (noMoreHint != null) {
                ((LoadingMoreFooter) view).setNoMoreHint(noMoreHint);
            }
        }
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public View getFootView() {
        return mFootView;
    }

    public void addHeaderView(View view) {
        mHeaderViews.add(view);
        if (mWrapAdapter != null) {
            mWrapAdapter.notifyDataSetChanged();
        }
    }

    public ArrayList<View> getmHeaderViews() {
        return mHeaderViews;
    }

    /**
     * Ends a load: the footer shows the no-more text if setNoMore(true) came first, and is hidden
     * otherwise.
     */
    public void loadMoreComplete() {
        isLoadingData = false;
        setFooterState(isNoMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    public void setNoMore(boolean noMore) {
        isLoadingData = false;
        isNoMore = noMore;
        setFooterState(noMore ? LoadingMoreFooter.STATE_NOMORE : LoadingMoreFooter.STATE_COMPLETE);
    }

    private void setFooterState(int state) {
        if (mFootView instanceof LoadingMoreFooter) {
            ((LoadingMoreFooter) mFootView).setState(state);
        } else if (mFootView != null) {
            // For a custom footer only visibility follows the state: hidden on complete, shown on
            // loading and no-more.
            mFootView.setVisibility(state == LoadingMoreFooter.STATE_COMPLETE ? GONE : VISIBLE);
        }
    }

    /** Shows the refreshing header and calls onRefresh. */
    public void refresh() {
        // This needs pull refresh enabled and at least one listener; otherwise nothing happens.
        // Only the header's state and progress change here; its height is left as it is.
        if (pullRefreshEnabled && !mLoadingListeners.isEmpty() && mRefreshHeader != null) {
            mRefreshHeader.setState(BaseRefreshHeader.STATE_REFRESHING);
            for (LoadingListener l : new ArrayList<>(mLoadingListeners)) {
                l.onRefresh();
            }
        }
    }

    /** Back to the first page: more can be loaded again and the header is closed. */
    public void reset() {
        // setNoMore(false) already clears isLoadingData and hides the footer; refreshComplete then
        // folds the header.
        setNoMore(false);
        loadMoreComplete();
        refreshComplete();
    }

    public void refreshComplete() {
        if (mRefreshHeader != null) {
            mRefreshHeader.refreshComplete();
        }
        // Every completed refresh also clears the no-more flag, so loading more works again after
        // it.
        setNoMore(false);
    }

    /**
     * Stops the header's animation and drops the listeners and header views. The adapter and its
     * observer are left in place.
     */
    public void destroy() {
        if (mRefreshHeader != null) {
            mRefreshHeader.destroy();
        }
        mLoadingListeners.clear();
        mHeaderViews.clear();
    }

    @Override
    public void setAdapter(Adapter adapter) {
        // The old wrapper stops observing its adapter, so that adapter's changes no longer reach
        // this list.
        if (mWrapAdapter != null) {
            mWrapAdapter.release();
        }
        if (adapter == null) {
            mWrapAdapter = null;
            super.setAdapter(null);
            return;
        }
        // Each call builds a new wrapper, which registers an observer on the caller's adapter.
        mWrapAdapter = new WrapAdapter(adapter);
        super.setAdapter(mWrapAdapter);
    }

    @Override
    public Adapter getAdapter() {
        // Returns the caller's adapter, not the wrapper. Positions that RecyclerView itself
        // reports are wrapper positions, larger by offset().
        return mWrapAdapter != null ? mWrapAdapter.getOriginalAdapter() : null;
    }

    @Override
    public void setLayoutManager(LayoutManager layout) {
        super.setLayoutManager(layout);
        // In a grid every added row spans the full width and each caller item takes one span. This
        // replaces any span lookup set earlier. Example: with 3 spans, row 0 gets 3.
        if (layout instanceof GridLayoutManager) {
            final GridLayoutManager grid = (GridLayoutManager) layout;
            grid.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
                @Override
                public int getSpanSize(int position) {
                    return mWrapAdapter != null && mWrapAdapter.isDecoration(position) ? grid.getSpanCount() : 1;
                }
            });
        }
    }

    @Override
    public void onScrollStateChanged(int state) {
        super.onScrollStateChanged(state);
        // Load more starts only when scrolling has come to rest, a listener exists, no load is
        // running and loading more is enabled.
        if (state != SCROLL_STATE_IDLE || mLoadingListeners.isEmpty() || isLoadingData || !loadingMoreEnabled) {
            return;
        }
        LayoutManager lm = getLayoutManager();
        int lastVisible;
        if (lm instanceof GridLayoutManager) {
            lastVisible = ((GridLayoutManager) lm).findLastVisibleItemPosition();
        } else if (lm instanceof StaggeredGridLayoutManager) {
            // A staggered grid reports one last position per span, and the largest one counts.
            // Example: spans reporting 17 and 19 give 19.
            int[] into = new int[((StaggeredGridLayoutManager) lm).getSpanCount()];
            ((StaggeredGridLayoutManager) lm).findLastVisibleItemPositions(into);
            lastVisible = 0;
            for (int v : into) {
                lastVisible = Math.max(lastVisible, v);
            }
        } else if (lm instanceof LinearLayoutManager) {
            lastVisible = ((LinearLayoutManager) lm).findLastVisibleItemPosition();
        } else {
            return;
        }
        int headerState = mRefreshHeader == null ? BaseRefreshHeader.STATE_NORMAL : mRefreshHeader.getState();
        // It fires when the last row, which is the footer when enabled, is visible, and the list
        // has more rows than are laid out. No-more must also be unset and no refresh may be
        // running. Example: 25 rows with 8 on screen and last visible 24 triggers it.
        if (lm.getChildCount() > 0 && lastVisible >= lm.getItemCount() - 1
                && lm.getItemCount() > lm.getChildCount() && !isNoMore
                && headerState < BaseRefreshHeader.STATE_REFRESHING) {
            // The flag is set before the listeners run, so a scroll during their callbacks cannot
            // start a second load.
            isLoadingData = true;
            setFooterState(LoadingMoreFooter.STATE_LOADING);
            for (LoadingListener l : new ArrayList<>(mLoadingListeners)) {
                l.onLoadMore();
            }
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        // An event that arrives with no finger tracked starts tracking from its own position, so
        // its delta is 0.
        if (mLastY == -1) {
            mLastY = ev.getRawY();
        }
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                mLastY = ev.getRawY();
                break;
            case MotionEvent.ACTION_MOVE:
                // Raw screen Y is used, so the delta does not shift when the list itself moves
                // under the finger.
                final float deltaY = ev.getRawY() - mLastY;
                mLastY = ev.getRawY();
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader != null && !mLoadingListeners.isEmpty()) {
                    mRefreshHeader.onMove(deltaY / DRAG_RATE);
                    // Returning false while the header is open and not refreshing keeps
                    // RecyclerView from also scrolling the list by the same drag.
                    if (mRefreshHeader.getVisibleHeight() > 0 && mRefreshHeader.getState() < BaseRefreshHeader.STATE_REFRESHING) {
                        return false;
                    }
                }
                break;
            // Up, cancel and any other action, a second finger's events included, end the gesture
            // here. A release far enough starts the refresh.
            default:
                mLastY = -1;
                if (isOnTop() && pullRefreshEnabled && mRefreshHeader != null && !mLoadingListeners.isEmpty()) {
                    if (mRefreshHeader.releaseAction()) {
                        for (LoadingListener l : new ArrayList<>(mLoadingListeners)) {
                            l.onRefresh();
                        }
                    }
                }
                break;
        }
        return super.onTouchEvent(ev);
    }

    private boolean isOnTop() {
        // Top means the refresh header view has a parent. The wrapper hands that view to
        // RecyclerView as row 0.
        return mRefreshHeader != null && mRefreshHeader.getParent() != null;
    }

    private class WrapAdapter extends Adapter<ViewHolder> {
        private final Adapter adapter;
        private final AdapterDataObserver observer;

        WrapAdapter(Adapter adapter) {
            this.adapter = adapter;
            // Passes on the caller's change notices, each shifted by offset(). A change to the
            // whole data set also rebinds the added rows.
            observer = new AdapterDataObserver() {
                @Override
                public void onChanged() {
                    notifyDataSetChanged();
                }

                @Override
                public void onItemRangeInserted(int positionStart, int itemCount) {
                    notifyItemRangeInserted(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeChanged(int positionStart, int itemCount, Object payload) {
                    notifyItemRangeChanged(positionStart + offset(), itemCount, payload);
                }

                @Override
                public void onItemRangeRemoved(int positionStart, int itemCount) {
                    notifyItemRangeRemoved(positionStart + offset(), itemCount);
                }

                @Override
                public void onItemRangeMoved(int fromPosition, int toPosition, int itemCount) {
                    notifyItemMoved(fromPosition + offset(), toPosition + offset());
                }
            };
            adapter.registerAdapterDataObserver(observer);
        }

        void release() {
            adapter.unregisterAdapterDataObserver(observer);
        }

        Adapter getOriginalAdapter() {
            return adapter;
        }

        /** Rows before the caller's items: the refresh header (when enabled) and header views. */
        int offset() {
            // Example: with pull refresh on and two header views this gives 3, so the caller's
            // item 0 is row 3.
            return (pullRefreshEnabled ? 1 : 0) + mHeaderViews.size();
        }

        boolean isDecoration(int position) {
            // The added rows are everything before offset() and, when loading more is enabled, the
            // last row.
            return position < offset() || (loadingMoreEnabled && position == getItemCount() - 1);
        }

        @NonNull
        @Override
        public ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            if (viewType == TYPE_REFRESH_HEADER) {
                // Each added row reuses one view. detach first takes it off any previous parent,
                // since a view can have only one parent.
                return new SimpleViewHolder(detach(mRefreshHeader));
            }
            // Header view types run from HEADER_INIT_INDEX up, in the order of mHeaderViews, so
            // type 10003 is the second header view.
            if (viewType >= HEADER_INIT_INDEX && viewType < HEADER_INIT_INDEX + mHeaderViews.size()) {
                return new SimpleViewHolder(detach(mHeaderViews.get(viewType - HEADER_INIT_INDEX)));
            }
            if (viewType == TYPE_FOOTER) {
                return new SimpleViewHolder(detach(mFootView));
            }
            // All other types belong to the caller's adapter, which builds its own holders for
            // them.
            return adapter.onCreateViewHolder(parent, viewType);
        }

        private View detach(View v) {
            ViewParent p = v.getParent();
            if (p instanceof ViewGroup) {
                ((ViewGroup) p).removeView(v);
            }
            return v;
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position) {
            if (isDecoration(position)) {
                return;
            }
            // Example: with offset 3, row 5 binds the caller's item 2.
            adapter.onBindViewHolder(holder, position - offset());
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onBindViewHolder(@NonNull ViewHolder holder, int position, @NonNull List<Object> payloads) {
            if (isDecoration(position)) {
                return;
            }
            adapter.onBindViewHolder(holder, position - offset(), payloads);
        }

        @Override
        public int getItemCount() {
            // Example: offset 3, 10 items and the footer enabled give 14 rows, with the footer as
            // row 13.
            return offset() + adapter.getItemCount() + (loadingMoreEnabled ? 1 : 0);
        }

        @Override
        public int getItemViewType(int position) {
            if (pullRefreshEnabled && position == 0) {
                return TYPE_REFRESH_HEADER;
            }
            // The position counted from the first header view; a negative value or one past the
            // headers falls through to the footer and item checks.
            int headerIndex = position - (pullRefreshEnabled ? 1 : 0);
            if (headerIndex >= 0 && headerIndex < mHeaderViews.size()) {
                return HEADER_INIT_INDEX + headerIndex;
            }
            if (loadingMoreEnabled && position == getItemCount() - 1) {
                return TYPE_FOOTER;
            }
            return adapter.getItemViewType(position - offset());
        }

        @Override
        public long getItemId(int position) {
            // Added rows report NO_ID so they never clash with the caller's stable ids.
            if (isDecoration(position)) {
                return NO_ID;
            }
            return adapter.getItemId(position - offset());
        }

        @Override
        public void onAttachedToRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onAttachedToRecyclerView(recyclerView);
        }

        @Override
        public void onDetachedFromRecyclerView(@NonNull RecyclerView recyclerView) {
            adapter.onDetachedFromRecyclerView(recyclerView);
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewAttachedToWindow(@NonNull ViewHolder holder) {
            ViewGroup.LayoutParams lp = holder.itemView.getLayoutParams();
            int pos = holder.getLayoutPosition();
            // A staggered grid has no span lookup, so added rows are made full-span here as they
            // appear.
            if (lp instanceof StaggeredGridLayoutManager.LayoutParams && isDecoration(pos)) {
                ((StaggeredGridLayoutManager.LayoutParams) lp).setFullSpan(true);
            }
            // Holders of added rows belong to the wrapper, not the caller's adapter, so that
            // adapter never receives them.
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewAttachedToWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewDetachedFromWindow(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewDetachedFromWindow(holder);
            }
        }

        @SuppressWarnings("unchecked")
        @Override
        public void onViewRecycled(@NonNull ViewHolder holder) {
            if (!(holder instanceof SimpleViewHolder)) {
                adapter.onViewRecycled(holder);
            }
        }
    }

    /**
     * A plain holder for the added rows. Its class is what the window and recycle callbacks use to
     * tell them apart from the caller's holders.
     */
    private static class SimpleViewHolder extends ViewHolder {
        SimpleViewHolder(View itemView) {
            super(itemView);
        }
    }
}
