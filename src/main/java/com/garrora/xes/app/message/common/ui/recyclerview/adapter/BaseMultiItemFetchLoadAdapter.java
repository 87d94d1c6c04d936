package com.garrora.xes.app.message.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * A multi-type list that pages in both directions: when its first item is shown it asks its fetch listener for the
 * page before it (older items, put at the top), when its last item is shown it asks its load listener for the page
 * after it (put at the bottom). One request at a time each way; "end" stops asking that way, "failed" lets the next
 * showing of that end ask again.
 */
public abstract class BaseMultiItemFetchLoadAdapter<T, K extends BaseViewHolder> extends BaseMultiItemQuickAdapter<T, K> {

    /** Asked for the page before the first item. */
    public interface RequestFetchMoreListener {
        void onFetchMoreRequested();
    }

    /** Asked for the page after the last item. */
    public interface RequestLoadMoreListener {
        void onLoadMoreRequested();
    }

    private RequestFetchMoreListener fetchMoreListener;
    private RequestLoadMoreListener loadMoreListener;
    private boolean fetchMoreEnable;
    private boolean loadMoreEnable;
    private boolean fetching;
    private boolean loading;

    public BaseMultiItemFetchLoadAdapter(RecyclerView recyclerView, List<T> data) {
        super(recyclerView, data);
    }

    public void setOnFetchMoreListener(RequestFetchMoreListener listener) {
        this.fetchMoreListener = listener;
        this.fetchMoreEnable = listener != null;
        this.fetching = false;
    }

    public void setOnLoadMoreListener(RequestLoadMoreListener listener) {
        this.loadMoreListener = listener;
        this.loadMoreEnable = listener != null;
        this.loading = false;
    }

    @Override
    public void onBindViewHolder(K row, int position) {
        super.onBindViewHolder(row, position);
        int index = position - getHeaderLayoutCount();
        if (index == 0 && fetchMoreEnable && !fetching && fetchMoreListener != null) {
            fetching = true;
            RequestFetchMoreListener listener = fetchMoreListener;
            post(listener::onFetchMoreRequested);
        }
        if (index == getData().size() - 1 && loadMoreEnable && !loading && loadMoreListener != null) {
            loading = true;
            RequestLoadMoreListener listener = loadMoreListener;
            post(listener::onLoadMoreRequested);
        }
    }

    /** Runs after the list's layout pass (a listener may change the items). */
    private void post(Runnable request) {
        RecyclerView view = getRecyclerView();
        if (view != null) {
            view.post(request);
        } else {
            request.run();
        }
    }

    /** The older page arrived: it goes before the first item. */
    public void fetchMoreComplete(List<T> older) {
        fetching = false;
        if (older == null || older.isEmpty()) {
            return;
        }
        getData().addAll(0, older);
        notifyItemRangeInserted(getHeaderLayoutCount(), older.size());
    }

    /** Nothing older is left: the list stops asking. */
    public void fetchMoreEnd() {
        fetching = false;
        fetchMoreEnable = false;
    }

    /** The older page could not be read: the next showing of the first item asks again. */
    public void fetchMoreFailed() {
        fetching = false;
    }

    /** The newer page arrived: it goes after the last item. */
    public void loadMoreComplete(List<T> newer) {
        loading = false;
        if (newer == null || newer.isEmpty()) {
            return;
        }
        int start = getHeaderLayoutCount() + getData().size();
        getData().addAll(newer);
        notifyItemRangeInserted(start, newer.size());
    }

    /** Nothing newer is left: the list stops asking. */
    public void loadMoreEnd() {
        loading = false;
        loadMoreEnable = false;
    }

    public void loadMoreFail() {
        loading = false;
    }

    /** Adds an item after the last one. */
    public void appendData(T item) {
        int start = getHeaderLayoutCount() + getData().size();
        getData().add(item);
        notifyItemInserted(start);
    }

    /** Adds items after the last one. */
    public void appendData(List<T> items) {
        if (items == null || items.isEmpty()) {
            return;
        }
        int start = getHeaderLayoutCount() + getData().size();
        getData().addAll(items);
        notifyItemRangeInserted(start, items.size());
    }

    /** The adapter position of the last item (the bottom of the list). */
    public int getBottomDataPosition() {
        return getHeaderLayoutCount() + getData().size() - 1;
    }

    /** Empties the list, and lets both ends ask again (a reload). */
    public void clearData() {
        getData().clear();
        fetching = false;
        loading = false;
        fetchMoreEnable = fetchMoreListener != null;
        loadMoreEnable = loadMoreListener != null;
        notifyDataSetChanged();
    }
}
