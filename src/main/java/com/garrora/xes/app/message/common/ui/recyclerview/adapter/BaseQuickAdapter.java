package com.garrora.xes.app.message.common.ui.recyclerview.adapter;

import androidx.recyclerview.widget.RecyclerView;

import com.garrora.xes.app.message.common.ui.recyclerview.holder.BaseViewHolder;

import java.util.List;

/**
 * The IM kit's list adapter over a list of items (BaseRecyclerViewAdapterHelper's adapter, which this extends), bound
 * to its RecyclerView, whose scroll state it follows.
 */
public abstract class BaseQuickAdapter<T, K extends BaseViewHolder> extends com.chad.library.adapter.base.BaseQuickAdapter<T, K> {

    private final RecyclerView recyclerView;
    private boolean scrolling;

    public BaseQuickAdapter(RecyclerView recyclerView, List<T> data) {
        super(data);
        this.recyclerView = recyclerView;
        if (recyclerView != null) {
            recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                @Override
                public void onScrollStateChanged(RecyclerView view, int newState) {
                    scrolling = newState != RecyclerView.SCROLL_STATE_IDLE;
                }
            });
        }
    }

    @Override
    public RecyclerView getRecyclerView() {
        return recyclerView;
    }

    /** Whether the list is being dragged or is settling. */
    public boolean isScrolling() {
        return scrolling;
    }
}
