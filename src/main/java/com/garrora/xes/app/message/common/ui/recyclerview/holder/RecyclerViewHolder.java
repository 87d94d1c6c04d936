package com.garrora.xes.app.message.common.ui.recyclerview.holder;

import androidx.recyclerview.widget.RecyclerView;

/**
 * What a row of one item type shows: one instance per created row, bound again to each item the row shows.
 *
 * @param <T> the adapter that made it
 * @param <V> the row
 * @param <K> the item
 */
public abstract class RecyclerViewHolder<T extends RecyclerView.Adapter, V extends BaseViewHolder, K> {

    private final T adapter;

    public RecyclerViewHolder(T adapter) {
        this.adapter = adapter;
    }

    public T getAdapter() {
        return adapter;
    }

    /**
     * Shows data in the row.
     *
     * @param isScrolling whether the list is being scrolled now (a row may put off costly work)
     */
    public abstract void convert(V holder, K data, int position, boolean isScrolling);
}
